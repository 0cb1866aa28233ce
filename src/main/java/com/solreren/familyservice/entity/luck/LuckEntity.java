/*
 * Holds date, sign and roll values in two places: OutDTOBean keeps them in private fields with
 * accessors, while the outer class also exposes three public fields with similar names beside its
 * payload.
 */
package com.solreren.familyservice.entity.luck;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class LuckEntity extends BaseEntity {


    private static final long serialVersionUID = 3052336751572004944L;
    private OutDTOBean outDTO;

    /**
     * These are public fields with no accessors; here signTimes is a String and signDate an
     * ArrayList, while the nested bean uses an int and a List, so values cannot be moved between
     * the two sets without conversion.
     */
    public String curDate;
    public ArrayList<String> signDate;
    public String signTimes;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        private String curDate;
        private int rollTimes;
        private List<String> signDate;
        private int signTimes;

        public String getCurDate() {
            return curDate;
        }

        public void setCurDate(String curDate) {
            this.curDate = curDate;
        }

        /**
         * The accessors spell Rolltimes with a lowercase t, so bean introspection reports a
         * property named rolltimes even though the field is rollTimes.
         */
        public int getRolltimes() {
            return rollTimes;
        }

        public void setRolltimes(int rolltimes) {
            this.rollTimes = rolltimes;
        }

        public int getSignTimes() {
            return signTimes;
        }

        public void setSignTimes(int signTimes) {
            this.signTimes = signTimes;
        }

        public List<String> getSignDate() {
            return signDate;
        }

        public void setSignDate(List<String> signDate) {
            this.signDate = signDate;
        }

    }
}
