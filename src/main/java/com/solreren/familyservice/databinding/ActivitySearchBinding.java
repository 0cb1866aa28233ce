/*
 * Binds the search screen layout to a SearchAcitvity_vm, whose only use here is supplying the
 * activity for the toolbar's back handling. The constructor resolves six views into fields. The
 * search field, search button, refresh layout and list have nothing bound to them and are left for
 * the calling code to drive directly. Setting the model or invalidating marks dirty bits and
 * requests a rebind. executeBindings then clears those bits under the instance lock before calling
 * BaseViewModel.setdefaultBack.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.viewModel.SearchAcitvity_vm;

import valdatia.simpleCustomUI.ToolBarWithCenterTitle;

public class ActivitySearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private SearchAcitvity_vm mVm;
    /**
     * Value 1 marks a new or changed model and value 2 a full invalidation. The -1 start is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView btnSearch;
    @NonNull
    public final EditText etSearch;
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ToolBarWithCenterTitle toolbar;

    static {
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, index 0, for the model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSearch = (ImageView) bindings[3];
        this.etSearch = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags on the root and toolbar served only to locate them during mapBindings and are
        // cleared once the fields hold the views.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        this.toolbar = (ToolBarWithCenterTitle) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the toolbar back setup runs with a null activity even if no
        // model is ever set.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 2, which mask 3 treats as requiring a full rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    /**
     * Only the vm id is accepted; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm != variableId) {
            variableSet = false;
        } else {
            setVm((SearchAcitvity_vm) variable);
        }
        return variableSet;
    }

    public void setVm(@Nullable SearchAcitvity_vm Vm) {
        // Moves observation slot 0 to the new model so its notifications reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Nullable
    public SearchAcitvity_vm getVm() {
        return this.mVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((SearchAcitvity_vm) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only BR._all marks the model dirty; single-property notifications return false because
     * nothing here reads them.
     */
    private boolean onChangeVm(SearchAcitvity_vm Vm, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Takes and clears the pending bits under the lock. Example: flags 3 after construction and
     * setVm give 3 & 3 != 0, so the toolbar is rebound. With flags 0, nothing runs.
     */
    protected void executeBindings() {
        long dirtyFlags;
        BaseActivity mActivityVm = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchAcitvity_vm vm = this.mVm;
        // The activity is read only when a bit is pending and a model exists; otherwise null is
        // passed to the toolbar setup.
        if (!((dirtyFlags & 3) == 0 || vm == null)) {
            mActivityVm = vm.mActivity;
        }
        if ((dirtyFlags & 3) != 0) {
            BaseViewModel.setdefaultBack(this.toolbar, mActivityVm);
        }
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_search, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag causes a RuntimeException naming the tag found.
        if ("layout/activity_search_0".equals(view.getTag())) {
            return new ActivitySearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
