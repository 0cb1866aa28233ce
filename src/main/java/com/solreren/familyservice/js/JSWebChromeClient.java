package com.solreren.familyservice.js;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solreren.familyservice.constant.BusEvent;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

import org.simple.eventbus.EventBus;

/**
 * Chrome client of the web pages that talk to the app through JSCallAndroid. It passes the
 * page title on under the bus tag BusEvent.event_WebView_ReceivedTitle.
 */
public class JSWebChromeClient extends WebChromeClient {

    private final BaseActivity mActivity;

    public JSWebChromeClient(BaseActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (!mActivity.isFinishing()) {
            EventBus.getDefault().post(title, BusEvent.event_WebView_ReceivedTitle);
        }
    }
}
