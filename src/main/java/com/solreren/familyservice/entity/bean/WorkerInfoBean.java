/*
 * Keeps one worker's profile as an observable, serializable bean for data-binding layouts. Each of
 * its thirteen fields has a @Bindable getter and a setter that assigns and then calls
 * notifyPropertyChanged with that field's BR id, so any expression bound to the field
 * re-evaluates. Every field but evaluatePoint is a String, including servicePrice and workerYears.
 * BaseObservable is not Serializable, so its listeners are not written out and a deserialized copy
 * starts with none.
 */
package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solreren.familyservice.BR;

import java.io.Serializable;

public class WorkerInfoBean extends BaseObservable implements Serializable {


    private String addressInfo;
    /**
     * Primitive float that reads 0 until set; it is the only numeric field here.
     */
    private float evaluatePoint;
    private String measureName;
    /**
     * A String like most fields here, so the price and workerYears must be parsed before any
     * arithmetic; both are null until set.
     */
    private String servicePrice;
    private String userTel;
    private String userHdpic;
    /**
     * givenname and surname are separate properties with separate events, so a binding expression
     * that joins them re-evaluates when either one changes.
     */
    private String givenname;
    private String surname;
    private String userSign;
    private String userType;
    private String workerId;
    private String workerYears;
    private String workerStatus;


    @Bindable
    public String getWorkerStatus()
    {
        return workerStatus;
    }

    public void setWorkerStatus(String workerStatus)
    {
        // Stored first and then announced, so listeners that read the getter get the new value.
        this.workerStatus=workerStatus;
        notifyPropertyChanged(BR.workerStatus);
    }
    @Bindable
    public String getGivenname() {
        return givenname;
    }

    public void setGivenname(String givenname) {
        this.givenname = givenname;
        notifyPropertyChanged(BR.givenname);
    }

    @Bindable
    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
        notifyPropertyChanged(BR.surname);
    }

    @Bindable
    public String getUserHdpic() {
        return userHdpic;
    }

    public void setUserHdpic(String userHdpic) {
        this.userHdpic = userHdpic;
        notifyPropertyChanged(BR.userHdpic);
    }

    @Bindable
    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
        notifyPropertyChanged(BR.userSign);
    }

    @Bindable
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
        notifyPropertyChanged(BR.userType);
    }

    @Bindable
    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
        notifyPropertyChanged(BR.workerId);
    }


    @Bindable
    public float getEvaluatePoint() {
        return evaluatePoint;
    }

    /**
     * Every setter here notifies unconditionally, even when the new value equals the old one,
     * since nothing compares the two.
     */
    public void setEvaluatePoint(float evaluatePoint) {
        this.evaluatePoint = evaluatePoint;
        notifyPropertyChanged(BR.evaluatePoint);
    }

    @Bindable
    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
        notifyPropertyChanged(BR.addressInfo);
    }

    @Bindable
    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
        notifyPropertyChanged(BR.measureName);
    }

    @Bindable
    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
        notifyPropertyChanged(BR.servicePrice);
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
    public String getWorkerYears() {
        return workerYears;
    }

    public void setWorkerYears(String workerYears) {
        this.workerYears = workerYears;
        notifyPropertyChanged(BR.workerYears);
    }
}
