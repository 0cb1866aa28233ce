/*
 * One service category as an id, a display name and an image address, read only through getters;
 * fields left unset stay null.
 */
package com.solreren.familyservice.entity.bean;

import java.io.Serializable;

/**
 * 服务类别 (FsGetServiceCategory), one tile of the service order.
 */
public class CategoryBean implements Serializable {

    private String categoryId;
    private String categoryName;
    /**
     * Holds the image address only; nothing here loads or checks it.
     */
    private String categoryImgurl;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImgurl() {
        return categoryImgurl;
    }
}
