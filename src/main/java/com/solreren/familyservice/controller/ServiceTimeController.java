/*
 * Asks the server for bookable service dates and times for a user, sending userID and validID with
 * the given service id; the reply parses as ServiceTimeEntity, or null reaches the callback if the
 * call fails.
 */
package com.solreren.familyservice.controller;

import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.ServiceTimeEntity;

/**
 * 可预约的服务时间
 */
public class ServiceTimeController extends BaseController {

    /**
     * 服务时间 → ServiceTimeEntity (outDTO.dates/times)
     */
    public void getServiceTime(String url, String userID, String validID, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.validID = validID;
        post(url, requestEntity, ServiceTimeEntity.class, callback);
    }
}
