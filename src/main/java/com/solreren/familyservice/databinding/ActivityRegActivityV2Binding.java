/*
 * Connects the registration layout to a RegActivityV2_vm. The constructor resolves the layout's 24
 * views into typed fields, and the static inflate and bind methods are the ways to create it.
 * Setting the view model marks a dirty bit and requests a rebind. executeBindings then reads and
 * clears those bits under the instance lock and points three click listeners at the model. It also
 * passes the model's mActivity to the toolbar's back handling. The listener objects are kept in
 * fields and reused on every rebind; only their target model changes.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.viewModel.RegActivityV2_vm;

import valdatia.simpleCustomUI.ToolBarWithCenterTitle;

import net.qiujuer.genius.ui.widget.Button;
import net.qiujuer.genius.ui.widget.TextView;

public class ActivityRegActivityV2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first bind that has a model and kept afterwards, so later rebinds reuse the
     * same instances.
     */
    private OnClickListenerImpl mSubmitListener;
    private OnClickListenerImpl1 mGetVerifyListener;
    private OnClickListenerImpl2 mLicenceListener;
    private RegActivityV2_vm mViewModel;
    /**
     * Value 1 marks a new or changed view model and value 2 marks a full invalidation, so mask 3
     * tests both. Starting at -1 sets every bit until the constructor's invalidateAll replaces it
     * with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout addressInfo;
    @NonNull
    public final Button buttonGetVerify;
    @NonNull
    public final Button buttonSubmit;
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final EditText city;
    @NonNull
    public final TextInputEditText editTextInviteCode;
    @NonNull
    public final TextInputEditText editTextMobile;
    @NonNull
    public final TextInputEditText editTextPassWord;
    @NonNull
    public final TextInputEditText editTextPassWordConfirm;
    @NonNull
    public final TextInputEditText editTextValidCode;
    @NonNull
    public final LinearLayout linearLayoutUserType;
    private final RelativeLayout rootLayout;
    @NonNull
    public final EditText province;
    @NonNull
    public final AppCompatRadioButton radioBusiness;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final AppCompatRadioButton radioUser;
    @NonNull
    public final TextInputLayout textInputLayoutCode;
    @NonNull
    public final TextInputLayout textInputLayoutInviteCode;
    @NonNull
    public final TextInputLayout textInputLayoutMobile;
    @NonNull
    public final TextInputLayout textInputLayoutPassWord;
    @NonNull
    public final TextInputLayout textInputLayoutPassWordConfirm;
    @NonNull
    public final TextView textViewLicence;
    @NonNull
    public final ToolBarWithCenterTitle toolbar;
    @NonNull
    public final android.widget.TextView tvGetPos;

    static {
        sViewsWithIds.put(R.id.textInputLayout_mobile, 5);
        sViewsWithIds.put(R.id.editText_mobile, 6);
        sViewsWithIds.put(R.id.textInputLayout_code, 7);
        sViewsWithIds.put(R.id.editText_validCode, 8);
        sViewsWithIds.put(R.id.textInputLayout_passWord, 9);
        sViewsWithIds.put(R.id.editText_passWord, 10);
        sViewsWithIds.put(R.id.textInputLayout_passWordConfirm, 11);
        sViewsWithIds.put(R.id.editText_passWordConfirm, 12);
        sViewsWithIds.put(R.id.textInputLayout_inviteCode, 13);
        sViewsWithIds.put(R.id.editText_inviteCode, 14);
        sViewsWithIds.put(R.id.linearLayout_userType, 15);
        sViewsWithIds.put(R.id.radioGroup, 16);
        sViewsWithIds.put(R.id.radio_user, 17);
        sViewsWithIds.put(R.id.radio_business, 18);
        sViewsWithIds.put(R.id.addressInfo, 19);
        sViewsWithIds.put(R.id.province, 20);
        sViewsWithIds.put(R.id.city, 21);
        sViewsWithIds.put(R.id.tv_getPos, 22);
        sViewsWithIds.put(R.id.checkbox, 23);
    }

    public ActivityRegActivityV2Binding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, index 0, which setViewModel uses to
        // watch the model.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills 24 slots: tagged views at their tag index, and
        // id-mapped views at the index from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.addressInfo = (LinearLayout) bindings[19];
        this.buttonGetVerify = (Button) bindings[2];
        // Slots 0 to 4 were located by binding tag rather than by id, and each of their tags is
        // cleared once the view is held in its field.
        this.buttonGetVerify.setTag(null);
        this.buttonSubmit = (Button) bindings[4];
        this.buttonSubmit.setTag(null);
        this.checkbox = (AppCompatCheckBox) bindings[23];
        this.city = (EditText) bindings[21];
        this.editTextInviteCode = (TextInputEditText) bindings[14];
        this.editTextMobile = (TextInputEditText) bindings[6];
        this.editTextPassWord = (TextInputEditText) bindings[10];
        this.editTextPassWordConfirm = (TextInputEditText) bindings[12];
        this.editTextValidCode = (TextInputEditText) bindings[8];
        this.linearLayoutUserType = (LinearLayout) bindings[15];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.province = (EditText) bindings[20];
        this.radioBusiness = (AppCompatRadioButton) bindings[18];
        this.radioGroup = (RadioGroup) bindings[16];
        this.radioUser = (AppCompatRadioButton) bindings[17];
        this.textInputLayoutCode = (TextInputLayout) bindings[7];
        this.textInputLayoutInviteCode = (TextInputLayout) bindings[13];
        this.textInputLayoutMobile = (TextInputLayout) bindings[5];
        this.textInputLayoutPassWord = (TextInputLayout) bindings[9];
        this.textInputLayoutPassWordConfirm = (TextInputLayout) bindings[11];
        this.textViewLicence = (TextView) bindings[3];
        this.textViewLicence.setTag(null);
        this.toolbar = (ToolBarWithCenterTitle) bindings[1];
        this.toolbar.setTag(null);
        this.tvGetPos = (android.widget.TextView) bindings[22];
        setRootTag(root);
        // Schedules the first bind even before any model is set. With no model, that bind removes
        // the three click listeners and passes null to the toolbar back setup.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any earlier bits are replaced by 2. Because 2 is inside mask 3,
     * the next executeBindings reapplies all listener and toolbar bindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the -1 starting value. False only after
     * executeBindings has reset the flags to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    /**
     * Accepts only the viewModel id and returns false for any other id without changing state. An
     * object of another type under that id fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel != variableId) {
            variableSet = false;
        } else {
            setViewModel((RegActivityV2_vm) variable);
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RegActivityV2_vm ViewModel) {
        // Moves observation slot 0 to the new model, so its change notifications arrive at
        // onFieldChange with local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: after the constructor the flags are 2, and this OR makes them 3. The next
            // executeBindings sees 3 & 3 != 0 and rebinds.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public RegActivityV2_vm getViewModel() {
        return this.mViewModel;
    }

    /**
     * Slot 0, the view model, is the only observed slot; any other local id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RegActivityV2_vm) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object notification (BR._all) marks the model dirty and returns true.
     * Notifications for single properties return false and leave the flags untouched.
     */
    private boolean onChangeViewModel(RegActivityV2_vm ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl submitImpl;
        BaseActivity mActivityViewModel;
        OnClickListenerImpl2 licenceImpl;
        OnClickListenerImpl1 getVerifyImpl;
        OnClickListenerImpl2 licenceListener = null;
        OnClickListenerImpl1 getVerifyListener = null;
        OnClickListenerImpl submitListener = null;
        // Reading and clearing the flags in one locked step means a change during the bind sets a
        // fresh bit, and its own rebind request handles it instead of it being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RegActivityV2_vm viewModel = this.mViewModel;
        // With no model, the three listeners and the activity stay null. The views below then get
        // their listeners removed rather than keeping ones aimed at an earlier model.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            mActivityViewModel = null;
        } else {
            if (this.mSubmitListener == null) {
                submitImpl = new OnClickListenerImpl();
                this.mSubmitListener = submitImpl;
            } else {
                submitImpl = this.mSubmitListener;
            }
            submitListener = submitImpl.setValue(viewModel);
            if (this.mGetVerifyListener == null) {
                getVerifyImpl = new OnClickListenerImpl1();
                this.mGetVerifyListener = getVerifyImpl;
            } else {
                getVerifyImpl = this.mGetVerifyListener;
            }
            getVerifyListener = getVerifyImpl.setValue(viewModel);
            mActivityViewModel = viewModel.mActivity;
            if (this.mLicenceListener == null) {
                licenceImpl = new OnClickListenerImpl2();
                this.mLicenceListener = licenceImpl;
            } else {
                licenceImpl = this.mLicenceListener;
            }
            licenceListener = licenceImpl.setValue(viewModel);
        }
        // Runs on either dirty bit, so a full invalidation with an unchanged model still rewires
        // the three listeners and the toolbar.
        if ((dirtyFlags & 3) != 0) {
            this.buttonGetVerify.setOnClickListener(getVerifyListener);
            this.buttonSubmit.setOnClickListener(submitListener);
            this.textViewLicence.setOnClickListener(licenceListener);
            BaseViewModel.setdefaultBack(this.toolbar, mActivityViewModel);
        }
    }

    @NonNull
    public static ActivityRegActivityV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegActivityV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this binding from the inflated layout and the given component.
        return (ActivityRegActivityV2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_reg_activity_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegActivityV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root's
        // tag.
        return bind(inflater.inflate(R.layout.activity_reg_activity_v2, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegActivityV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegActivityV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted. Any other tag, including
        // none, throws a RuntimeException that names the tag found.
        if ("layout/activity_reg_activity_v2_0".equals(view.getTag())) {
            return new ActivityRegActivityV2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private RegActivityV2_vm value;

        /**
         * Returns null for a null model, so executeBindings can hand the result straight to
         * setOnClickListener. The field is overwritten in both cases.
         */
        public OnClickListenerImpl2 setValue(RegActivityV2_vm value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        /**
         * Forwards the clicked view to watchLicence on the model last given to setValue.
         */
        public void onClick(View arg0) {
            this.value.watchLicence(arg0);
        }
    }

    /**
     * Same pattern as the licence listener, forwarding clicks to the model's getVerifyCode.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private RegActivityV2_vm value;

        public OnClickListenerImpl1 setValue(RegActivityV2_vm value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.getVerifyCode(arg0);
        }
    }

    /**
     * Same pattern again, attached to buttonSubmit and forwarding its clicks to the model's
     * submit.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RegActivityV2_vm value;

        public OnClickListenerImpl setValue(RegActivityV2_vm value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.submit(arg0);
        }
    }
}
