/*
 * Wraps a reply listing customer service staff, where each entry holds only a user id string, read
 * through getters.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 客服人员的用户号列表.
 */
public class serviceIdEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private List<ServiceTelBean> serviceTel;

        public List<ServiceTelBean> getServiceTel() {
            return serviceTel;
        }

        public static class ServiceTelBean implements Serializable {
            /**
             * The only field of each entry; it stays null when the reply omits it.
             */
            private String serviceId;

            public String getServiceId() {
                return serviceId;
            }
        }
    }
}
