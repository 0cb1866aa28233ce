/*
 * Holds account binding details as public strings; ucInfo and outDTO are the same type, so values
 * may sit at a nested level instead of on the outer object.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

/**
 * 绑定UC帐号信息
 */
public class UcInfoEntity extends BaseEntity
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8698443170369201325L;

    public String appKey;
    public String clientId;
    public String clientSecret;
    public String compTel;
    public String serviceStaffId;
    public String userUcId;
    public String userUcnickname;
    public String userUcpwd;

    public UcInfoEntity ucInfo;

    public UcInfoEntity outDTO;
}
