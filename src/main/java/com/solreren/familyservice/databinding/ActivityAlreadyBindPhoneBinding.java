/*
 * Connects the activity_already_bind_phone layout to an AlreadyBindPhone_vm: the constructor looks
 * up the views once, then the view model and its bindPhone ObservableField are watched and their
 * values pushed into the views. setVm, invalidateAll and the change handlers only record bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * just the views whose inputs changed. The static inflate and bind methods create instances, and
 * the last bind overload checks the root tag before calling the constructor.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.viewModel.AlreadyBindPhone_vm;

import valdatia.simpleCustomUI.ToolBarWithCenterTitle;

public class ActivityAlreadyBindPhoneBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Gives the array slot that mapBindings uses for each view looked up by id; slots 0 to 2 hold
     * the root, the toolbar and the phone text instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bindPhone, 3);
        sViewsWithIds.put(R.id.phoneImage, 4);
    }
    // views
    public final TextView bindPhone;
    public final TextView bindPhoneText;
    // variables
    private AlreadyBindPhone_vm mVm;

    private final RelativeLayout rootLayout;
    public final ImageView phoneImage;
    public final ToolBarWithCenterTitle toolBarWithCenterTitle;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model registered in setVm and slot 1 is its bindPhone field
        // registered in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((AlreadyBindPhone_vm) object, fieldId);
            case 1 :
                return onChangeBindPhoneVm((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(AlreadyBindPhone_vm Vm, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the view model dirty; other property ids
            // are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBindPhoneVm(ObservableField<java.lang.String> BindPhoneVm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x2 alone refreshes the phone text but not the toolbar, since the
                        // toolbar step tests 0x5.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setVm(AlreadyBindPhone_vm Vm) {
        // Moves the slot 0 observer to the new view model before storing it; null leaves the slot
        // unwatched.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public AlreadyBindPhone_vm getVm() {
        return mVm;
    }

    public ActivityAlreadyBindPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bindPhone = (TextView) bindings[3];
        this.bindPhoneText = (TextView) bindings[2];
        this.bindPhoneText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneImage = (ImageView) bindings[4];
        this.toolBarWithCenterTitle = (ToolBarWithCenterTitle) bindings[1];
        this.toolBarWithCenterTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x4 passes both masks in executeBindings (0x7 and
                // 0x5), so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm :
                setVm((AlreadyBindPhone_vm) variable);
                break;
            default:
                // Ids other than BR.vm are not handled and are reported as false.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String _1_vmBindPhoneGet = null;
        BaseActivity _2_vmActivity = null;
        AlreadyBindPhone_vm vm = mVm;
        ObservableField<java.lang.String> vmBindPhone = null;

        // Example: setVm sets 0x1, which passes 0x7 and 0x5, so the text and the toolbar refresh;
        // a bindPhone change sets 0x2, which passes 0x7 but gives 0 with 0x5, so only the text is
        // rewritten.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.bindPhone
                    vmBindPhone = vm.bindPhone;

                    if ((dirtyFlags & 0x5L) != 0) {
                        // read vm.mActivity
                        _2_vmActivity = vm.mActivity;
                    }
                }
                // Re-points the slot 1 observer at the current bindPhone field on each pass,
                // dropping the old one after a view model swap; with a null vm it registers null
                // and the text becomes null.
                updateRegistration(1, vmBindPhone);

                if (vmBindPhone != null) {
                    // read vm.bindPhone.get()
                    _1_vmBindPhoneGet = vmBindPhone.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.bindPhoneText, _1_vmBindPhoneGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BaseViewModel.setdefaultBack(this.toolBarWithCenterTitle, _2_vmActivity);
        }
    }

    public static ActivityAlreadyBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlreadyBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAlreadyBindPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_already_bind_phone, root, attachToRoot, bindingComponent);
    }

    public static ActivityAlreadyBindPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlreadyBindPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_already_bind_phone, null, false), bindingComponent);
    }

    public static ActivityAlreadyBindPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlreadyBindPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails equals and throws, so only a root inflated
        // from this layout is accepted.
        if (!"layout/activity_already_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlreadyBindPhoneBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.bindPhone
        flag 2 (0x4L): null
    flag mapping end*/
}
