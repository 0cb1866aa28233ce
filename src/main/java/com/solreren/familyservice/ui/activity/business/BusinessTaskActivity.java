/*
 * Lets a user rate a seller with a star bar and a text note, and sends both as one evaluation
 * request. The seller id comes from the launching intent under "sellerId". A submit click reads
 * the current widget values and shows a loading dialog, which both the response and the failure
 * callbacks hide. When the server accepts the evaluation, the screen closes with result code 402.
 */
package com.solreren.familyservice.ui.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.entity.BusinessTaskEntity;
import com.solreren.familyservice.ui.activity.base.BaseTransparentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessTaskActivity extends BaseTransparentActivity implements View.OnClickListener{

    private AppCompatRatingBar ratingBar;
    private EditText et_task;
    private Button button_submit;
    private String sellerId;
    int star;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_business_task);

        ratingBar = (AppCompatRatingBar) findViewById(R.id.ratingBar);
        et_task = (EditText) findViewById(R.id.et_task);
        button_submit = (Button) findViewById(R.id.button_submit);

        // getStringExtra returns null when the caller did not supply "sellerId"; the value is read
        // once and reused by every submit.
        sellerId = getIntent().getStringExtra("sellerId");

        button_submit.setOnClickListener(this);

        // Clears the note field so each opening starts with an empty comment.
        et_task.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_submit:
                // The dialog shown here stays up until the request's callback hides it on one of
                // its paths.
                showLoadingDialog("请稍等");
                RequestEntity requestEntity = new RequestEntity();
                requestEntity.serviceId = "FsEvaluateSeller";
                requestEntity.request.validId = "123";
                requestEntity.request.userId = ConfigDao.getInstance().getUserId();
                requestEntity. request.sellerId = sellerId;
                // The note is sent as typed, including an empty string when nothing was entered.
                requestEntity.request.memo = et_task.getText().toString();
                // The rating is doubled before the cast, so half stars are kept: a rating of 3.5
                // is sent as "7".
                requestEntity.request.evaluatePoint = String.valueOf((int)(ratingBar.getRating() * 2));

                Call<BusinessTaskEntity> call = NetWorkUtil.requestServices.businseeTask(requestEntity);
                call.enqueue(new Callback<BusinessTaskEntity>() {
                    @Override
                    public void onResponse(Call<BusinessTaskEntity> call, Response<BusinessTaskEntity> response) {

                        // A non-2xx status and a failed call both show the same generic server
                        // error message; only a 2xx reply is checked for the server's success
                        // flag.
                        if (response.isSuccessful()) {
                            if (response.body().success) {
                                Intent intent = new Intent();
                                // Result code 402 with an empty intent is how the calling activity
                                // can tell the evaluation was saved; other exits leave the default
                                // result.
                                setResult(402, intent);
                                hideLoadingDialog();
                                // The dialog is hidden before finish so it is not left attached to
                                // a closing activity.
                                finish();
                            } else {
                                showShortToast(response.body().getErrorMsg());
                                hideLoadingDialog();
                            }
                        } else {
                            showShortToast("服务器异常");
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<BusinessTaskEntity> call, Throwable t) {
                        showShortToast("服务器异常");
                        hideLoadingDialog();
                    }
                });
                break;
        }
    }
}
