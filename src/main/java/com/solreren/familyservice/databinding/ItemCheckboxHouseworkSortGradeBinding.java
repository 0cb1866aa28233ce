/*
 * Binds one GradeInfoBean to a single checkbox row, two ways: the checkbox shows the bean's grade
 * name and selected state, and user toggles are written back through an inverse listener. setVm
 * registers the bean for change callbacks. Property changes arrive through onFieldChange and
 * onChangeVm, which only set bits in mDirtyFlags. executeBindings later takes those bits under the
 * lock and pushes only the affected values into the view. The static inflate and bind methods are
 * the entry points; each one ends in the constructor, which schedules the first full pass.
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
import com.solreren.familyservice.entity.bean.GradeInfoBean;

public class ItemCheckboxHouseworkSortGradeBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkbox;
    /**
     * Bean currently shown. It is observed under local field id 0, so its property notifications
     * reach onFieldChange.
     */
    private GradeInfoBean mVm;
    // Writes the checkbox state back into vm.selected
    private InverseBindingListener checkboxandroidCheck = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkbox.isChecked();

            GradeInfoBean vm = mVm;
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm != null);
            // With no bean set, a user toggle is dropped and changes only the view.
            if (vmJavaLangObjectNull) {
                vm.setSelected(checked);
            }
        }
    };
    private final RelativeLayout rootLayout;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 means the bean was replaced or all its properties changed, 0x2 means selected
     * changed, 0x4 means gradeName changed, and 0x8 means a full invalidation that also attaches
     * the listener.
     */
    private long mDirtyFlags = -1;

    public ItemCheckboxHouseworkSortGradeBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable field slots; only slot 0, the bean, is used.
        super(bindingComponent, root, 1);
        // Walks the inflated tree for two views; the root layout comes back at index 0 and the
        // checkbox at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.checkbox = (AppCompatCheckBox) bindings[1];
        this.checkbox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x8 alone is enough because both value masks in
            // executeBindings include it, so the text, checked state and listener are all applied.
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
                setVm((GradeInfoBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVm(GradeInfoBean Vm) {
        // Moves the change listener from the previous bean to the new one before the field is
        // replaced; a null bean just unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public GradeInfoBean getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only slot 0 exists, so any other id is reported as unhandled by returning false.
                return onChangeVm((GradeInfoBean) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeVm(GradeInfoBean Vm, int fieldId) {
        switch (fieldId) {
            // A notification for all properties is treated like a bean swap, so both selected and
            // gradeName are re-read.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.gradeName: {
                // gradeName
                synchronized(this) {
                    // For example, a gradeName change sets 0x4. Then 0x4 & 0xd is nonzero, so the
                    // text is reapplied, while 0x4 & 0xb is zero, so the checked state is left
                    // alone.
                    mDirtyFlags |= 0x4L;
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step, so a change arriving during this
            // pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmSelected = false;
        String vmGradeName = null;
        GradeInfoBean vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xb is 0x1, 0x2 and 0x8: the checked state is refreshed on a bean swap, a
                // selected change or a full invalidation.
                if ((dirtyFlags & 0xbL) != 0 && vm != null) {
                    // read vm.selected
                    vmSelected = vm.isSelected();
                }
                if ((dirtyFlags & 0xdL) != 0 && vm != null) {
                    // read vm.gradeName
                    vmGradeName = vm.getGradeName();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null bean leaves vmSelected at its default, so the box is unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkbox, vmSelected);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The grade name becomes the checkbox's own label, so no separate text view is needed;
            // a null bean clears it to null.
            TextViewBindingAdapter.setText(this.checkbox, vmGradeName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation attaches the inverse listener, once per invalidateAll. No
            // plain checked-change listener is installed.
            CompoundButtonBindingAdapter.setListeners(this.checkbox, (CompoundButton.OnCheckedChangeListener) null, checkboxandroidCheck);
        }
    }

    public static ItemCheckboxHouseworkSortGradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCheckboxHouseworkSortGradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The framework inflation checks the root's layout tag and then builds the binding.
        return (ItemCheckboxHouseworkSortGradeBinding)DataBindingUtil.<ItemCheckboxHouseworkSortGradeBinding>inflate(inflater, com.solreren.familyservice.R.layout.item_checkbox_housework_sort_grade, root, attachToRoot, bindingComponent);
    }

    public static ItemCheckboxHouseworkSortGradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCheckboxHouseworkSortGradeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.solreren.familyservice.R.layout.item_checkbox_housework_sort_grade, null, false), bindingComponent);
    }

    public static ItemCheckboxHouseworkSortGradeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCheckboxHouseworkSortGradeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here with a
        // RuntimeException that quotes the tag it found.
        if (!"layout/item_checkbox_housework_sort_grade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCheckboxHouseworkSortGradeBinding(bindingComponent, view);
    }
}
