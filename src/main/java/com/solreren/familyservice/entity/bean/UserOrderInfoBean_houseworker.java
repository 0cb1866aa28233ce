/*
 * Observable order record linking a user and a worker: order number, ids, names, phones and
 * addresses, plan sum, preorder time, memo, rating and discount fields. Unlike most beans here it
 * is not Serializable. Its @Bindable getters pair with setters that notify their BR id. isUseFav,
 * favSum, jiazhengMemo, planSum, preorderTime and categoryName are plain fields with no change
 * events.
 */
package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solreren.familyservice.BR;

public class UserOrderInfoBean_houseworker extends BaseObservable {

	/**
	 * A text flag, stored as given; this class does not link it to favSum.
	 */
	private String isUseFav;
	
	public String getIsUseFav() {
		return isUseFav;
	}

	public void setIsUseFav(String isUseFav) {
		this.isUseFav = isUseFav;
	}
	/**
	 * favSum is a boxed Double, so it is null until set, and unboxing it while unset throws a
	 * NullPointerException.
	 */
	private Double favSum;
	
	public Double getFavSum() {
		return favSum;
	}

	public void setFavSum(Double favSum) {
		this.favSum = favSum;
	}

	private String jiazhengMemo;
	/**
	 * planSum is text while favSum is a Double, so any total that combines them needs parsing
	 * first.
	 */
	private String planSum;
	private String preorderTime;
	private String categoryName;
	public String getJiazhengMemo() {
		return jiazhengMemo;
	}

	public void setJiazhengMemo(String jiazhengMemo) {
		this.jiazhengMemo = jiazhengMemo;
	}
	
	public String getPlanSum() {
		return planSum;
	}

	public void setPlanSum(String planSum) {
		this.planSum = planSum;
	}
	
	public String getPreorderTime() {
		return preorderTime;
	}

	public void setPreorderTime(String preorderTime) {
		this.preorderTime = preorderTime;
	}
	
	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	
	@Bindable
	public String getWorkerTel() {
		return workerTel;
	}

	public void setWorkerTel(String workerTel) {
		this.workerTel = workerTel;
		notifyPropertyChanged(BR.workerTel);
	}
	
	@Bindable
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		notifyPropertyChanged(BR.imageUrl);
	}

	/**
	 * These fields are declared after their accessors, which is legal Java and leaves their null
	 * defaults unchanged.
	 */
	private String workerTel;
	private String imageUrl;

    private String orderNo;
    private String addressInfo;
	private String userTel;
    private String memo;
    /**
     * evaluatePoint is a primitive float, so it reads 0 rather than null before any setter call.
     */
    private float evaluatePoint;
    private String workerName;
    private String workerId;
	private String userName;
	private String userId;
	private String workerYears;

	@Bindable
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * Example: setOrderNo("A1") stores "A1" and fires BR.orderNo, so a view bound to orderNo
	 * re-reads getOrderNo.
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
		notifyPropertyChanged(BR.orderNo);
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
	public String getWorkerName() {
		return workerName;
	}

	public void setWorkerName(String workerName) {
		this.workerName = workerName;
		notifyPropertyChanged(BR.workerName);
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
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
		notifyPropertyChanged(BR.memo);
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
	public String getWorkerId() {
		return workerId;
	}

	public void setWorkerId(String workerId) {
		this.workerId = workerId;
		notifyPropertyChanged(BR.workerId);
	}

	@Bindable
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
        notifyPropertyChanged(BR.userName);
	}

	@Bindable
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
        notifyPropertyChanged(BR.userId);
	}
	
	@Bindable
	public String getWorkerYears() {
		return workerYears;
	}

	public void setWorkerYears(String workerYears) {
		this.workerYears = workerYears;
		notifyPropertyChanged(BR.workerYears);
	}

	/**
	 * 用户地址信息
	 */
	private String userAddressInfo;

	/**
	 * userAddressInfo is separate from addressInfo; each has its own BR id, and setting one leaves
	 * the other unchanged.
	 */
	@Bindable
	public String getUserAddressInfo() {
		return userAddressInfo;
	}

	public void setUserAddressInfo(String userAddressInfo) {
		this.userAddressInfo = userAddressInfo;
		// Notifies like the other order fields.
		notifyPropertyChanged(BR.userAddressInfo);
	}
	
}
