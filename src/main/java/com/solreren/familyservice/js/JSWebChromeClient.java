package com.solreren.familyservice.js;

import android.webkit.WebChromeClient;

import com.solreren.familyservice.ui.activity.base.BaseActivity;

/**
 * Chrome client of the web pages that talk to the app through JSCallAndroid.
 */
public class JSWebChromeClient extends WebChromeClient {

    public JSWebChromeClient(BaseActivity activity) {
    }
}
