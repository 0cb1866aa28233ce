/*
 * Holds a referral code and a URL inside a nested OutDTOBean reached through getOutDTO(). Accessor
 * names follow JavaBean naming, so the properties are outDTO, referralCode and url.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class UserRecommendURLEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    /**
     * Static nested, so instances are created without needing an outer UserRecommendURLEntity.
     */
    public static class OutDTOBean {
        private String referralCode;
        private String url;

        public String getReferralCode() {
            return referralCode;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
