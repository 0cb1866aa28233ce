/*
 * Binds the activity_bind_phone layout to a BindPhoneAcitvity_vm, wiring its getVerifyCode and
 * submit methods to the two buttons and its mActivity to the toolbar. The view model is the only
 * observed object (slot 0, bit 0x1), and bit 0x2 is set by invalidateAll. setViewModel and the
 * change callback mark bits and request a rebind. executeBindings then reads the view model and
 * hands two reusable listener objects, each holding the current view model, to the buttons. The
 * text fields and input layouts are only exposed as fields; nothing in this class writes to them.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.viewModel.BindPhoneAcitvity_vm;

import valdatia.simpleCustomUI.ToolBarWithCenterTitle;

import net.qiujuer.genius.ui.widget.Button;

public class ActivityBindPhoneBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * These eight views are found by id and fill slots 4 to 11; slots 0 to 3 are the root, the
     * toolbar and the two buttons, the views the bindings write to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textInputLayout_mobile, 4);
        sViewsWithIds.put(R.id.editText_mobile, 5);
        sViewsWithIds.put(R.id.textInputLayout_code, 6);
        sViewsWithIds.put(R.id.editText_validCode, 7);
        sViewsWithIds.put(R.id.textInputLayout_passWord, 8);
        sViewsWithIds.put(R.id.editText_passWord, 9);
        sViewsWithIds.put(R.id.textInputLayout_passWordConfirm, 10);
        sViewsWithIds.put(R.id.editText_passWordConfirm, 11);
    }
    // views
    public final Button buttonGetVerify;
    public final Button buttonSubmit;
    public final TextInputEditText editTextMobile;
    public final TextInputEditText editTextPassWord;
    public final TextInputEditText editTextPassWordConfirm;
    public final TextInputEditText editTextValidCode;
    public final TextInputLayout textInputLayoutCode;
    public final TextInputLayout textInputLayoutMobile;
    public final TextInputLayout textInputLayoutPassWord;
    public final TextInputLayout textInputLayoutPassWordConfirm;
    // variables
    private BindPhoneAcitvity_vm mViewModel;
    // listeners
    private OnClickListenerImpl submitListenerImpl;
    private OnClickListenerImpl1 verifyListenerImpl;

    private final RelativeLayout rootLayout;
    public final ToolBarWithCenterTitle toolbar;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is one observed slot, so only id 0 is handled and anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BindPhoneAcitvity_vm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BindPhoneAcitvity_vm ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the view model dirty; other property ids return false without a
            // rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(BindPhoneAcitvity_vm ViewModel) {
        // Swaps the slot 0 observer to the new view model before storing it, so the previous one
        // no longer triggers rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public BindPhoneAcitvity_vm getViewModel() {
        return mViewModel;
    }

    public ActivityBindPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot; the twelve-entry mapBindings array covers slots 0 to 11, and the
        // casts below assume the layout has these view types in those slots.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buttonGetVerify = (Button) bindings[2];
        this.buttonGetVerify.setTag(null);
        this.buttonSubmit = (Button) bindings[3];
        this.buttonSubmit.setTag(null);
        this.editTextMobile = (TextInputEditText) bindings[5];
        this.editTextPassWord = (TextInputEditText) bindings[9];
        this.editTextPassWordConfirm = (TextInputEditText) bindings[11];
        this.editTextValidCode = (TextInputEditText) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textInputLayoutCode = (TextInputLayout) bindings[6];
        this.textInputLayoutMobile = (TextInputLayout) bindings[4];
        this.textInputLayoutPassWord = (TextInputLayout) bindings[8];
        this.textInputLayoutPassWordConfirm = (TextInputLayout) bindings[10];
        this.toolbar = (ToolBarWithCenterTitle) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 and 0x2 both pass the 0x3 mask in executeBindings, so invalidating and
                // replacing the view model have the same effect: everything is rebound.
                mDirtyFlags = 0x2L;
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

    /**
     * Only BR.viewModel is accepted; for any other id nothing changes and false is returned.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((BindPhoneAcitvity_vm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits under the lock, so a change that lands while binding runs is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener _1_viewModelVerifyCodeAndroidViewViewOnClickListener = null;
        View.OnClickListener _1_viewModelSubmitAndroidViewViewOnClickListener = null;
        BaseActivity _2_viewModelActivity = null;
        BindPhoneAcitvity_vm viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the locals stay null, so both buttons get a null listener
                // and the toolbar helper gets a null activity.
                if (viewModel != null) {
                    // read viewModel::getVerifyCode
                    OnClickListenerImpl1 viewModelVerifyCodeAndroidViewViewOnClickListener = (verifyListenerImpl == null) ? (verifyListenerImpl = new OnClickListenerImpl1()) : verifyListenerImpl;
                    // Reuses one listener object per button across passes, created on first use;
                    // setValue swaps in the current view model instead of allocating a new
                    // listener.
                    _1_viewModelVerifyCodeAndroidViewViewOnClickListener = viewModelVerifyCodeAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::submit
                    OnClickListenerImpl viewModelSubmitAndroidViewViewOnClickListener = (submitListenerImpl == null) ? (submitListenerImpl = new OnClickListenerImpl()) : submitListenerImpl;
                    _1_viewModelSubmitAndroidViewViewOnClickListener = viewModelSubmitAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.mActivity
                    _2_viewModelActivity = viewModel.mActivity;
                }
        }
        // Example: setViewModel sets 0x1, and 0x1 & 0x3 = 1, so all three views are updated; with
        // dirtyFlags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonGetVerify.setOnClickListener(_1_viewModelVerifyCodeAndroidViewViewOnClickListener);
            this.buttonSubmit.setOnClickListener(_1_viewModelSubmitAndroidViewViewOnClickListener);
            BaseViewModel.setdefaultBack(this.toolbar, _2_viewModelActivity);
        }
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBindPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then routes the root through the
        // tag-checked bind.
        return bind(inflater.inflate(R.layout.activity_bind_phone, null, false), bindingComponent);
    }

    public static ActivityBindPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag or one from another layout makes equals false, so the call throws instead
        // of binding the wrong view tree.
        if (!"layout/activity_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindPhoneBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this submit-button handler forwards clicks to, replaced on each rebind
         * through setValue.
         */
        private BindPhoneAcitvity_vm value;
        public OnClickListenerImpl setValue(BindPhoneAcitvity_vm value) {
            this.value = value;
            // Returns null instead of itself for a null view model, so a button is given no
            // listener rather than one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.submit(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but clicks go to getVerifyCode for the verify-code
     * button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BindPhoneAcitvity_vm value;
        public OnClickListenerImpl1 setValue(BindPhoneAcitvity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.getVerifyCode(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
