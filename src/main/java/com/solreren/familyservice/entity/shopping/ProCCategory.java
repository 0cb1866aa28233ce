/*
 * Holds a two-level product category reply. The outDTO lists main categories, each with an id, a
 * name, an image address and its sub categories, which carry only an id and a name. Unlike
 * entity.bean.ProCategoryInfoBean, the two levels here are separate nested classes, so a sub
 * category has no image or child list. All getters return the stored values or lists directly.
 */
package com.solreren.familyservice.entity.shopping;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品大类和它的子类.
 */
public class ProCCategory extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private List<ProCategoryInfoBean> proCategoryInfo;

        public List<ProCategoryInfoBean> getProCategoryInfo() {
            return proCategoryInfo;
        }

        /**
         * Shares its simple name with entity.bean.ProCategoryInfoBean; inside this file the name
         * means this nested class.
         */
        public static class ProCategoryInfoBean implements Serializable {
            private String proCategoryId;
            private String proCategoryName;
            private String productCategoryImgurl;
            private List<CategoryInfoBean> categoryInfo;

            public String getProCategoryId() {
                return proCategoryId;
            }

            public String getProCategoryName() {
                return proCategoryName;
            }

            public String getProductCategoryImgurl() {
                return productCategoryImgurl;
            }

            public List<CategoryInfoBean> getCategoryInfo() {
                return categoryInfo;
            }

            public static class CategoryInfoBean implements Serializable {
                private String categoryId;
                private String categoryName;

                public String getCategoryId() {
                    return categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }
            }
        }
    }
}
