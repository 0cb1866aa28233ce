/*
 * Observable list entry for one house worker, filled field by field through setters and shown
 * through data binding. Each @Bindable getter yields a BR id from its property name, and the
 * matching setter stores the value and then calls notifyPropertyChanged with that id so bound
 * views refresh. The static Glide adapter serves the imageUrlUserImage layout attribute. Most
 * fields are Strings, including price and years, so any numeric handling is left to callers.
 */
package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;

import java.io.Serializable;

/**
 * Observable house worker entry. Each setter notifies its data-binding BR id.
 */
public class HouseWorkerQueryListBean extends BaseObservable implements Serializable {


    /**
     * Given name and surname start as empty strings, so reading them before their setters run
     * yields "" rather than null. Every other field keeps its Java default.
     */
    public HouseWorkerQueryListBean(){
        this.userGivenName = "";
        this.userSurName = "";
    }

    /**
     * 总体评价
     */
    private float evaluatePoint;

    /**
     * 家政员工种
     */
    private String categoryName;

    private String gradeId;

    /**
     * 家政员的小时记费标准
     */
    private String servicePrice;

    /**
     * 家政员对应的从业年限
     */
    private String skillYears;

    private String userGivenName;

    /**
     * 家政员对应的头像信息的图片的URL以便使用
     */
    private String userHdpic;

    /**
     * 家政员对应的数据库的主键Id
     */
    private String workerId;

    /**
     * 家政员的服务年龄
     */
    private String workerYears;

    /**
     * The field is named isBusyFlag, so the getter isBusyFlag() exposes the bindable property
     * busyFlag and the setter is setBusyFlag.
     */
    private boolean isBusyFlag;

    private String userSign;

    /**
     * 家政员对应的是否好时间段内忙碌
     */
    @Bindable
    public boolean isBusyFlag() {
        return isBusyFlag;
    }

    /**
     * Notifies BR.busyFlag because data binding drops the is prefix from a boolean getter's name
     * when deriving the property.
     */
    public void setBusyFlag(boolean busyFlag) {
        isBusyFlag = busyFlag;
        notifyPropertyChanged(BR.busyFlag);
    }

    /**
     * isStayHome is a String, not a boolean, so its getter getIsStayHome keeps the prefix in the
     * property name and the id is BR.isStayHome.
     */
    private String isStayHome;
    private String measureId;
    private String measureName;

    /**
     * Held as text like the other counts; no parsing happens in this class.
     */
    private String coachTimes;

    @Bindable
    public String getCoachTimes() {
        return coachTimes;
    }

    public void setCoachTimes(String coachTimes) {
        this.coachTimes = coachTimes;
        notifyPropertyChanged(BR.coachTimes);
    }

    @Bindable
    public float getEvaluatePoint() {
        return evaluatePoint;
    }

    /**
     * The rating is a primitive float, so it reads 0 until this setter runs.
     */
    public void setEvaluatePoint(float evaluatePoint) {
        this.evaluatePoint = evaluatePoint;
        notifyPropertyChanged(BR.evaluatePoint);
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
    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
        notifyPropertyChanged(BR.gradeId);
    }

    @Bindable
    public String getServicePrice() {
        return servicePrice;
    }

    /**
     * Example: setServicePrice("50") stores "50" and fires BR.servicePrice, so a view bound to
     * servicePrice re-reads the getter and shows 50.
     */
    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
        notifyPropertyChanged(BR.servicePrice);
    }

    @Bindable
    public String getSkillYears() {
        return skillYears;
    }

    public void setSkillYears(String skillYears) {
        this.skillYears = skillYears;
        notifyPropertyChanged(BR.skillYears);
    }

    @Bindable
    public String getUserGivenName() {
        return userGivenName;
    }

    public void setUserGivenName(String userGivenName) {
        this.userGivenName = userGivenName;
        notifyPropertyChanged(BR.userGivenName);
    }

    @Bindable
    public String getUserHdpic() {
        return userHdpic;
    }

    public void setUserHdpic(String userHdpic) {
        this.userHdpic = userHdpic;
        notifyPropertyChanged(BR.userHdpic);
    }

    /**
     * Declared here among the accessors, yet the constructor still sets it to "", because a field
     * without an initializer is only assigned in the constructor body.
     */
    private String userSurName;
    @Bindable
    public String getUserSurName() {
        return userSurName;
    }

    public void setUserSurName(String userSurName) {
        this.userSurName = userSurName;
        notifyPropertyChanged(BR.userSurName);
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
    public String getIsStayHome() {
        return isStayHome;
    }

    public void setIsStayHome(String isStayHome) {
        this.isStayHome = isStayHome;
        notifyPropertyChanged(BR.isStayHome);
    }

    @Bindable
    public String getMeasureId() {
        return measureId;
    }

    public void setMeasureId(String measureId) {
        this.measureId = measureId;
        notifyPropertyChanged(BR.measureId);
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
    public String getWorkerYears() {
        return workerYears;
    }

    public void setWorkerYears(String workerYears) {
        this.workerYears = workerYears;
        notifyPropertyChanged(BR.workerYears);
    }
    @Bindable
    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
        notifyPropertyChanged(BR.measureName);
    }
    /**
     * Called when a bound layout sets the imageUrlUserImage attribute. It loads the URL with a
     * request tied to the view's context, centre-crops it with no fade animation, and shows
     * R.mipmap.default_avatar_big if loading fails.
     */
    @BindingAdapter({"bind:imageUrlUserImage"})
    public static void timageUrlUserImage(ImageView view, String imageUrl) {
        Glide.with(view.getContext())
                .load(imageUrl)
                .centerCrop()
                .dontAnimate()
                .error(R.mipmap.default_avatar_big)
                .into(view);
    }


}
