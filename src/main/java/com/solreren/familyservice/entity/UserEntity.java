/*
 * Holds user profile strings and nests itself through outDTO and userInfo, plus one
 * UserAddressEntity, so profile data may sit at several levels of one object. All fields are
 * public, and unset strings read as null.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class UserEntity extends BaseEntity {
    private static final long serialVersionUID = 5922728656181598785L;

    public UserEntity outDTO;
    public UserEntity userInfo;
    public UserAddressEntity userAddress;

    public String addrId;
    public String addrInfo;
    public String gender;
    public String givenName;
    public String mail;
    public String mobile;
    public String nickname;
    public String picUrl;
    public String surname;
    public String token;
    public String userID;
    public String isSuccess;
    public String userType;
    public String referCode;
    //用户头像地址
    public String userHdpic;
}
