package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 商家创建优惠券的回复; callers read only success and the message.
 */
public class makeCoupon extends BaseEntity {
}
