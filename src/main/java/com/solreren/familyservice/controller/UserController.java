/*
 * Builds the requests for feedback, coupons and account balance. Each method takes an envelope
 * from newRequest(serviceId), sets only the request fields its call needs, and passes the URL,
 * envelope, expected reply class and callback to post. Results come back only through the
 * SimpleCallback, never as return values.
 */
package com.solreren.familyservice.controller;

import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.entity.CoupInfoEntity;
import com.solreren.familyservice.entity.CouponsEntity;
import com.solreren.familyservice.entity.UserAccountEntity;
import com.solreren.familyservice.entity.UserEntity;

/**
 * 用户:反馈、优惠券、账户
 */
public class UserController extends BaseController {

    /**
     * 意见反馈 → UserEntity (outDTO.isSuccess)
     */
    public void addFeedback(String url, String userID, String feedback, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.feedback = feedback;
        post(url, requestEntity, UserEntity.class, callback);
    }

    /**
     * 一张优惠券 → CoupInfoEntity (outDTO.couponsItem)
     */
    public void getUserCouponsInfo(String url, String serviceId, String couponsNo, SimpleCallback callback) {
        // Only the coupon number is set here; unlike the other calls, this request carries no user
        // id.
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.couponsNo = couponsNo;
        post(url, requestEntity, CoupInfoEntity.class, callback);
    }

    /**
     * 当前用户的优惠券 → CouponsEntity
     */
    public void getUserCouponsList(String url, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        // This method takes no user id argument; it reads the id stored in ConfigDao at call time,
        // so the list follows whatever id is stored when the request is made.
        requestEntity.request.userID = ConfigDao.getInstance().getUserId();
        post(url, requestEntity, CouponsEntity.class, callback);
    }

    /**
     * 账户余额 → UserAccountEntity (outDTO.accountInfo)
     */
    public void getUserAccount(String url, String userID, String validID, String serviceId, SimpleCallback callback) {
        // validID is not checked or changed here; it is copied into the request next to userID as
        // given.
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.validID = validID;
        post(url, requestEntity, UserAccountEntity.class, callback);
    }
}
