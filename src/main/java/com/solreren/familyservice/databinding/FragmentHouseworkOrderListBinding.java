/*
 * Binds the housework order list fragment's layout: it finds the root RelativeLayout, a TabLayout
 * and a ViewPager in an inflated view and exposes the tab layout and pager as public fields. Every
 * static inflate and bind path ends in the constructor. The constructor maps the views by index
 * and then calls invalidateAll. Dirty bits in mDirtyFlags, guarded by the instance lock, record
 * that a rebind is pending. Those bits are set by invalidateAll or by a whole-object vm change,
 * and executeBindings clears them.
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
import com.solreren.familyservice.ui.activity.order.houseworkOrderInfo.HouseworkOrderListFragment_VM;

public class FragmentHouseworkOrderListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces it with 2; bit
     * 0 is set by onChangeVm.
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
        FragmentHouseworkOrderListBinding.sViewsWithIds.put(R.id.tabLayout, 1);
        FragmentHouseworkOrderListBinding.sViewsWithIds.put(R.id.viewPager, 2);
    }

    public FragmentHouseworkOrderListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observable field slot in the base class, the slot 0 that
        // onFieldChange dispatches.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 3 entries: the root at index 0 and the two
        // id-mapped views at the indexes given above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, FragmentHouseworkOrderListBinding.sIncludes, FragmentHouseworkOrderListBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // The root's layout marker tag has already served bind's check; clearing it frees the tag
        // before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout)bindings[1];
        this.viewPager = (ViewPager)bindings[2];
        this.setRootTag(root);
        // Leaves the binding with a pending rebind from the start, so the first frame runs
        // executeBindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1, kept apart from bit 0 so a full refresh and a vm change stay
            // distinct.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings resets the flags to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns true only for BR.vm and false for any other id, which lets a caller tell whether
     * this layout declares that variable.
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

    public void setVm(@Nullable final HouseworkOrderListFragment_VM vm) {
    }

    @Nullable
    public HouseworkOrderListFragment_VM getVm() {
        return null;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onFieldChange = false;
        switch (localFieldId) {
            case 0: {
                onFieldChange = this.onChangeVm((HouseworkOrderListFragment_VM)object, fieldId);
                break;
            }
        }
        return onFieldChange;
    }

    /**
     * Only a whole-object change (BR._all) sets bit 0 and returns true; a single named property
     * change returns false and leaves the flags alone.
     */
    private boolean onChangeVm(final HouseworkOrderListFragment_VM vm, final int fieldId) {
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
    public static FragmentHouseworkOrderListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHouseworkOrderListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentHouseworkOrderListBinding)DataBindingUtil.<FragmentHouseworkOrderListBinding>inflate(inflater, R.layout.fragment_housework_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHouseworkOrderListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHouseworkOrderListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_housework_order_list, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHouseworkOrderListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHouseworkOrderListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this layout's marker passes; a view from another
        // layout, or one with no tag, throws and puts that tag (or null) in the message.
        if (!"layout/fragment_housework_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHouseworkOrderListBinding(bindingComponent, view);
    }
}
