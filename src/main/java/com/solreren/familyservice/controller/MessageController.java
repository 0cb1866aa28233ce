/*
 * Fetches the customer-service chat account and the unread-message count for a user. Both requests
 * carry the same userID and validID pair built by userRequest, and differ only in service id and
 * reply type.
 */
package com.solreren.familyservice.controller;

import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.MessageCountEntity;
import com.solreren.familyservice.entity.UcInfoEntity;

/**
 * 客服账号与未读消息
 */
public class MessageController extends BaseController {

    /**
     * 客服(环信)账号信息 → UcInfoEntity
     */
    public void getUcInfo(String url, String userID, String validID, String serviceId, SimpleCallback callback) {
        post(url, userRequest(serviceId, userID, validID), UcInfoEntity.class, callback);
    }

    /**
     * 未读消息数 → MessageCountEntity
     */
    public void getInfoCount(String url, String userID, String validID, String serviceId, SimpleCallback callback) {
        post(url, userRequest(serviceId, userID, validID), MessageCountEntity.class, callback);
    }

    /**
     * Sets userID and validID with a capital ID, the key spelling these two services receive; null
     * values are dropped from the JSON.
     */
    private RequestEntity userRequest(String serviceId, String userID, String validID) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.validID = validID;
        return requestEntity;
    }
}
