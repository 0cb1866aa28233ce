/*
 * Connects the housework order detail screen's views to its view model so that they refresh only
 * when the data they show changes. The view model (slot 1) and its current order bean (slot 0) are
 * both observed; their property-change callbacks set bits in a shared dirty mask, and the bit
 * meanings are listed at the end of the class. executeBindings later takes that mask and reads
 * only the getters its bits require, then pushes text, visibility, rating, image and click handler
 * into the cached views. A binding must be built from a view whose root tag matches the layout,
 * and the view model can be swapped at any time through setVm or setVariable.
 */
package com.solreren.familyservice.databinding;

import android.view.View;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;

public class ActivityHouseworkInfoBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to fixed slots 19 to 22 of the 23-slot
     * bindings array, so mapBindings can still place them and the public fields below can expose
     * them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.favsum, 19);
        sViewsWithIds.put(R.id.payPrice, 20);
        sViewsWithIds.put(R.id.textView, 21);
        sViewsWithIds.put(R.id.textView1, 22);
    }

    public final android.support.v7.widget.AppCompatTextView favsum;
    public final android.support.v7.widget.AppCompatTextView payPrice;
    public final android.support.v7.widget.AppCompatRatingBar ratingBar;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView1;
    private final android.widget.LinearLayout rootLayout;
    private final valdatia.simpleCustomUI.ToolBarWithCenterTitle toolbar;
    private final android.widget.RelativeLayout contactLayout;
    private final android.support.v7.widget.AppCompatTextView workerTelView;
    private final android.support.v7.widget.AppCompatTextView addressView;
    private final android.support.v7.widget.AppCompatTextView userTelView;
    private final android.support.v7.widget.AppCompatTextView userAddressView;
    private final android.support.v7.widget.AppCompatTextView orderNoView;
    private final android.support.v7.widget.AppCompatTextView jiazhengMemoView;
    private final android.widget.RelativeLayout memoLayout;
    private final android.support.v7.widget.AppCompatTextView memoView;
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final com.makeramen.roundedimageview.RoundedImageView workerImage;
    private final android.widget.TextView workerNameView;
    private final android.support.v7.widget.AppCompatTextView categoryView;
    private final android.widget.LinearLayout statusLayout;
    private final android.support.v7.widget.AppCompatTextView planSumView;
    private final android.support.v7.widget.AppCompatTextView preorderTimeView;
    /**
     * Current view model; null until setVm runs, and executeBindings reads it under the dirty-mask
     * checks.
     */
    private com.solreren.familyservice.ui.activity.order.houseworkOrderInfo.HouseworkInfoActivity_VM mVm;
    /**
     * Cached click listener reused across rebinds, so a new view model only swaps the target
     * inside it instead of allocating a new listener.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * Bitmask of pending work; starting at -1 sets every bit, so the first executeBindings treats
     * everything as changed.
     */
    private long mDirtyFlags = -1L;

    public ActivityHouseworkInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 reserves two observed-object slots: slot 0 for the order bean and slot 1 for
        // the view model, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the inflated tree once and returns the views indexed by slot; slots 0 to 18 come
        // from tagged bound views and 19 to 22 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.favsum = (android.support.v7.widget.AppCompatTextView) bindings[19];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared after capture because the layout used it only to mark
        // the view for mapBindings; views in slots 19 to 22 were found by id and keep their tags.
        this.rootLayout.setTag(null);
        this.toolbar = (valdatia.simpleCustomUI.ToolBarWithCenterTitle) bindings[1];
        this.toolbar.setTag(null);
        this.contactLayout = (android.widget.RelativeLayout) bindings[10];
        this.contactLayout.setTag(null);
        this.workerTelView = (android.support.v7.widget.AppCompatTextView) bindings[11];
        this.workerTelView.setTag(null);
        this.addressView = (android.support.v7.widget.AppCompatTextView) bindings[12];
        this.addressView.setTag(null);
        this.userTelView = (android.support.v7.widget.AppCompatTextView) bindings[13];
        this.userTelView.setTag(null);
        this.userAddressView = (android.support.v7.widget.AppCompatTextView) bindings[14];
        this.userAddressView.setTag(null);
        this.orderNoView = (android.support.v7.widget.AppCompatTextView) bindings[15];
        this.orderNoView.setTag(null);
        this.jiazhengMemoView = (android.support.v7.widget.AppCompatTextView) bindings[16];
        this.jiazhengMemoView.setTag(null);
        this.memoLayout = (android.widget.RelativeLayout) bindings[17];
        this.memoLayout.setTag(null);
        this.memoView = (android.support.v7.widget.AppCompatTextView) bindings[18];
        this.memoView.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.workerImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.workerImage.setTag(null);
        this.workerNameView = (android.widget.TextView) bindings[4];
        this.workerNameView.setTag(null);
        this.categoryView = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.categoryView.setTag(null);
        this.statusLayout = (android.widget.LinearLayout) bindings[7];
        this.statusLayout.setTag(null);
        this.planSumView = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.planSumView.setTag(null);
        this.preorderTimeView = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.preorderTimeView.setTag(null);
        this.payPrice = (android.support.v7.widget.AppCompatTextView) bindings[20];
        this.ratingBar = (android.support.v7.widget.AppCompatRatingBar) bindings[5];
        this.ratingBar.setTag(null);
        this.textView = (android.widget.TextView) bindings[21];
        this.textView1 = (android.widget.TextView) bindings[22];
        // Marks the root as owned by this binding so later lookups from the root view can find it.
        setRootTag(root);
        // Schedules the first full bind right after construction so the views show the state of
        // whatever view model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs because the 0x1000 bit alone matches every mask tested in
            // executeBindings, so all views get rebound.
            mDirtyFlags = 0x1000L;
        }
        // Only posts a rebind; the views change later when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than BR.vm, telling the caller this layout has
        // no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                setVm((com.solreren.familyservice.ui.activity.order.houseworkOrderInfo.HouseworkInfoActivity_VM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVm(com.solreren.familyservice.ui.activity.order.houseworkOrderInfo.HouseworkInfoActivity_VM vm) {
        // Registers the new view model in observer slot 1 before storing it, so its later property
        // changes arrive through onFieldChange case 1 and onChangeVm.
        updateRegistration(1, vm);
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x2 marks the view model itself as replaced; every mask in executeBindings
            // except 0x1fff's subset checks includes it, so all vm-derived views rebind.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its vm property changed, then asks for the rebind
        // that applies the new values.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public com.solreren.familyservice.ui.activity.order.houseworkOrderInfo.HouseworkInfoActivity_VM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observer slot: 0 is the order bean, 1 is the view model; changes from
        // any other slot are ignored and reported as unhandled by returning false.
        switch (localFieldId) {
            case 0:
                return onChangeOrderInfoVm((com.solreren.familyservice.entity.bean.UserOrderInfoBean_houseworker) object, fieldId);
            case 1:
                return onChangeVm((com.solreren.familyservice.ui.activity.order.houseworkOrderInfo.HouseworkInfoActivity_VM) object, fieldId);
        }
        return false;
    }

    /**
     * Each order-bean property maps to its own bit, so a change to, say, userTel (0x80) rebinds
     * only userTelView and leaves the other views untouched.
     */
    private boolean onChangeOrderInfoVm(com.solreren.familyservice.entity.bean.UserOrderInfoBean_houseworker orderInfoVm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // A change of unspecified property on the bean (BR._all) sets the vm.orderInfo
                    // bit 0x1, which every orderInfo mask includes, so all bean-driven views
                    // rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.addressInfo: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.evaluatePoint: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.imageUrl: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.memo: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.orderNo: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.userAddressInfo: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.userTel: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.workerName: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.workerTel: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returning true for a handled field lets the base class schedule a rebind; unknown field ids
     * return false and cause no work.
     */
    private boolean onChangeVm(com.solreren.familyservice.ui.activity.order.houseworkOrderInfo.HouseworkInfoActivity_VM vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.orderInfo: {
                synchronized (this) {
                    // Replacing the order bean on the view model sets 0x1, so executeBindings
                    // re-reads the bean, re-registers slot 0 on the new one and rebinds all views
                    // that show its fields.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.orderStatus: {
                synchronized (this) {
                    // A status change sets only 0x800, which the masks reach solely in the 0x1802
                    // block, so only the three status-driven visibilities are recomputed.
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty mask is copied and cleared under the lock, so changes arriving during the bind
        // set fresh bits and trigger a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jVmOrderInfoOrderNo = null;
        java.lang.String jVmOrderInfoOrderNoText = null;
        java.lang.String jVmOrderInfoMemo = null;
        java.lang.String jVmOrderInfoMemoText = null;
        java.lang.String jVmOrderInfoAddressInfo = null;
        java.lang.String jVmOrderInfoAddressInfoText = null;
        com.solreren.familyservice.ui.activity.order.houseworkOrderInfo.HouseworkInfoActivity_VM vm = mVm;
        java.lang.String jVmOrderStatus = null;
        boolean jVmOrderStatusEquals2 = false;
        int jVmOrderStatusVisibility = 0;
        float jVmOrderInfoEvaluatePoint = 0;
        float jVmOrderInfoEvaluatePointHalf = 0;
        java.lang.String jVmOrderInfoWorkerTel = null;
        android.view.View.OnClickListener vmOnClickContactAndroidViewViewOnClick = null;
        java.lang.String jVmOrderInfoCategoryName = null;
        java.lang.String jVmOrderInfoCategoryNameText = null;
        java.lang.String jVmOrderInfoUserTel = null;
        java.lang.String jVmOrderInfoImageUrl = null;
        com.solreren.familyservice.entity.bean.UserOrderInfoBean_houseworker jVmOrderInfo = null;
        java.lang.String jVmOrderInfoUserAddressInfo = null;
        java.lang.String jVmOrderInfoUserAddressInfoText = null;
        java.lang.String jVmOrderInfoWorkerName = null;
        int jVmOrderInfoVisibility = 0;
        com.solreren.familyservice.ui.activity.base.BaseActivity jVmActivity = null;
        java.lang.String jVmOrderInfoPreorderTime = null;
        java.lang.String jVmOrderInfoPreorderTimeText = null;
        java.lang.String jVmOrderInfoJiazhengMemo = null;
        java.lang.String jVmOrderInfoJiazhengMemoText = null;
        java.lang.String jVmOrderInfoPlanSum = null;
        java.lang.String jVmOrderInfoPlanSumText = null;

        // 0x1fff covers all thirteen mapped bits; if none is set there is nothing to read from the
        // view model.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1002 means the view model changed or everything was invalidated; the toolbar back
            // target and contact click handler depend only on the view model, not on the bean.
            if ((dirtyFlags & 0x1002L) != 0 && vm != null) {
                // read vm.mActivity
                jVmActivity = vm.mActivity;
                // read (vm.onClickContact(view))
                OnClickListenerImpl impl;
                // Allocates the listener only on first need and keeps it in mAndroidViewViewOnCl
                // for later rebinds.
                if (mAndroidViewViewOnCl == null) {
                    impl = new OnClickListenerImpl();
                    mAndroidViewViewOnCl = impl;
                } else {
                    impl = mAndroidViewViewOnCl;
                }
                // setValue points the shared listener at this view model and returns it; this
                // branch runs only for a non-null vm, so a null vm leaves the handler null and the
                // contact row's click is cleared.
                vmOnClickContactAndroidViewViewOnClick = impl.setValue(vm);
            }
            // 0x17ff is every bit except vm.orderStatus (0x800), so a pure status change skips
            // re-reading the order bean.
            if ((dirtyFlags & 0x17ffL) != 0) {
                if (vm != null) {
                    // read vm.orderInfo
                    jVmOrderInfo = vm.getOrderInfo();
                }
                // Moves observer slot 0 to the bean now returned by the view model, so field
                // changes on a replaced bean stop arriving and the new bean's changes route to
                // onChangeOrderInfoVm.
                updateRegistration(0, jVmOrderInfo);

                // Each of the following blocks pairs one bean-field bit with 0x1 (bean replaced),
                // 0x2 (vm replaced) and 0x1000 (invalidate all); for example 0x1043 adds
                // addressInfo bit 0x40.
                if ((dirtyFlags & 0x1043L) != 0) {
                    if (jVmOrderInfo != null) {
                        // read vm.orderInfo.addressInfo
                        jVmOrderInfoAddressInfo = jVmOrderInfo.getAddressInfo();
                    }
                    // read ("工人地址:") + (vm.orderInfo.addressInfo)
                    jVmOrderInfoAddressInfoText = ("工人地址:") + (jVmOrderInfoAddressInfo);
                }
                // The label prefix is always prepended, so with a null bean or null field Java
                // concatenation appends the text null after the label.
                if ((dirtyFlags & 0x1103L) != 0) {
                    if (jVmOrderInfo != null) {
                        // read vm.orderInfo.userAddressInfo
                        jVmOrderInfoUserAddressInfo = jVmOrderInfo.getUserAddressInfo();
                    }
                    // read ("订单联系地址:") + (vm.orderInfo.userAddressInfo)
                    jVmOrderInfoUserAddressInfoText = ("订单联系地址:") + (jVmOrderInfoUserAddressInfo);
                }
                if ((dirtyFlags & 0x1403L) != 0) {
                    if (jVmOrderInfo != null) {
                        // read vm.orderInfo.memo
                        jVmOrderInfoMemo = jVmOrderInfo.getMemo();
                    }
                    // read ("订单评价:") + (vm.orderInfo.memo)
                    jVmOrderInfoMemoText = ("订单评价:") + (jVmOrderInfoMemo);
                }
                // Phone fields get no label and stay null when the bean is null, which clears the
                // text view.
                if ((dirtyFlags & 0x1023L) != 0 && jVmOrderInfo != null) {
                    // read vm.orderInfo.workerTel
                    jVmOrderInfoWorkerTel = jVmOrderInfo.getWorkerTel();
                }
                // The stored evaluation point is halved for the rating bar; for example a value of
                // 7 gives a rating of 3.5, and a null bean gives 0.
                if ((dirtyFlags & 0x1013L) != 0) {
                    if (jVmOrderInfo != null) {
                        // read vm.orderInfo.evaluatePoint
                        jVmOrderInfoEvaluatePoint = jVmOrderInfo.getEvaluatePoint();
                    }
                    // read vm.orderInfo.evaluatePoint / 2f
                    jVmOrderInfoEvaluatePointHalf = jVmOrderInfoEvaluatePoint / 2f;
                }
                // 0x1003 is the group with no field bit of its own: category, jiazheng memo,
                // preorder time and plan sum only rebind when the bean, the view model or
                // everything changes.
                if ((dirtyFlags & 0x1003L) != 0) {
                    boolean jVmOrderInfoIsNull = jVmOrderInfo == null;
                    if ((dirtyFlags & 0x1003L) != 0) {
                        if (jVmOrderInfoIsNull) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    // These four getters are read together, so a change to any one of them on the
                    // same bean does not refresh these views on its own; only 0x1, 0x2 or 0x1000
                    // does.
                    if (jVmOrderInfo != null) {
                        // read vm.orderInfo.categoryName
                        jVmOrderInfoCategoryName = jVmOrderInfo.getCategoryName();
                        // read vm.orderInfo.jiazhengMemo
                        jVmOrderInfoJiazhengMemo = jVmOrderInfo.getJiazhengMemo();
                        // read vm.orderInfo.preorderTime
                        jVmOrderInfoPreorderTime = jVmOrderInfo.getPreorderTime();
                        // read vm.orderInfo.planSum
                        jVmOrderInfoPlanSum = jVmOrderInfo.getPlanSum();
                    }
                    // read vm.orderInfo == null ? View.INVISIBLE : View.VISIBLE
                    jVmOrderInfoVisibility = jVmOrderInfoIsNull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                    // read ("服务内容：") + (vm.orderInfo.categoryName)
                    jVmOrderInfoCategoryNameText = ("服务内容：") + (jVmOrderInfoCategoryName);
                    // read ("备注:") + (vm.orderInfo.jiazhengMemo)
                    jVmOrderInfoJiazhengMemoText = ("备注:") + (jVmOrderInfoJiazhengMemo);
                    // read ("定点时间：") + (vm.orderInfo.preorderTime)
                    jVmOrderInfoPreorderTimeText = ("定点时间：") + (jVmOrderInfoPreorderTime);
                    // read ("服务价格：") + (vm.orderInfo.planSum)
                    jVmOrderInfoPlanSumText = ("服务价格：") + (jVmOrderInfoPlanSum);
                }
                // 0x100b adds workerName bit 0x8; the name view shows the raw value with no label.
                if ((dirtyFlags & 0x100bL) != 0 && jVmOrderInfo != null) {
                    // read vm.orderInfo.workerName
                    jVmOrderInfoWorkerName = jVmOrderInfo.getWorkerName();
                }
                if ((dirtyFlags & 0x1007L) != 0 && jVmOrderInfo != null) {
                    // read vm.orderInfo.imageUrl
                    jVmOrderInfoImageUrl = jVmOrderInfo.getImageUrl();
                }
                // 0x1203 adds orderNo bit 0x200 to the shared vm, bean and invalidate bits.
                if ((dirtyFlags & 0x1203L) != 0) {
                    if (jVmOrderInfo != null) {
                        // read vm.orderInfo.orderNo
                        jVmOrderInfoOrderNo = jVmOrderInfo.getOrderNo();
                    }
                    // read ("订单号:") + (vm.orderInfo.orderNo)
                    jVmOrderInfoOrderNoText = ("订单号:") + (jVmOrderInfoOrderNo);
                }
                if ((dirtyFlags & 0x1083L) != 0 && jVmOrderInfo != null) {
                    // read vm.orderInfo.userTel
                    jVmOrderInfoUserTel = jVmOrderInfo.getUserTel();
                }
            }
            // 0x1802 combines orderStatus 0x800 with vm 0x2 and invalidate 0x1000, so a status
            // change alone reaches this block without touching the bean.
            if ((dirtyFlags & 0x1802L) != 0) {
                if (vm != null) {
                    // read vm.orderStatus
                    jVmOrderStatus = vm.getOrderStatus();
                }
                // A null view model or null status leaves the flag false, which makes the status
                // views GONE.
                if (jVmOrderStatus != null) {
                    // read vm.orderStatus.equals("2")
                    jVmOrderStatusEquals2 = jVmOrderStatus.equals("2");
                }
                // This test is always true here, and the bits it sets on the local copy only
                // record which branch was taken; they are not part of the mapped flags.
                if ((dirtyFlags & 0x1802L) != 0) {
                    if (jVmOrderStatusEquals2) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read vm.orderStatus.equals("2") ? View.VISIBLE : View.GONE
                jVmOrderStatusVisibility = jVmOrderStatusEquals2 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // Attaches the toolbar's default back behaviour using the view model's activity;
            // jVmActivity stays null when vm is null.
            com.solreren.familyservice.ui.activity.base.BaseViewModel.setdefaultBack(this.toolbar, jVmActivity);
            // Installs or clears the contact row's click handler computed above.
            this.contactLayout.setOnClickListener(vmOnClickContactAndroidViewViewOnClick);
        }
        if ((dirtyFlags & 0x1023L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workerTelView, jVmOrderInfoWorkerTel);
        }
        if ((dirtyFlags & 0x1043L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, jVmOrderInfoAddressInfoText);
        }
        if ((dirtyFlags & 0x1083L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userTelView, jVmOrderInfoUserTel);
        }
        if ((dirtyFlags & 0x1103L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userAddressView, jVmOrderInfoUserAddressInfoText);
        }
        if ((dirtyFlags & 0x1203L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoView, jVmOrderInfoOrderNoText);
        }
        // One null check on the bean drives the whole scroll area: INVISIBLE keeps its space while
        // no bean exists, VISIBLE once one is loaded.
        if ((dirtyFlags & 0x1003L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jiazhengMemoView, jVmOrderInfoJiazhengMemoText);
            this.scrollView.setVisibility(jVmOrderInfoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, jVmOrderInfoCategoryNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.planSumView, jVmOrderInfoPlanSumText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.preorderTimeView, jVmOrderInfoPreorderTimeText);
        }
        // The memo row, status row and rating bar share one visibility, shown only when the status
        // string equals "2" and removed from layout (GONE) otherwise.
        if ((dirtyFlags & 0x1802L) != 0) {
            this.memoLayout.setVisibility(jVmOrderStatusVisibility);
            this.statusLayout.setVisibility(jVmOrderStatusVisibility);
            this.ratingBar.setVisibility(jVmOrderStatusVisibility);
        }
        if ((dirtyFlags & 0x1403L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memoView, jVmOrderInfoMemoText);
        }
        // Image loading is delegated to the view model's static helper, which receives a null url
        // when the bean is null.
        if ((dirtyFlags & 0x1007L) != 0) {
            com.solreren.familyservice.ui.activity.base.BaseViewModel.timageUrlUserImage(this.workerImage, jVmOrderInfoImageUrl);
        }
        if ((dirtyFlags & 0x100bL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workerNameView, jVmOrderInfoWorkerName);
        }
        // 0x1013 matches the evaluatePoint bit 0x10, so the rating is set from the halved value
        // computed earlier.
        if ((dirtyFlags & 0x1013L) != 0) {
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, jVmOrderInfoEvaluatePointHalf);
        }
    }
    // Listener Stubs
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; replaced on each rebind through setValue.
         */
        private com.solreren.familyservice.ui.activity.order.houseworkOrderInfo.HouseworkInfoActivity_VM value;
        public OnClickListenerImpl setValue(com.solreren.familyservice.ui.activity.order.houseworkOrderInfo.HouseworkInfoActivity_VM value) {
            this.value = value;
            // Returns null for a null view model so the caller ends up setting no listener instead
            // of one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onClickContact.
            this.value.onClickContact(arg0); 
        }
    }
    /**
     * Convenience overloads fill in the default binding component and delegate to the
     * four-argument version.
     */
    public static ActivityHouseworkInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHouseworkInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and builds this binding,
        // honouring attachToRoot.
        return android.databinding.DataBindingUtil.<ActivityHouseworkInfoBinding>inflate(inflater, com.solreren.familyservice.R.layout.activity_housework_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityHouseworkInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHouseworkInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout params from a container apply, then binds
        // through the tag check in bind.
        return bind(inflater.inflate(com.solreren.familyservice.R.layout.activity_housework_info, null, false), bindingComponent);
    }
    public static ActivityHouseworkInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHouseworkInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag the layout assigns; any other view, including one with
        // no tag, is rejected with a RuntimeException naming the tag found.
        if (!"layout/activity_housework_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds the binding on the checked view; the constructor caches all views and schedules
        // the first full bind.
        return new ActivityHouseworkInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        0x1L: vm.orderInfo
        0x2L: vm
        0x4L: orderInfo.imageUrl
        0x8L: orderInfo.workerName
        0x10L: orderInfo.evaluatePoint
        0x20L: orderInfo.workerTel
        0x40L: orderInfo.addressInfo
        0x80L: orderInfo.userTel
        0x100L: orderInfo.userAddressInfo
        0x200L: orderInfo.orderNo
        0x400L: orderInfo.memo
        0x800L: vm.orderStatus
        0x1000L: invalidate all
    */
}
