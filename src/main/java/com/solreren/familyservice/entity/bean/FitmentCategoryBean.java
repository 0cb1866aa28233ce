package com.solreren.familyservice.entity.bean;

import java.io.Serializable;

/**
 * 装修类别 (FsGetFitmentCategory). type "1" is the decoration type, "3" the style, "4" the area;
 * memo describes the choice.
 */
public class FitmentCategoryBean implements Serializable {

    private String categoryId;
    private String categoryName;
    private String type;
    private String memo;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getType() {
        return type;
    }

    public String getMemo() {
        return memo;
    }
}
