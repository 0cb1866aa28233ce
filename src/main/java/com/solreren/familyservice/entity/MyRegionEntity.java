/*
 * Public-field record of three strings, id, name and parentId. Nothing here checks that parentId
 * matches any other record's id.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class MyRegionEntity extends  BaseEntity{
    private static final long serialVersionUID = 793869713237892458L;

    public String id;
    public String name;
    public String parentId;



}
