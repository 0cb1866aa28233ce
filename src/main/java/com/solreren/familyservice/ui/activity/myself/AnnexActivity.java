/*
 * Displays the user promotion agreement page in a WebView and lets the user accept it. initData
 * configures and loads the page. initOnClick requests the current user's seller record, and the
 * accept button stays hidden until that request succeeds. A seller already marked "1" sees a grey,
 * disabled "agreed" button. Anyone else gets a button that sends the status update and closes the
 * screen once the server accepts it.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.ShowProductEntity;
import com.solreren.familyservice.entity.UserShareEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

import net.qiujuer.genius.ui.widget.Button;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnexActivity extends BaseActivity {
    /**
     * Filled by initViews; the WebViewClient defined below keeps http and https navigation inside
     * this view.
     */
    WebView webView;
    /**
     * Visibility, colour, text and listener are all decided later by the seller-info response in
     * getproduct.
     */
    Button button_ok;
    @Override
    public void onCreateMyView() {

        setContentView(R.layout.activity_annex);
    }

    @Override
    protected void initViews() {
        webView=(WebView)findViewById(R.id.webview);
        button_ok= (Button)findViewById(R.id.ok);
        // Hidden until getproduct knows whether the user has already agreed, so the button cannot
        // be pressed before its state is set.
        button_ok.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        initTopBarForLeft("用户推广协议", R.drawable.btn_back);
        String url = "http://www.service.example/eservice/userPopularizeProtocol.html";
        WebSettings webSettings = webView.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // 设置不可访问本地文件
        webSettings.setAllowFileAccess(false);
        // 关闭内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 页面自适应屏幕宽度
        if (Build.VERSION.SDK_INT > 18) {
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 加载url
        webView.loadUrl(url);
        // 在当前WebView内打开链接
        webView.setWebViewClient(new webViewClient());
    }

    @Override
    protected void initOnClick() {
        // Starts the seller lookup here. No click listener is attached to the button until its
        // response arrives.
        getproduct();
    }
    private void getproduct() {

        RequestEntity entity = new RequestEntity();
        entity.serviceId = "FsGetSellerInfo";
        entity.request.sellerId="";
        entity.request.sellerId= mConfigDao.getUserId();
        Call<ShowProductEntity> call = NetWorkUtil.requestServices.showProduct(entity);
        call.enqueue(new Callback<ShowProductEntity>() {
            @Override
            public void onResponse(Call<ShowProductEntity> call, Response<ShowProductEntity> response) {
                // Three outcomes: an HTTP error or a failed call shows a generic server toast,
                // success=false shows the server's message, and success=true reveals the button.
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        button_ok.setVisibility(View.VISIBLE);
                        // Only the value "1" counts as already agreed. The button then has no
                        // listener and is made unclickable, so clickOk can be reached only when
                        // the value is anything else.
                        if(response.body().getOutDTO().getSellerInfo().getIsPopularize().equals("1")){
                            button_ok.setBackgroundColor(Color.GRAY);
                            button_ok.setText("已同意");
                            button_ok.setClickable(false);
                        }else {
                            button_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    clickOk();
                                }
                            });
                        }

                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast("服务器异常");
                }
            }

            @Override
            public void onFailure(Call<ShowProductEntity> call, Throwable t) {
                showShortToast("服务器异常");
            }
        });
    }

    @Override
    public void onMyClick(View view) {

    }
    /**
     * Sends the current user id to set the promotion status. It is called only from the button
     * listener attached in getproduct.
     */
    private void clickOk() {
        RequestEntity entity = new RequestEntity();
        entity.serviceId="FsUpdUserPopularizeStatus";
        entity.request.userId= mConfigDao.getUserId();
        Call<UserShareEntity> call = NetWorkUtil.requestServices.UserShareEntity(entity);
        call.enqueue(new Callback<UserShareEntity>() {
            @Override
            public void onResponse(Call<UserShareEntity> call, Response<UserShareEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        showShortToast("提交成功，谢谢您的配合");
                        // The screen closes only after a successful update. Error responses leave
                        // it open with the button still active, so the user can press it again.
                        finish();
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast("服务器异常");
                }
            }
            @Override
            public void onFailure(Call<UserShareEntity> call, Throwable t) {
                showShortToast("服务器异常");
            }
        });
    }
    /**
     * Decides which links the WebView follows when the loaded page navigates.
     */
    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
            String scheme = Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                view.loadUrl(url);
            }
            // Always returns true, so the WebView never follows a link on its own. http and https
            // links are reloaded explicitly in this view, and any other scheme, such as mailto:,
            // is dropped.
            return true;
        }
    }

}
