/*
 * Binds the activity_already_bind_wx layout to an AlreadyBindWx_vm, showing the view model's
 * bindWeChat ObservableField in a text view and handing its mActivity to the toolbar. Instances
 * come from the static inflate and bind methods, and the constructor maps the views and marks
 * everything dirty. setVm and the change callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings consumes those bits to redo only the affected updates. Local slot 0 is
 * the bindWeChat field and slot 1 is the view model, so bit 0x1 means the field and 0x2 the view
 * model.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.viewModel.AlreadyBindWx_vm;

import valdatia.simpleCustomUI.ToolBarWithCenterTitle;

public class ActivityAlreadyBindWxBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Slots 3 and 4 are reached through these ids; slots 0 to 2 are the root, the toolbar and the
     * WeChat text.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bindWechat, 3);
        sViewsWithIds.put(R.id.phoneImage, 4);
    }
    // views
    public final TextView bindWeChatText;
    public final TextView bindWechat;
    // variables
    private AlreadyBindWx_vm mVm;

    private final RelativeLayout rootLayout;
    public final ImageView phoneImage;
    public final ToolBarWithCenterTitle toolBarWithCenterTitle;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered in executeBindings for the bindWeChat field and slot 1 in setVm for
        // the view model; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBindWeChatVm((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((AlreadyBindWx_vm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindWeChatVm(ObservableField<java.lang.String> BindWeChatVm, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts; any other property id reported for the field returns false and
            // sets nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVm(AlreadyBindWx_vm Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x2 passes both masks in executeBindings, so a view model change
                        // refreshes the text and the toolbar.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setVm(AlreadyBindWx_vm Vm) {
        // Slot 1, not 0, watches the view model here; slot 0 belongs to the bindWeChat field.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public AlreadyBindWx_vm getVm() {
        return mVm;
    }

    public ActivityAlreadyBindWxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bindWeChatText = (TextView) bindings[2];
        this.bindWeChatText.setTag(null);
        this.bindWechat = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneImage = (ImageView) bindings[4];
        this.toolBarWithCenterTitle = (ToolBarWithCenterTitle) bindings[1];
        this.toolBarWithCenterTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it passes 0x7 and 0x6, so the next pass rewrites
                // both the text and the toolbar.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the 0x4 set by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm :
                setVm((AlreadyBindWx_vm) variable);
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
        // Copying and zeroing under the lock means updates made while binding runs are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String _1_vmBindWeChatGet = null;
        BaseActivity _2_vmActivity = null;
        AlreadyBindWx_vm vm = mVm;
        ObservableField<java.lang.String> vmBindWeChat = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.bindWeChat
                    vmBindWeChat = vm.bindWeChat;

                    // The activity is read only when the view model changed or everything is
                    // invalid; a bindWeChat change alone (0x1) gives 0 here and leaves the toolbar
                    // as it was.
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read vm.mActivity
                        _2_vmActivity = vm.mActivity;
                    }
                }
                // Registers slot 0 on the field now held by the view model, so a replaced view
                // model stops feeding changes from its old field; a null view model registers
                // null.
                updateRegistration(0, vmBindWeChat);

                if (vmBindWeChat != null) {
                    // read vm.bindWeChat.get()
                    _1_vmBindWeChatGet = vmBindWeChat.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.bindWeChatText, _1_vmBindWeChatGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BaseViewModel.setdefaultBack(this.toolBarWithCenterTitle, _2_vmActivity);
        }
    }

    public static ActivityAlreadyBindWxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlreadyBindWxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAlreadyBindWxBinding) DataBindingUtil.inflate(inflater, R.layout.activity_already_bind_wx, root, attachToRoot, bindingComponent);
    }

    public static ActivityAlreadyBindWxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlreadyBindWxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the root through bind, which checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_already_bind_wx, null, false), bindingComponent);
    }

    public static ActivityAlreadyBindWxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlreadyBindWxBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_already_bind_wx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlreadyBindWxBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bindWeChat
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
