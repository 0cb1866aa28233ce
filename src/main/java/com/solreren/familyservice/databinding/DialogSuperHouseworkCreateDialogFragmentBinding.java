/*
 * Binds the housework booking dialog layout to a SuperHouseworkCreateDialogFragment_VM instance.
 * It copies that object's observable strings into three radio buttons, a time label and three edit
 * fields, and routes six view clicks back to the object's handler methods. Updates run through a
 * bit mask: setVm, or a change in an observed field, sets a bit and requests a rebind.
 * executeBindings later takes and clears the mask and refreshes only the views whose bits are set.
 * Typing in the memo, name and phone fields flows the other way, through inverse listeners that
 * write the text back into the matching fields.
 */
package com.solreren.familyservice.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;

/**
 * 家政超市预约创建
 */
public class DialogSuperHouseworkCreateDialogFragmentBinding extends android.databinding.ViewDataBinding  {

    /**
     * Always null, so mapBindings is told that this layout has no included sub-layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of four views that carry no binding expression to their slots 10 to 13 in the
     * array that mapBindings fills. These views are located by id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 10);
        sViewsWithIds.put(R.id.cleaningLayout, 11);
        sViewsWithIds.put(R.id.radiogroup, 12);
        sViewsWithIds.put(R.id.textView_address, 13);
    }
    // views
    @NonNull
    public final android.support.design.widget.TextInputLayout cleaningLayout;
    @NonNull
    public final android.widget.TextView dialogTitle;
    /**
     * Two-way bound: shows memo and, through editTextMemoandroidT, writes typed text back into
     * memo.
     */
    @NonNull
    public final android.widget.EditText editTextMemo;
    /**
     * Root view in slot 0. It has no bound values; only its binding tag is cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows clean_one and, on click, calls onclick_0 through OnClickListenerImpl5. The bound index
     * and the handler suffix differ by one.
     */
    @NonNull
    private final android.widget.RadioButton mboundView1;
    /**
     * Shows clean_two and, on click, calls onclick_1 through OnClickListenerImpl3.
     */
    @NonNull
    private final android.widget.RadioButton mboundView2;
    /**
     * Shows clean_three and, on click, calls onclick_2 through OnClickListenerImpl4.
     */
    @NonNull
    private final android.widget.RadioButton mboundView3;
    /**
     * Shows orderTime and, on click, calls onClickTimeSelect through OnClickListenerImpl2.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Has no bound value or listener here; it is only exposed to callers.
     */
    @NonNull
    public final android.widget.RadioGroup radiogroup;
    /**
     * Has no bound value here; it is only exposed so callers can set it directly.
     */
    @NonNull
    public final android.widget.TextView textViewAddress;
    /**
     * Click forwards to onCLickCancel through OnClickListenerImpl.
     */
    @NonNull
    public final android.widget.TextView textViewCancel;
    /**
     * Two-way bound to contactName through textViewNameandroidT.
     */
    @NonNull
    public final android.support.design.widget.TextInputEditText textViewName;
    /**
     * Click forwards to onCLickOK through OnClickListenerImpl1.
     */
    @NonNull
    public final android.widget.TextView textViewOk;
    /**
     * Two-way bound to contactPhone through textViewPhoneandroid.
     */
    @NonNull
    public final android.support.design.widget.TextInputEditText textViewPhone;
    // variables
    @Nullable
    private com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM mVm;
    // listeners
    private com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * The six listener fields start null, and each is created on the first bind that sees a
     * non-null object. After that the same instance is reused, and setValue only repoints it at
     * the current object. Mapping: no suffix is cancel, 1 is OK, 2 is time select, 3 is onclick_1,
     * 4 is onclick_2, 5 is onclick_0.
     */
    private com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl3 mAndroidViewViewOnCl3;
    private com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl4 mAndroidViewViewOnCl4;
    private com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl5 mAndroidViewViewOnCl5;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editTextMemoandroidT = new android.databinding.InverseBindingListener() {
        // Runs after each text change in editTextMemo, through the watcher installed in
        // executeBindings. It copies the current text into memo and does nothing when no object is
        // bound or memo is null. Because memo is observed in slot 0, the set can reach
        // onChangeMemoVm, which marks bit 0x1 so a later rebind writes the value back into the
        // field.
        @Override
        public void onChange() {
            // Inverse of vm.memo.get()
            //         is vm.memo.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextMemo);
            // localize variables for thread safety
            // vm.memo != null
            boolean vmMemoJavaLangObjectNull = false;
            // vm.memo
            android.databinding.ObservableField<java.lang.String> vmMemo = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMemo = vm.memo;

                vmMemoJavaLangObjectNull = (vmMemo) != (null);
                if (vmMemoJavaLangObjectNull) {




                    vmMemo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener textViewNameandroidT = new android.databinding.InverseBindingListener() {
        // Same flow as the memo listener, for textViewName and contactName. A change observed
        // through slot 3 marks bit 0x8.
        @Override
        public void onChange() {
            // Inverse of vm.contactName.get()
            //         is vm.contactName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textViewName);
            // localize variables for thread safety
            // vm
            com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.contactName != null
            boolean vmContactNameJavaLangObjectNull = false;
            // vm.contactName
            android.databinding.ObservableField<java.lang.String> vmContactName = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContactName = vm.contactName;

                vmContactNameJavaLangObjectNull = (vmContactName) != (null);
                if (vmContactNameJavaLangObjectNull) {




                    vmContactName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener textViewPhoneandroid = new android.databinding.InverseBindingListener() {
        // Same flow as the memo listener, for textViewPhone and contactPhone. A change observed
        // through slot 5 marks bit 0x20.
        @Override
        public void onChange() {
            // Inverse of vm.contactPhone.get()
            //         is vm.contactPhone.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textViewPhone);
            // localize variables for thread safety
            // vm.contactPhone != null
            boolean vmContactPhoneJavaLangObjectNull = false;
            // vm.contactPhone
            android.databinding.ObservableField<java.lang.String> vmContactPhone = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContactPhone = vm.contactPhone;

                vmContactPhoneJavaLangObjectNull = (vmContactPhone) != (null);
                if (vmContactPhoneJavaLangObjectNull) {




                    vmContactPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding from an already inflated root. The 8 passed to super is the number of
     * observation slots, matching the localFieldId values 0 to 7 used by updateRegistration and
     * onFieldChange.
     */
    public DialogSuperHouseworkCreateDialogFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        // Fills 14 slots: indices 0 to 9 come from binding tags placed on views in the layout, and
        // 10 to 13 from sViewsWithIds. Each cast below must match the view type at that index, or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.cleaningLayout = (android.support.design.widget.TextInputLayout) bindings[11];
        this.dialogTitle = (android.widget.TextView) bindings[10];
        this.editTextMemo = (android.widget.EditText) bindings[7];
        // Only the tag-located views have their binding tag cleared, which leaves their tag free
        // for other use. The id-located views at 10 to 13 never had one.
        this.editTextMemo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.radiogroup = (android.widget.RadioGroup) bindings[12];
        this.textViewAddress = (android.widget.TextView) bindings[13];
        this.textViewCancel = (android.widget.TextView) bindings[8];
        this.textViewCancel.setTag(null);
        this.textViewName = (android.support.design.widget.TextInputEditText) bindings[4];
        this.textViewName.setTag(null);
        this.textViewOk = (android.widget.TextView) bindings[9];
        this.textViewOk.setTag(null);
        this.textViewPhone = (android.support.design.widget.TextInputEditText) bindings[5];
        this.textViewPhone.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first bind with only the full-refresh bit 0x100 set, replacing the
        // all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending bits collapse into 0x100. Every update
                // block in executeBindings tests 0x100, so this one bit refreshes all views. It is
                // also the only bit that installs the three text watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x100 before the first executeBindings, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is accepted. For any other id the method returns false and leaves mVm untouched,
     * so a caller can tell that this layout does not declare that variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM Vm) {
        // Observes the object itself in slot 6, so whole-object notifications reach onChangeVm.
        // Passing null drops the observer left from a previous object.
        updateRegistration(6, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is part of every block mask in executeBindings except the watcher block.
            // Swapping the object therefore rereads all seven fields, re-registers slots 0 to 5
            // and 7, and reattaches the click listeners, but does not reinstall text watchers.
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of this binding see that the vm variable changed before the rebind runs.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Nullable
    public com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 memo, 1 clean_one, 2
        // clean_two, 3 contactName, 4 orderTime, 5 contactPhone, 6 the object, 7 clean_three. A
        // true result asks the base class to schedule a rebind. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMemoVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCleanOneVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCleanTwoVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeContactNameV((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeOrderTimeVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeContactPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVm((com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM) object, fieldId);
            case 7 :
                return onChangeCleanThreeVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemoVm(android.databinding.ObservableField<java.lang.String> MemoVm, int fieldId) {
        // Only BR._all, the id ObservableField.set reports for a whole-value change, marks the
        // memo bit. Any other field id returns false and triggers no rebind.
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
    private boolean onChangeCleanOneVm(android.databinding.ObservableField<java.lang.String> CleanOneVm, int fieldId) {
        // Same rule as memo: only BR._all marks bit 0x2 for clean_one.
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
    private boolean onChangeCleanTwoVm(android.databinding.ObservableField<java.lang.String> CleanTwoVm, int fieldId) {
        // Only BR._all marks bit 0x4 for clean_two.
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
    private boolean onChangeContactNameV(android.databinding.ObservableField<java.lang.String> ContactNameV, int fieldId) {
        // Only BR._all marks bit 0x8 for contactName.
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
    private boolean onChangeOrderTimeVm(android.databinding.ObservableField<java.lang.String> OrderTimeVm, int fieldId) {
        // Only BR._all marks bit 0x10 for orderTime.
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
    private boolean onChangeContactPhone(android.databinding.ObservableField<java.lang.String> ContactPhone, int fieldId) {
        // Only BR._all marks bit 0x20 for contactPhone.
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
    private boolean onChangeVm(com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM Vm, int fieldId) {
        // A whole-object notification marks 0x40 and rereads everything. A notifyPropertyChanged
        // for one specific property id of the object returns false and does not rebind.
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
    private boolean onChangeCleanThreeVm(android.databinding.ObservableField<java.lang.String> CleanThreeVm, int fieldId) {
        // Only BR._all marks bit 0x80 for clean_three.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock, then the views are updated outside it. A
        // change that arrives during this pass sets fresh bits and is handled by the next rebind
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCleanOneGet = null;
        java.lang.String vmMemoGet = null;
        java.lang.String vmContactNameGet = null;
        java.lang.String vmOrderTimeGet = null;
        // vm
        com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM vm = mVm;
        java.lang.String vmContactPhoneGet = null;
        java.lang.String vmCleanThreeGet = null;
        java.lang.String vmCleanTwoGet = null;
        android.databinding.ObservableField<java.lang.String> vmCleanOne = null;
        com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl5 vmOnclick0AndroidViewViewOnClickListenerValue = null;
        android.databinding.ObservableField<java.lang.String> vmMemo = null;
        com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl2 vmOnClickTimeSelectAndroidViewViewOnClickListenerValue = null;
        android.databinding.ObservableField<java.lang.String> vmContactName = null;
        android.databinding.ObservableField<java.lang.String> vmOrderTime = null;
        com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl3 vmOnclick1AndroidViewViewOnClickListenerValue = null;
        android.databinding.ObservableField<java.lang.String> vmContactPhone = null;
        android.databinding.ObservableField<java.lang.String> vmCleanThree = null;
        com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl1 vmOnCLickOKAndroidViewViewOnClickListenerValue = null;
        android.databinding.ObservableField<java.lang.String> vmCleanTwo = null;
        com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl vmOnCLickCancelAndroidViewViewOnClickListenerValue = null;
        com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl4 vmOnclick2AndroidViewViewOnClickListenerValue = null;

        // 0x1ff covers all nine bits. The reads below are skipped only when the snapshot is zero.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x141 is 0x100, 0x40 and 0x1. Memo is reread on a full refresh, a new object, or a
            // memo change. Example: a lone memo change gives flags 0x1, which passes this test but
            // fails 0x142 and the other field masks, so only memo is reread and set.
            if ((dirtyFlags & 0x141L) != 0) {

                if (vm != null) {
                    // read vm.memo
                    vmMemo = vm.memo;
                }
                // Re-registers slot 0 on every pass through this block, even with null, so
                // observation follows the memo field actually held now rather than one from a
                // previous object.
                updateRegistration(0, vmMemo);

                if (vmMemo != null) {
                    // read vm.memo.get()
                    vmMemoGet = vmMemo.get();
                }
            }
            // 0x140 leaves out every field bit, because the click listeners depend only on which
            // object is bound, not on field values.
            if ((dirtyFlags & 0x140L) != 0) {

                // With no object bound, all six listener locals stay null, and the
                // setOnClickListener calls below clear the views' click handlers.
                if (vm != null) {
                    // read -> vm::onCLickCancel
                    vmOnCLickCancelAndroidViewViewOnClickListenerValue = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(vm));
                    // read -> vm::onCLickOK
                    vmOnCLickOKAndroidViewViewOnClickListenerValue = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(vm));
                    // read -> vm::onClickTimeSelect
                    vmOnClickTimeSelectAndroidViewViewOnClickListenerValue = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(vm));
                    // read -> vm::onclick_1
                    vmOnclick1AndroidViewViewOnClickListenerValue = (((mAndroidViewViewOnCl3 == null) ? (mAndroidViewViewOnCl3 = new com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl3()) : mAndroidViewViewOnCl3).setValue(vm));
                    // read -> vm::onclick_2
                    vmOnclick2AndroidViewViewOnClickListenerValue = (((mAndroidViewViewOnCl4 == null) ? (mAndroidViewViewOnCl4 = new com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl4()) : mAndroidViewViewOnCl4).setValue(vm));
                    // read -> vm::onclick_0
                    vmOnclick0AndroidViewViewOnClickListenerValue = (((mAndroidViewViewOnCl5 == null) ? (mAndroidViewViewOnCl5 = new com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding.OnClickListenerImpl5()) : mAndroidViewViewOnCl5).setValue(vm));
                }
            }
            // 0x142 covers a full refresh, a new object, or a clean_one change, and re-registers
            // slot 1.
            if ((dirtyFlags & 0x142L) != 0) {

                if (vm != null) {
                    // read vm.clean_one
                    vmCleanOne = vm.clean_one;
                }
                updateRegistration(1, vmCleanOne);

                if (vmCleanOne != null) {
                    // read vm.clean_one.get()
                    vmCleanOneGet = vmCleanOne.get();
                }
            }
            // 0x144 covers a full refresh, a new object, or a clean_two change, and re-registers
            // slot 2.
            if ((dirtyFlags & 0x144L) != 0) {

                if (vm != null) {
                    // read vm.clean_two
                    vmCleanTwo = vm.clean_two;
                }
                updateRegistration(2, vmCleanTwo);

                if (vmCleanTwo != null) {
                    // read vm.clean_two.get()
                    vmCleanTwoGet = vmCleanTwo.get();
                }
            }
            // 0x148 covers a full refresh, a new object, or a contactName change, and re-registers
            // slot 3.
            if ((dirtyFlags & 0x148L) != 0) {

                if (vm != null) {
                    // read vm.contactName
                    vmContactName = vm.contactName;
                }
                updateRegistration(3, vmContactName);

                if (vmContactName != null) {
                    // read vm.contactName.get()
                    vmContactNameGet = vmContactName.get();
                }
            }
            // 0x150 covers a full refresh, a new object, or an orderTime change, and re-registers
            // slot 4.
            if ((dirtyFlags & 0x150L) != 0) {

                if (vm != null) {
                    // read vm.orderTime
                    vmOrderTime = vm.orderTime;
                }
                updateRegistration(4, vmOrderTime);

                if (vmOrderTime != null) {
                    // read vm.orderTime.get()
                    vmOrderTimeGet = vmOrderTime.get();
                }
            }
            // 0x160 covers a full refresh, a new object, or a contactPhone change, and
            // re-registers slot 5.
            if ((dirtyFlags & 0x160L) != 0) {

                if (vm != null) {
                    // read vm.contactPhone
                    vmContactPhone = vm.contactPhone;
                }
                updateRegistration(5, vmContactPhone);

                if (vmContactPhone != null) {
                    // read vm.contactPhone.get()
                    vmContactPhoneGet = vmContactPhone.get();
                }
            }
            // 0x1c0 is 0x100, 0x80 and 0x40. clean_three uses slot 7 and bit 0x80 because slot 6
            // and bit 0x40 belong to the object itself.
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (vm != null) {
                    // read vm.clean_three
                    vmCleanThree = vm.clean_three;
                }
                updateRegistration(7, vmCleanThree);

                if (vmCleanThree != null) {
                    // read vm.clean_three.get()
                    vmCleanThreeGet = vmCleanThree.get();
                }
            }
        }
        // Each view write repeats the mask of the block that read its value. A local left null by
        // a skipped block therefore never overwrites a view.
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextMemo, vmMemoGet);
        }
        // Watchers are installed only on a full refresh, not on setVm. The inverse listeners read
        // mVm on each edit, so they follow a later object without being reinstalled.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextMemo, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextMemoandroidT);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewNameandroidT);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewPhoneandroid);
        }
        // Each view gets the listener created for it above, or null when no object is bound.
        if ((dirtyFlags & 0x140L) != 0) {

            this.mboundView1.setOnClickListener(vmOnclick0AndroidViewViewOnClickListenerValue);
            this.mboundView2.setOnClickListener(vmOnclick1AndroidViewViewOnClickListenerValue);
            this.mboundView3.setOnClickListener(vmOnclick2AndroidViewViewOnClickListenerValue);
            this.mboundView6.setOnClickListener(vmOnClickTimeSelectAndroidViewViewOnClickListenerValue);
            this.textViewCancel.setOnClickListener(vmOnCLickCancelAndroidViewViewOnClickListenerValue);
            this.textViewOk.setOnClickListener(vmOnCLickOKAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmCleanOneGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCleanTwoGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCleanThreeGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmOrderTimeGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, vmContactNameGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPhone, vmContactPhoneGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The object whose handler this listener calls. It is replaced on each rebind that passes
         * the 0x140 mask while an object is bound.
         */
        private com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM value;
        /**
         * Stores the object and returns this listener, or null when the object is null. Passing
         * that result straight to setOnClickListener removes the click handler instead of
         * attaching one that would dereference null.
         */
        public OnClickListenerImpl setValue(com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through a view that received this instance, which setValue hands out
            // only after storing a non-null object.
            this.value.onCLickCancel(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, forwarding clicks to onCLickOK; it is attached to
     * textViewOk.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM value;
        public OnClickListenerImpl1 setValue(com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCLickOK(arg0); 
        }
    }
    /**
     * Same shape, forwarding clicks to onClickTimeSelect; it is attached to the time label
     * mboundView6.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM value;
        public OnClickListenerImpl2 setValue(com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTimeSelect(arg0); 
        }
    }
    /**
     * Same shape, forwarding clicks to onclick_1; it is attached to the second radio button,
     * mboundView2.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM value;
        public OnClickListenerImpl3 setValue(com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclick_1(arg0); 
        }
    }
    /**
     * Same shape, forwarding clicks to onclick_2; it is attached to the third radio button,
     * mboundView3.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM value;
        public OnClickListenerImpl4 setValue(com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclick_2(arg0); 
        }
    }
    /**
     * Same shape, forwarding clicks to onclick_0; it is attached to the first radio button,
     * mboundView1.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM value;
        public OnClickListenerImpl5 setValue(com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment.SuperHouseworkCreateDialogFragment_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclick_0(arg0); 
        }
    }
    /**
     * Uses the process-wide default DataBindingComponent from DataBindingUtil.
     */
    public static DialogSuperHouseworkCreateDialogFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogSuperHouseworkCreateDialogFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach choice, then builds
        // this binding from the result.
        return (DialogSuperHouseworkCreateDialogFragmentBinding)android.databinding.DataBindingUtil.<DialogSuperHouseworkCreateDialogFragmentBinding>inflate(inflater, R.layout.dialog_super_housework_create_dialog_fragment, root, attachToRoot, bindingComponent);
    }
    public static DialogSuperHouseworkCreateDialogFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogSuperHouseworkCreateDialogFragmentBinding inflate(android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so layout parameters that depend on a parent
        // are not applied. The new root is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.dialog_super_housework_create_dialog_fragment, null, false), bindingComponent);
    }
    public static DialogSuperHouseworkCreateDialogFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogSuperHouseworkCreateDialogFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's binding tag. Any other view, or a root whose tag was
        // already cleared by an earlier binding, throws RuntimeException naming the tag found.
        if (!"layout/dialog_super_housework_create_dialog_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSuperHouseworkCreateDialogFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm.memo
        flag 1 (0x2L): vm.clean_one
        flag 2 (0x4L): vm.clean_two
        flag 3 (0x8L): vm.contactName
        flag 4 (0x10L): vm.orderTime
        flag 5 (0x20L): vm.contactPhone
        flag 6 (0x40L): vm
        flag 7 (0x80L): vm.clean_three
        flag 8 (0x100L): null
    flag mapping end*/
}
