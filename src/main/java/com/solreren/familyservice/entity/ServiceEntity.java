/*
 * Describes a service category through public fields and is marked @Deprecated. The type nests in
 * itself: outDTO, baseService, tblSysCategoryDTO and serviceList all hold ServiceEntity objects,
 * so one class serves as response wrapper, category and sub-category.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.util.ArrayList;

/**
 * 服务品类信息
 */
@Deprecated
public class ServiceEntity extends BaseEntity
{
     private static final long serialVersionUID = 7942316259273853811L;

    /**
     * 服务分类ID
     */
    public String categoryId;

    public String categoryImgurl;

    public String categoryInfo;

    public String categoryName;

    public String categoryUrl;

    /**
     * A double that defaults to 0.0, so an unset price cannot be told apart from a real zero;
     * minPrice behaves the same.
     */
    public double maxPrice;

    public String measureId;

    /**
     * 标准单位
     */
    public String measureName;

    /**
     * 计量单位类型 自然数 是否是组合还是单品
     */
    public int measureType;

    public double minPrice;

    /**
     * 服务子品类基本信息
     */
    public ArrayList<ServiceEntity> baseService;
    public ArrayList<ServiceEntity> tblSysCategoryDTO;

    public String serviceInfo;

    public String shortName;

    public String typeName;

    /**
     * 服务子品类详细信息
     */
    public ArrayList<ServiceEntity> serviceList;

    public ServiceEntity outDTO;
}
