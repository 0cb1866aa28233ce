/*
 * Response model for a coupon list. outDTO wraps a list of entries, each holding a number, name,
 * amount, spending threshold and end day, all as strings. The entry type is shared with
 * CoupInfoEntity, so a field added here also appears in single-coupon replies.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户的优惠券. amount and limitMoney are yuan as text.
 */
public class CouponsEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private List<CouponsListBean> couponsList;

        public List<CouponsListBean> getCouponsList() {
            return couponsList;
        }

        public static class CouponsListBean implements Serializable {
            private String couponsNo;
            private String name;
            /**
             * Parse this before comparing amounts, because as strings "10" sorts before "9".
             */
            private String amount;
            private String limitMoney;
            private String endDay;

            public String getCouponsNo() {
                return couponsNo;
            }

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }

            public String getLimitMoney() {
                return limitMoney;
            }

            public String getEndDay() {
                return endDay;
            }
        }
    }
}
