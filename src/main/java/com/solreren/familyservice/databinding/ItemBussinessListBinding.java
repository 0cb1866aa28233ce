/*
 * Binds the business list row layout, which declares no variables: it finds eight child views by
 * id under a FrameLayout root and exposes them as public fields. Every static inflate and bind
 * method ends in the constructor, which maps the views and calls invalidateAll. A single dirty bit
 * marks the pending rebind. executeBindings only clears that bit, because the class computes no
 * values for the views.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;

public class ItemBussinessListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView distance;
    @NonNull
    public final ImageView imagePreferential;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout llImageview;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final LinearLayout namegroup;
    @NonNull
    public final TextView sign;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the array size of 9 passed to mapBindings in the
        // constructor.
        ItemBussinessListBinding.sViewsWithIds.put(R.id.image_preferential, 1);
        ItemBussinessListBinding.sViewsWithIds.put(R.id.ll_imageview, 2);
        ItemBussinessListBinding.sViewsWithIds.put(R.id.imageView, 3);
        ItemBussinessListBinding.sViewsWithIds.put(R.id.namegroup, 4);
        ItemBussinessListBinding.sViewsWithIds.put(R.id.name, 5);
        ItemBussinessListBinding.sViewsWithIds.put(R.id.distance, 6);
        ItemBussinessListBinding.sViewsWithIds.put(R.id.sign, 7);
        ItemBussinessListBinding.sViewsWithIds.put(R.id.address, 8);
    }

    public ItemBussinessListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observable slots, matching a layout with no variables.
        super(bindingComponent, root, 0);
        // Returns 9 entries, the root plus the eight ids; each cast assumes the id resolves to
        // that widget type, or a ClassCastException is thrown.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, ItemBussinessListBinding.sIncludes, ItemBussinessListBinding.sViewsWithIds);
        this.address = (TextView)bindings[8];
        this.distance = (TextView)bindings[6];
        this.imagePreferential = (ImageView)bindings[1];
        this.imageView = (ImageView)bindings[3];
        this.llImageview = (RelativeLayout)bindings[2];
        this.mboundView0 = (FrameLayout)bindings[0];
        // Only the root carries a tag here, its layout marker; child views were found by id, so
        // none of them need clearing.
        this.mboundView0.setTag(null);
        this.name = (TextView)bindings[5];
        this.namegroup = (LinearLayout)bindings[4];
        this.sign = (TextView)bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no variables a single bit (value 1) is enough to mean that everything must be
            // rebound.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Always false: this layout has no variables, so every id is rejected.
        final boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags so hasPendingBindings turns false; there are no expressions to
        // evaluate.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemBussinessListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBussinessListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemBussinessListBinding)DataBindingUtil.<ItemBussinessListBinding>inflate(inflater, R.layout.item_bussiness_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBussinessListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBussinessListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_bussiness_list, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemBussinessListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBussinessListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view's tag is exactly this layout's marker; a view
        // with no tag fails and reports null.
        if (!"layout/item_bussiness_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBussinessListBinding(bindingComponent, view);
    }
}
