/*
 * Sends the latest-version query: reqUpgrade copies version, channel, deviceId, userId, pwd and
 * type into the request part of the envelope from newRequest(serviceId). It then hands the URL,
 * the envelope, UpgradeEntity as the reply class and the callback to post, and returns nothing
 * itself.
 */
package com.solreren.familyservice.controller;

import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.UpgradeEntity;

/**
 * 版本更新
 */
public class UpgradeController extends BaseController {

    /**
     * 最新版本 → UpgradeEntity
     */
    public void reqUpgrade(String url, String version, String channel, String deviceId, String userId, String pwd, String type, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.version = version;
        requestEntity.request.channel = channel;
        requestEntity.request.deviceId = deviceId;
        requestEntity.request.userId = userId;
        requestEntity.request.pwd = pwd;
        requestEntity.request.type = type;
        post(url, requestEntity, UpgradeEntity.class, callback);
    }
}
