/*
 * Public-field holder: outDTO nests another OrderWorkerInfoEntity, and workerInfo points to a
 * WorkerInfoEntity.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class OrderWorkerInfoEntity extends BaseEntity {

	private static final long serialVersionUID = 4262416937602068551L;

	public OrderWorkerInfoEntity outDTO;

	public WorkerInfoEntity workerInfo;

}
