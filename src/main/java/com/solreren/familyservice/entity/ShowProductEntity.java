/*
 * Nests a seller record two levels under the entity: getOutDTO() gives an OutDTOBean, whose
 * getSellerInfo() gives a SellerInfoBean with isPopularize, distance and isUploadingFlag. The
 * flags are strings and distance is an int. Every accessor stores or returns the value unchanged.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * Des: 信息 progressDiv getGoodsBySortField
 */
public class ShowProductEntity extends BaseEntity {


    /**
     * outDTO : {"sellerInfo":{"isPopularize":"2","distance":15926}}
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
         * sellerInfo : {"isPopularize":"2","distance":15926}
         * isUploadingFlag: 0  isPopularize 推广  isUploadingImg 上传身份证
         */

        private SellerInfoBean sellerInfo;

        public SellerInfoBean getSellerInfo() {
            return sellerInfo;
        }

        public void setSellerInfo(SellerInfoBean sellerInfo) {
            this.sellerInfo = sellerInfo;
        }

        public static class SellerInfoBean {
            /**
             * isPopularize : 2
             * distance : 15926
             */

            private String isPopularize;
            /**
             * Primitive int, so a missing distance reads as 0 and looks the same as a real zero;
             * values above 2147483647 do not fit.
             */
            private int distance;
            /**
             * Absent from the sample in the comment above, so it stays null whenever no value is
             * supplied for it.
             */
            private String isUploadingFlag;

            public String getIsPopularize() {
                return isPopularize;
            }

            public void setIsPopularize(String isPopularize) {
                this.isPopularize = isPopularize;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public String getIsUploadingFlag() {
                return isUploadingFlag;
            }

            public void setIsUploadingFlag(String isUploadingFlag) {
                this.isUploadingFlag = isUploadingFlag;
            }
        }
    }
}
