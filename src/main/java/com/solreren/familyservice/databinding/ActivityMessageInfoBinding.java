/*
 * Binds the activity_message_info layout to a MessageDetailsActivity_vm. It shows the message
 * entity's title and content in two TextViews and passes the view model's activity to the
 * toolbar's back handling. Two objects are observed: slot 1 holds the view model, set in setVm,
 * and slot 0 holds the MsgInfoBean from vm.getMessageEntity(), registered again on every
 * executeBindings pass. Notifications from either object set bits in mDirtyFlags, and
 * executeBindings tests those bits against masks so it reads and applies only the values they
 * affect.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.bean.MsgInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.viewModel.MessageDetailsActivity_vm;

import valdatia.simpleCustomUI.ToolBarWithCenterTitle;

public class ActivityMessageInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all five views are found by tag, and the constructor clears every one of
     * those tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout footBar;
    private final RelativeLayout rootLayout;
    public final ToolBarWithCenterTitle toolBarWithCenterTitle;
    public final TextView tvMsgContext;
    public final TextView tvMsgTitle;
    // variables
    private MessageDetailsActivity_vm mVm;
    /**
     * Bits, as in the mapping at the end: 0x1 entity, 0x2 vm, 0x4 title, 0x8 content, 0x10 full
     * refresh; -1L marks all of them.
     */
    private long mDirtyFlags = -1L;
    public ActivityMessageInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the message entity and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.footBar = (RelativeLayout) bindings[4];
        this.footBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolBarWithCenterTitle = (ToolBarWithCenterTitle) bindings[1];
        this.toolBarWithCenterTitle.setTag(null);
        this.tvMsgContext = (TextView) bindings[3];
        this.tvMsgContext.setTag(null);
        this.tvMsgTitle = (TextView) bindings[2];
        this.tvMsgTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask used in executeBindings (0x12, 0x17, 0x1b), so a full
                // refresh updates the toolbar and both texts.
                mDirtyFlags = 0x10L;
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
            switch (variableId) {
                case BR.vm :
                    setVm((MessageDetailsActivity_vm) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet = false;
            }
        return variableSet;
    }

    public void setVm(MessageDetailsActivity_vm Vm) {
        // Slot 1 is used for the view model because slot 0 is kept for the entity registered in
        // executeBindings.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public MessageDetailsActivity_vm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageEntit((MsgInfoBean) object, fieldId);
            case 1 :
                return onChangeVm((MessageDetailsActivity_vm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageEntit(MsgInfoBean MessageEntity, int fieldId) {
        // Sets a bit for each entity property so only the matching view updates; for example,
        // msgContext sets 0x8, and 0x8 & 0x17 is 0 while 0x8 & 0x1b is 0x8, so only the content
        // text is set again. _all sets 0x1, which lies in both text masks.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.msgTitle: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.msgContext: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVm(MessageDetailsActivity_vm Vm, int fieldId) {
        // BR.messageEntity sets 0x1, which refreshes both texts but not the toolbar (0x1 & 0x12 is
        // 0); _all sets 0x2, which reaches all three.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.messageEntity: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any bits set during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String messageEntityMsgContext = null;
        java.lang.String messageEntityMsgTitle = null;
        BaseActivity setdefaultBarVm = null;
        MessageDetailsActivity_vm vm = mVm;
        MsgInfoBean messageEntity = null;
        // 0x1f is the union of all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The toolbar input depends only on vm (0x2) or a full refresh (0x10).
            if ((dirtyFlags & 0x12L) != 0) {

                    if (vm != null) {
                        // read vm.mActivity
                        setdefaultBarVm = vm.mActivity;
                    }
            }

            if (vm != null) {
                // read vm.messageEntity
                messageEntity = vm.getMessageEntity();
            }
            // Registering the current entity on every pass moves slot 0's observation from a
            // replaced entity to the new one.
            updateRegistration(0, messageEntity);

            // 0x17 covers entity, vm, title and full refresh; a change to msgContext alone (0x8)
            // skips reading the title.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (messageEntity != null) {
                        // read messageEntity.msgTitle
                        messageEntityMsgTitle = messageEntity.getMsgTitle();
                    }
            }
            // 0x1b covers entity, vm, content and full refresh, which mirrors the title mask with
            // 0x8 in place of 0x4.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (messageEntity != null) {
                        // read messageEntity.msgContext
                        messageEntityMsgContext = messageEntity.getMsgContext();
                    }
            }
        }
        // Each setter below uses the same mask that guarded its read, so a view is set only when
        // its value was read on this pass.
        if ((dirtyFlags & 0x12L) != 0) {
            BaseViewModel.setdefaultBack(this.toolBarWithCenterTitle, setdefaultBarVm);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(this.tvMsgContext, messageEntityMsgContext);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            TextViewBindingAdapter.setText(this.tvMsgTitle, messageEntityMsgTitle);
        }
    }
    public static ActivityMessageInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMessageInfoBinding)DataBindingUtil.<ActivityMessageInfoBinding>inflate(inflater, com.solreren.familyservice.R.layout.activity_message_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityMessageInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check below applies.
        return bind(inflater.inflate(com.solreren.familyservice.R.layout.activity_message_info, null, false), bindingComponent);
    }
    public static ActivityMessageInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other tag throws a RuntimeException
        // quoting it.
        if (!"layout/activity_message_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): messageEntity
        flag 1 (0x2L): vm
        flag 2 (0x4L): messageEntity.msgTitle
        flag 3 (0x8L): messageEntity.msgContext
        flag 4 (0x10L): null
    flag mapping end*/
}
