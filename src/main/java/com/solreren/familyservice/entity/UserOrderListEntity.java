/*
 * Wraps an order list reply. The outDTO holds the orders as OrderInfoBean objects, and
 * getOrderList hands out the stored list itself, so a caller that changes it edits this object's
 * list.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.OrderInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表.
 */
public class UserOrderListEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private List<OrderInfoBean> orderList;

        public List<OrderInfoBean> getOrderList() {
            return orderList;
        }
    }
}
