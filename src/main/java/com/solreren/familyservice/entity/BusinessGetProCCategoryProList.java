/*
 * Carries a product list nested in outDTO, reached through getOutDTO().getProductInfoDTO(). The
 * outer class, the wrapper and each ProductInfoDTOBean implement Serializable, so a response can
 * go through Java serialization as long as the list held in it is serializable too. Every product
 * field is a String, including prices and sums, so callers parse them before any arithmetic and
 * handle null or non-numeric text.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取商品信息列表
 */
public class BusinessGetProCCategoryProList extends BaseEntity implements Serializable {


    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean implements Serializable {

        private List<ProductInfoDTOBean> productInfoDTO;

        public List<ProductInfoDTOBean> getProductInfoDTO() {
            return productInfoDTO;
        }

        public void setProductInfoDTO(List<ProductInfoDTOBean> productInfoDTO) {
            this.productInfoDTO = productInfoDTO;
        }

        /**
         * One product; all fields are null until set, and no setter checks format.
         */
        public static class ProductInfoDTOBean implements Serializable {

            /**
             * favPrice is text such as "12.50"; parsing it, for example with new
             * BigDecimal(favPrice), throws NumberFormatException on empty or non-numeric text.
             */
            private String favPrice;

            /**
             * isNowDayFav is a String rather than a boolean, so it can only be tested by comparing
             * its text.
             */
            private String isNowDayFav;

            private String productId;

            private String productImage;

            private String productName;

            private String producterMemo;

            /**
             * Both specification sums are strings as well and need the same parsing as favPrice.
             */
            private String specificationFavorablesum;

            private String specificationPlansum;


            /**
             * specificationMemo is declared apart from the other fields but is a plain String with
             * its own getter and setter like them.
             */
            private String specificationMemo;


            public String getSpecificationMemo() {
                return specificationMemo;
            }

            public void setSpecificationMemo(String specificationMemo) {
                this.specificationMemo = specificationMemo;
            }

            public String getFavPrice() {
                return favPrice;
            }

            public void setFavPrice(String favPrice) {
                this.favPrice = favPrice;
            }

            public String getIsNowDayFav() {
                return isNowDayFav;
            }

            public void setIsNowDayFav(String isNowDayFav) {
                this.isNowDayFav = isNowDayFav;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductImage() {
                return productImage;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProducterMemo() {
                return producterMemo;
            }

            public void setProducterMemo(String producterMemo) {
                this.producterMemo = producterMemo;
            }

            public String getSpecificationFavorablesum() {
                return specificationFavorablesum;
            }

            public void setSpecificationFavorablesum(String specificationFavorablesum) {
                this.specificationFavorablesum = specificationFavorablesum;
            }

            public String getSpecificationPlansum() {
                return specificationPlansum;
            }

            public void setSpecificationPlansum(String specificationPlansum) {
                this.specificationPlansum = specificationPlansum;
            }
        }
    }
}
