/*
 * Carries a user's draw records as a list of UserRollRegListBean nested in outDTO, reached through
 * getOutDTO().getUserRollRegList(); wrapper and list are null until set.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

public class DrawRecordEntity extends BaseEntity {


    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        private List<UserRollRegListBean> userRollRegList;

        public List<UserRollRegListBean> getUserRollRegList() {
            return userRollRegList;
        }

        public void setUserRollRegList(List<UserRollRegListBean> userRollRegList) {
            this.userRollRegList = userRollRegList;
        }

        /**
         * One draw record with three String fields; awardFlag is text rather than a boolean, so
         * callers compare its value as a string.
         */
        public static class UserRollRegListBean {

            private String awardFlag;

            /**
             * Spelled ctreate in the field and both accessors; bean-style property lookup derives
             * the name ctreate from getCtreate.
             */
            private String ctreate;

            private String result;

            public String getAwardFlag() {
                return awardFlag;
            }

            public void setAwardFlag(String awardFlag) {
                this.awardFlag = awardFlag;
            }

            public String getCtreate() {
                return ctreate;
            }

            public void setCtreate(String ctreate) {
                this.ctreate = ctreate;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }
        }
    }
}
