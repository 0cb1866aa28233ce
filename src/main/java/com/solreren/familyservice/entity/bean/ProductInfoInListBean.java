package com.solreren.familyservice.entity.bean;

import java.io.Serializable;

/**
 * A product in a list. Prices are text with two decimals; favorable "0.00" means no discount.
 * measurement is the unit ("分/件" for points); flag "1" means sold out.
 */
public class ProductInfoInListBean implements Serializable {

    private String productId;
    private String productName;
    private String productImage;
    private String specificationPlansum;
    private String specificationFavorablesum;
    private String measurement;
    private String flag;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getSpecificationPlansum() {
        return specificationPlansum;
    }

    public String getSpecificationFavorablesum() {
        return specificationFavorablesum;
    }

    public String getMeasurement() {
        return measurement;
    }

    public String getFlag() {
        return flag;
    }
}
