package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 领取商家优惠券的回复; callers read only success and the message.
 */
public class drawCouponEntity extends BaseEntity {
}
