package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 工人修改订单价格的回复; callers read only success and the message.
 */
public class QRCodeEntity extends BaseEntity {
}
