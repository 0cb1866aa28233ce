/*
 * Public-field holder of a string list, orderList, and an outDTO that nests another
 * RecentOrderEntity; the list is null until assigned.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.ArrayList;

public class RecentOrderEntity extends BaseEntity {

	private static final long serialVersionUID = 7942316259273853811L;

	public ArrayList<String> orderList;

	public RecentOrderEntity outDTO;

}
