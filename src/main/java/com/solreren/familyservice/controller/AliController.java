/*
 * Requests two kinds of keys from the server, the Alipay payment string for an order and the
 * credentials for uploading images. Both requests carry userID and validID; both replies parse as
 * AliEntity and reach the callback on the main thread, or null on failure.
 */
package com.solreren.familyservice.controller;

import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.AliEntity;

/**
 * 支付宝密钥与阿里云上传密钥
 */
public class AliController extends BaseController {

    /**
     * 获取支付宝支付信息 → AliEntity (outDTO.aliPayKey)
     */
    public void getAliPayKey(String url, String userID, String validID, String orderNo, String serviceId, String paidDeposit, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.validID = validID;
        // The key is orderNO with a capital NO, a separate JSON field from the orderNo that other
        // order requests set; paidDeposit is passed through exactly as the caller gives it.
        requestEntity.request.orderNO = orderNo;
        requestEntity.request.paidDeposit = paidDeposit;
        post(url, requestEntity, AliEntity.class, callback);
    }

    /**
     * 获取上传图片的密钥 → AliEntity (outDTO.bucket/bucketUrl/accessKey/accessKeySecret)
     */
    public void getUploadKey(String url, String userID, String validID, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.validID = validID;
        post(url, requestEntity, AliEntity.class, callback);
    }
}
