/*
 * Loads order data for payment and starts a WeChat payment. getOrderInfo and getUserOrdersByUser
 * post through the shared transport like the other controllers. getWXPayOrderId asks the server
 * for a prepay order, and submitWXPayOrder needs that reply: it builds a PayReq from the reply's
 * fields and sends it to the WeChat app.
 */
package com.solreren.familyservice.controller;

import android.content.Context;

import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.UserOrderEntity;
import com.solreren.familyservice.entity.UserOrderListEntity;
import com.solreren.familyservice.entity.WXPayOrderInfoX1Entity;
import com.solreren.familyservice.util.WXUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;

/**
 * 订单信息与微信支付
 */
public class PayController extends BaseController {

    /**
     * 订单详情 → UserOrderEntity (outDTO.orderInfo)
     */
    public void getOrderInfo(String url, String userID, String validID, String orderNo, String serviceId, SimpleCallback callback) throws JSONException {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.validID = validID;
        requestEntity.request.orderNo = orderNo;
        post(url, requestEntity, UserOrderEntity.class, callback);
    }

    /**
     * 扫工牌:该工人为该用户服务中的订单 → UserOrderListEntity
     */
    public void getUserOrdersByUser(String url, String userID, String workerId, String validID, String serviceId, SimpleCallback callback) throws JSONException {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.workerId = workerId;
        requestEntity.request.validID = validID;
        post(url, requestEntity, UserOrderListEntity.class, callback);
    }

    /**
     * 微信预支付订单,planSum单位为分 → WXPayOrderInfoX1Entity
     */
    public void getWXPayOrderId(String url, String serviceId, String orderId, String planSum, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.orderId = orderId;
        // planSum is a string in fen, so 12.50 yuan is sent as "1250".
        requestEntity.request.planSum = planSum;
        post(url, requestEntity, WXPayOrderInfoX1Entity.class, callback);
    }

    /**
     * 调起微信支付,结果由WXPayEntryActivity按who_CALL_WXPay发出
     */
    public void submitWXPayOrder(WXPayOrderInfoX1Entity entity, Context context) {
        // The API is created and registered with the app id before the request is sent; sendReq
        // hands the request to the installed WeChat app.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        msgApi.registerApp("YOUR_WX_APP_ID");

        PayReq req = new PayReq();
        // WXUtil derives the timestamp and the second signature from the same entity; the
        // remaining fields come straight from outDTO, and packageValue and partnerId are fixed.
        WXUtil mWXUtil = new WXUtil(entity);
        req.appId = entity.getOutDTO().getAppid();
        req.partnerId = "YOUR_WX_MCH_ID";
        req.prepayId = entity.getOutDTO().getWeixinOrderId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = entity.getOutDTO().getNoncestr();
        req.timeStamp = mWXUtil.timestamp;
        req.sign = mWXUtil.secondSign;
        // The payment outcome does not come back here; sendReq only opens the WeChat payment
        // screen.
        msgApi.sendReq(req);
    }
}
