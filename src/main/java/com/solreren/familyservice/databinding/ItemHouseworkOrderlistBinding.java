/*
 * Binds a UserOrderListBean_houseworker to a list row with three texts: a fixed prefix plus the
 * order number in myinfoTitle, categoryName in myinfoSkill and workerName in myinfoDesc. setVm
 * registers the bean, and its property changes set bits in mDirtyFlags through onFieldChange.
 * executeBindings then takes and clears those bits under the lock and updates only the texts whose
 * inputs changed.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.bean.UserOrderListBean_houseworker;

public class ItemHouseworkOrderlistBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only myinfo_right is looked up by id, at slot 4; slots 0 to 3 are the root and the bound
        // texts.
        sViewsWithIds.put(R.id.myinfo_right, 4);
    }
    private final android.widget.RelativeLayout rootLayout;
    private UserOrderListBean_houseworker mVm;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemHouseworkOrderlistBinding(DataBindingComponent bindings, View root) {
        // One observable slot, local field id 0, holds the bean.
        super(bindings, root, 1);
        // Five view slots: the root, three texts and the image.
        final Object[] bindingComponents = mapBindings(bindings, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        this.myinfoDesc = (android.widget.TextView) bindingComponents[2];
        this.myinfoDesc.setTag(null);
        // The image has no binding expression, so its tag is not cleared.
        this.myinfoRight = (android.widget.ImageView) bindingComponents[4];
        this.myinfoSkill = (android.widget.TextView) bindingComponents[3];
        this.myinfoSkill.setTag(null);
        this.myinfoTitle = (android.widget.TextView) bindingComponents[1];
        this.myinfoTitle.setTag(null);
        setRootTag(root);
        // Marks all views dirty so the first pass sets every text, even with no bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so every text is redone.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only BR.vm is accepted; other ids return false. An object of another type fails the
            // cast with ClassCastException.
            switch(variableId) {
        
            case BR.vm :
                setVm((com.solreren.familyservice.entity.bean.UserOrderListBean_houseworker) variable);
                break;
            default:
                variableSet = false;
                    break;
            }
        return variableSet;
    }

        public void setVm(UserOrderListBean_houseworker Vm) {
            // Hooks the new bean's property changes into onFieldChange as local field id 0 before
            // storing the bean.
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized(this) {
                // Bit 0x1 is in every mask, so a new bean refreshes all three texts.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }

        public UserOrderListBean_houseworker getVm() {
            return mVm;
        }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is registered; any other id returns false and brings no rebind.
                return onChangeVm((UserOrderListBean_houseworker) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(UserOrderListBean_houseworker Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // An orderNo change sets 0x2, which only the title's 0xb mask matches.
            case BR.orderNo: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.workerName: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Any other property, categoryName included, returns false. categoryName is re-read only
        // on a new bean, a BR._all event or invalidateAll, because its mask 9 has no property bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change made during this pass gets its
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCategoryName = null;
        com.solreren.familyservice.entity.bean.UserOrderListBean_houseworker vm = mVm;
        java.lang.String vmOrderNoMyinfoTitleVmOrderNo = null;
        java.lang.String vmOrderNo = null;
        java.lang.String vmWorkerName = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bean, workerName or full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.workerName
                    vmWorkerName = vm.getWorkerName();
                }
            }
            // 0xb is bean, orderNo or full refresh. A null bean or a null orderNo makes the title
            // the prefix followed by "null".
            if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.orderNo
                    vmOrderNo = vm.getOrderNo();
                }
                    // read "订单号:" + vm.orderNo
                    vmOrderNoMyinfoTitleVmOrderNo = "订单号:" + ((vmOrderNo));
            }
            // 9 is bean or full refresh only.
            if ((dirtyFlags & 9L) != 0) {

                if (vm != null) {
                    // read vm.categoryName
                    vmCategoryName = vm.getCategoryName();
                }
            }
        }
        // Writes use the same masks as the reads, so a text is set only when its value was just
        // computed.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.myinfoTitle, vmOrderNoMyinfoTitleVmOrderNo);
        }
        if ((dirtyFlags & 9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.myinfoSkill, vmCategoryName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.myinfoDesc, vmWorkerName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.orderNo
        flag 2 (0x4L): vm.workerName
        flag 3 (0x8L): null
    flag mapping end*/
    public final android.widget.TextView myinfoDesc;
    /**
     * Looked up by id only; no value is bound to it.
     */
    public final android.widget.ImageView myinfoRight;
    public final android.widget.TextView myinfoSkill;
    public final android.widget.TextView myinfoTitle;
    /**
     * Uses the default DataBindingComponent.
     */
    public static ItemHouseworkOrderlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHouseworkOrderlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by id, into root when given, and returns its
        // binding.
        return (ItemHouseworkOrderlistBinding)DataBindingUtil.<ItemHouseworkOrderlistBinding>inflate(inflater, R.layout.item_housework_orderlist, root, attachToRoot, bindingComponent);
    }
    public static ItemHouseworkOrderlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHouseworkOrderlistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_housework_orderlist, null, false), bindingComponent);
    }
    public static ItemHouseworkOrderlistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHouseworkOrderlistBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise construction stops with a
        // RuntimeException.
        if (!"layout/item_housework_orderlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHouseworkOrderlistBinding(bindingComponent, view);
    }
}
