/*
 * Carries one flag, isVipFlag, inside an OutDTOBean wrapper; the flag is a String, so callers
 * compare text values, and a null result means the wrapper or the flag was not set.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 充值vip 之后 获取 vip 状态
 */
public class ResultVipRechargeEntity extends BaseEntity {


    /**
     * outDTO : {"isVipFlag":"0"}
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
         * isVipFlag : 0
         */

        private String isVipFlag;

        public String getIsVipFlag() {
            return isVipFlag;
        }

        public void setIsVipFlag(String isVipFlag) {
            this.isVipFlag = isVipFlag;
        }
    }
}
