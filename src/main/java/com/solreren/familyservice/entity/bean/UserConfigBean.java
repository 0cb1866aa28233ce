package com.solreren.familyservice.entity.bean;

import java.io.Serializable;

/**
 * The outDTO of a login or registration reply. ConfigDao.setLoginUser stores its values;
 * weiXinNickName may be absent.
 */
public class UserConfigBean implements Serializable {

    private String userID;
    private String token;
    private String referCode;
    private String userType;
    private String weiXinNickName;
    private UserInfoBean userInfo;

    public String getUserID() {
        return userID;
    }

    public String getToken() {
        return token;
    }

    public String getReferCode() {
        return referCode;
    }

    public String getUserType() {
        return userType;
    }

    public String getWeiXinNickName() {
        return weiXinNickName;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
