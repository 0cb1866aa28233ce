/*
 * Carries the coupons a user has obtained, as a list of SellerCouponListBean nested in outDTO and
 * reached through getOutDTO().getSellerCouponList(). Each coupon is a set of private String fields
 * with getter and setter pairs; amounts, dates and the due value are all text, so callers parse
 * them themselves. Wrapper, list and fields stay null until set.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

/**
 * Description:用户获取优惠券
 */

public class CustomCouponEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {


        private List<SellerCouponListBean> sellerCouponList;

        public List<SellerCouponListBean> getSellerCouponList() {
            return sellerCouponList;
        }

        public void setSellerCouponList(List<SellerCouponListBean> sellerCouponList) {
            this.sellerCouponList = sellerCouponList;
        }

        public static class SellerCouponListBean {

            /**
             * couponAmount is text such as "20"; parse it before use and expect
             * NumberFormatException on empty or non-numeric text.
             */
            private String couponAmount;

            /**
             * Start and end times are plain strings with no format enforced here, so comparing two
             * as text orders them correctly only when both use the same fixed-width layout, such
             * as yyyy-MM-dd HH:mm:ss.
             */
            private String couponEndTime;

            /**
             * couponId and couponNo are separate fields; nothing here ties one to the other.
             */
            private String couponId;

            private String couponStartTime;

            private String couponWay;

            private String due;

            private String sellerName;

            private String couponNo;

            public String getCouponNo() {
                return couponNo;
            }

            public void setCouponNo(String couponNo) {
                this.couponNo = couponNo;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

            public String getCouponEndTime() {
                return couponEndTime;
            }

            public void setCouponEndTime(String couponEndTime) {
                this.couponEndTime = couponEndTime;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getCouponStartTime() {
                return couponStartTime;
            }

            public void setCouponStartTime(String couponStartTime) {
                this.couponStartTime = couponStartTime;
            }

            public String getCouponWay() {
                return couponWay;
            }

            public void setCouponWay(String couponWay) {
                this.couponWay = couponWay;
            }

            public String getDue() {
                return due;
            }

            public void setDue(String due) {
                this.due = due;
            }

            public String getSellerName() {
                return sellerName;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }
        }
    }
}
