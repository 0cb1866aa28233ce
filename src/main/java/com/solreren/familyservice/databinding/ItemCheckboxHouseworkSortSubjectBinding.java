/*
 * Keeps a checkbox row in sync with a SubjectBean in both directions: the bean's subject name
 * becomes the checkbox label, its selected flag sets the check mark, and user clicks set selected
 * back on the bean. The bean is attached with setVm, and its property notifications are turned
 * into bits in mDirtyFlags. executeBindings later applies only the views those bits cover.
 * Construction always runs through bind, or through the framework inflation, and ends with
 * invalidateAll, so the first pass writes every value and installs the click write-back.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.entity.bean.SubjectBean;

public class ItemCheckboxHouseworkSortSubjectBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkbox;
    /**
     * The observed bean sits in slot 0; setVm registers it there before storing it.
     */
    private SubjectBean mVm;
    // Writes the checkbox state back into vm.selected
    private InverseBindingListener checkboxandroidCheck = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkbox.isChecked();

            SubjectBean vm = mVm;
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm != null);
            // A toggle made before any bean is set only changes the view.
            if (vmJavaLangObjectNull) {
                vm.setSelected(checked);
            }
        }
    };
    private final RelativeLayout rootLayout;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * In this class 0x2 tracks selected and 0x4 tracks subjectName. 0x1 is a bean swap or a change
     * to every property, and 0x8 is a full invalidation.
     */
    private long mDirtyFlags = -1;

    public ItemCheckboxHouseworkSortSubjectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Exactly two views are expected: the RelativeLayout root at index 0 and the
        // AppCompatCheckBox at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.checkbox = (AppCompatCheckBox) bindings[1];
        // Clears the binding marker tags from the child views once they have been collected.
        this.checkbox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8. Every value mask includes 0x8, so the next pass
            // rewrites everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.vm:
                // Casts without checking; a non-SubjectBean passed with BR.vm throws
                // ClassCastException.
                setVm((SubjectBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVm(SubjectBean Vm) {
        // Registering first means the old bean's later notifications no longer mark this row
        // dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the vm property changed, then asks for a rebind
        // pass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public SubjectBean getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeVm((SubjectBean) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeVm(SubjectBean Vm, int fieldId) {
        switch (fieldId) {
            // An all-properties event marks 0x1, which both value masks contain, so both selected
            // and subjectName are read again.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.selected: {
                // selected
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.subjectName: {
                // subjectName
                synchronized(this) {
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
            // Copy and reset happen under one lock, so flags raised while views are being updated
            // wait for the next pass.
            mDirtyFlags = 0;
        }
        boolean vmSelected = false;
        SubjectBean vm = mVm;
        String vmSubjectName = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // For example, a flags value of 0x2 gives 0x2 & 0xb equal to 0x2, so isSelected is
                // read, while 0x2 & 0xd is 0, so the name is neither read nor reapplied.
                if ((dirtyFlags & 0xbL) != 0 && vm != null) {
                    // read vm.selected
                    vmSelected = vm.isSelected();
                }
                // 0xd combines 0x1, 0x4 and 0x8. A null bean skips the read, so the label is set
                // to null.
                if ((dirtyFlags & 0xdL) != 0 && vm != null) {
                    // read vm.subjectName
                    vmSubjectName = vm.getSubjectName();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A click writes selected through the inverse listener. If the bean then reports
            // BR.selected, this line sets the checkbox to the value it already shows.
            CompoundButtonBindingAdapter.setChecked(this.checkbox, vmSelected);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.checkbox, vmSubjectName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The inverse listener is attached only on a 0x8 pass, and the checked-change listener
            // slot is passed as null.
            CompoundButtonBindingAdapter.setListeners(this.checkbox, (CompoundButton.OnCheckedChangeListener) null, checkboxandroidCheck);
        }
    }

    public static ItemCheckboxHouseworkSortSubjectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCheckboxHouseworkSortSubjectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCheckboxHouseworkSortSubjectBinding)DataBindingUtil.<ItemCheckboxHouseworkSortSubjectBinding>inflate(inflater, com.solreren.familyservice.R.layout.item_checkbox_housework_sort_subject, root, attachToRoot, bindingComponent);
    }

    public static ItemCheckboxHouseworkSortSubjectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCheckboxHouseworkSortSubjectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes a null parent with attach set to false, so the row has no layout parameters from
        // a parent.
        return bind(inflater.inflate(com.solreren.familyservice.R.layout.item_checkbox_housework_sort_subject, null, false), bindingComponent);
    }

    public static ItemCheckboxHouseworkSortSubjectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCheckboxHouseworkSortSubjectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a missing or different layout tag makes bind throw a RuntimeException before
        // any binding is made.
        if (!"layout/item_checkbox_housework_sort_subject_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCheckboxHouseworkSortSubjectBinding(bindingComponent, view);
    }
}
