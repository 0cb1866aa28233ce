/*
 * Observable, serializable seller record used both for the seller itself and, through
 * sellerEvaluate and picUrls, for nested entries of the same type. Coupon, protocol, carport,
 * favourable-offer and rating fields are plain properties. The later block adds @Bindable getters
 * for category, location, address, name, phone, sign, id and image. Setters for categoryId,
 * categoryName, latitude and longitude call notifyPropertyChanged, and the other setters just
 * assign the field. Flags such as isHaveCoupon are Strings, while carportFlag is a real boolean.
 */
package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solreren.familyservice.BR;

import java.io.Serializable;
import java.util.ArrayList;

public class SellerInfoBean extends BaseObservable implements Serializable {

    /**
     * Kept as text; this class does not decide which values mean yes.
     */
    private String isHaveCoupon;
    private String couponId;

    public String getIsHaveCoupon() {
        return isHaveCoupon;
    }

    public void setIsHaveCoupon(String isHaveCoupon) {
        this.isHaveCoupon = isHaveCoupon;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * A text flag like the coupon fields, with no parsing here.
     */
    private String isPayProtocol;

    public String getIsPayProtocol() {
        return isPayProtocol;
    }

    public void setIsPayProtocol(String isPayProtocol) {
        this.isPayProtocol = isPayProtocol;
    }

    /**
     * Two separate ratings are held: sellerEvaluatePoint and evaluatePoint each have their own
     * field and accessors, and neither is derived from the other.
     */
    private float sellerEvaluatePoint;

    public float getSellerEvaluatePoint() {
        return sellerEvaluatePoint;
    }

    public void setSellerEvaluatePoint(float sellerEvaluatePoint) {
        this.sellerEvaluatePoint = sellerEvaluatePoint;
    }

    /**
     * The distance is held as text, so no unit or rounding is applied here.
     */
    private String distance;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Both isCarportFlag and getCarportFlag return this one field, so either accessor style reads
     * the same value.
     */
    private boolean carportFlag;

    public boolean isCarportFlag() {
        return carportFlag;
    }

    public boolean getCarportFlag() {
        return carportFlag;
    }

    public void setCarportFlag(boolean carportFlag) {
        this.carportFlag = carportFlag;
    }

    private String appointmentPhone;

    public String getAppointmentPhone() {
        return appointmentPhone;
    }

    public void setAppointmentPhone(String appointmentPhone) {
        this.appointmentPhone = appointmentPhone;
    }

    private String carportNumber;

    public String getCarportNumber() {
        return carportNumber;
    }

    public void setCarportNumber(String carportNumber) {
        this.carportNumber = carportNumber;
    }

    /**
     * isFavorableFlag and favorableMemo are independent fields; setting the flag neither clears
     * nor fills the memo.
     */
    private String isFavorableFlag;

    public String getIsFavorableFlag() {
        return isFavorableFlag;
    }

    public void setIsFavorableFlag(String isFavorableFlag) {
        this.isFavorableFlag = isFavorableFlag;
    }

    private String favorableMemo;

    public String getFavorableMemo() {
        return favorableMemo;
    }

    public void setFavorableMemo(String favorableMemo) {
        this.favorableMemo = favorableMemo;
    }

    private float evaluatePoint;

    public float getEvaluatePoint() {
        return evaluatePoint;
    }

    public void setEvaluatePoint(float evaluatePoint) {
        this.evaluatePoint = evaluatePoint;
    }

    /**
     * Elements are SellerInfoBean too, so nested entries have the same fields as the seller. The
     * setter keeps the caller's list itself, so later changes to that list show through here.
     */
    private ArrayList<SellerInfoBean> sellerEvaluate;

    public ArrayList<SellerInfoBean> getSellerEvaluate() {
        return sellerEvaluate;
    }

    public void setSellerEvaluate(ArrayList<SellerInfoBean> sellerEvaluate) {
        this.sellerEvaluate = sellerEvaluate;
    }

    private String memo;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Also a list of this same class; the setter stores the given list as is, and a null list
     * stays null.
     */
    private ArrayList<SellerInfoBean> picUrls;

    public ArrayList<SellerInfoBean> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(ArrayList<SellerInfoBean> picUrls) {
        this.picUrls = picUrls;
    }

    /**
     * fileUrl is separate from imageUrl; each is stored and returned as given.
     */
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * 商家对应的种类Id
     */
    private String categoryId;

    @Bindable
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Example: setCategoryId("3") stores "3" and fires BR.categoryId, so a view bound to
     * categoryId re-reads getCategoryId and shows 3.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        notifyPropertyChanged(BR.categoryId);
    }

    /**
     * 商家的分类名称
     */
    private String categoryName;

    @Bindable
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        // The same id is used for categoryName in every class here, because BR ids are
        // assigned per property name for the whole module.
        notifyPropertyChanged(BR.categoryName);
    }

    /**
     * 商家的纬度
     */
    private String latitude;

    @Bindable
    public String getLatitude() {
        return latitude;
    }

    /**
     * The coordinates are Strings, so callers must parse them before using them as numbers, and
     * this setter does no range check.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
        notifyPropertyChanged(BR.latitude);
    }

    private String longitude;

    @Bindable
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        notifyPropertyChanged(BR.longitude);
    }


    /**
     * 商家对应的位置信息
     */
    private String sellerAdressInfo;

    @Bindable
    public String getSellerAdressInfo() {
        return sellerAdressInfo;
    }

    public void setSellerAdressInfo(String sellerAdressInfo) {
        this.sellerAdressInfo = sellerAdressInfo;
    }

    /**
     * 商家的名字
     */
    private String sellerName;

    @Bindable
    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    /**
     * 商家对应的常用联系电话
     */
    private String sellerTel;

    @Bindable
    public String getSellerTel() {
        return sellerTel;
    }

    public void setSellerTel(String sellerTel) {
        this.sellerTel = sellerTel;
    }

    /**
     *商家对应的个性标语
     */
    private String sign;

    @Bindable
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * 商家对应的主键Id
     */
    private String userId;

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 商家对应的图片的URL
     */
    private String imageUrl;

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
