/*
 * Issues the order server calls, from browsing and placing orders to paying, rating, repricing and
 * worker status. Most methods fill fields of a RequestEntity and post it. setServicePlanSum and
 * getServiceWorker first turn the entity into a JSON tree and add keys RequestEntity has no field
 * for, and setWorkerOrder builds nested worker and picture lists. Each reply is parsed into the
 * named entity and handed to the callback on the main thread, or null on failure.
 */
package com.solreren.familyservice.controller;

import com.google.gson.JsonObject;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.BaseRequestEntity;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.DepositOrderNoEntity;
import com.solreren.familyservice.entity.FitmentWorker;
import com.solreren.familyservice.entity.QRCodeEntity;
import com.solreren.familyservice.entity.RecentOrderEntity;
import com.solreren.familyservice.entity.ServiceTypeEntity;
import com.solreren.familyservice.entity.SetServiceOrderEntity;
import com.solreren.familyservice.entity.UserOrderEntity;
import com.solreren.familyservice.entity.UserOrderListEntity;
import com.solreren.familyservice.entity.WorkerInfoEntity;
import com.solreren.familyservice.entity.bean.ComStringEntity;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class OrderController extends BaseController {

    /**
     * 首页滚动的最新订单 → RecentOrderEntity
     */
    public void getRecentOrder(String url, String deviceId, String addressId, String serviceId, SimpleCallback callback) {
        // Either id may be null; Gson then drops that key from the body.
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.deviceId = deviceId;
        requestEntity.request.addressId = addressId;
        post(url, requestEntity, RecentOrderEntity.class, callback);
    }

    /**
     * 支付订单 → UserOrderEntity
     */
    public void payOrder(String url, String userID, String orderNo, String validID, float actualPay, String workerId, String modifyReason, String payType, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.orderNo = orderNo;
        requestEntity.request.validID = validID;
        // The float amount goes out as a string: String.valueOf(30f) gives "30.0" and 12.5f gives
        // "12.5", so whole amounts carry a trailing .0.
        requestEntity.request.paySum = String.valueOf(actualPay);
        requestEntity.request.workerId = workerId;
        requestEntity.request.modifyReason = modifyReason;
        requestEntity.request.payType = payType;
        post(url, requestEntity, UserOrderEntity.class, callback);
    }

    /**
     * 评价订单,point为评分 → UserOrderEntity
     */
    public void evaluateOrder(String url, String userID, String orderNo, String workerId, String validID, int point, String memo, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.orderNo = orderNo;
        requestEntity.request.workerId = workerId;
        requestEntity.request.validID = validID;
        // The score is sent as text, so 5 becomes "5"; memo may be null and is then omitted.
        requestEntity.request.point = String.valueOf(point);
        requestEntity.request.memo = memo;
        post(url, requestEntity, UserOrderEntity.class, callback);
    }

    /**
     * 更新工人状态 → UserOrderEntity
     */
    public void updateWorkerStatusNew(String url, String userID, String orderNo, String status, String workerId, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.orderNo = orderNo;
        requestEntity.request.status = status;
        requestEntity.request.workerId = workerId;
        post(url, requestEntity, UserOrderEntity.class, callback);
    }

    /**
     * 订单使用的优惠券,couponsNo为空表示不用 → UserOrderEntity
     */
    public void UpdateOrderCouponId(String url, String orderNo, String userId, String couponsNo, SimpleCallback callback) {
        // Fixed service id; the user key here is userId, not the userID most order calls use, and
        // the two are separate JSON fields.
        RequestEntity requestEntity = newRequest("FsUpdateOrderCouponId");
        requestEntity.request.orderNo = orderNo;
        requestEntity.request.userId = userId;
        // couponsNo is sent as given; a null value omits the key altogether.
        requestEntity.request.couponsNo = couponsNo;
        post(url, requestEntity, UserOrderEntity.class, callback);
    }

    /**
     * 装修工人订单支付 → FitmentWorker
     */
    public void UpdataFitment(String url, String userID, String orderNo, String validID, float price, String workerId, String payType, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.orderNo = orderNo;
        requestEntity.request.validID = validID;
        // The amount travels as price, not paySum as in payOrder, and likewise as String.valueOf
        // text, e.g. 200f as "200.0".
        requestEntity.request.price = String.valueOf(price);
        requestEntity.request.workerId = workerId;
        requestEntity.request.payType = payType;
        post(url, requestEntity, FitmentWorker.class, callback);
    }

    /**
     * 工人修改订单价格 → QRCodeEntity
     */
    public void setServicePlanSum(String url, String workerId, String orderNo, String planSum, float purchasingGoodsSum, String urgentSum, String modifyReason, float freight, SimpleCallback callback) {
        // Fixed service id; planSum and urgentSum arrive as strings and are copied unchanged,
        // while the two float amounts are added below.
        RequestEntity requestEntity = newRequest("FsSetServicePlanSum");
        requestEntity.request.workerId = workerId;
        requestEntity.request.orderNo = orderNo;
        requestEntity.request.planSum = planSum;
        requestEntity.request.urgentSum = urgentSum;
        requestEntity.request.modifyReason = modifyReason;
        // RequestEntity has no purchasingGoodsSum or freight field, so the entity is serialised to
        // a tree and the request object inside it is extended before posting.
        JsonObject body = gson.toJsonTree(requestEntity).getAsJsonObject();
        // Floats become text the same way as elsewhere: purchasingGoodsSum 8f is sent as "8.0",
        // freight 0f as "0.0"; these two keys are always present, unlike null fields.
        body.getAsJsonObject("request").addProperty("purchasingGoodsSum", String.valueOf(purchasingGoodsSum));
        body.getAsJsonObject("request").addProperty("freight", String.valueOf(freight));
        post(url, body, QRCodeEntity.class, callback);
    }

    /**
     * 工牌扫码支付后更新工人状态 → UserOrderEntity
     */
    public void updateWorkerBadgeStatus(String url, String userID, String orderNo, String workerId, String serviceId, SimpleCallback callback) {
        // Like updateWorkerStatusNew without a status field.
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.orderNo = orderNo;
        requestEntity.request.workerId = workerId;
        post(url, requestEntity, UserOrderEntity.class, callback);
    }

    /**
     * 保证金订单号 → DepositOrderNoEntity
     */
    public void getDepositOrderNo(String url, String serviceId, String userID, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        post(url, requestEntity, DepositOrderNoEntity.class, callback);
    }

    /**
     * 附近可服务的工人 → WorkerInfoEntity
     */
    public void getServiceWorker(String url, String userID, String validID, String deviceId, String categoryId, String lon, String lat, String flag, String serviceId, SimpleCallback callback) {
        // Lon and lat are passed as strings exactly as the caller formats them.
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.validID = validID;
        requestEntity.request.deviceId = deviceId;
        requestEntity.request.categoryId = categoryId;
        requestEntity.request.lon = lon;
        requestEntity.request.lat = lat;
        // flag has no field in RequestEntity, so it goes into the serialised tree's request
        // object, which is present because fields were set on it just above.
        JsonObject body = gson.toJsonTree(requestEntity).getAsJsonObject();
        body.getAsJsonObject("request").addProperty("flag", flag);
        post(url, body, WorkerInfoEntity.class, callback);
    }

    /**
     * 按状态查询我的订单 → UserOrderListEntity
     */
    public void getUserOrderByStatus(String url, String validID, String userID, String status, String serviceId, SimpleCallback callback) {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.validID = validID;
        requestEntity.request.userID = userID;
        requestEntity.request.status = status;
        post(url, requestEntity, UserOrderListEntity.class, callback);
    }

    /**
     * 找工人订单:每个选了人数的工种一项(categoryID, workerNumber, margin=单人保证金),
     * 其下chooseWorkerList为选中的工人id → SetServiceOrderEntity
     */
    public void setWorkerOrder(String url, String userID, String validID, ArrayList<ServiceTypeEntity> serviceTypeEntities, String memo, String addressId,
                               String contactTel, String contactName, String preorderTime, List<String> picUrls, String serviceId, String orderNO,
                               SimpleCallback callback) throws JSONException {
        RequestEntity requestEntity = newRequest(serviceId);
        requestEntity.request.userID = userID;
        requestEntity.request.validID = validID;
        requestEntity.request.memo = memo;
        requestEntity.request.addressId = addressId;
        requestEntity.request.contactTel = contactTel;
        requestEntity.request.contactName = contactName;
        requestEntity.request.preorderTime = preorderTime;
        requestEntity.request.orderNO = orderNO;

        // One entry per service type with a worker count above zero. Example: type A with
        // workCount 2 and workIds [w1, w2] plus type B with workCount 0 gives a single entry for A
        // with workerNumber 2, margin A's priceDeposit and two nested workers.
        List<BaseRequestEntity.ChooseWorkerListBean> chooseWorkerList = new ArrayList<>();
        for (ServiceTypeEntity serviceTypeEntity : serviceTypeEntities) {
            // Counts of zero or below are not sent, so a type the user cleared disappears from the
            // order.
            if (serviceTypeEntity.workCount > 0) {
                BaseRequestEntity.ChooseWorkerListBean bean = new BaseRequestEntity.ChooseWorkerListBean();
                bean.setCategoryID(serviceTypeEntity.categoryId);
                bean.setWorkerNumber(serviceTypeEntity.workCount);
                // margin is the per-worker deposit as stored on the type, not multiplied by
                // workCount.
                bean.setMargin(serviceTypeEntity.priceDeposit);
                // The nested workers reuse ChooseWorkerListBean with only comString set to the
                // worker id; category, count and margin stay unset on them.
                List<BaseRequestEntity.ChooseWorkerListBean> workers = new ArrayList<>();
                // A type with a count but null workIds still goes out, with an empty worker list.
                if (serviceTypeEntity.workIds != null) {
                    for (ComStringEntity workId : serviceTypeEntity.workIds) {
                        BaseRequestEntity.ChooseWorkerListBean worker = new BaseRequestEntity.ChooseWorkerListBean();
                        worker.setComString(workId.comString);
                        workers.add(worker);
                    }
                }
                bean.setChooseWorkerList(workers);
                chooseWorkerList.add(bean);
            }
        }
        requestEntity.request.setChooseWorkerList(chooseWorkerList);

        // Each picture URL is wrapped in a PicUrlsBean; picUrls must not be null, and an empty
        // list sends an empty array.
        List<BaseRequestEntity.PicUrlsBean> picUrlsBeans = new ArrayList<>();
        for (String picUrl : picUrls) {
            BaseRequestEntity.PicUrlsBean picUrlsBean = new BaseRequestEntity.PicUrlsBean();
            picUrlsBean.setComString(picUrl);
            picUrlsBeans.add(picUrlsBean);
        }
        requestEntity.request.setPicUrls(picUrlsBeans);
        post(url, requestEntity, SetServiceOrderEntity.class, callback);
    }
}
