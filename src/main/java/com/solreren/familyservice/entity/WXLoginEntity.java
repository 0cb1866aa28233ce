/*
 * Holds the reply that maps a WeChat account to an app user. The outDTO carries the user's id,
 * phone, type, nickname, gender, head image, member flag and address fields, all as text. The
 * class never assigns them, so each field the reply leaves out stays null.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;

/**
 * 微信登录 (and bindWechat) reply: the user the WeChat account belongs to.
 */
public class WXLoginEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private String userId;
        private String userTel;
        private String userType;
        private String nickName;
        private String gender;
        private String headImage;
        /**
         * A string, not a boolean, so callers must compare its text rather than test it.
         */
        private String isVipFlag;
        private String addressProvince;
        private String addressCity;
        /**
         * The city id sits beside the city name; a caller that needs an id must use this field,
         * not addressCity.
         */
        private String addressCityId;

        public String getUserId() {
            return userId;
        }

        public String getUserTel() {
            return userTel;
        }

        public String getUserType() {
            return userType;
        }

        public String getNickName() {
            return nickName;
        }

        public String getGender() {
            return gender;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getIsVipFlag() {
            return isVipFlag;
        }

        public String getAddressProvince() {
            return addressProvince;
        }

        public String getAddressCity() {
            return addressCity;
        }

        public String getAddressCityId() {
            return addressCityId;
        }
    }
}
