/*
 * Transparent activity showing a red-packet image that is opened by a tap. The tap plays the
 * image's frame animation once and sends a request under service id FsWeChatTransferAccounts with
 * the stored user id. The outcome is reported in a toast, while the network reply and the timed
 * finish run independently of each other.
 */
package com.solreren.familyservice.ui.activity.base;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.entity.openRedBagEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedBagActivity extends BaseTransparentActivity  implements View.OnClickListener {
    /**
     * Its drawable must be an AnimationDrawable, since onClick casts it.
     */
    ImageView redbag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_bag);
        redbag= (ImageView) findViewById(R.id.redbag_anim);
        redbag.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Removing the listener before any other work is what keeps later taps from repeating the
        // request.
        redbag.setOnClickListener(null);
        AnimationDrawable drawable= (AnimationDrawable) redbag.getDrawable();
        // One-shot playback stops on the last frame instead of looping.
        drawable.setOneShot(true);
        drawable.start();
        RequestEntity requestEntity=new RequestEntity();
        requestEntity.serviceId="FsWeChatTransferAccounts";
        requestEntity.request.userId= ConfigDao.getInstance().getUserId();
        Call<openRedBagEntity> call= NetWorkUtil.requestServices.openRedBag(requestEntity);
        // enqueue returns at once; Retrofit on Android delivers the callback on the main thread,
        // where the toasts are shown.
        call.enqueue(new Callback<openRedBagEntity>() {
            @Override
            public void onResponse(Call<openRedBagEntity> call, Response<openRedBagEntity> response) {
                // An HTTP 2xx reply still counts as a failure if the body's success flag is false,
                // and then the server's error message is toasted; any non-2xx status and any
                // transport failure both toast the network error text.
                if (response.isSuccessful()){
                    if (response.body().success){
                        RedBagActivity.this.showShortToast("红包领取成功");
                    }else {
                        RedBagActivity.this.showShortToast(response.body().getErrorMsg());
                        RedBagActivity.this.hideLoadingDialog();
                    }
                }else {
                    RedBagActivity.this.showShortToast("网络异常");
                    RedBagActivity.this.hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<openRedBagEntity> call, Throwable t) {
                RedBagActivity.this.showShortToast("网络异常");
                RedBagActivity.this.hideLoadingDialog();
            }
        });
        // The activity finishes 2000 ms after the tap whatever the response, so the callback may
        // run after finish. Only the first tap sends a request and schedules the finish.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },
                2000);
    }
}
