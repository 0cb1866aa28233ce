package com.solreren.familyservice.entity.bean;

import java.io.Serializable;

/**
 * One picture of a decoration style; flag "1" marks the main picture.
 */
public class PicInfoBean implements Serializable {

    private String flag;
    private String imageUrl;

    public String getFlag() {
        return flag;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
