/*
 * Keeps the decoration type screen's views in step with a DecorationTypeSelectActivity_vm. setVm
 * or setVariable stores the vm, registers it in observable slot 0 and marks bit 0x1. A
 * whole-object change notice (BR._all) from the vm reaches onFieldChange and marks the same bit.
 * Either way a rebind is requested, and executeBindings later snapshots and clears mDirtyFlags,
 * builds click listeners from the current vm and applies them, with the vm's mActivity, to the
 * views. Six small listener classes each forward a click to one vm method, and fields cache them
 * so that rebinds reuse them.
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
import android.widget.TextView;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.gui.flowlayout.TagFlowLayout;
import com.solreren.familyservice.viewModel.DecorationTypeSelectActivity_vm;

import valdatia.simpleCustomUI.ToolBarWithCenterTitle;

/**
 * Binds activity_decoration_type_select to a DecorationTypeSelectActivity_vm: the four style
 * images open onClickPic0..3, the two bottom texts run onClickCancle and onClickSubmit, and
 * mActivity goes to the toolbar's back handling. Dirty bits are 0x1 vm and 0x2 full rebind.
 */
public class ActivityDecorationTypeSelectBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the flow layout is found by id, in slot 8. The eight views in slots 0 to 7 are
        // found by their layout tags.
        sViewsWithIds.put(R.id.flowLayout_type1, 8);
    }
    // views
    public final TagFlowLayout flowLayoutType1;
    public final ImageView imageViewStyle0;
    public final ImageView imageViewStyle1;
    public final ImageView imageViewStyle2;
    public final ImageView imageViewStyle3;
    private final LinearLayout mboundView0;
    private final ToolBarWithCenterTitle mboundView1;
    private final TextView mboundView6;
    private final TextView mboundView7;
    // variables
    private DecorationTypeSelectActivity_vm mVm;
    // listeners
    private OnClickListenerImpl mVmOnClickSubmitAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnClickCancleAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnClickPic0AndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmOnClickPic1AndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmOnClickPic2AndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mVmOnClickPic3AndroidViewViewOnClickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the vm registered by setVm. Notices from any other slot return false and mark
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((DecorationTypeSelectActivity_vm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(DecorationTypeSelectActivity_vm Vm, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notice is handled. A change to a single vm property returns
            // false, so the views are not rebound for it.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setVm(DecorationTypeSelectActivity_vm Vm) {
        // Moves slot 0's change listener from the previous vm to this one; with null, slot 0 is
        // left watching nothing.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // ORs the bit in so that a pending full rebind (0x2) set earlier is not lost before
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object itself that its vm variable changed; this is
        // separate from rebinding the views.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public DecorationTypeSelectActivity_vm getVm() {
        return mVm;
    }

    public ActivityDecorationTypeSelectBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observable slot that setVm fills through updateRegistration.
        super(bindingComponent, root, 1);
        // 9 slots: root 0, toolbar 1, style images 2 to 5, cancel 6, OK 7 (all tagged), and the
        // id-only flow layout 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Found by id, so its tag is not cleared the way the tagged views' tags are below.
        this.flowLayoutType1 = (TagFlowLayout) bindings[8];
        this.imageViewStyle0 = (ImageView) bindings[2];
        // Clearing the binding tag on each tagged view, root included, is what makes a second bind
        // on the same root fail the tag check.
        this.imageViewStyle0.setTag(null);
        this.imageViewStyle1 = (ImageView) bindings[3];
        this.imageViewStyle1.setTag(null);
        this.imageViewStyle2 = (ImageView) bindings[4];
        this.imageViewStyle2.setTag(null);
        this.imageViewStyle3 = (ImageView) bindings[5];
        this.imageViewStyle3.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ToolBarWithCenterTitle) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. executeBindings treats it like a vm change
                // because both fall under the 0x3 mask.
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

    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for BR.vm. Passing an object of another type under that id fails the
        // cast with a ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm :
                setVm((DecorationTypeSelectActivity_vm) variable);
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while the
            // views are being updated sets a fresh bit and triggers another rebind instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener vmOnClickSubmitAndroidViewViewOnClickListener = null;
        View.OnClickListener vmOnClickCancleAndroidViewViewOnClickListener = null;
        View.OnClickListener vmOnClickPic0AndroidViewViewOnClickListener = null;
        View.OnClickListener vmOnClickPic1AndroidViewViewOnClickListener = null;
        View.OnClickListener vmOnClickPic2AndroidViewViewOnClickListener = null;
        View.OnClickListener vmOnClickPic3AndroidViewViewOnClickListener = null;
        BaseActivity vmMActivity = null;
        // mVm is read once so that all seven values below come from the same vm even if setVm runs
        // meanwhile.
        DecorationTypeSelectActivity_vm vm = mVm;

        // Either bit starts the work. After setVm the flags are 0x1, and 0x1 & 0x3 = 1. After
        // invalidateAll they are 0x2, and 0x2 & 0x3 = 2. Both are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no vm, every local stays null, so the views below get null listeners and a
                // null activity.
                if (vm != null) {
                    // read vm::onClickSubmit
                    vmOnClickSubmitAndroidViewViewOnClickListener = (((mVmOnClickSubmitAndroidViewViewOnClickListener == null) ? (mVmOnClickSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickSubmitAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onClickCancle
                    vmOnClickCancleAndroidViewViewOnClickListener = (((mVmOnClickCancleAndroidViewViewOnClickListener == null) ? (mVmOnClickCancleAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnClickCancleAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onClickPic0
                    vmOnClickPic0AndroidViewViewOnClickListener = (((mVmOnClickPic0AndroidViewViewOnClickListener == null) ? (mVmOnClickPic0AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnClickPic0AndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onClickPic1
                    vmOnClickPic1AndroidViewViewOnClickListener = (((mVmOnClickPic1AndroidViewViewOnClickListener == null) ? (mVmOnClickPic1AndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmOnClickPic1AndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onClickPic2
                    vmOnClickPic2AndroidViewViewOnClickListener = (((mVmOnClickPic2AndroidViewViewOnClickListener == null) ? (mVmOnClickPic2AndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmOnClickPic2AndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onClickPic3
                    vmOnClickPic3AndroidViewViewOnClickListener = (((mVmOnClickPic3AndroidViewViewOnClickListener == null) ? (mVmOnClickPic3AndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmOnClickPic3AndroidViewViewOnClickListener).setValue(vm));
                    // read vm.mActivity
                    vmMActivity = vm.mActivity;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same condition as the reads, so views are only touched in a pass
            // where the values were recomputed.
            this.imageViewStyle0.setOnClickListener(vmOnClickPic0AndroidViewViewOnClickListener);
            this.imageViewStyle1.setOnClickListener(vmOnClickPic1AndroidViewViewOnClickListener);
            this.imageViewStyle2.setOnClickListener(vmOnClickPic2AndroidViewViewOnClickListener);
            this.imageViewStyle3.setOnClickListener(vmOnClickPic3AndroidViewViewOnClickListener);
            // Gets the toolbar and the vm's activity on every such pass, including a null activity
            // when no vm is set.
            BaseViewModel.setdefaultBack(this.mboundView1, vmMActivity);
            this.mboundView6.setOnClickListener(vmOnClickCancleAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(vmOnClickSubmitAndroidViewViewOnClickListener);
        }
    }

    public static ActivityDecorationTypeSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDecorationTypeSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDecorationTypeSelectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_decoration_type_select, root, attachToRoot, bindingComponent);
    }

    public static ActivityDecorationTypeSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDecorationTypeSelectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_decoration_type_select, null, false), bindingComponent);
    }

    public static ActivityDecorationTypeSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDecorationTypeSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for a view not inflated from this layout, and for a root whose tag the constructor
        // has already cleared.
        if (!"layout/activity_decoration_type_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDecorationTypeSelectBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DecorationTypeSelectActivity_vm value;
        /**
         * The vm is stored before the null check. Returning null for a null vm lets the caller
         * pass the result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(DecorationTypeSelectActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here: setValue is only called with a vm inside executeBindings'
            // null check, and views only hold this listener after such a call.
            this.value.onClickSubmit(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DecorationTypeSelectActivity_vm value;
        public OnClickListenerImpl1 setValue(DecorationTypeSelectActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCancle(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private DecorationTypeSelectActivity_vm value;
        public OnClickListenerImpl2 setValue(DecorationTypeSelectActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPic0(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private DecorationTypeSelectActivity_vm value;
        public OnClickListenerImpl3 setValue(DecorationTypeSelectActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPic1(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private DecorationTypeSelectActivity_vm value;
        public OnClickListenerImpl4 setValue(DecorationTypeSelectActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPic2(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private DecorationTypeSelectActivity_vm value;
        public OnClickListenerImpl5 setValue(DecorationTypeSelectActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPic3(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
