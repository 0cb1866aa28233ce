/*
 * Uses one class for the whole result: outDTO and every addrInfo element are ServiceAddrEntity, so
 * one instance can be wrapper, list item or both.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.ArrayList;

public class ServiceAddrEntity extends BaseEntity
{
    @SuppressWarnings("unused")
    private static final long serialVersionUID = 7942316259273853811L;

    public ArrayList<ServiceAddrEntity> addrInfo;
    public String addressCity;
    public String addressDistrict;
    public String addressProvince;
    public String addressStreet;

    public ServiceAddrEntity outDTO;
}
