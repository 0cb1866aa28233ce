/*
 * Response model with the contact details of the user's previous order. outDTO wraps one userInfo
 * holding name, mobile and address as strings. Each level may be null when the reply omits it, so
 * a caller prefilling a form checks outDTO and userInfo before reading the fields.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;

/**
 * 上一个订单的联系人, used to prefill a new order.
 */
public class LastOrderUserInfoEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean implements Serializable {
            private String userName;
            private String mobile;
            private String userAddressInfo;

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUserAddressInfo() {
                return userAddressInfo;
            }
        }
    }
}
