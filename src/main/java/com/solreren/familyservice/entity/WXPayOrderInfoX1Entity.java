/*
 * Holds the WeChat prepay reply: the app id, the prepay id and a nonce string, exposed only
 * through getters.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;

/**
 * 微信支付预下单 (FsGetWeixinOrderId): weixinOrderId is the prepay id.
 */
public class WXPayOrderInfoX1Entity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private String appid;
        private String weixinOrderId;
        /**
         * All three values are text and stay null when the reply omits them.
         */
        private String noncestr;

        public String getAppid() {
            return appid;
        }

        public String getWeixinOrderId() {
            return weixinOrderId;
        }

        public String getNoncestr() {
            return noncestr;
        }
    }
}
