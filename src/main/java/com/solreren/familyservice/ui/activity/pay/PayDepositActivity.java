/*
 * Shows the deposit owed for each service type and lets the user pay the total deposit through
 * Alipay or WeChat Pay. When data is set up it reads the service list and the amount from the
 * intent, then chains two server calls: first the deposit order number, then the Alipay key fields
 * that fill currentEntity. Tapping a payment row sets position and swaps the check icons, and the
 * pay button opens a confirmation dialog that acts on position. The Alipay outcome arrives through
 * mHandler and the WeChat outcome through an event bus subscriber; on success, both return
 * REQ_PAY_DEPOSIT with the order number and finish.
 */
package com.solreren.familyservice.ui.activity.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.controller.AliController;
import com.solreren.familyservice.controller.OrderController;
import com.solreren.familyservice.controller.PayController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.pay.alipay.Alipay;
import com.solreren.familyservice.core.pay.alipay.PayResult;
import com.solreren.familyservice.entity.AliEntity;
import com.solreren.familyservice.entity.DepositOrderNoEntity;
import com.solreren.familyservice.entity.ServiceTypeEntity;
import com.solreren.familyservice.entity.UserPayOrderEntity;
import com.solreren.familyservice.entity.WXPayOrderInfoX1Entity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.util.NumberUtil;
import com.solreren.familyservice.util.RSAUtils;
import com.solreren.familyservice.wxapi.WXPayEntryActivity;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * Description 旧的支付保证金界面
 */
