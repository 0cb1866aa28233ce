/*
 * Carries the blacklist check result nested in outDTO, read through
 * getOutDTO().isIsBlackListUser(); outDTO is null until set.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 验证是否在黑名单里面
 */
public class BlackListEntity extends BaseEntity {


    private OutDTOBean outDTO;


    public OutDTOBean getOutDTO() {
        return outDTO;
    }


    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }


    public static class OutDTOBean {

        /**
         * Defaults to false when never set, so a missing value reads as not blacklisted.
         */
        private boolean isBlackListUser;


        public boolean isIsBlackListUser() {
            return isBlackListUser;
        }


        public void setIsBlackListUser(boolean isBlackListUser) {
            this.isBlackListUser = isBlackListUser;
        }
    }
}
