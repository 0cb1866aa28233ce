/*
 * Binds the business detail screen layout to a BusinessInfoActivity_vm and a SellerInfoBean,
 * filling in seller text, the rating and the click handlers. Each setter stores its variable,
 * registers it for change notices and sets a bit in mDirtyFlags. Notices from the observed objects
 * set finer bits through onFieldChange. executeBindings then reads and clears those bits and
 * refreshes only the views whose masks match. Bit 0x1 is the view model, 0x2 the whole seller
 * bean, 0x4 to 0x20 single seller properties, and 0x40 the full refresh that invalidateAll
 * requests.
 */
package com.solreren.familyservice.databinding;

import android.view.View;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.bean.SellerInfoBean;
import com.solreren.familyservice.viewModel.BusinessInfoActivity_vm;

/**
 * 服务商详情
 */
public class ActivityBusinessInfoBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, 11
     * through 35. Slots 0 through 10 hold the views with expressions, and the constructor clears
     * their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Both listeners are created on the first pass that has a view model and are reused
     * afterwards; later passes only swap the view model they call.
     */
    private OnClickListenerImpl contactClickListener;
    private OnClickListenerImpl1 productMoreClickListener;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.convenientBanner, 12);
        sViewsWithIds.put(R.id.readTimes, 13);
        sViewsWithIds.put(R.id.payTimes, 14);
        sViewsWithIds.put(R.id.tabLayout, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.nestedScrollView, 17);
        sViewsWithIds.put(R.id.textView7, 18);
        sViewsWithIds.put(R.id.textView6, 19);
        sViewsWithIds.put(R.id.carportNumber, 20);
        sViewsWithIds.put(R.id.tv_favorable, 21);
        sViewsWithIds.put(R.id.tv_coupon, 22);
        sViewsWithIds.put(R.id.ll_coupon, 23);
        sViewsWithIds.put(R.id.relativeLayout, 24);
        sViewsWithIds.put(R.id.tv_class, 25);
        sViewsWithIds.put(R.id.details, 26);
        sViewsWithIds.put(R.id.prefer_tv, 27);
        sViewsWithIds.put(R.id.coupon_name, 28);
        sViewsWithIds.put(R.id.amount_, 29);
        sViewsWithIds.put(R.id.amount_sign, 30);
        sViewsWithIds.put(R.id.foot_bar, 31);
        sViewsWithIds.put(R.id.buttonGroup, 32);
        sViewsWithIds.put(R.id.navi, 33);
        sViewsWithIds.put(R.id.pay, 34);
        sViewsWithIds.put(R.id.task, 35);
    }

    public final android.widget.RelativeLayout activityBussinessSettingReg;
    public final android.widget.TextView amount;
    public final android.widget.TextView amountSign;
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.widget.LinearLayout buttonGroup;
    public final android.widget.TextView carportNumber;
    public final com.bigkoo.convenientbanner.ConvenientBanner convenientBanner;
    public final android.widget.TextView couponName;
    public final android.widget.RelativeLayout details;
    public final android.widget.TextView favorable;
    public final android.widget.RelativeLayout footBar;
    public final android.widget.TextView headName;
    public final android.widget.LinearLayout llCoupon;
    private final android.widget.TextView mboundView5;
    private final android.widget.RelativeLayout mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    public final net.qiujuer.genius.ui.widget.Button navi;
    public final android.support.v4.widget.NestedScrollView nestedScrollView;
    public final net.qiujuer.genius.ui.widget.Button pay;
    public final android.widget.TextView payTimes;
    public final android.widget.TextView preferTv;
    public final android.widget.TextView productMore;
    public final android.widget.RatingBar ratingBar;
    public final android.widget.TextView readTimes;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.support.design.widget.TabLayout tabLayout;
    public final net.qiujuer.genius.ui.widget.Button task;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final valdatia.simpleCustomUI.ToolBarWithCenterTitle toolbar;
    public final android.widget.TextView tvClass;
    public final android.widget.TextView tvCoupon;
    public final android.widget.TextView tvFavorable;
    // variables.
    private BusinessInfoActivity_vm mVm;
    private SellerInfoBean mData;
    /**
     * Starting at -1L sets every bit, so the binding never reads as clean before the constructor's
     * invalidateAll replaces the value with 0x40.
     */
    private long mDirtyFlags = -1L;


    public ActivityBusinessInfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 2 is the number of observed local fields. Index 0 is the view model and index 1 is
        // the seller bean, matching the ids used in the updateRegistration calls.
        super(bindingComponent, root, 2);
        // 36 is the slot count: bound views in slots 0 to 10 plus the id-table views in slots 11
        // to 35.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.activityBussinessSettingReg = (android.widget.RelativeLayout) bindings[0];
        // Only views in slots 0 to 10 have their tags cleared after lookup, here and below; views
        // listed only in the id table keep their tags.
        this.activityBussinessSettingReg.setTag(null);
        this.amount = (android.widget.TextView) bindings[29];
        this.amountSign = (android.widget.TextView) bindings[30];
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[11];
        this.buttonGroup = (android.widget.LinearLayout) bindings[32];
        this.carportNumber = (android.widget.TextView) bindings[20];
        this.convenientBanner = (com.bigkoo.convenientbanner.ConvenientBanner) bindings[12];
        this.couponName = (android.widget.TextView) bindings[28];
        this.details = (android.widget.RelativeLayout) bindings[26];
        this.favorable = (android.widget.TextView) bindings[10];
        this.favorable.setTag(null);
        this.footBar = (android.widget.RelativeLayout) bindings[31];
        this.headName = (android.widget.TextView) bindings[3];
        this.headName.setTag(null);
        this.llCoupon = (android.widget.LinearLayout) bindings[23];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.navi = (net.qiujuer.genius.ui.widget.Button) bindings[33];
        this.nestedScrollView = (android.support.v4.widget.NestedScrollView) bindings[17];
        this.pay = (net.qiujuer.genius.ui.widget.Button) bindings[34];
        this.payTimes = (android.widget.TextView) bindings[14];
        this.preferTv = (android.widget.TextView) bindings[27];
        this.productMore = (android.widget.TextView) bindings[2];
        this.productMore.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[4];
        this.ratingBar.setTag(null);
        this.readTimes = (android.widget.TextView) bindings[13];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[16];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[24];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[15];
        this.task = (net.qiujuer.genius.ui.widget.Button) bindings[35];
        this.textView6 = (android.widget.TextView) bindings[19];
        this.textView7 = (android.widget.TextView) bindings[18];
        this.toolbar = (valdatia.simpleCustomUI.ToolBarWithCenterTitle) bindings[1];
        this.toolbar.setTag(null);
        this.tvClass = (android.widget.TextView) bindings[25];
        this.tvCoupon = (android.widget.TextView) bindings[22];
        this.tvFavorable = (android.widget.TextView) bindings[21];
        setRootTag(root);
        // Setting the root tag and then invalidating means the first executeBindings pass fills
        // every bound view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x40 is part of every mask in executeBindings, so
            // one pass refreshes all views and any finer bits would be redundant.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids leave the state untouched and return false, which tells the caller
        // this layout does not declare that variable.
        boolean variableSet = true;
        switch (variableId) {
            case BR.data:
                setData((com.solreren.familyservice.entity.bean.SellerInfoBean) variable);
                break;
            case BR.vm:
                setVm((com.solreren.familyservice.viewModel.BusinessInfoActivity_vm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(BusinessInfoActivity_vm Vm) {
        // Local id 0 is the index that onFieldChange routes to onChangeVm. Registering this object
        // moves observation away from any earlier view model.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 makes the next pass rebind both click listeners and the toolbar back action.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public BusinessInfoActivity_vm getVm() {
        return mVm;
    }

    public void setData(SellerInfoBean Data) {
        // Local id 1 routes later notices from this bean to onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized (this) {
            // Bit 0x2 is part of every data mask, so replacing the bean refreshes all
            // seller-driven views at once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public SellerInfoBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration, so 0 is the view model and 1 is
        // the seller bean. Any other index returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVm((com.solreren.familyservice.viewModel.BusinessInfoActivity_vm) object, fieldId);
            case 1:
                return onChangeData((com.solreren.familyservice.entity.bean.SellerInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(BusinessInfoActivity_vm Vm, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notice marks the view model dirty. Notices for single view model
            // properties fall to default, return false and trigger no rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onChangeData(SellerInfoBean Data, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Each named property sets only its own bit. For example, a sellerName notice sets
            // 0x4, and the next pass matches only mask 0x46, so only headName is rewritten. Field
            // ids not listed here return false.
            case BR.categoryName: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.sellerAdressInfo: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.sellerName: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.sign: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The value is copied and cleared inside the lock, so a notice that arrives during
            // binding sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String favorableMemoData = null;
        java.lang.String sellerNameData = null;
        com.solreren.familyservice.ui.activity.base.BaseActivity vmActivity = null;
        android.view.View.OnClickListener vmOnClickContact = null;
        // The variables are read into locals once, so the whole pass works on the same objects; a
        // setter that runs during the pass changes the fields, not these locals.
        com.solreren.familyservice.viewModel.BusinessInfoActivity_vm vm = mVm;
        float dataGetSellerEvaluatePoint = 0;
        com.solreren.familyservice.entity.bean.SellerInfoBean data = mData;
        float dataGetSellerEvaluatePointFloat2 = 0;
        java.lang.String categoryName = null;
        java.lang.String dataGetAppointmentPhone = null;
        android.view.View.OnClickListener vmOnClickproductMore = null;
        java.lang.String signData = null;
        java.lang.String sellerAdressInfoData = null;

        // Mask 0x41 matches a view model change or a full refresh. With a null view model the
        // listeners stay null, so the clicks are removed and setdefaultBack receives a null
        // activity.
        if ((dirtyFlags & 0x41L) != 0 && vm != null) {
            // read vm.mActivity
            vmActivity = vm.mActivity;

            if (contactClickListener == null) {
                contactClickListener = new OnClickListenerImpl();
            }
            // Here vm is non-null, so setValue returns the listener itself rather than null.
            vmOnClickContact = contactClickListener.setValue(vm);

            if (productMoreClickListener == null) {
                productMoreClickListener = new OnClickListenerImpl1();
            }
            vmOnClickproductMore = productMoreClickListener.setValue(vm);
        }
        // Mask 0x7e matches a replaced bean, any single property bit, or a full refresh. A pass
        // where only the view model changed skips all bean reads.
        if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                // With a null bean every value keeps its default of null or 0, so the texts are
                // cleared and the rating drops to 0.
                if (data != null) {
                    favorableMemoData = data.getFavorableMemo();
                    dataGetSellerEvaluatePoint = data.getSellerEvaluatePoint();
                    dataGetAppointmentPhone = data.getAppointmentPhone();
                }
                // read data.sellerEvaluatePoint / 2f
                dataGetSellerEvaluatePointFloat2 = dataGetSellerEvaluatePoint / 2f;
            }
            // Each read below runs when its own property bit, the bean bit 0x2 or the full refresh
            // bit 0x40 is set.
            if ((dirtyFlags & 0x46L) != 0 && data != null) {
                sellerNameData = data.getSellerName();
            }
            if ((dirtyFlags & 0x52L) != 0 && data != null) {
                categoryName = data.getCategoryName();
            }
            if ((dirtyFlags & 0x62L) != 0 && data != null) {
                signData = data.getSign();
            }
            if ((dirtyFlags & 0x4aL) != 0 && data != null) {
                sellerAdressInfoData = data.getSellerAdressInfo();
            }
        }
        // The favorable memo, the phone and the rating refresh only when the bean is replaced or
        // on a full refresh, because no single-property bit is in mask 0x42.
        if ((dirtyFlags & 0x42L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.favorable, favorableMemoData);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataGetAppointmentPhone);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, dataGetSellerEvaluatePointFloat2);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headName, sellerNameData);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, sellerAdressInfoData);
        }
        // With a null view model these calls pass null listeners, removing any click handlers set
        // by an earlier pass.
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView6.setOnClickListener(vmOnClickContact);
            this.productMore.setOnClickListener(vmOnClickproductMore);
            com.solreren.familyservice.ui.activity.base.BaseViewModel.setdefaultBack(this.toolbar, vmActivity);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, categoryName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, signData);
        }
    }

    /**
     * Overloads without a component use the default DataBindingComponent from DataBindingUtil.
     */
    public static ActivityBusinessInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBusinessInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBusinessInfoBinding>inflate(inflater, com.solreren.familyservice.R.layout.activity_business_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityBusinessInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBusinessInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the layout tag check still
        // applies.
        return bind(inflater.inflate(com.solreren.familyservice.R.layout.activity_business_info, null, false), bindingComponent);
    }

    public static ActivityBusinessInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBusinessInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other tag, including none, throws a
        // RuntimeException that names the tag found.
        if (!"layout/activity_business_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBusinessInfoBinding(bindingComponent, view);
    }

    /**
     * setValue returns null for a null view model, so its result can go straight to
     * setOnClickListener. onClick passes the clicked view on to the view model's
     * onClickproductMore.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.solreren.familyservice.viewModel.BusinessInfoActivity_vm value;
        public OnClickListenerImpl1 setValue(com.solreren.familyservice.viewModel.BusinessInfoActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onClickproductMore(arg0);
        }
    }

    /**
     * Works the same way as OnClickListenerImpl1, but calls onClickContact; it is attached to the
     * contact area.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.solreren.familyservice.viewModel.BusinessInfoActivity_vm value;
        public OnClickListenerImpl setValue(com.solreren.familyservice.viewModel.BusinessInfoActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onClickContact(arg0);
        }
    }
}
