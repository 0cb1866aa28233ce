package com.solreren.familyservice.entity.bean;

import java.io.Serializable;

/**
 * 支付宝支付参数 (aliPayKey of FsGetAliPayKey, userPayOrder of a recharge order). The caller
 * fills in the order number, price in yuan, subject and body; partner, seller, privateKey and url
 * (the notify address) come from the server and are read by AlipayV2.
 */
public class AlipayBean implements Serializable {

    private String partner;
    private String seller;
    private String privateKey;
    private String url;
    private String orderNO;
    private float price;
    private String subject;
    private String body;

    public String getPartner() {
        return partner;
    }

    public String getSeller() {
        return seller;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getUrl() {
        return url;
    }

    public String getOrderNO() {
        return orderNO;
    }

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
