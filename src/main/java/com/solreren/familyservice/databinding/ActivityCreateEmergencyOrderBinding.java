/*
 * Wraps the inflated emergency-order layout so callers get its root and web view as fields. All
 * the static inflate and bind methods end in the constructor. The constructor looks the views up,
 * then invalidateAll sets a dirty bit and requests a rebind. executeBindings later only clears
 * that bit, since the layout binds nothing. mDirtyFlags, guarded by the binding's own monitor, is
 * the only state these methods share.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solreren.familyservice.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * Binds activity_create_emergency_order: the web page of the emergency order (webview). No
 * variables; the activity drives the page itself.
 */
public class ActivityCreateEmergencyOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps the web view's id to slot 1 so mapBindings finds it by id rather than by a binding tag.
     * It is filled once in the static block and shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webview, 1);
    }
    // views
    public final AdvancedWebView webview;
    private final LinearLayout mboundView0;
    // variables

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no slot can report a change.
        return false;
    }

    public ActivityCreateEmergencyOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed objects, which is why onFieldChange never has anything
        // to handle.
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and the id-only views at 1 to 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag now that it has been matched. The web view was found by id,
        // so its own tag is left as it was.
        this.mboundView0.setTag(null);
        this.webview = (AdvancedWebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is replaced by the single
                // full-rebind bit.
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
            // Reads and zeroes the flags in one locked step, so hasPendingBindings reports false
            // once this has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ActivityCreateEmergencyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateEmergencyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCreateEmergencyOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_create_emergency_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityCreateEmergencyOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateEmergencyOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_create_emergency_order, null, false), bindingComponent);
    }

    public static ActivityCreateEmergencyOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateEmergencyOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor sets this same root tag to null, so passing an already bound view here
        // again fails the check and throws.
        if (!"layout/activity_create_emergency_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateEmergencyOrderBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
