package com.solreren.familyservice.util;

import com.solreren.familyservice.entity.WXPayOrderInfoX1Entity;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * The client half of a WeChat pay request: the time stamp and the signature over the PayReq
 * fields (appid, noncestr, package, partnerid, prepayid, timestamp, in that order).
 */
public class WXUtil {

    private static final String PARTNER_ID = "YOUR_WX_MCH_ID";
    /** The merchant API key is not in the project; this placeholder stands for it. */
    private static final String API_KEY = "YOUR_WX_API_KEY";

    public String timestamp;
    public String secondSign;

    public WXUtil(WXPayOrderInfoX1Entity entity) {
        timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        WXPayOrderInfoX1Entity.OutDTOBean order = entity.getOutDTO();
        String text = "appid=" + order.getAppid()
                + "&noncestr=" + order.getNoncestr()
                + "&package=Sign=WXPay"
                + "&partnerid=" + PARTNER_ID
                + "&prepayid=" + order.getWeixinOrderId()
                + "&timestamp=" + timestamp
                + "&key=" + API_KEY;
        secondSign = md5(text).toUpperCase(Locale.US);
    }

    private static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
