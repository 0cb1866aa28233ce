/*
 * Describes a service category or sub-category through public fields. The type nests in itself
 * through outDTO, baseService and subService, and also holds lists of ComStringEntity and
 * WorkerInfoEntity. Prices are floats, while priceDeposit and the skill values are strings.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.ComStringEntity;

import java.util.ArrayList;

/**
 * 服务品类或子品类信息
 */
public class ServiceTypeEntity extends BaseEntity {
    /**
     * serialVersionUID
     */

    private static final long serialVersionUID = -9077286129329662750L;

    /**
     * 服务ID
     */
    public String categoryId;

    /**
     * 图片Url
     */
    public String categoryImgurl;

    /**
     * 内容
     */
    public String categoryInfo;

    /**
     * 服务名称
     */
    public String categoryName;

    /**
     * 连接地址
     */
    public String categoryUrl;

    /**
     * 保证金
     */
    public String priceDeposit;

    /**
     * 最大价格
     */
    public float maxPrice;

    /**
     * 度量
     */
    public String measureId;

    /**
     * 计量单位
     */
    public String measureName;

    /**
     * 计量单位类型
     */
    public int measureType;

    /**
     * 最小价格
     */
    public float minPrice;

    /**
     * 基础服务
     */
    public ArrayList<ServiceTypeEntity> baseService;

    /**
     * 关键字
     */
    public String keyWords;

    /**
     * 证书Url
     */
    public String certificateUrl;

    /**
     * 熟练等级
     */
    public String skillLevel;

    /**
     * 工作时间
     */
    public String skillMemo;

    /**
     * Text like skillLevel and skillMemo, so a year count must be parsed before comparison.
     */
    public String skillYears;

    /**
     * 工作Id
     */
    public ArrayList<ComStringEntity> workIds;

    /**
     * Not initialised, so it is null until a list is assigned; adding to it before that throws
     * NullPointerException.
     */
    public ArrayList<WorkerInfoEntity> workerInfoEntities;

    /**
     * 已选个数
     */
    public int workCount = 0;

    /**
     * 服务子品类详细信息
     */
    public ArrayList<ServiceTypeEntity> subService;

    /**
     * Same type as the enclosing class, so wrapper and category data share one set of fields, and
     * fields a level does not use stay at their defaults.
     */
    public ServiceTypeEntity outDTO;

    /**
     * 服务名称-短名称
     */
    public String shortName;

    /**
     * 服务类型-品类名
     */
    public String typeName;
}
