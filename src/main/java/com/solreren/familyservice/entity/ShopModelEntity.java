/*
 * Response model for the product category tree. outDTO holds a list of main categories, each with
 * a name and a list of sub categories that carry an id and a name. Only the sub level has an id,
 * so only a sub category can be identified by id.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类 (FsGetProductRelated, type "1"): each main category with its sub categories.
 */
public class ShopModelEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private List<CategoryInfoDTOBean> categoryInfoDTO;

        public List<CategoryInfoDTOBean> getCategoryInfoDTO() {
            return categoryInfoDTO;
        }

        public static class CategoryInfoDTOBean implements Serializable {
            private String categoryName;
            /**
             * The children of this main category; may be null when the reply omits them.
             */
            private List<ProCategoryInfoDTOBean> proCategoryInfoDTO;

            public String getCategoryName() {
                return categoryName;
            }

            public List<ProCategoryInfoDTOBean> getProCategoryInfoDTO() {
                return proCategoryInfoDTO;
            }

            public static class ProCategoryInfoDTOBean implements Serializable {
                private String categoryId;
                /**
                 * This is a separate field from the main level's categoryName, even though it has
                 * the same name.
                 */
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
