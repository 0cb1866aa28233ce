/*
 * Binds the worker-order screen's layout to a HouseworkerInfoActivity_VM. The view model supplies
 * the activity for the toolbar back action, the contact and create click handlers, and an
 * ObservableInt count that decides whether the order button, tab layout and two containers are
 * visible. Setting vm, or a change to vm or to its count, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes the flags under a lock and updates only the groups of views
 * whose bits are set. The two click listeners are created once and then reused, each time pointed
 * at the current view model.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;

public class ActivityCreateHouseworkerOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry no binding expression, found by id, to their slots in the array from
     * mapBindings: slots 8 to 27, after the tagged views in slots 0 to 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView_workerImage, 8);
        sViewsWithIds.put(R.id.linearLayout_name, 9);
        sViewsWithIds.put(R.id.textView_workerName, 10);
        sViewsWithIds.put(R.id.textView_flag_isBusy, 11);
        sViewsWithIds.put(R.id.textView_flag_isStayHome, 12);
        sViewsWithIds.put(R.id.linearLayout_workerInfo, 13);
        sViewsWithIds.put(R.id.textView_info1, 14);
        sViewsWithIds.put(R.id.textView_infoName1, 15);
        sViewsWithIds.put(R.id.textView_info2, 16);
        sViewsWithIds.put(R.id.textView_infoName2, 17);
        sViewsWithIds.put(R.id.textView_info3, 18);
        sViewsWithIds.put(R.id.textView_infoName3, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.nestedScrollView, 21);
        sViewsWithIds.put(R.id.textView_age, 22);
        sViewsWithIds.put(R.id.textView_address, 23);
        sViewsWithIds.put(R.id.cleanSkill, 24);
        sViewsWithIds.put(R.id.textView_cleanskill, 25);
        sViewsWithIds.put(R.id.textView_skill, 26);
        sViewsWithIds.put(R.id.textView_intro, 27);
    }
    // views
    public final net.qiujuer.genius.ui.widget.Button buttonCreateOrder;
    public final android.widget.LinearLayout cleanSkill;
    public final android.widget.RelativeLayout footBar;
    public final com.makeramen.roundedimageview.RoundedImageView imageViewWorkerImage;
    public final android.widget.LinearLayout linearLayoutName;
    public final android.widget.LinearLayout linearLayoutWorkerInfo;
    private final android.widget.RelativeLayout boundView0;
    private final android.widget.RelativeLayout boundView2;
    private final android.support.v7.widget.LinearLayoutCompat boundView4;
    private final android.widget.LinearLayout boundView5;
    public final android.support.v4.widget.NestedScrollView nestedScrollView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v7.widget.AppCompatTextView textViewAddress;
    public final android.support.v7.widget.AppCompatTextView textViewAge;
    public final android.support.v7.widget.AppCompatTextView textViewCleanskill;
    public final android.support.v7.widget.AppCompatTextView textViewFlagIsBusy;
    public final android.support.v7.widget.AppCompatTextView textViewFlagIsStayHome;
    public final android.support.v7.widget.AppCompatTextView textViewInfo1;
    public final android.support.v7.widget.AppCompatTextView textViewInfo2;
    public final android.support.v7.widget.AppCompatTextView textViewInfo3;
    public final android.support.v7.widget.AppCompatTextView textViewInfoName1;
    public final android.support.v7.widget.AppCompatTextView textViewInfoName2;
    public final android.support.v7.widget.AppCompatTextView textViewInfoName3;
    public final android.support.v7.widget.AppCompatTextView textViewIntro;
    public final android.support.v7.widget.AppCompatTextView textViewSkill;
    public final android.support.v7.widget.AppCompatTextView textViewWorkerName;
    public final valdatia.simpleCustomUI.ToolBarWithCenterTitle toolBarWithCenterTitle;
    // variables
    private com.solreren.familyservice.ui.activity.order.CreateHouseWorkerOrderActivity.HouseworkerInfoActivity_VM mVm;
    /**
     * Created on the first bind with a non-null vm and then reused; setValue only swaps the view
     * model it forwards to.
     */
    private OnClickListenerImpl mContactListener;
    private OnClickListenerImpl1 mCreateListener;

    /**
     * Bit meanings: 0x1 info, 0x2 vm, 0x4 loadCompleteCount, 0x8 full invalidation; the initial -1
     * sets them all.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateHouseworkerOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of local field ids observed: 0 info, 1 vm and 2 loadCompleteCount,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3);

        // 28 slots: the tagged views 0 to 7 plus the 20 id-mapped views 8 to 27.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.buttonCreateOrder = (net.qiujuer.genius.ui.widget.Button) bindings[7];
        // Each tagged view has its tag cleared once mapBindings has found it; the id-mapped views
        // below keep theirs.
        this.buttonCreateOrder.setTag(null);
        this.cleanSkill = (android.widget.LinearLayout) bindings[24];
        this.footBar = (android.widget.RelativeLayout) bindings[6];
        this.footBar.setTag(null);
        this.imageViewWorkerImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[8];
        this.linearLayoutName = (android.widget.LinearLayout) bindings[9];
        this.linearLayoutWorkerInfo = (android.widget.LinearLayout) bindings[13];
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView2 = (android.widget.RelativeLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView4 = (android.support.v7.widget.LinearLayoutCompat) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.LinearLayout) bindings[5];
        this.boundView5.setTag(null);
        this.nestedScrollView = (android.support.v4.widget.NestedScrollView) bindings[21];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[20];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.tabLayout.setTag(null);
        this.textViewAddress = (android.support.v7.widget.AppCompatTextView) bindings[23];
        this.textViewAge = (android.support.v7.widget.AppCompatTextView) bindings[22];
        this.textViewCleanskill = (android.support.v7.widget.AppCompatTextView) bindings[25];
        this.textViewFlagIsBusy = (android.support.v7.widget.AppCompatTextView) bindings[11];
        this.textViewFlagIsStayHome = (android.support.v7.widget.AppCompatTextView) bindings[12];
        this.textViewInfo1 = (android.support.v7.widget.AppCompatTextView) bindings[14];
        this.textViewInfo2 = (android.support.v7.widget.AppCompatTextView) bindings[16];
        this.textViewInfo3 = (android.support.v7.widget.AppCompatTextView) bindings[18];
        this.textViewInfoName1 = (android.support.v7.widget.AppCompatTextView) bindings[15];
        this.textViewInfoName2 = (android.support.v7.widget.AppCompatTextView) bindings[17];
        this.textViewInfoName3 = (android.support.v7.widget.AppCompatTextView) bindings[19];
        this.textViewIntro = (android.support.v7.widget.AppCompatTextView) bindings[27];
        this.textViewSkill = (android.support.v7.widget.AppCompatTextView) bindings[26];
        this.textViewWorkerName = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.toolBarWithCenterTitle = (valdatia.simpleCustomUI.ToolBarWithCenterTitle) bindings[1];
        this.toolBarWithCenterTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside both masks used in executeBindings (0xe and 0xa), so a full
            // invalidation reapplies the listeners, the toolbar back action and the visibility.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The info id is reported as set even though nothing is stored, so the caller gets
            // true.
            case BR.info :
                // info is accepted but not bound
                variableSet= true;
                break;
            case BR.vm :
                setVm((com.solreren.familyservice.ui.activity.order.CreateHouseWorkerOrderActivity.HouseworkerInfoActivity_VM) variable);
                variableSet= true;
                break;
            default:
                // Any other id returns false and changes nothing.
                variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(com.solreren.familyservice.entity.housework.HouseWorkerInfoEntity Info) {
    }
    public com.solreren.familyservice.entity.housework.HouseWorkerInfoEntity getInfo() {
        return null;
    }
    public void setVm(com.solreren.familyservice.ui.activity.order.CreateHouseWorkerOrderActivity.HouseworkerInfoActivity_VM Vm) {
        // Registers the view model under local field id 1, so its later change notifications
        // arrive at onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is in both masks, so a new view model recomputes the listeners, the activity and
            // the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public com.solreren.familyservice.ui.activity.order.CreateHouseWorkerOrderActivity.HouseworkerInfoActivity_VM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 1 from setVm and 2 from
        // executeBindings. A true return marks the binding as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.solreren.familyservice.entity.housework.HouseWorkerInfoEntity) object, fieldId);
            case 1 :
                return onChangeVm((com.solreren.familyservice.ui.activity.order.CreateHouseWorkerOrderActivity.HouseworkerInfoActivity_VM) object, fieldId);
            case 2 :
                return onChangeLoadComplete((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.solreren.familyservice.entity.housework.HouseWorkerInfoEntity Info, int fieldId) {
        switch (fieldId) {
            // Only the _all id marks the bit; any other field id returns false and leaves the
            // views alone.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVm(com.solreren.familyservice.ui.activity.order.CreateHouseWorkerOrderActivity.HouseworkerInfoActivity_VM Vm, int fieldId) {
        switch (fieldId) {
            // Same rule as for info: only _all marks vm dirty with 0x2.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadComplete(android.databinding.ObservableInt LoadComplete, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // A change in the count's value arrives here with bit 0x4. That bit is in 0xe
                    // but not in 0xa, so only visibility is recomputed and the listeners are left
                    // in place.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock means a flag set while the
            // views are being updated stays pending for the next pass.
            mDirtyFlags = 0;
        }
        int vmLoadCompleteCount = 0;
        android.databinding.ObservableInt vmLoadComplete = null;
        int vmLoadCompleteCountInt0ViewVISIBLEViewINVISIBLE = 0;
        boolean vmLoadCompleteCountInt0 = false;
        com.solreren.familyservice.ui.activity.base.BaseActivity vmMActivity = null;
        com.solreren.familyservice.ui.activity.order.CreateHouseWorkerOrderActivity.HouseworkerInfoActivity_VM vm = mVm;
        OnClickListenerImpl vmOnClickContactAndroidViewViewOnClickListenerNull = null;
        OnClickListenerImpl1 vmOnClickCreateAndroidViewViewOnClickListenerNull = null;

        // 0xe is vm 0x2, count 0x4 and invalidate 0x8 combined; a pass carrying only 0x1 skips
        // this block.
        if ((dirtyFlags & 0xeL) != 0) {


                if (vm != null) {
                    // read vm.loadCompleteCount
                    vmLoadComplete = vm.loadCompleteCount;
                }
                // Slot 2 is registered again on each pass, so observation follows whichever
                // ObservableInt the current vm holds; with a null vm it gets null and the count
                // stays 0.
                updateRegistration(2, vmLoadComplete);

                if (vmLoadComplete != null) {
                    // read vm.loadCompleteCount.get()
                    vmLoadCompleteCount = vmLoadComplete.get();
                }


                // read vm.loadCompleteCount.get() > 0
                vmLoadCompleteCountInt0 = (vmLoadCompleteCount) > (0);
            // The 0x20 and 0x10 bits record which branch the condition took, and only the local
            // copy of the flags changes.
            if((dirtyFlags & 0xeL) != 0) {
                if(vmLoadCompleteCountInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read vm.loadCompleteCount.get() > 0 ? View.VISIBLE : View.INVISIBLE
                vmLoadCompleteCountInt0ViewVISIBLEViewINVISIBLE = ((vmLoadCompleteCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0xa is vm 0x2 and invalidate 0x8 combined, so a count change alone never reaches this
        // block.
        if ((dirtyFlags & 0xaL) != 0) {

                if (vm != null) {
                    // read vm.mActivity
                    vmMActivity = vm.mActivity;
                    // read vm.onClickContact(android.view.View)
                    vmOnClickContactAndroidViewViewOnClickListenerNull = (((mContactListener == null) ? (mContactListener = new OnClickListenerImpl()) : mContactListener).setValue(vm));
                    // read vm.onClickCreate(android.view.View)
                    vmOnClickCreateAndroidViewViewOnClickListenerNull = (((mCreateListener == null) ? (mCreateListener = new OnClickListenerImpl1()) : mCreateListener).setValue(vm));
                }

        }
        // Runs under the same 0xa mask, so the listeners and toolbar are only touched when vm
        // changed or on a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {

            this.buttonCreateOrder.setOnClickListener(vmOnClickCreateAndroidViewViewOnClickListenerNull);
            this.boundView5.setOnClickListener(vmOnClickContactAndroidViewViewOnClickListenerNull);
            BaseViewModel.setdefaultBack(this.toolBarWithCenterTitle, vmMActivity);
        }
        // The four views share one computed visibility, so they always show or hide together.
        if ((dirtyFlags & 0xeL) != 0) {

            this.buttonCreateOrder.setVisibility(vmLoadCompleteCountInt0ViewVISIBLEViewINVISIBLE);
            this.boundView2.setVisibility(vmLoadCompleteCountInt0ViewVISIBLEViewINVISIBLE);
            this.boundView4.setVisibility(vmLoadCompleteCountInt0ViewVISIBLEViewINVISIBLE);
            this.tabLayout.setVisibility(vmLoadCompleteCountInt0ViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.solreren.familyservice.ui.activity.order.CreateHouseWorkerOrderActivity.HouseworkerInfoActivity_VM value;
        /**
         * Returns null for a null view model, so the caller gives the view no listener at all.
         */
        public OnClickListenerImpl setValue(com.solreren.familyservice.ui.activity.order.CreateHouseWorkerOrderActivity.HouseworkerInfoActivity_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is attached to boundView5 in executeBindings.
            this.value.onClickContact(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.ui.activity.order.CreateHouseWorkerOrderActivity.HouseworkerInfoActivity_VM value;
        public OnClickListenerImpl1 setValue(com.solreren.familyservice.ui.activity.order.CreateHouseWorkerOrderActivity.HouseworkerInfoActivity_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is attached to buttonCreateOrder in executeBindings.
            this.value.onClickCreate(arg0); 
        }
    }

    public static ActivityCreateHouseworkerOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateHouseworkerOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent and attachToRoot are passed through to the library inflate, which builds this
        // binding for the layout.
        return (ActivityCreateHouseworkerOrderBinding)DataBindingUtil
            .<ActivityCreateHouseworkerOrderBinding>inflate(inflater, R.layout.activity_create_houseworker_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreateHouseworkerOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateHouseworkerOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes through bind so the tag check
        // runs.
        return bind(inflater.inflate(R.layout.activity_create_houseworker_order, null, false), bindingComponent);
    }
    public static ActivityCreateHouseworkerOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateHouseworkerOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from this layout, including a null tag, because equals
        // is called on the literal.
        if (!"layout/activity_create_houseworker_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateHouseworkerOrderBinding(bindingComponent, view);
    }
}
