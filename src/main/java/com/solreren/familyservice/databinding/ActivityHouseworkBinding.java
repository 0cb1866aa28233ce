/*
 * Connects the housework screen's layout to a HouseworkActivity_VM. It looks up the layout's views
 * once and keeps references to them. On each binding pass it copies the view model's title,
 * sort-menu flag and service category into view text and visibility, and points eight click
 * handlers at view-model methods. Changes arrive through setVm and onFieldChange, which OR bits
 * into the shared mDirtyFlags under the object's lock and ask for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs are marked. The bind and
 * inflate factories are the entry points; they run the constructor, which marks everything dirty
 * so the first pass fills every bound view.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.order.HouseworkActivity_VM;

public class ActivityHouseworkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13–23 of the bindings array, so mapBindings can place views that are
     * reached by id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relativeLayout_navBar2, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.drawerLayout, 15);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.list_left_drawer, 18);
        sViewsWithIds.put(R.id.title_grade, 19);
        sViewsWithIds.put(R.id.recyclerView_grade, 20);
        sViewsWithIds.put(R.id.title_object, 21);
        sViewsWithIds.put(R.id.recyclerView_subject, 22);
        sViewsWithIds.put(R.id.title_sort, 23);
    }
    // views
    public final CardView cardViewSort;
    public final TextView centerTitle;
    public final AppCompatCheckBox checkboxH2l;
    public final AppCompatCheckBox checkboxL2h;
    public final DrawerLayout drawerLayout;
    public final RelativeLayout footBar;
    public final ListView listLeftDrawer;
    private final RelativeLayout rootLayout;
    private final ImageView backImage;
    private final LinearLayout sortMenuLayout;
    public final AppCompatTextView menuSort;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewGrade;
    public final RecyclerView recyclerViewSubject;
    public final RelativeLayout relativeLayoutNavBar2;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppCompatTextView textViewCancel;
    public final AppCompatTextView textViewCommit;
    public final TextView textViewSortByEarn;
    public final TextView textViewSortByExp;
    public final AppCompatTextView titleGrade;
    public final AppCompatTextView titleObject;
    public final AppCompatTextView titleSort;
    public final Toolbar toolbar;
    // variables
    private HouseworkActivity_VM mVm;
    // OnClickListeners
    private OnClickListenerImpl mH2lListener;
    /**
     * One cached listener per clickable view. Each is created on the first pass that has a view
     * model and is reused afterwards, with only its view-model reference replaced.
     */
    private OnClickListenerImpl1 mL2hListener;
    private OnClickListenerImpl2 mSortCancelListener;
    private OnClickListenerImpl3 mSortConfirmListener;
    private OnClickListenerImpl4 mSortByEarnListener;
    private OnClickListenerImpl5 mSortByExpListener;
    private OnClickListenerImpl6 mMenuSortListener;
    private OnClickListenerImpl7 mBackListener;
    /**
     * Bit set of pending work: 0x1 means the title field changed, 0x2 the sort-menu flag changed,
     * 0x4 the view model was replaced or fully changed, 0x8 serviceCategoryName changed, and 0x10
     * everything. It starts at -1 (all bits), and the constructor's invalidateAll narrows it to
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityHouseworkBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots this binding can watch: 0 for vm.title, 1 for
        // vm.isShowSortMenu and 2 for the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the layout's 24 views into an array by slot. Slots 0–12 are views found by
        // their binding tags, which the setTag(null) calls below then clear; slots 13–23 are found
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.cardViewSort = (CardView) bindings[7];
        this.cardViewSort.setTag(null);
        this.centerTitle = (TextView) bindings[2];
        this.centerTitle.setTag(null);
        this.checkboxH2l = (AppCompatCheckBox) bindings[8];
        this.checkboxH2l.setTag(null);
        this.checkboxL2h = (AppCompatCheckBox) bindings[9];
        this.checkboxL2h.setTag(null);
        this.drawerLayout = (DrawerLayout) bindings[15];
        this.footBar = (RelativeLayout) bindings[12];
        this.footBar.setTag(null);
        this.listLeftDrawer = (ListView) bindings[18];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.sortMenuLayout = (LinearLayout) bindings[3];
        this.sortMenuLayout.setTag(null);
        this.menuSort = (AppCompatTextView) bindings[6];
        this.menuSort.setTag(null);
        this.recyclerView = (RecyclerView) bindings[17];
        this.recyclerViewGrade = (RecyclerView) bindings[20];
        this.recyclerViewSubject = (RecyclerView) bindings[22];
        this.relativeLayoutNavBar2 = (RelativeLayout) bindings[13];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[16];
        this.textViewCancel = (AppCompatTextView) bindings[11];
        this.textViewCancel.setTag(null);
        this.textViewCommit = (AppCompatTextView) bindings[10];
        this.textViewCommit.setTag(null);
        this.textViewSortByEarn = (TextView) bindings[4];
        this.textViewSortByEarn.setTag(null);
        this.textViewSortByExp = (TextView) bindings[5];
        this.textViewSortByExp.setTag(null);
        this.titleGrade = (AppCompatTextView) bindings[19];
        this.titleObject = (AppCompatTextView) bindings[21];
        this.titleSort = (AppCompatTextView) bindings[23];
        this.toolbar = (Toolbar) bindings[14];
        // Stores this binding on the root view, so DataBindingUtil can find it later from that
        // view.
        setRootTag(root);
        // Must come last, after every view field is assigned, because the first binding pass reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is inside every mask tested in executeBindings
                // (0x15, 0x16, 0x14 and 0x1c), so this bit alone forces all bound views to
                // refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after any setVm or observed change.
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
            // Only the vm variable exists for this layout. Any other id returns false, so the
            // caller can tell the value was not accepted.
            case BR.vm :
                setVm((HouseworkActivity_VM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(HouseworkActivity_VM Vm) {
        // Moves the watch in slot 2 from the previous view model to this one, so its later
        // property notifications reach onChangeVm; a null argument just drops the watch.
        updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is part of every mask, so the title, sort card, listeners and sort-menu
            // visibility all refresh on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public HouseworkActivity_VM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the slot it was registered under in updateRegistration.
        // Returning true means a rebind is needed; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleVm((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIsShowSortMe((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVm((HouseworkActivity_VM) object, fieldId);
        }
        return false;
    }
    /**
     * Any change of the title field sets 0x1, which only the 0x15 mask tests, so only centerTitle
     * is refreshed.
     */
    private boolean onChangeTitleVm(ObservableField<String> TitleVm, int fieldId) {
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
    /**
     * Sets 0x2, which only mask 0x16 tests, so only cardViewSort's visibility is recomputed.
     */
    private boolean onChangeIsShowSortMe(ObservableBoolean IsShowSortMenuVm, int fieldId) {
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
     * Distinguishes a whole-object change from a serviceCategoryName change. Any other property id
     * returns false and causes no rebind.
     */
    private boolean onChangeVm(HouseworkActivity_VM Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // 0x8 lies only in mask 0x1c, so a category change recomputes the sort menu's
            // visibility without re-reading the title or rebuilding listeners.
            case BR.serviceCategoryName: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the shared flags under the lock. A change that arrives while
        // views are being updated then sets fresh bits for the following pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> TitleVm = null;
        java.lang.String TitleVmGet = null;
        android.databinding.ObservableBoolean IsShowSortMenuVm = null;
        boolean IsShowSortMenuVmGet = false;
        int IsShowSortMenuVmVisibility = 0;
        com.solreren.familyservice.ui.activity.order.HouseworkActivity_VM vm = mVm;
        android.view.View.OnClickListener VmH2lListener = null;
        android.view.View.OnClickListener VmL2hListener = null;
        android.view.View.OnClickListener VmSortMenuCancelListener = null;
        android.view.View.OnClickListener VmSortMenuConfirmListener = null;
        android.view.View.OnClickListener VmSortByEarnListener = null;
        android.view.View.OnClickListener VmSortByExpListener = null;
        android.view.View.OnClickListener VmMenuSortListener = null;
        android.view.View.OnClickListener VmBackListener = null;
        java.lang.String vmServiceCategoryName = null;
        boolean vmServiceCategoryNameEqualsTag = false;
        boolean vmServiceCategoryNameEqualsTag2 = false;
        boolean vmServiceCategoryNameEqualsTag3 = false;
        boolean tutorOrMoving = false;
        int SortMenuLayoutVisibility = 0;

        // 0x1f covers all five input bits, and inside it each block tests its own mask. Bits 0x20
        // and above are set only in this local copy, to record which way a condition went.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Runs when the title, the view model or everything changed (0x15 = 0x10|0x4|0x1).
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read Vm.title
                    TitleVm = vm.title;
                }
                // Re-registers slot 0 on whatever title field the current view model holds. With
                // no view model, TitleVm is null, the watch is dropped, and TitleVmGet stays null
                // for setText.
                updateRegistration(0, TitleVm);

                if (TitleVm != null) {
                    // read Vm.title.get()
                    TitleVmGet = TitleVm.get();
                }
            }
            // Runs for 0x16 = 0x10|0x4|0x2. A missing view model or flag reads as false, so the
            // sort card becomes INVISIBLE.
            if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read Vm.isShowSortMenu
                    IsShowSortMenuVm = vm.isShowSortMenu;
                }
                updateRegistration(1, IsShowSortMenuVm);

                if (IsShowSortMenuVm != null) {
                    // read Vm.isShowSortMenu.get()
                    IsShowSortMenuVmGet = IsShowSortMenuVm.get();
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(IsShowSortMenuVmGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read Vm.isShowSortMenu.get() ? View.VISIBLE : View.INVISIBLE
                IsShowSortMenuVmVisibility = ((IsShowSortMenuVmGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Listeners are built only for a non-null view model. Otherwise they stay null, and
            // the setOnClickListener calls below pass null to all eight views.
            if ((dirtyFlags & 0x14L) != 0 && vm != null) {
                // Reuses the cached instance and swaps in the current view model instead of
                // allocating a new listener each pass; setValue returns the instance itself here
                // because vm is non-null.
                VmH2lListener = ((mH2lListener == null) ? (mH2lListener = new OnClickListenerImpl()) : mH2lListener).setValue(vm);
                VmL2hListener = ((mL2hListener == null) ? (mL2hListener = new OnClickListenerImpl1()) : mL2hListener).setValue(vm);
                VmSortMenuCancelListener = ((mSortCancelListener == null) ? (mSortCancelListener = new OnClickListenerImpl2()) : mSortCancelListener).setValue(vm);
                VmSortMenuConfirmListener = ((mSortConfirmListener == null) ? (mSortConfirmListener = new OnClickListenerImpl3()) : mSortConfirmListener).setValue(vm);
                VmSortByEarnListener = ((mSortByEarnListener == null) ? (mSortByEarnListener = new OnClickListenerImpl4()) : mSortByEarnListener).setValue(vm);
                VmSortByExpListener = ((mSortByExpListener == null) ? (mSortByExpListener = new OnClickListenerImpl5()) : mSortByExpListener).setValue(vm);
                VmMenuSortListener = ((mMenuSortListener == null) ? (mMenuSortListener = new OnClickListenerImpl6()) : mMenuSortListener).setValue(vm);
                VmBackListener = ((mBackListener == null) ? (mBackListener = new OnClickListenerImpl7()) : mBackListener).setValue(vm);
            }
            // Runs for 0x1c = 0x10|0x8|0x4. A null view model or a null category name makes every
            // equals test below false.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    // read Vm.serviceCategoryName
                    vmServiceCategoryName = vm.getServiceCategoryName();
                }

                // read Vm.serviceCategoryName.equals("家教")
                vmServiceCategoryNameEqualsTag = (vmServiceCategoryName) != null ? vmServiceCategoryName.equals("家教") : false;
                // Bit 0x80 records that the first name did not match. The second name is compared
                // only in that case.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmServiceCategoryNameEqualsTag) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // read Vm.serviceCategoryName.equals("搬家")
            vmServiceCategoryNameEqualsTag2 = (vmServiceCategoryName) != null ? vmServiceCategoryName.equals("搬家") : false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Example: for category "搬家", the first test fails and 0x80 is set. The second test
            // then succeeds, so tutorOrMoving is true and 0x1000 is set instead of 0x800.
            tutorOrMoving = ((vmServiceCategoryNameEqualsTag) ? (true) : (vmServiceCategoryNameEqualsTag2));
            if((dirtyFlags & 0x1cL) != 0) {
                if(tutorOrMoving) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Bit 0x800 means neither earlier name matched, and only then is the third name compared.
        // In the example above 0x800 is clear, so this test is skipped and
        // vmServiceCategoryNameEqualsTag3 stays false.
        if ((dirtyFlags & 0x800L) != 0) {
            // read Vm.serviceCategoryName.equals("车队")
            vmServiceCategoryNameEqualsTag3 = (vmServiceCategoryName) != null ? vmServiceCategoryName.equals("车队") : false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Continuing the example, hideSortMenu is true and the layout becomes INVISIBLE. With
            // a null category or any other name, all three tests are false and it becomes VISIBLE.
            boolean hideSortMenu = ((tutorOrMoving) ? (true) : (vmServiceCategoryNameEqualsTag3));
            if((dirtyFlags & 0x1cL) != 0) {
                if(hideSortMenu) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // the sort menu is hidden for the "家教", "搬家" and "车队" categories
            SortMenuLayoutVisibility = ((hideSortMenu) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
            // Each update block uses the same mask as the computation that fed it, so views whose
            // inputs did not change are not touched.
            if ((dirtyFlags & 0x15L) != 0) {
                TextViewBindingAdapter.setText(this.centerTitle, TitleVmGet);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // INVISIBLE rather than GONE keeps the card's space in the layout while it is
                // hidden.
                this.cardViewSort.setVisibility(IsShowSortMenuVmVisibility);
            }
            // Only bits 0x4 or 0x10 reach here, so a title or category change leaves the installed
            // listeners in place.
            if ((dirtyFlags & 0x14L) != 0) {
                this.checkboxH2l.setOnClickListener(VmH2lListener);
                this.checkboxL2h.setOnClickListener(VmL2hListener);
                this.backImage.setOnClickListener(VmBackListener);
                this.menuSort.setOnClickListener(VmMenuSortListener);
                this.textViewCancel.setOnClickListener(VmSortMenuCancelListener);
                this.textViewCommit.setOnClickListener(VmSortMenuConfirmListener);
                this.textViewSortByEarn.setOnClickListener(VmSortByEarnListener);
                this.textViewSortByExp.setOnClickListener(VmSortByExpListener);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                this.sortMenuLayout.setVisibility(SortMenuLayoutVisibility);
            }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private HouseworkActivity_VM value;
        /**
         * Stores the view model and returns this, or returns null when given null. A caller
         * passing the result to setOnClickListener then clears the handler instead of installing
         * one with nothing to call.
         */
        public OnClickListenerImpl7 setValue(HouseworkActivity_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the view model's back handler. value is set by
            // setValue before executeBindings installs the listener.
            value.onClickBack(arg0);
        }
    }
    /**
     * Same pattern as the other listener classes: clicks on menuSort go to onClickMenuSort.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private HouseworkActivity_VM value;
        public OnClickListenerImpl6 setValue(HouseworkActivity_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickMenuSort(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private HouseworkActivity_VM value;
        public OnClickListenerImpl5 setValue(HouseworkActivity_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickSortByExp(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private HouseworkActivity_VM value;
        public OnClickListenerImpl4 setValue(HouseworkActivity_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickSortByEarn(arg0);
        }
    }
    /**
     * Clicks on textViewCommit go to onClickSortMenuConfirm.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private HouseworkActivity_VM value;
        public OnClickListenerImpl3 setValue(HouseworkActivity_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickSortMenuConfirm(arg0);
        }
    }
    /**
     * Clicks on textViewCancel go to onClickSortMenuCancel.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private HouseworkActivity_VM value;
        public OnClickListenerImpl2 setValue(HouseworkActivity_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickSortMenuCancel(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private HouseworkActivity_VM value;
        public OnClickListenerImpl1 setValue(HouseworkActivity_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickL2h(arg0);
        }
    }
    /**
     * Clicks on checkboxH2l go to onClickH2l; the L2h variant above does the same for checkboxL2h.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HouseworkActivity_VM value;
        public OnClickListenerImpl setValue(HouseworkActivity_VM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickH2l(arg0);
        }
    }
    /**
     * Uses the default binding component. The boolean decides whether the inflated layout is
     * attached to root.
     */
    public static ActivityHouseworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHouseworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityHouseworkBinding)DataBindingUtil.<ActivityHouseworkBinding>inflate(inflater, R.layout.activity_housework, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so no container supplies layout parameters. The result goes through
     * the tag check in bind.
     */
    public static ActivityHouseworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHouseworkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_housework, null, false), bindingComponent);
    }
    public static ActivityHouseworkBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root view tagged "layout/activity_housework_0". Any other view, including one
     * with no tag, throws a RuntimeException before a binding is built.
     */
    public static ActivityHouseworkBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_housework_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHouseworkBinding(bindingComponent, view);
    }
}
