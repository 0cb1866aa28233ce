/*
 * Holds the parsed reply that lists product units. Its outDTO wraps a list of category id and name
 * pairs, all reached through getters, because the class never assigns any of its fields itself.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品单位 (FsGetProductRelated, type "0").
 */
public class ShopUnitEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private List<CategoryInfoDTOBean> categoryInfoDTO;

        public List<CategoryInfoDTOBean> getCategoryInfoDTO() {
            // Returns the stored list itself, not a copy, so a caller that changes it changes this
            // object's list.
            return categoryInfoDTO;
        }

        public static class CategoryInfoDTOBean implements Serializable {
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
