/*
 * Maps a response that lists service types under outDTO.serviceTypeDTO, each with a category id, a
 * category name and a price.
 */
package com.solreren.familyservice.entity.housework;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

public class SuperCleaningEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        private List<ServiceTypeDTOBean> serviceTypeDTO;

        public List<ServiceTypeDTOBean> getServiceTypeDTO() {
            return serviceTypeDTO;
        }

        public void setServiceTypeDTO(List<ServiceTypeDTOBean> serviceTypeDTO) {
            this.serviceTypeDTO = serviceTypeDTO;
        }

        /**
         * Its fields are public with no accessors and are read directly.
         */
        public static class ServiceTypeDTOBean {
            /**
             * categoryId : 0c42cb5d-8af8-497d-9bb7-2012b510c6d6
             * categoryName : 深度清洁
             * skillPrice : 100
             */

            public String categoryId;
            public String categoryName;
            /**
             * skillPrice is a String (the sample shows 100), so it must be parsed before
             * arithmetic, and parsing null or a non-numeric value throws.
             */
            public String skillPrice;
        }
    }
}
