/*
 * Calls the sign-in and lucky-draw services for the logged-in user. Every request goes through
 * userRequest, which reads the user id from ConfigDao at the moment of the call, so a login or
 * logout between calls is picked up without recreating the controller.
 */
package com.solreren.familyservice.controller;

import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.entity.luck.LuckEntity;
import com.solreren.familyservice.entity.luck.LuckResultEntity;
import com.solreren.familyservice.entity.luck.PreferentialEntity;

/**
 * 签到与抽奖,用户为当前登录用户
 */
public class LuckController extends BaseController {

    /**
     * 签到信息(FsGetUserSignList)或签到(FsDoUserSign) → LuckEntity
     */
    public void doSignList(String url, String serviceId, SimpleCallback callback) {
        // One method serves both the sign-in list and the sign-in itself; only the serviceId tells
        // them apart.
        post(url, userRequest(serviceId), LuckEntity.class, callback);
    }

    /**
     * 抽奖 → LuckResultEntity
     */
    public void doUserRoll(String url, String serviceId, SimpleCallback callback) {
        post(url, userRequest(serviceId), LuckResultEntity.class, callback);
    }

    /**
     * 转盘图片 → PreferentialEntity (outDTO.rollPicUrl)
     */
    public void getLuckPan(String url, SimpleCallback callback) {
        // The service id is fixed here, so callers pass only the URL.
        post(url, userRequest("FsGetLuckPan"), PreferentialEntity.class, callback);
    }

    private RequestEntity userRequest(String serviceId) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userId = ConfigDao.getInstance().getUserId();
        return requestEntity;
    }
}
