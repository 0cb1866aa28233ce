/*
 * Carries decoration images with prices as a list of FitmentInfoBean nested in outDTO, read
 * through getOutDTO().getFitmentInfo(); wrapper and list are null until set.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.List;

/**
 * 获取装修图片和价格
 */
public class FitmentImageAndPriceEntity extends BaseEntity {


    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {

        private List<FitmentInfoBean> fitmentInfo;

        public List<FitmentInfoBean> getFitmentInfo() {
            return fitmentInfo;
        }

        public void setFitmentInfo(List<FitmentInfoBean> fitmentInfo) {
            this.fitmentInfo = fitmentInfo;
        }

        /**
         * One image entry; imageUrl, price and mome are all Strings and null until set.
         */
        public static class FitmentInfoBean {

            private String imageUrl;

            /**
             * price is text, so it must be parsed before arithmetic, and parsing throws
             * NumberFormatException on empty or non-numeric text.
             */
            private String price;

            /**
             * Spelled mome in the field and both accessors; bean-style property lookup derives
             * that name from getMome.
             */
            private String mome;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMome() {
                return mome;
            }

            public void setMome(String mome) {
                this.mome = mome;
            }
        }
    }
}
