/*
 * Hosts the general coupon list fragment, and when opened from BussinessPay with a general coupon
 * already applied offers an abandon button that tells BussinessPay to remove it and then closes.
 */
package com.solreren.familyservice.ui.activity.business;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.fragment.BussinessCouponFragment;

import org.simple.eventbus.EventBus;

public class ChooseBusCoupActivity extends BaseActivity {
    BussinessCouponFragment bussinessCouponFragment;
    private FragmentManager fm;
    TextView abandonCoupon;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_choose_bus_coup);
    }

    @Override
    protected void initViews() {
        abandonCoupon = (TextView) findViewById(R.id.abandonCoupon);
        initTopBarForLeft("选择通用抵值券", R.drawable.btn_back);
        fm = getSupportFragmentManager();
        bussinessCouponFragment = new BussinessCouponFragment();
        fm.beginTransaction().replace(R.id.frameLayout, bussinessCouponFragment).commit();
    }

    @Override
    protected void initData() {

        // Outside the payment flow the button keeps its layout visibility; inside it, the button
        // shows only when isUseBill was passed as true.
        if (getIntent().getBooleanExtra("isFromPay", false)) {
            if (getIntent().getBooleanExtra("isUseBill", false)) {
                abandonCoupon.setVisibility(View.VISIBLE);
            } else {
                abandonCoupon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initOnClick() {
        abandonCoupon.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View view) {
        if (view == abandonCoupon) {
            // BussinessPay.getCoupons(boolean) receives this tagged event and clears the general
            // coupon only for true.
            EventBus.getDefault().post(true, "event_AbandonBusCoupons");
            finish();
        }
    }
}
