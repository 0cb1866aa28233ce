/*
 * Deprecated holder of public fields for bucket details, keys and an order's price, subject, body
 * and number; outDTO and aliPayKey nest further instances of this same class, and price starts at
 * 0.0.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

@Deprecated
public class AliEntity extends BaseEntity {

    private static final long serialVersionUID = -2411214936657458293L;
    public AliEntity outDTO;
    public String validID;
    public String bucket;
    public String bucketUrl;
    public String accessKey;
    public String partner;
    public String seller;
    public String privateKey;
    public AliEntity aliPayKey;
    public String accessKeySecret;
    public double price;
    public String subject;
    public String body;
    public String url;
    public String orderNO;
}
