/*
 * Turns a payment order entity into an Alipay payment. aliPay reads the partner, seller, order
 * number, subject, body, price, URL and privateKey from the order. getOrderInfo and pay are
 * package-level statics, so AlipayV2 can feed them from a different source. sign is private and is
 * used only by pay.
 */
package com.solreren.familyservice.core.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.solreren.familyservice.entity.UserPayOrderEntity;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝支付:用服务器给的商户信息拼订单、签名,在子线程调起PayTask,
 * 结果以 what=SDK_PAY_FLAG、obj=结果字符串 交给调用者的Handler(用PayResult解析)。
 */
public class Alipay {
    public static final int SDK_PAY_FLAG = 1;

    private UserPayOrderEntity order;
    private Handler handler;
    private Activity activity;

    public Alipay(UserPayOrderEntity order, Handler handler, Activity activity) {
        this.order = order;
        this.handler = handler;
        this.activity = activity;
    }

    public void aliPay() {
        String orderInfo = getOrderInfo(order.partner, order.seller, order.orderNO, order.subject, order.body, order.price, order.url);
        pay(activity, handler, orderInfo, order.privateKey);
    }

    /**
     * 订单信息(移动支付接口)
     */
    static String getOrderInfo(String partner, String seller, String orderNo, String subject, String body, String price, String notifyUrl) {
        // Each value is inserted verbatim inside double quotes, and the pairs are joined with &,
        // followed by fixed service, payment_type, charset, it_b_pay and return_url pairs. For
        // example, orderNo A1 gives out_trade_no="A1". This exact text is what gets signed.
        return "partner=\"" + partner + "\""
                + "&seller_id=\"" + seller + "\""
                + "&out_trade_no=\"" + orderNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + notifyUrl + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\""
                + "&return_url=\"m.alipay.com\"";
    }

    /**
     * Signs the order, then runs the blocking PayTask off the main thread and posts its result.
     */
    static void pay(final Activity activity, final Handler handler, String orderInfo, String privateKey) {
        // The signature covers orderInfo alone. It is appended after that text, already
        // URL-encoded by sign, and sign_type names the algorithm.
        final String payInfo = orderInfo + "&sign=\"" + sign(orderInfo, privateKey) + "\"&sign_type=\"RSA\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // PayTask.pay blocks until the payment flow returns, which is why it runs on a
                // separate new thread rather than the caller's.
                String result = alipay.pay(payInfo, true);
                // The message comes from the caller's Handler, so it is handled on that Handler's
                // looper, not on this worker thread.
                Message msg = handler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * RSA(SHA1)签名,私钥为PKCS8的Base64;签不了时为空串
     */
    private static String sign(String content, String privateKey) {
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("utf-8"));
            // The signature bytes become Base64 without line breaks, then are URL-encoded, so
            // characters such as + / = survive inside the quoted sign value.
            return URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "utf-8");
        } catch (Exception e) {
            return "";
        }
    }
}
