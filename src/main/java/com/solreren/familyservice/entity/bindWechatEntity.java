/*
 * Reuses WXLoginEntity's nested OutDTOBean as its payload type, so any change to that class
 * changes this one too.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class bindWechatEntity extends BaseEntity {

    private WXLoginEntity.OutDTOBean outDTO;

    public WXLoginEntity.OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(WXLoginEntity.OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

}
