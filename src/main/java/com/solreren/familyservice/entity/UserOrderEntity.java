/*
 * Wraps the reply for a single order's details. The outDTO holds one OrderInfoBean, and
 * getOrderInfo returns that same instance, not a copy.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.OrderInfoBean;

import java.io.Serializable;

/**
 * 一个订单的详情.
 */
public class UserOrderEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }
    }
}
