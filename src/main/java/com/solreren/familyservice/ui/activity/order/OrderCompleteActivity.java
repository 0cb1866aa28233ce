/*
 * Order-complete screen with a title bar and two tappable texts: tv_memo3 opens the order list,
 * and tv_memo5 calls doUc once checkLogin2Activity returns true. The order number is read from the
 * intent extra "orderNo".
 */
package com.solreren.familyservice.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

/**
 * 订单完成
 */
public class OrderCompleteActivity extends BaseActivity {
    private String orderNo;
    TextView tv_memo3;
    TextView tv_memo5;
    /**
     * Looked up in initViews but never given a click listener.
     */
    TextView tv_memo1;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_order_complete);
    }

    @Override
    protected void initViews() {
        initTopBarForOnlyTitle(getString(R.string.order_complete));
        tv_memo3 = (TextView) findViewById(R.id.tv_memo3);
        tv_memo5 = (TextView) findViewById(R.id.tv_memo5);
        tv_memo1 = (TextView) findViewById(R.id.tv_memo1);

    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initOnClick() {
        // The activity itself is the listener; clicks arrive in onMyClick and are routed by view
        // id.
        tv_memo3.setOnClickListener(this);
        tv_memo5.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.tv_memo3:
                startAnimActivity(OrderListActivity.class);
                break;
            case R.id.tv_memo5:
                // doUc runs only when checkLogin2Activity returns true.
                if (checkLogin2Activity()) {
                    doUc();
                }
                break;
        }
    }
}
