/*
 * Carries a list of decoration package categories nested in outDTO, read through
 * getOutDTO().getFitmentCategory(); each entry is a FitmentCategoryBean, and the wrapper and list
 * are both null until set, so callers check each level before iterating.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.FitmentCategoryBean;

import java.util.List;

/**
 * 获取装修套餐类别
 */
public class FitmentCategoryEntity extends BaseEntity {

    
    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {

        private List<FitmentCategoryBean> fitmentCategory;

        public List<FitmentCategoryBean> getFitmentCategory() {
            return fitmentCategory;
        }

        public void setFitmentCategory(List<FitmentCategoryBean> fitmentCategory) {
            this.fitmentCategory = fitmentCategory;
        }

    }
}
