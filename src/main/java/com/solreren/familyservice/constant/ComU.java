/*
 * Collects status codes, type codes, flags, file paths and fixed text as interface constants, all
 * of them strings except SUCCESS, WORK_C_PAGE and SPACE_CHR. Many sets reuse the same short
 * values, so a code read alone cannot say which set it belongs to.
 */
package com.solreren.familyservice.constant;

public interface ComU {

    int SUCCESS = 1;

    String DEFAULT_UserID = "9999999999";

    // 用户端状态
    String OrderStatus_0_cancel = "0";
    String OrderStatus_1_newOrder = "1";
    String OrderStatus_2_getworker = "2";
    String OrderStatus_3_payed = "3";
    String OrderStatus_4_commented = "4";
    String OrderStatus_5_workerPhotoed = "5";

    // 后台完成状态
    String WorkerStatus_11_inWallet = "11";
    String WorkerStatus_9_unReceive = "9";
    String WorkerStatus_8_refuse = "8";
    // 维修
    String WorkerStatus_0_geted = "0";
    String WorkerStatus_1_started = "1";
    String WorkerStatus_2_paused = "2";
    String WorkerStatus_3_compelted = "3";
    String WorkerStatus_4_uploadPhotoed = "4";


    // 工单类型
    String OrderType_Service = "1";
    String OrderType_Worker = "2";
    String OrderType_housework = "4";
    String OrderType_Decoration = "5";
    String OrderType_ShoppingUsed = "6";

    /**
     * Buy and sell reuse "0" and "1", the same values as the cancelled and new order statuses
     * above.
     */
    String OrderStatus_buy = "0";
    String OrderStatus_sell = "1";


    //独居老人订单  状态
    String HouseWorkOrderType_unReceive = "0";
    String HouseWorkOrderType_received = "1";
    String HouseWorkOrderType_ratied = "2";


    // 老人状态
    // 全新
    String HouseStatus_New = "0";
    //独居
    String HouseStatus_Old = "1";

    String STR_ORDERTM = "下单时间:";
    String STR_BALNK = " ";
    String STR_YUAN = "元";

    String SortFlag_H2l = "1";
    // 关注度从低到高排序
    String SortFlag_L2h = "0";
    String SortFlag_exp = "1";
    String SortFlag_price = "0";

    /****
     * picType
     */
    String NEW_PIC_FL_1 = "crop_temp.png";
    String TMP_PIC_FD = "/workerhome";

    /**
     * Equals TMP_PIC_FD followed by TMP_PIC_FL_1: "/workerhome" + "/crop_temp.png" gives
     * "/workerhome/crop_temp.png", so renaming the folder or the file means changing this path as
     * well.
     */
    String TMP_PIC_FL = "/workerhome/crop_temp.png";
    String TMP_PIC_FL_1 = "/crop_temp.png";
    String PH_TYPE = "image/*";

    String STR_0 = "0";
    String STR_1 = "1";
    String STR_2 = "2";
    String STR_3 = "3";
    String STR_4 = "4";
    String STR_5 = "5";
    String STR_8 = "8";
    String STR_9 = "9";
    String PIC_LAT_LNG = "pic_lat_lng";
    String STR_MIN_BAR = "-";
    String STR_MASK = "MASK";
    String HTTP = "http://";

    String DOT = ".";
    String PLUS_STR = "+";

    String SLASH = "/";

    int WORK_C_PAGE = 5;

    char SPACE_CHR = ' ';

    String UrlTarget = "callservice.do";

    String SYSCODE = "1";

    String WeChatLogin = "2";
    String PriceUnit_UnKnown = "面议";

    String falseSTR = "0";
    String trueSTR = "1";

    /**
     * VIP values run opposite to trueSTR and falseSTR: a VIP user is "0" and a non-VIP user is
     * "1".
     */
    String isUserVip_True = "0";
    String isUserVip_False = "1";

    // 个人用户
    String UserKind_user = "1";
    // 商家用户
    String UserKind_bussness = "2";

    /**
     * UserType gives a personal user "0", while UserKind above gives that user "1"; a business is
     * "2" in both.
     */
    String UserType_user = "0";
    String UserType_worker = "1";
    String UserType_bussness = "2";
    // 1为短信注册，2为微信注册
    String phoneLogin = "1";
}
