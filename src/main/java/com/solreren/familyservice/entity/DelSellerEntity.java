/*
 * Carries the result of unfollowing a seller; its outDTO wrapper declares no fields, so only
 * whether outDTO is set can be read from it.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 取消关注的商家
 */
public class DelSellerEntity extends BaseEntity {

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
