/*
 * Holds one row of a houseworker's order list, observable for data binding but, unlike
 * UserOrderListBean, not Serializable. Five properties have @Bindable getters and setters that
 * notify after storing. categoryName has neither, so bound views are not told when it changes.
 */
package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solreren.familyservice.BR;

public class UserOrderListBean_houseworker extends BaseObservable{
    /**
     * An int here, while WorkerInfoBean and WorkerInfoListBean hold evaluatePoint as a float, so a
     * fractional score cannot be kept.
     */
    private int evaluatePoint;
    private String orderNo;
    private String workerName;
    private String userTel;
    private String orderStatus;
    private String categoryName;//列表页小标题

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Bindable
    public int getEvaluatePoint() {
        return evaluatePoint;
    }

    public void setEvaluatePoint(int evaluatePoint) {
        this.evaluatePoint = evaluatePoint;
        notifyPropertyChanged(BR.evaluatePoint);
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
    public String getWorkerName() {
        return workerName;
    }

    /**
     * The parameter is named workName but is stored in workerName, and the event uses
     * BR.workerName.
     */
    public void setWorkerName(String workName) {
        this.workerName = workName;
        notifyPropertyChanged(BR.workerName);
    }

    @Bindable
    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
        notifyPropertyChanged(BR.userTel);
    }

    @Bindable
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        notifyPropertyChanged(BR.orderStatus);
    }
}
