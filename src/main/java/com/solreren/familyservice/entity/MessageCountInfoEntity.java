/*
 * Public-field record of a userID and two int counts, msgCount and orderCount, which stay 0 when
 * never assigned.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class MessageCountInfoEntity extends BaseEntity {

	private static final long serialVersionUID = -8698443170369201325L;
	
	public String userID;

	public int msgCount;

	public int orderCount;
	
}
