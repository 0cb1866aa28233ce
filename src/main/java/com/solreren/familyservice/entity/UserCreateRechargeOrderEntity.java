/*
 * Holds the inputs of a recharge order as five public fields, payAmount as a double and the rest
 * as strings; nothing checks or converts them.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 用户创建充值订单实体
 */
public class UserCreateRechargeOrderEntity extends BaseEntity
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8864915280438356303L;

    public String accessFlg;
    public double payAmount;
    public String rechargeType;
    public String userID;
    public String validID;
}
