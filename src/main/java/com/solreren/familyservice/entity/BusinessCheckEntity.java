/*
 * Carries a list of settled payment records nested in outDTO, reached through
 * getOutDTO().getUserPayList(); both the wrapper and the list are null until set. Each
 * UserPayListBean is a plain record of private fields with getter and setter pairs, holding
 * timestamps and user names as strings, flags and an id as ints, and amounts as floats. The
 * priceType field has two setters, one taking a float and one taking an int.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

/**
 * 获取已结算的数据
 */

public class BusinessCheckEntity extends BaseEntity {


    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {

        private List<UserPayListBean> userPayList;

        public List<UserPayListBean> getUserPayList() {
            return userPayList;
        }

        public void setUserPayList(List<UserPayListBean> userPayList) {
            this.userPayList = userPayList;
        }

        /**
         * One payment row; numeric fields are 0 and string fields null until set, and no setter
         * checks its input.
         */
        public static class UserPayListBean {


            private String createTs;
            private String createUsr;
            /**
             * delFlg and isUseBill are plain ints with no range check here, so they hold whatever
             * number is set.
             */
            private int delFlg;
            private int id;
            private int isUseBill;
            private String modifyTs;
            private String modifyUsr;
            private String payNo;
            /**
             * Amounts are floats, so a value such as 0.1 is held only approximately, and adding
             * many rows can drift by small fractions.
             */
            private float priceAll;
            private float priceAllSum;
            private float priceReal;
            private float priceStatus;
            private float priceType;


            /**
             * Float overload stores the value unchanged; a call with an int argument such as
             * setPriceType(2) picks the int overload below instead, because an exact int match
             * wins.
             */
            public void setPriceType(float priceType) {
                this.priceType = priceType;
            }

            /**
             * priceAllSum is a separate field next to priceAll; nothing here computes it from the
             * rows, so it holds only what was set.
             */
            public float getPriceAllSum() {
                return priceAllSum;
            }

            public void setPriceAllSum(float priceAllSum) {
                this.priceAllSum = priceAllSum;
            }

            private String sellerId;
            private String userId;

            public String getCreateTs() {
                return createTs;
            }

            public void setCreateTs(String createTs) {
                this.createTs = createTs;
            }

            public String getCreateUsr() {
                return createUsr;
            }

            public void setCreateUsr(String createUsr) {
                this.createUsr = createUsr;
            }

            public int getDelFlg() {
                return delFlg;
            }

            public void setDelFlg(int delFlg) {
                this.delFlg = delFlg;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsUseBill() {
                return isUseBill;
            }

            public void setIsUseBill(int isUseBill) {
                this.isUseBill = isUseBill;
            }

            public String getModifyTs() {
                return modifyTs;
            }

            public void setModifyTs(String modifyTs) {
                this.modifyTs = modifyTs;
            }

            public String getModifyUsr() {
                return modifyUsr;
            }

            public void setModifyUsr(String modifyUsr) {
                this.modifyUsr = modifyUsr;
            }

            public String getPayNo() {
                return payNo;
            }

            public void setPayNo(String payNo) {
                this.payNo = payNo;
            }

            public float getPriceAll() {
                return priceAll;
            }

            public void setPriceAll(float priceAll) {
                this.priceAll = priceAll;
            }

            public float getPriceReal() {
                return priceReal;
            }

            public void setPriceReal(float priceReal) {
                this.priceReal = priceReal;
            }

            public float getPriceStatus() {
                return priceStatus;
            }

            public void setPriceStatus(float priceStatus) {
                this.priceStatus = priceStatus;
            }

            public float getPriceType() {
                return priceType;
            }

            /**
             * Int overload widens the int to the float field, so setPriceType(3) stores 3.0f and
             * getPriceType() then returns 3.0.
             */
            public void setPriceType(int priceType) {
                this.priceType = priceType;
            }

            public String getSellerId() {
                return sellerId;
            }

            public void setSellerId(String sellerId) {
                this.sellerId = sellerId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
