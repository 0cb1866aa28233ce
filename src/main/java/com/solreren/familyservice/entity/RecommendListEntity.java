/*
 * Wraps a single value: the entity holds one OutDTOBean whose only field, recommendNumber, is a
 * String, so callers call getOutDTO() then getRecommendNumber() and parse the text themselves.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * Des: 推荐币 查询
 */
public class RecommendListEntity extends BaseEntity {


    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        /**
         * recommendNumber : 0.0
         */

        private String recommendNumber;

        public String getRecommendNumber() {
            return recommendNumber;
        }

        public void setRecommendNumber(String recommendNumber) {
            this.recommendNumber = recommendNumber;
        }
    }
}
