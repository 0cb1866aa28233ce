/*
 * Shows a coupon-selection screen. It sets the layout, adds a title bar with a back button and
 * places a new CouponListFragment in the frame container; the data, click and item hooks do
 * nothing.
 */
package com.solreren.familyservice.ui.activity.order;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.fragment.CouponListFragment;

public class SelectCouponsActivity extends BaseActivity {

    CouponListFragment couponListFragment;
    private FragmentManager fm;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.acticity_select_coupons);
    }

    @Override
    protected void initViews() {

        initTopBarForLeft("选择优惠券",R.drawable.btn_back);

        fm = getSupportFragmentManager();
        couponListFragment = new CouponListFragment();

        // replace removes any fragment already in frameLayout, so only this list remains in it.
        fm.beginTransaction().replace(R.id.frameLayout,couponListFragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View v) {

    }
}
