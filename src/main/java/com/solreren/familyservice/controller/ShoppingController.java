/*
 * Calls the shop and second-hand market services: category trees, product lists, product and
 * specification details, the cart and refunds. Each method builds a RequestEntity, fills the
 * fields that service reads and posts it. Some methods take the service id from the caller, others
 * fix it, and FsGetSellerProList reads the user from ConfigDao instead of a parameter. Replies
 * parse into the named entity and reach the callback on the main thread, or null on failure.
 */
package com.solreren.familyservice.controller;

import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.entity.UserOrderEntity;
import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.shopping.ProCCategory;
import com.solreren.familyservice.entity.shopping.ProCCategoryProList;
import com.solreren.familyservice.entity.shopping.ProFCategory;
import com.solreren.familyservice.entity.shopping.ProductInfo;
import com.solreren.familyservice.entity.shopping.ProductSpecificationInfo;
import com.solreren.familyservice.entity.shopping.ShoppingCarList;

/**
 * 商城与二手市场
 */
public class ShoppingController extends BaseController {

    /**
     * 一级类目下的二级类目 → ProCCategory
     */
    public void getProCCategory(String url, String serviceId, String proFCategoryId, String type, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.proFCategoryId = proFCategoryId;
        // type is passed through unchanged; a null type is dropped from the body.
        requestEntity.request.type = type;
        post(url, requestEntity, ProCCategory.class, callback);
    }

    /**
     * 一级类目 → ProFCategory
     */
    public void getProFCategory(String url, String userId, String type, SimpleCallback callback) {
        // Fixed service id, as in getRecommendProList; only the user and type vary.
        RequestEntity requestEntity = newRequest("FsGetProFCategory");
        requestEntity.request.userId = userId;
        requestEntity.request.type = type;
        post(url, requestEntity, ProFCategory.class, callback);
    }

    /**
     * 推荐商品 → ProCCategoryProList
     */
    public void getRecommendProList(String url, String userId, String type, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest("FsGetRecommendProList");
        requestEntity.request.userId = userId;
        requestEntity.request.type = type;
        post(url, requestEntity, ProCCategoryProList.class, callback);
    }

    /**
     * 优惠商品 → ProCCategoryProList
     */
    public void getFavorableProList(String url, String serviceId, String userId, String type, SimpleCallback callback) {
        // Same fields as getRecommendProList, but with the caller's service id.
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userId = userId;
        requestEntity.request.type = type;
        post(url, requestEntity, ProCCategoryProList.class, callback);
    }

    /**
     * 二级类目下的商品 → ProCCategoryProList
     */
    public void getProCCategoryProList(String url, String serviceId, String proCCategoryId, int type, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.proCCategoryId = proCCategoryId;
        // type is an int here and is sent as text, so 1 becomes "1", the same JSON shape as the
        // string type of the other list calls.
        requestEntity.request.type = String.valueOf(type);
        post(url, requestEntity, ProCCategoryProList.class, callback);
    }

    /**
     * 当前商家自己的商品 → ProCCategoryProList
     */
    public void FsGetSellerProList(String url, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        // The seller is always the logged-in user, read from ConfigDao at call time, so no user
        // parameter is taken.
        requestEntity.request.userId = ConfigDao.getInstance().getUserId();
        post(url, requestEntity, ProCCategoryProList.class, callback);
    }

    /**
     * 商品详情 → ProductInfo
     */
    public void getProductInfo(String url, String serviceId, String productId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.productId = productId;
        post(url, requestEntity, ProductInfo.class, callback);
    }

    /**
     * 规格详情 → ProductSpecificationInfo
     */
    public void getProductSpecificationInfo(String url, String serviceId, String productId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        // Same productId key as getProductInfo; only the service id and reply type differ.
        requestEntity.request.productId = productId;
        post(url, requestEntity, ProductSpecificationInfo.class, callback);
    }

    /**
     * 规格库存,即规格详情的outDTO.productNumber → ProductSpecificationInfo
     */
    public void getProductNumber(String url, String productId, SimpleCallback callback) {
        // Stock is read off the specification detail, so this just pins the service id to
        // FsGetProductSpecificationInfo; the callback gets the whole ProductSpecificationInfo and
        // takes outDTO.productNumber from it.
        getProductSpecificationInfo(url, "FsGetProductSpecificationInfo", productId, callback);
    }

    /**
     * 加入购物车,productPatternId为规格id → BaseEntity
     */
    public void addShoppingCar(String url, String serviceId, String userId, String productPatternId, String productNumber, String planSum, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userId = userId;
        // The cart line is keyed by productPatternId, not productId; the count and amount go as
        // the strings the caller formats, e.g. productNumber "2".
        requestEntity.request.productPatternId = productPatternId;
        requestEntity.request.productNumber = productNumber;
        requestEntity.request.planSum = planSum;
        post(url, requestEntity, BaseEntity.class, callback);
    }

    /**
     * 删除购物车中的一项 → BaseEntity
     */
    public void delShoppingCar(String url, String serviceId, String userId, String productId, SimpleCallback callback) {
        // Deletion names the line by productId, while adding used productPatternId.
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userId = userId;
        requestEntity.request.productId = productId;
        post(url, requestEntity, BaseEntity.class, callback);
    }

    /**
     * 购物车 → ShoppingCarList
     */
    public void getShoppingCarList(String url, String serviceId, String userId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userId = userId;
        // A reply list handed to ShoppingCart.setCart may be null, because setCart turns null into
        // an empty cart.
        post(url, requestEntity, ShoppingCarList.class, callback);
    }

    /**
     * 订单中一项商品退款 → UserOrderEntity
     */
    public void reFund(String url, String productSpecificationId, String orderId, String userId, String productNumber, String planSum, SimpleCallback callback) {
        // Fixed service id; the refunded item is named by productSpecificationId and the order by
        // orderId, with the count and amount as caller-formatted strings.
        RequestEntity requestEntity = newRequest("FsReFund");
        requestEntity.request.productSpecificationId = productSpecificationId;
        requestEntity.request.orderId = orderId;
        requestEntity.request.userId = userId;
        requestEntity.request.productNumber = productNumber;
        requestEntity.request.planSum = planSum;
        post(url, requestEntity, UserOrderEntity.class, callback);
    }
}