@Deprecated
public class PayDepositActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Comes from the intent; the adapter's getItemCount drops entries whose workCount is 0 from
     * this same list.
     */
    private ArrayList<ServiceTypeEntity> serviceTypeEntities;
    private TextView tv_paid_deposit;
    private PayDepositAdapter adapter;
    private TextView tv_service_memo, textView_price_ActualPay, textView_pay;
    LinearLayoutManager manager;
    private RelativeLayout pay_item_alipay, pay_wechat, pay_item_union, pay_item_own;
    private AliController aliController;
    /**
     * Stays null until the Alipay key request succeeds, and the Alipay branch of payDeposit
     * refuses to pay while it is null.
     */
    private UserPayOrderEntity currentEntity;
    private PayController payController;
    private OrderController orderController;
    /**
     * Chosen payment method: 2 is Alipay, the default, and 3 is WeChat; no other row changes it.
     */
    private int position = 2;
    /**
     * Total deposit in yuan from the "PayDeposit" extra, 0 when the extra is missing.
     */
    float payDeposit = 0;
    /**
     * Null until the server returns an order number, and checked before either payment path runs.
     */
    private String depositOrderNo;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_pay_deposit);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft(getString(R.string.pay), R.drawable.btn_back);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        manager = new LinearLayoutManager(this);
        // Lets the list size itself to its rows inside the page layout.
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);

        tv_paid_deposit = (TextView) findViewById(R.id.tv_paid_deposit);
        textView_price_ActualPay = (TextView) findViewById(R.id.textView_price_ActualPay);
        textView_pay = (TextView) findViewById(R.id.textView_pay);

        pay_item_alipay = (RelativeLayout) findViewById(R.id.pay_item_alipay);
        pay_wechat = (RelativeLayout) findViewById(R.id.pay_wechat);
        pay_item_own = (RelativeLayout) findViewById(R.id.pay_item_own);
        pay_item_union = (RelativeLayout) findViewById(R.id.pay_item_union);
    }

    @Override
    protected void initData() {
        // Unchecked cast of the serializable extra; if the extra is missing this is null and the
        // adapter shows no rows.
        serviceTypeEntities = (ArrayList<ServiceTypeEntity>) getIntent().getSerializableExtra("serviceTypeEntities");

        adapter = new PayDepositAdapter();
        recyclerView.setAdapter(adapter);
        payDeposit = getIntent().getFloatExtra("PayDeposit", 0f);
        tv_paid_deposit.setText(String.valueOf(payDeposit));
        textView_price_ActualPay.setText("实际金额:" + NumberUtil.formatFloatdiv2(payDeposit) + "元");
        aliController = new AliController();
        orderController = new OrderController();
        payController = new PayController();

        // Starts the chain getDepositOrderNo then getAlipayKey, both covered by one loading
        // dialog.
        getDepositOrderNo();
    }

    @Override
    protected void initOnClick() {
        pay_item_alipay.setOnClickListener(this);
        pay_wechat.setOnClickListener(this);
        pay_item_own.setOnClickListener(this);
        pay_item_union.setOnClickListener(this);
        textView_pay.setOnClickListener(this);
    }


    private void getDepositOrderNo() {
        String userID = mConfigDao.getUserId();

        // This dialog is closed either by a failure branch here or by the callback in
        // getAlipayKey.
        showLoadingDialog("正在获取保证金订单号");
        orderController.getDepositOrderNo("http://www.familyservice.example/eservice/callservice.do", getString(R.string.FsGetDepositOrderNo), userID, new SimpleCallback() {
            @Override
            public void onCallback(Object obj) {
                // A null callback object is treated as a network error.
                if (obj == null) {
                    showShortToast(getString(R.string.neterror));
                    hideLoadingDialog();
                } else {
                    DepositOrderNoEntity entity = (DepositOrderNoEntity) obj;
                    if (entity.success) {
                        depositOrderNo = entity.outDTO.orderNo;
                        // The dialog stays open on this branch, and getAlipayKey's callback hides
                        // it; the float is concatenated, so 150 becomes "150.0".
                        getAlipayKey(payDeposit + "", depositOrderNo);
                    } else {
                        showShortToast(entity.getErrorMsg());
                        hideLoadingDialog();
                    }
                }
            }
        });
    }

    private void getAlipayKey(final String paidDeposit, final String orderNO) {

        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);

        // paidDeposit is sent as the amount, and the order number is not part of this request.
        aliController.getAliPayKey("https://www.familyservice.example/eservice/callservice.do", userID, validID, "", getString(R.string.FsGetAliPayKey), paidDeposit, new SimpleCallback() {
            @Override
            public void onCallback(Object obj) {
                if (obj == null) {
                    showShortToast(getString(R.string.neterror));
                } else {
                    AliEntity entity = (AliEntity) obj;
                    if (entity.success) {
                        // Builds the Alipay order from the server's key fields; for example,
                        // paidDeposit "150.0" gives the subject "示例服务支付保证金150.0元".
                        currentEntity = new UserPayOrderEntity();
                        currentEntity.orderNO = orderNO;
                        currentEntity.partner = entity.outDTO.aliPayKey.partner;
                        currentEntity.seller = entity.outDTO.aliPayKey.seller;
                        currentEntity.privateKey = entity.outDTO.aliPayKey.privateKey;
                        currentEntity.subject = "示例服务支付保证金" + paidDeposit + "元";
                        currentEntity.body = "示例服务支付保证金" + paidDeposit + "元";
                        currentEntity.price = paidDeposit;
                        currentEntity.url = entity.outDTO.aliPayKey.url;
                    } else {
                        showShortToast(entity.getErrorMsg());
                    }
                }
                // Runs in every outcome and closes the dialog opened in getDepositOrderNo.
                hideLoadingDialog();
            }
        });
    }


    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.textView_pay:
                payDeposit();
                break;
            // Child index 3 of each payment row is used as its check ImageView, so the layout must
            // keep that order; the tapped row is marked selected and the others normal.
            case R.id.pay_item_alipay:
                ((ImageView) pay_item_alipay.getChildAt(3)).setImageResource(R.mipmap.ai_pay_selected);
                ((ImageView) pay_wechat.getChildAt(3)).setImageResource(R.mipmap.ai_pay_normal);
                ((ImageView) pay_item_own.getChildAt(3)).setImageResource(R.mipmap.ai_pay_normal);
                ((ImageView) pay_item_union.getChildAt(3)).setImageResource(R.mipmap.ai_pay_normal);
                position = 2;
                break;
            case R.id.pay_wechat:
                ((ImageView) pay_item_alipay.getChildAt(3)).setImageResource(R.mipmap.ai_pay_normal);
                ((ImageView) pay_wechat.getChildAt(3)).setImageResource(R.mipmap.ai_pay_selected);
                ((ImageView) pay_item_own.getChildAt(3)).setImageResource(R.mipmap.ai_pay_normal);
                ((ImageView) pay_item_union.getChildAt(3)).setImageResource(R.mipmap.ai_pay_normal);
                position = 3;
                break;
            // These two rows only show a toast and leave position and the icons unchanged.
            case R.id.pay_item_own:
                showShortToast("暂不支持!");
                break;
            case R.id.pay_item_union:
                showShortToast("敬请期待!");
                break;
        }
    }

    /**
     * 支付保证金
     */
    private void payDeposit() {

        // Payment starts only from the dialog's positive button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("注意");
        builder.setMessage("保证金暂时不支持退款，只能抵扣工人工资。\n要继续支付吗？");
        builder.setPositiveButton("支付", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // The order number is missing if the first request failed or has not finished yet.
                if (depositOrderNo == null) {
                    showShortToast("获取保证金订单号失败，请刷新界面再试");
                    return;
                }
                // position is only ever 2 or 3, so each tap takes one of the two branches.
                switch (position) {
                    case 2:
                        // Null if the key request failed or is still pending.
                        if (currentEntity == null) {
                            showShortToast("支付调取失败!请稍后再试");
                            return;
                        }
                        // Passes mHandler so the payment result can be handled below on this
                        // activity's handler.
                        Alipay alipay = new Alipay(currentEntity, mHandler, PayDepositActivity.this);
                        alipay.aliPay();
                        break;
                    case 3:
                        // Sends the amount as a yuan string; getWXPayOrderId converts it to cents.
                        getWXPayOrderId(depositOrderNo, payDeposit + "");
                        break;
                }
            }
        });
        // Cancel does nothing beyond closing the dialog.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    private void getWXPayOrderId(String orderNo, String planSum) {
        // Both checks run before any network call, so no loading dialog is shown if they fail.
        if (!MainApplication.iwxapi.isWXAppInstalled()) {
            showShortToast("您没有安装微信");
            return;
        }
        //检测手机是否支付微信支付
        if (MainApplication.iwxapi.getWXAppSupportAPI() <= 0x22000001) {
            showShortToast("您安装的微信不支持微信支付，请升级");
            return;
        }

        // Converts yuan to integer cents and rounds the float product instead of truncating it;
        // for example, "150.0" gives 15000.
        float sum = Float.parseFloat(planSum) * 100;
        int cents = Math.round(sum);

        // On success this dialog stays open until getWXPayResult hides it.
        showLoadingDialog("请稍候");
        payController.getWXPayOrderId("https://www.familyservice.example/eservice/callservice.do", getString(R.string.FsGetWeixinOrderId), orderNo, cents + "", new SimpleCallback() {
            @Override
            public void onCallback(Object obj) {
                if (obj == null) {
                    showShortToast(getString(R.string.neterror));
                    hideLoadingDialog();
                } else {
                    WXPayOrderInfoX1Entity wxPayOrderInfoX1Entity = (WXPayOrderInfoX1Entity) obj;
                    if (wxPayOrderInfoX1Entity.success) {
                        // Set to the same string as the Subscriber tag on getWXPayResult, which
                        // receives the WeChat outcome.
                        WXPayEntryActivity.who_CALL_WXPay = "event_WXPay_payDeposit";
                        payController.submitWXPayOrder(wxPayOrderInfoX1Entity, getApplicationContext());
                    } else {
                        showShortToast(wxPayOrderInfoX1Entity.getErrorMsg());
                        hideLoadingDialog();
                    }
                }
            }
        });
    }

    /**
     * Receives the boolean outcome posted under this tag; on failure it only hides the dialog, and
     * the page stays open for another try.
     */
    @Subscriber(tag = "event_WXPay_payDeposit")
    private void getWXPayResult(boolean success) {
        hideLoadingDialog();
        if (success) {
            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("orderNO", depositOrderNo);
            // The caller gets REQ_PAY_DEPOSIT as the result code and the deposit order number as
            // "orderNO".
            setResult(ReqCode.REQ_PAY_DEPOSIT, intent);
            finish();
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj carries the raw result string, which PayResult parses to get the
                    // status code.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // “9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayDepositActivity.this.mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        // currentEntity.orderNO holds the same value as depositOrderNo, which was
                        // set in getAlipayKey.
                        intent.putExtra("orderNO", currentEntity.orderNO);
                        PayDepositActivity.this.setResult(ReqCode.REQ_PAY_DEPOSIT, intent);
                        PayDepositActivity.this.finish();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            PayDepositActivity.this.showShortToast("支付结果确认中");
                        } else {
                            // A user cancel ends with no message; any other unmatched status shows
                            // its code.
                            if (!TextUtils.equals(resultStatus, "6001")) {
                                // 除用户取消（6001）外的其他值视为支付失败
                                PayDepositActivity.this.showShortToast("支付失败:" + resultStatus);
                            }
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Binds rows directly from serviceTypeEntities and has no copy of its own.
     */
    private class PayDepositAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_pay_deposit, parent, false);
            return new RecyclerHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RecyclerHolder hold = (RecyclerHolder) holder;
            hold.textView_name.setText(serviceTypeEntities.get(position).categoryName);
            // For example, priceDeposit 50 and workCount 2 show "50 元 × 2 人".
            hold.textView_price.setText(serviceTypeEntities.get(position).priceDeposit + " 元 × " + serviceTypeEntities.get(position).workCount + " 人");
        }

        @Override
        public int getItemCount() {
            if (serviceTypeEntities == null) {
                return 0;
            } else {
                // 移除人数为0的项
                for (int i = serviceTypeEntities.size() - 1; i >= 0; i--) {
                    if (serviceTypeEntities.get(i).workCount == 0) {
                        serviceTypeEntities.remove(i);
                    }
                }
                return serviceTypeEntities.size();
            }
        }

        class RecyclerHolder extends RecyclerView.ViewHolder {
            TextView textView_name, textView_price;

            public RecyclerHolder(View itemView) {
                super(itemView);
                textView_name = (TextView) itemView.findViewById(R.id.textView_name);
                textView_price = (TextView) itemView.findViewById(R.id.textView_price);
            }
        }
    }




}
