package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 商家任务的回复; callers read only success and the message.
 */
public class BusinessTaskEntity extends BaseEntity {
}
