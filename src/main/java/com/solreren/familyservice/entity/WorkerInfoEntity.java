/*
 * Public-field record of a worker with skills and orders. outDTO, workerInfo and workerList reuse
 * this same type for the nested levels, and each of them is null until assigned.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.ArrayList;

public class WorkerInfoEntity extends BaseEntity {

	private static final long serialVersionUID = 4266416937602068551L;
	public WorkerInfoEntity outDTO;
	public WorkerInfoEntity workerInfo;
	public ArrayList<WorkerInfoEntity> workerList;// 工人信息列表
	public ArrayList<ServiceTypeEntity> skills;// 擅长技能
	public String surname;
	public String givenname;
	public String workerId;// 工人ID
	/**
	 * Distance is text, so sorting by it needs parsing first.
	 */
	public String distance;// 距离
	public String nickname;// 绰号
	public String userHdpic;
	public String evaluatePoint;
	public String userSign;
	public String workerStatus;
	public ArrayList<WorkerOrderEntity> orders;
	/**
	 * Both flags are primitives and default to false until set.
	 */
	public boolean isBusyFlag;
	public boolean selectFlg;
}
