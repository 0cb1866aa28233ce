package com.solreren.familyservice.entity.bean;

import java.io.Serializable;

/**
 * 装修广告图片. id is the style id passed on as the "id" extra.
 */
public class DecorationADPicPathBean implements Serializable {

    private String id;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
