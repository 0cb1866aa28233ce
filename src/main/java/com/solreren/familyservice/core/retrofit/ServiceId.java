/*
 * Holds string codes as constants in one interface so any class can refer to them by name.
 * Interface fields are implicitly public, static and final. Being compile-time constant strings,
 * their values are copied into each class that uses them, so an edited value takes effect only in
 * callers that are recompiled. Several names share one value, so code that compares by value
 * cannot tell those names apart.
 */
package com.solreren.familyservice.core.retrofit;

/**
 * Declares no methods, only constants, so it carries no behaviour of its own.
 */
public interface ServiceId {
    //HTML页面根据type获取预定服务的类别
    String queryCategoryByType = "FsQueryCategoryByType";
    //HTML工人列表查询
    String getWorkerListByCategory = "FsGetWorkerListByCategory";
    //HTML页面主页查询banner
    String getDecoraionAdvertisement = "FsGetHKAdvertisement";
    //HTML页面主页查询广告信息
    String getDecoraionAdvertisementInfo = "FsGetHKAdvertisementInfo";
    //HTML页面的装修情况
    String getFitmentCategory = "FsFitmentCategory";
    //点击装修情况中的图片列表
    String getFitmentImageAndPrice = "FsGetFitmentImage";
    //添加网页家政的工长订单
    String createDecorationOrder = "FsSetWorkerOrderNew";
    //根据风格查询图片
    String getFitmentImgByCategory = "FsFitmentImgByCategory";
    //钱包界面的查询余额、保洁券信息
    String getCustomerInfo = "FsGetCustomerInfo";
    //网页端验房查询家政公司信息
    String getMeasureInfo = "FsGetMeasureInfo";
    //网页查询家政信息
    String getHusbandryServiceListByType = "FsGetHusbandryServiceListByType";
    //服务结束后的信息完成
    String setOrderWorker = "FsSetOrderWorker";
    //网页家政员信息显示
    String getWorkerInfoForHousework = "FsGetWorkerInfoForHTML";
    String wechatLogin = "FsWeChatLogin";
    String bindWechat = "FsTelLoginBindWeChat";
    String regUser = "FsRegist";
    /**
     * The key isHaveRedBag holds FsLoginWay. Any comparison or request sees only the value, never
     * the key's wording.
     */
    String isHaveRedBag = "FsLoginWay";
    String bindPhone = "FsWeChatLoginBindTel";
    String openRedbag = "FsWeChatTransferAccounts";
    String getRedbag = "FsGetWeChatRedPacket";
    String getUcInfo = "FsGetUcInfo";
    /**
     * Named after its own value, unlike most keys above, which use a different name from the code
     * they hold.
     */
    String FsGetserviceId = "FsGetserviceId";

    /*******************************
     家政员服务
     *******************************/
    String getWorkerInfo_worker = "FsGetWorkerInfo";
    String getHouseWorkerOrderInfo = "FsGetHusbandryOrderInfo";
    String updateWorkerStatus = "FsUpdateWorkerStatusNew";
    String updateUserStatus = "FsUpdateUserStatus";
    String getMessageList = "FsGetMsgList";
    /**
     * Holds FsGetHusbandryUserOrderInfoByType; the key and the value use different words, so
     * search by value when tracing where this code is used.
     */
    String getHouseUserOrderList = "FsGetHusbandryUserOrderInfoByType";


    /*******************************
     二手房交易
     *******************************/
    String getSecHandImageInfo = "FsGetSecHandImageInfo";
    String getSecHandOrderList = "FsGetSecHandOrderList";
    String updateSecHandTranOrderStatus = "FsUpdateSecHandTranOrderStatus";
    String getSecHandOrderInfo = "FsGetSecHandOrderInfo";
    String getOldProductList = "FsGetOldProductList";

    /*******************************
     ******************************* 房屋维护服务
     *******************************/
    String setSellProductOrder = "FsSetSellProductOrder";
    String getSellerList = "FsGetSellerList";
    String upOrder = "FsUpdateOrderInfo";
    String getAliPayKey = "FsGetAliPayKey";
    String getWeixinOrderId = "FsGetWeixinOrderId";
    String getServiceTime = "FsGetServiceTime";
    /**
     * Holds the same value as getCustomerInfo above. Both keys yield the identical code, so
     * switching between them changes nothing for whatever receives it.
     */
    String getUserInfo = "FsGetCustomerInfo";
    String getPushPayRequest = "FsGetPayMessage";
    String getAliUploadKey = "FsGetUploadKey";
    String getLastOrderUserInfo = "FsGetOrderUserInfo";

    String getPreSelCategory = "FsGetPreSelCategory";
    String getSubSelCategory = "FsGetSubSelCategory";
    String sendUserLog = "FsDoUserLog";

