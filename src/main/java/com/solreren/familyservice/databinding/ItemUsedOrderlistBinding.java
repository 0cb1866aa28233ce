/*
 * Binds a UserOrderListBean to a list-item layout, filling two text views: one with the order
 * number, or a fixed fallback text when that number is null or empty, and one with the user
 * address. setVm and observable changes on the bean set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, then updates only the views whose bits are set.
 * Bit 0x1 marks a replaced vm, 0x2 orderNo, 0x4 userAddressInfo and 0x8 a full invalidation; the
 * remaining views are only exposed as fields.
 */
package com.solreren.familyservice.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;

public class ItemUsedOrderlistBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_name, 3);
        sViewsWithIds.put(R.id.tv_order, 4);
        sViewsWithIds.put(R.id.tv_order_status, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.textView_plansum, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView textViewAddressInfo;
    @NonNull
    public final android.widget.TextView textViewCategoryName;
    @NonNull
    public final android.widget.TextView textViewPlansum;
    @NonNull
    public final android.widget.TextView tvOrder;
    @NonNull
    public final android.widget.TextView tvOrderName;
    @NonNull
    public final android.widget.TextView tvOrderStatus;
    // variables
    private com.solreren.familyservice.entity.bean.UserOrderListBean mVm;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes flagged during the pass set fresh bits and
        // cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strOrderNomemo = null;
        boolean vmOrderNoIsEmptyVmOrderNoIsNotEmpty = false;
        java.lang.String vmOrderNo = null;
        com.solreren.familyservice.entity.bean.UserOrderListBean vm = mVm;
        java.lang.String vmUserAddressInfo = null;

        // 0xf is the union of the two view masks, 0xb (orderNo) and 0xd (userAddressInfo), each of
        // which also includes 0x1 and 0x8.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {

                // With vm null, vmOrderNo stays null, which TextUtils.isEmpty treats as empty.
                if (vm != null) {
                    // read vm.orderNo
                    vmOrderNo = vm.getOrderNo();
                }


                // read TextUtils.isEmpty(vm.orderNo)
                vmOrderNoIsEmptyVmOrderNoIsNotEmpty = android.text.TextUtils.isEmpty(vmOrderNo);
            // Records in the local snapshot which branch of the empty test holds, 0x20 for empty
            // and 0x10 otherwise; mDirtyFlags itself is not touched.
            if((dirtyFlags & 0xbL) != 0) {
                if(vmOrderNoIsEmptyVmOrderNoIsNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                // With vm null the address stays null and is passed to setText as is.
                if (vm != null) {
                    // read vm.userAddressInfo
                    vmUserAddressInfo = vm.getUserAddressInfo();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: orderNo "A1" shows "A1", while null or "" shows the fixed fallback text.
            strOrderNomemo = ((vmOrderNoIsEmptyVmOrderNoIsNotEmpty) ? ("二手商品出售") : (vmOrderNo));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAddressInfo, vmUserAddressInfo);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCategoryName, strOrderNomemo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemUsedOrderlistBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local observable field id (vm); mapBindings fills 8 slots: 0 is the root, 1 and 2
        // are the bound text views, and 3 to 7 come from sViewsWithIds.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.linearLayout = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewAddressInfo = (android.widget.TextView) bindings[2];
        this.textViewAddressInfo.setTag(null);
        this.textViewCategoryName = (android.widget.TextView) bindings[1];
        this.textViewCategoryName.setTag(null);
        // Views found only through sViewsWithIds keep their tags; only the root and the bound text
        // views have theirs cleared.
        this.textViewPlansum = (android.widget.TextView) bindings[7];
        this.tvOrder = (android.widget.TextView) bindings[4];
        this.tvOrderName = (android.widget.TextView) bindings[3];
        this.tvOrderStatus = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // The all-ones start value is replaced by 0x8, which both view masks include, so the first
        // pass fills both bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only BR.vm is accepted; every other id returns false.
        switch (variableId) {
            case BR.vm :
                setVm((com.solreren.familyservice.entity.bean.UserOrderListBean) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.solreren.familyservice.entity.bean.UserOrderListBean Vm) {
        // Moves the change listener from the old bean to the new one under local id 0, so its
        // property changes reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Nullable
    public com.solreren.familyservice.entity.bean.UserOrderListBean getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.solreren.familyservice.entity.bean.UserOrderListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.solreren.familyservice.entity.bean.UserOrderListBean Vm, int fieldId) {
        // Each property id sets its own bit; for example an orderNo change sets 0x2, which matches
        // only the 0xb mask and refreshes only the order-number text. Unknown ids return false.
        switch (fieldId) {
            // whole object
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.orderNo: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.userAddressInfo: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ItemUsedOrderlistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUsedOrderlistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemUsedOrderlistBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_used_orderlist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUsedOrderlistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUsedOrderlistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.item_used_orderlist, null, false), bindingComponent);
    }
    @NonNull
    public static ItemUsedOrderlistBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUsedOrderlistBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag does not match this layout fails with a RuntimeException here rather
        // than being mis-bound.
        if (!"layout/item_used_orderlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUsedOrderlistBinding(bindingComponent, view);
    }
}
