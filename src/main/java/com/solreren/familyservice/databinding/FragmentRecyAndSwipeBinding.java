/*
 * Binding for a refreshable list layout whose root is itself a public field. The constructor takes
 * the SwipeRefreshLayout from slot 0 and the RecyclerView from slot 1, so callers reach both
 * without lookups. No variables are declared, so the one dirty bit only marks a queued rebind that
 * writes nothing. The parentless inflate and bind reach the constructor directly after the layout
 * tag check; the parented inflate goes through DataBindingUtil.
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

import com.solreren.familyservice.R;

/**
 * Binds fragment_recy_and_swipe: a SwipeRefreshLayout root (slot 0) around a RecyclerView. No
 * variables.
 */
public class FragmentRecyAndSwipeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * The root is not listed here, yet it still lands in slot 0; only the RecyclerView needs an id
     * entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    public final RecyclerView recyclerView;
    /**
     * Unlike in the other bindings, the root is exposed here, because it is the refresh control
     * that callers drive.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    // variables

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no slot can report a change.
        return false;
    }

    public FragmentRecyAndSwipeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and the id-only views at 1 to 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        // Slot 0 is the root, so this field and the view passed in as root are the same object.
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
        // With the tag cleared, binding this view a second time throws.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Moves the flags from all ones to 0x1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole layout, as the flag mapping records.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings rather than calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true between invalidateAll and the next executeBindings.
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
        // The read and the reset happen under one lock, so a flag set by invalidateAll on another
        // thread is not wiped between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static FragmentRecyAndSwipeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecyAndSwipeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id decides which binding class DataBindingUtil builds, and this cast relies
        // on it.
        return (FragmentRecyAndSwipeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_recy_and_swipe, root, attachToRoot, bindingComponent);
    }

    public static FragmentRecyAndSwipeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecyAndSwipeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_recy_and_swipe, null, false), bindingComponent);
    }

    public static FragmentRecyAndSwipeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecyAndSwipeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException, with the actual tag in the message, whenever the tag differs
        // from this layout's tag, including when it is null.
        if (!"layout/fragment_recy_and_swipe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecyAndSwipeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
