/*
 * Runs a pay-a-merchant screen: the user types an amount, may apply a merchant coupon and a
 * general coupon, and pays what is left through Alipay or WeChat Pay, or pays nothing when the
 * coupons cover it. Every change of amount or coupon goes through computedValue, which recomputes
 * realPrice and the coupon labels from the shared fields. Paying first creates a seller order on
 * the server in createSellerPay and then runs the chosen payment. Each successful route ends in
 * payFinish, which confirms the order and closes the screen. Coupon choices and the WeChat result
 * arrive as tagged EventBus events handled by the @Subscriber methods.
 */
package com.solreren.familyservice.ui.activity.business;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.AliController;
import com.solreren.familyservice.controller.PayController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.pay.alipay.Alipay;
import com.solreren.familyservice.core.pay.alipay.PayResult;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.AliEntity;
import com.solreren.familyservice.entity.BussinessCouponEntity;
import com.solreren.familyservice.entity.BussinessPayFinishEntity;
import com.solreren.familyservice.entity.CreateSellerPayEntity;
import com.solreren.familyservice.entity.CustomCouponEntity;
import com.solreren.familyservice.entity.UserPayOrderEntity;
import com.solreren.familyservice.entity.WXPayOrderInfoX1Entity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.dialog.PayDialogFragment;
import com.solreren.familyservice.util.NumberUtil;
import com.solreren.familyservice.util.RSAUtils;
import com.solreren.familyservice.wxapi.WXPayEntryActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Response;

