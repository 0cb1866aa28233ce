/*
 * Holds share content as eight public strings; shareInfo and outDTO are both SharedEntity, so the
 * same fields can appear at several levels of one object tree.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class SharedEntity extends BaseEntity
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -6202758671221367416L;

    public String imageUrl;
    public String text;
    public String title;
    public String titleUrl;
    public String url;
    public String site;
    public String siteUrl;
    public String comment;

    public SharedEntity shareInfo;

    public SharedEntity outDTO;
}
