/*
 * Holds an order number, and outDTO has the same type, so the outer object and its outDTO each
 * carry their own orderNo; a level never filled reads null.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 设置服务订单实体
 */
public class SetServiceOrderEntity extends BaseEntity
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -200869433743935432L;


    public String orderNo;

    public SetServiceOrderEntity outDTO;
}
