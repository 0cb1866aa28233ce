/*
 * Carries account binding details through private fields with getters and setters, nested as
 * entity, then OutDTOBean, then UcInfoBean. Reading any value takes getOutDTO().getUcInfo() first,
 * and each level is null until its setter runs. UcInfoBean has seven string fields and, unlike
 * UcInfoEntity, no userUcnickname, so that value cannot be carried here.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * Des: 新提取出来的 实体类
 */
public class UcInfoEntityV2 extends BaseEntity {


    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {

        /**
         * Null until setUcInfo is called; the getter returns it unchanged, so callers must check
         * it before reading any field.
         */
        private UcInfoBean ucInfo;

        public UcInfoBean getUcInfo() {
            return ucInfo;
        }

        public void setUcInfo(UcInfoBean ucInfo) {
            this.ucInfo = ucInfo;
        }

        /**
         * Each accessor pair maps to one field with no checks, so null and empty strings pass
         * through exactly as given.
         */
        public static class UcInfoBean {
            private String appKey;
            private String clientId;
            private String clientSecret;
            private String compTel;
            private String serviceStaffId;
            private String userUcId;
            private String userUcpwd;

            public String getAppKey() {
                return appKey;
            }

            public void setAppKey(String appKey) {
                this.appKey = appKey;
            }

            public String getClientId() {
                return clientId;
            }

            public void setClientId(String clientId) {
                this.clientId = clientId;
            }

            public String getClientSecret() {
                return clientSecret;
            }

            public void setClientSecret(String clientSecret) {
                this.clientSecret = clientSecret;
            }

            public String getCompTel() {
                return compTel;
            }

            public void setCompTel(String compTel) {
                this.compTel = compTel;
            }

            public String getServiceStaffId() {
                return serviceStaffId;
            }

            public void setServiceStaffId(String serviceStaffId) {
                this.serviceStaffId = serviceStaffId;
            }

            public String getUserUcId() {
                return userUcId;
            }

            public void setUserUcId(String userUcId) {
                this.userUcId = userUcId;
            }

            public String getUserUcpwd() {
                return userUcpwd;
            }

            public void setUserUcpwd(String userUcpwd) {
                this.userUcpwd = userUcpwd;
            }
        }
    }
}
