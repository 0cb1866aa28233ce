package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 添加商品的回复; callers read only success and the message.
 */
public class ShopAddEntity extends BaseEntity {
}
