/*
 * Holds one boolean in a nested OutDTOBean, read through getOutDTO().isIsRegist().
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class canRegEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        /**
         * A primitive, so it reads false when never set. JavaBean naming makes the property name
         * isRegist.
         */
        private boolean isRegist;

        public boolean isIsRegist() {
            return isRegist;
        }

        public void setIsRegist(boolean isRegist) {
            this.isRegist = isRegist;
        }
    }
}
