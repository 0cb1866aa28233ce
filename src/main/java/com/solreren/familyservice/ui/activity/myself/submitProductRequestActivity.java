/*
 * Sends a seller's request text to the server under serviceId FsSetSellerApply, together with the
 * user id and city id from mConfigDao. The submit button is the only interaction. Empty text shows
 * a dialog and nothing is sent; otherwise the request is posted asynchronously, and the screen
 * closes once the server reports success.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.SubmitOpenBussEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class submitProductRequestActivity extends BaseActivity {
    TextView submitMessages;
    Button OpenBuss_submit_nor;
    @Override
    public void onCreateMyView() {
    setContentView(R.layout.activity_submit_product_request);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft("上传商品申请",R.drawable.btn_back);
        submitMessages= (TextView) findViewById(R.id.submitMessages);
        OpenBuss_submit_nor= (Button) findViewById(R.id.OpenBuss_submit_nor);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {
        OpenBuss_submit_nor.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View v) {
        // Compares the view reference itself rather than its id.
        if(v==OpenBuss_submit_nor){
            if(TextUtils.isEmpty(submitMessages.getText().toString())){
                // Empty input is reported through showLoadingDialog with the prompt text, not a
                // toast.
                showLoadingDialog("请输入内容");
            }else{
                RequestEntity requestEntity =new RequestEntity();
                requestEntity.serviceId = "FsSetSellerApply";
                requestEntity.request.sellerId=mConfigDao.getUserId();
                // addressId is filled from the stored city id.
                requestEntity.request.addressId=mConfigDao.getCityId();
                requestEntity.request.applyInfo=submitMessages.getText().toString();
                Call<SubmitOpenBussEntity> call = NetWorkUtil.requestServices.submitOpenBuss(requestEntity);
                call.enqueue(new Callback<SubmitOpenBussEntity>() {
                    @Override
                    public void onResponse(Call<SubmitOpenBussEntity> call, Response<SubmitOpenBussEntity> response) {
                        if (response.isSuccessful()){
                            // Only a reported success closes the screen; a false flag shows the
                            // server's message in the loading dialog and keeps the text for
                            // another try.
                            if(response.body().success){
                                showShortToast("提交成功");
                                finish();
                            }else{
                                showLoadingDialog(response.body().getErrorMsg());
                            }
                        }else{
                            // HTTP errors and network failures get the same toast and leave the
                            // screen open.
                            showShortToast("服务器异常");
                        }
                    }

                    @Override
                    public void onFailure(Call<SubmitOpenBussEntity> call, Throwable t) {
                        showShortToast("服务器异常");
                    }
                });

            }

        }

    }
}
