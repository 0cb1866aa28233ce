/*
 * Connects the business-setting registration layout to a BusinessSettingRegActivity_vm view model.
 * The constructor maps 32 views from the inflated tree, setVm stores the model and schedules a
 * rebind, and executeBindings copies the model's observable strings into text and image views and
 * attaches click handlers. One long bit mask, mDirtyFlags, is the shared state. The onChange*
 * callbacks reached through onFieldChange each set one bit per observable, setVm sets the model
 * bit, and invalidateAll sets a bit that forces every step. Six inverse listeners carry edits from
 * the text fields back into the matching model fields, so those fields work both ways, and the
 * static inflate and bind methods build an instance from a layout or from an existing view.
 */
package com.solreren.familyservice.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;

import valdatia.simpleCustomUI.ToolBarWithCenterTitle;

/**
 * Observes 13 local slots, numbered 0 to 12. Slot 6 is the view model itself, and every other slot
 * is one of its ObservableField<String> members, each tied to one dirty bit in mDirtyFlags.
 */
public class ActivityBusinessSettingRegBinding extends ViewDataBinding {
    /**
     * The layout has no included sub-layouts, so null is passed to mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds only views that have ids but no binding expression; the bound views are located
     * through their layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a layout id to its slot (19 to 31) in the array mapBindings returns; the
        // bound views take slots 0 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_add, 19);
        sViewsWithIds.put(R.id.onclickAddress, 20);
        sViewsWithIds.put(R.id.textView_address, 21);
        sViewsWithIds.put(R.id.relativeLayout_setting_isBusy, 22);
        sViewsWithIds.put(R.id.switchHaveCar, 23);
        sViewsWithIds.put(R.id.relativeLayout_setting_car, 24);
        sViewsWithIds.put(R.id.switchCompat, 25);
        sViewsWithIds.put(R.id.youhuixiangqing, 26);
        sViewsWithIds.put(R.id.tiaoKuan, 27);
        sViewsWithIds.put(R.id.ll_tuiGuang, 28);
        sViewsWithIds.put(R.id.tuiguang, 29);
        sViewsWithIds.put(R.id.ll_weiXiu, 30);
        sViewsWithIds.put(R.id.weixiu, 31);
    }

    /**
     * Root of the layout, slot 0 of the mapped array.
     */
    public final RelativeLayout activityBussinessSettingReg;
    public final ImageView ivPhoto1;
    public final ImageView ivPhoto2;
    public final ImageView ivPhoto3;
    public final ImageView ivPhoto4;
    public final LinearLayout llTuiGuang;
    public final LinearLayout llWeiXiu;
    /**
     * Two-way path for the bank card field. It runs when the text watcher attached in
     * executeBindings reports a change, reads the current text and writes it into
     * vm.bankCardNumber. That set makes the field notify this binding, which sets bit 0x2 and
     * schedules a rebind that writes the same text back through TextViewBindingAdapter.setText.
     */
    private android.databinding.InverseBindingListener mBankCardNumberandroidTextAttr = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bankCardNumber
            //         is vm.bankCardNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mBankCardNumberView);
            // vm
            com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.bankCardNumber != null
            boolean vmBankCardNumberJavaLangObjectNull = false;



