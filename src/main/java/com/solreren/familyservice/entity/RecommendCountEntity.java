/*
 * Holds a count result in two levels: the entity wraps one OutDTOBean, which carries a float
 * total, a list of order-number strings and a seller flag string. Callers reach the values through
 * getOutDTO() and then the bean's getters, and every accessor stores or returns the reference
 * unchanged.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

/**
 * Des:  类似中间人实体类
 */
public class RecommendCountEntity extends BaseEntity {


    /**
     * outDTO : {"allSum":0,"orderList":["123456789","123456789","123456789"]}
     */

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        /**
         * allSum : 0
         * orderList : ["123456789","123456789","123456789"]
         */

        private float allSum;
        /**
         * Null until set; the getter returns the same list object the setter received, so edits
         * made through either reference are seen by both.
         */
        private List<String> orderList;
        private String isSellerFlg;

        public float getAllSum() {
            return allSum;
        }

        public String getIsSellerFlg() {
            return isSellerFlg;
        }

        public void setIsSellerFlg(String isSellerFlg) {
            this.isSellerFlg = isSellerFlg;
        }

        public void setAllSum(float allSum) {
            this.allSum = allSum;
        }

        public List<String> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<String> orderList) {
            this.orderList = orderList;
        }
    }
}
