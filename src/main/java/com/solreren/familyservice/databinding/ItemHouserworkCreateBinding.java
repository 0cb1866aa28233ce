/*
 * Binds a HouseWorkerQueryListBean to a card layout. The card shows the worker's surname plus
 * given name and the userSign text, and it shows or hides two flag labels based on busyFlag and
 * isStayHome. Setting the bean through setVm or setVariable hooks its property changes into
 * onFieldChange, which sets bits in mDirtyFlags. The data binding runtime then calls
 * executeBindings, which takes and clears those bits under the object's lock. It reads only the
 * bean values whose bits are set and writes them into the matching views, which the constructor
 * finds once through mapBindings.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.bean.HouseWorkerQueryListBean;

public class ItemHouserworkCreateBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to their slots 5 to 13 in
     * the mapBindings array; slots 0 to 4 are the bound views, found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_workerImage, 5);
        sViewsWithIds.put(R.id.linearLayout_name, 6);
        sViewsWithIds.put(R.id.linearLayout_workerInfo, 7);
        sViewsWithIds.put(R.id.textView_info1, 8);
        sViewsWithIds.put(R.id.textView_infoName1, 9);
        sViewsWithIds.put(R.id.textView_info2, 10);
        sViewsWithIds.put(R.id.textView_infoName2, 11);
        sViewsWithIds.put(R.id.textView_info3, 12);
        sViewsWithIds.put(R.id.textView_infoName3, 13);
    }
    private final android.support.v7.widget.CardView rootCardView;
    private final android.support.v7.widget.AppCompatTextView userSignView;
    /**
     * The bound bean, possibly null; executeBindings calls its getters only after a null check.
     */
    private HouseWorkerQueryListBean mVm;
    /**
     * One bit per source of change, as in the flag mapping below. It starts with every bit set
     * until invalidateAll in the constructor replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ItemHouserworkCreateBinding(DataBindingComponent bindings, View root) {
        // The 1 reserves one observable slot, local field id 0, which setVm uses for the bean.
        super(bindings, root, 1);
        // 14 is the number of view slots in this layout, and the casts below pick views out of the
        // array by slot.
        final Object[] bindingComponents = mapBindings(bindings, root, 14, sIncludes, sViewsWithIds);
        this.imageViewWorkerImage = (com.makeramen.roundedimageview.RoundedImageView) bindingComponents[5];
        this.linearLayoutName = (android.widget.LinearLayout) bindingComponents[6];
        this.linearLayoutWorkerInfo = (android.widget.LinearLayout) bindingComponents[7];
        this.rootCardView = (android.support.v7.widget.CardView) bindingComponents[0];
        // Clearing the tag on each bound view removes the marker mapBindings used to find it.
        this.rootCardView.setTag(null);
        this.userSignView = (android.support.v7.widget.AppCompatTextView) bindingComponents[4];
        this.userSignView.setTag(null);
        this.textViewFlagIsBusy = (android.support.v7.widget.AppCompatTextView) bindingComponents[2];
        this.textViewFlagIsBusy.setTag(null);
        this.textViewFlagIsStayHome = (android.support.v7.widget.AppCompatTextView) bindingComponents[3];
        this.textViewFlagIsStayHome.setTag(null);
        this.textViewInfo1 = (android.support.v7.widget.AppCompatTextView) bindingComponents[8];
        this.textViewInfo2 = (android.support.v7.widget.AppCompatTextView) bindingComponents[10];
        this.textViewInfo3 = (android.support.v7.widget.AppCompatTextView) bindingComponents[12];
        this.textViewInfoName1 = (android.support.v7.widget.AppCompatTextView) bindingComponents[9];
        this.textViewInfoName2 = (android.support.v7.widget.AppCompatTextView) bindingComponents[11];
        this.textViewInfoName3 = (android.support.v7.widget.AppCompatTextView) bindingComponents[13];
        this.textViewWorkerName = (android.support.v7.widget.AppCompatTextView) bindingComponents[1];
        this.textViewWorkerName.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a bean
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 stands for no single field, and every mask tested in executeBindings
                // includes it, so every view is redone.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including the all-bits start value, means a rebind is still owed; only
            // executeBindings sets the field back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than BR.vm. An object of another type fails the
        // cast with ClassCastException.
        boolean variableSet = true;
            switch(variableId) {
        
            case BR.vm :
                setVm((com.solreren.familyservice.entity.bean.HouseWorkerQueryListBean) variable);
                break;
            default:
                variableSet = false;
                    break;
            }
        return variableSet;
    }

        public void setVm(HouseWorkerQueryListBean Vm) {
            // Hooks the new bean's property changes into onFieldChange with local field id 0
            // before storing the bean.
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized(this) {
                // Bit 0x1 is in every mask in executeBindings, so a new bean refreshes all views.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }

        public HouseWorkerQueryListBean getVm() {
            return mVm;
        }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the bean, is registered; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVm((HouseWorkerQueryListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(HouseWorkerQueryListBean Vm, int fieldId) {
        switch (fieldId) {
            // BR._all means the bean reported that every property changed, so it sets the same bit
            // as a new bean.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each named property sets only its own bit, so only the views that depend on it are
            // redone. For example, a busyFlag change sets 0x8, which only the 0x49 mask matches.
            case BR.busyFlag: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.isStayHome: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.userGivenName: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.userSign: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.userSurName: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Any other property returns false, leaves the dirty bits alone and brings no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserGivenName = null;
        boolean vmBusyFlag = false;
        boolean vmIsStayHomeEqualsZero = false;
        java.lang.String vmIsStayHome1 = null;
        int textViewFlagIsStayHomeVisibility = 0;
        java.lang.String vmUserSurName = null;
        java.lang.String vmUserSign = null;
        boolean vmIsStayHomeIsNull = false;
        int textViewFlagIsBusyVisibility = 0;
        java.lang.String vmUserSurNameVmUserGivenName = null;
        HouseWorkerQueryListBean vm = mVm;

        // 0x7f covers bits 0 to 6; if none of them is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x47 is bean, surname, given name or full refresh, the inputs of the name text. Java
            // concatenation writes a null part as "null", so a null bean or a missing name puts
            // that word into the text.
            if ((dirtyFlags & 0x47L) != 0) {

                if (vm != null) {
                    // read vm.userSurName
                    vmUserSurName = vm.getUserSurName();
                    // read vm.userGivenName
                    vmUserGivenName = vm.getUserGivenName();
                }
                // read vm.userSurName + vm.userGivenName
                vmUserSurNameVmUserGivenName = (vmUserSurName) + (vmUserGivenName);
            }
            // 0x49 is bean, busyFlag or full refresh. With a null bean, busyFlag stays false and
            // the label becomes GONE.
            if ((dirtyFlags & 0x49L) != 0) {

                if (vm != null) {
                    // read vm.busyFlag
                    vmBusyFlag = vm.isBusyFlag();
                }
                // The branch bits 0x1000 and 0x800 go only into the local copy, and this method
                // does not read them later.
                if((dirtyFlags & 0x49L) != 0) {
                    if(vmBusyFlag) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read vm.busyFlag ? View.VISIBLE : View.GONE
                textViewFlagIsBusyVisibility = ((vmBusyFlag) ? View.VISIBLE : View.GONE);
            }
            // 0x61 is bean, userSign or full refresh; a null bean leaves the sign text null.
            if ((dirtyFlags & 0x61L) != 0) {

                if (vm != null) {
                    // read vm.userSign
                    vmUserSign = vm.getUserSign();
                }
            }
            // 0x51 is bean, isStayHome or full refresh. The null test lets equals be called only
            // on a non-null value.
            if ((dirtyFlags & 0x51L) != 0) {

                if (vm != null) {
                    // read vm.isStayHome
                    vmIsStayHome1 = vm.getIsStayHome();
                }

                // read (vm.isStayHome) == (null)
                vmIsStayHomeIsNull = (vmIsStayHome1) == (null);
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmIsStayHomeIsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // 0x200 is set just above only when isStayHome is non-null, so this test guards the equals
        // call.
        if ((dirtyFlags & 0x200L) != 0) {
            if (vmIsStayHome1 != null) {
                // read vm.isStayHome.equals("0")
                vmIsStayHomeEqualsZero = vmIsStayHome1.equals("0");
            }
        }
        // The label is hidden when isStayHome is null or "0". For example, "1" sets 0x200, equals
        // gives false, and the label becomes VISIBLE, while null skips equals and gives GONE.
        if ((dirtyFlags & 0x51L) != 0) {
            // read (vm.isStayHome) == (null) ? true : vm.isStayHome.equals("0")
            boolean vmIsStayHomeHidden = ((vmIsStayHomeIsNull) ? (true) : (vmIsStayHomeEqualsZero));
            if((dirtyFlags & 0x51L) != 0) {
                if(vmIsStayHomeHidden) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            textViewFlagIsStayHomeVisibility = ((vmIsStayHomeHidden) ? View.GONE : View.VISIBLE);
        }
        // Each view is written only when its mask matches, the same mask used to read its inputs,
        // so the other views keep their current state.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userSignView, vmUserSign);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.textViewFlagIsBusy.setVisibility(textViewFlagIsBusyVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.textViewFlagIsStayHome.setVisibility(textViewFlagIsStayHomeVisibility);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWorkerName, vmUserSurNameVmUserGivenName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.userSurName
        flag 2 (0x4L): vm.userGivenName
        flag 3 (0x8L): vm.busyFlag
        flag 4 (0x10L): vm.isStayHome
        flag 5 (0x20L): vm.userSign
        flag 6 (0x40L): null
        flag 7 (0x80L): stay-home flag visible
        flag 8 (0x100L): stay-home flag hidden
        flag 9 (0x200L): (vm.isStayHome) != (null)
        flag 10 (0x400L): (vm.isStayHome) == (null)
        flag 11 (0x800L): !vm.busyFlag
        flag 12 (0x1000L): vm.busyFlag
    flag mapping end*/
    public final com.makeramen.roundedimageview.RoundedImageView imageViewWorkerImage;
    /**
     * Public views filled from the mapBindings array in the constructor. This class never writes
     * to the layouts, the info texts or the image.
     */
    public final android.widget.LinearLayout linearLayoutName;
    public final android.widget.LinearLayout linearLayoutWorkerInfo;
    /**
     * VISIBLE only when busyFlag is true.
     */
    public final android.support.v7.widget.AppCompatTextView textViewFlagIsBusy;
    /**
     * GONE when isStayHome is null or "0".
     */
    public final android.support.v7.widget.AppCompatTextView textViewFlagIsStayHome;
    public final android.support.v7.widget.AppCompatTextView textViewInfo1;
    public final android.support.v7.widget.AppCompatTextView textViewInfo2;
    public final android.support.v7.widget.AppCompatTextView textViewInfo3;
    public final android.support.v7.widget.AppCompatTextView textViewInfoName1;
    public final android.support.v7.widget.AppCompatTextView textViewInfoName2;
    public final android.support.v7.widget.AppCompatTextView textViewInfoName3;
    /**
     * Shows the surname followed directly by the given name, with no separator.
     */
    public final android.support.v7.widget.AppCompatTextView textViewWorkerName;
    /**
     * Uses the default DataBindingComponent.
     */
    public static ItemHouserworkCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout by its id, into root when given, and returns the binding
     * created for it.
     */
    public static ItemHouserworkCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHouserworkCreateBinding)DataBindingUtil.<ItemHouserworkCreateBinding>inflate(inflater, R.layout.item_houserwork_create, root, attachToRoot, bindingComponent);
    }
    public static ItemHouserworkCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHouserworkCreateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, which checks
        // the root tag.
        return bind(inflater.inflate(R.layout.item_houserwork_create, null, false), bindingComponent);
    }
    public static ItemHouserworkCreateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHouserworkCreateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // fails here with a RuntimeException.
        if (!"layout/item_houserwork_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHouserworkCreateBinding(bindingComponent, view);
    }
}
