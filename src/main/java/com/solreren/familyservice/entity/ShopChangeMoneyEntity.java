/*
 * Wraps an OutDTOBean that declares no fields, so the result carries no data beyond inherited
 * members and only whether outDTO is set can be checked.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * Des: 接口名getTdcUsedWorkInfo 使用二手 币购买 中间交易 产品成功 服务器 返回接口
 */
public class ShopChangeMoneyEntity extends BaseEntity {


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
