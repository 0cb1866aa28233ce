/*
 * Wraps the inflated share-QR-code layout and exposes the toolbar, code text and QR image as
 * fields. The static inflate and bind methods all lead to the constructor. The constructor looks
 * up the views by slot and then requests a rebind. executeBindings has nothing to apply and only
 * resets mDirtyFlags. Callers fill the exposed views themselves.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;

import valdatia.simpleCustomUI.ToolBarWithCenterTitle;

/**
 * Binds activity_share_qrcode: toolbar, the recommend-code text and the QR code image. No
 * variables.
 */
public class ActivityShareQrcodeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three id lookups fill slots 1 to 3, and slot 0 stays for the root. The constructor's
        // array size of 4 must cover the highest slot used here.
        sViewsWithIds.put(R.id.toolBarWithCenterTitle, 1);
        sViewsWithIds.put(R.id.textView_code, 2);
        sViewsWithIds.put(R.id.qrcode, 3);
    }
    // views
    public final ImageView qrcode;
    public final TextView textViewCode;
    public final ToolBarWithCenterTitle toolBarWithCenterTitle;
    private final LinearLayout mboundView0;
    // variables

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no slot can report a change.
        return false;
    }

    public ActivityShareQrcodeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so nothing can ever reach onFieldChange.
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 and the id-only views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the one view with a binding tag, and nulling it means the same root cannot
        // be passed to bind a second time.
        this.mboundView0.setTag(null);
        // The QR image is slot 3 and the code text slot 2, as the static map assigns them, not as
        // the fields are listed.
        this.qrcode = (ImageView) bindings[3];
        this.textViewCode = (TextView) bindings[2];
        this.toolBarWithCenterTitle = (ToolBarWithCenterTitle) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than adds to, whatever flags were set, leaving just the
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
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ActivityShareQrcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareQrcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityShareQrcodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_share_qrcode, root, attachToRoot, bindingComponent);
    }

    public static ActivityShareQrcodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareQrcodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent or attachment leaves the root free for the caller to add;
        // bind then validates its tag.
        return bind(inflater.inflate(R.layout.activity_share_qrcode, null, false), bindingComponent);
    }

    public static ActivityShareQrcodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareQrcodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view from another layout or one the constructor has already handled, since
        // both lack this exact tag.
        if (!"layout/activity_share_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareQrcodeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
