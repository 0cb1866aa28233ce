/*
 * Lets the user share a referral link to several social platforms through ShareSDK's OnekeyShare
 * dialog, and shows that link as a QR code together with the referral code. initData starts two
 * independent async requests: one stores a red-packet flag in havaRedbag, the other fetches the
 * user URL, replaces orcodeUrl and draws the QR bitmap. A click on one of the share rows reaches
 * onMyClick, which checks that the target app is installed where required and then calls showShare
 * to fill the shared SharedEntity and open the dialog. A share tapped before both replies arrive
 * uses the default link and flag "0".
 */
package com.solreren.familyservice.ui.activity.myself;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.SharedEntity;
import com.solreren.familyservice.entity.UserRecommendURLEntity;
import com.solreren.familyservice.entity.isHaveRedBagEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.util.AppUtil;
import com.solreren.familyservice.util.BitmapUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 推荐分享
 *
 */
public class SharedActivity extends BaseActivity {

    /**
     * The four share rows are looked up in initViews and get this activity as their click listener
     * in initOnClick.
     */
    LinearLayout shared_wechat;
    LinearLayout shared_wechatmoments;
    LinearLayout shared_sina;
    LinearLayout shared_qq;
/**
 * One entity is reused for every share; showShare rewrites url, comment, text, title and imageUrl
 * each time, while site and siteUrl are never assigned here and keep whatever SharedEntity starts
 * with.
 */
private SharedEntity sharedInfo;
TextView  shareCode;
    /**
     * Starts as "0" until isHaveRedBag succeeds; only the value "1" changes how a WeChat share is
     * handled.
     */
    String havaRedbag = "0";
/**
 * Default share link until getSharedInfo overwrites it with a non-empty server value.
 */
String orcodeUrl= "http://www.homerepair.example/eservice/download.html";
ImageView orcode;
    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_shared);
    }

    /**
     * The current QR bitmap, recycled and cleared in onDestroy.
     */
    Bitmap bm = null;

    @Override
    protected void initViews() {
        initTopBarForLeft(getString(R.string.recommended_sharing), R.drawable.btn_back);
        shareCode = (TextView) findViewById(R.id.shareCode);
        shared_sina = (LinearLayout) findViewById(R.id.shared_sina);
        shared_wechat = (LinearLayout) findViewById(R.id.shared_wechat);
        shared_wechatmoments = (LinearLayout) findViewById(R.id.shared_wechatmoments);
        shared_qq = (LinearLayout) findViewById(R.id.shared_qq);
        orcode = (ImageView) findViewById(R.id.orcode);
    }

    @Override
    protected void initData() {
        // Created before either request is sent, so showShare always receives a non-null entity.
        sharedInfo =new SharedEntity();
        // Both requests run concurrently and their replies can arrive in any order; each callback
        // hides the loading dialog, so it closes when the first reply arrives.
        isHaveRedBag();// 是否有可用的红包
        getSharedInfo();
    }

    @Override
    protected void initOnClick() {
        shared_sina.setOnClickListener(this);
        shared_wechat.setOnClickListener(this);
        shared_wechatmoments.setOnClickListener(this);
        shared_qq.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            // A click with id iv_main_left finishes the activity.
            case R.id.iv_main_left:
                finish();
                break;
            case R.id.shared_sina:
                // The share is attempted only if the given package is installed; otherwise a toast
                // asks the user to install the app.
                if(AppUtil.isInstalled(getApplicationContext(),"com.sina.weibo")){
                    showShare("SinaWeibo", sharedInfo);
                }
                else{
                    showShortToast("请先安装新浪微博");
                }
                break;
            case R.id.shared_wechat:
                // With flag "1", a WeChat share is allowed only for login type "2"; for example,
                // flag "1" with login type "1" shows the toast asking the user to log out and use
                // WeChat login, and nothing is shared. With any other flag, only the install check
                // applies.
                if (havaRedbag.equals("1")) {
                    if (mConfigDao.getLoginType().equals("2")) {
                        if (AppUtil.isInstalled(getApplicationContext(), "com.tencent.mm")) {
                            showShare("Wechat", sharedInfo);
                        }else{
                            showShortToast("请先安装微信");
                        }
                    } else {
                        showShortToast("请退出使用微信登陆");
                    }

                } else {

                   if(AppUtil.isInstalled(getApplicationContext(),"com.tencent.mm")){
                       showShare("Wechat", sharedInfo);
                   }else{
                       showShortToast("请先安装微信");
                   }

                }
                break;
            case R.id.shared_wechatmoments:
                if(AppUtil.isInstalled(getApplicationContext(),"com.tencent.mm")){
                    showShare("WechatMoments", sharedInfo);
                }else{
                    showShortToast("请先安装微信");
                }
                break;
            case R.id.shared_qq:
                // QQ is shared without an install check.
                showShare("QQ", sharedInfo);
                break;
        }
    }

    /**
     * For "WechatMoments" the whole description is used as the title, and every other platform
     * gets the short app name. "SinaWeibo" gets no image and has the link appended to its text;
     * the others use a fixed icon URL. The callback toasts success, error or cancel.
     */
    private void showShare(final String platform, SharedEntity sharedInfo) {

        // orcodeUrl is either the default link or the server URL, depending on whether
        // getSharedInfo has succeeded yet.
        sharedInfo.url = orcodeUrl;
        sharedInfo.comment = "";
        // The text is reset on every call, so a link appended for an earlier "SinaWeibo" share is
        // not carried over.
        sharedInfo.text = "安居帮—大连首推自有专业工人、价格透明化的维修服务平台，是您维修及家政服务的最好帮手。";
        if (platform.equals("WechatMoments")) {
            sharedInfo.title = sharedInfo.text;
        } else {
            sharedInfo.title = "安居帮";
        }

        if (platform.equals("SinaWeibo")) {
            sharedInfo.imageUrl = null;
            sharedInfo.text = sharedInfo.text + sharedInfo.url;
        } else {
            sharedInfo.imageUrl = "http://203.0.113.10/eservice/img/icon.png";

        }
        OnekeyShare oks = new OnekeyShare();

        oks.setSilent(true);
        //使用对话框模式分享
        oks.setDialogMode();
        //分享标题
        oks.setTitle(sharedInfo.title);
        oks.setSiteUrl(sharedInfo.siteUrl);
        oks.setTitleUrl(sharedInfo.url);
        //分享文本内容
        oks.setText(sharedInfo.text);
        //分享图片
        oks.setImageUrl(sharedInfo.imageUrl);
        // 分享链接
        oks.setUrl(sharedInfo.url);
        oks.setComment(sharedInfo.comment);
        oks.setSite(sharedInfo.site);
        oks.setSiteUrl(sharedInfo.siteUrl);
        // setPlatform names the target platform directly instead of letting the user pick one in
        // the dialog.
        oks.setPlatform(platform);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                showShortToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                // A null exception message is concatenated as the text "null".
                showShortToast("分享发生错误" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {

                showShortToast("已取消分享");
            }
        });
        oks.show(this);
    }



    /**
     * The referral code is shown whenever the call succeeds, but orcodeUrl is replaced and the QR
     * drawn only for a non-empty URL, so an empty reply keeps the default link for sharing.
     */
    private void getSharedInfo() {
        showLoadingDialog(getString(R.string.loading));
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetUserURL";
        requestEntity.request.accessFlg = "0";
        requestEntity.request.userId = mConfigDao.getUserId();
        Call<UserRecommendURLEntity> call = NetWorkUtil.requestServices.getUserRecommendURL(requestEntity);
        call.enqueue(new retrofit2.Callback<UserRecommendURLEntity>() {
            @Override
            public void onResponse(Call<UserRecommendURLEntity> call, Response<UserRecommendURLEntity> response) {

                hideLoadingDialog();

                if (response.isSuccessful()) {
                    if (response.body().success) {
                        String url = response.body().getOutDTO().getUrl();
                        shareCode.setText("推荐码："+response.body().getOutDTO().getReferralCode());
                        if(TextUtils.isEmpty(url)){
                            showShortToast("获取分享二维码异常");
                        }else{
                            orcodeUrl = url;
                            createBitMap(orcodeUrl);
                        }

                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<UserRecommendURLEntity> call, Throwable t) {
                hideLoadingDialog();
                showShortToast(R.string.neterror);
            }
        });
    }

    // 是否有可用的红包
    private void isHaveRedBag() {

        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsLoginWay";
        requestEntity.request.userId = mConfigDao.getUserId();
        Call<isHaveRedBagEntity> call = NetWorkUtil.requestServices.isHaveRedBag(requestEntity);
        call.enqueue(new retrofit2.Callback<isHaveRedBagEntity>() {
            @Override
            public void onResponse(Call<isHaveRedBagEntity> call, Response<isHaveRedBagEntity> response) {

                hideLoadingDialog();

                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // The flag is read through a chain of getters on the reply, so a
                        // successful reply must carry all of these nested objects.
                        havaRedbag = response.body().getOutDTO().getWeChatRedPacketAmoun().getFlag();
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<isHaveRedBagEntity> call, Throwable t) {
                hideLoadingDialog();
                showShortToast(R.string.neterror);
            }
        });
    }

    /**
     * On a WriterException, bm keeps its previous value (null on the first call), which is still
     * set on the image view.
     */
    private void createBitMap(String url) {
        String webUrl =url;
        try {
            bm = BitmapUtils.CreateOrCodeBit(webUrl, BarcodeFormat.QR_CODE);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        orcode.setImageBitmap(bm);

    }
    @Override
    protected void onDestroy() {
        // recycle frees the bitmap's pixel memory; clearing the field afterwards means it cannot
        // be recycled a second time.
        if (bm != null)
            bm.recycle();
        bm = null;
        super.onDestroy();
    }
}
