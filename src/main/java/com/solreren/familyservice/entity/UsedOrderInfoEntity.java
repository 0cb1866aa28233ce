/*
 * Holds one order record for display: the entity wraps an OutDTOBean, which wraps a
 * UserOrderInfoBean with order, price, contact, address and line-item data. UserOrderInfoBean
 * extends the data binding library's BaseObservable, and nine of its setters call
 * notifyPropertyChanged after storing, so bound views redraw; the rest only assign. It also
 * implements Serializable, so the bean and its two lists can be written out only if every list
 * element is serializable too. Callers reach it through getOutDTO().getUserOrderInfo().
 */
package com.solreren.familyservice.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.ComInfoBean;
import com.solreren.familyservice.entity.bean.ProductOrdersBean;

import java.io.Serializable;
import java.util.List;

/**
 * 二手订单对话实体类
 */
public class UsedOrderInfoEntity extends BaseEntity {


    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {

        private UserOrderInfoBean userOrderInfo;

        public UserOrderInfoBean getUserOrderInfo() {
            return userOrderInfo;
        }

        public void setUserOrderInfo(UserOrderInfoBean userOrderInfo) {
            this.userOrderInfo = userOrderInfo;
        }

        public static class UserOrderInfoBean extends BaseObservable implements Serializable {
            private String orderNo;
            /**
             * Primitive float: unset reads as 0.0f, and decimal amounts such as 0.1 are held only
             * approximately.
             */
            private float planSum;
            private String preorderTime;
            /**
             * Text while planSum is a float, so combining the two needs parsing first.
             */
            private String freight;
            private String isUsePreferential;

            /**
             * Boxed Double, so it can be null; assigning getPreferentialSum() to a double unboxes
             * it and throws NullPointerException when unset.
             */
            private Double preferentialSum;


            private String isUseFav;

            /**
             * Same null rule as preferentialSum: unboxing an unset value throws.
             */
            private Double favSum;

            private String categoryName;

            private String userAddressInfo;

            private String producIsNewFlag;
            private String contactName;

            private String contactTel;
            private List<ComInfoBean> comInfo;
            private List<ProductOrdersBean> productOrders;
            /**
             * 是为拒绝多余
             */
            private String refusalCause;

            private String memo;

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getPreorderTime() {
                return preorderTime;
            }

            public void setPreorderTime(String preorderTime) {
                this.preorderTime = preorderTime;
            }

            public String getIsUsePreferential() {
                return isUsePreferential;
            }

            public void setIsUsePreferential(String isUsePreferential) {
                this.isUsePreferential = isUsePreferential;
            }

            public Double getPreferentialSum() {
                return preferentialSum;
            }

            public void setPreferentialSum(Double preferentialSum) {
                this.preferentialSum = preferentialSum;
            }

            public String getIsUseFav() {
                return isUseFav;
            }

            public void setIsUseFav(String isUseFav) {
                this.isUseFav = isUseFav;
            }

            public Double getFavSum() {
                return favSum;
            }

            public void setFavSum(Double favSum) {
                this.favSum = favSum;
            }

            public String getProducIsNewFlag() {
                return producIsNewFlag;
            }

            public void setProducIsNewFlag(String producIsNewFlag) {
                this.producIsNewFlag = producIsNewFlag;
            }

            public String getRefusalCause() {
                return refusalCause;
            }

            /**
             * Only assigns, with no notification, so a view bound to refusalCause keeps showing
             * the old text.
             */
            public void setRefusalCause(String refusalCause) {
                this.refusalCause = refusalCause;
            }



            @Bindable
            public String getCategoryName() {
                return categoryName;
            }

            /**
             * Stores first and notifies second, so an observer that calls getCategoryName() inside
             * its callback already sees the new value.
             */
            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
                // Each setter below passes the id of its own property.
                notifyPropertyChanged(BR.categoryName);
            }

            @Bindable
            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
                notifyPropertyChanged(BR.contactName);
            }

            @Bindable
            public String getContactTel() {
                return contactTel;
            }

            public void setContactTel(String contactTel) {
                this.contactTel = contactTel;
                notifyPropertyChanged(BR.contactTel);
            }

            @Bindable
            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
                notifyPropertyChanged(BR.memo);
            }

            @Bindable
            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
                notifyPropertyChanged(BR.orderNo);
            }

            @Bindable
            public float getPlanSum() {
                return planSum;
            }

            /**
             * The setter does not compare old and new values, so setting planSum to the value it
             * already holds still notifies observers.
             */
            public void setPlanSum(float planSum) {
                this.planSum = planSum;
                // Notifies with the id for planSum.
                notifyPropertyChanged(BR.planSum);
            }

            @Bindable
            public String getUserAddressInfo() {
                return userAddressInfo;
            }

            public void setUserAddressInfo(String userAddressInfo) {
                this.userAddressInfo = userAddressInfo;
                notifyPropertyChanged(BR.userAddressInfo);
            }

            @Bindable
            public List<ComInfoBean> getComInfo() {
                return comInfo;
            }

            /**
             * Only replacing the whole list notifies; adding to or removing from the list returned
             * by getComInfo() changes the same object silently.
             */
            public void setComInfo(List<ComInfoBean> comInfo) {
                this.comInfo = comInfo;
                notifyPropertyChanged(BR.comInfo);
            }

            @Bindable
            public List<ProductOrdersBean> getProductOrders() {
                return productOrders;
            }

            /**
             * As with comInfo, edits inside the list do not notify; only a new call to this setter
             * does.
             */
            public void setProductOrders(List<ProductOrdersBean> productOrders) {
                this.productOrders = productOrders;
                notifyPropertyChanged(BR.productOrders);
            }
        }
    }
}
