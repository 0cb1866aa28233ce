/*
 * Public-field record of a worker's order, with money amounts as doubles, ratings as ints,
 * statuses as strings and a list of OrderComInfoEntity. outDTO reuses this same type for nesting.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.ArrayList;

public class WorkerOrderEntity extends BaseEntity {

	private static final long serialVersionUID = 4266416933202168551L;

	public WorkerOrderEntity outDTO;
	public String workerId;
	/**
	 * Amounts are double and start at 0.0, so an unset amount reads as zero.
	 */
	public double actualPay;
	public ArrayList<OrderComInfoEntity> comInfo;
	public double pointUsed;
	public String categoryId;
	public String orderNo;
	public double actualSum;
	public int evaluatePoint;
	public double preferential;
	public double planSum;
	public String licensePlate;
	public String payType;
	public String memo;
	public int evaluateType;
	public String userId;
	public String payStatus;
	public String status;
	public String type;
	public String categoryName;
	public String surname;
	public String givenname;
	public String nickname;

}
