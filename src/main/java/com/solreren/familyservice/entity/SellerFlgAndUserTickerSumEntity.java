/*
 * Nests a pair of values two levels deep: the entity wraps an OutDTOBean, which wraps an
 * IsSellerFlagDTOBean holding sumMoney and isSellerFla as strings. A caller must go through
 * getOutDTO().getIsSellerFlagDTO() before reading either one, and each step returns null if it was
 * never set. The accessors only store and return references, with no parsing or checks.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * Des:接口名:userFullCountUsedTicketAndSellerFlg
 */
public class SellerFlgAndUserTickerSumEntity extends BaseEntity {


    /**
     * outDTO : {"isSellerFlagDTO":{"sumMoney":"0","isSellerFla":"0"}}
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
         * isSellerFlagDTO : {"sumMoney":"0","isSellerFla":"0"}
         */

        private IsSellerFlagDTOBean isSellerFlagDTO;

        public IsSellerFlagDTOBean getIsSellerFlagDTO() {
            return isSellerFlagDTO;
        }

        public void setIsSellerFlagDTO(IsSellerFlagDTOBean isSellerFlagDTO) {
            this.isSellerFlagDTO = isSellerFlagDTO;
        }

        public static class IsSellerFlagDTOBean {
            /**
             * sumMoney : 0
             * isSellerFla : 0
             */

            private String sumMoney;
            /**
             * The field, its getter and its setter all use the spelling isSellerFla, so any
             * name-based mapping must match it exactly.
             */
            private String isSellerFla;

            public String getSumMoney() {
                return sumMoney;
            }

            public void setSumMoney(String sumMoney) {
                this.sumMoney = sumMoney;
            }

            public String getIsSellerFla() {
                return isSellerFla;
            }

            public void setIsSellerFla(String isSellerFla) {
                this.isSellerFla = isSellerFla;
            }
        }
    }
}
