/*
 * Carries an address phone and a pickup address as two strings inside a nested OutDTOBean reached
 * through getOutDTO().
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class addressTelEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    /**
     * Both strings are null until set, and the getters return them as stored, with no trimming or
     * checks.
     */
    public static class OutDTOBean {
        private String addressTel;
        private String pickupAddress;

        public String getPickupAddress() {
            return pickupAddress;
        }

        public void setPickupAddress(String pickupAddress) {
            this.pickupAddress = pickupAddress;
        }

        public String getAddressTel() {
            return addressTel;
        }

        public void setAddressTel(String addressTel) {
            this.addressTel = addressTel;
        }
    }
}
