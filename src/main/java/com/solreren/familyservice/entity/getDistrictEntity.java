/*
 * Holds a list of district name entries, each a bean with one string, nested in OutDTOBean.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

public class getDistrictEntity extends BaseEntity {
    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        /**
         * Null until set. To read the names, iterate the list and call getAddressAistrict() on
         * each entry.
         */
        private List<AddressAistrictListBean> addressAistrictList;

        public List<AddressAistrictListBean> getAddressAistrictList() {
            return addressAistrictList;
        }

        /**
         * Stores the given list reference without copying, so later changes to that list show
         * through the getter.
         */
        public void setAddressAistrictList(List<AddressAistrictListBean> addressAistrictList) {
            this.addressAistrictList = addressAistrictList;
        }

        public static class AddressAistrictListBean {
            /**
             * addressAistrict : 中原
             */

            private String addressAistrict;

            /**
             * Returns null if the entry was created without a name.
             */
            public String getAddressAistrict() {
                return addressAistrict;
            }

            public void setAddressAistrict(String addressAistrict) {
                this.addressAistrict = addressAistrict;
            }
        }
    }
}
