/*
 * Holds two reminder strings, remindStr and remindStr2, in a nested OutDTOBean read through
 * getOutDTO().
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class getMessageEntity extends BaseEntity {
    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        private String remindStr2;

        public String getRemindStr2() {
            return remindStr2;
        }

        public void setRemindStr2(String remindStr2) {
            this.remindStr2 = remindStr2;
        }

        /**
         * Declared after remindStr2's accessors. Field position inside a class has no effect, and
         * both fields start null.
         */
        private String remindStr;

        public String getRemindStr() {
            return remindStr;
        }

        public void setRemindStr(String remindStr) {
            this.remindStr = remindStr;
        }
    }
}
