package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 装修分期付款的回复; callers read only success and the message.
 */
public class FitmentWorker extends BaseEntity {
}
