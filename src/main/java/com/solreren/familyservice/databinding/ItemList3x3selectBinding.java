/*
 * Binding for one cell of a three-column choice list. The constructor finds the title TextView by
 * id so an adapter can set its text without a lookup for each cell. The layout declares no
 * variables, so the single dirty bit only says that a rebind pass is queued, and that pass changes
 * nothing. The binding is built either through DataBindingUtil or, in the parentless forms, by
 * inflating here and checking the tag in bind.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;

/**
 * Binds item_list3x3select: one cell of a three-column choice grid (title). No variables.
 */
public class ItemList3x3selectBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * title is the lone id-mapped view, at slot 1, and mapBindings is told to use 2 slots to fit
     * it and the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
    }
    // views
    public final TextView title;
    /**
     * The FrameLayout root, kept private and used only to clear its tag.
     */
    private final FrameLayout mboundView0;
    // variables

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no slot can report a change.
        return false;
    }

    public ItemList3x3selectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and the id-only views at 1 to 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // With the tag gone, a repeated bind on this view fails the check and throws.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        // Stores this binding on the root view so the library can find it from the view.
        setRootTag(root);
        // Sets bit 0x1 in place of the all-ones start value and queues a pass, so
        // hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The pass is queued, not run immediately.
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
            // Zeroing under the same lock that invalidateAll uses keeps the read-and-clear
            // consistent across threads.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ItemList3x3selectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemList3x3selectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // An adapter passes the parent with attachToRoot false, so the root's layout parameters
        // come from the parent while the list attaches the view itself.
        return (ItemList3x3selectBinding) DataBindingUtil.inflate(inflater, R.layout.item_list3x3select, root, attachToRoot, bindingComponent);
    }

    public static ItemList3x3selectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemList3x3selectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // There is no parent here, so the root's layout parameters from the XML are not applied.
        return bind(inflater.inflate(R.layout.item_list3x3select, null, false), bindingComponent);
    }

    public static ItemList3x3selectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemList3x3selectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or no tag, throws RuntimeException naming the tag found.
        if (!"layout/item_list3x3select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemList3x3selectBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
