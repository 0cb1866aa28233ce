/*
 * Holds the detail of one product specification returned on its own: the entity wraps an outDTO
 * that pairs a specification DTO with an int productNumber. Every class here declares
 * Serializable, which lets a cart line in ShoppingCarList keep a whole instance in a serializable
 * field. Values are stored as given, with no parsing or checks.
 */
package com.solreren.familyservice.entity.shopping;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;

/**
 * Declares Serializable itself, unlike ProductInfo, so an instance can sit inside a serializable
 * object; the fields BaseEntity adds are written out only if BaseEntity is serializable too.
 */
public class ProductSpecificationInfo extends BaseEntity implements Serializable {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean implements Serializable {

        /**
         * Null until set; the getter hands back this same object, so changes made through it
         * affect this entity.
         */
        private ProducterSpecificationInfoDTOBean producterSpecificationInfoDTO;
        /**
         * An int that starts at 0 and is separate from the String productNumber inside the DTO
         * below. Nothing here keeps the two in step, so a reader must pick one, and a value of 0
         * cannot be told apart from never set.
         */
        private int productNumber;

        public ProducterSpecificationInfoDTOBean getProducterSpecificationInfoDTO() {
            return producterSpecificationInfoDTO;
        }

        public void setProducterSpecificationInfoDTO(ProducterSpecificationInfoDTOBean producterSpecificationInfoDTO) {
            this.producterSpecificationInfoDTO = producterSpecificationInfoDTO;
        }

        public int getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(int productNumber) {
            this.productNumber = productNumber;
        }

        /**
         * Mirrors the specification-level fields of ProductInfo without the category ids, category
         * names and pattern list, but as a separate type; nothing here converts between the two.
         */
        public static class ProducterSpecificationInfoDTOBean implements Serializable {
            /**
             * measurement, productNumber and both sums are text; for instance a count of "3" must
             * go through Integer.parseInt before it can be compared with the int productNumber
             * above, and null or empty text makes that parse throw.
             */
            private String measurement;
            private String productNumber;
            private String specificationFavorablesum;
            private String specificationPlansum;
            private String productSpecificationId;
            private String specificationImgurl;
            private String specificationMemo;
            private String specificationName;
            private String specificationShortName;

            public String getMeasurement() {
                return measurement;
            }

            public void setMeasurement(String measurement) {
                this.measurement = measurement;
            }

            public String getProductNumber() {
                return productNumber;
            }

            public void setProductNumber(String productNumber) {
                this.productNumber = productNumber;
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

            public String getProductSpecificationId() {
                return productSpecificationId;
            }

            public void setProductSpecificationId(String productSpecificationId) {
                this.productSpecificationId = productSpecificationId;
            }

            public String getSpecificationImgurl() {
                return specificationImgurl;
            }

            public void setSpecificationImgurl(String specificationImgurl) {
                this.specificationImgurl = specificationImgurl;
            }

            public String getSpecificationMemo() {
                return specificationMemo;
            }

            public void setSpecificationMemo(String specificationMemo) {
                this.specificationMemo = specificationMemo;
            }

            public String getSpecificationName() {
                return specificationName;
            }

            public void setSpecificationName(String specificationName) {
                this.specificationName = specificationName;
            }

            public String getSpecificationShortName() {
                return specificationShortName;
            }

            public void setSpecificationShortName(String specificationShortName) {
                this.specificationShortName = specificationShortName;
            }
        }
    }
}
