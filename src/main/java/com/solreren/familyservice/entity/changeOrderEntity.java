package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 修改订单的回复; callers read only success and the message.
 */
public class changeOrderEntity extends BaseEntity {
}
