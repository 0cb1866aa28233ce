/*
 * Holds an empty OutDTOBean, so a result of this type shows only whether outDTO was set; all other
 * data sits in inherited members.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * Des: submitOpenedBusinessInfo
 */
public class SubmitOpenBussEntity extends BaseEntity {


    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
    }
}
