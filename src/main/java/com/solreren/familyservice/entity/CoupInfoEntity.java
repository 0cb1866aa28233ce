/*
 * Response model for a single coupon. outDTO wraps one couponsItem of the same nested type that
 * CouponsEntity uses for list entries, so a detail view can render it like a list row.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;

/**
 * 一张优惠券的详情; couponsItem has the fields of CouponsEntity.OutDTOBean.CouponsListBean.
 */
public class CoupInfoEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private CouponsEntity.OutDTOBean.CouponsListBean couponsItem;

        public CouponsEntity.OutDTOBean.CouponsListBean getCouponsItem() {
            return couponsItem;
        }
    }
}
