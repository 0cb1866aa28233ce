package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;

/**
 * 待支付订单提醒 (FsGetPayMessage). An empty orderNo means nothing is waiting to be paid.
 */
public class PushPayRequestEntity extends BaseEntity {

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
