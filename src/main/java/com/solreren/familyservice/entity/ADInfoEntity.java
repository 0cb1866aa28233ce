/*
 * Holds one advertisement entry in public string fields; each starts as an empty string, so it is
 * not null unless a caller assigns null.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

public class ADInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1723172166417356996L;

    public String title = "";// 广告标题

    public String siteUrl = "";// 链接网址

    public String titleUrl = "";// 链接网址

    public String text = "";// 广告信息

    public String flag = "";

    public String imageUrl = "";// 图片URL
}