    String bindUserIP = "FsBindUserIP";
    /**
     * The V2 suffix is on the key only; the value ends in New, like FsUpdateWorkerStatusNew and
     * FsGetcategoryInfoNew.
     */
    String setServiceOrderV2 = "FsSetServiceOrderNew";
    String getServiceCategoryList = "FsGetcategoryInfoNew";
    String isBlackList = "FsGetBlackListUser";
    String delSreHandOrder = "FsDelSreHandOrder";
    String delShoppingCar = "FsDelShoppingCar";
    String updateSellerInfo = "FsUpdateSellerInfo";
    String updateVipFlag = "FsUpdateVipFlag";
    String createRechargeOrder = "FsCreateRechargeOrder";
    String updateRechargeOrder = "FsUpdateRechargeOrder";
    //分享页面
    String getSellerListByPreCategory = "FsGetSellerListByPreCategory";

    /********************************
     * V2
     ********************************/
    String getUserRecommendTicketSum = "FsIsSellerFlg";
    /**
     * Equals FsGetUserURL further down; the two constants are interchangeable by value.
     */
    String getUserRecommendURL = "FsGetUserURL";

    String evaluateOrder = "FsEvaluateOrder";

    /**
     * Defined by reference to getMeasureInfo, so it always equals FsGetMeasureInfo and follows any
     * edit to that constant. The _Another key on the next line holds a different code.
     */
    String getHouseWorkServiceListInfo = getMeasureInfo;
    String getHouseWorkServiceListInfo_Another = "FsGetHusbandryServiceList";
    String getWorkerInfoByHusbandry = "FsGetWorkerInfoByHusbandry";

    String FsGetPresenteeCompleteOrderList = "FsGetPresenteeCompleteOrderList";
    String FsgetPresenteeCompleteOrderAllList = "FsgetPresenteeCompleteOrderAllList";
    String FsSetSellerApply = "FsSetSellerApply";
    String FsGetRollHistory = "FsGetRollHistory";

    //发布商品
    String FsAddProduct = "FsAddProduct";

    //占坑
    String ChaXunBaojie = "FsChaXunBaojie";

    //支付成功后关联商品和大订单
    String FsGetProductRelated = "FsGetProductRelated";

    //预约页面混合了推荐和助推
    String FsGetRecommendList = "FsGetRecommendList";

    //助推页面的信息绑定
    String FsBingPreferentialId = "FsBingPreferentialId";

    //查询大boss奖励比例
    String FsGetRemindStr = "FsGetRemindStr";

    //更改商品的购买数量
    String FsUpdateProductPlanSum = "FsUpdateProductPlanSum";

    //商家信息
    String FsGetSellerInfo = "FsGetSellerInfo";
    //更新地址
    String FsUpdateUserAddress = "FsUpdateUserAddress";
    //查找区域
    String FsGetUserAddressAistrict = "FsGetUserAddressAistrict";

    //获取地址
    String FsGetUserAddressInfo = "FsGetUserAddressInfo";
    /**
     * Create and affirm codes for seller pay orders sit side by side here as two distinct values.
     */
    String FsCreateSellerPayOrder = "FsCreateSellerPayOrder";
    String FsAffirmSellerPayOrder = "FsAffirmSellerPayOrder";
    String FsUserGetSellerCoupon = "FsUserGetSellerCoupon";//领取代金券
    String FsGetSellerCouponInfo = "FsGetSellerCouponInfo";//获取商家代金券剩余数量
    String FsGetUserPayList = "FsGetUserPayList";//消费凭证
    String FsGetUserGetSellerCouponList = "FsGetUserGetSellerCouponList";//用户代金券
    String FsSellerHomeMadeCoupon = "FsSellerHomeMadeCoupon";//商家自制代金券
    String FsCheckUserRegist = "FsCheckUserRegist";//检验用户是否注册
    String FsSellerSearch = "FsSellerSearch";//商家查找
    String FsEvaluateSeller = "FsEvaluateSeller";//评论
    String FsGetSellerFav = "FsGetSellerFav";//获取商家收藏
    String FsGetSellerComment = "FsGetSellerComment";//获取商家的评论
    String FsGetCoordinateList = "FsGetCoordinateList";
    String FsUpdUserPopularizeStatus = "FsUpdUserPopularizeStatus";//修改某条推荐的状态
    String FsGetProCCategoryProList = "FsGetProCCategoryProList";
    String FsDelectSellerProduct = "FsDelectSellerProduct";
    /**
     * Duplicate of getUserRecommendURL's value, FsGetUserURL, so both names produce the same code.
     */
    String FsGetUserURL = "FsGetUserURL";//推荐分享URL
    String FsGetSellerCat = "FsGetSellerCat";
    String FsGetAddressTel = "FsGetAddressTel";//获取商家电话地址
    String FsDelSellerPro = "FsDelSellerPro";//删除商品
    String FsUpdSellProOrderPrice = "FsUpdSellProOrderPrice";//修改价格


}
