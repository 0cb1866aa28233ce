/*
 * Public-field record of a user id, memo text, file URL and two int type codes, comType and
 * userType, each defaulting to 0.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class OrderComInfoEntity extends BaseEntity {

	private static final long serialVersionUID = -6530794465187077977L;

	public String userId;

	public String memo;

	public int comType;

	public int userType;
	
	public String fileUrl;

}
