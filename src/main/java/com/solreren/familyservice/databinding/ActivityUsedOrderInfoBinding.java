/*
 * Binds the activity_used_order_info layout to a UsedOrderInfoActivity_vm view model and routes
 * the cancel, submit and back clicks to it. setVm registers the model as observed field 0, stores
 * it, sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2 instead. executeBindings
 * runs when either bit is set. It points three cached listener objects at the current model and
 * installs them on the cancel button, the submit button and the back icon. A BR._all change notice
 * from the model comes through onFieldChange and onChangeVm and sets bit 1 again, so the listeners
 * are rebuilt on the next pass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.shoppingUsed.UsedOrderInfoActivity;

import net.qiujuer.genius.ui.widget.Button;

public class ActivityUsedOrderInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are absent from this map: those three clickable views have no id entry here,
     * and mapBindings places them by the tags that the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.convenientBanner, 4);
        sViewsWithIds.put(R.id.ll_buy, 5);
        sViewsWithIds.put(R.id.ll_price, 6);
        sViewsWithIds.put(R.id.textView_userName, 7);
        sViewsWithIds.put(R.id.textView_phone, 8);
        sViewsWithIds.put(R.id.textView_address, 9);
        sViewsWithIds.put(R.id.textView_other, 10);
        sViewsWithIds.put(R.id.textView_memo, 11);
        sViewsWithIds.put(R.id.ll_abandon, 12);
        sViewsWithIds.put(R.id.linearLayout, 13);
    }

    public final Button buttonCancel;
    public final Button buttonSubmit;
    public final ConvenientBanner convenientBanner;
    public final ImageView imageViewBack;
    public final LinearLayout linearLayout;
    public final LinearLayout llAbandon;
    public final LinearLayout llBuy;
    public final LinearLayout llPrice;
    public final TextView textViewAddress;
    public final TextView textViewMemo;
    public final TextView textViewOther;
    public final TextView textViewPhone;
    public final TextView textViewUserName;
    /**
     * Each listener object is created on the first pass that has a non-null model, then reused and
     * re-pointed at whatever model the later passes see.
     */
    private OnClickListenerImpl cancelListenerImpl;
    private OnClickListenerImpl1 submitListenerImpl;
    private OnClickListenerImpl2 backListenerImpl;
    private final RelativeLayout rootLayout;
    private UsedOrderInfoActivity.UsedOrderInfoActivity_vm mVm;
    /**
     * Starting at -1 sets every bit, so the first executeBindings passes the 0x3 mask and installs
     * listeners even before setVm.
     */
    private long mDirtyFlags = -1L;

    public ActivityUsedOrderInfoBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field is declared: the view model, registered as local field 0 in setVm.
        super(bindingComponent, root, 1);
        // 14 slots cover the root in slot 0, the three tagged views in slots 1 to 3 and the ten
        // mapped ids in slots 4 to 13.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        buttonCancel = (Button) bindings[2];
        buttonCancel.setTag(null);
        buttonSubmit = (Button) bindings[1];
        buttonSubmit.setTag(null);
        convenientBanner = (ConvenientBanner) bindings[4];
        imageViewBack = (ImageView) bindings[3];
        imageViewBack.setTag(null);
        linearLayout = (LinearLayout) bindings[13];
        llAbandon = (LinearLayout) bindings[12];
        llBuy = (LinearLayout) bindings[5];
        llPrice = (LinearLayout) bindings[6];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        textViewAddress = (TextView) bindings[9];
        textViewMemo = (TextView) bindings[11];
        textViewOther = (TextView) bindings[10];
        textViewPhone = (TextView) bindings[8];
        textViewUserName = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityUsedOrderInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUsedOrderInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_used_order_info_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityUsedOrderInfoBinding(bindingComponent, view);
    }

    public static ActivityUsedOrderInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUsedOrderInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_used_order_info, null, false), bindingComponent);
    }

    public static ActivityUsedOrderInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUsedOrderInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUsedOrderInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_used_order_info, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener cancelListener = null;
        View.OnClickListener submitListener = null;
        UsedOrderInfoActivity.UsedOrderInfoActivity_vm vm = this.mVm;
        View.OnClickListener backListener = null;
        // Mask 0x3 covers bit 1 (model set or changed) and bit 2 (invalidateAll); when the model
        // is null the three listeners stay null.
        if (((dirtyFlags & 0x3) != 0L) && (vm != null)) {
            if (this.cancelListenerImpl == null) {
                this.cancelListenerImpl = new OnClickListenerImpl();
            }
            // setValue returns the same object for a non-null model, so the listener that gets
            // installed is the cached instance.
            cancelListener = this.cancelListenerImpl.setValue(vm);
            if (this.submitListenerImpl == null) {
                this.submitListenerImpl = new OnClickListenerImpl1();
            }
            submitListener = this.submitListenerImpl.setValue(vm);
            if (this.backListenerImpl == null) {
                this.backListenerImpl = new OnClickListenerImpl2();
            }
            backListener = this.backListenerImpl.setValue(vm);
        }
        // This check does not test the model, so after setVm(null) the flags equal 1, 1 & 0x3 is
        // nonzero, and all three views get a null listener, which removes the old clicks.
        if ((dirtyFlags & 0x3) != 0L) {
            this.buttonCancel.setOnClickListener(cancelListener);
            this.buttonSubmit.setOnClickListener(submitListener);
            this.imageViewBack.setOnClickListener(backListener);
        }
    }

    public UsedOrderInfoActivity.UsedOrderInfoActivity_vm getVm() {
        return this.mVm;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2 rather than bit 1 so it stays apart from the model flag; both bits fall
            // inside the 0x3 mask that executeBindings tests.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 is the slot that setVm registers the model under, so only
                // notices from the current model reach onChangeVm.
                return onChangeVm((UsedOrderInfoActivity.UsedOrderInfoActivity_vm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(UsedOrderInfoActivity.UsedOrderInfoActivity_vm vm, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the binding dirty; a notice for a single property returns false
            // and causes no rebind, because executeBindings reads no individual model properties.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.vm:
                // A value that is not a UsedOrderInfoActivity_vm makes this cast throw a
                // ClassCastException.
                setVm((UsedOrderInfoActivity.UsedOrderInfoActivity_vm) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVm(UsedOrderInfoActivity.UsedOrderInfoActivity_vm vm) {
        // Moves observation from the old model to the new one before the field changes, so change
        // notices from a replaced model stop reaching onFieldChange.
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.vm);
        // The rebind request is what makes executeBindings run and apply the new listeners;
        // setting the field and flag alone changes no view.
        super.requestRebind();
    }

    public static class OnClickListenerImpl
            implements View.OnClickListener {
        private UsedOrderInfoActivity.UsedOrderInfoActivity_vm value;

        public OnClickListenerImpl setValue(UsedOrderInfoActivity.UsedOrderInfoActivity_vm value) {
            this.value = value;
            // Returning null for a null model lets executeBindings hand null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to the model's onClickCancel with the clicked view; value is the
            // model from the last setValue.
            this.value.onClickCancel(view);
        }
    }

    public static class OnClickListenerImpl1
            implements View.OnClickListener {
        private UsedOrderInfoActivity.UsedOrderInfoActivity_vm value;

        public OnClickListenerImpl1 setValue(UsedOrderInfoActivity.UsedOrderInfoActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards a submit click to onClickSubmit on the model from the last setValue.
            this.value.onClickSubmit(view);
        }
    }

    public static class OnClickListenerImpl2
            implements View.OnClickListener {
        private UsedOrderInfoActivity.UsedOrderInfoActivity_vm value;

        public OnClickListenerImpl2 setValue(UsedOrderInfoActivity.UsedOrderInfoActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards a back-icon click to onClickBack on the model from the last setValue.
            this.value.onClickBack(view);
        }
    }
}
