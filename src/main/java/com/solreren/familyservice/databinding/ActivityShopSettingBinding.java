/*
 * Binds the shop-setting screen to one ShopSettingActivity_vm held in mVm. The text fields stay in
 * sync both ways: each ObservableField change sets a bit in mDirtyFlags, and the next
 * executeBindings pushes only the affected values into their views. In the other direction, the
 * InverseBindingListener watchers copy edited text back into the matching fields. Five listener
 * stubs forward clicks to methods on vm, and they are refreshed only when vm is replaced or
 * everything is invalidated. Build it through inflate or bind, then call setVm or setVariable;
 * until vm is set, no field, listener or back handler is wired up.
 */
package com.solreren.familyservice.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.solreren.familyservice.BR;

public class ActivityShopSettingBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null and only fills this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 15 to 17 of the bindings array; these three views are found by id,
     * not by a binding tag, and carry no expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solreren.familyservice.R.id.ll_tlb, 15);
        sViewsWithIds.put(com.solreren.familyservice.R.id.textView_hint_imageView, 16);
        sViewsWithIds.put(com.solreren.familyservice.R.id.spinner, 17);
    }
    // views
    public final android.widget.RelativeLayout activityBussinessSettingReg;
    public final android.widget.ImageView imageView;
    public final android.widget.RelativeLayout llTlb;
    /**
     * The private views are the two-way text inputs and the submit button: 12 holds productMemo,
     * 13 productNum, 4 productName, 5 productModel, 6 productPrice, 7 productFavPrice, and 14
     * calls onSubmit.
     */
    private final android.widget.EditText mboundView12;
    private final android.support.design.widget.TextInputEditText mboundView13;
    private final net.qiujuer.genius.ui.widget.Button mboundView14;
    private final android.support.design.widget.TextInputEditText mboundView4;
    private final android.support.design.widget.TextInputEditText mboundView5;
    private final android.support.design.widget.TextInputEditText mboundView6;
    private final android.support.design.widget.TextInputEditText mboundView7;
    public final android.widget.ImageView moreImg;
    public final android.widget.RelativeLayout relativeLayoutType;
    public final android.widget.RelativeLayout relativeLayoutTypeInfo;
    public final android.widget.Spinner spinner;
    public final android.widget.TextView textViewHintImageView;
    public final android.widget.TextView textViewType;
    public final android.widget.TextView textViewTypeInfo;
    public final valdatia.simpleCustomUI.ToolBarWithCenterTitle toolbar;
    // variables
    private com.solreren.familyservice.viewModel.ShopSettingActivity_vm mVm;
    // listeners
    private OnClickListenerImpl typeClickImpl;
    private OnClickListenerImpl1 moreClickImpl;
    private OnClickListenerImpl2 type2ClickImpl;
    private OnClickListenerImpl3 setPicClickImpl;
    private OnClickListenerImpl4 submitClickImpl;
    /**
     * Copies the memo text from mboundView12 into vm.productMemo. That set marks bit 3 and leads
     * to setText on the same view; TextViewBindingAdapter.setText leaves the view alone when the
     * text already matches, which stops the round trip there.
     */
    private android.databinding.InverseBindingListener productMemoWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.productMemo.get()
            //         is vm.productMemo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // vm.productMemo
            android.databinding.ObservableField<java.lang.String> vmProductMemo = null;
            // vm
            com.solreren.familyservice.viewModel.ShopSettingActivity_vm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            // If vm or the field is null the edited text is dropped and nothing is stored; the
            // view keeps what the user typed.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmProductMemo = vm.productMemo;
                // vm.productMemo != null
                boolean vmProductMemoJavaLangObjectNull = false;

                vmProductMemoJavaLangObjectNull = (vmProductMemo) != (null);
                if (vmProductMemoJavaLangObjectNull) {

                    vmProductMemo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the memo watcher: text of mboundView13 goes to vm.productNum.
     */
    private android.databinding.InverseBindingListener productNumWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.productNum.get()
            //         is vm.productNum.set((java.lang.String) androidTextViewTextAttrChanged)
            java.lang.String androidTextViewTextAttrChanged = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            // vm
            com.solreren.familyservice.viewModel.ShopSettingActivity_vm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.productNum
            android.databinding.ObservableField<java.lang.String> vmProductNum = null;
            // vm.productNum != null
            boolean vmProductNumJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmProductNum = vm.productNum;

                vmProductNumJavaLangObjectNull = (vmProductNum) != (null);
                if (vmProductNumJavaLangObjectNull) {

                    vmProductNum.set(((java.lang.String) (androidTextViewTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Text of mboundView4 goes to vm.productName when vm and the field exist.
     */
    private android.databinding.InverseBindingListener productNameWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.productName.get()
            //         is vm.productName.set((java.lang.String) androidTextViewTextAttrChanged)
            java.lang.String androidTextViewTextAttrChanged = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // vm
            com.solreren.familyservice.viewModel.ShopSettingActivity_vm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.productName != null
            boolean vmProductNameJavaLangObjectNull = false;
            // vm.productName
            android.databinding.ObservableField<java.lang.String> vmProductName = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmProductName = vm.productName;

                vmProductNameJavaLangObjectNull = (vmProductName) != (null);
                if (vmProductNameJavaLangObjectNull) {

                    vmProductName.set(((java.lang.String) (androidTextViewTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Text of mboundView5 goes to vm.productModel when vm and the field exist.
     */
    private android.databinding.InverseBindingListener productModelWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.productModel.get()
            //         is vm.productModel.set((java.lang.String) androidTextViewTextAttrChanged)
            java.lang.String androidTextViewTextAttrChanged = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // vm.productModel
            android.databinding.ObservableField<java.lang.String> vmProductModel = null;
            // vm
            com.solreren.familyservice.viewModel.ShopSettingActivity_vm vm = mVm;
            // vm.productModel != null
            boolean vmProductModelJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmProductModel = vm.productModel;

                vmProductModelJavaLangObjectNull = (vmProductModel) != (null);
                if (vmProductModelJavaLangObjectNull) {

                    vmProductModel.set(((java.lang.String) (androidTextViewTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Text of mboundView6 goes to vm.productPrice, stored as a String with no number parsing.
     */
    private android.databinding.InverseBindingListener productPriceWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.productPrice.get()
            //         is vm.productPrice.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // vm.productPrice != null
            boolean vmProductPriceJavaLangObjectNull = false;
            // vm
            com.solreren.familyservice.viewModel.ShopSettingActivity_vm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.productPrice
            android.databinding.ObservableField<java.lang.String> vmProductPrice = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmProductPrice = vm.productPrice;

                vmProductPriceJavaLangObjectNull = (vmProductPrice) != (null);
                if (vmProductPriceJavaLangObjectNull) {

                    vmProductPrice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Text of mboundView7 goes to vm.productFavPrice, stored as typed.
     */
    private android.databinding.InverseBindingListener productFavPriceWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.productFavPrice.get()
            //         is vm.productFavPrice.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // vm.productFavPrice != null
            boolean vmProductFavPriceJavaLangObjectNull = false;
            // vm.productFavPrice
            android.databinding.ObservableField<java.lang.String> vmProductFavPrice = null;
            // vm
            com.solreren.familyservice.viewModel.ShopSettingActivity_vm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmProductFavPrice = vm.productFavPrice;

                vmProductFavPriceJavaLangObjectNull = (vmProductFavPrice) != (null);
                if (vmProductFavPriceJavaLangObjectNull) {

                    vmProductFavPrice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags, all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 9 passed to super is the count of observable slots, 0 to 8, that updateRegistration
     * uses. The 18 given to mapBindings is the size of the view array, slots 0 to 17.
     */
    public ActivityShopSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 9);
        // Tagged views land at their tag index and id-only views at the slot from sViewsWithIds;
        // for example, bindings[15] is ll_tlb.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.activityBussinessSettingReg = (android.widget.RelativeLayout) bindings[0];
        // Each view that takes a binding has its lookup tag cleared once it is mapped.
        this.activityBussinessSettingReg.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.imageView.setTag(null);
        // llTlb, spinner and textViewHintImageView keep their tags; they are exposed only so
        // callers can reach them.
        this.llTlb = (android.widget.RelativeLayout) bindings[15];
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.support.design.widget.TextInputEditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (net.qiujuer.genius.ui.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.support.design.widget.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.support.design.widget.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.support.design.widget.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.support.design.widget.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.moreImg = (android.widget.ImageView) bindings[2];
        this.moreImg.setTag(null);
        this.relativeLayoutType = (android.widget.RelativeLayout) bindings[8];
        this.relativeLayoutType.setTag(null);
        this.relativeLayoutTypeInfo = (android.widget.RelativeLayout) bindings[10];
        this.relativeLayoutTypeInfo.setTag(null);
        this.spinner = (android.widget.Spinner) bindings[17];
        this.textViewHintImageView = (android.widget.TextView) bindings[16];
        this.textViewType = (android.widget.TextView) bindings[9];
        this.textViewType.setTag(null);
        this.textViewTypeInfo = (android.widget.TextView) bindings[11];
        this.textViewTypeInfo.setTag(null);
        this.toolbar = (valdatia.simpleCustomUI.ToolBarWithCenterTitle) bindings[1];
        this.toolbar.setTag(null);
        // The root must be tagged before the first rebind.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with bit 9 alone, then schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Every mask in executeBindings includes 0x200, so this
                // one bit already covers any other pending bits and forces a full refresh,
                // including the text watchers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits set after a pass has started, means another
            // executeBindings is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the vm variable is known; any other id makes this return false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.solreren.familyservice.viewModel.ShopSettingActivity_vm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.solreren.familyservice.viewModel.ShopSettingActivity_vm vm) {
        // Moves the change listener at slot 5 to the new vm, or drops it when vm is null, so
        // onFieldChange case 5 hears only the current object.
        updateRegistration(5, vm);
        this.mVm = vm;
        synchronized(this) {
            // Bit 5 is in every field mask, so a new vm re-reads all its fields and rebuilds the
            // listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        // Rebinding waits for the scheduled pass rather than running here.
        super.requestRebind();
    }
    public com.solreren.familyservice.viewModel.ShopSettingActivity_vm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the slot numbers given to updateRegistration in setVm and
        // executeBindings; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeProductModel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProductFavPr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTypeVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeProductMemoV((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeProductNumVm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVm((com.solreren.familyservice.viewModel.ShopSettingActivity_vm) object, fieldId);
            case 6 :
                return onChangeProductPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeType2Vm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeProductNameV((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductModel(android.databinding.ObservableField<java.lang.String> ProductModel, int fieldId) {
        switch (fieldId) {
            // Only a change reported with field id BR._all marks bit 0; any other id returns false
            // and asks for no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProductFavPr(android.databinding.ObservableField<java.lang.String> ProductFavPrice, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 1 makes the next pass re-read productFavPrice and refresh
                        // mboundView7.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTypeVm(android.databinding.ObservableField<java.lang.String> TypeVm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 2 refreshes textViewType from vm.type.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProductMemoV(android.databinding.ObservableField<java.lang.String> ProductMemoVm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProductNumVm(android.databinding.ObservableField<java.lang.String> ProductNumVm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVm(com.solreren.familyservice.viewModel.ShopSettingActivity_vm Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A whole-object notification from vm sets the same bit as setVm, so every
                        // field and listener is read again.
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProductPrice(android.databinding.ObservableField<java.lang.String> ProductPrice, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeType2Vm(android.databinding.ObservableField<java.lang.String> Type2Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 7 refreshes textViewTypeInfo from vm.type2.
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProductNameV(android.databinding.ObservableField<java.lang.String> ProductNameVm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 8 refreshes mboundView4 from vm.productName.
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to one more pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm
        com.solreren.familyservice.viewModel.ShopSettingActivity_vm vm = mVm;
        // vm.productModel
        android.databinding.ObservableField<java.lang.String> vmProductModel = null;
        // vm.productModel.get()
        java.lang.String vmProductModelGet = null;
        // vm.productFavPrice
        android.databinding.ObservableField<java.lang.String> vmProductFavPrice = null;
        // vm.productFavPrice.get()
        java.lang.String vmProductFavPriceGet = null;
        // vm.type
        android.databinding.ObservableField<java.lang.String> vmType = null;
        // vm.type.get()
        java.lang.String vmTypeGet = null;
        // vm.productMemo
        android.databinding.ObservableField<java.lang.String> vmProductMemo = null;
        // vm.productMemo.get()
        java.lang.String vmProductMemoGet = null;
        // vm.productNum
        android.databinding.ObservableField<java.lang.String> vmProductNum = null;
        // vm.productNum.get()
        java.lang.String vmProductNumGet = null;
        // vm.productPrice
        android.databinding.ObservableField<java.lang.String> vmProductPrice = null;
        // vm.productPrice.get()
        java.lang.String vmProductPriceGet = null;
        // vm.type2
        android.databinding.ObservableField<java.lang.String> vmType2 = null;
        // vm.type2.get()
        java.lang.String vmType2Get = null;
        // vm.productName
        android.databinding.ObservableField<java.lang.String> vmProductName = null;
        // vm.productName.get()
        java.lang.String vmProductNameGet = null;
        // vm.mActivity
        com.solreren.familyservice.ui.activity.base.BaseActivity mActivity = null;
        // These stay null unless vm is present and bit 5 or 9 is set. Then the setOnClickListener
        // calls below clear the listeners.
        android.view.View.OnClickListener typeClickListener = null;
        android.view.View.OnClickListener moreClickListener = null;
        android.view.View.OnClickListener type2ClickListener = null;
        android.view.View.OnClickListener setPicClickListener = null;
        android.view.View.OnClickListener submitClickListener = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // 0x3ff covers bits 0 to 9. If none is set, nothing is read and every view write below is
        // skipped too.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x221 is bit 0 plus bit 5 plus bit 9: productModel is re-read when it changes, when
            // vm is replaced, or on a full invalidate.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (vm != null) {
                        // read vm.productModel
                        vmProductModel = vm.productModel;
                    }
                    // Re-registers slot 0 on whatever field object vm now holds. A null field
                    // unregisters it, so an old field left on a replaced vm no longer triggers
                    // rebinds.
                    updateRegistration(0, vmProductModel);

                    if (vmProductModel != null) {
                        // read vm.productModel.get()
                        vmProductModelGet = vmProductModel.get();
                    }
            }
            // 0x222 is bits 1, 5 and 9, for productFavPrice.
            if ((dirtyFlags & 0x222L) != 0) {

                    if (vm != null) {
                        // read vm.productFavPrice
                        vmProductFavPrice = vm.productFavPrice;
                    }
                    updateRegistration(1, vmProductFavPrice);

                    if (vmProductFavPrice != null) {
                        // read vm.productFavPrice.get()
                        vmProductFavPriceGet = vmProductFavPrice.get();
                    }
            }
            // 0x224 is bits 2, 5 and 9, for the one-way type text.
            if ((dirtyFlags & 0x224L) != 0) {

                    if (vm != null) {
                        // read vm.type
                        vmType = vm.type;
                    }
                    updateRegistration(2, vmType);

                    if (vmType != null) {
                        // read vm.type.get()
                        vmTypeGet = vmType.get();
                    }
            }
            if ((dirtyFlags & 0x228L) != 0) {

                    if (vm != null) {
                        // read vm.productMemo
                        vmProductMemo = vm.productMemo;
                    }
                    updateRegistration(3, vmProductMemo);

                    if (vmProductMemo != null) {
                        // read vm.productMemo.get()
                        vmProductMemoGet = vmProductMemo.get();
                    }
            }
            // 0x230 is bits 4, 5 and 9, for productNum.
            if ((dirtyFlags & 0x230L) != 0) {

                    if (vm != null) {
                        // read vm.productNum
                        vmProductNum = vm.productNum;
                    }
                    updateRegistration(4, vmProductNum);

                    if (vmProductNum != null) {
                        // read vm.productNum.get()
                        vmProductNumGet = vmProductNum.get();
                    }
            }
            if ((dirtyFlags & 0x260L) != 0) {

                    if (vm != null) {
                        // read vm.productPrice
                        vmProductPrice = vm.productPrice;
                    }
                    updateRegistration(6, vmProductPrice);

                    if (vmProductPrice != null) {
                        // read vm.productPrice.get()
                        vmProductPriceGet = vmProductPrice.get();
                    }
            }
            // 0x2a0 is bits 7, 5 and 9, for the one-way type2 text.
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (vm != null) {
                        // read vm.type2
                        vmType2 = vm.type2;
                    }
                    updateRegistration(7, vmType2);

                    if (vmType2 != null) {
                        // read vm.type2.get()
                        vmType2Get = vmType2.get();
                    }
            }
            // 0x320 is bits 8, 5 and 9. Example: setting vm.productName alone sets 0x100, which
            // matches only this block and the mboundView4 write below, so the other fields are not
            // touched.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (vm != null) {
                        // read vm.productName
                        vmProductName = vm.productName;
                    }
                    updateRegistration(8, vmProductName);

                    if (vmProductName != null) {
                        // read vm.productName.get()
                        vmProductNameGet = vmProductName.get();
                    }
            }

                // read (vm) != (null)
                vmJavaLangObjectNull = (vm) != (null);
                // Listeners and mActivity depend only on vm itself, hence mask 0x220 (bits 5 and
                // 9) and no field bit.
                if((dirtyFlags & 0x220L) != 0) {

                        if(vmJavaLangObjectNull) {
                                //read vm.mActivity
                                mActivity = vm.mActivity;

                                // Stubs are allocated at most once per binding and then repointed
                                // at the current vm with setValue.
                                if (typeClickImpl == null) {
                                        typeClickImpl = new OnClickListenerImpl();
                                }
                                // setValue returns the stub itself because vm is non-null here.
                                typeClickListener = typeClickImpl.setValue(vm);

                                if (moreClickImpl == null) {
                                        moreClickImpl = new OnClickListenerImpl1();
                                }
                                moreClickListener = moreClickImpl.setValue(vm);

                                if (type2ClickImpl == null) {
                                        type2ClickImpl = new OnClickListenerImpl2();
                                }
                                type2ClickListener = type2ClickImpl.setValue(vm);

                                if (setPicClickImpl == null) {
                                        setPicClickImpl = new OnClickListenerImpl3();
                                }
                                setPicClickListener = setPicClickImpl.setValue(vm);

                                if (submitClickImpl == null) {
                                        submitClickImpl = new OnClickListenerImpl4();
                                }
                                submitClickListener = submitClickImpl.setValue(vm);
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x220L) != 0) {

                // Runs even when vm is null, so a removed vm leaves these views with null
                // listeners.
                this.imageView.setOnClickListener(setPicClickListener);
                this.mboundView14.setOnClickListener(submitClickListener);
                this.moreImg.setOnClickListener(moreClickListener);
                this.relativeLayoutType.setOnClickListener(typeClickListener);
                this.relativeLayoutTypeInfo.setOnClickListener(type2ClickListener);
                // The toolbar gets vm.mActivity, or null when there is no vm.
                com.solreren.familyservice.ui.activity.base.BaseViewModel.setdefaultBack(this.toolbar, mActivity);
        }
        if ((dirtyFlags & 0x228L) != 0) {

                // The write happens only when bit 3, 5 or 9 was set, so a memo edit that went
                // through productMemoWatcher comes back here with the same text.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmProductMemoGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // Watchers are attached only on the bit-9 pass, not when vm changes, because each
                // watcher reads mVm at callback time and needs no rewiring.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productMemoWatcher);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productNumWatcher);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productNameWatcher);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productModelWatcher);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productPriceWatcher);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productFavPriceWatcher);
        }
        if ((dirtyFlags & 0x230L) != 0) {

                // productNum is written back under the same mask that read it, so a string read in
                // the block above is always the one written here.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmProductNumGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmProductNameGet);
        }
        if ((dirtyFlags & 0x221L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmProductModelGet);
        }
        if ((dirtyFlags & 0x260L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmProductPriceGet);
        }
        if ((dirtyFlags & 0x222L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmProductFavPriceGet);
        }
        if ((dirtyFlags & 0x224L) != 0) {

                // textViewType and textViewTypeInfo have no watcher; their text only flows from vm
                // to the view.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewType, vmTypeGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTypeInfo, vmType2Get);
        }
    }

    public static ActivityShopSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component through the four-argument form, which inflates via
        // DataBindingUtil with the given parent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityShopSettingBinding>inflate(inflater, com.solreren.familyservice.R.layout.activity_shop_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivityShopSettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopSettingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then runs the tag check in bind.
        return bind(inflater.inflate(com.solreren.familyservice.R.layout.activity_shop_setting, null, false), bindingComponent);
    }
    public static ActivityShopSettingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopSettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout; a view from any other layout fails here with
        // a RuntimeException that quotes the tag it found.
        if (!"layout/activity_shop_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopSettingBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm this stub currently forwards to; it is replaced on each rebind that sets bit 5 or
         * 9.
         */
        private com.solreren.familyservice.viewModel.ShopSettingActivity_vm value;
        public OnClickListenerImpl setValue(com.solreren.familyservice.viewModel.ShopSettingActivity_vm value) {
            this.value = value;
            // A null vm yields a null listener, so a view would get no click handling rather than
            // a stub with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on relativeLayoutType to vm.onClickType.
            this.value.onClickType(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.ShopSettingActivity_vm value;
        public OnClickListenerImpl1 setValue(com.solreren.familyservice.viewModel.ShopSettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on moreImg to vm.onClickMore.
            this.value.onClickMore(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.ShopSettingActivity_vm value;
        public OnClickListenerImpl2 setValue(com.solreren.familyservice.viewModel.ShopSettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on relativeLayoutTypeInfo to vm.onClickType2.
            this.value.onClickType2(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.ShopSettingActivity_vm value;
        public OnClickListenerImpl3 setValue(com.solreren.familyservice.viewModel.ShopSettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on imageView to vm.onClickSetPic.
            this.value.onClickSetPic(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.ShopSettingActivity_vm value;
        public OnClickListenerImpl4 setValue(com.solreren.familyservice.viewModel.ShopSettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the mboundView14 button to vm.onSubmit.
            this.value.onSubmit(arg0); 
        }
    }
    // flag mapping
        //   bit 0 = vm.productModel
        //   bit 1 = vm.productFavPrice
        //   bit 2 = vm.type
        //   bit 3 = vm.productMemo
        //   bit 4 = vm.productNum
        //   bit 5 = vm
        //   bit 6 = vm.productPrice
        //   bit 7 = vm.type2
        //   bit 8 = vm.productName
        //   bit 9 = invalidate all
}