public class BussinessPay extends BaseActivity {
    TextView et_money, customCoupon, sellerName, chooseCoupon, finishMoney, pay, out;
    ImageView sellerImage;
    /**
     * Amounts in yuan. consumeMoney is the typed total and couponMoney the general coupon's face
     * value. customCouponMoney is either a voucher sum or a discount rating, where 8 means pay 80
     * percent. realPrice is what remains after computedValue.
     */
    float consumeMoney = 0, couponMoney = 0, realPrice = 0, customCouponMoney = 0;
    /**
     * isUseBill marks a general coupon in use and isUseCustomBill a merchant coupon; computedValue
     * clears either one when the price it would apply to is zero.
     */
    boolean isUseBill = false, isUseCustomBill = false;
    InputMethodManager mInputMethodManager;
    private AliController aliController;
    private PayController payController;
    /**
     * Alipay order built in getAlipayKey; mHandler reads its order number when Alipay reports
     * success, so it must be set before aliPay() starts.
     */
    private UserPayOrderEntity currentEntity;
    /**
     * Order number from the last createSellerPay response, used by getWXPayResult to confirm a
     * WeChat payment.
     */
    String orderNum;
    /**
     * CouponWay is "0" for a voucher and "1" for a discount, and empty when no merchant coupon is
     * chosen; favBusId is the seller id of the chosen general coupon and couponName the seller
     * name shown in its label.
     */
    String couponName = "", CouponWay = "", favBusId;
    /**
     * Part of the general coupon actually consumed, capped at the price left after the merchant
     * coupon; sent to the server as priceUse.
     */
    float priceUse = 0;
    String couponId = "";

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_bussiness_pay);
    }

    @Override
    protected void initViews() {
        et_money = (TextView) findViewById(R.id.et_money);
        customCoupon = (TextView) findViewById(R.id.customCoupon);
        sellerName = (TextView) findViewById(R.id.sellerName);
        customCoupon = (TextView) findViewById(R.id.customCoupon);
        chooseCoupon = (TextView) findViewById(R.id.chooseCoupon);
        finishMoney = (TextView) findViewById(R.id.finishMoney);
        pay = (TextView) findViewById(R.id.click_Pay);
        out = (TextView) findViewById(R.id.click_Out);
        sellerImage = (ImageView) findViewById(R.id.sellerImage);

    }

    @Override
    protected void initData() {
        // Numeric keyboard with a decimal point, so a lone "." can still be typed;
        // afterTextChanged treats it as 0.
        et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    consumeMoney = TextUtils.isEmpty(s.toString()) ? 0 : Float.valueOf(s.toString());
                } catch (NumberFormatException e) {
                    // 输入不完整（如只有小数点）时按0计算
                    consumeMoney = 0;
                }
                // Every edit recomputes the payable amount, including the coupon resets that
                // happen when the amount drops to zero.
                computedValue();
            }
        });
        aliController = new AliController();
        payController = new PayController();
        // Seller name and image URL come from the launching intent, as does the sellerId read
        // later.
        sellerName.setText(getIntent().getStringExtra("sellerName"));
        Glide.with(this.getApplicationContext())
                .load(getIntent().getStringExtra("sellerImageUrl"))
                .centerCrop()
                .dontAnimate()
                .into(sellerImage);
    }

    @Override
    protected void initOnClick() {
        customCoupon.setOnClickListener(this);
        chooseCoupon.setOnClickListener(this);
        pay.setOnClickListener(this);
        out.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View view) {
        if (view == pay) {
            try {
                // Float.valueOf throws NumberFormatException for an empty field or a lone ".", so
                // both are rejected below along with a zero amount.
                if (et_money.getText() == null || Float.valueOf(et_money.getText().toString()) == 0) {
                    showShortToast("请填写正确价格");
                    return;
                }
            } catch (NumberFormatException e) {
                showShortToast("请填写正确价格");
                return;
            }
            // When the general coupon covers the whole price no payment method is asked for;
            // payType "0" creates the order and the response goes straight to payFinish.
            if (isUseBill && realPrice == 0) {
                createSellerPay("0");
            } else {
                // The dialog's callback returns the chosen pay type as data; in createSellerPay
                // "2" leads to Alipay and "3" to WeChat, and a null result sends no request.
                PayDialogFragment payDialogFragment = PayDialogFragment.newInstance(3, new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        if (data != null) {
                            createSellerPay(data.toString());
                        }
                    }
                });
                payDialogFragment.show(getSupportFragmentManager(), "");
            }

        } else if (view == out) {
            finish();
        } else if (view == chooseCoupon) {
            // The current flag is passed so the chooser shows its abandon button only while a
            // general coupon is applied; the choice comes back as an EventBus event, not an
            // activity result.
            Intent intent = new Intent(getApplicationContext(), ChooseBusCoupActivity.class);
            intent.putExtra("isFromPay", true);
            intent.putExtra("isUseBill", isUseBill);
            startActivity(intent);
        } else if (view == customCoupon) {
            // sellerId and the merchant coupon flag go to the chooser; its selection or
            // abandonment returns through the getCustomCoupons subscribers.
            Intent intent = new Intent(getApplicationContext(), ChooseCustomCoupActivity.class);
            intent.putExtra("isFromPay", true);
            intent.putExtra("sellerId", getIntent().getStringExtra("sellerId"));
            intent.putExtra("isUseCustomBill", isUseCustomBill);
            startActivity(intent);

        }
    }

    //创建商户支付订单
    public void createSellerPay(final String payType) {
        // The server gets the amounts as computedValue last left them; on success payType picks
        // the next step, and each failure path shows a message and hides the loading dialog.
        showLoadingDialog("正在处理请稍等...");
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsCreateSellerPayOrder";
        requestEntity.request.userId = mConfigDao.getUserId();
        requestEntity.request.sellerId = getIntent().getStringExtra("sellerId");
        // priceAll and priceReal both carry the discounted realPrice, while priceAllSum carries
        // the amount as typed.
        requestEntity.request.priceAll = String.valueOf(realPrice);
        requestEntity.request.priceAllSum = String.valueOf(consumeMoney);
        // String.valueOf gives "true" or "false", the text compared on the next check.
        requestEntity.request.isUseBill = String.valueOf(isUseBill);
        requestEntity.request.isUseCoupon = String.valueOf(isUseCustomBill);
        requestEntity.request.isCancelFlag = "1";
        // Coupon usage fields are filled only when a coupon is applied.
        if (requestEntity.request.isUseBill.equals("true")) {
            requestEntity.request.priceUse = String.valueOf(priceUse);
            requestEntity.request.favSellerId = favBusId;
        }

        if (isUseCustomBill) {
            if (CouponWay.equals("0")) {
                requestEntity.request.couponAmount = String.valueOf(customCouponMoney);
            } else if (CouponWay.equals("1")) {
                // A discount is sent as a fraction of the price: a rating of 8 goes out as 0.8,
                // while a voucher sends its sum.
                requestEntity.request.couponAmount = String.valueOf(customCouponMoney * 0.1f);
            }
            requestEntity.request.couponId = String.valueOf(couponId);
        }

        requestEntity.request.priceReal = String.valueOf(realPrice);
        // WeChat's pay type "3" is sent as priceType "1"; other types such as "0" and "2" pass
        // through unchanged.
        if (payType.equals("3")) {//微信
            requestEntity.request.priceType = "1";
        } else {
            requestEntity.request.priceType = payType;
        }
        requestEntity.request.priceStatus = "0";

        Call<CreateSellerPayEntity> call = NetWorkUtil.requestServices.createSellerPay(requestEntity);
        call.enqueue(new retrofit2.Callback<CreateSellerPayEntity>() {
            @Override
            public void onResponse(Call<CreateSellerPayEntity> call, Response<CreateSellerPayEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        orderNum = response.body().getOutDTO().getOrderNo();
                        if (response.body().getOutDTO().getOrderNo() == null) {
                            showShortToast("订单创建异常");
                            hideLoadingDialog();
                        } else {
                            // Zero-price orders skip payment and are confirmed at once.
                            if (isUseBill && realPrice == 0) {
                                payFinish(orderNum);
                            } else {
                                switch (Integer.valueOf(payType)) {
                                    case 2:
                                        // The loading dialog is hidden before the payment step;
                                        // getWXPayOrderId shows its own while it fetches the
                                        // WeChat order.
                                        hideLoadingDialog();
                                        getAlipayKey(response.body().getOutDTO().getOrderNo());
                                        break;
                                    case 3:
                                        hideLoadingDialog();
                                        getWXPayOrderId(response.body().getOutDTO().getOrderNo(), NumberUtil.formatFloatdiv2(realPrice));
                                        break;
                                }
                            }

                        }
                    } else {
                        showShortToast(response.body().getErrorMsg());
                        hideLoadingDialog();
                    }

                } else {
                    showShortToast("服务器异常");
                    hideLoadingDialog();
                }

            }

            @Override
            public void onFailure(Call<CreateSellerPayEntity> call, Throwable t) {
                showShortToast("服务器异常");
                hideLoadingDialog();
            }
        });

    }

    /**
     * 获取支付宝支付Key
     */
    private void getAlipayKey(final String OrderNo) {
        final String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        // validID is derived from the user id and token by RSAUtils and sent with the key request.
        String validID = RSAUtils.getValidID(userID, token);
        aliController.getAliPayKey("https://pay.example/eservice/callservice.do"
                , userID
                , validID
                , OrderNo
                , getString(R.string.FsGetAliPayKey)
                , ""
                , new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        if (data != null) {
                            AliEntity entity = (AliEntity) data;
                            if (entity.success) {
                                // Order number and Alipay key fields are kept in currentEntity so
                                // mHandler can confirm this order when the payment succeeds.
                                currentEntity = new UserPayOrderEntity();
                                currentEntity.orderNO = OrderNo;
                                currentEntity.partner = entity.outDTO.aliPayKey.partner;
                                currentEntity.seller = entity.outDTO.aliPayKey.seller;
                                currentEntity.privateKey = entity.outDTO.aliPayKey.privateKey;
                                currentEntity.body = "示例家政商户支付";
                                currentEntity.price = NumberUtil.formatFloatdiv2(realPrice);
                                currentEntity.url = entity.outDTO.aliPayKey.url;
                                currentEntity.subject = "示例家政商户支付价格:" + currentEntity.price + "元";
                                // Alipay reports its outcome through mHandler, handled in case 1
                                // there.
                                Alipay alipay = new Alipay(currentEntity, mHandler, BussinessPay.this);
                                alipay.aliPay();
                            } else {
                                showShortToast(entity.getErrorMsg());
                            }
                        }
                    }
                });

    }

    //支付完成
    public void payFinish(String orderNo) {
        // Confirms the order after payment, or directly when coupons cover it; only a successful
        // response closes the screen, otherwise a message shows and the user stays on the page.
        showLoadingDialog("正在处理请稍等");
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsAffirmSellerPayOrder";
        requestEntity.request.orderId = orderNo;
        requestEntity.request.sendPushFlag = "1";
        Call<BussinessPayFinishEntity> call = NetWorkUtil.requestServices.bussinessPayFinish(requestEntity);
        call.enqueue(new retrofit2.Callback<BussinessPayFinishEntity>() {
            @Override
            public void onResponse(Call<BussinessPayFinishEntity> call, Response<BussinessPayFinishEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        showShortToast("支付成功");
                        hideLoadingDialog();
                        finish();
                    } else {
                        showShortToast(response.body().getErrorMsg());
                        hideLoadingDialog();
                    }

                } else {
                    showShortToast("服务器异常");
                    hideLoadingDialog();
                }

            }

            @Override
            public void onFailure(Call<BussinessPayFinishEntity> call, Throwable t) {
                showShortToast("服务器异常");
                hideLoadingDialog();
            }
        });

    }

    /**
     * 获取微信订单信息
     */
    private void getWXPayOrderId(String orderNo, String planSum) {
        // Payment is refused with a message when WeChat is missing or its reported API level is at
        // or below the fixed threshold.
        if (!MainApplication.iwxapi.isWXAppInstalled())
            showShortToast("您没有安装微信");
        else if (MainApplication.iwxapi.getWXAppSupportAPI() <= 0x22000001)
            showShortToast("您安装的微信不支持微信支付，请升级");
        else {
            // Converts the yuan string to whole cents with rounding, so a float product such as
            // 1229.9999 for "12.30" still gives 1230.
            float f = Float.parseFloat(planSum) * 100;
            int cents = Math.round(f);
            showLoadingDialog("请稍候");
            payController.getWXPayOrderId("https://pay.example/eservice/callservice.do",
                    getString(R.string.FsGetWeixinOrderId),
                    orderNo,
                    cents + "",
                    new SimpleCallback() {
                        @Override
                        public void onCallback(Object data) {
                            if (data == null) {
                                showShortToast(getString(R.string.neterror));
                                hideLoadingDialog();
                            } else {
                                WXPayOrderInfoX1Entity wxPayOrderInfoX1Entity = (WXPayOrderInfoX1Entity) data;
                                if (wxPayOrderInfoX1Entity.success) {
                                    // This tag equals the @Subscriber tag on getWXPayResult,
                                    // through which the WeChat result reaches this screen.
                                    WXPayEntryActivity.who_CALL_WXPay = "event_WXPay_payOrder";
                                    payController.submitWXPayOrder(wxPayOrderInfoX1Entity, getApplicationContext());
                                } else {
                                    showShortToast("微信订单获取失败");
                                    showShortToast(wxPayOrderInfoX1Entity.getErrorMsg());
                                }

                                hideLoadingDialog();
                            }
                        }
                    });
        }
    }

    /**
     * 获取微信支付结果
     */
    @Subscriber(tag = "event_WXPay_payOrder")
    private void getWXPayResult(boolean result) {
        // Only a true result confirms the order, using orderNum saved when it was created; false
        // just hides the dialog.
        hideLoadingDialog();
        if (result) {
            payFinish(orderNum);
        }
    }

    /**
     * 获取商户优惠券返回结果
     */
    @Subscriber(tag = "event_SelectCustomCoupons")
    public void getCustomCoupons(CustomCouponEntity.OutDTOBean.SellerCouponListBean bean) {
        // A new merchant coupon replaces any previous one; the parsed amount is a voucher sum or a
        // discount rating depending on CouponWay.
        CouponWay = "";
        couponId = bean.getCouponId();
        customCouponMoney = 0;
        CouponWay = bean.getCouponWay();
        customCouponMoney = Float.valueOf(bean.getCouponAmount());
        isUseCustomBill = true;
        computedValue();
    }

    /**
     * 放弃使用商户优惠券
     */
    @Subscriber(tag = "event_AbandonCustomCoupons")
    public void getCustomCoupons(boolean isAbandon) {
        // Only a true event clears the coupon; the chooser's abandon button posts true.
        if (!isAbandon) {
            showShortToast("未知异常，请合法操作");
        } else {
            couponId = "";
            CouponWay = "";
            customCouponMoney = 0;
            isUseCustomBill = false;
            computedValue();
        }
    }

    /**
     * 获取通用优惠券返回结果
     */
    @Subscriber(tag = "event_SelectBussCoupons")
    public void getCoupons(BussinessCouponEntity.OutDTOBean.SellerFavListBean bean) {
        // A new general coupon replaces the previous one; computedValue applies it after any
        // merchant coupon.
        favBusId = bean.getSellerId();
        couponMoney = 0;
        couponMoney = Float.valueOf(bean.getFavPrice());
        couponName = bean.getSellerName();
        isUseBill = true;
        computedValue();
    }

    /**
     * 放弃使用通用优惠券
     */
    @Subscriber(tag = "event_AbandonBusCoupons")
    public void getCoupons(boolean isAbandon) {
        if (!isAbandon) {
            showShortToast("未知异常，请合法操作");
        } else {
            couponName = "";
            favBusId = "";
            couponMoney = 0;
            chooseCoupon.setText("选择通用优惠券");
            isUseBill = false;
            computedValue();
        }
    }

    /**
     * 计算应付款金额
     */
    public void computedValue() {
        // Starts from the typed amount, applies the merchant coupon, then the general coupon to
        // what is left, rounds to cents and shows the result. Example: 100 with a voucher of 20
        // gives 80, and a general coupon of 30 then uses 30 and leaves 50; with a discount rating
        // of 8 instead, 100 becomes 80.
        realPrice = consumeMoney;
        // With no amount, the merchant coupon is dropped and must be chosen again.
        if (realPrice == 0) {
            couponId = "";
            CouponWay = "";
            customCouponMoney = 0;
            customCoupon.setText("选择商户优惠券");
            isUseCustomBill = false;
        } else {
            if (CouponWay.equals("0")) {//代金券
                customCoupon.setText("商户优惠券:" + customCouponMoney + "元");

                // A voucher larger than the amount clamps to 0: 15 minus 20 gives 0, which then
                // drops any general coupon below.
                realPrice = (realPrice - customCouponMoney) > 0 ? (realPrice - customCouponMoney) : 0;
            } else if (CouponWay.equals("1")) {//折扣券
                customCoupon.setText("商户优惠券:" + customCouponMoney + "折");
                realPrice = realPrice * (customCouponMoney * 0.1f);
            }
        }

        // Tested on the price after the merchant coupon, so a general coupon is cleared when
        // nothing is left for it, while one that itself brings the price to 0 stays applied.
        if (realPrice == 0) {
            couponName = "";
            favBusId = "";
            couponMoney = 0;
            chooseCoupon.setText("选择通用优惠券");
            isUseBill = false;
        } else {
            if (isUseBill) {
                // priceUse is the smaller of coupon and price: a coupon of 30 on a price of 20
                // uses 20 and leaves 0, which onMyClick treats as paying nothing.
                priceUse = (couponMoney - realPrice) > 0 ? realPrice : couponMoney;
                chooseCoupon.setText("通用代金券:" + String.valueOf(priceUse) + "元(" + couponName + ")");
                realPrice = (realPrice - couponMoney) > 0 ? (realPrice - couponMoney) : 0;
            }
        }
        // Rounds to two decimals with US symbols so the "." separator parses back in Float.valueOf
        // under any device locale; 0.5 formats as ".50" and reads back as 0.5.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        realPrice = Float.valueOf(df.format(realPrice));
        finishMoney.setText("实际支付金额:" + realPrice + "元");
    }

    /**
     * Built on the thread that creates the activity, so Alipay results posted here are handled on
     * that thread; getAlipayKey passes it to Alipay.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // 支付宝返回此次支付结果及加签，
                    // 建议对支付宝签名信息拿签约时支付宝提供的公钥做验签。
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Uses the order number stored in currentEntity when Alipay was started.
                        payFinish(currentEntity.orderNO);
                    } else {
                        // "8000"代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            Log.e("支付结果确认中", "" + resultStatus);
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            Toast.makeText(mContext, "请检查支付宝是否已安装", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(mContext, "支付失败:" + resultStatus, Toast.LENGTH_SHORT).show();
                            // Any status not matched above, apart from 6001 which shows nothing,
                            // is reported as a failure with its code.
                            Log.e("支付宝支付失败:", "" + resultStatus);
                        }
                    }
                    break;
                }
            }
        }
    };
}
