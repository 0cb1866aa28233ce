/*
 * Binds a layout whose root is a single RelativeLayout and which has no variables or observed
 * fields, so binding only finds the root and tracks one dirty bit. The constructor maps that one
 * view, clears its tag and marks the binding dirty. executeBindings later just clears the bit,
 * since there is no value to apply. Every static inflate and bind helper ends in the constructor,
 * and bind checks the root tag first.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;

public class ActivityCreateHouseWorkBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; mapBindings gets only the tagged root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout boundView0;

    /**
     * Starts with every bit set; invalidateAll narrows it to 0x1, the only bit this class uses,
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateHouseWorkBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // A count of 1 means the array holds only the root, at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so setting any variable reports false to the caller.
        return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock; nothing is applied afterwards because the
        // layout binds no values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static ActivityCreateHouseWorkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateHouseWorkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCreateHouseWorkBinding)DataBindingUtil
            .<ActivityCreateHouseWorkBinding>inflate(inflater, R.layout.activity_create_house_work, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreateHouseWorkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateHouseWorkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.activity_create_house_work, null, false), bindingComponent);
    }
    public static ActivityCreateHouseWorkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateHouseWorkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, including one with a null tag, because
        // equals is called on the literal.
        if (!"layout/activity_create_house_work_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateHouseWorkBinding(bindingComponent, view);
    }

}
