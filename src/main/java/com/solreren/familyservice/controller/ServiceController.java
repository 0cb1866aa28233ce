/*
 * Fetches service catalogue data by category: getService reads the sub-categories, and
 * getServiceByType reads the services under one, also sending the device and user ids. Both
 * replies parse as ServiceEntity, so callers read different outDTO fields of the same type.
 */
package com.solreren.familyservice.controller;

import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.ServiceEntity;

/**
 * 服务项目
 */
public class ServiceController extends BaseController {

    /**
     * 子类目 → ServiceEntity (outDTO.baseService)
     */
    public void getService(String url, String categoryId, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.categoryId = categoryId;
        post(url, requestEntity, ServiceEntity.class, callback);
    }

    /**
     * 类目下的服务 → ServiceEntity (outDTO.serviceList)
     */
    public void getServiceByType(String url, String categoryId, String deviceId, String userId, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.categoryId = categoryId;
        requestEntity.request.deviceId = deviceId;
        // userId here is the lower-case key; null user or device ids are left out of the body.
        requestEntity.request.userId = userId;
        post(url, requestEntity, ServiceEntity.class, callback);
    }
}
