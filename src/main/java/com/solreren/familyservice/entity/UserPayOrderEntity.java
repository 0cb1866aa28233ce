/*
 * Mutable record of a payment order, with public fields and no accessors. It nests its own type in
 * outDTO, userPayOrder and aliPayKey, so one class describes every level of the nested data.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class UserPayOrderEntity extends BaseEntity {
	private static final long serialVersionUID = 1252007860157230175L;
	public String charge;
	public String orderNO;
	public String coupons;
	public String couponsNo;
	/**
	 * Unset reference fields, including these self-typed ones, default to null, so code reading a
	 * nested level must check for null first.
	 */
	public UserPayOrderEntity outDTO;
	public UserPayOrderEntity userPayOrder;
	public String url;
	public String qrCode;
	public String createDate;
	public String price;
	public String userId;
	public String times;// 停车时长
	public String parkId;// 停车场ID
	public String parkName;// 停车场名称
	public String parkPic;// 停车场图片
	public String createTime;// 停车入场时间
	public String orderId;
	public UserPayOrderEntity aliPayKey;
	public String subject;
	public String body;
	// 支付宝
	public String partner;
	public String seller;
	public String privateKey;
}
