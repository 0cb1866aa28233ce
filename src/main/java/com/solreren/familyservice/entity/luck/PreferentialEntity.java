/*
 * Extends BaseEntity with a payload that holds one picture URL string, null until set; the URL
 * format is not checked here.
 */
package com.solreren.familyservice.entity.luck;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class PreferentialEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        private String rollPicUrl;

        public String getRollPicUrl() {
            return rollPicUrl;
        }

        public void setRollPicUrl(String rollPicUrl) {
            this.rollPicUrl = rollPicUrl;
        }
    }
}
