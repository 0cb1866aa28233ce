/*
 * Plain serializable record of one product line: name, image, credits, planned sum, specification
 * id, number and text, a mail flag and a type. It extends BaseObservable, but no getter is
 * @Bindable and no setter sends change events, so bound views pick up values only when the binding
 * is evaluated.
 */
package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class ProductOrdersBean extends BaseObservable implements Serializable{

	/**
	 * Every field is a String, including the numeric-looking ones, so callers must parse credits,
	 * sums and counts themselves.
	 */
	private String productCredits;

	private String productName;

	private String productPlansum;

	private String productSpecificationId;

	private String productSpecificationNumber;
	private String productImage;
	/**
	 * isMail is kept as text, not as a boolean, and its value is not checked here.
	 */
	private String isMail;
	private String productSpecification;
	private String productType;


	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getProductSpecification() {
		return productSpecification;
	}

	public void setProductSpecification(String productSpecification) {
		this.productSpecification = productSpecification;
	}

	public String getIsMail() {
		return isMail;
	}

	public void setIsMail(String isMail) {
		this.isMail = isMail;
	}

	public String getProductCredits() {
		return productCredits;
	}

	public void setProductCredits(String productCredits) {
		this.productCredits = productCredits;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductPlansum() {
		return productPlansum;
	}

	public void setProductPlansum(String productPlansum) {
		this.productPlansum = productPlansum;
	}

	public String getProductSpecificationId() {
		return productSpecificationId;
	}

	public void setProductSpecificationId(String productSpecificationId) {
		this.productSpecificationId = productSpecificationId;
	}

	public String getProductSpecificationNumber() {
		return productSpecificationNumber;
	}

	public void setProductSpecificationNumber(String productSpecificationNumber) {
		this.productSpecificationNumber = productSpecificationNumber;
	}

	public String getProductImage() {
		return productImage;
	}

	public void setProductImage(String productImage) {
		this.productImage = productImage;
	}

}
