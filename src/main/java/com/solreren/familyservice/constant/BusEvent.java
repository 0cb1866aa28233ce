/*
 * Gathers string values that name events as interface constants, so each is implicitly public,
 * static and final and can be used by any class that refers to it. Every value here differs from
 * every other, so no two constants share a value, but a value need not match its constant's name.
 * Adding a constant means checking its value against all the others.
 */
package com.solreren.familyservice.constant;

public interface BusEvent {
  String event_SetShoppingInfo="event_SetShoppingInfo";

  /**
   * Unlike its neighbours, this constant has no event_ prefix in either its name or its value.
   */
  String address = "address";

  /**
   * The value drops the event_ prefix and is gradePos, as do the values of event_pushPay,
   * event_pushPayOk, event_pushRedBag, event_refreshUserInfo and event_setStyleInfo below.
   */
  String event_gradePos = "gradePos";
  String event_WXPay_payOrder="event_WXPay_payOrder";
  String event_WXPay_payDeposit="event_WXPay_payDeposit";
  String event_WXPay_payVip = "event_WXPay_payVip";
  String event_WXPay_rechargeWallet = "event_WXPay_rechargeWallet";
  //推送改变订单状态
  String event_pushPay = "pushPay";
  String event_pushPayOk = "pushPayOk";
  String event_notifiCountChange = "event_notifiCountChange";
  String event_pushRedBag = "pushRedBag";

  //推送修改订单状态
  String event_refresh_houseOrderList = "event_refresh_houseOrderList";
  String event_refresh_secondhandList = "event_refresh_secondhandList";

  String event_regSuccess = "event_regSuccess";
  String event_regFinish = "event_regFinish";

  String event_refreshUserInfo = "refreshUserInfo";
    String event_setStyleInfo="setStyleInfo";

    String event_SetShoppingInfoFromCart="event_SetShoppingInfoFromCart";
    String event_SetShoppingOrderListInCreateServiceOrderActivity="event_SetShoppingOrderListInCreateServiceOrderActivity";
    String event_SetIsFromServiceOrder="event_SetIsFromServiceOrder";
    String event_SelectServiceAddress = "event_SelectServiceAddress";
    String event_SetShoppingCartCheck = "event_SetShoppingCartCheck";
    String event_ShopOrderAddress = "event_ShopOrderAddress";
    /**
     * Only this constant uses the stickEvent_ prefix, in both its name and its value.
     */
    String stickEvent_SetShowShoppingItemActivity = "stickEvent_SetShowShoppingItemActivity";
    String event_RefushBusinessProductList = "event_RefushBusinessProductList";
    String event_RefreashRecentOrder = "event_RefreashRecentOrder";
    String event_Refund = "event_Refund";

    String event_SelectCoupons = "event_SelectCoupons";
    String event_AbandonCustomCoupons = "event_AbandonCustomCoupons";
    String event_AbandonBusCoupons = "event_AbandonBusCoupons";
    String event_ADDADDRESS_DEFAULT = "event_ADDADDRESS_DEFAULT";
    String event_UserpayFinish = "event_UserpayFinish";
    String event_WebView_callAlipay = "event_WebView_callAlipay";
    /**
     * Here the value, onReceivedTitle, shares no text with the constant's name.
     */
    String event_WebView_ReceivedTitle = "onReceivedTitle";
    String event_ChangeMoney = "event_ChangeMoney";

    /**
     * This value also drops the event_ prefix and begins in lowercase.
     */
    String event_SetWorkerListInCreateServiceOrderActivity = "setWorkerListInCreateServiceOrderActivity";
    String event_SelectBussCoupons = "event_SelectBussCoupons";
    String event_superFavourable = "event_superFavourable";
    String event_SelectCustomCoupons = "event_SelectCustomCoupons";
}
