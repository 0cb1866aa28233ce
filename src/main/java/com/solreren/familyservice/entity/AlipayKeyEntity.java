/*
 * Carries a response whose outDTO holds an AlipayBean under aliPayKey; callers reach it through
 * getOutDTO().getAliPayKey(), and both levels stay null until their setters run, so each step
 * needs a null check.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.AlipayBean;
import com.solreren.familyservice.entity.bean.BaseEntity;

public class AlipayKeyEntity extends BaseEntity {


    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {

        private AlipayBean aliPayKey;

        public AlipayBean getAliPayKey() {
            return aliPayKey;
        }

        public void setAliPayKey(AlipayBean aliPayKey) {
            this.aliPayKey = aliPayKey;
        }

    }
}
