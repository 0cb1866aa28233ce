/*
 * Declares the HTTP contract the app uses to reach its backend. Retrofit turns each abstract
 * method into a POST of the given RequestEntity body and returns a Call typed to the entity class
 * that the response body is converted into. All methods take the same single body parameter, and
 * all but one post to the same relative path, callservice.do. Two calls therefore differ on the
 * wire only by what their RequestEntity carries; the Java method chosen mainly decides the reply
 * type. Nothing here holds state. A Call does nothing until the caller executes or enqueues it,
 * and each Call instance runs at most once.
 */
package com.solreren.familyservice.core.retrofit;

import com.solreren.familyservice.entity.AliUploadKeyEntity;
import com.solreren.familyservice.entity.AlipayKeyEntity;
import com.solreren.familyservice.entity.BlackListEntity;
import com.solreren.familyservice.entity.BusinessCheckEntity;
import com.solreren.familyservice.entity.BusinessGetProCCategoryProList;
import com.solreren.familyservice.entity.BusinessTaskEntity;
import com.solreren.familyservice.entity.BusinessUserPositionEntity;
import com.solreren.familyservice.entity.BussinessCouponEntity;
import com.solreren.familyservice.entity.BussinessPayFinishEntity;
import com.solreren.familyservice.entity.CreateSellerPayEntity;
import com.solreren.familyservice.entity.CustomCouponEntity;
import com.solreren.familyservice.entity.DecorationADImageInfoEntity;
import com.solreren.familyservice.entity.DecorationADImageListEntity;
import com.solreren.familyservice.entity.DecorationStyleImageListEntity;
import com.solreren.familyservice.entity.DelSellerEntity;
import com.solreren.familyservice.entity.DelectSellerProductEntity;
import com.solreren.familyservice.entity.DrawRecordEntity;
import com.solreren.familyservice.entity.FitmentCategoryEntity;
import com.solreren.familyservice.entity.FitmentImageAndPriceEntity;
import com.solreren.familyservice.entity.GetCustomerInfo;
import com.solreren.familyservice.entity.GetSellerCatEntity;
import com.solreren.familyservice.entity.LastOrderUserInfoEntity;
import com.solreren.familyservice.entity.LocationEntity;
import com.solreren.familyservice.entity.MessageListEntity;
import com.solreren.familyservice.entity.OldProductListEntity;
import com.solreren.familyservice.entity.ProCategoryInfoListEntity;
import com.solreren.familyservice.entity.PushPayRequestEntity;
import com.solreren.familyservice.entity.RechargeOrderEntity;
import com.solreren.familyservice.entity.RecommendCountEntity;
import com.solreren.familyservice.entity.RecommendEntity;
import com.solreren.familyservice.entity.RecommendListEntity;
import com.solreren.familyservice.entity.RedBagEntity;
import com.solreren.familyservice.entity.ResultVipRechargeEntity;
import com.solreren.familyservice.entity.SellerCouponInfoEntity;
import com.solreren.familyservice.entity.SellerFlgAndUserTickerSumEntity;
import com.solreren.familyservice.entity.SellerListEntity;
import com.solreren.familyservice.entity.SetServiceOrderEntity;
import com.solreren.familyservice.entity.ShopAddEntity;
import com.solreren.familyservice.entity.ShopChangeMoneyEntity;
import com.solreren.familyservice.entity.ShopModelEntity;
import com.solreren.familyservice.entity.ShopUnitEntity;
import com.solreren.familyservice.entity.ShowProductEntity;
import com.solreren.familyservice.entity.SubmitOpenBussEntity;
import com.solreren.familyservice.entity.TaskEntity;
import com.solreren.familyservice.entity.UsedChangeMoneyEntity;
import com.solreren.familyservice.entity.UsedOrderInfoEntity;
import com.solreren.familyservice.entity.UsedOrderListEntity;
import com.solreren.familyservice.entity.UserEntity;
import com.solreren.familyservice.entity.UserRecommendURLEntity;
import com.solreren.familyservice.entity.UserShareEntity;
import com.solreren.familyservice.entity.WXLoginEntity;
import com.solreren.familyservice.entity.WXPayOrderInfoX1Entity;
import com.solreren.familyservice.entity.WorkerInfoEntityV2;
import com.solreren.familyservice.entity.WorkerInfo_housework;
import com.solreren.familyservice.entity.addressTelEntity;
import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bindWechatEntity;
import com.solreren.familyservice.entity.canRegEntity;
import com.solreren.familyservice.entity.changeOrderEntity;
import com.solreren.familyservice.entity.defaultEntity;
import com.solreren.familyservice.entity.drawCouponEntity;
import com.solreren.familyservice.entity.getDistrictEntity;
import com.solreren.familyservice.entity.getMessageEntity;
import com.solreren.familyservice.entity.housework.HouseWorkServiceListEntity;
import com.solreren.familyservice.entity.housework.HouseWorkerOrderInfo;
import com.solreren.familyservice.entity.housework.HouseWorkerOrderListEntity;
import com.solreren.familyservice.entity.housework.HouseWorkerQueryListEntity;
import com.solreren.familyservice.entity.housework.SuperCleaningEntity;
import com.solreren.familyservice.entity.isHaveRedBagEntity;
import com.solreren.familyservice.entity.login.GetUserInfoEntity;
import com.solreren.familyservice.entity.login.LoginEntity;
import com.solreren.familyservice.entity.makeCoupon;
import com.solreren.familyservice.entity.openRedBagEntity;
import com.solreren.familyservice.entity.order.ServiceCategoryListEntity;
import com.solreren.familyservice.entity.order.ServiceTimeEntityV2;
import com.solreren.familyservice.entity.serviceIdEntity;
import com.solreren.familyservice.entity.shopping.BindPhone;
import com.solreren.familyservice.entity.superFavourableEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestServices {

    //HTML页面根据type获取预定服务的类别
    @POST("callservice.do")
    Call<HouseWorkerQueryListEntity> queryCategoryByType(@Body RequestEntity entity);

    //工人列表查询
    @POST("callservice.do")
    Call<HouseWorkerQueryListEntity> getWorkerListByCategory(@Body RequestEntity entity);

    //HTML页面城区查询
    @POST("callservice.do")
    Call<getDistrictEntity> getDistrictEntity(@Body RequestEntity entity);

    //HTML页面主页查询banner
    @POST("callservice.do")
    Call<DecorationADImageListEntity> getDecoraionAdvertisement(@Body RequestEntity entity);

    //HTML页面主页查询广告信息
    @POST("callservice.do")
    Call<DecorationADImageInfoEntity> getDecoraionAdvertisementInfo(@Body RequestEntity entity);

    //HTML页面的装修情况
    @POST("callservice.do")
    Call<FitmentCategoryEntity> getFitmentCategory(@Body RequestEntity entity);

    //点击装修情况中的图片列表
    @POST("callservice.do")
    Call<FitmentImageAndPriceEntity> getFitmentImageAndPrice(@Body RequestEntity entity);

    //添加网页家政的工长订单
    @POST("callservice.do")
    Call<SetServiceOrderEntity> createDecorationOrder(@Body RequestEntity entity);

    //根据风格查询图片
    @POST("callservice.do")
    Call<DecorationStyleImageListEntity> getFitmentImgByCategory(@Body RequestEntity entity);

    //添加服务订单
    @POST("callservice.do")
    Call<SetServiceOrderEntity> createServiceV2(@Body RequestEntity entity);

    //钱包界面的查询余额、保洁券信息
    @POST("callservice.do")
    Call<GetCustomerInfo> getCustomerInfo(@Body RequestEntity entity);

    //网页家政查询家政公司信息
    @POST("callservice.do")
    Call<HouseWorkServiceListEntity> getHouseWorkServiceListInfo(@Body RequestEntity entity);

    //服务结束后的信息完成
    @POST("callservice.do")
    Call<SetServiceOrderEntity> setOrderWorker(@Body RequestEntity entity);

    //网页家政员信息显示
    @POST("callservice.do")
    Call<WorkerInfo_housework> getWorkerInfoForHousework(@Body RequestEntity entity);

    //微信登陆
    @POST("callservice.do")
    Call<WXLoginEntity> wechatLogin(@Body RequestEntity entity);

    //绑定微信
    @POST("callservice.do")
    Call<bindWechatEntity> bindWechat(@Body RequestEntity entity);

    //登陆成功之后，获取usserId,username,信息 的接口
    @POST("callservice.do")
    Call<GetUserInfoEntity> getUserInfo(@Body RequestEntity entity);

    /**
     * The registration reply is converted into LoginEntity, so whatever this call returns must fit
     * that class's fields for the converter to fill them.
     */
    @POST("callservice.do")
    Call<LoginEntity> regUser(@Body RequestEntity entity);

    /**
     * Like its neighbours, this posts a RequestEntity to callservice.do. Which server action runs
     * is decided by the body's contents, and the reply is read as isHaveRedBagEntity.
     */
    @POST("callservice.do")
    Call<isHaveRedBagEntity> isHaveRedBag(@Body RequestEntity entity);

    /**
     * The reply class is BindPhone from the shopping package, a different package from the login
     * entities imported for the calls around it.
     */
    @POST("callservice.do")
    Call<BindPhone> bindPhone(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<openRedBagEntity> openRedBag(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<RedBagEntity> getRedBag(@Body RequestEntity entity);

    /**
     * Named after its response class rather than an action; what it requests depends entirely on
     * the RequestEntity the caller fills in.
     */
    @POST("callservice.do")
    Call<defaultEntity> defaultEntity(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<RecommendEntity> getRecommendEntity(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<makeCoupon> makeCoupon(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<serviceIdEntity> getServiceId(@Body RequestEntity entity);

    /**
     * Despite the List name, the reply here is converted into RecommendCountEntity.
     * getRecommendListNew below posts the same way but reads RecommendListEntity.
     */
    @POST("callservice.do")
    Call<RecommendCountEntity> getRecommendList(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<RecommendListEntity> getRecommendListNew(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<LocationEntity> getLocation(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<addressTelEntity> getAddressTelEntity(@Body RequestEntity entity);

    /********************************
     ******************************** 家政员服务
     ********************************/

    @POST("callservice.do")
    Call<WorkerInfoEntityV2> getWorkerInfo_worker(@Body RequestEntity entity);

    /**
     * A list call whose reply is HouseWorkerOrderListEntity; getHouseWorkerOrderInfo next reads a
     * single-order class instead.
     */
    @POST("callservice.do")
    Call<HouseWorkerOrderListEntity> getHouseWorkerOrderList(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<HouseWorkerOrderInfo> getHouseWorkerOrderInfo(@Body RequestEntity entity);

    /**
     * Like the order-creating calls above, the status updates here reply with
     * SetServiceOrderEntity. Six requests share that class (createDecorationOrder,
     * createServiceV2, setOrderWorker, updateWorkerStatus, updateUserStatus, setSellProductOrder),
     * so a change to its fields affects how all six replies are parsed.
     */
    @POST("callservice.do")
    Call<SetServiceOrderEntity> updateWorkerStatus(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<SetServiceOrderEntity> updateUserStatus(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<MessageListEntity> getMessageList(@Body RequestEntity entity);

    /********************************
     ******************************** 二手房交易
     ********************************/

    @POST("callservice.do")
    Call<UsedOrderListEntity> getSecHandOrderList(@Body RequestEntity entity);

    /**
     * Reads the reply only as the plain BaseEntity from entity.bean. delShoppingCar,
     * updateSellerInfo and updateRechargeOrder use the same bare type, so any of these four gets
     * only the fields BaseEntity declares.
     */
    @POST("callservice.do")
    Call<BaseEntity> updateSecHandTranOrderStatus(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<getMessageEntity> getMessage(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<UsedOrderInfoEntity> getSecHandOrderInfo(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<OldProductListEntity> getOldProductList(@Body RequestEntity entity);

    /**
     * Has a name close to the used-goods call below but reads a different reply class,
     * ShopChangeMoneyEntity, so the two responses are parsed independently.
     */
    @POST("callservice.do")
    Call<ShopChangeMoneyEntity> changeMoney(@Body RequestEntity entity);

    /**
     * The method names here start with a capital and match their reply classes,
     * UsedChangeMoneyEntity and UserShareEntity. Retrofit ignores method names and binds requests
     * only by annotations, parameter and return type.
     */
    @POST("callservice.do")
    Call<UsedChangeMoneyEntity> UsedChangeMoneyEntity(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<UserShareEntity> UserShareEntity(@Body RequestEntity entity);


    /**
     * Creates a sale order yet reads SetServiceOrderEntity, one of the six calls sharing that
     * reply class.
     */
    @POST("callservice.do")
    Call<SetServiceOrderEntity> setSellProductOrder(@Body RequestEntity entity);


    //推荐分享
    @POST("callservice.do")
    Call<SellerFlgAndUserTickerSumEntity> getUserRecommendTicketSum(@Body RequestEntity entity);


    //推荐的url
    @POST("callservice.do")
    Call<UserRecommendURLEntity> getUserRecommendURL(@Body RequestEntity entity);


    @POST("callservice.do")
    Call<SellerListEntity> getSellerList(@Body RequestEntity entity);

    //获得商家的中分类信息
    @POST("callservice.do")
    Call<GetSellerCatEntity> getSellerCat(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<changeOrderEntity> upOrder(@Body RequestEntity entity);

    /**
     * The payment-related calls starting here each read their own reply class. Nothing in this
     * interface links them beyond the shared path and body type.
     */
    @POST("callservice.do")
    Call<AlipayKeyEntity> getAliPayKey(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<WXPayOrderInfoX1Entity> getWeixinOrderIdForHTML(@Body RequestEntity entity);

    /**
     * Shares ServiceTimeEntityV2 with getChangeOrderTime below. Since path and reply class match,
     * the two calls are told apart only by the body each caller sends.
     */
    @POST("callservice.do")
    Call<ServiceTimeEntityV2> getServiceTime(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<ServiceTimeEntityV2> getChangeOrderTime(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<PushPayRequestEntity> getPushPayRequest(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<AliUploadKeyEntity> getAliUploadKey(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<LastOrderUserInfoEntity> getLastOrderUserInfo(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<BusinessUserPositionEntity> busUserPos(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<SellerCouponInfoEntity> getSellerCouponInfo(@Body RequestEntity entity);

    /**
     * drawCoupon and getCustomCoupon read different reply classes although both post the same body
     * type to the same path.
     */
    @POST("callservice.do")
    Call<drawCouponEntity> drawCoupon(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<CustomCouponEntity> getCustomCoupon(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<DrawRecordEntity> getDrawRecordEntity(@Body RequestEntity entity);

    //预选类别
    @POST("callservice.do")
    Call<ProCategoryInfoListEntity> getPreSelCategory(@Body RequestEntity entity);

    //子选类别
    @POST("callservice.do")
    Call<ProCategoryInfoListEntity> getSubSelCategory(@Body RequestEntity entity);

    //发送用户标签
    @POST("callservice.do")
    Call<GetUserInfoEntity> sendUserLog(@Body RequestEntity entity);

    //查询该手机号或微信号是否注册
    @POST("callservice.do")
    Call<canRegEntity> canReg(@Body RequestEntity entity);

    /**
     * The one call that posts to backservice.do instead of callservice.do. It is still resolved
     * against the same base URL as every other method here.
     */
    @POST("backservice.do")
    Call<UserEntity> bindUserIP(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<superFavourableEntity> superFavourable(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<SuperCleaningEntity> superCleaning(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<BusinessTaskEntity> businseeTask(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<BusinessCheckEntity> businessCheck(@Body RequestEntity entity);

    /**
     * Returns ServiceCategoryListEntity from the order package. The other category lookups above
     * use ProCategoryInfoListEntity or HouseWorkerQueryListEntity, so category replies are not
     * interchangeable between these calls.
     */
    @POST("callservice.do")
    Call<ServiceCategoryListEntity> getServiceCategoryList(@Body RequestEntity entity);

    // 判断是否是黑名单用户
    @POST("callservice.do")
    Call<BlackListEntity> isBlackList(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<BusinessGetProCCategoryProList> businessGetProCCategoryProList(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<ShowProductEntity> showProduct(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<BaseEntity> delShoppingCar(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<BussinessCouponEntity> bussinessCoupon(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<ShopAddEntity> shopAdd(@Body RequestEntity entity);

    /**
     * An evaluation reply is read as HouseWorkerOrderInfo, the same class getHouseWorkerOrderInfo
     * returns, so the converter expects an order-detail body here.
     */
    @POST("callservice.do")
    Call<HouseWorkerOrderInfo> evaluateOrder(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<ShopUnitEntity> shopUnit(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<ShopModelEntity> shopModel(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<BussinessPayFinishEntity> bussinessPayFinish(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<BaseEntity> updateSellerInfo(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<DelSellerEntity> delSeller(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<DelectSellerProductEntity> delectSellerProduct(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<SubmitOpenBussEntity> submitOpenBuss(@Body RequestEntity entity);

    /**
     * createSellerPay reads CreateSellerPayEntity, and bussinessPayFinish above reads
     * BussinessPayFinishEntity. Each reply is parsed into its own class even though both requests
     * go to callservice.do.
     */
    @POST("callservice.do")
    Call<CreateSellerPayEntity> createSellerPay(@Body RequestEntity entity);

    /**
     * The VIP flag update reads ResultVipRechargeEntity, while createRechargeOrder and
     * updateRechargeOrder after it read RechargeOrderEntity and the plain BaseEntity, so each call
     * in this group has its own reply class.
     */
    @POST("callservice.do")
    Call<ResultVipRechargeEntity> updateVipFlag(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<RechargeOrderEntity> createRechargeOrder(@Body RequestEntity entity);

    @POST("callservice.do")
    Call<BaseEntity> updateRechargeOrder(@Body RequestEntity entity);

    /**
     * Like the rest, this builds no request itself. The caller must supply a complete
     * RequestEntity and handle both the failure callback and a response whose body is null when
     * the HTTP status is not successful.
     */
    @POST("callservice.do")
    Call<TaskEntity> allTask(@Body RequestEntity entity);
}
