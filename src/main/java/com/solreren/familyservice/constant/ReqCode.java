/*
 * Lists int request codes as interface constants, most of them one per value from 100 upward.
 */
package com.solreren.familyservice.constant;

public interface ReqCode {
    // 拍照
    int REQ_UPLOAD_PHOTO_CAMERA=100;
    // 本地相册
    int REQ_UPLOAD_PHOTO_ALBUM=101;

    int REQ_RENICKNAME=102;
    /**
     * 101 and 102 here repeat the album and nickname codes above, so the value alone does not tell
     * these pairs apart.
     */
    int LOCATION_REQUEST=101;
    int LOCATION_RESULT=102;

    int REQ_REEADDRESS=103;

    int REQ_SERVICE=105;
    int REQ_SERVICEBYTYPE=106;

    int REQ_TIME=108;
    int REQ_WORKINFO=109;
    int REQ_GNAME=110;
    int REQ_SNAME=111;
    int REQ_MAIL=112;
    int REQ_PRICE=113;
    int REQ_WORK_SELECT=114;
    int REQ_PAY_DEPOSIT=115;
    int REQ_ADDADDRESS=116;
    int REQ_SelectServiceAddress=117;
    int REQ_SelectWorkerAddress=118;
    int REQ_ShopOrderAddress=119;
    int REQ_SelectDefaultAddress=120;
    int REQ_MOSAIC=200;
    int REQ_MOSAIC1=201;
    int REQ_MOSAIC2=202;
    int REQ_MOSAIC3=203;
    int REQ_MOSAIC4=204;

    int new_Address = 301;

}
