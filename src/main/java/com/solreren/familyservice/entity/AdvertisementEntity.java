/*
 * Wraps a list of advertisement entries under an outDTO field of this same type; both fields are
 * null until assigned.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.ArrayList;

public class AdvertisementEntity extends BaseEntity {
    private static final long serialVersionUID = -6046031788196722378L;
    public AdvertisementEntity outDTO;
    public ArrayList<ADInfoEntity> picPath;
}
