package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 商家商品列表; declared by the product screens but never read.
 */
public class BusinessProductListEntity extends BaseEntity {
}