            // With no model set, or with a null field on the model, the edit is not stored
            // anywhere but the view itself.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBankCardNumberJavaLangObjectNull = (vm.bankCardNumber) != (null);
                if (vmBankCardNumberJavaLangObjectNull) {




                    vm.bankCardNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the sign EditText: the edit goes into vm.sign, and the field's
     * notification comes back as dirty bit 0x20.
     */
    private android.databinding.InverseBindingListener mSigntextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.sign
            //         is vm.sign.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mSignView);
            // vm
            com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm vm = mVm;
            // vm.sign != null
            boolean vmSignJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSignJavaLangObjectNull = (vm.sign) != (null);
                if (vmSignJavaLangObjectNull) {




                    vm.sign.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the business name field, feeding vm.businessName and dirty bit 0x400.
     */
    private android.databinding.InverseBindingListener mbusinessNameandroidTextAttr = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.businessName
            //         is vm.businessName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mBusinessNameView);
            // vm
            com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm vm = mVm;
            // vm.businessName != null
            boolean vmBusinessNameJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBusinessNameJavaLangObjectNull = (vm.businessName) != (null);
                if (vmBusinessNameJavaLangObjectNull) {




                    vm.businessName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the appointment phone field, feeding vm.appointmentPhone and dirty bit
     * 0x10.
     */
    private android.databinding.InverseBindingListener mappointmentPhoneandroidTextAttr = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.appointmentPhone
            //         is vm.appointmentPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mAppointmentPhoneView);
            // vm.appointmentPhone != null
            boolean vmAppointmentPhoneJavaLangObjectNull = false;
            // vm
            com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAppointmentPhoneJavaLangObjectNull = (vm.appointmentPhone) != (null);
                if (vmAppointmentPhoneJavaLangObjectNull) {




                    vm.appointmentPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the bank name field, feeding vm.bankName and dirty bit 0x200.
     */
    private android.databinding.InverseBindingListener mbankNameandroidTextAttr = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bankName
            //         is vm.bankName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mBankNameView);
            // vm
            com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.bankName != null
            boolean vmBankNameJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBankNameJavaLangObjectNull = (vm.bankName) != (null);
                if (vmBankNameJavaLangObjectNull) {




                    vm.bankName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the bank open name field, feeding vm.bankOpenName and dirty bit
     * 0x1000.
     */
    private android.databinding.InverseBindingListener mbankOpenNameandroidTextAttr = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bankOpenName
            //         is vm.bankOpenName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mBankOpenNameView);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm vm = mVm;
            // vm.bankOpenName != null
            boolean vmBankOpenNameJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBankOpenNameJavaLangObjectNull = (vm.bankOpenName) != (null);
                if (vmBankOpenNameJavaLangObjectNull) {




                    vm.bankOpenName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Click-listener wrappers are created lazily, the first time executeBindings runs with a
     * model, and reused afterwards. Each one holds the current model and forwards onClick to one
     * of the model's methods.
     */
    private com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl1 mOnClickSubmitListener;
    private com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl3 mOnClickTypeListener;
    private com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl7 mOnClickImageSelect1Listener;
    private com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl8 mOnClickImageSelect2Listener;
    private com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl5 mOnClickImageSelect3Listener;
    private com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl6 mOnClickImageSelect4Listener;
    /**
     * Current view model. It is null until setVm is called, and every model read in
     * executeBindings and in the inverse listeners checks it first.
     */
    private com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm mVm;
    /**
     * One bit per source: 0x1 type, 0x2 bankCardNumber, 0x4 imageLoc1, 0x8 imageLoc2, 0x10
     * appointmentPhone, 0x20 sign, 0x40 the model, 0x80 imageLoc3, 0x100 imageLoc4, 0x200
     * bankName, 0x400 businessName, 0x800 typeInfo, 0x1000 bankOpenName, 0x2000 full rebind. It
     * starts with all bits set, becomes 0x2000 when the constructor calls invalidateAll, and is
     * read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl2 mOnClickTuiGuangListener;
    private com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl mOnClickTypeInfoListener;
    private com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl4 mOnClickWeiXiuListener;
    /**
     * Views that have bindings but are exposed only through these private fields; the inverse
     * listeners read their text from them.
     */
    private final TextInputEditText mBankCardNumberView;
    private final android.widget.EditText mSignView;
    private final net.qiujuer.genius.ui.widget.Button mSubmitButton;
    private final TextInputEditText mBusinessNameView;
    private final TextInputEditText mAppointmentPhoneView;
    private final TextInputEditText mBankNameView;
    private final TextInputEditText mBankOpenNameView;
    /**
     * Views that have ids but no binding expression. This class only exposes them and sets nothing
     * on them.
     */
    public final RelativeLayout onclickAddress;
    public final RelativeLayout relativeLayoutSettingCar;
    public final RelativeLayout relativeLayoutSettingIsBusy;
    public final RelativeLayout relativeLayoutType;
    public final RelativeLayout relativeLayoutTypeInfo;
    public final SwitchCompat switchCompat;
    public final SwitchCompat switchHaveCar;
    public final TextView textViewAdd;
    public final TextView textViewAddress;
    public final net.qiujuer.genius.ui.widget.TextView textViewTuiguang;
    public final TextView textViewType;
    public final TextView textViewTypeInfo;
    public final net.qiujuer.genius.ui.widget.TextView textViewWeixui;
    public final LinearLayout tiaoKuan;
    public final ToolBarWithCenterTitle toolbar;
    public final AppCompatCheckBox tuiguang;
    public final AppCompatCheckBox weixiu;
    public final EditText youhuixiangqing;

    /**
     * Expects a view tree whose root carries the tag that bind checks. It fills every view field
     * and schedules the first full bind.
     */
    public ActivityBusinessSettingRegBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the number of observable slots, matching cases 0 to 12 in onFieldChange.
        super(bindingComponent, root, 13);
        // 32 slots in all: 0 to 18 for bound views and 19 to 31 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.activityBussinessSettingReg = ((RelativeLayout) bindings[0]);
        // Only bound views have their tag cleared after mapping; the id-only views, such as
        // llTuiGuang below, are left as they are.
        this.activityBussinessSettingReg.setTag(null);
        this.ivPhoto1 = ((ImageView) bindings[2]);
        this.ivPhoto1.setTag(null);
        this.ivPhoto2 = ((ImageView) bindings[3]);
        this.ivPhoto2.setTag(null);
        this.ivPhoto3 = ((ImageView) bindings[4]);
        this.ivPhoto3.setTag(null);
        this.ivPhoto4 = ((ImageView) bindings[5]);
        this.ivPhoto4.setTag(null);
        // Found through sViewsWithIds at slot 28, so no tag is cleared.
        this.llTuiGuang = ((LinearLayout) bindings[28]);
        this.llWeiXiu = ((LinearLayout) bindings[30]);
        this.mBankCardNumberView = ((TextInputEditText) bindings[10]);
        this.mBankCardNumberView.setTag(null);
        this.mSignView = ((android.widget.EditText) bindings[15]);
        this.mSignView.setTag(null);
        // Submit button, slot 18, the highest bound slot.
        this.mSubmitButton = ((net.qiujuer.genius.ui.widget.Button) bindings[18]);
        this.mSubmitButton.setTag(null);
        this.mBusinessNameView = ((TextInputEditText) bindings[6]);
        this.mBusinessNameView.setTag(null);
        this.mAppointmentPhoneView = ((TextInputEditText) bindings[7]);
        this.mAppointmentPhoneView.setTag(null);
        this.mBankNameView = ((TextInputEditText) bindings[8]);
        this.mBankNameView.setTag(null);
        this.mBankOpenNameView = ((TextInputEditText) bindings[9]);
        this.mBankOpenNameView.setTag(null);
        this.onclickAddress = ((RelativeLayout) bindings[20]);
        this.relativeLayoutSettingCar = ((RelativeLayout) bindings[24]);
        this.relativeLayoutSettingIsBusy = ((RelativeLayout) bindings[22]);
        this.relativeLayoutType = ((RelativeLayout) bindings[11]);
        this.relativeLayoutType.setTag(null);
        this.relativeLayoutTypeInfo = ((RelativeLayout) bindings[13]);
        this.relativeLayoutTypeInfo.setTag(null);
        this.switchCompat = ((SwitchCompat) bindings[25]);
        this.switchHaveCar = ((SwitchCompat) bindings[23]);
        this.textViewAdd = ((TextView) bindings[19]);
        this.textViewAddress = ((TextView) bindings[21]);
        this.textViewTuiguang = ((net.qiujuer.genius.ui.widget.TextView) bindings[16]);
        this.textViewTuiguang.setTag(null);
        this.textViewType = ((TextView) bindings[12]);
        this.textViewType.setTag(null);
        this.textViewTypeInfo = ((TextView) bindings[14]);
        this.textViewTypeInfo.setTag(null);
        this.textViewWeixui = ((net.qiujuer.genius.ui.widget.TextView) bindings[17]);
        this.textViewWeixui.setTag(null);
        this.tiaoKuan = ((LinearLayout) bindings[27]);
        this.toolbar = ((ToolBarWithCenterTitle) bindings[1]);
        this.toolbar.setTag(null);
        this.tuiguang = ((AppCompatCheckBox) bindings[29]);
        this.weixiu = ((AppCompatCheckBox) bindings[31]);
        this.youhuixiangqing = ((EditText) bindings[26]);
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Sets only bit 0x2000 and requests a rebind. The first executeBindings therefore attaches
        // the text watchers and runs every block, even before any model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them in. 0x2000 alone is enough because every
            // block mask in executeBindings includes it.
            mDirtyFlags = 0x2000L;
        }
        // Schedules the pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the 0x2000 bit from invalidateAll
            // before the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.vm is accepted; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm:
                setVm((com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVm(com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm Vm) {
        // Points observable slot 6 at the new model, so whole-model notifications on it reach
        // onChangeVm.
        updateRegistration(6, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Every field mask in executeBindings includes bit 0x40, so a new model re-reads all
            // fields and redoes the click wiring. The text-watcher block, which tests only 0x2000,
            // does not run again.
            mDirtyFlags |= 0x40L;
        }
        // Tells anything observing this binding that its vm variable changed.
        notifyPropertyChanged(BR.vm);
        // Schedules executeBindings instead of running it here, so several changes made before it
        // runs are handled in one pass.
        super.requestRebind();
    }
    public com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and each case casts the
        // object back to the type registered in that slot. For example, slot 9 is vm.bankName and
        // leads to bit 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeTypeVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBankCardNumb((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeImageLoc1Vm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeImageLoc2Vm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAppointmentP((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSignVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVm((com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm) object, fieldId);
            case 7 :
                return onChangeImageLoc3Vm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeImageLoc4Vm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeBankNameVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeBusinessName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeTypeInfoVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeBankOpenName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 12 is reported as not handled.
        return false;
    }
    /**
     * Every onChange* method below follows the same rule. Only a BR._all notification, which an
     * ObservableField sends when set, marks its bit and returns true; any other property id is
     * ignored.
     */
    private boolean onChangeTypeVm(android.databinding.ObservableField<java.lang.String> VmType, int fieldId) {
        switch (fieldId) {
            // Marks bit 0x1, which brings vm.type into the read phase and textViewType into the
            // write phase.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x2, which re-reads vm.bankCardNumber and rewrites mBankCardNumberView.
     */
    private boolean onChangeBankCardNumb(android.databinding.ObservableField<java.lang.String> VmBankCardNumb, int fieldId) {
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
    /**
     * Marks bit 0x4, which re-reads vm.imageLoc1 and refreshes ivPhoto1.
     */
    private boolean onChangeImageLoc1Vm(android.databinding.ObservableField<java.lang.String> VmImageLoc1, int fieldId) {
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
    private boolean onChangeImageLoc2Vm(android.databinding.ObservableField<java.lang.String> VmImageLoc2, int fieldId) {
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
    private boolean onChangeAppointmentP(android.databinding.ObservableField<java.lang.String> VmAppointmentP, int fieldId) {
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
    private boolean onChangeSignVm(android.databinding.ObservableField<java.lang.String> VmSign, int fieldId) {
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
    /**
     * For the model itself, a change to a single named property does not mark it dirty. Only a
     * notifyChange on the whole model (BR._all) sets 0x40 and causes a full re-read.
     */
    private boolean onChangeVm(com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm VmVm, int fieldId) {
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
    private boolean onChangeImageLoc3Vm(android.databinding.ObservableField<java.lang.String> VmImageLoc3, int fieldId) {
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
    private boolean onChangeImageLoc4Vm(android.databinding.ObservableField<java.lang.String> VmImageLoc4, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBankNameVm(android.databinding.ObservableField<java.lang.String> VmBankName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBusinessName(android.databinding.ObservableField<java.lang.String> VmBusinessName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTypeInfoVm(android.databinding.ObservableField<java.lang.String> VmTypeInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBankOpenName(android.databinding.ObservableField<java.lang.String> VmBankOpenName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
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
            // Flags are copied and cleared under the lock. A change that lands while this pass
            // runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTypeInfoGet = null;
        com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm vm = mVm;
        java.lang.String vmTypeGet = null;
        android.databinding.ObservableField<java.lang.String> vmBankCardNumber = null;
        java.lang.String vmImageLoc1Get = null;
        java.lang.String vmImageLoc3Get = null;
        com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl androidViewViewOnClickListenerOnClickTypeInfoAndroidViewViewOnClickListener = null;
        java.lang.String vmBankCardNumberGet = null;
        android.databinding.ObservableField<java.lang.String> vmAppointmentPhone = null;
        com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl1 androidViewViewOnClickListenerOnClickSubmitAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> vmType = null;
        java.lang.String vmSignGet = null;
        java.lang.String vmBankNameGet = null;
        android.databinding.ObservableField<java.lang.String> vmImageLoc1 = null;
        android.databinding.ObservableField<java.lang.String> vmImageLoc3 = null;
        com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl2 androidViewViewOnClickListenerOnClickTuiGuangAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> vmTypeInfo = null;
        com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl3 androidViewViewOnClickListenerOnClickTypeAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> vmBankName = null;
        com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl5 androidViewViewOnClickListenerOnClickImageSelect3AndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> vmImageLoc4 = null;
        java.lang.String vmImageLoc4Get = null;
        java.lang.String vmBusinessNameGet = null;
        java.lang.String vmBankOpenNameGet = null;
        java.lang.String vmImageLoc2Get = null;
        com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl7 androidViewViewOnClickListenerOnClickImageSelect1AndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> vmBankOpenName = null;
        android.databinding.ObservableField<java.lang.String> vmSign = null;
        com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl8 androidViewViewOnClickListenerOnClickImageSelect2AndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> vmBusinessName = null;
        BaseActivity baseActivity = null;
        com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl6 androidViewViewOnClickListenerOnClickImageSelect4AndroidViewViewOnClickListener = null;
        java.lang.String appointmentPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> vmImageLoc2 = null;
        com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding.OnClickListenerImpl4 androidViewViewOnClickListenerOnClickWeiXiuAndroidViewViewOnClickListener = null;

        // 0x3fff covers all 14 bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // The mask is the field's own bit 0x1 plus the model bit 0x40 and the full-rebind bit
            // 0x2000. Each block below uses the same pattern with its own bit, for example 0x2042
            // for bankCardNumber or 0x3040 (0x2000 + 0x1000 + 0x40) for bankOpenName.
            if ((dirtyFlags & 0x2041L) != 0) {

                    if (vm != null) {
                        // read vm.type
                        vmType = vm.type;
                    }
                    // Runs even when vm is null, which clears slot 0. Otherwise it points slot 0
                    // at whatever field object the model holds now, so a replaced field object is
                    // observed from then on.
                    updateRegistration(0, vmType);


                    // A null field leaves vmTypeGet null, and that null is what the later setText
                    // receives.
                    if (vmType != null) {
                        // read vm.type.get()
                        vmTypeGet = vmType.get();
                    }
            }
            if ((dirtyFlags & 0x2042L) != 0) {

                    if (vm != null) {
                        // read vm.bankCardNumber
                        vmBankCardNumber = vm.bankCardNumber;
                    }
                    // Registers slot 1 so that edits coming back through
                    // mBankCardNumberandroidTextAttr reach onChangeBankCardNumb.
                    updateRegistration(1, vmBankCardNumber);


                    if (vmBankCardNumber != null) {
                        // read vm.bankCardNumber.get()
                        vmBankCardNumberGet = vmBankCardNumber.get();
                    }
            }
            if ((dirtyFlags & 0x2044L) != 0) {

                    if (vm != null) {
                        // read vm.imageLoc1
                        vmImageLoc1 = vm.imageLoc1;
                    }
                    // The string read here is handed to setImageLocUrl for ivPhoto1 further down.
                    updateRegistration(2, vmImageLoc1);


                    if (vmImageLoc1 != null) {
                        // read vm.imageLoc1.get()
                        vmImageLoc1Get = vmImageLoc1.get();
                    }
            }
            if ((dirtyFlags & 0x2048L) != 0) {

                    if (vm != null) {
                        // read vm.imageLoc2
                        vmImageLoc2 = vm.imageLoc2;
                    }
                    updateRegistration(3, vmImageLoc2);


                    if (vmImageLoc2 != null) {
                        // read vm.imageLoc2.get()
                        vmImageLoc2Get = vmImageLoc2.get();
                    }
            }
            if ((dirtyFlags & 0x2050L) != 0) {

                    if (vm != null) {
                        // read vm.appointmentPhone
                        vmAppointmentPhone = vm.appointmentPhone;
                    }
                    // Slot 4 is the appointment phone field, whose change sets bit 0x10.
                    updateRegistration(4, vmAppointmentPhone);


                    if (vmAppointmentPhone != null) {
                        // read vm.appointmentPhone.get()
                        appointmentPhoneGet = vmAppointmentPhone.get();
                    }
            }
            if ((dirtyFlags & 0x2060L) != 0) {

                    if (vm != null) {
                        // read vm.sign
                        vmSign = vm.sign;
                    }
                    updateRegistration(5, vmSign);


                    if (vmSign != null) {
                        // read vm.sign.get()
                        vmSignGet = vmSign.get();
                    }
            }
            // 0x20c0 is 0x2000 + 0x80 for imageLoc3 + 0x40 for the model.
            if ((dirtyFlags & 0x20c0L) != 0) {

                    if (vm != null) {
                        // read vm.imageLoc3
                        vmImageLoc3 = vm.imageLoc3;
                    }
                    updateRegistration(7, vmImageLoc3);


                    if (vmImageLoc3 != null) {
                        // read vm.imageLoc3.get()
                        vmImageLoc3Get = vmImageLoc3.get();
                    }
            }
            // 0x2140 is 0x2000 + 0x100 for imageLoc4 + 0x40 for the model.
            if ((dirtyFlags & 0x2140L) != 0) {

                    if (vm != null) {
                        // read vm.imageLoc4
                        vmImageLoc4 = vm.imageLoc4;
                    }
                    updateRegistration(8, vmImageLoc4);


                    if (vmImageLoc4 != null) {
                        // read vm.imageLoc4.get()
                        vmImageLoc4Get = vmImageLoc4.get();
                    }
            }
            if ((dirtyFlags & 0x2240L) != 0) {

                    if (vm != null) {
                        // read vm.bankName
                        vmBankName = vm.bankName;
                    }
                    updateRegistration(9, vmBankName);


                    if (vmBankName != null) {
                        // read vm.bankName.get()
                        vmBankNameGet = vmBankName.get();
                    }
            }
            if ((dirtyFlags & 0x2440L) != 0) {

                    if (vm != null) {
                        // read vm.businessName
                        vmBusinessName = vm.businessName;
                    }
                    updateRegistration(10, vmBusinessName);


                    if (vmBusinessName != null) {
                        // read vm.businessName.get()
                        vmBusinessNameGet = vmBusinessName.get();
                    }
            }
            if ((dirtyFlags & 0x2840L) != 0) {

                    if (vm != null) {
                        // read vm.typeInfo
                        vmTypeInfo = vm.typeInfo;
                    }
                    // Slot 11 is typeInfo, a one-way value with no inverse listener.
                    updateRegistration(11, vmTypeInfo);


                    if (vmTypeInfo != null) {
                        // read vm.typeInfo.get()
                        vmTypeInfoGet = vmTypeInfo.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (vm != null) {
                        // read vm.bankOpenName
                        vmBankOpenName = vm.bankOpenName;
                    }
                    // Slot 12 is bankOpenName, the highest slot, matching the 13 passed to the
                    // constructor.
                    updateRegistration(12, vmBankOpenName);


                    if (vmBankOpenName != null) {
                        // read vm.bankOpenName.get()
                        vmBankOpenNameGet = vmBankOpenName.get();
                    }
            }
        }
        // Click listeners and the activity for the toolbar are read only on a model change or a
        // full rebind, never when a single field changes. With vm null, all of them stay null.
        if ((dirtyFlags & 0x2040L) != 0) {

                // Each listener object is created once and then given the current model by
                // setValue.
                if (vm != null) {
                    // read vm::onClickTypeInfo
                    androidViewViewOnClickListenerOnClickTypeInfoAndroidViewViewOnClickListener = (((mOnClickTypeInfoListener == null) ? (mOnClickTypeInfoListener = new OnClickListenerImpl()) : mOnClickTypeInfoListener).setValue(vm));
                    // read vm.mActivity
                    baseActivity = vm.mActivity;
                    // read vm::onClickSubmit
                    androidViewViewOnClickListenerOnClickSubmitAndroidViewViewOnClickListener = (((mOnClickSubmitListener == null) ? (mOnClickSubmitListener = new OnClickListenerImpl1()) : mOnClickSubmitListener).setValue(vm));
                    // read vm::watchTuiGuang
                    androidViewViewOnClickListenerOnClickTuiGuangAndroidViewViewOnClickListener = (((mOnClickTuiGuangListener == null) ? (mOnClickTuiGuangListener = new OnClickListenerImpl2()) : mOnClickTuiGuangListener).setValue(vm));
                    // read vm::onClickType
                    androidViewViewOnClickListenerOnClickTypeAndroidViewViewOnClickListener = (((mOnClickTypeListener == null) ? (mOnClickTypeListener = new OnClickListenerImpl3()) : mOnClickTypeListener).setValue(vm));
                    // read vm::watchWeiXiu
                    androidViewViewOnClickListenerOnClickWeiXiuAndroidViewViewOnClickListener = (((mOnClickWeiXiuListener == null) ? (mOnClickWeiXiuListener = new OnClickListenerImpl4()) : mOnClickWeiXiuListener).setValue(vm));
                    // read vm::onClickImageSelect3
                    androidViewViewOnClickListenerOnClickImageSelect3AndroidViewViewOnClickListener = (((mOnClickImageSelect3Listener == null) ? (mOnClickImageSelect3Listener = new OnClickListenerImpl5()) : mOnClickImageSelect3Listener).setValue(vm));
                    // read vm::onClickImageSelect4
                    androidViewViewOnClickListenerOnClickImageSelect4AndroidViewViewOnClickListener = (((mOnClickImageSelect4Listener == null) ? (mOnClickImageSelect4Listener = new OnClickListenerImpl6()) : mOnClickImageSelect4Listener).setValue(vm));
                    // read vm::onClickImageSelect1
                    androidViewViewOnClickListenerOnClickImageSelect1AndroidViewViewOnClickListener = (((mOnClickImageSelect1Listener == null) ? (mOnClickImageSelect1Listener = new OnClickListenerImpl7()) : mOnClickImageSelect1Listener).setValue(vm));
                    // read vm::onClickImageSelect2
                    androidViewViewOnClickListenerOnClickImageSelect2AndroidViewViewOnClickListener = (((mOnClickImageSelect2Listener == null) ? (mOnClickImageSelect2Listener = new OnClickListenerImpl8()) : mOnClickImageSelect2Listener).setValue(vm));
                }
        }
        // Writes come after the read phase, so each view gets the value read in this same pass.
        if ((dirtyFlags & 0x2042L) != 0) {

            TextViewBindingAdapter.setText(this.mBankCardNumberView, vmBankCardNumberGet);
        }
        // Watchers are attached only on a full rebind, never from setVm alone. Each inverse
        // listener reads mVm at the time of the edit, so the watchers keep feeding whichever model
        // is current.
        if ((dirtyFlags & 0x2000L) != 0) {

            // The three plain callbacks are null; only the inverse listener is used, so each edit
            // just writes back into the model.
            TextViewBindingAdapter.setTextWatcher(this.mBankCardNumberView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mBankCardNumberandroidTextAttr);
            TextViewBindingAdapter.setTextWatcher(this.mSignView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mSigntextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mBusinessNameView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mbusinessNameandroidTextAttr);
            TextViewBindingAdapter.setTextWatcher(this.mAppointmentPhoneView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mappointmentPhoneandroidTextAttr);
            TextViewBindingAdapter.setTextWatcher(this.mBankNameView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mbankNameandroidTextAttr);
            TextViewBindingAdapter.setTextWatcher(this.mBankOpenNameView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mbankOpenNameandroidTextAttr);
        }
        // With vm null the listener locals are null, so click handling is cleared on these views.
        if ((dirtyFlags & 0x2040L) != 0) {

            this.ivPhoto1.setOnClickListener(androidViewViewOnClickListenerOnClickImageSelect1AndroidViewViewOnClickListener);
            this.ivPhoto2.setOnClickListener(androidViewViewOnClickListenerOnClickImageSelect2AndroidViewViewOnClickListener);
            this.ivPhoto3.setOnClickListener(androidViewViewOnClickListenerOnClickImageSelect3AndroidViewViewOnClickListener);
            this.ivPhoto4.setOnClickListener(androidViewViewOnClickListenerOnClickImageSelect4AndroidViewViewOnClickListener);
            this.mSubmitButton.setOnClickListener(androidViewViewOnClickListenerOnClickSubmitAndroidViewViewOnClickListener);
            this.relativeLayoutType.setOnClickListener(androidViewViewOnClickListenerOnClickTypeAndroidViewViewOnClickListener);
            this.relativeLayoutTypeInfo.setOnClickListener(androidViewViewOnClickListenerOnClickTypeInfoAndroidViewViewOnClickListener);
            this.textViewTuiguang.setOnClickListener(androidViewViewOnClickListenerOnClickTuiGuangAndroidViewViewOnClickListener);
            this.textViewWeixui.setOnClickListener(androidViewViewOnClickListenerOnClickWeiXiuAndroidViewViewOnClickListener);

            // Passes the toolbar and the model's mActivity to a static helper on BaseViewModel;
            // baseActivity is null when no model is set.
            BaseViewModel.setdefaultBack(this.toolbar, baseActivity);
        }
        if ((dirtyFlags & 0x2060L) != 0) {

            // Writes the sign text on bit 0x20, on a model change or on a full rebind.
            TextViewBindingAdapter.setText(this.mSignView, vmSignGet);
        }
        if ((dirtyFlags & 0x2440L) != 0) {

            TextViewBindingAdapter.setText(this.mBusinessNameView, vmBusinessNameGet);
        }
        if ((dirtyFlags & 0x2050L) != 0) {

            TextViewBindingAdapter.setText(this.mAppointmentPhoneView, appointmentPhoneGet);
        }
        if ((dirtyFlags & 0x2240L) != 0) {

            TextViewBindingAdapter.setText(this.mBankNameView, vmBankNameGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            TextViewBindingAdapter.setText(this.mBankOpenNameView, vmBankOpenNameGet);
        }
        // type and typeInfo are shown in plain TextViews and have no inverse listener, so they
        // flow only from model to view.
        if ((dirtyFlags & 0x2041L) != 0) {

            TextViewBindingAdapter.setText(this.textViewType, vmTypeGet);
        }
        if ((dirtyFlags & 0x2840L) != 0) {

            TextViewBindingAdapter.setText(this.textViewTypeInfo, vmTypeInfoGet);
        }
        if ((dirtyFlags & 0x2044L) != 0) {

            // Each photo slot calls a static helper on CreateServiceOrderActivityV2_vm with the
            // image view and the string read for it, which may be null.
            com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto1, vmImageLoc1Get);
        }
        if ((dirtyFlags & 0x2048L) != 0) {

            com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto2, vmImageLoc2Get);
        }
        if ((dirtyFlags & 0x20c0L) != 0) {

            com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto3, vmImageLoc3Get);
        }
        if ((dirtyFlags & 0x2140L) != 0) {

            com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto4, vmImageLoc4Get);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model this listener forwards to, replaced by setValue on every model or full rebind.
         */
        private com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value;
        public OnClickListenerImpl setValue(com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value) {
            this.value = value;
            // Returning null for a null model makes executeBindings pass null to
            // setOnClickListener, so a listener holding a null model is not attached to a view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Receives clicks from relativeLayoutTypeInfo and passes the clicked view on.
            this.value.onClickTypeInfo(arg0); 
        }
    }
    /**
     * Wired to the submit button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value;
        public OnClickListenerImpl1 setValue(com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSubmit(arg0); 
        }
    }
    /**
     * Wired to textViewTuiguang and forwards to watchTuiGuang.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value;
        public OnClickListenerImpl2 setValue(com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.watchTuiGuang(arg0); 
        }
    }
    /**
     * Wired to relativeLayoutType.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value;
        public OnClickListenerImpl3 setValue(com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickType(arg0); 
        }
    }
    /**
     * Wired to textViewWeixui and forwards to watchWeiXiu.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value;
        public OnClickListenerImpl4 setValue(com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.watchWeiXiu(arg0); 
        }
    }
    /**
     * Class numbers do not follow the photo order: this one serves ivPhoto3, OnClickListenerImpl6
     * serves ivPhoto4, OnClickListenerImpl7 serves ivPhoto1 and OnClickListenerImpl8 serves
     * ivPhoto2.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value;
        public OnClickListenerImpl5 setValue(com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickImageSelect3(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value;
        public OnClickListenerImpl6 setValue(com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickImageSelect4(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value;
        public OnClickListenerImpl7 setValue(com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickImageSelect1(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value;
        public OnClickListenerImpl8 setValue(com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickImageSelect2(arg0); 
        }
    }
    /**
     * Uses the default DataBindingComponent.
     */
    public static ActivityBusinessSettingRegBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBusinessSettingRegBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching the result to
        // root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityBusinessSettingRegBinding>inflate(inflater, com.solreren.familyservice.R.layout.activity_business_setting_reg, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default component and inflates without a parent.
     */
    public static ActivityBusinessSettingRegBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBusinessSettingRegBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then binds the new tree
        // through the tag check below.
        return bind(inflater.inflate(com.solreren.familyservice.R.layout.activity_business_setting_reg, null, false), bindingComponent);
    }
    public static ActivityBusinessSettingRegBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBusinessSettingRegBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must equal the layout's tag string. A view from another layout, or one
        // whose tag was changed, fails here with a RuntimeException naming the tag found.
        if (!"layout/activity_business_setting_reg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call constructs a new binding over the given view, which runs invalidateAll and so
        // schedules a full first pass.
        return new ActivityBusinessSettingRegBinding(bindingComponent, view);
    }
}
