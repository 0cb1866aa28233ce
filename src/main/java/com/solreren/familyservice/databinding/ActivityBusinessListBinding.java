/*
 * Binds the business-list screen's layout to a view model and keeps the centre title text in step
 * with the model's observable title. The constructor maps the inflated view tree into typed fields
 * and marks everything dirty. setVm and the change callbacks from the observed title or model set
 * bits in a shared dirty mask. The next executeBindings consumes that mask under the instance lock
 * and pushes the title into the text view. The static inflate and bind methods are the entry
 * points, and each ends in the constructor.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.viewModel.BusinessListActivity_VM;

public class ActivityBusinessListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 0 to 2 are the tagged views
     * (root, title, foot bar), and slots 3 to 10 are found by the ids listed here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.drawerLayout, 5);
        sViewsWithIds.put(R.id.drawerLayout2, 6);
        sViewsWithIds.put(R.id.swipeRefreshLayout2, 7);
        sViewsWithIds.put(R.id.recyclerView2, 8);
        sViewsWithIds.put(R.id.list_left_drawer2, 9);
        sViewsWithIds.put(R.id.list_left_drawer, 10);
    }
    // views
    public final android.widget.ImageView btnSearch;
    public final android.widget.TextView centerTitle;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.v4.widget.DrawerLayout drawerLayout2;
    public final android.widget.RelativeLayout footBar;
    public final android.widget.ListView listLeftDrawer;
    public final android.widget.ListView listLeftDrawer2;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView2;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout2;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private BusinessListActivity_VM mVm;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 2 passed to the superclass counts the observable slots: slot 0 watches vm.title and slot
     * 1 watches the model itself. Dirty bits are 0x1 when the title changed, 0x2 when the model
     * was replaced or changed, and 0x4 for a full invalidate.
     */
    public ActivityBusinessListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSearch = (android.widget.ImageView) bindings[4];
        this.centerTitle = (android.widget.TextView) bindings[1];
        // Each view that carries a binding expression has its tag reset once it has been mapped.
        this.centerTitle.setTag(null);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[5];
        this.drawerLayout2 = (android.support.v4.widget.DrawerLayout) bindings[6];
        this.footBar = (android.widget.RelativeLayout) bindings[2];
        this.footBar.setTag(null);
        this.listLeftDrawer = (android.widget.ListView) bindings[10];
        this.listLeftDrawer2 = (android.widget.ListView) bindings[9];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView2 = (android.support.v7.widget.RecyclerView) bindings[8];
        this.swipeRefreshLayout2 = (android.support.v4.widget.SwipeRefreshLayout) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // Starts with only the invalidate bit, which covers every expression, and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone makes executeBindings re-evaluate
                // every expression: its test mask 0x7 includes that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.vm, so a caller can tell the variable does not belong
     * to this layout.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
        
            // variable "vm"
            case BR.vm :
                setVm((BusinessListActivity_VM) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setVm(BusinessListActivity_VM Vm) {
        // Moves observation of slot 1 onto the new model, or drops it when null, before storing
        // it. Changes to the old model then stop marking this binding dirty.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public BusinessListActivity_VM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observable slot; an unknown slot returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((BusinessListActivity_VM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleVm(android.databinding.ObservableField<java.lang.String> TitleVm, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change id marks the title dirty; any other field id is ignored
            // and returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVm(BusinessListActivity_VM Vm, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so changes arriving during this pass set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleVmGet = null;
        android.databinding.ObservableField<java.lang.String> TitleVm = null;
        BusinessListActivity_VM Vm = mVm;

        // Any of the three bits means the title may differ. Example: setVm(null) sets 0x2, TitleVm
        // stays null, slot 0 is unregistered and the title text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Vm != null) {
                    // read vm.title
                    TitleVm = Vm.title;
                }
                // Re-registers slot 0 on every pass so the observer follows whichever
                // ObservableField the current model holds; passing null removes it.
                updateRegistration(0, TitleVm);


                if (TitleVm != null) {
                    // read vm.title.get()
                    titleVmGet = TitleVm.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.centerTitle, titleVmGet);
        }
    }

    public static ActivityBusinessListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil; the overload that takes a component
        // lets a caller supply its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBusinessListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBusinessListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_business_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityBusinessListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBusinessListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the root must carry the layout tag that
        // bind checks.
        return bind(inflater.inflate(R.layout.activity_business_list, null, false), bindingComponent);
    }
    public static ActivityBusinessListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBusinessListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, before its children are mapped
        // into the typed fields.
        if (!"layout/activity_business_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBusinessListBinding(bindingComponent, view);
    }
}
