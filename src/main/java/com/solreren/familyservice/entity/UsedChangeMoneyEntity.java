/*
 * Wraps an OutDTOBean with no fields, so the only thing a caller can check is whether outDTO is
 * null; any other data comes from inherited members.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * Des: 接口名getOthersUsedWorkInfo 使用二手 币购买 别人 产品成功 服务器 返回接口
 */
public class UsedChangeMoneyEntity extends BaseEntity {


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
