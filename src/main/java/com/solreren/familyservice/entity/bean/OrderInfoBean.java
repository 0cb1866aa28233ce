/*
 * Carries every field of one order: contact and address details, times, money amounts, flags, and
 * nested workers, products, pictures and decoration instalments. Most values are read-only. Only
 * planSum, actualPay, noPay, urgentSum, purchasingGoodsSum and freight have setters, so screens
 * can change those amounts on the bean itself. Because the class is Serializable, serializing it
 * also serializes every object in its nested lists, so those element types must be Serializable
 * too.
 */
package com.solreren.familyservice.entity.bean;

import com.solreren.familyservice.entity.OrderComInfoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One order as the server sends it (FsGetOrderInfo, the order lists). Passed between screens as
 * the "userOrderEntity" extra. Amounts in yuan: planSum is the service price, actualPay and noPay
 * the amount to pay; purchasingGoodsSum (offline goods), freight and commonwealMoney are text.
 * type: "4" housework, "5" decoration, "6" shopping. A decoration order lists its instalments in
 * fitmentOrderInfo.
 */
public class OrderInfoBean implements Serializable {

    private String orderNo;
    private String type;
    private String status;
    private String categoryName;
    private String memo;
    private String contactName;
    private String contactTel;
    private String userAddressStreet;
    private String addressInfo;
    /**
     * preciseLocalization, updateFlag and plotFlag are primitive booleans, so a reply that omits
     * them reads as false.
     */
    private boolean preciseLocalization;
    private String preorderTime;
    private String orderTime;
    private String orderReceivingTime;
    private String paymentDate;
    private String reason;
    private String modifyReason;
    private boolean updateFlag;
    /**
     * Primitive float amounts default to 0 when absent, so a 0 cannot be told apart from a missing
     * value.
     */
    private float planSum;
    private float priceMin;
    private float priceMax;
    private String priceUnit;
    private float price;
    private float actualPay;
    private float noPay;
    /**
     * paid and the flag fields below (isUrgentFlg, commonwealFlag, isUsePreferential, isUseFav,
     * isNewFlag) are text, so callers compare strings rather than test booleans.
     */
    private String paid;
    private String isUrgentFlg;
    private float urgentSum;
    /**
     * Unlike the float amounts, purchasingGoodsSum and freight are strings and are set as text;
     * convert them before doing arithmetic.
     */
    private String purchasingGoodsSum;
    private String freight;
    private String commonwealFlag;
    private String commonwealMoney;
    private String isUsePreferential;
    private float preferential;
    private float preferentialSum;
    private String isUseFav;
    private float favSum;
    private String styleName;
    private String mannerName;
    private String areaName;
    private String isNewFlag;
    private boolean plotFlag;
    private List<WorkerInfoBean> workerInfo;
    /**
     * Inside this class the simple name ProductOrdersBean resolves to the nested subclass declared
     * below, not to the package-level class, so this list holds instances of the nested type.
     */
    private List<ProductOrdersBean> productOrders;
    /**
     * Pictures use OrderComInfoEntity from the entity package, not a bean class from this package.
     */
    private List<OrderComInfoEntity> comInfo;
    /**
     * Has the same type as the enclosing class, so an instalment can carry its own
     * fitmentOrderInfo; the getter returns the list as is, not a copy.
     */
    private List<OrderInfoBean> fitmentOrderInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getMemo() {
        return memo;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getUserAddressStreet() {
        return userAddressStreet;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public boolean isPreciseLocalization() {
        return preciseLocalization;
    }

    public String getPreorderTime() {
        return preorderTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderReceivingTime() {
        return orderReceivingTime;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getReason() {
        return reason;
    }

    public String getModifyReason() {
        return modifyReason;
    }

    /**
     * Callers must use this name, not isUpdateFlag.
     */
    public boolean getUpdateFlag() {
        return updateFlag;
    }

    public float getPlanSum() {
        return planSum;
    }

    /**
     * Overwrites the amount in place; any other holder of the same instance sees the change.
     */
    public void setPlanSum(float planSum) {
        this.planSum = planSum;
    }

    public float getPriceMin() {
        return priceMin;
    }

    public float getPriceMax() {
        return priceMax;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public float getPrice() {
        return price;
    }

    public float getActualPay() {
        return actualPay;
    }

    public void setActualPay(float actualPay) {
        this.actualPay = actualPay;
    }

    public float getNoPay() {
        return noPay;
    }

    public void setNoPay(float noPay) {
        this.noPay = noPay;
    }

    public String getPaid() {
        return paid;
    }

    public String getIsUrgentFlg() {
        return isUrgentFlg;
    }

    public float getUrgentSum() {
        return urgentSum;
    }

    public void setUrgentSum(float urgentSum) {
        this.urgentSum = urgentSum;
    }

    public String getPurchasingGoodsSum() {
        return purchasingGoodsSum;
    }

    public void setPurchasingGoodsSum(String purchasingGoodsSum) {
        this.purchasingGoodsSum = purchasingGoodsSum;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCommonwealFlag() {
        return commonwealFlag;
    }

    public String getCommonwealMoney() {
        return commonwealMoney;
    }

    public String getIsUsePreferential() {
        return isUsePreferential;
    }

    public float getPreferential() {
        return preferential;
    }

    public float getPreferentialSum() {
        return preferentialSum;
    }

    public String getIsUseFav() {
        return isUseFav;
    }

    public float getFavSum() {
        return favSum;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getMannerName() {
        return mannerName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getIsNewFlag() {
        return isNewFlag;
    }

    public boolean isPlotFlag() {
        return plotFlag;
    }

    /**
     * The nested lists stay null when the reply lacks them, so check before iterating.
     */
    public List<WorkerInfoBean> getWorkerInfo() {
        return workerInfo;
    }

    public List<ProductOrdersBean> getProductOrders() {
        return productOrders;
    }

    public List<OrderComInfoEntity> getComInfo() {
        return comInfo;
    }

    public List<OrderInfoBean> getFitmentOrderInfo() {
        return fitmentOrderInfo;
    }

    /**
     * A bought product of the order; same fields as the top-level ProductOrdersBean.
     */
    public static class ProductOrdersBean extends com.solreren.familyservice.entity.bean.ProductOrdersBean {
    }
}
