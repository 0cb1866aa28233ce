package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 取消关注的商家的商品
 */
public class DelectSellerProductEntity extends BaseEntity {
}
