/*
 * Binds the settings screen layout to a SettingActivity_vm. It pulls 18 views out of the inflated
 * hierarchy and watches the view model and its userType and userNickname observable fields. From
 * those it sets view visibility, click listeners, a toolbar back action and a greeting text.
 * setVm, invalidateAll and the onChange handlers record what changed as bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Static inflate and bind methods create instances, and eleven small
 * listener classes forward clicks to the view model's onClick methods.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.viewModel.SettingActivity_vm;

import valdatia.simpleCustomUI.ToolBarWithCenterTitle;

public class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 15, 16 and 17 of the bindings array, for views found by id instead of
     * by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener instances are created the first time a non-null view model is bound, then reused
     * and re-pointed through setValue on later passes.
     */
    private ActivitySettingBinding.OnClickListenerImpl mAboutUsListener;
    private ActivitySettingBinding.OnClickListenerImpl1 mHelpListener;
    private ActivitySettingBinding.OnClickListenerImpl10 mBussinessSettingListener;
    private ActivitySettingBinding.OnClickListenerImpl2 mMoneyListListener;
    private ActivitySettingBinding.OnClickListenerImpl3 mLogoutListener;
    private ActivitySettingBinding.OnClickListenerImpl4 mAnnexListener;
    private ActivitySettingBinding.OnClickListenerImpl5 mCouponSettingListener;
    private ActivitySettingBinding.OnClickListenerImpl6 mProductSettingListener;
    private ActivitySettingBinding.OnClickListenerImpl7 mInviteListener;
    private ActivitySettingBinding.OnClickListenerImpl8 mReportListener;
    private ActivitySettingBinding.OnClickListenerImpl9 mShareListener;
    private SettingActivity_vm mVm;
    /**
     * Bit 1 marks a userType change, 2 a nickname change, 4 a view model change and 8 a full
     * rebind; the -1 start value is replaced by 8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout footBar;
    public final ImageView imageViewVip;
    /**
     * Only executeBindings writes these views, so they stay private; the number in each name is
     * its slot in the bindings array.
     */
    private final RelativeLayout boundView0;
    private final RelativeLayout boundView10;
    private final RelativeLayout boundView11;
    private final RelativeLayout boundView12;
    private final Button boundView13;
    private final RelativeLayout boundView3;
    private final RelativeLayout boundView4;
    private final RelativeLayout boundView5;
    private final RelativeLayout boundView6;
    private final RelativeLayout boundView7;
    private final RelativeLayout boundView8;
    private final RelativeLayout boundView9;
    public final RelativeLayout productSetting;
    public final RelativeLayout relativeLayout;
    public final ToolBarWithCenterTitle toolBarWithCenterTitle;
    public final TextView tvName;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observables this binding tracks, under local ids 0, 1 and 2, which
        // match the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Returns 18 views: slots 0 to 14 are found by their binding tags, and slots 15 to 17 by
        // the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.footBar = (RelativeLayout)bindings[14];
        // Clearing the tag after mapping leaves the view's tag free; views found by id
        // (imageViewVip, productSetting, relativeLayout) are left as they are.
        this.footBar.setTag(null);
        this.imageViewVip = (ImageView)bindings[15];
        this.boundView0 = (RelativeLayout)bindings[0];
        this.boundView0.setTag(null);
        this.boundView10 = (RelativeLayout)bindings[10];
        this.boundView10.setTag(null);
        this.boundView11 = (RelativeLayout)bindings[11];
        this.boundView11.setTag(null);
        this.boundView12 = (RelativeLayout)bindings[12];
        this.boundView12.setTag(null);
        this.boundView13 = (Button)bindings[13];
        this.boundView13.setTag(null);
        this.boundView3 = (RelativeLayout)bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (RelativeLayout)bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (RelativeLayout)bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (RelativeLayout)bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (RelativeLayout)bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (RelativeLayout)bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (RelativeLayout)bindings[9];
        this.boundView9.setTag(null);
        this.productSetting = (RelativeLayout)bindings[16];
        this.relativeLayout = (RelativeLayout)bindings[17];
        this.toolBarWithCenterTitle = (ToolBarWithCenterTitle)bindings[1];
        this.toolBarWithCenterTitle.setTag(null);
        this.tvName = (TextView)bindings[2];
        this.tvName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Sets bit 8 so that the first executeBindings runs every section.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 8 overwrites the old bits instead of OR-ing into them, and it lies inside each mask
            // 15, 12, 13 and 14, so listeners, visibility and name text are all recomputed.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the initial 8.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id leaves the binding unchanged and returns false.
        switch(variableId) {
            case BR.vm:
                this.setVm((SettingActivity_vm)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setVm(SettingActivity_vm Vm) {
        // Registers the view model under local id 2, so its notifications reach onChangeVm through
        // onFieldChange.
        this.updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 4 lies inside masks 12, 13 and 14, so a new view model refreshes listeners,
            // visibility and the name text together.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public SettingActivity_vm getVm() {
        return this.mVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids come from the updateRegistration calls: 0 for userType and 1 for
        // userNickname in executeBindings, and 2 for the view model in setVm.
        switch(localFieldId) {
            case 0:
                return this.onChangeUserTypeVm((ObservableField)object, fieldId);
            case 1:
                return this.onChangeUserNickname((ObservableField)object, fieldId);
            case 2:
                return this.onChangeVm((SettingActivity_vm)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserTypeVm(ObservableField<String> UserTypeVm, int fieldId) {
        switch(fieldId) {
            // Only BR._all notifications mark the binding dirty; a notification for any other
            // property id returns false and sets no bit.
            case BR._all:
                synchronized(this) {
                    // Bit 1 appears only in mask 13 (with 4 and 8), so a userType change reruns
                    // just the visibility section.
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    private boolean onChangeUserNickname(ObservableField<String> UserNickname, int fieldId) {
        switch(fieldId) {
            case BR._all:
                synchronized(this) {
                    // Bit 2 appears only in mask 14, so a nickname change reruns just the tvName
                    // text.
                    this.mDirtyFlags |= 2L;
                }

                return true;
            default:
                return false;
        }
    }

    private boolean onChangeVm(SettingActivity_vm Vm, int fieldId) {
        switch(fieldId) {
            case BR._all:
                synchronized(this) {
                    // Bit 4 refreshes every view model section, the same as a new setVm.
                    this.mDirtyFlags |= 4L;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // These defaults are used when vm is null: the flags stay false, so boundView5, 6, 7 and 4
        // become GONE, boundView12 visible, listeners null and the name text starts with null.
        int vmUserTypeGoneVmUserCenterVmCoupon21 = 0;
        java.lang.String vmUserTypeJavaLangString = null;
        View.OnClickListener vmAboutUsAndroidViewViewOnClickListener = null;
        ObservableField<String> vmUserType = null;
        BaseActivity vmActivity = null;
        View.OnClickListener vmHelpAndroidViewViewOnClickListener = null;
        View.OnClickListener vmMoneyListAndroidViewViewOnClickListener = null;
        View.OnClickListener vmLogoutAndroidViewViewOnClickListener = null;
        View.OnClickListener vmAnnexAndroidViewViewOnClickListener = null;
        int vmUserTypeGoneVmUserCenterVmCoupon22 = 0;
        View.OnClickListener vmCouponSettingAndroidViewViewOnClickListener = null;
        View.OnClickListener vmProductSettingAndroidViewViewOnClickListener = null;
        boolean vmUserTypeJavaLangObject2 = false;
        boolean vmTypeInterface01 = false;
        SettingActivity_vm vm = this.mVm;
        int vmUserTypeGoneVmUserCenterVmCoupon23 = 0;
        java.lang.String vmUserNicknameJavaLangStringNull = null;
        ObservableField<String> vmUserNickname = null;
        java.lang.String vmUserNicknameJavaLangString = null;
        View.OnClickListener vmInviteAndroidViewViewOnClickListener = null;
        View.OnClickListener vmReportAndroidViewViewOnClickListener = null;
        View.OnClickListener vmShareAndroidViewViewOnClickListener = null;
        View.OnClickListener vmBussinessSettingAndroidViewViewOnClickListener = null;
        // 15 covers all four bits, so the value computation is skipped only when nothing is dirty.
        if ((15L & dirtyFlags) != 0L) {
            // Mask 12 means the view model changed or a full rebind is due; with a null vm the
            // listener locals stay null, and the views' listeners are cleared further down.
            if ((12L & dirtyFlags) != 0L && vm != null) {
                ActivitySettingBinding.OnClickListenerImpl vmAboutUsAndroidViewViewOnClickListener1;
                // Reusing the cached object avoids a new allocation on each rebind; the same
                // pattern repeats for each of the eleven listeners below.
                if (this.mAboutUsListener == null) {
                    vmAboutUsAndroidViewViewOnClickListener1 = new ActivitySettingBinding.OnClickListenerImpl();
                    this.mAboutUsListener = vmAboutUsAndroidViewViewOnClickListener1;
                } else {
                    vmAboutUsAndroidViewViewOnClickListener1 = this.mAboutUsListener;
                }

                // setValue points the listener at the current vm and, since vm is non-null here,
                // returns the listener itself.
                vmAboutUsAndroidViewViewOnClickListener = vmAboutUsAndroidViewViewOnClickListener1.setValue(vm);
                // The activity is read here only so that the toolbar back action further down can
                // receive it.
                vmActivity = vm.mActivity;
                ActivitySettingBinding.OnClickListenerImpl1 vmHelpAndroidViewViewOnClickListener1;
                if (this.mHelpListener == null) {
                    vmHelpAndroidViewViewOnClickListener1 = new ActivitySettingBinding.OnClickListenerImpl1();
                    this.mHelpListener = vmHelpAndroidViewViewOnClickListener1;
                } else {
                    vmHelpAndroidViewViewOnClickListener1 = this.mHelpListener;
                }

                vmHelpAndroidViewViewOnClickListener = vmHelpAndroidViewViewOnClickListener1.setValue(vm);
                ActivitySettingBinding.OnClickListenerImpl2 vmMoneyListAndroidViewViewOnClickListener1;
                if (this.mMoneyListListener == null) {
                    vmMoneyListAndroidViewViewOnClickListener1 = new ActivitySettingBinding.OnClickListenerImpl2();
                    this.mMoneyListListener = vmMoneyListAndroidViewViewOnClickListener1;
                } else {
                    vmMoneyListAndroidViewViewOnClickListener1 = this.mMoneyListListener;
                }

                vmMoneyListAndroidViewViewOnClickListener = vmMoneyListAndroidViewViewOnClickListener1.setValue(vm);
                ActivitySettingBinding.OnClickListenerImpl3 vmLogoutAndroidViewViewOnClickListener1;
                if (this.mLogoutListener == null) {
                    vmLogoutAndroidViewViewOnClickListener1 = new ActivitySettingBinding.OnClickListenerImpl3();
                    this.mLogoutListener = vmLogoutAndroidViewViewOnClickListener1;
                } else {
                    vmLogoutAndroidViewViewOnClickListener1 = this.mLogoutListener;
                }

                vmLogoutAndroidViewViewOnClickListener = vmLogoutAndroidViewViewOnClickListener1.setValue(vm);
                ActivitySettingBinding.OnClickListenerImpl4 vmAnnexAndroidViewViewOnClickListener1;
                if (this.mAnnexListener == null) {
                    vmAnnexAndroidViewViewOnClickListener1 = new ActivitySettingBinding.OnClickListenerImpl4();
                    this.mAnnexListener = vmAnnexAndroidViewViewOnClickListener1;
                } else {
                    vmAnnexAndroidViewViewOnClickListener1 = this.mAnnexListener;
                }

                vmAnnexAndroidViewViewOnClickListener = vmAnnexAndroidViewViewOnClickListener1.setValue(vm);
                ActivitySettingBinding.OnClickListenerImpl5 vmCouponSettingAndroidViewViewOnClickListener1;
                if (this.mCouponSettingListener == null) {
                    vmCouponSettingAndroidViewViewOnClickListener1 = new ActivitySettingBinding.OnClickListenerImpl5();
                    this.mCouponSettingListener = vmCouponSettingAndroidViewViewOnClickListener1;
                } else {
                    vmCouponSettingAndroidViewViewOnClickListener1 = this.mCouponSettingListener;
                }

                vmCouponSettingAndroidViewViewOnClickListener = vmCouponSettingAndroidViewViewOnClickListener1.setValue(vm);
                ActivitySettingBinding.OnClickListenerImpl6 vmProductSettingAndroidViewViewOnClickListener1;
                if (this.mProductSettingListener == null) {
                    vmProductSettingAndroidViewViewOnClickListener1 = new ActivitySettingBinding.OnClickListenerImpl6();
                    this.mProductSettingListener = vmProductSettingAndroidViewViewOnClickListener1;
                } else {
                    vmProductSettingAndroidViewViewOnClickListener1 = this.mProductSettingListener;
                }

                vmProductSettingAndroidViewViewOnClickListener = vmProductSettingAndroidViewViewOnClickListener1.setValue(vm);
                ActivitySettingBinding.OnClickListenerImpl7 vmInviteAndroidViewViewOnClickListener1;
                if (this.mInviteListener == null) {
                    vmInviteAndroidViewViewOnClickListener1 = new ActivitySettingBinding.OnClickListenerImpl7();
                    this.mInviteListener = vmInviteAndroidViewViewOnClickListener1;
                } else {
                    vmInviteAndroidViewViewOnClickListener1 = this.mInviteListener;
                }

                vmInviteAndroidViewViewOnClickListener = vmInviteAndroidViewViewOnClickListener1.setValue(vm);
                ActivitySettingBinding.OnClickListenerImpl8 vmReportAndroidViewViewOnClickListener1;
                if (this.mReportListener == null) {
                    vmReportAndroidViewViewOnClickListener1 = new ActivitySettingBinding.OnClickListenerImpl8();
                    this.mReportListener = vmReportAndroidViewViewOnClickListener1;
                } else {
                    vmReportAndroidViewViewOnClickListener1 = this.mReportListener;
                }

                vmReportAndroidViewViewOnClickListener = vmReportAndroidViewViewOnClickListener1.setValue(vm);
                ActivitySettingBinding.OnClickListenerImpl9 vmShareAndroidViewViewOnClickListener1;
                if (this.mShareListener == null) {
                    vmShareAndroidViewViewOnClickListener1 = new ActivitySettingBinding.OnClickListenerImpl9();
                    this.mShareListener = vmShareAndroidViewViewOnClickListener1;
                } else {
                    vmShareAndroidViewViewOnClickListener1 = this.mShareListener;
                }

                vmShareAndroidViewViewOnClickListener = vmShareAndroidViewViewOnClickListener1.setValue(vm);
                ActivitySettingBinding.OnClickListenerImpl10 vmBussinessSettingAndroidViewViewOnClickListener1;
                if (this.mBussinessSettingListener == null) {
                    vmBussinessSettingAndroidViewViewOnClickListener1 = new ActivitySettingBinding.OnClickListenerImpl10();
                    this.mBussinessSettingListener = vmBussinessSettingAndroidViewViewOnClickListener1;
                } else {
                    vmBussinessSettingAndroidViewViewOnClickListener1 = this.mBussinessSettingListener;
                }

                vmBussinessSettingAndroidViewViewOnClickListener = vmBussinessSettingAndroidViewViewOnClickListener1.setValue(vm);
            }

            // Mask 13 covers a userType change, a new view model or a full rebind.
            if ((13L & dirtyFlags) != 0L) {
                if (vm != null) {
                    vmUserType = vm.userType;
                }

                // Re-registering under id 0 follows the current userType field, so after a view
                // model swap the new field is the one observed.
                this.updateRegistration(0, vmUserType);
                if (vmUserType != null) {
                    vmUserTypeJavaLangString = vmUserType.get();
                }

                // A null userType leaves both flags false, which selects the layout for values
                // other than "2".
                if (vmUserTypeJavaLangString != null) {
                    vmUserTypeJavaLangObject2 = vmUserTypeJavaLangString.equals("2");
                    vmTypeInterface01 = vmUserTypeJavaLangString.equals("2");
                }

                if ((13L & dirtyFlags) != 0L) {
                    if (vmUserTypeJavaLangObject2) {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 16L;
                        dirtyFlags |= 256L;
                    }
                }

                if ((13L & dirtyFlags) != 0L) {
                    if (vmTypeInterface01) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                // Worked example: userType "2" gives 21 = 0 (visible), 22 = 8 (View.GONE) and 23 =
                // 0; any other value, or null, gives 21 = GONE, 22 = 0 and 23 = GONE.
                vmUserTypeGoneVmUserCenterVmCoupon21 = vmUserTypeJavaLangObject2 ? 0 : View.GONE;
                vmUserTypeGoneVmUserCenterVmCoupon22 = vmUserTypeJavaLangObject2 ? 8 : 0;
                vmUserTypeGoneVmUserCenterVmCoupon23 = vmTypeInterface01 ? 0 : View.GONE;
            }

            // Mask 14 covers a nickname change, a new view model or a full rebind.
            if ((14L & dirtyFlags) != 0L) {
                if (vm != null) {
                    vmUserNickname = vm.userNickname;
                }

                // Tracks the nickname field under local id 1, so edits to it come back through
                // onChangeUserNickname.
                this.updateRegistration(1, vmUserNickname);
                if (vmUserNickname != null) {
                    vmUserNicknameJavaLangStringNull = vmUserNickname.get();
                }

                // Appends a fixed suffix to the nickname; StringBuilder.append writes the text
                // null for a null String, so a missing nickname or view model still yields a
                // string.
                vmUserNicknameJavaLangString = (new StringBuilder()).append(vmUserNicknameJavaLangStringNull).append("用户，您好").toString();
            }
        }

        // boundView5, 6 and 7 share one value, boundView12 takes the opposite value, and
        // boundView4 follows the second flag.
        if ((13L & dirtyFlags) != 0L) {
            this.boundView12.setVisibility(vmUserTypeGoneVmUserCenterVmCoupon22);
            this.boundView4.setVisibility(vmUserTypeGoneVmUserCenterVmCoupon23);
            this.boundView5.setVisibility(vmUserTypeGoneVmUserCenterVmCoupon21);
            this.boundView6.setVisibility(vmUserTypeGoneVmUserCenterVmCoupon21);
            this.boundView7.setVisibility(vmUserTypeGoneVmUserCenterVmCoupon21);
        }

        // Each row gets its listener, or null when vm is null, which removes any earlier listener.
        if ((12L & dirtyFlags) != 0L) {
            this.boundView10.setOnClickListener(vmHelpAndroidViewViewOnClickListener);
            this.boundView11.setOnClickListener(vmAboutUsAndroidViewViewOnClickListener);
            this.boundView12.setOnClickListener(vmAnnexAndroidViewViewOnClickListener);
            this.boundView13.setOnClickListener(vmLogoutAndroidViewViewOnClickListener);
            this.boundView3.setOnClickListener(vmInviteAndroidViewViewOnClickListener);
            this.boundView4.setOnClickListener(vmBussinessSettingAndroidViewViewOnClickListener);
            this.boundView5.setOnClickListener(vmProductSettingAndroidViewViewOnClickListener);
            this.boundView6.setOnClickListener(vmCouponSettingAndroidViewViewOnClickListener);
            this.boundView7.setOnClickListener(vmMoneyListAndroidViewViewOnClickListener);
            this.boundView8.setOnClickListener(vmReportAndroidViewViewOnClickListener);
            this.boundView9.setOnClickListener(vmShareAndroidViewViewOnClickListener);
            // Passes the toolbar and the view model's activity to the shared back-button helper;
            // the activity is null when vm is null.
            BaseViewModel.setdefaultBack(this.toolBarWithCenterTitle, vmActivity);
        }

        if ((14L & dirtyFlags) != 0L) {
            // Runs for masks 2, 4 and 8, so tvName always holds the latest greeting.
            TextViewBindingAdapter.setText(this.tvName, vmUserNicknameJavaLangString);
        }

    }

    /**
     * Uses the process-wide default DataBindingComponent.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_setting and returns the binding it creates for it,
        // attached to root only if attachToRoot is true.
        return (ActivitySettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check applies here as
        // well.
        return bind(inflater.inflate(R.layout.activity_setting, (ViewGroup)null, false), bindingComponent);
    }

    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including null, throws a
        // RuntimeException that quotes the tag it found.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivitySettingBinding(bindingComponent, view);
        }
    }

    static {
        // Only views without a binding expression need id lookup, which is why just three slots
        // are listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_vip, 15);
        sViewsWithIds.put(R.id.productSetting, 16);
        sViewsWithIds.put(R.id.relativeLayout, 17);
    }

    /**
     * Forwards clicks on boundView11 to onClickAboutUs. Like the ten classes below, setValue
     * returns null for a null view model, so no listener is installed for one.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SettingActivity_vm value;

        public ActivitySettingBinding.OnClickListenerImpl setValue(SettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // value is whatever the last setValue stored; executeBindings calls setValue only with
            // a non-null vm.
            this.value.onClickAboutUs(arg0);
        }
    }

    /**
     * Forwards clicks on boundView10 to onClickHelp.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SettingActivity_vm value;

        public ActivitySettingBinding.OnClickListenerImpl1 setValue(SettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickHelp(arg0);
        }
    }

    /**
     * Forwards clicks on boundView7, which is visible only when userType is "2", to
     * onClickBussinessMoneyList.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private SettingActivity_vm value;

        public ActivitySettingBinding.OnClickListenerImpl2 setValue(SettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickBussinessMoneyList(arg0);
        }
    }

    /**
     * Forwards clicks on the button boundView13 to onClickLogout.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private SettingActivity_vm value;

        public ActivitySettingBinding.OnClickListenerImpl3 setValue(SettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickLogout(arg0);
        }
    }

    /**
     * Forwards clicks on boundView12, which is hidden when userType is "2", to onClickAnnex.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private SettingActivity_vm value;

        public ActivitySettingBinding.OnClickListenerImpl4 setValue(SettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickAnnex(arg0);
        }
    }

    /**
     * Forwards clicks on boundView6, which is visible only when userType is "2", to
     * onClickBussinessCouponSetting.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private SettingActivity_vm value;

        public ActivitySettingBinding.OnClickListenerImpl5 setValue(SettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickBussinessCouponSetting(arg0);
        }
    }

    /**
     * Forwards clicks on boundView5, which is visible only when userType is "2", to
     * onClickBussinessProductSetting.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private SettingActivity_vm value;

        public ActivitySettingBinding.OnClickListenerImpl6 setValue(SettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickBussinessProductSetting(arg0);
        }
    }

    /**
     * Forwards clicks on boundView3 to onClickInvite.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        private SettingActivity_vm value;

        public ActivitySettingBinding.OnClickListenerImpl7 setValue(SettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickInvite(arg0);
        }
    }

    /**
     * Forwards clicks on boundView8 to onClickReport.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener {
        private SettingActivity_vm value;

        public ActivitySettingBinding.OnClickListenerImpl8 setValue(SettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickReport(arg0);
        }
    }

    /**
     * Forwards clicks on boundView9 to onClickShare.
     */
    public static class OnClickListenerImpl9 implements View.OnClickListener {
        private SettingActivity_vm value;

        public ActivitySettingBinding.OnClickListenerImpl9 setValue(SettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickShare(arg0);
        }
    }

    /**
     * Forwards clicks on boundView4, which is visible only when userType is "2", to
     * onClickBussinessSetting.
     */
    public static class OnClickListenerImpl10 implements View.OnClickListener {
        private SettingActivity_vm value;

        public ActivitySettingBinding.OnClickListenerImpl10 setValue(SettingActivity_vm value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickBussinessSetting(arg0);
        }
    }
}
