/*
 * Connects the decoration-order screen layout to a CreateDecorationOrderActivity_vm view model
 * through Android data binding. The constructor looks up all 32 views once. After that, setVm, the
 * seven watched ObservableField<String> values and invalidateAll each set a bit in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose source changed. Ten small listener classes forward clicks on the photos, the style, type
 * and square rows, the time label, the guide image and the submit button to the current view
 * model. The static inflate and bind methods are how callers obtain an instance for this layout.
 */
package com.solreren.familyservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm;

import valdatia.simpleCustomUI.ToolBarWithCenterTitle;

import net.qiujuer.genius.ui.widget.Button;

/**
 * Holds the typed view handles and the binding state for one inflated copy of the layout; one
 * instance belongs to one view tree.
 */
public class ActivityCreateDecorationOrderBinding extends ViewDataBinding {
    /**
     * The layout has no included sub-layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view that has an id but no binding expression a fixed slot, 15 to 31, in the
     * array built by mapBindings; slots 0 to 14 are the views found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.convenientBanner, 16);
        sViewsWithIds.put(R.id.decorationStyle, 17);
        sViewsWithIds.put(R.id.textView_decorationSquare, 18);
        sViewsWithIds.put(R.id.radioGroup, 19);
        sViewsWithIds.put(R.id.radio_new, 20);
        sViewsWithIds.put(R.id.radio_old, 21);
        sViewsWithIds.put(R.id.textView_decorationPrice, 22);
        sViewsWithIds.put(R.id.textView_memo, 23);
        sViewsWithIds.put(R.id.relativeLayout_setting_isBusy, 24);
        sViewsWithIds.put(R.id.textView, 25);
        sViewsWithIds.put(R.id.switchCompat, 26);
        sViewsWithIds.put(R.id.onclickAddress, 27);
        sViewsWithIds.put(R.id.textView_address, 28);
        sViewsWithIds.put(R.id.textView_name, 29);
        sViewsWithIds.put(R.id.textView_tel, 30);
        sViewsWithIds.put(R.id.editText_memo, 31);
    }

    /**
     * Public handles to the layout's views, assigned once in the constructor from the mapBindings
     * array; the annotation tells callers they are non-null after construction.
     */
    @NonNull
    public final Button buttonSubmit;
    @NonNull
    public final ConvenientBanner convenientBanner;
    @NonNull
    public final ImageView decorationStyle;
    @NonNull
    public final EditText editTextMemo;
    @NonNull
    public final RelativeLayout footBar;
    @NonNull
    public final ImageView imageViewGuide;
    @NonNull
    public final ImageView ivPhoto1;
    @NonNull
    public final ImageView ivPhoto2;
    @NonNull
    public final ImageView ivPhoto3;
    @NonNull
    public final ImageView ivPhoto4;
    @NonNull
    public final RelativeLayout onclickAddress;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final AppCompatRadioButton radioNew;
    @NonNull
    public final AppCompatRadioButton radioOld;
    @NonNull
    public final RelativeLayout relativeLayoutSettingIsBusy;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SwitchCompat switchCompat;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textViewAddress;
    @NonNull
    public final TextView textViewDecorationPrice;
    @NonNull
    public final TextView textViewDecorationSquare;
    @NonNull
    public final TextView textViewDecorationStyle;
    @NonNull
    public final TextView textViewDecorationType;
    @NonNull
    public final TextView textViewMemo;
    @NonNull
    public final TextInputEditText textViewName;
    @NonNull
    public final TextInputEditText textViewTel;
    @NonNull
    public final TextView textViewTimes;
    @NonNull
    public final ToolBarWithCenterTitle toolbar;
    /**
     * The view model currently bound; it stays null until setVm is called and can be set back to
     * null.
     */
    private CreateDecorationOrderActivity_vm mVm;
    /**
     * Click listeners cached per binding. Each is created the first time a non-null view model is
     * bound, then re-pointed at later view models through setValue, so a rebind allocates nothing
     * new.
     */
    private OnClickListenerImpl mGuideListener;
    private OnClickListenerImpl1 mSubmitListener;
    private OnClickListenerImpl2 mTimeListener;
    private OnClickListenerImpl3 mTypeListener;
    private OnClickListenerImpl4 mImageSelect3Listener;
    private OnClickListenerImpl5 mImageSelect4Listener;
    private OnClickListenerImpl6 mImageSelect1Listener;
    private OnClickListenerImpl7 mImageSelect2Listener;
    private OnClickListenerImpl8 mSquareListener;
    private OnClickListenerImpl9 mStyleSelectListener;

