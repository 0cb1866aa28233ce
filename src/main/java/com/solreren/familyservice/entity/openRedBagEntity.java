/*
 * Wraps an outDTO whose nested class declares no fields, so only the inherited members and the
 * outDTO reference hold state.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class openRedBagEntity  extends BaseEntity {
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
