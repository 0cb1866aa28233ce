/*
 * Binds one OrdersBean_housework_complete to a list-item layout with a rating bar and three text
 * views (user name, rating text, memo text). Setting the vm, or an observable change on it, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and pushes only the affected values to the views. Bit 0x1 marks a replaced vm,
 * 0x4 surname, 0x8 evaluatePoint, 0x10 memo and 0x20 a full invalidation, so each view refreshes
 * when its own field, the vm or everything changes.
 */
package com.solreren.familyservice.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;

public class ItemHouseworkerTaskBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.widget.TextView textViewUserName;
    @NonNull
    public final android.widget.TextView tvCategoryName;
    @NonNull
    public final android.widget.TextView tvRate;
    // variables
    private com.solreren.familyservice.entity.bean.OrdersBean_housework_complete mVm;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change flagged while the views are being written
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMemo = null;
        java.lang.String vmMemoString = null;
        java.lang.String vmSurnameString = null;
        float vmEvaluatePoint = 0f;
        java.lang.String vmEvaluatePointToString = null;
        com.solreren.familyservice.entity.bean.OrdersBean_housework_complete vm = mVm;
        java.lang.String vmSurname = null;
        float vmEvaluatePointHalf = 0f;

        // 0x3d is the union of the three per-view masks below; each mask combines its own field
        // bit with 0x1 (vm replaced) and 0x20 (invalidateAll).
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // With vm null, vmMemo stays null and Java string concatenation yields the prefix
                // followed by "null".
                if (vm != null) {
                    // read vm.memo
                    vmMemo = vm.getMemo();
                }
                // read ("评:") + (vm.memo)
                vmMemoString = ("评:") + (vmMemo);
            }
            // Example: evaluatePoint 9 gives the text "9.0" and a rating of 4.5.
            if ((dirtyFlags & 0x29L) != 0) {
                // A null vm leaves the point at 0f, giving the text "0.0" and an empty rating.
                if (vm != null) {
                    // read vm.evaluatePoint
                    vmEvaluatePoint = vm.getEvaluatePoint();
                }
                // read String.valueOf(vm.evaluatePoint)
                vmEvaluatePointToString = java.lang.String.valueOf(vmEvaluatePoint);
                // the rating bar shows half of the evaluation point
                vmEvaluatePointHalf = vmEvaluatePoint / 2.0f;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                // With vm null the concatenation gives the prefix, then "null", then "**".
                if (vm != null) {
                    // read vm.surname
                    vmSurname = vm.getSurname();
                }
                // read (("用户") + (vm.surname)) + ("**")
                vmSurnameString = (("用户") + (vmSurname)) + ("**");
            }
        }
        // Each view write uses the same mask as the computation of its value, so a view is only
        // set from a value computed in this pass.
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, vmEvaluatePointHalf);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRate, vmEvaluatePointToString);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewUserName, vmSurnameString);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, vmMemoString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 2 given to super is the number of local observable field ids (0 and 1, see
     * onFieldChange); mapBindings collects the 5 views by their layout index, and their tags are
     * then cleared.
     */
    public ItemHouseworkerTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.textViewUserName = (android.widget.TextView) bindings[1];
        this.textViewUserName.setTag(null);
        this.tvCategoryName = (android.widget.TextView) bindings[4];
        this.tvCategoryName.setTag(null);
        this.tvRate = (android.widget.TextView) bindings[3];
        this.tvRate.setTag(null);
        setRootTag(root);
        // The field starts with all bits set, and invalidateAll narrows it to 0x20, which every
        // view mask includes, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 alone already selects every view mask.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for unknown ids so the caller can tell the layout lacks that variable;
        // BR.vm2 returns true without storing anything.
        switch (variableId) {
            case BR.vm :
                setVm((com.solreren.familyservice.entity.bean.OrdersBean_housework_complete) variable);
                break;
            // vm2, not used by this layout
            case BR.vm2 :
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setVm2(@Nullable com.solreren.familyservice.entity.bean.SellerInfoBean Vm2) {
    }

    @Nullable
    public com.solreren.familyservice.entity.bean.SellerInfoBean getVm2() {
        return null;
    }
    public void setVm(@Nullable com.solreren.familyservice.entity.bean.OrdersBean_housework_complete Vm) {
        // updateRegistration moves the change listener from the previous vm to the new one under
        // local id 0, so later property changes on the new instance reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every view mask, so replacing the vm refreshes all four bound
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Nullable
    public com.solreren.familyservice.entity.bean.OrdersBean_housework_complete getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.solreren.familyservice.entity.bean.OrdersBean_housework_complete) object, fieldId);
            case 1 :
                return onChangeVm2((com.solreren.familyservice.entity.bean.SellerInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed property id to its own bit so only views depending on that property are
     * rebound; for example an evaluatePoint change sets 0x8, which selects only the 0x29 branch
     * (rating bar and rating text). Unknown property ids return false and schedule nothing.
     */
    private boolean onChangeVm(com.solreren.familyservice.entity.bean.OrdersBean_housework_complete Vm, int fieldId) {
        switch (fieldId) {
            case BR.evaluatePoint: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // whole object
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.surname: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.memo: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVm2(com.solreren.familyservice.entity.bean.SellerInfoBean Vm2, int fieldId) {
        switch (fieldId) {
            // whole object
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ItemHouseworkerTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHouseworkerTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHouseworkerTaskBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_houseworker_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHouseworkerTaskBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHouseworkerTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_houseworker_task, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHouseworkerTaskBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHouseworkerTaskBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root tag identifies it; a view from another layout fails here with a
        // RuntimeException rather than being mis-bound.
        if (!"layout/item_houseworker_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHouseworkerTaskBinding(bindingComponent, view);
    }
}
