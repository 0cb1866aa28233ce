/*
 * Hosts an emergency-order web page in an AdvancedWebView and bridges it to native code:
 * JSCallAndroid is exposed to the page as appInterface and is given this activity's Handler.
 * Alipay results arrive as Handler messages and WeChat Pay results as event-bus events, and
 * jsCallAndroid passes both back to the page as booleans. A selected service address arrives as an
 * event and is pushed into the page as JSON. Lifecycle, back-press and activity-result calls are
 * forwarded to the web view.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.pay.alipay.PayResult;
import com.solreren.familyservice.databinding.ActivityCreateEmergencyOrderBinding;
import com.solreren.familyservice.entity.UserAddressEntity;
import com.solreren.familyservice.js.JSCallAndroid;
import com.solreren.familyservice.js.JSWebChromeClient;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

import im.delight.android.webview.AdvancedWebView;

import org.simple.eventbus.Subscriber;

/**
 * 描述：紧急预订订单
 */

@Deprecated
public class CreateEmergencyOrderActivity extends BaseActivity implements AdvancedWebView.Listener {
    ActivityCreateEmergencyOrderBinding viewBinding;
    JSWebChromeClient webChromeClient;
    private Handler handler ;
    private JSCallAndroid jsCallAndroid;

    /**
     * The Handler is built in the constructor, on the thread creating the activity, because
     * initViews hands it to JSCallAndroid; handleMessage uses jsCallAndroid, which exists only
     * after initViews.
     */
    public CreateEmergencyOrderActivity() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj must be the raw pay result string; the page gets true only when the
                // status parsed by PayResult equals the literal compared here.
                jsCallAndroid.RunJSCallBackAlipay("9000".equals(new PayResult((String) msg.obj).getResultStatus()));
            }
        };
    }

    @Override
    public void onCreateMyView() {
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_emergency_order);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft(getString(R.string.emergencyOrder), R.drawable.btn_back);
        // Uses viewBinding, so onCreateMyView must have run first.
        jsCallAndroid = new JSCallAndroid(this,handler,viewBinding.webview);
        viewBinding.webview.addJavascriptInterface(jsCallAndroid, "appInterface");
        viewBinding.webview.setListener(this, this);
        webChromeClient = new JSWebChromeClient(this);
        viewBinding.webview.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void initData() {
        viewBinding.webview.loadUrl("http://www.orders.example/urgency_order_html/create_order.html");
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(viewBinding.webview!=null){
            viewBinding.webview.onResume();
        }
    }

    @Override
    protected void onPause() {
        if(viewBinding.webview!=null)
        {
            viewBinding.webview.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(viewBinding.webview!=null)
        {
            viewBinding.webview.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // AdvancedWebView returns true only when it has no history left to go back through;
        // otherwise it navigates back and the activity stays open.
        if(viewBinding.webview.onBackPressed()){
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwarded so the web view receives results of the requests it started, such as file
        // selection.
        viewBinding.webview.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Subscriber(tag = "event_WXPay_payVip")
    private void getWXPayResult(boolean result) {
        jsCallAndroid.RunJSCallBackWXpay(result);
    }

    @Deprecated
    @Subscriber(tag = "event_SelectServiceAddress")
    public void onEventMainThread(UserAddressEntity entity) {
        if (null != entity) {
            // The entity is serialized with the shared Gson instance and passed inside single
            // quotes to the page's setAddress function; a null entity is ignored.
            viewBinding.webview.loadUrl("javascript:setAddress('" + MainApplication.gson.toJson(entity) + "')");
        }
    }
}
