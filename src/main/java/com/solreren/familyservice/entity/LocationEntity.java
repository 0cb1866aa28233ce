/*
 * Holds address data as a three-level tree. LocationEntity wraps an OutDTOBean holding a list of
 * UserAddressInfoBean entries. Each entry pairs a province name with a list of AddressCityBean
 * entries, and each of those has an id and a city name. Walking it means calling getOutDTO, then
 * getUserAddressInfo, then getAddressCity for each province, with a null check at each step.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

public class LocationEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        private List<UserAddressInfoBean> userAddressInfo;

        public List<UserAddressInfoBean> getUserAddressInfo() {
            return userAddressInfo;
        }

        public void setUserAddressInfo(List<UserAddressInfoBean> userAddressInfo) {
            this.userAddressInfo = userAddressInfo;
        }

        public static class UserAddressInfoBean {
            private String addressProvince;
            /**
             * Shares its name with the String field addressCity in AddressCityBean but has a
             * different type. Here it is the list of cities; there it is one city's name.
             */
            private List<AddressCityBean> addressCity;

            public String getAddressProvince() {
                return addressProvince;
            }

            public void setAddressProvince(String addressProvince) {
                this.addressProvince = addressProvince;
            }

            public List<AddressCityBean> getAddressCity() {
                return addressCity;
            }

            public void setAddressCity(List<AddressCityBean> addressCity) {
                this.addressCity = addressCity;
            }

            public static class AddressCityBean {
                /**
                 * A String id, so ids compare as text: "01" and "1" are different values.
                 */
                private String id;
                private String addressCity;

                public String getAddressCity() {
                    return addressCity;
                }

                public void setAddressCity(String addressCity) {
                    this.addressCity = addressCity;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
