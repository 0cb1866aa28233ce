/*
 * Binds the business map screen layout to a BusinessInfoMapActivity_vm. In the binding, the view
 * model's only job is to supply the activity that gives the toolbar its back action. setVm
 * registers the view model and sets bit 0x1, while invalidateAll sets 0x2 for a full refresh.
 * executeBindings reads and clears these bits and, when either is set, reapplies the toolbar back
 * action. The map view and the floating button are only looked up and exposed as fields.
 */
package com.solreren.familyservice.databinding;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.viewModel.BusinessInfoMapActivity_vm;

public class ActivityBusinessInfoMapBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the map at slot 2 and the floating button at slot 3 of the bindings array. Slots 0
     * and 1 are the root and the toolbar, which carry binding expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 2);
        sViewsWithIds.put(R.id.fab, 3);
    }

    public final android.support.design.widget.FloatingActionButton fab;
    public final com.baidu.mapapi.map.MapView map;
    private final android.widget.RelativeLayout mboundView0;
    public final valdatia.simpleCustomUI.ToolBarWithCenterTitle toolbar;
    // variables.
    private BusinessInfoMapActivity_vm mVm;
    /**
     * Starting at -1L keeps the binding dirty until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;


    public ActivityBusinessInfoMapBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 declares a single observed field, the view model at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[3];
        this.map = (com.baidu.mapapi.map.MapView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (valdatia.simpleCustomUI.ToolBarWithCenterTitle) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is in the only mask used by executeBindings, so this alone makes the next
            // pass redo the toolbar.
            mDirtyFlags = 0x2L;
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
        // Returns true only for BR.vm; any other id leaves the state unchanged and returns false.
        switch (variableId) {
            case BR.vm: {
                setVm((com.solreren.familyservice.viewModel.BusinessInfoMapActivity_vm) variable);
                return true;
            }
        }
        return false;
    }

    public void setVm(BusinessInfoMapActivity_vm Vm) {
        // Local id 0 routes this view model's change notices to onChangeVm. Registering it moves
        // observation away from any earlier view model.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public BusinessInfoMapActivity_vm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((com.solreren.familyservice.viewModel.BusinessInfoMapActivity_vm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(BusinessInfoMapActivity_vm Vm, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notice sets a bit; notices for single properties return false
            // and request no rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            // The copy and reset happen under the lock, so a bit set during the pass survives for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solreren.familyservice.ui.activity.base.BaseActivity vmActivity = null;
        com.solreren.familyservice.viewModel.BusinessInfoMapActivity_vm vm = mVm;

        // Mask 0x3 matches a view model change or a full refresh. With a null view model the
        // activity stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read vm.mActivity
                vmActivity = vm.mActivity;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even when the view model is null, so setdefaultBack can receive a null
            // activity.
            com.solreren.familyservice.ui.activity.base.BaseViewModel.setdefaultBack(this.toolbar, vmActivity);
        }
    }

    public static ActivityBusinessInfoMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBusinessInfoMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBusinessInfoMapBinding>inflate(inflater, com.solreren.familyservice.R.layout.activity_business_info_map, root, attachToRoot, bindingComponent);
    }

    public static ActivityBusinessInfoMapBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBusinessInfoMapBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the layout tag is still checked.
        return bind(inflater.inflate(com.solreren.familyservice.R.layout.activity_business_info_map, null, false), bindingComponent);
    }

    public static ActivityBusinessInfoMapBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBusinessInfoMapBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag makes bind throw a RuntimeException that names the tag
        // found.
        if (!"layout/activity_business_info_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBusinessInfoMapBinding(bindingComponent, view);
    }
}
