/*
 * Shows a seller's list of user payments, fetched from the server, as a vertical list. initViews
 * finds the RecyclerView, initData gives it a linear layout manager and then calls getCheck.
 * getCheck sends a request keyed by the logged-in user's id as seller. On success it refills the
 * shared list and attaches a new adapter over it. Non-success responses and call failures end in a
 * short toast.
 */
package com.solreren.familyservice.ui.activity.business;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.BusinessCheckEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.BussinessCheckAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessCheckActivity extends BaseActivity {
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    BussinessCheckAdapter adapter;
   /**
    * Holds the payment rows; each successful response clears and refills it, so the list shows
    * only the latest result.
    */
   ArrayList<BusinessCheckEntity.OutDTOBean.UserPayListBean> been =new ArrayList<>();

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_business_check);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft("商家流水", R.drawable.btn_back);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        // The layout manager is set before getCheck runs, so the RecyclerView can lay out rows as
        // soon as the asynchronous response attaches an adapter.
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        getCheck();
    }

    @Override
    protected void initOnClick() {
    }

    @Override
    public void onMyClick(View v) {

    }

    public void getCheck() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetUserPayList";
        requestEntity.request.sellerId = mConfigDao.getUserId();
        Call<BusinessCheckEntity> call = NetWorkUtil.requestServices.businessCheck(requestEntity);
        call.enqueue(new Callback<BusinessCheckEntity>() {
            @Override
            public void onResponse(Call<BusinessCheckEntity> call, Response<BusinessCheckEntity> response) {
                if (response.isSuccessful()) {
                    // A response can arrive with HTTP success while success is false; that case
                    // shows the server's own error message instead of the list.
                    if (response.body().success) {
                        been.clear();
                        // A null payment list leaves the cleared list empty, so the screen shows
                        // no rows rather than rows from an earlier load.
                        if(response.body().getOutDTO().getUserPayList()!=null){
                            been.addAll(response.body().getOutDTO().getUserPayList());
                        }
                        adapter = new BussinessCheckAdapter((Activity) mContext, been);
                        recyclerView.setAdapter(adapter);
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast("服务器异常");
                }
            }

            @Override
            public void onFailure(Call<BusinessCheckEntity> call, Throwable t) {
                showShortToast("服务器异常");
            }
        });
    }
}
