/*
 * Adapts an AlipayBean to the shared Alipay helpers. aliPay reads the bean's merchant and order
 * fields and turns the price into text with String.valueOf. It then passes the order string and
 * the bean's private key to Alipay.pay, which signs the order and starts the payment.
 */
package com.solreren.familyservice.core.pay.alipay;

import android.app.Activity;
import android.os.Handler;

import com.solreren.familyservice.entity.bean.AlipayBean;

/**
 * 与Alipay相同,商户信息取自Retrofit接口返回的AlipayBean;结果同样以 what=1、obj=结果字符串 交给Handler。
 */
public class AlipayV2 {
    private AlipayBean model;
    private Handler handler;
    private Activity activity;

    public AlipayV2(AlipayBean model, Handler handler, Activity activity) {
        this.model = model;
        this.handler = handler;
        this.activity = activity;
    }

    public void aliPay() {
        String orderInfo = Alipay.getOrderInfo(model.getPartner(), model.getSeller(), model.getOrderNO(), model.getSubject(),
                model.getBody(), String.valueOf(model.getPrice()), model.getUrl());
        Alipay.pay(activity, handler, orderInfo, model.getPrivateKey());
    }
}
