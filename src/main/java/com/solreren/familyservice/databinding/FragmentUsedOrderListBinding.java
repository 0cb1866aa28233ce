/*
 * Binds the used-goods order list fragment's layout: it finds the root RelativeLayout, a TabLayout
 * and a ViewPager in an inflated view and exposes the tab layout and pager as fields. Every static
 * inflate and bind method ends in the constructor, which maps the views and calls invalidateAll.
 * The flags in mDirtyFlags are guarded by the instance lock. invalidateAll or a whole-object vm
 * change sets them, and executeBindings clears them.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.shoppingUsed.UsedOrderListFragment_VM;

public class FragmentUsedOrderListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set (-1) until invalidateAll in the constructor overwrites it with 2;
     * bit 0 comes from onChangeVm.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        FragmentUsedOrderListBinding.sViewsWithIds.put(R.id.tabLayout, 1);
        FragmentUsedOrderListBinding.sViewsWithIds.put(R.id.viewPager, 2);
    }

    public FragmentUsedOrderListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observable slot is reserved in the base class; onFieldChange handles it as slot 0.
        super(bindingComponent, root, 1);
        // Fills a 3-entry array in a single pass over the view tree, using the id table for
        // indexes 1 and 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, FragmentUsedOrderListBinding.sIncludes, FragmentUsedOrderListBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // After bind has checked the root's marker tag, the tag is cleared so setRootTag can
        // attach this binding to the root view.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout)bindings[1];
        this.viewPager = (ViewPager)bindings[2];
        this.setRootTag(root);
        // Queues the first rebind, so hasPendingBindings reports true until it runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) marks a full refresh, separate from the vm change bit 0.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Reports pending work while any bit is set; executeBindings is what brings the flags back to
     * 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts only the BR.vm id and returns false for any other, so callers can probe which
     * variables the layout declares.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm: {
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setVm(@Nullable final UsedOrderListFragment_VM vm) {
    }

    @Nullable
    public UsedOrderListFragment_VM getVm() {
        return null;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onFieldChange = false;
        switch (localFieldId) {
            case 0: {
                onFieldChange = this.onChangeVm((UsedOrderListFragment_VM)object, fieldId);
                break;
            }
        }
        return onFieldChange;
    }

    /**
     * Only a BR._all notification sets bit 0 and returns true; property-specific ids fall through
     * to false.
     */
    private boolean onChangeVm(final UsedOrderListFragment_VM vm, final int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentUsedOrderListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUsedOrderListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentUsedOrderListBinding)DataBindingUtil.<FragmentUsedOrderListBinding>inflate(inflater, R.layout.fragment_used_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUsedOrderListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUsedOrderListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_used_order_list, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUsedOrderListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUsedOrderListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's marker string, including a view
        // with a null tag, by throwing RuntimeException.
        if (!"layout/fragment_used_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUsedOrderListBinding(bindingComponent, view);
    }
}
