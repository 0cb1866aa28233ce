/*
 * Switches one content area between a wallet page and a coupon page using two tab labels. The
 * fragments are created once in initViews and swapped into R.id.content with replace, starting
 * with the wallet page. Each tap restyles both labels. The chosen label gets white text on a green
 * rounded background, and the other gets the primary color on the plain background. The matching
 * fragment is then committed.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.fragment.AllCouponFragment;
import com.solreren.familyservice.ui.fragment.CouponListFragment;
import com.solreren.familyservice.ui.fragment.WalletFragment;

public class WalletActivity extends BaseActivity {

    ImageView btn_back;
    TextView wallet;
    TextView preferential;

    WalletFragment walletFragment;
    CouponListFragment couponListFragment;
    AllCouponFragment allCouponFragment;

    private FragmentManager fm;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_wallet);
    }

    @Override
    protected void initViews() {
        btn_back = (ImageView) findViewById(R.id.btn_back);
        wallet = (TextView) findViewById(R.id.wallet);
        preferential = (TextView) findViewById(R.id.preferential);


        // Instances are built once and reused, so switching back to a tab puts the same fragment
        // object in place rather than a new one.
        fm=getSupportFragmentManager();
        couponListFragment=new CouponListFragment();
        walletFragment=new WalletFragment();
        allCouponFragment=new AllCouponFragment();
        // The wallet page is shown first, without this code touching the label styles.
        fm.beginTransaction().replace(R.id.content, walletFragment).commit();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {
        btn_back.setOnClickListener(this);
        wallet.setOnClickListener(this);
        preferential.setOnClickListener(this);

    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.wallet:
                // Each tap resets the other label before highlighting its own, so only one label
                // looks active after any tap.
                preferential.setTextColor(getResources().getColor(R.color.colorPrimary));
                preferential.setBackgroundDrawable(getResources().getDrawable(R.mipmap.balance_bg));
                wallet.setTextColor(Color.WHITE);
                wallet.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_dark_5r));
                fm.beginTransaction().replace(R.id.content, walletFragment).commit();

                break;

            case R.id.preferential:
                wallet.setTextColor(getResources().getColor(R.color.colorPrimary));
                wallet.setBackgroundDrawable(getResources().getDrawable(R.mipmap.balance_bg));
                preferential.setTextColor(Color.WHITE);
                preferential.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_dark_5r));
                // The coupon tab shows AllCouponFragment in the shared content area.
                fm.beginTransaction().replace(R.id.content, allCouponFragment).commit();

                break;
        }
    }

}
