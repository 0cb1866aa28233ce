/*
 * Response model for creating a seller payment order. outDTO carries only the order number, and
 * either may be null when the reply omits it.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;

/**
 * 商家支付下单 (createSellerPay): the order number to pay.
 */
public class CreateSellerPayEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
