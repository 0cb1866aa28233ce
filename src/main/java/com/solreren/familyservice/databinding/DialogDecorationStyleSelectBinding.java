/*
 * Wraps the inflated style-picker dialog layout and exposes the style grid and the cancel and OK
 * texts. The static inflate and bind methods feed the constructor. The constructor maps the views
 * and then marks a full rebind. executeBindings only resets mDirtyFlags, because the layout
 * declares nothing to bind. The dialog's owner fills the grid and attaches click handling on the
 * exposed views.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;

/**
 * Binds dialog_decoration_style_select: the grid of style names and the cancel / OK texts. No
 * variables.
 */
public class DialogDecorationStyleSelectBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Grid, cancel and OK are found by id in slots 1, 2 and 3. The constructor's array size of
        // 4 covers these plus the root in slot 0.
        sViewsWithIds.put(R.id.recyclerView_style, 1);
        sViewsWithIds.put(R.id.textView_cancel, 2);
        sViewsWithIds.put(R.id.textView_ok, 3);
    }
    // views
    public final RecyclerView recyclerViewStyle;
    public final TextView textViewCancel;
    public final TextView textViewOk;
    private final LinearLayout mboundView0;
    // variables

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no slot can report a change.
        return false;
    }

    public DialogDecorationStyleSelectBinding(DataBindingComponent bindingComponent, View root) {
        // No observed objects, so onFieldChange is never given work.
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 and the id-only views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears only the root's binding tag, since the other three views were located by id and
        // had none. A later bind on the same root therefore throws.
        this.mboundView0.setTag(null);
        // The index for each field must match its slot in the static map. A mismatch here would
        // cast the wrong view.
        this.recyclerViewStyle = (RecyclerView) bindings[1];
        this.textViewCancel = (TextView) bindings[2];
        this.textViewOk = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x1, so hasPendingBindings is true until the queued
                // rebind runs.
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
            // Taking and clearing the flags in one locked block keeps hasPendingBindings
            // consistent with calls from other threads.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static DialogDecorationStyleSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDecorationStyleSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogDecorationStyleSelectBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_decoration_style_select, root, attachToRoot, bindingComponent);
    }

    public static DialogDecorationStyleSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDecorationStyleSelectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then goes through bind, so the root tag is
        // checked before any casts.
        return bind(inflater.inflate(R.layout.dialog_decoration_style_select, null, false), bindingComponent);
    }

    public static DialogDecorationStyleSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDecorationStyleSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor nulls this tag, so a view that is already bound, or one from a different
        // layout, throws here.
        if (!"layout/dialog_decoration_style_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDecorationStyleSelectBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
