/*
 * Shows a web page inside the app. initViews sets a back-button top bar titled from the intent's
 * title extra and finds the WebView. initData uses that WebView, so it needs initViews to have run
 * first; it configures the settings and loads the URL extra. Links are reloaded in the same view
 * through the inner client. The back key walks the page history before it tears the view down.
 */
package com.solreren.familyservice.ui.activity.login;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    WebView mwebview;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra("title");
        initTopBarForLeft(title, R.drawable.btn_back);
        mwebview = (WebView) findViewById(R.id.webview);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("URL");
        WebSettings webSettings = mwebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        // The fit-to-screen settings are applied only when SDK_INT is 19 or above, strictly
        // greater than 18.
        if(Build.VERSION.SDK_INT > 18){            //设置适应屏幕
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //适应内容大小
        mwebview.loadUrl(url);//设置要加载的网页
        mwebview.setWebViewClient(new webViewClient());

    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View v) {
        int id = v.getId();
    }

    /**
     * Back with history moves back one page and consumes the key. Back without history destroys
     * the WebView, nulls the field so later checks skip it, finishes, and returns false. Any other
     * key goes to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mwebview != null && mwebview.canGoBack()) {
            mwebview.goBack();
            result = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mwebview != null) {
                mwebview.destroy();
                mwebview = null;
            }
            finish();
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class webViewClient extends WebViewClient {
        /**
         * Loading the URL into the same view and returning true keeps link navigation inside this
         * WebView.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
