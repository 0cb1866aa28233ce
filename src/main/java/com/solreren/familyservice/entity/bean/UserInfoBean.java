/*
 * Observable, serializable user profile record with names, contact details, isVip, two image URLs,
 * category ids and names, a seller name, a sign and an address. The @Bindable getters for names,
 * gender, isVip, mail, nickname, imageUrl, categoryName, userHdpic, sellerName and userSign pair
 * with setters that notify their BR id. userId, the pre-category and category ids and the address
 * have plain accessors. Most fields are declared after the methods that use them, which Java
 * allows.
 */
package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solreren.familyservice.BR;

import java.io.Serializable;

public class UserInfoBean extends BaseObservable implements Serializable{
	/**
	 * categoryName sends change events while categoryId below is a plain field; changing one does
	 * not update the other.
	 */
	private String categoryName;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	private String userId;
    
    @Bindable
    public String getGender() {
		return gender;
	}

	/**
	 * Example: setGender("1") stores "1" and fires BR.gender; the class does not check which codes
	 * are valid.
	 */
	public void setGender(String gender) {
		this.gender = gender;
		notifyPropertyChanged(BR.gender);
	}

	 @Bindable
	public String getGivenName() {
		return givenName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
		notifyPropertyChanged(BR.givenName);
	}

	@Bindable
	public String getIsVip() {
		return isVip;
	}

	public void setIsVip(String isVip) {
		this.isVip = isVip;
		notifyPropertyChanged(BR.isVip);
	}

	@Bindable
	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
		notifyPropertyChanged(BR.mail);
	}

	@Bindable
	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
		notifyPropertyChanged(BR.nickname);
	}
	@Bindable
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * imageUrl and userHdpic are two separate image fields with their own BR ids; setting one
	 * leaves the other unchanged.
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		notifyPropertyChanged(BR.imageUrl);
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
	public String getUserTel() {
		return userTel;
	}

	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}
	
	@Bindable
	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
		notifyPropertyChanged(BR.categoryName);
	}
	
	private String userHdpic;
	@Bindable
	public String getUserHdpic() {
		return userHdpic;
	}

	public void setUserHdpic(String userHdpic) {
		this.userHdpic = userHdpic;
		notifyPropertyChanged(BR.userHdpic);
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
		notifyPropertyChanged(BR.sellerName);
	}
	
	/**
	 * 个性化的签名
	 */
	private String  userSign;
	@Bindable
	public String getUserSign() {
		return userSign;
	}

	public void setUserSign(String userSign) {
		this.userSign = userSign;
		notifyPropertyChanged(BR.userSign);
	}

	/**
	 * preCategoryId and preCategoryName sit alongside categoryId and categoryName as a second,
	 * independent pair, and nothing here keeps the two pairs in step.
	 */
	private String preCategoryId;

	public String getPreCategoryId() {
		return preCategoryId;
	}

	public void setPreCategoryId(String preCategoryId) {
		this.preCategoryId = preCategoryId;
	}

	private String preCategoryName;

	public String getPreCategoryName() {
		return preCategoryName;
	}

	public void setPreCategoryName(String preCategoryName) {
		this.preCategoryName = preCategoryName;
	}

	private String categoryId;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	private String userAddressInfo;

	public String getUserAddressInfo() {
		return userAddressInfo;
	}

	public void setUserAddressInfo(String userAddressInfo) {
		this.userAddressInfo = userAddressInfo;
	}

	/**
	 * These fields back the accessors declared above. Their position after the methods has no
	 * effect on initialisation, and all of them start null.
	 */
	private String imageUrl;
	private String nickname;
	private String isVip;
	private String userTel;
	private String mail;
	private String gender;
	private String givenName;
	private String surname;


}
