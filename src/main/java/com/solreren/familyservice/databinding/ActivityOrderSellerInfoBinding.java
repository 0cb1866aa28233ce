/*
 * Gives typed access to the views of the order seller info layout: buttons, text views, two
 * recycler views, a scroll view and an included title view. The layout has no variables or
 * observable fields, so setVariable and onFieldChange accept nothing, and executeBindings only
 * clears the dirty flags. Callers fill the views themselves through the public fields.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solreren.familyservice.R;

import net.qiujuer.genius.ui.widget.Button;

public class ActivityOrderSellerInfoBinding extends ViewDataBinding {

    /**
     * This layout includes no other binding layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * These views are found by id into slots 2 to 20. Slots 0 and 1 are found by their layout
     * tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.niv_main, 2);
        sViewsWithIds.put(R.id.textView_name, 3);
        sViewsWithIds.put(R.id.textView_phone, 4);
        sViewsWithIds.put(R.id.textView_address, 5);
        sViewsWithIds.put(R.id.textView_order_time, 6);
        sViewsWithIds.put(R.id.textView_order_status, 7);
        sViewsWithIds.put(R.id.textView_service, 8);
        sViewsWithIds.put(R.id.textView_price, 9);
        sViewsWithIds.put(R.id.tv_changeMoney, 10);
        sViewsWithIds.put(R.id.textView_service_memo, 11);
        sViewsWithIds.put(R.id.recyclerView_shoppingOrder, 12);
        sViewsWithIds.put(R.id.textView_orderImages, 13);
        sViewsWithIds.put(R.id.recyclerView_orderImages, 14);
        sViewsWithIds.put(R.id.textView_orderNo, 15);
        sViewsWithIds.put(R.id.textView_orderCreateTime, 16);
        sViewsWithIds.put(R.id.linearLayout, 17);
        sViewsWithIds.put(R.id.button_submit, 18);
        sViewsWithIds.put(R.id.button_cancel, 19);
        sViewsWithIds.put(R.id.include_common_title, 20);
    }

    public final Button buttonCancel;
    public final Button buttonSubmit;
    public final RelativeLayout footBar;
    public final View includeCommonTitle;
    public final LinearLayout linearLayout;
    public final ScrollView nivMain;
    public final RecyclerView recyclerViewOrderImages;
    public final RecyclerView recyclerViewShoppingOrder;
    public final TextView textViewAddress;
    public final TextView textViewName;
    public final TextView textViewOrderCreateTime;
    public final TextView textViewOrderImages;
    public final TextView textViewOrderNo;
    public final TextView textViewOrderStatus;
    public final TextView textViewOrderTime;
    public final TextView textViewPhone;
    public final TextView textViewPrice;
    public final TextView textViewService;
    public final TextView textViewServiceMemo;
    public final TextView tvChangeMoney;
    // views
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 0x1, the single
     * bit this binding uses.
     */
    private long mDirtyFlags = -1L;
    public ActivityOrderSellerInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, since nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        // 21 covers binding indices 0 to 20 as read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.buttonCancel = (Button) bindings[19];
        this.buttonSubmit = (Button) bindings[18];
        // Slots 0 and 1 are the tag-found views, so their tags are cleared here.
        this.footBar = (RelativeLayout) bindings[1];
        this.footBar.setTag(null);
        this.includeCommonTitle = (View) bindings[20];
        this.includeCommonTitle.setTag(null);
        this.linearLayout = (LinearLayout) bindings[17];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nivMain = (ScrollView) bindings[2];
        this.recyclerViewOrderImages = (RecyclerView) bindings[14];
        this.recyclerViewShoppingOrder = (RecyclerView) bindings[12];
        this.textViewAddress = (TextView) bindings[5];
        this.textViewName = (TextView) bindings[3];
        this.textViewOrderCreateTime = (TextView) bindings[16];
        this.textViewOrderImages = (TextView) bindings[13];
        this.textViewOrderNo = (TextView) bindings[15];
        this.textViewOrderStatus = (TextView) bindings[7];
        this.textViewOrderTime = (TextView) bindings[6];
        this.textViewPhone = (TextView) bindings[4];
        this.textViewPrice = (TextView) bindings[9];
        this.textViewService = (TextView) bindings[8];
        this.textViewServiceMemo = (TextView) bindings[11];
        this.tvChangeMoney = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1 is set. executeBindings never tests it and just clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true only between invalidateAll and the next executeBindings pass.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Always false: the layout declares no variables, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observables are registered; every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so that hasPendingBindings turns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityOrderSellerInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderSellerInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOrderSellerInfoBinding>inflate(inflater, R.layout.activity_order_seller_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderSellerInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderSellerInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then verifies the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_order_seller_info, null, false), bindingComponent);
    }
    public static ActivityOrderSellerInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderSellerInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view is the root of this layout and still carries
        // its layout tag.
        if (!"layout/activity_order_seller_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderSellerInfoBinding(bindingComponent, view);
    }
}
