/*
 * Holds one row of a worker list as a deprecated observable, serializable bean. Each of its ten
 * fields has a @Bindable getter and a setter that calls notifyPropertyChanged after assigning. The
 * busy flag is the only boolean property, and its binding name comes from its getter rather than
 * its field.
 */
package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solreren.familyservice.BR;

import java.io.Serializable;

@Deprecated
public class WorkerInfoListBean extends BaseObservable implements Serializable {

    private String givenname;
    private String surname;
    /**
     * servicePrice and workerYears are Strings, while evaluatePoint below is a float that reads 0
     * until set.
     */
    private String servicePrice;
    private String userHdpic;
    private String workerId;
    private String userSign;
    private String workerYears;
    /**
     * Data binding derives the property name busyFlag from the boolean getter isBusyFlag(), so the
     * setter is setBusyFlag and fires BR.busyFlag. Renaming that getter changes the BR id that
     * layouts and this setter use.
     */
    private boolean isBusyFlag;
    /**
     * A String here, whereas SkillsBean in HouseWorkerInfoEntity keeps isStayHome as a Boolean;
     * the getter getIsStayHome gives the binding name isStayHome.
     */
    private String isStayHome;
    private float evaluatePoint;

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
    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
        notifyPropertyChanged(BR.workerId);
    }

    @Bindable
    public boolean isBusyFlag() {
        return isBusyFlag;
    }

    public void setBusyFlag(boolean busyFlag) {
        isBusyFlag = busyFlag;
        notifyPropertyChanged(BR.busyFlag);
    }

    @Bindable
    public String getIsStayHome() {
        return isStayHome;
    }

    public void setIsStayHome(String isStayHome) {
        this.isStayHome = isStayHome;
        notifyPropertyChanged(BR.isStayHome);
    }

    @Bindable
    public String getWorkerYears() {
        return workerYears;
    }

    public void setWorkerYears(String workerYears) {
        this.workerYears = workerYears;
        notifyPropertyChanged(BR.workerYears);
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
    public float getEvaluatePoint() {
        return evaluatePoint;
    }

    public void setEvaluatePoint(float evaluatePoint) {
        this.evaluatePoint = evaluatePoint;
        notifyPropertyChanged(BR.evaluatePoint);
    }

    @Bindable
    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
        notifyPropertyChanged(BR.userSign);
    }
}
