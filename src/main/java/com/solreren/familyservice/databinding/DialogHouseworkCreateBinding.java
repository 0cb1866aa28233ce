/*
 * Binds a dialog layout's text fields and buttons to a view model, using Android data binding. A
 * six-bit dirty mask drives the work. setVm and onFieldChange set bits and ask for a rebind.
 * executeBindings then takes a snapshot of the bits, clears them, rereads only the view-model
 * fields whose bits are set, re-registers observers on those fields and pushes their values into
 * the views. In the other direction, three inverse listeners copy text typed into the name, phone
 * and memo fields back into the view model's observable fields. The static inflate and bind
 * methods create instances; bind first checks the root view's tag.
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

public class DialogHouseworkCreateBinding extends ViewDataBinding {
    /**
     * This layout includes no other layouts, so mapBindings gets null and builds no included
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get slots 7 to 9 of the bindings array;
     * slots 0 to 6 are filled from the views the layout tags for binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialog_title, 7);
        sViewsWithIds.put(R.id.cleaningLayout, 8);
        sViewsWithIds.put(R.id.textView_address, 9);
    }
    // views
    public final android.support.design.widget.TextInputLayout cleaningLayout;
    /**
     * Public views are those with ids in the layout, exposed so callers can reach them directly.
     */
    public final android.widget.TextView dialogTitle;
    public final android.widget.EditText editTextMemo;
    /**
     * The root LinearLayout and the time text view (slot 3) have no ids, so they are kept private
     * and only this binding touches them.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView3;
    public final android.widget.TextView textViewAddress;
    public final android.widget.TextView textViewCancel;
    public final android.support.design.widget.TextInputEditText textViewName;
    public final android.widget.TextView textViewOk;
    public final android.support.design.widget.TextInputEditText textViewPhone;
    // variables
    private com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM mVm;
    // OnClickListener
    private OnClickListenerImpl mCancelClickListener;
    /**
     * The three click listener objects are cached across rebinds. They are created on the first
     * pass that has a non-null vm, and later passes only re-point them with setValue.
     */
    private OnClickListenerImpl1 mOkClickListener;
    private OnClickListenerImpl2 mTimeClickListener;
    // listeners
    private android.databinding.InverseBindingListener editTextMemoandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Called through the text watcher installed in executeBindings whenever the memo EditText
        // changes. It reads the current text and stores it in vm.memo, doing nothing if vm or
        // vm.memo is null.
        @Override
        public void onChange() {
            // Inverse of vm.memo.get()
            //         is vm.memo.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextMemo);
            // localize variables for thread safety
            // vm.memo != null
            boolean vmMemoJavaLangObjectNull = false;
            // vm
            com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM vm = mVm;
            // vm.memo
            android.databinding.ObservableField<java.lang.String> vmMemo = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                // Storing into vm.memo fires its change notification, which sets flag 0x1 through
                // onChangeMemoVm and schedules a pass that writes the same text back to
                // editTextMemo.
                vmMemo = vm.memo;

                vmMemoJavaLangObjectNull = (vmMemo) != (null);
                if (vmMemoJavaLangObjectNull) {

                    vmMemo.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener textViewNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirrors the memo listener for the contact name field: typed text goes into
        // vm.contactName, and a null vm or null field drops the edit.
        @Override
        public void onChange() {
            // Inverse of vm.contactName.get()
            //         is vm.contactName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textViewName);
            // localize variables for thread safety
            // vm.contactName
            android.databinding.ObservableField<java.lang.String> vmContactName = null;
            // vm.contactName != null
            boolean vmContactNameJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmContactName = vm.contactName;

                vmContactNameJavaLangObjectNull = (vmContactName) != (null);
                if (vmContactNameJavaLangObjectNull) {

                    vmContactName.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener textViewPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirrors the memo listener for the phone field: typed text goes into vm.contactPhone, and
        // a null vm or null field drops the edit.
        @Override
        public void onChange() {
            // Inverse of vm.contactPhone.get()
            //         is vm.contactPhone.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textViewPhone);
            // localize variables for thread safety
            // vm.contactPhone
            android.databinding.ObservableField<java.lang.String> vmContactPhone = null;
            // vm.contactPhone != null
            boolean vmContactPhoneJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmContactPhone = vm.contactPhone;

                vmContactPhoneJavaLangObjectNull = (vmContactPhone) != (null);
                if (vmContactPhoneJavaLangObjectNull) {

                    vmContactPhone.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };

    public DialogHouseworkCreateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots; updateRegistration uses local ids 0 to 4, and
        // onFieldChange dispatches on those ids.
        super(bindingComponent, root, 5);
        // The 10 is the total count of binding slots, 0 to 9, matching the indexes read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cleaningLayout = (android.support.design.widget.TextInputLayout) bindings[8];
        this.dialogTitle = (android.widget.TextView) bindings[7];
        this.editTextMemo = (android.widget.EditText) bindings[4];
        // Clearing the binding tags left on the bound views keeps them from lingering on the views
        // after mapping.
        this.editTextMemo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textViewAddress = (android.widget.TextView) bindings[9];
        this.textViewCancel = (android.widget.TextView) bindings[5];
        this.textViewCancel.setTag(null);
        this.textViewName = (android.support.design.widget.TextInputEditText) bindings[1];
        this.textViewName.setTag(null);
        this.textViewOk = (android.widget.TextView) bindings[6];
        this.textViewOk.setTag(null);
        this.textViewPhone = (android.support.design.widget.TextInputEditText) bindings[2];
        this.textViewPhone.setTag(null);
        // Stores this binding on the root view so that data binding lookups on that view can find
        // it later.
        setRootTag(root);
        // Schedules the first full pass, so the views show the view model's values once one is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x20 is enough for a full pass, because every mask in
                // executeBindings includes it (0x31, 0x30, 0x32, 0x34 and 0x38 all contain 0x20).
                // The text watchers are also installed only when this bit is set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some source changed since the last executeBindings and the
            // views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false, so a caller can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm :
                setVm((com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM Vm) {
        // Slot 4 now observes the new vm itself and drops the old one, so a whole-object
        // notification from vm reaches onChangeVm.
        updateRegistration(4, Vm);
        mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is inside every field mask, so the next pass rereads all four fields and
            // re-points the click listeners. Bit 0x20 is not set here, so the text watchers are
            // not installed again. For example, a setVm call leaves flags at 0x10, and 0x10 &
            // 0x31, 0x10 & 0x32, 0x10 & 0x34 and 0x10 & 0x38 are all nonzero.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMemoVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContactNameV((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOrderTimeVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeContactPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVm((com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemoVm(android.databinding.ObservableField<java.lang.String> MemoVm, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableField.set sends, marks the
        // memo bit. Any other field id is ignored and returns false.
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
    private boolean onChangeContactNameV(android.databinding.ObservableField<java.lang.String> ContactNameV, int fieldId) {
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
    private boolean onChangeOrderTimeVm(android.databinding.ObservableField<java.lang.String> OrderTimeVm, int fieldId) {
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
    private boolean onChangeContactPhone(android.databinding.ObservableField<java.lang.String> ContactPhone, int fieldId) {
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
     * A whole-object notification from vm itself marks 0x10, which forces all fields to be reread
     * on the next pass.
     */
    private boolean onChangeVm(com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM Vm, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets new bits for another pass instead of being wiped out by
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContactPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> vmMemoVm = null;
        android.view.View.OnClickListener vmOnClickTimeSelectandroidViewViewMAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> vmContactNameV = null;
        android.view.View.OnClickListener vmOnCLickCancelAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnCLickOKAndroidViewViewOnClickListener = null;
        java.lang.String vmMemoVmGet = null;
        java.lang.String vmContactNameVGet = null;
        android.databinding.ObservableField<java.lang.String> vmOrderTimeVm = null;
        java.lang.String vmOrderTimeVmGet = null;
        android.databinding.ObservableField<java.lang.String> vmContactPhone = null;
        // The vm is read once into a local, so every branch below sees the same instance even if
        // setVm runs during the pass.
        com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM vm = mVm;

        // 0x3f covers all six flags; with none set, no view-model reads happen.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the memo bit plus the vm bit plus the initial-pass bit. For example, after
            // the user types a phone number, only 0x8 is set. Then 0x8 & 0x31 is 0, and of the
            // per-field branches only the 0x38 one runs, so only the phone text is refreshed.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (vm != null) {
                        // read vm.memo
                        vmMemoVm = vm.memo;
                    }
                    // This moves slot 0's observer to the current memo field, or clears it when
                    // the field or vm is null, so a replaced field can no longer trigger rebinds.
                    updateRegistration(0, vmMemoVm);


                    // When vm or its memo field is null, vmMemoVmGet stays null and setText below
                    // receives null.
                    if (vmMemoVm != null) {
                        // read vm.memo.get()
                        vmMemoVmGet = vmMemoVm.get();
                    }
            }
            // With a null vm the three listener locals stay null, so the views end up with their
            // click listeners removed.
            if ((dirtyFlags & 0x30L) != 0 && vm != null) {
                    // reuse the cached click listeners, creating them on first use
                    vmOnCLickCancelAndroidViewViewOnClickListener = ((mCancelClickListener == null) ? (mCancelClickListener = new OnClickListenerImpl()) : (mCancelClickListener)).setValue(vm);
                    vmOnCLickOKAndroidViewViewOnClickListener = ((mOkClickListener == null) ? (mOkClickListener = new OnClickListenerImpl1()) : (mOkClickListener)).setValue(vm);
                    vmOnClickTimeSelectandroidViewViewMAndroidViewViewOnClickListener = ((mTimeClickListener == null) ? (mTimeClickListener = new OnClickListenerImpl2()) : (mTimeClickListener)).setValue(vm);
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (vm != null) {
                        // read vm.contactName
                        vmContactNameV = vm.contactName;
                    }
                    // Same re-registration as slot 0, for the contact name field on slot 1.
                    updateRegistration(1, vmContactNameV);


                    if (vmContactNameV != null) {
                        // read vm.contactName.get()
                        vmContactNameVGet = vmContactNameV.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (vm != null) {
                        // read vm.orderTime
                        vmOrderTimeVm = vm.orderTime;
                    }
                    // Same re-registration, for the order time field on slot 2. That field is only
                    // displayed here and has no inverse listener.
                    updateRegistration(2, vmOrderTimeVm);


                    if (vmOrderTimeVm != null) {
                        // read vm.orderTime.get()
                        vmOrderTimeVmGet = vmOrderTimeVm.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (vm != null) {
                        // read vm.contactPhone
                        vmContactPhone = vm.contactPhone;
                    }
                    // Same re-registration, for the contact phone field on slot 3.
                    updateRegistration(3, vmContactPhone);


                    if (vmContactPhone != null) {
                        // read vm.contactPhone.get()
                        vmContactPhoneGet = vmContactPhone.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // View writes come after all reads, and each is guarded by the same mask as its read,
            // so a view is only touched when its source or the vm changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextMemo, vmMemoVmGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Text watchers depend only on the final inverse-listener fields and not on vm, so
            // they are installed once, on the pass carrying bit 0x20.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextMemo, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextMemoandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The time text view, the cancel button and the OK button get the cached listeners.
            // After a vm swap these are the same objects, now pointing at the new vm.
            this.mboundView3.setOnClickListener(vmOnClickTimeSelectandroidViewViewMAndroidViewViewOnClickListener);
            this.textViewCancel.setOnClickListener(vmOnCLickCancelAndroidViewViewOnClickListener);
            this.textViewOk.setOnClickListener(vmOnCLickOKAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The time text comes only from vm.orderTime; it shows null text when that field or vm
            // is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmOrderTimeVmGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, vmContactNameVGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPhone, vmContactPhoneGet);
        }
    }

    /**
     * Inflate overloads without a component argument fall back to DataBindingUtil's default
     * component.
     */
    public static DialogHouseworkCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogHouseworkCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This form inflates with a parent so layout parameters can come from root, and leaves
        // attaching up to attachToRoot.
        return DataBindingUtil.<DialogHouseworkCreateBinding>inflate(inflater, R.layout.dialog_housework_create, root, attachToRoot, bindingComponent);
    }
    public static DialogHouseworkCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogHouseworkCreateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This form inflates without a parent and then goes through bind, which checks the root
        // view's tag.
        return bind(inflater.inflate(R.layout.dialog_housework_create, null, false), bindingComponent);
    }
    public static DialogHouseworkCreateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogHouseworkCreateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other view, including one
        // with no tag, throws.
        if (!"layout/dialog_housework_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogHouseworkCreateBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to vm.onCLickCancel. value holds whichever vm the last binding pass set.
         */
        private com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM value;
        public OnClickListenerImpl setValue(com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM value) {
            this.value = value;
            // Returning null for a null vm lets executeBindings clear the view's listener instead
            // of installing one that would hit a null value when clicked.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCLickCancel(arg0); 
        }
    }
    /**
     * Forwards clicks to vm.onCLickOK, re-pointed by setValue on every pass that has the vm bit or
     * initial bit set.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM value;
        public OnClickListenerImpl1 setValue(com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCLickOK(arg0); 
        }
    }
    /**
     * Forwards clicks on the time text view to vm.onClickTimeSelect; like the other two, it
     * returns null from setValue when given a null vm.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM value;
        public OnClickListenerImpl2 setValue(com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment.HouseworkCreateDialogFragment_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTimeSelect(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.memo
        flag 1 (0x2L): vm.contactName
        flag 2 (0x4L): vm.orderTime
        flag 3 (0x8L): vm.contactPhone
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
