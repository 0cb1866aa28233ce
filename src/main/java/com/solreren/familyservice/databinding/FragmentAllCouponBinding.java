/*
 * Binding for the coupon fragment layout. The constructor pulls the tab strip and the pager out of
 * the inflated tree by id and holds them in final fields, so the fragment can wire them together.
 * There are no variables, so the single dirty bit only tracks whether a rebind pass is still
 * queued, and that pass writes nothing. The parentless inflate and bind reach the constructor
 * after matching the root's layout tag; the parented inflate goes through DataBindingUtil.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solreren.familyservice.R;

/**
 * Binds fragment_all_coupon: the coupon tabs over their ViewPager. No variables.
 */
public class FragmentAllCouponBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * tabLayout goes to slot 1 and viewPager to slot 2. The count of 3 passed to mapBindings must
     * stay above the largest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * The LinearLayout root at slot 0, held only so its tag can be cleared.
     */
    private final LinearLayout mboundView0;
    // variables

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no slot can report a change.
        return false;
    }

    public FragmentAllCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0 and the id-only views at 1 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root carries no layout tag, so calling bind again on it throws.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        // Attaches this binding to the root view so the library can look it up later.
        setRootTag(root);
        // Replaces the all-ones start value with the single bit 0x1 and queues a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues the pass rather than running executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the queued pass runs.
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
        // Reading and zeroing in one locked block keeps an invalidateAll on another thread from
        // slipping in between the two steps and being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static FragmentAllCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAllCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast fails if the layout id maps to a different binding class.
        return (FragmentAllCouponBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_all_coupon, root, attachToRoot, bindingComponent);
    }

    public static FragmentAllCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAllCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false the view stays detached, and the caller adds
        // it to a container.
        return bind(inflater.inflate(R.layout.fragment_all_coupon, null, false), bindingComponent);
    }

    public static FragmentAllCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAllCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's tag. A view from any other layout, or one whose tag was
        // already cleared, throws.
        if (!"layout/fragment_all_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAllCouponBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
