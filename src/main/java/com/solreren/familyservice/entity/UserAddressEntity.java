/*
 * Holds one address or a list of them: addressList and outDTO use the same type, so each entry
 * carries its own isDefault string, int id and isSeleted flag.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.ArrayList;

public class UserAddressEntity extends BaseEntity {
    @SuppressWarnings("unused")
    private static final long serialVersionUID = -8863668447681678986L;
    public String addressProvince;
    public String addressCity;
    public String addressDistrict;
    public String addressCountry;
    public String addressStreet;
    public String addressInfo;
    public String isDefault;
    public int id;

    public ArrayList<UserAddressEntity> addressList;

    public UserAddressEntity outDTO;

    public String userID;
    public String userName;
    public String userTel;
    /**
     * Defaults to false and is never set here, so selection state is whatever the caller last
     * assigned.
     */
    public boolean isSeleted;

}
