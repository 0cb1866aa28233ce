/*
 * Wraps the login flow's server calls: asking for an SMS code, checking it, logging in with either
 * a password or a code, changing the password and binding a referrer. Each method fills only the
 * fields its request needs and posts through the shared transport. Fields left null are dropped
 * from the JSON, since a default Gson skips nulls, so the server sees just the keys that were set.
 */
package com.solreren.familyservice.controller;

import com.solreren.familyservice.BuildConfig;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.core.retrofit.ServiceId;
import com.solreren.familyservice.entity.UserEntity;
import com.solreren.familyservice.entity.login.GetValidCodeEntity;
import com.solreren.familyservice.entity.login.LoginEntity;

/**
 * 登录、验证码、密码
 */
public class LoginController extends BaseController {

    /**
     * 获取短信验证码 → GetValidCodeEntity. forgetPwd is null for a code login, "1" otherwise.
     */
    public void reqValid(String url, String mobile, String forgetPwd, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.mobile = mobile;
        // A null forgetPwd (code login) leaves the key out of the body entirely, while "1" sends
        // it as the string "1".
        requestEntity.request.forgetPwd = forgetPwd;
        post(url, requestEntity, GetValidCodeEntity.class, callback);
    }

    /**
     * 校验短信验证码 → UserEntity
     */
    public void checkValidCode(String url, String mobile, String validCode, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.mobile = mobile;
        requestEntity.request.validCode = validCode;
        post(url, requestEntity, UserEntity.class, callback);
    }

    /**
     * 登录(密码或验证码,其一可为null) → LoginEntity
     */
    public void reqLogin(String url, String mobile, String validCode, String pwd, String sysCode, String deviceId, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.mobile = mobile;
        // The caller passes one of validCode and pwd and nulls the other, so the body carries only
        // the credential in use.
        requestEntity.request.validCode = validCode;
        requestEntity.request.pwd = pwd;
        requestEntity.request.sysCode = sysCode;
        requestEntity.request.deviceId = deviceId;
        post(url, requestEntity, LoginEntity.class, callback);
    }

    /**
     * 修改密码 → UserEntity
     */
    public void updatePwd(String url, String mobile, String validCode, String pwd, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.mobile = mobile;
        requestEntity.request.validCode = validCode;
        requestEntity.request.pwd = pwd;
        post(url, requestEntity, UserEntity.class, callback);
    }

    /**
     * 绑定推荐人 → UserEntity. Like RequestServices.bindUserIP it goes to backservice.do.
     */
    public void bindUserIP(String userId, String referCode, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(ServiceId.bindUserIP);
        requestEntity.request.userId = userId;
        requestEntity.request.referralCode = referCode;
        // The URL is BuildConfig.serverURL with backservice.do appended by plain concatenation, so
        // serverURL must end with its own separator; the service id is fixed rather than taken
        // from the caller.
        post(BuildConfig.serverURL + "backservice.do", requestEntity, UserEntity.class, callback);
    }
}
