/*
 * Carries the detail of one product as a three-level tree: the entity wraps an outDTO holding one
 * product, the product holds a list of specifications, and each specification holds a list of
 * patterns. Every level below the entity implements Serializable, so an OutDTOBean and everything
 * under it can be serialized together, provided the list instances used are serializable too. All
 * values, counts and sums included, are strings or lists with no parsing, checks or defaults, so
 * unset fields read as null. The classes share no state and need no call order, because each
 * setter just replaces one field.
 */
package com.solreren.familyservice.entity.shopping;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested beans declare Serializable; this outer class is serializable only if BaseEntity
 * is, so pass the outDTO rather than the entity where a serializable value is needed.
 */
public class ProductInfo extends BaseEntity {

    /**
     * Null until set; reading outDTO.productInfo without a null check on both levels throws a
     * NullPointerException.
     */
    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    /**
     * Serializable, like every nested bean below it, so the whole product tree can be written out
     * or handed between components as one value.
     */
    public static class OutDTOBean implements Serializable{

        /**
         * Holds exactly one product, unlike the list-shaped payload of ProCCategoryProList.
         */
        private ProductInfoBean productInfo;

        public ProductInfoBean getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(ProductInfoBean productInfo) {
            this.productInfo = productInfo;
        }

        /**
         * One product and its specifications; every field is a String or a list, so values that
         * look numeric must be parsed by the caller.
         */
        public static class ProductInfoBean implements Serializable{
            private String productId;
            private String productName;
            private String productImage;
            private String productIntro;
            /**
             * Stored as free text with no format check, so whatever a setter receives is kept as
             * is.
             */
            private String userTel;
            /**
             * No fixed set of values is enforced here, so any comparison against an expected type
             * has to match the exact text, case included.
             */
            private String productType;
            /**
             * producterMemo and producterMemourl are independent strings with nothing tying the
             * URL to the memo text, so either may be null while the other is set.
             */
            private String producterMemo;
            private String producterMemourl;
            /**
             * Specifications in the order the list holds them; the getter returns this same list,
             * so edits through it change the product, and a null list means none were provided.
             */
            private List<ProducterSpecificationInfoListBean> producterSpecificationInfoList;

            public String getUserTel() {
                return userTel;
            }

            public void setUserTel(String userTel) {
                this.userTel = userTel;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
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

            public String getProductIntro() {
                return productIntro;
            }

            public void setProductIntro(String productIntro) {
                this.productIntro = productIntro;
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

            public String getProducterMemourl() {
                return producterMemourl;
            }

            public void setProducterMemourl(String producterMemourl) {
                this.producterMemourl = producterMemourl;
            }

            public List<ProducterSpecificationInfoListBean> getProducterSpecificationInfoList() {
                return producterSpecificationInfoList;
            }

            public void setProducterSpecificationInfoList(List<ProducterSpecificationInfoListBean> producterSpecificationInfoList) {
                this.producterSpecificationInfoList = producterSpecificationInfoList;
            }

            /**
             * One specification of the product, with its category and parent category, its own
             * quantity and price strings, and the patterns offered under it.
             */
            public static class ProducterSpecificationInfoListBean implements Serializable{

                /**
                 * Category id and name of this specification, each set independently of the other.
                 */
                private String productSpecificationCatId;
                private String productSpecificationCatName;
                /**
                 * The parent-level id and name pair with the category id and name above; all four
                 * are set separately, so whoever fills them must keep each id matched to its name.
                 */
                private String productSpecificationCatPId;
                private String productSpecificationCatPName;
                /**
                 * The same field name appears in the DTO of ProductSpecificationInfo, but the two
                 * classes share no code and nothing here converts one into the other.
                 */
                private String productSpecificationId;
                private String specificationName;
                /**
                 * measurement, productNumber and the two sum fields are strings; for example a
                 * plan sum of "12.50" must be parsed, such as with new BigDecimal, before any
                 * arithmetic, and a null or empty value makes that parse throw.
                 */
                private String measurement;
                private String specificationImgurl;
                private String specificationMemo;
                private String specificationShortName;
                private String productNumber;
                /**
                 * The favorable sum and plan sum are kept side by side with no rule between them;
                 * nothing here checks that one is below the other.
                 */
                private String specificationFavorablesum;
                private String specificationPlansum;
                /**
                 * Patterns offered under this specification; null means none were supplied, and
                 * the getter shares this same list with callers.
                 */
                private List<PatternInfoListBean> patternInfoList;

                public String getProductSpecificationCatId() {
                    return productSpecificationCatId;
                }

                public void setProductSpecificationCatId(String productSpecificationCatId) {
                    this.productSpecificationCatId = productSpecificationCatId;
                }

                public String getProductSpecificationCatName() {
                    return productSpecificationCatName;
                }

                public void setProductSpecificationCatName(String productSpecificationCatName) {
                    this.productSpecificationCatName = productSpecificationCatName;
                }

                public String getProductSpecificationCatPId() {
                    return productSpecificationCatPId;
                }

                public void setProductSpecificationCatPId(String productSpecificationCatPId) {
                    this.productSpecificationCatPId = productSpecificationCatPId;
                }

                public String getProductSpecificationCatPName() {
                    return productSpecificationCatPName;
                }

                public void setProductSpecificationCatPName(String productSpecificationCatPName) {
                    this.productSpecificationCatPName = productSpecificationCatPName;
                }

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

                public List<PatternInfoListBean> getPatternInfoList() {
                    return patternInfoList;
                }

                public void setPatternInfoList(List<PatternInfoListBean> patternInfoList) {
                    this.patternInfoList = patternInfoList;
                }

                /**
                 * One pattern under a specification. It repeats the measurement, count and sum
                 * fields of its specification, but the two sets are stored separately, so a
                 * pattern may differ from its parent and code reading prices has to choose which
                 * level to use.
                 */
                public static class PatternInfoListBean implements Serializable{

                    /**
                     * Image URL, memo, name and patternShotName of the pattern, each a plain
                     * string with no validation.
                     */
                    private String patternImgurl;
                    private String patternMemo;
                    private String patternName;
                    private String patternShotName;
                    /**
                     * These four fields share names with the fields of the specification but are
                     * separate copies; setting one level leaves the other unchanged.
                     */
                    private String measurement;
                    private String productNumber;
                    private String specificationFavorablesum;
                    private String specificationPlansum;

                    public String getMeasurement() {
                        return measurement;
                    }

                    public void setMeasurement(String measurement) {
                        this.measurement = measurement;
                    }

                    public String getPatternImgurl() {
                        return patternImgurl;
                    }

                    public void setPatternImgurl(String patternImgurl) {
                        this.patternImgurl = patternImgurl;
                    }

                    public String getPatternMemo() {
                        return patternMemo;
                    }

                    public void setPatternMemo(String patternMemo) {
                        this.patternMemo = patternMemo;
                    }

                    public String getPatternName() {
                        return patternName;
                    }

                    public void setPatternName(String patternName) {
                        this.patternName = patternName;
                    }

                    public String getPatternShotName() {
                        return patternShotName;
                    }

                    public void setPatternShotName(String patternShotName) {
                        this.patternShotName = patternShotName;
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

                    public String getProductPatternId() {
                        return productPatternId;
                    }

                    public void setProductPatternId(String productPatternId) {
                        this.productPatternId = productPatternId;
                    }

                    /**
                     * Declared after the accessors, which Java allows; it is an ordinary private
                     * field like the others and starts as null.
                     */
                    private String productPatternId;
                }
            }
        }
    }
}
