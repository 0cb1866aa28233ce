/*
 * Drives the order-list screen, which holds three list fragments (repair, housework, second-hand)
 * in one container and shows one at a time. The constructor finds the fragments by tag or creates
 * them, and sets whether the first-visit guide image is visible. Each tab handler restyles the
 * three tab buttons through the observable colour and background fields. It then hides two
 * fragments and shows the third, using the references the constructor stored. Dismissing the guide
 * clears a stored flag so the guide stays hidden on later visits.
 */
package com.solreren.familyservice.ui.activity.order;

import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivityOrderListBinding;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.order.houseworkOrderInfo.HouseworkOrderListFragment;
import com.solreren.familyservice.ui.activity.shoppingUsed.UsedOrderListFragment;
import com.solreren.familyservice.ui.fragment.WorkerOrderListFragment;

public class OrderListActivity_VM extends BaseViewModel {

    ActivityOrderListBinding bindingView;

    /**
     * Label colours for the three tabs, set by the click handlers: green_light for the selected
     * tab and white for the other two.
     */
    public final ObservableField<Integer> textColor_housework = new ObservableField<>();
    public final ObservableField<Integer> textColor_repair = new ObservableField<>();
    public final ObservableField<Integer> textColor_secondHand = new ObservableField<>();

    /**
     * Tab backgrounds follow the same pattern: bg_white_light_5r for the selected tab and
     * bg_green_light_5r for the rest.
     */
    public final ObservableField<Drawable> background_secondHand = new ObservableField<>();
    public final ObservableField<Drawable> background_housework = new ObservableField<>();
    public final ObservableField<Drawable> background_repair = new ObservableField<>();

    FragmentManager mFragmentManager;
    /**
     * Begun in the constructor, and committed only in the branch that creates the fragments.
     */
    FragmentTransaction ft;

    /**
     * After the constructor all three are non-null, either found by tag or newly created, so the
     * handlers can hide and show these instances without checks.
     */
    WorkerOrderListFragment workerOrderListFragment;
    HouseworkOrderListFragment houseworkOrderListFragment;
    UsedOrderListFragment usedOrderListFragment;

    public OrderListActivity_VM(BaseActivity activity, ActivityOrderListBinding viewDataBinding) {
        super(activity);

        this.bindingView = viewDataBinding;

        mFragmentManager = mActivity.getSupportFragmentManager();

        ft = mFragmentManager.beginTransaction();

        workerOrderListFragment = (WorkerOrderListFragment) mFragmentManager.findFragmentByTag("order_list_repair");
        houseworkOrderListFragment = (HouseworkOrderListFragment) mFragmentManager.findFragmentByTag("order_list_housework");
        usedOrderListFragment = (UsedOrderListFragment) mFragmentManager.findFragmentByTag("order_list_second_hand");
        // After a restart the fragment manager has restored all three with their visibility;
        // otherwise they are made here.
        if (workerOrderListFragment == null || houseworkOrderListFragment == null || usedOrderListFragment == null) {
        workerOrderListFragment = WorkerOrderListFragment.newInstance();
        houseworkOrderListFragment = new HouseworkOrderListFragment();
        usedOrderListFragment = new UsedOrderListFragment();

        // Adding all three to one container and hiding two leaves repair as the visible default
        // tab. commitAllowingStateLoss lets the commit run even after the activity state has been
        // saved, at the cost that this change may be missing from that saved state.
        ft.add(R.id.main_content_fragment, workerOrderListFragment, "order_list_repair")
                .add(R.id.main_content_fragment, houseworkOrderListFragment, "order_list_housework")
                .add(R.id.main_content_fragment, usedOrderListFragment, "order_list_second_hand")
                .hide(houseworkOrderListFragment)
                .hide(usedOrderListFragment)
                .commitAllowingStateLoss();
        }

        //引导图
        if (mConfigDao.isFirstInOrderList()) {
            // Shown only while the first-visit flag is set; onClickGuide clears the flag.
            viewDataBinding.imageViewGuide.setVisibility(View.VISIBLE);
        } else
            viewDataBinding.imageViewGuide.setVisibility(View.GONE);
    }

    /**
     * 显示报修记录
     */
    public void onClickShowRepairLists(View v) {

        textColor_housework.set(Color.WHITE);
        textColor_repair.set(mActivity.getResources().getColor(R.color.green_light));

        background_repair.set(mActivity.getResources().getDrawable(R.drawable.bg_white_light_5r));
        background_housework.set(mActivity.getResources().getDrawable(R.drawable.bg_green_light_5r));

        textColor_secondHand.set(Color.WHITE);
        background_secondHand.set(mActivity.getResources().getDrawable(R.drawable.bg_green_light_5r));


        // Each switch needs a new transaction because a committed one cannot be reused. Hiding
        // rather than removing keeps each fragment instance and its view.
        mActivity.getSupportFragmentManager().beginTransaction()
                .hide(houseworkOrderListFragment).hide(usedOrderListFragment).show(workerOrderListFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 显示家务
     */
    public void onClickShowHouseworkLists(View v) {

        // Same styling pattern as the repair handler, with housework as the selected tab.
        textColor_housework.set(mActivity.getResources().getColor(R.color.green_light));
        textColor_repair.set(Color.WHITE);

        background_housework.set(mActivity.getResources().getDrawable(R.drawable.bg_white_light_5r));
        background_repair.set(mActivity.getResources().getDrawable(R.drawable.bg_green_light_5r));

        textColor_secondHand.set(Color.WHITE);
        background_secondHand.set(mActivity.getResources().getDrawable(R.drawable.bg_green_light_5r));


        mActivity.getSupportFragmentManager().beginTransaction()
                .hide(workerOrderListFragment).hide(usedOrderListFragment).show(houseworkOrderListFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Selects the second-hand tab: its label becomes green_light on white, the other two become
     * white on green, and only its fragment is shown.
     */
    public void onClickShowSecondHandLists(View v) {

        textColor_secondHand.set(mActivity.getResources().getColor(R.color.green_light));
        textColor_repair.set(Color.WHITE);
        textColor_housework.set(Color.WHITE);

        background_secondHand.set(mActivity.getResources().getDrawable(R.drawable.bg_white_light_5r));
        background_repair.set(mActivity.getResources().getDrawable(R.drawable.bg_green_light_5r));
        background_housework.set(mActivity.getResources().getDrawable(R.drawable.bg_green_light_5r));

        mActivity.getSupportFragmentManager().beginTransaction()
                .hide(workerOrderListFragment).hide(houseworkOrderListFragment).show(usedOrderListFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Hides the tapped guide and clears the first-visit flag, so the next construction of this
     * view model sets the guide to GONE.
     */
    public void onClickGuide(View v) {
        v.setVisibility(View.GONE);
        mConfigDao.setFirstInOrderList(false);
    }
}
