/*
 * Bridge object exposed to a WebView page. Its JavaScript can use it to show toasts and dialogs,
 * read login state and user info, dial a number, open the login or order-complete screens, and
 * start WeChat or Alipay payments. Each payment call first asks the backend through Retrofit for
 * order data, then hands the reply to the payment SDK from the asynchronous callback. Results go
 * back to the page by loading "javascript:" URLs into the same AdvancedWebView, so the page must
 * define booleanDialog, alipayResult, wxpayResult and sort. The activity, handler and view passed
 * to the constructor are held for the object's whole life.
 */
package com.solreren.familyservice.js;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.pay.alipay.AlipayV2;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.entity.AlipayKeyEntity;
import com.solreren.familyservice.entity.WXPayOrderInfoX1Entity;
import com.solreren.familyservice.entity.bean.AlipayBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.login.LoginWithPwdActivity;
import com.solreren.familyservice.ui.activity.order.OrderCompleteActivity;
import com.solreren.familyservice.util.WXUtil;
import com.solreren.familyservice.wxapi.WXPayEntryActivity;
import com.socks.library.KLog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import im.delight.android.webview.AdvancedWebView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSCallAndroid {

    /**
     * Public constant naming the bridge on the JavaScript side; when the interface is added under
     * this name, the page calls methods as appInterface.showToast(...).
     */
    public static final String nameInJS = "appInterface";
    /**
     * Created lazily and shared by showDialog and showBooleanDialog, so buttons set by one call
     * stay on the builder until the next call overwrites them.
     */
    AlertDialog.Builder alertDialogBuilder;
    BaseActivity mConText;
    AdvancedWebView mWebView;
    /**
     * Read by checkLogin, which reports logged out when the user id is empty or equals the
     * "9999999999" guest value that StartActivity writes.
     */
    ConfigDao mConfigDao;
    /**
     * Handler supplied by the host; showBooleanDialog posts its page callbacks to it, and AlipayV2
     * also receives it.
     */
    Handler mHandler;

    /**
     * Prefix of the JavaScript call made when a confirm dialog closes; a complete call looks like
     * javascript:booleanDialog("tag",true).
     */
    public static final String functionName_booleanDialog = "javascript:booleanDialog";

    /**
     * 与js交互时用到的方法，在js里直接调用的
     */
    public JSCallAndroid(final BaseActivity context, Handler handler, AdvancedWebView webView) {
        this.mConText = context;
        this.mHandler = handler;
        this.mWebView = webView;
        mConfigDao = ConfigDao.getInstance();
    }

    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(mConText, toast, Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void showDialog(String title, String message) {
        if (alertDialogBuilder == null) {
            alertDialogBuilder = new AlertDialog.Builder(mConText);
        }
        // The OK button only dismisses the dialog; nothing is reported back to the page.
        alertDialogBuilder.setPositiveButton(mConText.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Clears any Cancel button that an earlier showBooleanDialog left on the shared builder,
        // so this dialog shows OK only.
        alertDialogBuilder.setNegativeButton(null, null);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.create().show();
    }

    @JavascriptInterface
    public void showBooleanDialog(String title, String message, final String tag) {
        if (alertDialogBuilder == null) {
            alertDialogBuilder = new AlertDialog.Builder(mConText);
        }
        alertDialogBuilder.setPositiveButton(mConText.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The loadUrl call is posted to mHandler, so it runs as a later message on that
                // handler's thread instead of inside the click callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the tag back as a quoted string with true for OK; the Cancel
                        // branch below sends false for the same tag.
                        mWebView.loadUrl(functionName_booleanDialog + "(" + toJsString(tag) + ",true)");
                    }
                });
            }
        });
        alertDialogBuilder.setNegativeButton(mConText.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl(functionName_booleanDialog + "(" + toJsString(tag) + ",false)");
                    }
                });
            }
        });
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.create().show();
    }

    private static String toJsString(String value) {
        return MainApplication.gson.toJson(String.valueOf(value)).replace("%", "\\u0025");
    }

    /**
     * 订单完成
     *
     * @param orderNo
     */
    @JavascriptInterface
    public void orderComplete(String orderNo) {
        // Opens the order-complete screen with the order number in the "orderNo" extra, then
        // finishes the hosting activity so it leaves the back stack.
        Intent intent = new Intent(mConText, OrderCompleteActivity.class);
        intent.putExtra("orderNo", orderNo);
        mConText.startActivity(intent);
        mConText.finish();
    }

    @JavascriptInterface
    public void callWXpay(String orderId, String playSum) {
///用户中心VIP购买
        KLog.e("orderId=" + orderId + "playSum" + playSum);
        // Builds the FsGetWeixinOrderId request from the stored user id, the amount and the order
        // id; the page's playSum is sent as planSum, and validId is left empty.
        RequestEntity mRequestEntity = new RequestEntity();
        mRequestEntity.serviceId = "FsGetWeixinOrderId";
        mRequestEntity.request.userId = mConText.mConfigDao.getUserId();
        mRequestEntity.request.validId = "";
        mRequestEntity.request.planSum = playSum;
        mRequestEntity.request.orderId = orderId;
        Call<WXPayOrderInfoX1Entity> req = NetWorkUtil.requestServices.getWeixinOrderIdForHTML(mRequestEntity);
        // enqueue returns at once; the callback below runs later, on Retrofit's callback executor,
        // which is the main thread on Android.
        req.enqueue(new Callback<WXPayOrderInfoX1Entity>() {
            @Override
            public void onResponse(Call<WXPayOrderInfoX1Entity> call, Response<WXPayOrderInfoX1Entity> response) {
                if (response.isSuccessful()) {
                    // Stored in a static field of WXPayEntryActivity before the request is sent,
                    // naming this VIP payment as the caller.
                    WXPayEntryActivity.who_CALL_WXPay = "event_WXPay_payVip";
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(mConText, "YOUR_WX_APP_ID");

                    msgApi.registerApp("YOUR_WX_APP_ID");

                    PayReq req = new PayReq();

                    // WXUtil is built from the whole response and supplies the timestamp and
                    // secondSign used below; appId, prepayId and nonceStr are copied straight from
                    // outDTO.
                    WXUtil mWXUtil = new WXUtil(response.body());
                    req.appId = response.body().getOutDTO().getAppid();// 这里是Url返回的, 不是动态计算的了

                    req.partnerId = "YOUR_WX_MCH_ID";

                    req.prepayId = response.body().getOutDTO().getWeixinOrderId();

                    // Fixed package value that the WeChat app-pay request carries alongside the
                    // prepay id.
                    req.packageValue = "Sign=WXPay";

                    req.nonceStr = response.body().getOutDTO().getNoncestr();
                    req.timeStamp = mWXUtil.timestamp;

                    req.sign = mWXUtil.secondSign;

                    msgApi.sendReq(req);
                } else {
                    // A non-2xx reply and a transport failure both end in the same network-error
                    // toast, and the page gets no result call from here.
                    mConText.showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<WXPayOrderInfoX1Entity> call, Throwable t) {
                mConText.showShortToast(R.string.neterror);
            }
        });
    }

    @JavascriptInterface
    public void setIsVip(String result) {
        // Stores the page's string as given; no parsing or check happens here.
        mConText.mConfigDao.setIsVip(result);
    }

    @JavascriptInterface
    public void callAlipay(String orderId, String playSum) {
        ///用户中心VIP购买

        KLog.e("orderId=" + orderId + "playSum" + playSum);
        // Same request shape as the WeChat call, but with the Alipay service's field names:
        // userID, validID fixed to "123", paidDeposit and orderNO.
        RequestEntity mRequestEntity = new RequestEntity();
        mRequestEntity.serviceId = "FsGetAliPayKey";
        mRequestEntity.request.userID = mConText.mConfigDao.getUserId();
        mRequestEntity.request.validID = "123";
        mRequestEntity.request.paidDeposit = playSum;
        mRequestEntity.request.orderNO = orderId;
        Call<AlipayKeyEntity> call = NetWorkUtil.requestServices.getAliPayKey(mRequestEntity);
        call.enqueue(new Callback<AlipayKeyEntity>() {
            @Override
            public void onResponse(Call<AlipayKeyEntity> call, Response<AlipayKeyEntity> response) {
                if (response.isSuccessful()) {
                    // Two checks run in order: the HTTP status first, then the body's own success
                    // flag. A false flag shows the server's errorMsg instead of the generic
                    // network error.
                    if (response.body().success) {
                        KLog.d();
                        AlipayBean model = response.body().getOutDTO().getAliPayKey();
                        // When the reply has no key object, nothing happens and no message is
                        // shown.
                        if (model != null) {
                            model.setOrderNO(orderId);
                            // playSum must be numeric text; for example, "99.00" becomes 99.0f.
                            // The body and subject are fixed VIP top-up labels.
                            model.setPrice(Float.parseFloat(playSum));
                            model.setBody("示例服务VIP充值");
                            model.setSubject("示例服务VIP充值");
                            // AlipayV2 receives the filled model, the shared handler and the
                            // activity, and aliPay then starts the payment.
                            AlipayV2 alipay = new AlipayV2(model, mHandler, mConText);
                            alipay.aliPay();
                        }
                    } else {
                        mConText.showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    mConText.showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<AlipayKeyEntity> call, Throwable t) {
                mConText.showShortToast(R.string.neterror);
            }
        });

    }

    /**
     * JS可以通过此方法来获取用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        KLog.e("getUserInfo");
        // Serializes ConfigDao's user info with the application's shared Gson and returns the JSON
        // text directly to the JavaScript caller, whose script waits for this return.
        String json = MainApplication.gson.toJson(ConfigDao.getInstance().getUserInfo());
        KLog.json(json);
        return json;
    }

    /**
     * 打电话
     *
     * @param phoneNumber
     */
    @JavascriptInterface
    public void makePhoneCall(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to place
        // the call; phoneNumber is appended after "tel:" as given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mConText.startActivity(intent);
    }

    /**
     * 是否登录
     *
     * @return
     */
    @JavascriptInterface
    public boolean checkLogin() {
        //不登录时userId ="9999999999"

        return "9999999999".equals(mConfigDao.getUserId()) || TextUtils.isEmpty(mConfigDao.getUserId()) ? false : true;
    }

    /**
     * 调用登录
     */
    @JavascriptInterface
    public void callLogin() {
        // Opens the password login screen on top of the current one without finishing it.
        Intent intentRegister = new Intent(mConText, LoginWithPwdActivity.class);
        mConText.startActivity(intentRegister);
    }

    /**
     * Runs the page's alipayResult with true or false. Below KitKat the load is posted to the
     * WebView's queue; from KitKat on it runs at once on the calling thread.
     */
    public void RunJSCallBackAlipay(final boolean result) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:alipayResult(" + result + ")");
                }
            });
        } else {
            mWebView.loadUrl("javascript:alipayResult(" + result + ")");
        }
    }

    /**
     * Works like the Alipay callback but calls wxpayResult.
     */
    public void RunJSCallBackWXpay(final boolean result) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:wxpayResult(" + result + ")");
                }
            });
        } else {
            mWebView.loadUrl("javascript:wxpayResult(" + result + ")");
        }
    }
    /**
     * Asks the page to run its sort function, with the same KitKat split as the payment callbacks.
     */
    public void RunJSCallSort() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:sort()");
                }
            });
        } else {
            mWebView.loadUrl("javascript:sort()");
        }
    }
}
