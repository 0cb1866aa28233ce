/*
 * Represents one entry of a user's cleaning order list as an observable bean that layouts bind to
 * and that can be serialized. For each property whose getter carries @Bindable, the setter stores
 * the value and then calls notifyPropertyChanged with that property's BR id, so bound views
 * refresh. The fee and discount setters, and setOrderStatus, only store. BaseObservable is not
 * Serializable, so the listeners it keeps are not written out, and a deserialized copy has no
 * listeners until a binding registers again.
 */
package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solreren.familyservice.BR;

import java.io.Serializable;
import java.util.List;

/**
 * 用户保洁的订单列表的封装类..
 */
public class UserOrderListBean extends BaseObservable implements Serializable {

    /**
     * Each setter below that notifies passes a data-binding field id. The same property
     * name uses the same number in every bean here; orderNo is 34 in UserOrderListBean_houseworker
     * too.
     */
    private String orderNo;//订单号
    private String categoryName;//项目名称
    private String contactName;//联系人
    private String contactTel;//联系人电话
    /**
     * Primitive float, so it reads 0 until set and keeps only about seven significant digits.
     */
    private float planSum;//总价
    private String type;
    private String orderStatus;//状态
    private String userAddressInfo;//地址

    /**
     * Kept as a String, so it must be parsed before it can be added to planSum.
     */
    private String freight;//保洁服务-订单信息：运送费用
    /**
     * A flag held as a String, not a boolean; nothing here checks which values it takes.
     */
    private String isUsePreferential;//保洁服务-订单信息：优惠金额 是否可以使用
    /**
     * Boxed Double, null until set; unboxing it into double arithmetic while it is null throws
     * NullPointerException. The same holds for favSum.
     */
    private Double preferentialSum;//保洁服务-订单信息：优惠金额
    private String isUseFav;//保洁服务-订单信息：折扣金额 是否可以使用
    private Double favSum;//保洁服务-订单信息：折扣金额
    private String producIsNewFlag;//保洁服务-订单信息：是否是新产品标志位
    /**
     * Both list setters store the caller's list itself, not a copy, so later changes to that
     * list's contents raise no change event.
     */
    private List<ComInfoBean> comInfo;

    private List<ProductOrdersBean> productOrders;

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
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


    @Bindable
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * The assignment must come before the notify, because listeners read the getter when the event
     * fires and would otherwise see the old value.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        notifyPropertyChanged(BR.orderNo);
    }

    @Bindable
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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
    public float getPlanSum() {
        return planSum;
    }

    public void setPlanSum(float planSum) {
        this.planSum = planSum;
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
    public List<ProductOrdersBean> getProductOrders() {
        return productOrders;
    }

    public void setProductOrders(List<ProductOrdersBean> productOrders) {
        this.productOrders = productOrders;
        notifyPropertyChanged(BR.productOrders);
    }

    @Bindable
    public List<ComInfoBean> getComInfo() {
        return comInfo;
    }

    public void setComInfo(List<ComInfoBean> comInfo) {
        this.comInfo = comInfo;
        notifyPropertyChanged(BR.comInfo);
    }

    @Bindable
    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * No change event is raised here, so a view bound to orderStatus is not told of this update.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }
}
