/*
 * Shows the user's referral QR code. initData asks the user URL service for a link; on success it
 * encodes that URL into a QR bitmap and shows the referral code beside it. A loading dialog covers
 * the request and is hidden in both callbacks, so it closes on every outcome. The toolbar's
 * navigation icon acts as the back button.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityShareQrcodeBinding;
import com.solreren.familyservice.entity.UserRecommendURLEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.util.BitmapUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 分享二维码界面
 */
public class ShareQRcodeActivity extends BaseActivity {

    /**
     * Assigned in onCreateMyView; initViews and the callbacks dereference it, so they depend on
     * that having run first.
     */
    ActivityShareQrcodeBinding bindingView;
    /**
     * Holds the last QR bitmap produced; it stays null if the first encoding throws.
     */
    Bitmap bm;

    @Override
    public void onCreateMyView() {
        bindingView = DataBindingUtil
                .setContentView(this, R.layout.activity_share_qrcode);

    }

    @Override
    protected void initViews() {
        // Makes the bound toolbar the action bar; its navigation icon is then wired to
        // onBackPressed.
        setSupportActionBar(bindingView.toolBarWithCenterTitle.getToolbar());

        bindingView.toolBarWithCenterTitle.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetUserURL";
        requestEntity.request.accessFlg = "0";
        requestEntity.request.userId = mConfigDao.getUserId();
        // Shown before enqueue and hidden first thing in both callbacks, so it cannot stay open
        // after a reply or a failure.
        showLoadingDialog("正在加载中");
        Call<UserRecommendURLEntity> call = NetWorkUtil.requestServices.getUserRecommendURL(requestEntity);
        call.enqueue(new retrofit2.Callback<UserRecommendURLEntity>() {
            @Override
            public void onResponse(Call<UserRecommendURLEntity> call, Response<UserRecommendURLEntity> response) {

                hideLoadingDialog();

                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // A successful reply with an empty URL is still treated as failure: the
                        // server's error message is toasted and no QR is drawn.
                        if (TextUtils.isEmpty(response.body().getOutDTO().getUrl())) {
                            showShortToast(response.body().getErrorMsg());
                        } else {
                            createBitMap(response.body().getOutDTO().getUrl());
                            bindingView.textViewCode.setText("您的推荐码是：" + response.body().getOutDTO().getReferralCode());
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

    @Override
    public void onMyClick(View view) {

    }

    @Override
    protected void initOnClick() {

    }

    /**
     * Encodes url as a QR code through BitmapUtils. On a WriterException the stack trace is
     * printed and bm keeps its previous value (null on the first call), which is still set on the
     * view, so a null bitmap just leaves the image empty.
     */
    private void createBitMap(String url) {
        String webUrl = url;
        try {
            bm = BitmapUtils.CreateOrCodeBit(webUrl, BarcodeFormat.QR_CODE);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        bindingView.qrcode.setImageBitmap(bm);

    }


}
