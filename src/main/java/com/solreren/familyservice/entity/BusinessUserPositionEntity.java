/*
 * Response model for nearby positions. outDTO holds a coordinate list whose entries each carry
 * three lists, one each for users, sellers and workers, all using the same lat/lon pair type. The
 * fields have no setters, so only reflection-based parsing fills them, and any list or value may
 * be null when the reply omits it.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 商家附近的用户、商家和工人的位置. lat and lon are decimal degrees as text.
 */
public class BusinessUserPositionEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private List<CoordinateListDTOBean> coordinateListDTO;

        public List<CoordinateListDTOBean> getCoordinateListDTO() {
            return coordinateListDTO;
        }

        public static class CoordinateListDTOBean implements Serializable {
            private List<CoordinateBean> userCoordinateList;
            private List<CoordinateBean> sellerCoordinateList;
            private List<CoordinateBean> workerCoordinateList;

            public List<CoordinateBean> getUserCoordinateList() {
                return userCoordinateList;
            }

            public List<CoordinateBean> getSellerCoordinateList() {
                return sellerCoordinateList;
            }

            public List<CoordinateBean> getWorkerCoordinateList() {
                return workerCoordinateList;
            }

            public static class CoordinateBean implements Serializable {
                /**
                 * Parse these with Double.parseDouble before placing them on a map. It throws
                 * NumberFormatException on non-numeric text and NullPointerException on null.
                 */
                private String lat;
                private String lon;

                public String getLat() {
                    return lat;
                }

                public String getLon() {
                    return lon;
                }
            }
        }
    }
}
