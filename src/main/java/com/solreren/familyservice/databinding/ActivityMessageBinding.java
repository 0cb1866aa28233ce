/*
 * Binds the activity_message layout to a MessageActivity_vm so that the toolbar's back handling
 * follows the view model's activity. The constructor pulls the layout's views into fields. setVm,
 * observable notifications from the view model and invalidateAll set bits in mDirtyFlags and then
 * request a rebind. executeBindings later copies and clears those bits under the lock, reads
 * vm.mActivity and passes it with the toolbar to BaseViewModel.setdefaultBack. The static inflate
 * and bind overloads create instances, and bind checks the root's layout tag first.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.gui.PullableListView;
import com.solreren.familyservice.viewModel.MessageActivity_vm;

import valdatia.simpleCustomUI.ToolBarWithCenterTitle;

public class ActivityMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id; slots 3, 4 and 5 match
     * the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.niv_main, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.item_lv, 5);
    }
    // views
    public final RelativeLayout footBar;
    public final PullableListView itemLv;
    private final RelativeLayout rootLayout;
    public final RelativeLayout nivMain;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ToolBarWithCenterTitle toolBarWithCenterTitle;
    // variables
    private MessageActivity_vm mVm;
    /**
     * Starts as -1L, with every bit set, so work is pending from construction; bit 0x1 means vm
     * changed and 0x2 means full refresh, as listed in the mapping at the end.
     */
    private long mDirtyFlags = -1L;
    public ActivityMessageBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed local fields; slot 0 is the one setVm
        // registers the view model under.
        super(bindingComponent, root, 1);
        // Returns 6 slots: 0 is the root, 1 and 2 are views without an id mapping, and 3 to 5 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.footBar = (RelativeLayout) bindings[2];
        // Views in slots 0 to 2 have their tag cleared after lookup, while the id-mapped views in
        // slots 3 to 5 are left as they are.
        this.footBar.setTag(null);
        this.itemLv = (PullableListView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nivMain = (RelativeLayout) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        this.toolBarWithCenterTitle = (ToolBarWithCenterTitle) bindings[1];
        this.toolBarWithCenterTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings updates the toolbar even if setVm
        // is never called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2 alone; 0x2 falls inside the
                // 0x3 mask, so the toolbar still updates.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only BR.vm is accepted; any other id returns false and changes nothing.
            switch (variableId) {
                case BR.vm :
                    setVm((MessageActivity_vm) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet = false;
            }
        return variableSet;
    }

    public void setVm(MessageActivity_vm Vm) {
        // Registers the view model as observed field 0, which is the id onFieldChange switches on.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps any other pending bits while marking vm dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public MessageActivity_vm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; other ids return false, which signals that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MessageActivity_vm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MessageActivity_vm Vm, int fieldId) {
        // Only BR._all marks vm dirty; a notification for a single property returns false and
        // triggers nothing.
        switch (fieldId) {
            case BR._all: {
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
            // Copying and clearing under the lock means bits set while binding runs are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseActivity setdefaultBarVm = null;
        MessageActivity_vm vm = mVm;

        // Mask 0x3 covers both the vm and full-refresh bits, so after setVm (0x1) or invalidateAll
        // (0x2) this runs; if vm is null, setdefaultBarVm stays null and is passed as null below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.mActivity
                    setdefaultBarVm = vm.mActivity;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BaseViewModel.setdefaultBack(this.toolBarWithCenterTitle, setdefaultBarVm);
        }
    }
    public static ActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMessageBinding)DataBindingUtil.<ActivityMessageBinding>inflate(inflater, com.solreren.familyservice.R.layout.activity_message, root, attachToRoot, bindingComponent);
    }
    public static ActivityMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(com.solreren.familyservice.R.layout.activity_message, null, false), bindingComponent);
    }
    public static ActivityMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails this check and throws a RuntimeException quoting the
        // tag found.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
