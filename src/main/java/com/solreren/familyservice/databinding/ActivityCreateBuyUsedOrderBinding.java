/*
 * Binds the order form for buying a used item to its view model. It shows or hides the scrolling
 * form from an observable ready status, mirrors an observable order time into a text view, and
 * routes four clicks to model methods. Three observable slots (configReady, orderTime and the
 * model) feed bits into one dirty mask. executeBindings snapshots that mask, evaluates only the
 * expressions whose input bits are set, then applies the results to the views. Click listeners are
 * cached per binding and re-pointed at the current model on each pass.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.viewModel.CreateBuyUsedOrderActivity_vm;

public class ActivityCreateBuyUsedOrderBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 8 to 21 of the mapped array are found by the ids listed here. Slots 0 to 7 are the
     * tagged views whose tags the constructor resets.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.onclickAddress, 8);
        sViewsWithIds.put(R.id.textView_address, 9);
        sViewsWithIds.put(R.id.textView_name, 10);
        sViewsWithIds.put(R.id.textView_tel, 11);
        sViewsWithIds.put(R.id.RG_getWay, 12);
        sViewsWithIds.put(R.id.btn_kuaidi, 13);
        sViewsWithIds.put(R.id.btn_ziqu, 14);
        sViewsWithIds.put(R.id.linearLayout_shopping, 15);
        sViewsWithIds.put(R.id.textView, 16);
        sViewsWithIds.put(R.id.ll_buyCar, 17);
        sViewsWithIds.put(R.id.textView_shopping_title, 18);
        sViewsWithIds.put(R.id.textView_shopping_memo, 19);
        sViewsWithIds.put(R.id.textView_shopping_price, 20);
        sViewsWithIds.put(R.id.editText_memo, 21);
    }
    // views
    public final android.widget.RadioGroup RGGetWay;
    public final android.widget.RadioButton btnKuaidi;
    public final android.widget.RadioButton btnZiqu;
    public final net.qiujuer.genius.ui.widget.Button buttonSubmit;
    public final android.widget.EditText editTextMemo;
    public final android.widget.RelativeLayout footBar;
    public final android.widget.ImageView imageViewGuide;
    public final android.widget.LinearLayout linearLayoutShopping;
    public final android.widget.LinearLayout llBuyCar;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout onclickAddress;
    public final android.widget.RelativeLayout relativeLayoutGoShopping;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final android.widget.TextView textView;
    public final android.widget.TextView textViewAddress;
    public final android.support.design.widget.TextInputEditText textViewName;
    public final android.widget.TextView textViewShoppingMemo;
    public final android.widget.TextView textViewShoppingPrice;
    public final android.widget.TextView textViewShoppingTitle;
    public final android.support.design.widget.TextInputEditText textViewTel;
    public final android.widget.TextView textViewTimes;
    public final valdatia.simpleCustomUI.ToolBarWithCenterTitle toolbar;
    // variables
    private CreateBuyUsedOrderActivity_vm mVm;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * Each cached listener is created on first need and reused afterwards. Each one forwards to
     * one model method: guide, submit, time select or shopping.
     */
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 3 passed to the superclass counts the observable slots: 0 is vm.configReady, 1 is
     * vm.orderTime and 2 is the model. Input dirty bits are 0x1 for configReady, 0x2 for
     * orderTime, 0x4 for the model and 0x8 for a full invalidate.
     */
    public ActivityCreateBuyUsedOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.RGGetWay = (android.widget.RadioGroup) bindings[12];
        this.btnKuaidi = (android.widget.RadioButton) bindings[13];
        this.btnZiqu = (android.widget.RadioButton) bindings[14];
        this.buttonSubmit = (net.qiujuer.genius.ui.widget.Button) bindings[5];
        this.buttonSubmit.setTag(null);
        this.editTextMemo = (android.widget.EditText) bindings[21];
        this.footBar = (android.widget.RelativeLayout) bindings[6];
        this.footBar.setTag(null);
        this.imageViewGuide = (android.widget.ImageView) bindings[7];
        this.imageViewGuide.setTag(null);
        this.linearLayoutShopping = (android.widget.LinearLayout) bindings[15];
        this.llBuyCar = (android.widget.LinearLayout) bindings[17];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.onclickAddress = (android.widget.RelativeLayout) bindings[8];
        this.relativeLayoutGoShopping = (android.widget.RelativeLayout) bindings[4];
        this.relativeLayoutGoShopping.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.textView = (android.widget.TextView) bindings[16];
        this.textViewAddress = (android.widget.TextView) bindings[9];
        this.textViewName = (android.support.design.widget.TextInputEditText) bindings[10];
        this.textViewShoppingMemo = (android.widget.TextView) bindings[19];
        this.textViewShoppingPrice = (android.widget.TextView) bindings[20];
        this.textViewShoppingTitle = (android.widget.TextView) bindings[18];
        this.textViewTel = (android.support.design.widget.TextInputEditText) bindings[11];
        this.textViewTimes = (android.widget.TextView) bindings[3];
        this.textViewTimes.setTag(null);
        this.toolbar = (valdatia.simpleCustomUI.ToolBarWithCenterTitle) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Leaves only 0x8 set, which every expression group's test mask includes, and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x8 alone forces every expression to be
                // recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
        
            // variable "vm"
            case BR.vm :
                setVm((CreateBuyUsedOrderActivity_vm) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setVm(CreateBuyUsedOrderActivity_vm Vm) {
        // Moves observation of slot 2 to the new model, or drops it on null, before the field is
        // replaced.
        updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public CreateBuyUsedOrderActivity_vm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot; unmatched slots return false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigReadyV((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeOrderTimeVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVm((CreateBuyUsedOrderActivity_vm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigReadyV(android.databinding.ObservableField<java.lang.Integer> ConfigReadyV, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change id marks configReady dirty; other field ids return
            // false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderTimeVm(android.databinding.ObservableField<java.lang.String> OrderTimeVm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Follows the same rule for the model itself: bit 0x4 on a whole-object change, otherwise no
     * effect.
     */
    private boolean onChangeVm(CreateBuyUsedOrderActivity_vm Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear under the lock, so a change that arrives mid-pass sets new bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean configReadyVGetNull = false;
        android.databinding.ObservableField<java.lang.Integer> configReadyV = null;
        boolean configReadyVGetNotOne = false;
        android.view.View.OnClickListener androidViewViewOnClickListenerAtProvAndroidViewViewOnClickListenerImpl = null;
        java.lang.Integer configReadyVGet = null;
        com.solreren.familyservice.ui.activity.base.BaseActivity vmMActivity = null;
        int scrollViewVisibility = 0;
        android.view.View.OnClickListener androidViewViewOnClickListenerAtProvAndroidViewViewOnClickListenerImpl1 = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerAtProvAndroidViewViewOnClickListenerImpl2 = null;
        java.lang.String orderTimeVmGet = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerAtProvAndroidViewViewOnClickListenerImpl3 = null;
        android.databinding.ObservableField<java.lang.String> orderTimeVm = null;
        CreateBuyUsedOrderActivity_vm vm = mVm;

        // 0xf is the union of all input bits; with none set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines configReady, model and invalidate, which are the inputs of the form's
            // visibility.
            if ((dirtyFlags & 0xdL) != 0) {


                if (vm != null) {
                    // read vm.configReady
                    configReadyV = vm.configReady;
                }
                // Re-registers slot 0 on each evaluation so the observer tracks the field the
                // current model holds; null unregisters it.
                updateRegistration(0, configReadyV);


                if (configReadyV != null) {
                    // read vm.configReady.get()
                    configReadyVGet = configReadyV.get();
                }


                // read vm.configReady.get() == null
                configReadyVGetNull = (configReadyVGet) == (null);
                // Records which branch the visibility needs: 0x20 when the value is null and 0x10
                // when it is not. The later intValue call therefore runs only on a non-null value.
                if((dirtyFlags & 0xdL) != 0) {
                    if(configReadyVGetNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }

            // 0xc combines model and invalidate, because the listeners and the activity depend
            // only on which model is bound.
            if ((dirtyFlags & 0xcL) != 0) {



                    // When the model is null, all four listeners and the activity stay null, so
                    // the views below get their click listeners cleared.
                    if (vm != null) {
                        // read (vm)::onClickGuide
                        androidViewViewOnClickListenerAtProvAndroidViewViewOnClickListenerImpl = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(vm));
                        // read vm.mActivity
                        vmMActivity = vm.mActivity;
                        // read (vm)::onClickSubmit
                        androidViewViewOnClickListenerAtProvAndroidViewViewOnClickListenerImpl1 = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(vm));
                        // read (vm)::onClickTimeSelect
                        androidViewViewOnClickListenerAtProvAndroidViewViewOnClickListenerImpl2 = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(vm));
                        // read (vm)::onClickShopping
                        androidViewViewOnClickListenerAtProvAndroidViewViewOnClickListenerImpl3 = (((mAndroidViewViewOnCl3 == null) ? (mAndroidViewViewOnCl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnCl3).setValue(vm));
                    }
            }
            // 0xe combines orderTime, model and invalidate, which are the inputs of the time text.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.orderTime
                        orderTimeVm = vm.orderTime;
                    }
                    // Keeps slot 1 observing the current model's orderTime, or nothing when that
                    // is null.
                    updateRegistration(1, orderTimeVm);


                    if (orderTimeVm != null) {
                        // read vm.orderTime.get()
                        orderTimeVmGet = orderTimeVm.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

                // read vm.configReady.get() != 1 (only reached when the value is not null)
                configReadyVGetNotOne = (configReadyVGet.intValue()) != (1);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

                // hide the form unless vm.configReady.get() is 1
                boolean hideScrollView = ((configReadyVGetNull) ? (true) : (configReadyVGetNotOne));
                // Marks the outcome in the local mask: 0x80 when the form is hidden and 0x40 when
                // it is shown.
                if((dirtyFlags & 0xdL) != 0) {
                    if(hideScrollView) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Worked values: configReady 1 gives VISIBLE, while 0, 2 or null give GONE, so the
                // form then takes no layout space.
                scrollViewVisibility = ((hideScrollView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Each view gets its own listener; a null listener from a null model removes the
            // previous one.
            this.buttonSubmit.setOnClickListener(androidViewViewOnClickListenerAtProvAndroidViewViewOnClickListenerImpl1);
            this.imageViewGuide.setOnClickListener(androidViewViewOnClickListenerAtProvAndroidViewViewOnClickListenerImpl);
            this.relativeLayoutGoShopping.setOnClickListener(androidViewViewOnClickListenerAtProvAndroidViewViewOnClickListenerImpl3);
            this.textViewTimes.setOnClickListener(androidViewViewOnClickListenerAtProvAndroidViewViewOnClickListenerImpl2);
            // Passes the toolbar and vm.mActivity, which is null when no model is bound.
            BaseViewModel.setdefaultBack(this.toolbar, vmMActivity);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Applied only when a visibility input changed, so an orderTime-only change (bit 0x2)
            // leaves visibility alone.
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs on a change to orderTime, the model or a full invalidate; a null model or a
            // null orderTime field sets null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTimes, orderTimeVmGet);
        }
    }

    public static ActivityCreateBuyUsedOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil; the four-argument overload accepts a
        // caller's component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateBuyUsedOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCreateBuyUsedOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_create_buy_used_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreateBuyUsedOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateBuyUsedOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the result straight to bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_create_buy_used_order, null, false), bindingComponent);
    }
    public static ActivityCreateBuyUsedOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateBuyUsedOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag does not name this layout is rejected before mapping.
        if (!"layout/activity_create_buy_used_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateBuyUsedOrderBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to, set by setValue on each binding pass.
         */
        private CreateBuyUsedOrderActivity_vm value;
        public OnClickListenerImpl setValue(CreateBuyUsedOrderActivity_vm value) {
            this.value = value;
            // Returns null for a null model, so the binding attaches no listener instead of one
            // that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's guide handler.
            this.value.onClickGuide(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CreateBuyUsedOrderActivity_vm value;
        public OnClickListenerImpl1 setValue(CreateBuyUsedOrderActivity_vm value) {
            this.value = value;
            // Follows the same null rule as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the submit handler.
            this.value.onClickSubmit(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private CreateBuyUsedOrderActivity_vm value;
        public OnClickListenerImpl2 setValue(CreateBuyUsedOrderActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the time-select handler; the binding attaches this
            // listener to the order time text.
            this.value.onClickTimeSelect(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private CreateBuyUsedOrderActivity_vm value;
        public OnClickListenerImpl3 setValue(CreateBuyUsedOrderActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the shopping handler; the binding attaches this
            // listener to the go-shopping row.
            this.value.onClickShopping(arg0); 
        }
    }
}
