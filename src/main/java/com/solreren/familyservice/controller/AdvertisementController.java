/*
 * Builds the advertisement-image request: a body carrying the service id plus version, channel and
 * type, posted through the shared transport, with the reply parsed as AdvertisementEntity and null
 * passed to the callback on failure.
 */
package com.solreren.familyservice.controller;

import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.AdvertisementEntity;

/**
 * 广告
 */
public class AdvertisementController extends BaseController {

    /**
     * 获取广告图片 → AdvertisementEntity
     */
    public void getAdvertisement(String url, String version, String channel, String type, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.version = version;
        requestEntity.request.channel = channel;
        requestEntity.request.type = type;
        post(url, requestEntity, AdvertisementEntity.class, callback);
    }
}
