/*
 * Public-field holder that nests its own type twice. rechargeList holds more RechargeListEntity
 * items and outDTO holds one more, each with double paySum and rechargeSum defaulting to 0.0.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.ArrayList;

public class RechargeListEntity extends BaseEntity {

	private static final long serialVersionUID = 7942516258273803811L;

	public ArrayList<RechargeListEntity> rechargeList;

	public RechargeListEntity outDTO;

	public double paySum;

	public double rechargeSum;

}