    /**
     * Views in slots 0, 2, 4 and 6 that have no public field; slots 2, 4 and 6 receive the style,
     * type and square click listeners in executeBindings.
     */
    @Nullable
    private final RelativeLayout boundLayout0;
    @Nullable
    private final RelativeLayout boundLayout2;
    @Nullable
    private final RelativeLayout boundLayout4;
    @Nullable
    private final RelativeLayout boundLayout6;
    // runtime flags
    private long mDirtyFlags = -1;

    /**
     * Builds the binding from an already inflated root view. All slots are read from a single
     * mapBindings pass, and the constructor ends by scheduling a full first bind.
     */
    public ActivityCreateDecorationOrderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observables this binding can watch at once, matching local ids 0
        // to 7 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);
        // 32 is the total number of view slots, indices 0 to 31. Bound views come from their tags,
        // and id-only views come from the sViewsWithIds table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.buttonSubmit = (Button) bindings[12];
        // Clearing the tag removes the binding marker that mapBindings used to find this view, so
        // the view's tag is left for other use.
        this.buttonSubmit.setTag(null);
        this.convenientBanner = (ConvenientBanner) bindings[16];
        this.decorationStyle = (ImageView) bindings[17];
        this.editTextMemo = (EditText) bindings[31];
        this.footBar = (RelativeLayout) bindings[13];
        this.footBar.setTag(null);
        this.imageViewGuide = (ImageView) bindings[14];
        this.imageViewGuide.setTag(null);
        this.ivPhoto1 = (ImageView) bindings[8];
        this.ivPhoto1.setTag(null);
        this.ivPhoto2 = (ImageView) bindings[9];
        this.ivPhoto2.setTag(null);
        this.ivPhoto3 = (ImageView) bindings[10];
        this.ivPhoto3.setTag(null);
        this.ivPhoto4 = (ImageView) bindings[11];
        this.ivPhoto4.setTag(null);
        this.boundLayout0 = (RelativeLayout) bindings[0];
        this.boundLayout0.setTag(null);
        this.boundLayout2 = (RelativeLayout) bindings[2];
        this.boundLayout2.setTag(null);
        this.boundLayout4 = (RelativeLayout) bindings[4];
        this.boundLayout4.setTag(null);
        this.boundLayout6 = (RelativeLayout) bindings[6];
        this.boundLayout6.setTag(null);
        this.onclickAddress = (RelativeLayout) bindings[27];
        this.radioGroup = (RadioGroup) bindings[19];
        this.radioNew = (AppCompatRadioButton) bindings[20];
        this.radioOld = (AppCompatRadioButton) bindings[21];
        this.relativeLayoutSettingIsBusy = (RelativeLayout) bindings[24];
        this.scrollView = (NestedScrollView) bindings[15];
        this.switchCompat = (SwitchCompat) bindings[26];
        this.textView = (TextView) bindings[25];
        this.textViewAddress = (TextView) bindings[28];
        this.textViewDecorationPrice = (TextView) bindings[22];
        this.textViewDecorationSquare = (TextView) bindings[18];
        this.textViewDecorationStyle = (TextView) bindings[3];
        this.textViewDecorationStyle.setTag(null);
        this.textViewDecorationType = (TextView) bindings[5];
        this.textViewDecorationType.setTag(null);
        this.textViewMemo = (TextView) bindings[23];
        this.textViewName = (TextInputEditText) bindings[29];
        this.textViewTel = (TextInputEditText) bindings[30];
        this.textViewTimes = (TextView) bindings[7];
        this.textViewTimes.setTag(null);
        this.toolbar = (ToolBarWithCenterTitle) bindings[1];
        this.toolbar.setTag(null);
        // Attaches this binding to the root view so the framework can later find it from that
        // view.
        setRootTag(root);
        // Makes the first executeBindings fill every bound view even if no view model has been set
        // yet; with a null vm, listeners are set to null and texts to null.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 imageLoc1, 0x2 imageLoc2, 0x4 decorationTypeName, 0x8 orderTime, 0x10 vm,
     * 0x20 imageLoc3, 0x40 imageLoc4, 0x80 styleName, 0x100 everything. Every mask tested in
     * executeBindings includes 0x100, so this single bit redoes all views, and plain assignment
     * loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from the moment a change is recorded until executeBindings takes and clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by a BR id. Only BR.vm is accepted; any other id returns false and
     * leaves the binding unchanged. A value of the wrong type for BR.vm fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                case BR.vm :
                    setVm((com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm) variable);
                    break;
                default :
                    variableSet = false;
                    break;
        }
        return variableSet;
    }

    /**
     * Must run before the screen shows real data. It swaps the watched view model, marks
     * everything that depends on it dirty, and asks for a rebind.
     */
    public void setVm(@Nullable com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm Vm) {
        // Moves the watch on local id 4 to the new view model, so its change notifications arrive
        // as onFieldChange case 4; passing null only stops watching.
        updateRegistration(4, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in every mask tested in executeBindings, so a new view model refreshes
            // all texts, images, listeners and the toolbar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Nullable
    public com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm getVm() {
        return mVm;
    }

    /**
     * Routes a change notification from one watched observable. localFieldId is the slot that was
     * given to updateRegistration, and a true result tells the framework that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageLoc1Vm((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeImageLoc2Vm((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDecorationTy((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeOrderTimeVm((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVm((com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm) object, fieldId);
            case 5 :
                return onChangeImageLoc3Vm((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeImageLoc4Vm((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeStyleNameVm((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object notification BR._all, which ObservableField.set sends, marks imageLoc1
     * dirty through bit 0x1; any other field id is ignored and returns false.
     */
    private boolean onChangeImageLoc1Vm(ObservableField<String> ImageLoc1Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default :
                return false;
        }
    }
    /**
     * Same rule for imageLoc2, using bit 0x2.
     */
    private boolean onChangeImageLoc2Vm(ObservableField<String> ImageLoc2Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default :
                return false;
        }
    }
    /**
     * Same rule for decorationTypeName, using bit 0x4, which refreshes the type text.
     */
    private boolean onChangeDecorationTy(ObservableField<String> DecorationTy, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default :
                return false;
        }
    }
    /**
     * Same rule for orderTime, using bit 0x8, which refreshes the time text.
     */
    private boolean onChangeOrderTimeVm(ObservableField<String> OrderTimeVm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default :
                return false;
        }
    }
    /**
     * For the view model itself, only a whole-object change marks 0x10. Per-property notifications
     * return false, because each displayed field is watched through its own registration.
     */
    private boolean onChangeVm(com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            default :
                return false;
        }
    }
    /**
     * Same rule for imageLoc3, using bit 0x20.
     */
    private boolean onChangeImageLoc3Vm(ObservableField<String> ImageLoc3Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            default :
                return false;
        }
    }
    /**
     * Same rule for imageLoc4, using bit 0x40.
     */
    private boolean onChangeImageLoc4Vm(ObservableField<String> ImageLoc4Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            default :
                return false;
        }
    }
    /**
     * Same rule for styleName, using bit 0x80, which refreshes the style text.
     */
    private boolean onChangeStyleNameVm(ObservableField<String> StyleNameVm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            default :
                return false;
        }
    }

    /**
     * Runs on the framework's rebind pass. It reads from the view model only the sources whose
     * bits are set, re-registers watches for them, and then pushes values into only the matching
     * views.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means any change that lands while this pass runs
        // sets fresh bits and schedules another pass, rather than being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solreren.familyservice.ui.activity.base.BaseActivity vmMActivity = null;
        java.lang.String vmImageLoc1Vm = null;
        java.lang.String vmStyleNameVm = null;
        java.lang.String vmImageLoc4Vm = null;
        java.lang.String vmImageLoc2Vm = null;
        java.lang.String vmImageLoc3Vm = null;
        java.lang.String vmOrderTimeVm = null;
        java.lang.String vmDecorationTyNa = null;
        com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm vm = mVm;
        com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl mVmGuideClickAndroidViewViewOnClickListener = null;
        com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl1 mVmSubmitAndroidViewViewOnClickListener = null;
        com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl2 mVmTimeSelectAndroidViewViewOnClickListener = null;
        com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl3 mVmTypeAndroidViewViewOnClickListener = null;
        com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl4 mVmImageSelect3AndroidViewViewOnClickListener = null;
        com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl5 mVmImageSelect4AndroidViewViewOnClickListener = null;
        com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl6 mVmImageSelect1AndroidViewViewOnClickListener = null;
        com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl7 mVmImageSelect2AndroidViewViewOnClickListener = null;
        com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl8 mVmSquareAndroidViewViewOnClickListener = null;
        com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl9 mVmStyleSelectAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> vmImageLoc1 = null;
        android.databinding.ObservableField<java.lang.String> vmImageLoc2 = null;
        android.databinding.ObservableField<java.lang.String> vmDecorationTy = null;
        android.databinding.ObservableField<java.lang.String> vmOrderTime = null;
        android.databinding.ObservableField<java.lang.String> vmImageLoc3 = null;
        android.databinding.ObservableField<java.lang.String> vmImageLoc4 = null;
        android.databinding.ObservableField<java.lang.String> vmStyleName = null;
        boolean vmStyleNameVmIsEmpty = false;

        // 0x1ff spans bits 0x1 through 0x100, so no view-model field is read when nothing changed.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: after orderTime.set(...) only 0x8 is set. Here 0x8 & 0x111 is 0, so this
            // block is skipped, while 0x8 & 0x118 is non-zero, so only the orderTime block runs
            // and only textViewTimes is updated.
            if ((dirtyFlags & 0x111L) != 0) {

                    // With a null view model the field stays null, the watch on id 0 is dropped,
                    // and ivPhoto1 is given a null location.
                    if (vm != null) {
                        // read vm.imageLoc1
                        vmImageLoc1 = vm.imageLoc1;
                    }
                    // Re-registering on each pass moves the watch to whatever field object the
                    // current view model holds, so replacing the field object or the view model is
                    // noticed.
                    updateRegistration(0, vmImageLoc1);


                    if (vmImageLoc1 != null) {
                        // read vm.imageLoc1.get()
                        vmImageLoc1Vm = vmImageLoc1.get();
                    }
            }
            // Runs on a full refresh, a new view model, or a change to imageLoc2 (0x2).
            if ((dirtyFlags & 0x112L) != 0) {

                    if (vm != null) {
                        // read vm.imageLoc2
                        vmImageLoc2 = vm.imageLoc2;
                    }
                    updateRegistration(1, vmImageLoc2);


                    if (vmImageLoc2 != null) {
                        // read vm.imageLoc2.get()
                        vmImageLoc2Vm = vmImageLoc2.get();
                    }
            }
            // Runs on a full refresh, a new view model, or a change to decorationTypeName (0x4).
            if ((dirtyFlags & 0x114L) != 0) {

                    if (vm != null) {
                        // read vm.decorationTypeName
                        vmDecorationTy = vm.decorationTypeName;
                    }
                    updateRegistration(2, vmDecorationTy);


                    if (vmDecorationTy != null) {
                        // read vm.decorationTypeName.get()
                        vmDecorationTyNa = vmDecorationTy.get();
                    }
            }
            // Runs on a full refresh, a new view model, or a change to orderTime (0x8).
            if ((dirtyFlags & 0x118L) != 0) {

                    if (vm != null) {
                        // read vm.orderTime
                        vmOrderTime = vm.orderTime;
                    }
                    updateRegistration(3, vmOrderTime);


                    if (vmOrderTime != null) {
                        // read vm.orderTime.get()
                        vmOrderTimeVm = vmOrderTime.get();
                    }
            }
            // Runs on a full refresh, a new view model, or a change to styleName (0x80); the
            // emptiness test below decides the displayed text.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.styleName
                        vmStyleName = vm.styleName;
                    }
                    updateRegistration(7, vmStyleName);


                    if (vmStyleName != null) {
                        // read vm.styleName.get()
                        vmStyleNameVm = vmStyleName.get();
                    }


                    // read android.text.TextUtils.isEmpty(vm.styleName.get())
                    vmStyleNameVmIsEmpty = android.text.TextUtils.isEmpty(vmStyleNameVm);
                // Records in the local flag copy which branch of the emptiness check was taken;
                // the text set later is chosen again from vmStyleNameVmIsEmpty.
                if((dirtyFlags & 0x190L) != 0) {
                    if(vmStyleNameVmIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

            }
            // Runs on a full refresh, a new view model, or a change to imageLoc3 (0x20).
            if ((dirtyFlags & 0x130L) != 0) {

                    if (vm != null) {
                        // read vm.imageLoc3
                        vmImageLoc3 = vm.imageLoc3;
                    }
                    updateRegistration(5, vmImageLoc3);


                    if (vmImageLoc3 != null) {
                        // read vm.imageLoc3.get()
                        vmImageLoc3Vm = vmImageLoc3.get();
                    }
            }
            // Runs on a full refresh, a new view model, or a change to imageLoc4 (0x40).
            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        // read vm.imageLoc4
                        vmImageLoc4 = vm.imageLoc4;
                    }
                    updateRegistration(6, vmImageLoc4);


                    if (vmImageLoc4 != null) {
                        // read vm.imageLoc4.get()
                        vmImageLoc4Vm = vmImageLoc4.get();
                    }
            }
            // Listeners and the activity depend only on which view model is bound, so they are
            // rebuilt on a full refresh or a new vm, never on a field change.
            if ((dirtyFlags & 0x110L) != 0) {

                // When vm is null every listener local stays null, so the setOnClickListener calls
                // below remove the click handlers and the toolbar gets a null activity.
                if (vm != null) {
                    // read vm.mActivity
                    vmMActivity = vm.mActivity;
                    // Each cached listener is created lazily and pointed at the current vm;
                    // setValue returns the listener itself here because vm is known to be
                    // non-null.
                    mVmStyleSelectAndroidViewViewOnClickListener = (((mStyleSelectListener == null) ? (mStyleSelectListener = new com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl9()) : mStyleSelectListener).setValue(vm));
                    mVmSquareAndroidViewViewOnClickListener = (((mSquareListener == null) ? (mSquareListener = new com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl8()) : mSquareListener).setValue(vm));
                    mVmImageSelect2AndroidViewViewOnClickListener = (((mImageSelect2Listener == null) ? (mImageSelect2Listener = new com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl7()) : mImageSelect2Listener).setValue(vm));
                    mVmImageSelect1AndroidViewViewOnClickListener = (((mImageSelect1Listener == null) ? (mImageSelect1Listener = new com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl6()) : mImageSelect1Listener).setValue(vm));
                    mVmImageSelect4AndroidViewViewOnClickListener = (((mImageSelect4Listener == null) ? (mImageSelect4Listener = new com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl5()) : mImageSelect4Listener).setValue(vm));
                    mVmImageSelect3AndroidViewViewOnClickListener = (((mImageSelect3Listener == null) ? (mImageSelect3Listener = new com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl4()) : mImageSelect3Listener).setValue(vm));
                    mVmTypeAndroidViewViewOnClickListener = (((mTypeListener == null) ? (mTypeListener = new com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl3()) : mTypeListener).setValue(vm));
                    mVmTimeSelectAndroidViewViewOnClickListener = (((mTimeListener == null) ? (mTimeListener = new com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl2()) : mTimeListener).setValue(vm));
                    mVmSubmitAndroidViewViewOnClickListener = (((mSubmitListener == null) ? (mSubmitListener = new com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl1()) : mSubmitListener).setValue(vm));
                    mVmGuideClickAndroidViewViewOnClickListener = (((mGuideListener == null) ? (mGuideListener = new com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding.OnClickListenerImpl()) : mGuideListener).setValue(vm));
                }
            }
        }
        // Applies the listeners chosen above; the same mask as the reading block keeps the two in
        // step.
        if ((dirtyFlags & 0x110L) != 0) {

            this.buttonSubmit.setOnClickListener(mVmSubmitAndroidViewViewOnClickListener);
            this.imageViewGuide.setOnClickListener(mVmGuideClickAndroidViewViewOnClickListener);
            this.ivPhoto1.setOnClickListener(mVmImageSelect1AndroidViewViewOnClickListener);
            this.ivPhoto2.setOnClickListener(mVmImageSelect2AndroidViewViewOnClickListener);
            this.ivPhoto3.setOnClickListener(mVmImageSelect3AndroidViewViewOnClickListener);
            this.ivPhoto4.setOnClickListener(mVmImageSelect4AndroidViewViewOnClickListener);
            this.boundLayout2.setOnClickListener(mVmStyleSelectAndroidViewViewOnClickListener);
            this.boundLayout4.setOnClickListener(mVmTypeAndroidViewViewOnClickListener);
            this.boundLayout6.setOnClickListener(mVmSquareAndroidViewViewOnClickListener);
            this.textViewTimes.setOnClickListener(mVmTimeSelectAndroidViewViewOnClickListener);
            // The toolbar's back behaviour is handed the view model's activity, which is null when
            // no view model is bound.
            BaseViewModel.setdefaultBack(this.toolbar, vmMActivity);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Photos are loaded through a static helper on another view-model class, given the
            // view and the string read from imageLoc1, which may be null.
            com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto1, vmImageLoc1Vm);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto2, vmImageLoc2Vm);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto3, vmImageLoc3Vm);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm.setImageLocUrl(this.ivPhoto4, vmImageLoc4Vm);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // TextUtils.isEmpty is true for both null and "", so a missing style name shows as an
            // empty string instead of being passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDecorationStyle, ((vmStyleNameVmIsEmpty) ? ("") : (vmStyleNameVm)));
        }
        if ((dirtyFlags & 0x114L) != 0) {

            // A null field or null value sets null on the type label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDecorationType, vmDecorationTyNa);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            // The time label is both display and click target; its text comes from orderTime.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTimes, vmOrderTimeVm);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to.
         */
        private com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value;
        /**
         * Returning null for a null view model lets the binding pass the result straight to
         * setOnClickListener, which clears the handler.
         */
        public OnClickListenerImpl9 setValue(com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dereferences value without a check; this binding only calls setValue inside the vm
            // != null branch, so an attached listener holds a non-null value.
            this.value.onClickStyleSelet(arg0);
        }
    }
    /**
     * Forwards clicks on the slot 6 row to onClickSquare.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value;
        public OnClickListenerImpl8 setValue(com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSquare(arg0);
        }
    }
    /**
     * Forwards clicks on ivPhoto2 to onClickImageSelect2.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value;
        public OnClickListenerImpl7 setValue(com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickImageSelect2(arg0);
        }
    }
    /**
     * Forwards clicks on ivPhoto1 to onClickImageSelect1.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value;
        public OnClickListenerImpl6 setValue(com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickImageSelect1(arg0);
        }
    }
    /**
     * Forwards clicks on ivPhoto4 to onClickImageSelect4.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value;
        public OnClickListenerImpl5 setValue(com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickImageSelect4(arg0);
        }
    }
    /**
     * Forwards clicks on ivPhoto3 to onClickImageSelect3.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value;
        public OnClickListenerImpl4 setValue(com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickImageSelect3(arg0);
        }
    }
    /**
     * Forwards clicks on the slot 4 row to onClickType.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value;
        public OnClickListenerImpl3 setValue(com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickType(arg0);
        }
    }
    /**
     * Forwards clicks on textViewTimes to onClickTimeSelect.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value;
        public OnClickListenerImpl2 setValue(com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTimeSelect(arg0);
        }
    }
    /**
     * Forwards clicks on buttonSubmit to onClickSubmit.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value;
        public OnClickListenerImpl1 setValue(com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSubmit(arg0);
        }
    }
    /**
     * Forwards clicks on imageViewGuide to onClickGuide.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value;
        public OnClickListenerImpl setValue(com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGuide(arg0);
        }
    }
    /**
     * Inflates under an optional parent using the app's default binding component.
     */
    public static ActivityCreateDecorationOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds this binding for it, attaching to root only
     * when attachToRoot is true.
     */
    public static ActivityCreateDecorationOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCreateDecorationOrderBinding)DataBindingUtil.<ActivityCreateDecorationOrderBinding>inflate(inflater, R.layout.activity_create_decoration_order, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, using the default binding component.
     */
    public static ActivityCreateDecorationOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and never attaches, then goes through bind, so the root tag check
     * below applies.
     */
    public static ActivityCreateDecorationOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_create_decoration_order, null, false), bindingComponent);
    }
    /**
     * Wraps an existing view using the default binding component.
     */
    public static ActivityCreateDecorationOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates a new binding for a view that was inflated from this layout.
     */
    public static ActivityCreateDecorationOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's binding tag is accepted; any other view,
        // including one with a null tag, raises a RuntimeException that shows the tag found.
        if (!"layout/activity_create_decoration_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateDecorationOrderBinding(bindingComponent, view);
    }
}
