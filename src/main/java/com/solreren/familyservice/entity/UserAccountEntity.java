/*
 * Holds account figures as public fields: money values as doubles, points and userCredits as ints,
 * flags and userId as strings. accountInfo and outDTO are also UserAccountEntity, so the figures
 * may be read at the outer object, under outDTO or under accountInfo. Unset numbers read as 0.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 类描述:用户账户相关信息
 */
public class UserAccountEntity extends BaseEntity {
    @SuppressWarnings("unused")
    private static final long serialVersionUID = 1252007860157830175L;

    /**
     * 有效标志
     */
    public String accessFlg;

    /**
     * 账户余额
     */
    public double accountBalance;

    /**
     * 账户信息
     */
    public UserAccountEntity accountInfo;
    /**
     * 累计充值获得即有效时间活动（json） *
     */
    public double activitySum;

    /**
     * 账户余额
     */
    public double balance;
    /**
     * 可用收益
     */
    public double incomeCanuse;
    /**
     * 累计收益
     */
    public double incomeSum;
    /**
     * 未用收益
     */
    public double incomeUsed;

    /**
     * 累计充值返利（json） *
     */
    public double rebateSum;

    /**
     * 累计充值
     */
    public double rechargeSum;

    public UserAccountEntity outDTO;
    /**
     * 可用积分
     */
    public int pointsCanuse;
    /**
     * 累计积分
     */
    public int pointsSum;
    /**
     * 未用积分
     */
    public int pointsUsed;
    /**
     * 用户等级（json） *
     */
    public int userCredits;
    /**
     * 用户Id
     */
    public String userId;

    /**
     * 有效标志
     */
    public String validID;

    /**
     * A double like the other money fields, so sums are binary approximations: 0.1 + 0.2 gives
     * 0.30000000000000004, not 0.3.
     */
    public double withdrawBalance;

}
