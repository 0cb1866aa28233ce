/*
 * Connects the order list screen's views to an OrderListActivity_VM. The vm supplies click
 * handlers for a guide image and three tabs, plus an activity for the toolbar back action. It also
 * supplies observable backgrounds and text colors for the tabs. The vm and each of its six
 * observable fields get a registration slot (0 to 6) and a dirty bit. A change sets the bit and
 * schedules executeBindings, which takes and clears the flags, then re-reads and reapplies only
 * the groups whose bits are set. Until setVm is given a non-null vm, the views get no listeners.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.order.OrderListActivity_VM;

public class ActivityOrderListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only main_content_fragment is found by id, into slot 7. Slots 0 to 6 are found by their
     * layout tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_content_fragment, 7);
    }

    public final RelativeLayout footBar;
    public final ImageView imageViewGuide;
    public final FrameLayout mainContentFragment;
    public final TextView textView5;
    public final Toolbar toolbar;
    // views
    private final RelativeLayout rootLayout;
    private final TextView repairView;
    private final TextView houseworkView;

    // variables
    private OrderListActivity_VM mVm;
    /**
     * Each listener object is created on first need in executeBindings, then reused on later
     * passes with the current vm set into it.
     */
    private OnClickListenerImpl guideClickListener;
    private OnClickListenerImpl1 repairClickListener;
    private OnClickListenerImpl2 houseworkClickListener;
    private OnClickListenerImpl3 secondHandClickListener;

    /**
     * Bits: 0x1 housework background, 0x2 repair background, 0x4 housework text color, 0x8
     * second-hand background, 0x10 vm, 0x20 second-hand text color, 0x40 repair text color, 0x80
     * full refresh. It starts with every bit set, and the constructor's invalidateAll then
     * replaces that with 0x80.
     */
    private long mDirtyFlags = -1L;
    public ActivityOrderListBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable slots, matching the cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        // 8 covers binding indices 0 to 7 as read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.footBar = (RelativeLayout) bindings[5];
        this.footBar.setTag(null);
        this.imageViewGuide = (ImageView) bindings[6];
        this.imageViewGuide.setTag(null);
        // No setTag(null) here because this view is found by id, not by a layout tag.
        this.mainContentFragment = (FrameLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.repairView = (TextView) bindings[2];
        this.repairView.setTag(null);
        this.houseworkView = (TextView) bindings[3];
        this.houseworkView.setTag(null);
        this.textView5 = (TextView) bindings[4];
        this.textView5.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets 0x80 so that the first executeBindings pass fills every view group.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them. No pending work is lost,
                // because every mask in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since the layout has no included child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.vm. Any other id is ignored and reported as not set.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                case BR.vm :
                    setVm((OrderListActivity_VM) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    public void setVm(OrderListActivity_VM Vm) {
        // Slot 4 watches the vm itself, so that onChangeVm sees its change notifications.
        updateRegistration(4, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings. Assigning a vm, even the same
            // one, therefore recomputes all listeners, backgrounds and colors.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public OrderListActivity_VM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in setVm and
        // executeBindings, so each case casts to the type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeBackgroundHousework((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeBackgroundRepair((ObservableField<Drawable>) object, fieldId);
            case 2 :
                return onChangeTextColorHousework((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeBackgroundSecondHand((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return onChangeVm((OrderListActivity_VM) object, fieldId);
            case 5 :
                return onChangeTextColorSecondHand((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeTextColorRepair((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBackgroundHousework(ObservableField<Drawable> BackgroundHousework, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports changes as BR._all. Only that id marks the bit; any
            // other id returns false, which asks for no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBackgroundRepair(ObservableField<Drawable> BackgroundRepair, int fieldId) {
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
    private boolean onChangeTextColorHousework(ObservableField<Integer> TextColorHousework, int fieldId) {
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
    private boolean onChangeBackgroundSecondHand(ObservableField<Drawable> BackgroundSecondHand, int fieldId) {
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
    /**
     * Only a whole-object change (BR._all) of the vm marks bit 0x10. Notifications for single vm
     * properties are ignored here.
     */
    private boolean onChangeVm(OrderListActivity_VM Vm, int fieldId) {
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
    private boolean onChangeTextColorSecondHand(ObservableField<Integer> TextColorSecondHand, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTextColorRepair(ObservableField<Integer> TextColorRepair, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solreren.familyservice.ui.activity.base.BaseActivity vmMActivity = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> backgroundHouseworkAndroidDatabindingObservableFieldDrawable = null;
        android.view.View.OnClickListener vmShowRepairListsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmShowHouseworkListsAndroidViewViewOnClickListener1 = null;
        android.databinding.ObservableField<java.lang.Integer> TextColorSecondHandBind = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> backgroundSecondHandBind = null;
        com.solreren.familyservice.ui.activity.order.OrderListActivity_VM vm = mVm;
        android.view.View.OnClickListener vmShowSecondHandListsAndroidViewViewOnClickListener2 = null;
        android.view.View.OnClickListener vmOnClickGuideAndroidViewViewOnClickListener = null;
        java.lang.Integer TextColorSecondHand = null;
        java.lang.Integer TextColorRepair = null;
        android.databinding.ObservableField<java.lang.Integer> TextColorHouseworkBind = null;
        android.databinding.ObservableField<java.lang.Integer> TextColorRepairBind = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> backgroundRepairBind = null;
        android.graphics.drawable.Drawable backgroundHouseworkBind = null;
        android.graphics.drawable.Drawable backgroundSecondHand = null;
        java.lang.Integer TextColorHousework = null;
        android.graphics.drawable.Drawable backgroundRepair = null;

        // 0xff covers all eight bits. With no flags set, nothing is read or applied.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x91 is full refresh (0x80), new vm (0x10) or a housework background change (0x01).
            // For example, flags 0x01 enter this group but skip the listener group at 0x90.
            if (((dirtyFlags & 0x91L) != 0)) {

                        if (vm != null) {
                            // read vm.background_housework
                            backgroundHouseworkAndroidDatabindingObservableFieldDrawable = vm.background_housework;
                        }
                        // The field read from the current vm is registered each pass, so a vm
                        // whose field object was replaced gets its new field watched. When vm is
                        // null, the slot is given null.
                        updateRegistration(0, backgroundHouseworkAndroidDatabindingObservableFieldDrawable);


                        if (backgroundHouseworkAndroidDatabindingObservableFieldDrawable != null) {
                            // read vm.background_housework.get()
                            backgroundHouseworkBind = backgroundHouseworkAndroidDatabindingObservableFieldDrawable.get();
                        }
                    }
            // Listeners and the activity depend only on the vm (0x10) or a full refresh (0x80),
            // never on any field's value.
            if (((dirtyFlags & 0x90L) != 0)) {



                if (vm != null) {
                    // read vm::onClickGuide
                    vmOnClickGuideAndroidViewViewOnClickListener = (((guideClickListener == null) ? (guideClickListener = new OnClickListenerImpl()) : guideClickListener).setValue(vm));
                    // read vm::onClickShowRepairLists
                    vmShowRepairListsAndroidViewViewOnClickListener = (((repairClickListener == null) ? (repairClickListener = new OnClickListenerImpl1()) : repairClickListener).setValue(vm));
                    // read vm.mActivity
                    vmMActivity = vm.mActivity;
                    // read vm::onClickShowHouseworkLists
                    vmShowHouseworkListsAndroidViewViewOnClickListener1 = (((houseworkClickListener == null) ? (houseworkClickListener = new OnClickListenerImpl2()) : houseworkClickListener).setValue(vm));
                    // read vm::onClickShowSecondHandLists
                    vmShowSecondHandListsAndroidViewViewOnClickListener2 = (((secondHandClickListener == null) ? (secondHandClickListener = new OnClickListenerImpl3()) : secondHandClickListener).setValue(vm));
                }
            }
            // 0x92 is full refresh, new vm or a repair background change (0x02).
            if (((dirtyFlags & 0x92L) != 0)) {

                        if (vm != null) {
                            // read vm.background_repair
                            backgroundRepairBind = vm.background_repair;
                        }
                        updateRegistration(1, backgroundRepairBind);


                        if (backgroundRepairBind != null) {
                            // read vm.background_repair.get()
                            backgroundRepair = backgroundRepairBind.get();
                        }
                    }
            // 0x94 is full refresh, new vm or a housework text color change (0x04).
            if (((dirtyFlags & 0x94L) != 0)) {

                        if (vm != null) {
                            // read vm.textColor_housework
                            TextColorHouseworkBind = vm.textColor_housework;
                        }
                        updateRegistration(2, TextColorHouseworkBind);


                        if (TextColorHouseworkBind != null) {
                            // read vm.textColor_housework.get()
                            TextColorHousework = TextColorHouseworkBind.get();
                        }
                    }
            // 0x98 is full refresh, new vm or a second-hand background change (0x08).
            if (((dirtyFlags & 0x98L) != 0)) {

                        if (vm != null) {
                            // read vm.background_secondHand
                            backgroundSecondHandBind = vm.background_secondHand;
                        }
                        updateRegistration(3, backgroundSecondHandBind);


                        if (backgroundSecondHandBind != null) {
                            // read vm.background_secondHand.get()
                            backgroundSecondHand = backgroundSecondHandBind.get();
                        }
                    }
            // 0xb0 is full refresh, new vm or a second-hand text color change (0x20).
            if (((dirtyFlags & 0xb0L) != 0)) {

                        if (vm != null) {
                            // read vm.textColor_secondHand
                            TextColorSecondHandBind = vm.textColor_secondHand;
                        }
                        updateRegistration(5, TextColorSecondHandBind);


                        if (TextColorSecondHandBind != null) {
                            // read vm.textColor_secondHand.get()
                            TextColorSecondHand = TextColorSecondHandBind.get();
                        }
                    }
            // 0xd0 is full refresh, new vm or a repair text color change (0x40).
            if (((dirtyFlags & 0xd0L) != 0)) {

                        if (vm != null) {
                            // read vm.textColor_repair
                            TextColorRepairBind = vm.textColor_repair;
                        }
                        updateRegistration(6, TextColorRepairBind);


                        if (TextColorRepairBind != null) {
                            // read vm.textColor_repair.get()
                            TextColorRepair = TextColorRepairBind.get();
                        }
                    }
        }
        // The apply steps below reuse the same masks as the read steps above, so each view gets
        // only the values that were recomputed in this pass.
        if ((dirtyFlags & 0x90L) != 0) {

            this.imageViewGuide.setOnClickListener((android.view.View.OnClickListener)vmOnClickGuideAndroidViewViewOnClickListener);
            this.repairView.setOnClickListener((android.view.View.OnClickListener)vmShowRepairListsAndroidViewViewOnClickListener);
            this.houseworkView.setOnClickListener((android.view.View.OnClickListener)vmShowHouseworkListsAndroidViewViewOnClickListener1);
            this.textView5.setOnClickListener((android.view.View.OnClickListener)vmShowSecondHandListsAndroidViewViewOnClickListener2);
            // The toolbar's back handling gets the vm's activity, or null when there is no vm.
            com.solreren.familyservice.ui.activity.base.BaseViewModel.setdefaultBack(this.toolbar, vmMActivity);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // The background is applied even when it is null.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.repairView, backgroundRepair);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null color is skipped, so the view keeps whatever text color it already had.
            if (TextColorRepair != null) {
                this.repairView.setTextColor(TextColorRepair.intValue());
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.houseworkView, backgroundHouseworkBind);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            if (TextColorHousework != null) {
                this.houseworkView.setTextColor(TextColorHousework.intValue());
            }
        }
        if ((dirtyFlags & 0x98L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.textView5, backgroundSecondHand);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            if (TextColorSecondHand != null) {
                this.textView5.setTextColor(TextColorSecondHand.intValue());
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OrderListActivity_VM value;
        /**
         * Returns null for a null vm so that the caller can attach no listener at all. That keeps
         * onClick from running with a null value.
         */
        public OnClickListenerImpl setValue(OrderListActivity_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                     // Forwards the tapped view to the vm. This is reached only after setValue
                     // returned this object, which it does only for a non-null vm.
                     this.value.onClickGuide(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OrderListActivity_VM value;
        public OnClickListenerImpl1 setValue(OrderListActivity_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                     this.value.onClickShowRepairLists(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private OrderListActivity_VM value;
        public OnClickListenerImpl2 setValue(OrderListActivity_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                     this.value.onClickShowHouseworkLists(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private OrderListActivity_VM value;
        public OnClickListenerImpl3 setValue(OrderListActivity_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                     this.value.onClickShowSecondHandLists(arg0);
        }
    }
    public static ActivityOrderListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent for the app.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOrderListBinding>inflate(inflater, R.layout.activity_order_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_order_list, null, false), bindingComponent);
    }
    public static ActivityOrderListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag. Any other view, or one whose tag was already
        // cleared, is rejected with a RuntimeException.
        if (!"layout/activity_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderListBinding(bindingComponent, view);
    }
}
