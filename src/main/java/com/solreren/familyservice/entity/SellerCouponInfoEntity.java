/*
 * Response model for a seller's coupon. outDTO wraps one sellerCouponInfo holding the way, amount,
 * name, and start and end times, all as strings. The fields have no setters, so only
 * reflection-based parsing fills them, and any of them may be null.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;

/**
 * 商家的优惠券. couponAmount is a whole number as text; couponWay "0" or "1" picks how it is shown.
 */
public class SellerCouponInfoEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private SellerCouponInfoBean sellerCouponInfo;

        public SellerCouponInfoBean getSellerCouponInfo() {
            return sellerCouponInfo;
        }

        public static class SellerCouponInfoBean implements Serializable {
            /**
             * Compare this as text against "0" or "1" rather than parsing it.
             */
            private String couponWay;
            /**
             * Being a whole number, it parses with Integer.parseInt; a value such as "5.5" throws
             * NumberFormatException.
             */
            private String couponAmount;
            private String couponName;
            private String couponStartTime;
            private String couponEndTime;

            public String getCouponWay() {
                return couponWay;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCouponStartTime() {
                return couponStartTime;
            }

            public String getCouponEndTime() {
                return couponEndTime;
            }
        }
    }
}
