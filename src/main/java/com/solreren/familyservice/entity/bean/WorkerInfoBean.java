package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * Observable, Serializable worker profile. It differs from the nested
 * HouseWorkerInfoEntity.OutDTOBean.WorkerInfoBean, which names the fields userGivenName and
 * userSurName and is not observable.
 */
public class WorkerInfoBean extends BaseObservable implements Serializable {


    private String addressInfo;
    /**
     * Float, so fractional ratings are kept; a missing value reads as 0.
     */
    private float evaluatePoint;
    private String measureName;
    /**
     * Price and years are held as text; parse them before any arithmetic, and expect
     * NumberFormatException on non-numeric input.
     */
    private String servicePrice;
    private String userTel;
    private String userHdpic;
    private String givenname;
    private String surname;
    private String userSign;
    private String userType;
    private String workerId;
    private String workerYears;
    private String workerStatus;


    /**
     * Field ids match WorkerInfoListBean for the shared names (givenname 14, surname 47, userHdpic
     * 51, userSign 54, workerId 61, workerYears 65, servicePrice 43, evaluatePoint 11). Keep them
     * aligned when adding properties.
     */
    @Bindable
    public String getWorkerStatus()
    {
        return workerStatus;
    }

    public void setWorkerStatus(String workerStatus)
    {
        this.workerStatus=workerStatus;
        notifyPropertyChanged(63);
    }
    @Bindable
    public String getGivenname() {
        return givenname;
    }

    public void setGivenname(String givenname) {
        this.givenname = givenname;
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
        notifyPropertyChanged(47);
    }

    @Bindable
    public String getUserHdpic() {
        return userHdpic;
    }

    public void setUserHdpic(String userHdpic) {
        this.userHdpic = userHdpic;
        notifyPropertyChanged(51);
    }

    @Bindable
    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
        notifyPropertyChanged(54);
    }

    @Bindable
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
        notifyPropertyChanged(57);
    }

    @Bindable
    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
        notifyPropertyChanged(61);
    }


    @Bindable
    public float getEvaluatePoint() {
        return evaluatePoint;
    }

    public void setEvaluatePoint(float evaluatePoint) {
        this.evaluatePoint = evaluatePoint;
        notifyPropertyChanged(11);
    }

    @Bindable
    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
        notifyPropertyChanged(1);
    }

    @Bindable
    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
        notifyPropertyChanged(27);
    }

    @Bindable
    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
        notifyPropertyChanged(43);
    }

    @Bindable
    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
        notifyPropertyChanged(56);
    }

    @Bindable
    public String getWorkerYears() {
        return workerYears;
    }

    public void setWorkerYears(String workerYears) {
        this.workerYears = workerYears;
        notifyPropertyChanged(65);
    }
}
