/*
 * Wraps the inflated recommend-list layout and exposes its refresh container and list. The static
 * inflate and bind methods all end in the constructor. The constructor finds the views and then
 * marks a full rebind. executeBindings only clears mDirtyFlags because no values flow into the
 * views. The flags, guarded by the binding's monitor, are the only shared state.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solreren.familyservice.R;

/**
 * Binds activity_recommend_list: the pull-to-refresh list of recommended users. No variables.
 */
public class ActivityRecommendListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Both views are found by id. The slot numbers given here decide the indexes that the
     * constructor reads from the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final LinearLayout mboundView0;
    // variables

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no slot can report a change.
        return false;
    }

    public ActivityRecommendListBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0 and the id-only views at 1 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root had a binding tag, so it is the only view whose tag is cleared. This also
        // makes a repeated bind on the same root fail.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        // Slot 1 is the refresh layout and slot 2 the list, as set in the static map, although the
        // fields are assigned in the other order.
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones start value becomes the single 0x1 bit, so hasPendingBindings stays
                // true until the next executeBindings.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock is the binding's whole work here, since no values are pushed
            // into the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ActivityRecommendListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecommendListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRecommendListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_recommend_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityRecommendListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecommendListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind before
        // building the binding.
        return bind(inflater.inflate(R.layout.activity_recommend_list, null, false), bindingComponent);
    }

    public static ActivityRecommendListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecommendListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag of null, as the constructor leaves it, or any other layout's tag makes this
        // throw.
        if (!"layout/activity_recommend_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRecommendListBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
