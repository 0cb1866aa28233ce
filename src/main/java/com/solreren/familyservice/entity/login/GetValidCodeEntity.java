/*
 * Extends BaseEntity with a payload, the nested OutDTOBean, that carries three flag values, all
 * kept as strings.
 */
package com.solreren.familyservice.entity.login;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class GetValidCodeEntity extends BaseEntity {
    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    /**
     * The flags are Strings rather than booleans, so callers compare text; an absent value is
     * null, not false, and no parsing or checking happens here.
     */
    public static class OutDTOBean {
        private String isNeedPwd;
        private String isNeedRefer;
        private String isSuccess;

        public String getIsNeedPwd() {
            return isNeedPwd;
        }

        public void setIsNeedPwd(String isNeedPwd) {
            this.isNeedPwd = isNeedPwd;
        }

        public String getIsNeedRefer() {
            return isNeedRefer;
        }

        public void setIsNeedRefer(String isNeedRefer) {
            this.isNeedRefer = isNeedRefer;
        }

        public String getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(String isSuccess) {
            this.isSuccess = isSuccess;
        }
    }
}
