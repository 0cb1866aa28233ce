package com.solreren.familyservice.entity.bean;

import java.io.Serializable;

/**
 * A picture attached to an order.
 */
public class ComInfoBean implements Serializable {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
