/*
 * Holds an order number in a public field, nested under an outDTO of this same class; both are
 * null until assigned.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 存储下单后的交易号
 */
public class DepositOrderNoEntity extends BaseEntity {
    private static final long serialVersionUID = -8698443170368201323L;
    public DepositOrderNoEntity outDTO;
    public String orderNo;

}
