/*
 * Builds the requests for service types and workers. Each method fills the request part of the
 * envelope from newRequest(serviceId) and passes the URL, body, expected reply class and callback
 * to post. getWorkerType and getWorkerInfo set plain string fields. getWorkerByType instead sends
 * a Gson JsonObject tree, because its category list is added to the serialized request rather than
 * set as a field.
 */
package com.solreren.familyservice.controller;

import com.google.gson.JsonObject;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.OrderWorkerInfoEntity;
import com.solreren.familyservice.entity.ServiceTypeEntity;
import com.solreren.familyservice.entity.WorkerInfoEntity;
import com.solreren.familyservice.entity.post.BaseRequestEntity;

import java.util.ArrayList;

/**
 * 工种与工人
 */
public class WorkerController extends BaseController {

    /**
     * 工种 → ServiceTypeEntity (outDTO.baseService)
     */
    public void getWorkerType(String url, String deviceId, String userID, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.deviceId = deviceId;
        requestEntity.request.userID = userID;
        post(url, requestEntity, ServiceTypeEntity.class, callback);
    }

    /**
     * 一个工人 → OrderWorkerInfoEntity
     */
    public void getWorkerInfo(String url, String workerId, String deviceId, String userId, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.workerId = workerId;
        requestEntity.request.deviceId = deviceId;
        // Java field names are case-sensitive, so userId set here and userID set in the other two
        // methods are different fields of the request.
        requestEntity.request.userId = userId;
        post(url, requestEntity, OrderWorkerInfoEntity.class, callback);
    }

    /**
     * 工种下的工人 → WorkerInfoEntity
     */
    public void getWorkerByType(String url, String deviceId, String userID, ArrayList<BaseRequestEntity.CategoryIdBean> categoryIds, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.deviceId = deviceId;
        requestEntity.request.userID = userID;
        // The whole envelope is first turned into a tree by gson, and the list is then added under
        // request.categoryIds. This relies on the request part appearing under the key "request";
        // if that key were absent, getAsJsonObject would return null and the add would fail.
        JsonObject body = gson.toJsonTree(requestEntity).getAsJsonObject();
        body.getAsJsonObject("request").add("categoryIds", gson.toJsonTree(categoryIds));
        post(url, body, WorkerInfoEntity.class, callback);
    }
}
