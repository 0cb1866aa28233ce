/*
 * One node of a two-level merchant category tree, with the same class serving both levels. A main
 * node fills the pro fields and categoryInfo, while a sub node fills categoryId and categoryName.
 * The fields belonging to the other level stay null.
 */
package com.solreren.familyservice.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家分类. A main category carries proCategoryId/proCategoryName and its sub categories in
 * categoryInfo, which carry categoryId/categoryName.
 */
public class ProCategoryInfoBean implements Serializable {

    private String proCategoryId;
    private String proCategoryName;
    private List<ProCategoryInfoBean> categoryInfo;
    private String categoryId;
    private String categoryName;

    public String getProCategoryId() {
        return proCategoryId;
    }

    public String getProCategoryName() {
        return proCategoryName;
    }

    public List<ProCategoryInfoBean> getCategoryInfo() {
        return categoryInfo;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
