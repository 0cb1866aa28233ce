/*
 * Hosts the merchant coupon list fragment, and when opened from BussinessPay with a merchant
 * coupon already applied offers an abandon button that tells BussinessPay to remove it and then
 * closes.
 */
package com.solreren.familyservice.ui.activity.business;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.fragment.CustomCouponFragment;

import org.simple.eventbus.EventBus;

public class ChooseCustomCoupActivity extends BaseActivity {
    CustomCouponFragment customCouponFragment;
    private FragmentManager fm;
    TextView abandonCoupon;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_choose_custom_coup);
    }

    @Override
    protected void initViews() {
        abandonCoupon = (TextView) findViewById(R.id.abandonCoupon);
        initTopBarForLeft("选择商户优惠券", R.drawable.btn_back);
        fm = getSupportFragmentManager();
        customCouponFragment = new CustomCouponFragment();
        fm.beginTransaction().replace(R.id.frameLayout, customCouponFragment).commit();
    }

    @Override
    protected void initData() {
        // Outside the payment flow the button keeps its layout visibility; inside it, the button
        // shows only when isUseCustomBill was passed as true.
        if (getIntent().getBooleanExtra("isFromPay", false)) {
            if (getIntent().getBooleanExtra("isUseCustomBill", false)) {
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
            // BussinessPay.getCustomCoupons(boolean) receives this tagged event and clears the
            // merchant coupon only for true.
            EventBus.getDefault().post(true, "event_AbandonCustomCoupons");
            finish();
        }
    }
}
