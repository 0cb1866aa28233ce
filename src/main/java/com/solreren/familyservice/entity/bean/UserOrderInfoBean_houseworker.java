package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * Unlike the other beans here, it does not implement Serializable. It therefore cannot be passed
 * where a Serializable is required.
 */
public class UserOrderInfoBean_houseworker extends BaseObservable {

	/**
	 * Stored as a string, not a boolean.
	 */
	private String isUseFav;
	
	public String getIsUseFav() {
		return isUseFav;
	}

	public void setIsUseFav(String isUseFav) {
		this.isUseFav = isUseFav;
	}
	/**
	 * Boxed Double: it is null until set, and unboxing it to double then throws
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
		notifyPropertyChanged(64);
	}
	
	@Bindable
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		notifyPropertyChanged(17);
	}

	private String workerTel;
	private String imageUrl;

    private String orderNo;
    private String addressInfo;
	private String userTel;
    private String memo;
    /**
     * A primitive float, so it reads 0 when never set, unlike the boxed favSum.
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

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
		notifyPropertyChanged(34);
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
	public String getWorkerName() {
		return workerName;
	}

	public void setWorkerName(String workerName) {
		this.workerName = workerName;
		notifyPropertyChanged(62);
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
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
		notifyPropertyChanged(28);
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
	public String getWorkerId() {
		return workerId;
	}

	public void setWorkerId(String workerId) {
		this.workerId = workerId;
		notifyPropertyChanged(61);
	}

	@Bindable
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
        notifyPropertyChanged(53);
	}

	@Bindable
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
        notifyPropertyChanged(52);
	}
	
	@Bindable
	public String getWorkerYears() {
		return workerYears;
	}

	public void setWorkerYears(String workerYears) {
		this.workerYears = workerYears;
		notifyPropertyChanged(65);
	}

	/**
	 * 用户地址信息
	 */
	private String userAddressInfo;

	@Bindable
	public String getUserAddressInfo() {
		return userAddressInfo;
	}

	public void setUserAddressInfo(String userAddressInfo) {
		this.userAddressInfo = userAddressInfo;
		// Notifies like the other order fields; the id literal must stay in step with the
		// generated BR id for userAddressInfo.
		notifyPropertyChanged(49);
	}
	
}
