/*
 * Receives the payment outcome: each intent, whether the screen is new or reused, goes to the
 * shared IWXAPI, whose onResp posts a Boolean success flag to the event bus tag held in
 * who_CALL_WXPay and closes the screen.
 */
package com.solreren.familyservice.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solreren.familyservice.MainApplication;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.simple.eventbus.EventBus;

/**
 * 微信支付结果回调页面。发起支付前调用方把自己订阅的EventBus tag写入who_CALL_WXPay，
 * 支付结果（是否成功）以Boolean发送到该tag。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Shared by every instance; the result goes to whatever tag this holds when onResp runs, the
     * empty string if no caller set it.
     */
    public static String who_CALL_WXPay = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // When the SDK reports the intent as not handled, the screen closes straight away instead
        // of staying open and empty.
        if (!MainApplication.iwxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0：支付成功；-1：错误；-2：用户取消
        EventBus.getDefault().post(resp.errCode == 0, who_CALL_WXPay);
        finish();
    }
}
