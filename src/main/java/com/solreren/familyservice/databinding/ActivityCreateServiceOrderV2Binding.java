/*
 * Binds the activity_create_service_order_v2 layout to a CreateServiceOrderActivityV2_vm. It
 * caches the layout's 37 views, pushes the model's observable values into them and routes clicks
 * and switch toggles back to the model. setVm and the eight observed fields (slots 0 to 7) set
 * bits in the shared mDirtyFlags field under the object's lock, and each change asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the model values whose bits are
 * set, then applies them to views in one pass, so the UI reflects a model only after it is passed
 * to setVm or setVariable. The switch is two-way: switchCompatListener writes its checked state
 * into vm.commonwealFlag, which flows back through executeBindings.
 */
package com.solreren.familyservice.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;

/**
 * Extends ViewDataBinding, which holds the observer slots and schedules rebinds; this subclass
 * supplies the mapping from slot to bit, the change handlers and the view updates.
 */
public class ActivityCreateServiceOrderV2Binding extends android.databinding.ViewDataBinding  {

    /**
     * Stays null because the layout has no included layouts, so mapBindings has nothing to resolve
     * from it.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to indices 14 to 36 of the bindings array; these views carry no bound
     * expressions and are found by id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView1, 14);
        sViewsWithIds.put(R.id.switchCompat_Emergency, 15);
        sViewsWithIds.put(R.id.textView_emergencyHint, 16);
        sViewsWithIds.put(R.id.cardView_project, 17);
        sViewsWithIds.put(R.id.recyclerView_project, 18);
        sViewsWithIds.put(R.id.relativeLayout_project, 19);
        sViewsWithIds.put(R.id.textView_project, 20);
        sViewsWithIds.put(R.id.relativeLayout_priceRange, 21);
        sViewsWithIds.put(R.id.textView_price, 22);
        sViewsWithIds.put(R.id.onclickAddress, 23);
        sViewsWithIds.put(R.id.textView_address, 24);
        sViewsWithIds.put(R.id.textView_name, 25);
        sViewsWithIds.put(R.id.textView_tel, 26);
        sViewsWithIds.put(R.id.linearLayout_shopping, 27);
        sViewsWithIds.put(R.id.textView, 28);
        sViewsWithIds.put(R.id.recyclerView_shoppingOrder, 29);
        sViewsWithIds.put(R.id.textView_shopping_price, 30);
        sViewsWithIds.put(R.id.radio, 31);
        sViewsWithIds.put(R.id.start, 32);
        sViewsWithIds.put(R.id.delete, 33);
        sViewsWithIds.put(R.id.record_button, 34);
        sViewsWithIds.put(R.id.editText_memo, 35);
        // Index 36 is the highest entry, which is why the constructor asks mapBindings for 37
        // slots.
        sViewsWithIds.put(R.id.relativeLayout_setting_isBusy, 36);
    }
    // views
    @NonNull
    public final net.qiujuer.genius.ui.widget.Button buttonSubmit;
    @NonNull
    public final android.support.v7.widget.CardView cardViewProject;
    @NonNull
    public final android.widget.Button delete;
    @NonNull
    public final android.widget.EditText editTextMemo;
    @NonNull
    public final android.widget.RelativeLayout footBar;
    @NonNull
    public final android.widget.ImageView imageViewGuide;
    @NonNull
    public final android.widget.ImageView ivPhoto1;
    @NonNull
    public final android.widget.ImageView ivPhoto2;
    @NonNull
    public final android.widget.ImageView ivPhoto3;
    @NonNull
    public final android.widget.ImageView ivPhoto4;
    @NonNull
    public final android.widget.LinearLayout linearLayoutShopping;
    /**
     * Root view at index 0; it is private, no binding expression uses it, and only its tag is
     * touched in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout onclickAddress;
    @NonNull
    public final android.widget.LinearLayout radio;
    @NonNull
    public final com.solreren.familyservice.ui.activity.order.RecordButton recordButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewProject;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewShoppingOrder;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutGoShopping;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutPriceRange;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutProject;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutSettingIsBusy;
    /**
     * Its visibility follows vm.configReady through the 0x111 block of executeBindings.
     */
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final net.qiujuer.genius.ui.widget.Button selectWorker;
    @NonNull
    public final android.widget.Button start;
    /**
     * The only view here with a two-way binding; switchCompatEmergency below is looked up by id
     * but bound to nothing in this class.
     */
    @NonNull
    public final android.support.v7.widget.SwitchCompat switchCompat;
    @NonNull
    public final android.support.v7.widget.SwitchCompat switchCompatEmergency;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textViewAddress;
    @NonNull
    public final android.widget.TextView textViewEmergencyHint;
    /**
     * Typed as TextInputEditText, as is textViewTel, despite the TextView-style name; both are
     * read from bindings by id only.
     */
    @NonNull
    public final android.support.design.widget.TextInputEditText textViewName;
    @NonNull
    public final android.widget.TextView textViewPrice;
    @NonNull
    public final android.widget.TextView textViewProject;
    @NonNull
    public final android.widget.TextView textViewShoppingPrice;
    @NonNull
    public final android.support.design.widget.TextInputEditText textViewTel;
    @NonNull
    public final android.widget.TextView textViewTimes;
    @NonNull
    public final valdatia.simpleCustomUI.ToolBarWithCenterTitle toolbar;
    // variables
    @Nullable
    private com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm mVm;
    // listeners
    @Nullable
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * Each of the nine listener holders, including mAndroidViewViewOnCl above, is created on the
     * first rebind that has a non-null vm and then reused, with setValue pointing it at the
     * current model.
     */
    @Nullable
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    @Nullable
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    @Nullable
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    @Nullable
    private OnClickListenerImpl4 mAndroidViewViewOnCl4;
    @Nullable
    private OnClickListenerImpl5 mAndroidViewViewOnCl5;
    @Nullable
    private OnClickListenerImpl6 mAndroidViewViewOnCl6;
    @Nullable
    private OnClickListenerImpl7 mAndroidViewViewOnCl7;
    @Nullable
    private OnClickListenerImpl8 mAndroidViewViewOnCl8;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener switchCompatListener = new android.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes and copies isChecked into vm.commonwealFlag
        // so the model follows the user. With no model or no field the new state is dropped and
        // only the switch shows it. A successful set notifies slot 5, which marks bit 0x20 and
        // makes executeBindings call setChecked with the same value.
        @Override
        public void onChange() {
            // Inverse of vm.commonwealFlag.get()
            //         is vm.commonwealFlag.set((boolean) callbackArg_0)
            boolean callbackArg_0 = switchCompat.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm vm = mVm;
            // vm.commonwealFlag
            android.databinding.ObservableBoolean vmCommonwealFlag = null;
            // vm.commonwealFlag != null
            boolean vmCommonwealFlagJavaLangObjectNull = false;



            // Both null checks guard the write: vm is null until setVm runs, and commonwealFlag is
            // a plain field the model may leave null.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCommonwealFlag = vm.commonwealFlag;

                vmCommonwealFlagJavaLangObjectNull = (vmCommonwealFlag) != (null);
                if (vmCommonwealFlagJavaLangObjectNull) {




                    vmCommonwealFlag.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Expects the root view of activity_create_service_order_v2; bind checks that view's tag
     * before calling this constructor.
     */
    public ActivityCreateServiceOrderV2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 reserves eight observer slots in the base class, matching local field ids 0 to 7
        // handled by onFieldChange.
        super(bindingComponent, root, 8);
        // Collects all 37 views in one walk of the tree: indices 0 to 13 are the tagged views that
        // carry bindings, and 14 to 36 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.buttonSubmit = (net.qiujuer.genius.ui.widget.Button) bindings[11];
        // Each view found by tag, at every index from 0 to 13, has its tag cleared once it is
        // cached.
        this.buttonSubmit.setTag(null);
        this.cardViewProject = (android.support.v7.widget.CardView) bindings[17];
        this.delete = (android.widget.Button) bindings[33];
        this.editTextMemo = (android.widget.EditText) bindings[35];
        this.footBar = (android.widget.RelativeLayout) bindings[12];
        this.footBar.setTag(null);
        this.imageViewGuide = (android.widget.ImageView) bindings[13];
        this.imageViewGuide.setTag(null);
        this.ivPhoto1 = (android.widget.ImageView) bindings[5];
        this.ivPhoto1.setTag(null);
        this.ivPhoto2 = (android.widget.ImageView) bindings[6];
        this.ivPhoto2.setTag(null);
        this.ivPhoto3 = (android.widget.ImageView) bindings[7];
        this.ivPhoto3.setTag(null);
        this.ivPhoto4 = (android.widget.ImageView) bindings[8];
        this.ivPhoto4.setTag(null);
        this.linearLayoutShopping = (android.widget.LinearLayout) bindings[27];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onclickAddress = (android.widget.RelativeLayout) bindings[23];
        this.radio = (android.widget.LinearLayout) bindings[31];
        this.recordButton = (com.solreren.familyservice.ui.activity.order.RecordButton) bindings[34];
        this.recyclerViewProject = (android.support.v7.widget.RecyclerView) bindings[18];
        this.recyclerViewShoppingOrder = (android.support.v7.widget.RecyclerView) bindings[29];
        this.relativeLayoutGoShopping = (android.widget.RelativeLayout) bindings[4];
        this.relativeLayoutGoShopping.setTag(null);
        this.relativeLayoutPriceRange = (android.widget.RelativeLayout) bindings[21];
        this.relativeLayoutProject = (android.widget.RelativeLayout) bindings[19];
        this.relativeLayoutSettingIsBusy = (android.widget.RelativeLayout) bindings[36];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.selectWorker = (net.qiujuer.genius.ui.widget.Button) bindings[10];
        this.selectWorker.setTag(null);
        this.start = (android.widget.Button) bindings[32];
        this.switchCompat = (android.support.v7.widget.SwitchCompat) bindings[9];
        this.switchCompat.setTag(null);
        this.switchCompatEmergency = (android.support.v7.widget.SwitchCompat) bindings[15];
        this.textView = (android.widget.TextView) bindings[28];
        this.textView1 = (android.widget.TextView) bindings[14];
        this.textViewAddress = (android.widget.TextView) bindings[24];
        this.textViewEmergencyHint = (android.widget.TextView) bindings[16];
        this.textViewName = (android.support.design.widget.TextInputEditText) bindings[25];
        this.textViewPrice = (android.widget.TextView) bindings[22];
        this.textViewProject = (android.widget.TextView) bindings[20];
        this.textViewShoppingPrice = (android.widget.TextView) bindings[30];
        this.textViewTel = (android.support.design.widget.TextInputEditText) bindings[26];
        this.textViewTimes = (android.widget.TextView) bindings[3];
        this.textViewTimes.setTag(null);
        this.toolbar = (valdatia.simpleCustomUI.ToolBarWithCenterTitle) bindings[1];
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // switch listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x100 alone. Every mask tested in executeBindings (0x1ff,
     * 0x111, 0x110, 0x112, 0x114, 0x118, 0x130, 0x150, 0x190, 0x100) contains 0x100, so this one
     * bit rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit in mDirtyFlags is set. executeBindings zeroes the field, so the
     * result turns false once a rebind starts. The all-ones start value of the field never shows
     * here, because the constructor's invalidateAll overwrites it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the BR.vm id and passes it to setVm; any other id returns false and leaves the
     * binding unchanged. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm :
                setVm((com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Order matters: slot 4 is registered on the new model first so its later notifications reach
     * onChangeVm, then the field is replaced and bit 0x10 is set. Because 0x10 is in every field
     * mask, a new model or null re-reads all model values and rebuilds the click listeners on the
     * next executeBindings.
     */
    public void setVm(@Nullable com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm Vm) {
        updateRegistration(4, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged reports the vm change to observers of this binding, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Nullable
    public com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm getVm() {
        return mVm;
    }

    /**
     * Maps an observer slot to its handler. The numbers must match the updateRegistration calls in
     * executeBindings: 0 configReady, 1 imageLoc1, 2 imageLoc2, 3 orderTime, 4 vm, 5
     * commonwealFlag, 6 imageLoc3, 7 imageLoc4. An unknown slot returns false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfigReadyV((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeImageLoc1Vm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeImageLoc2Vm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOrderTimeVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVm((com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm) object, fieldId);
            case 5 :
                return onChangeCommonwealFl((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeImageLoc3Vm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeImageLoc4Vm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the seven below set their bit only for a BR._all notification and return
     * true to ask for a rebind; any other field id is ignored. Slot n always sets bit 1 << n, so
     * slot 0 sets 0x1 and slot 7 sets 0x80.
     */
    private boolean onChangeConfigReadyV(android.databinding.ObservableField<java.lang.Integer> ConfigReadyV, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImageLoc1Vm(android.databinding.ObservableField<java.lang.String> ImageLoc1Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImageLoc2Vm(android.databinding.ObservableField<java.lang.String> ImageLoc2Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderTimeVm(android.databinding.ObservableField<java.lang.String> OrderTimeVm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Uses the same bit 0x10 that setVm sets, so a notification about the whole model rebinds
     * everything that depends on vm, just as replacing the model does.
     */
    private boolean onChangeVm(com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached both after switchCompatListener writes the switch state into commonwealFlag and when
     * the model changes that field itself.
     */
    private boolean onChangeCommonwealFl(android.databinding.ObservableBoolean CommonwealFl, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImageLoc3Vm(android.databinding.ObservableField<java.lang.String> ImageLoc3Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImageLoc4Vm(android.databinding.ObservableField<java.lang.String> ImageLoc4Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases: it first reads the model values that the dirty bits call for into
     * locals, then writes those locals into views. Each step is gated by a mask made of the
     * field's own bit, the vm bit 0x10 and the full-invalidate bit 0x100. For example, a change to
     * imageLoc2 alone leaves dirtyFlags at 0x4, which matches only 0x1ff and 0x114, so only
     * ivPhoto2 is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a change that arrives while views are
        // being set raises new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, so when vm or one of its fields is null those
        // defaults are what reach the views.
        java.lang.Integer vmConfigReadyGetValue = null;
        android.view.View.OnClickListener vmShoppingAndroidViewViewOnClickListener = null;
        java.lang.String vmImageLoc2Value = null;
        android.view.View.OnClickListener vmImage3AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmGuideAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmImage4AndroidViewViewOnClickListener = null;
        com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm vm = mVm;
        com.solreren.familyservice.ui.activity.base.BaseActivity vmMActivity = null;
        android.databinding.ObservableField<java.lang.Integer> vmConfigReady = null;
        int vmScrollViewAndroidViewViewGONEViewVISIBLE = 0;
        boolean vmConfigReadyGetValueJavaLangObjectNull = false;
        boolean vmConfigReadyIntValueNot4 = false;
        boolean vmConfigReadyNullOrNot4 = false;
        android.view.View.OnClickListener vmImage2AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmImage1AndroidViewViewOnClickListener = null;
        java.lang.String vmImageLoc1Value = null;
        java.lang.String vmImageLoc4Value = null;
        java.lang.String vmOrderTimeValue = null;
        android.databinding.ObservableField<java.lang.String> vmImageLoc3 = null;
        android.view.View.OnClickListener vmSelectWorkerAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> vmImageLoc4 = null;
        android.databinding.ObservableField<java.lang.String> vmOrderTime = null;
        boolean vmCommonwealFlagGetValue = false;
        java.lang.String vmImageLoc3Value = null;
        android.databinding.ObservableBoolean vmCommonwealFlag = null;
        android.view.View.OnClickListener vmTimeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmSubmitAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> vmImageLoc2 = null;
        android.databinding.ObservableField<java.lang.String> vmImageLoc1 = null;

        // Skips all model reads when none of bits 0 to 8 is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // configReady is read again when it changed, when vm changed, or on a full invalidate.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (vm != null) {
                        // read vm.configReady
                        vmConfigReady = vm.configReady;
                    }
                    // Runs even when vmConfigReady is null, so slot 0 tracks the current model's
                    // field and not a field from an earlier model.
                    updateRegistration(0, vmConfigReady);


                    if (vmConfigReady != null) {
                        // read vm.configReady.get()
                        vmConfigReadyGetValue = vmConfigReady.get();
                    }


                    // read vm.configReady.get() == null
                    vmConfigReadyGetValueJavaLangObjectNull = (vmConfigReadyGetValue) == (null);
                // Records the null test in local bit 0x400 (null) or 0x200 (non-null); these bits
                // exist only in this call's dirtyFlags and are never stored in mDirtyFlags.
                if((dirtyFlags & 0x111L) != 0) {
                    if(vmConfigReadyGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // The click listeners and the activity for the toolbar are refreshed only when the
            // model itself changed or on a full invalidate; a change to a single field never
            // rebuilds them.
            if ((dirtyFlags & 0x110L) != 0) {

                    // With a null vm all nine listener locals stay null, so the setOnClickListener
                    // calls below remove the views' listeners.
                    if (vm != null) {
                        // read vm::onClickGuide
                        vmGuideAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(vm));
                        // read vm.mActivity
                        vmMActivity = vm.mActivity;
                        // read vm::onClickSubmit
                        vmSubmitAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(vm));
                        // read vm::onClickSelectWorker
                        vmSelectWorkerAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(vm));
                        // read vm::onClickTimeSelect
                        vmTimeAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl3 == null) ? (mAndroidViewViewOnCl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnCl3).setValue(vm));
                        // read vm::onClickShopping
                        vmShoppingAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl4 == null) ? (mAndroidViewViewOnCl4 = new OnClickListenerImpl4()) : mAndroidViewViewOnCl4).setValue(vm));
                        // read vm::onClickImageSelect3
                        vmImage3AndroidViewViewOnClickListener = (((mAndroidViewViewOnCl5 == null) ? (mAndroidViewViewOnCl5 = new OnClickListenerImpl5()) : mAndroidViewViewOnCl5).setValue(vm));
                        // read vm::onClickImageSelect4
                        vmImage4AndroidViewViewOnClickListener = (((mAndroidViewViewOnCl6 == null) ? (mAndroidViewViewOnCl6 = new OnClickListenerImpl6()) : mAndroidViewViewOnCl6).setValue(vm));
                        // read vm::onClickImageSelect1
                        vmImage1AndroidViewViewOnClickListener = (((mAndroidViewViewOnCl7 == null) ? (mAndroidViewViewOnCl7 = new OnClickListenerImpl7()) : mAndroidViewViewOnCl7).setValue(vm));
                        // read vm::onClickImageSelect2
                        vmImage2AndroidViewViewOnClickListener = (((mAndroidViewViewOnCl8 == null) ? (mAndroidViewViewOnCl8 = new OnClickListenerImpl8()) : mAndroidViewViewOnCl8).setValue(vm));
                    }
            }
                // Each of the six blocks from here handles one observable field the same way:
                // register its slot again, then call get() if the field exists. Every mask is that
                // field's bit combined with 0x110.
                if((dirtyFlags & 0x112L) != 0) {

                        if (vm != null) {
                            // read vm.imageLoc1
                            vmImageLoc1 = vm.imageLoc1;
                        }
                        updateRegistration(1, vmImageLoc1);


                        if (vmImageLoc1 != null) {
                            // read vm.imageLoc1.get()
                            vmImageLoc1Value = vmImageLoc1.get();
                        }
                }
                if((dirtyFlags & 0x114L) != 0) {

                        if (vm != null) {
                            // read vm.imageLoc2
                            vmImageLoc2 = vm.imageLoc2;
                        }
                        updateRegistration(2, vmImageLoc2);


                        if (vmImageLoc2 != null) {
                            // read vm.imageLoc2.get()
                            vmImageLoc2Value = vmImageLoc2.get();
                        }
                }
                if((dirtyFlags & 0x118L) != 0) {

                        if (vm != null) {
                            // read vm.orderTime
                            vmOrderTime = vm.orderTime;
                        }
                        updateRegistration(3, vmOrderTime);


                        if (vmOrderTime != null) {
                            // read vm.orderTime.get()
                            vmOrderTimeValue = vmOrderTime.get();
                        }
                }
                // commonwealFlag is an ObservableBoolean, so a missing field leaves the local at
                // false, and the switch is then shown unchecked.
                if((dirtyFlags & 0x130L) != 0) {

                        if (vm != null) {
                            // read vm.commonwealFlag
                            vmCommonwealFlag = vm.commonwealFlag;
                        }
                        updateRegistration(5, vmCommonwealFlag);


                        if (vmCommonwealFlag != null) {
                            // read vm.commonwealFlag.get()
                            vmCommonwealFlagGetValue = vmCommonwealFlag.get();
                        }
                }
                if((dirtyFlags & 0x150L) != 0) {

                        if (vm != null) {
                            // read vm.imageLoc3
                            vmImageLoc3 = vm.imageLoc3;
                        }
                        updateRegistration(6, vmImageLoc3);


                        if (vmImageLoc3 != null) {
                            // read vm.imageLoc3.get()
                            vmImageLoc3Value = vmImageLoc3.get();
                        }
                }
                if((dirtyFlags & 0x190L) != 0) {

                        if (vm != null) {
                            // read vm.imageLoc4
                            vmImageLoc4 = vm.imageLoc4;
                        }
                        updateRegistration(7, vmImageLoc4);


                        if (vmImageLoc4 != null) {
                            // read vm.imageLoc4.get()
                            vmImageLoc4Value = vmImageLoc4.get();
                        }
                }
        }
        // intValue is reached only on the non-null branch marked above, so a null configReady is
        // never unboxed here.
        if ((dirtyFlags & 0x200L) != 0) {

                // read vm.configReady.get().intValue() != 4
                vmConfigReadyIntValueNot4 = vmConfigReadyGetValue.intValue() != 4;
        }
        // Combines both branches, with null counted as not ready. For example, null gives true, 3
        // gives true because 3 != 4, and 4 gives false.
        if ((dirtyFlags & 0x111L) != 0) {

                // read vm.configReady.get() == null ? true : vm.configReady.get().intValue() != 4
                vmConfigReadyNullOrNot4 = ((vmConfigReadyGetValueJavaLangObjectNull) ? (true) : (vmConfigReadyIntValueNot4));
        // Bit 0x1000 records the GONE outcome and 0x800 the VISIBLE one, again only in the local
        // flags.
        if((dirtyFlags & 0x111L) != 0) {
            if(vmConfigReadyNullOrNot4) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

                // the scroll view stays hidden until vm.configReady reaches 4
                vmScrollViewAndroidViewViewGONEViewVISIBLE = ((vmConfigReadyNullOrNot4) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applies the listeners read above; all nine are set together because they share one mask.
        if ((dirtyFlags & 0x110L) != 0) {

            this.buttonSubmit.setOnClickListener(vmSubmitAndroidViewViewOnClickListener);
            this.imageViewGuide.setOnClickListener(vmGuideAndroidViewViewOnClickListener);
            this.ivPhoto1.setOnClickListener(vmImage1AndroidViewViewOnClickListener);
            this.ivPhoto2.setOnClickListener(vmImage2AndroidViewViewOnClickListener);
            this.ivPhoto3.setOnClickListener(vmImage3AndroidViewViewOnClickListener);
            this.ivPhoto4.setOnClickListener(vmImage4AndroidViewViewOnClickListener);
            this.relativeLayoutGoShopping.setOnClickListener(vmShoppingAndroidViewViewOnClickListener);
            this.selectWorker.setOnClickListener(vmSelectWorkerAndroidViewViewOnClickListener);
            this.textViewTimes.setOnClickListener(vmTimeAndroidViewViewOnClickListener);

            // Passes the toolbar and vm.mActivity, which is null when there is no model, to
            // BaseViewModel.setdefaultBack.
            BaseViewModel.setdefaultBack(this.toolbar, vmMActivity);
        }
        // Each photo passes its own image string, null when unset, to the model class's static
        // setImageLocUrl; the four blocks differ only in view and mask.
        if ((dirtyFlags & 0x112L) != 0) {

            com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto1, vmImageLoc1Value);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto2, vmImageLoc2Value);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto3, vmImageLoc3Value);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto4, vmImageLoc4Value);
        }
        // Uses the value computed under the same 0x111 mask, so the visibility is always set from
        // a fresh reading of configReady.
        if ((dirtyFlags & 0x111L) != 0) {

            this.scrollView.setVisibility(vmScrollViewAndroidViewViewGONEViewVISIBLE);
        }
        // The adapter skips setChecked when the switch already shows that state, so the round trip
        // through switchCompatListener stops here instead of firing again.
        if ((dirtyFlags & 0x130L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat, vmCommonwealFlagGetValue);
        }
        // Bit 0x100 alone gates this, so the inverse listener is installed only on a full
        // invalidate, not on every model change; null is passed for the plain checked-change
        // listener.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompat, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCompatListener);
        }
        // The order time text follows bits 0x8, 0x10 or 0x100, and a null value is passed on
        // unchanged.
        if ((dirtyFlags & 0x118L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTimes, vmOrderTimeValue);
        }
    }

    /**
     * Uses the process-wide default binding component in place of a caller-supplied one.
     */
    @NonNull
    public static ActivityCreateServiceOrderV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateServiceOrderV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for the inflated view.
        return (ActivityCreateServiceOrderV2Binding)android.databinding.DataBindingUtil.<ActivityCreateServiceOrderV2Binding>inflate(inflater, com.solreren.familyservice.R.layout.activity_create_service_order_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreateServiceOrderV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateServiceOrderV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent's layout parameters apply, then checks and binds
        // the result through bind.
        return bind(inflater.inflate(com.solreren.familyservice.R.layout.activity_create_service_order_v2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCreateServiceOrderV2Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateServiceOrderV2Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, and puts the actual tag in
        // the message. A view from another layout therefore fails here instead of on a bad cast in
        // the constructor.
        if (!"layout/activity_create_service_order_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateServiceOrderV2Binding(bindingComponent, view);
    }

    /**
     * setValue stores the model and returns null for a null model, so the caller can pass the
     * result straight to setOnClickListener. This class is installed on ivPhoto2 and forwards
     * clicks to onClickImageSelect2.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener {
        private com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value;

        public OnClickListenerImpl8 setValue(com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value must be non-null by now; executeBindings calls setValue only inside its vm !=
            // null block.
            this.value.onClickImageSelect2(arg0);
        }
    }

    /**
     * Installed on ivPhoto1 and forwards to onClickImageSelect1. The number in a class name does
     * not match its photo number, so follow this mapping when changing listeners.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener {
        private com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value;

        public OnClickListenerImpl7 setValue(com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickImageSelect1(arg0);
        }
    }

    /**
     * Installed on ivPhoto4 and forwards to onClickImageSelect4.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        private com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value;

        public OnClickListenerImpl6 setValue(com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickImageSelect4(arg0);
        }
    }

    /**
     * Installed on ivPhoto3 and forwards to onClickImageSelect3.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value;

        public OnClickListenerImpl5 setValue(com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickImageSelect3(arg0);
        }
    }

    /**
     * Installed on relativeLayoutGoShopping and forwards to onClickShopping.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value;

        public OnClickListenerImpl4 setValue(com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickShopping(arg0);
        }
    }

    /**
     * Installed on textViewTimes, whose text shows vm.orderTime, and forwards to
     * onClickTimeSelect.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value;

        public OnClickListenerImpl3 setValue(com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTimeSelect(arg0);
        }
    }

    /**
     * Installed on the selectWorker button and forwards to onClickSelectWorker.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value;

        public OnClickListenerImpl2 setValue(com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSelectWorker(arg0);
        }
    }

    /**
     * Installed on buttonSubmit and forwards to onClickSubmit.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value;

        public OnClickListenerImpl1 setValue(com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSubmit(arg0);
        }
    }

    /**
     * Installed on imageViewGuide and forwards to onClickGuide; it is held in
     * mAndroidViewViewOnCl, the only holder without a number.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value;

        public OnClickListenerImpl setValue(com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGuide(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.configReady
        flag 1 (0x2L): vm.imageLoc1
        flag 2 (0x4L): vm.imageLoc2
        flag 3 (0x8L): vm.orderTime
        flag 4 (0x10L): vm
        flag 5 (0x20L): vm.commonwealFlag
        flag 6 (0x40L): vm.imageLoc3
        flag 7 (0x80L): vm.imageLoc4
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.configReady.get() != null
        flag 10 (0x400L): vm.configReady.get() == null
        flag 11 (0x800L): scroll view visible
        flag 12 (0x1000L): scroll view gone
    flag mapping end*/
}
