/*
 * Lists all of the current user's promotion orders, using the same request shape, adapter and
 * response handling as the monthly screen but a service id taken from ServiceId and no history
 * button. The list is handed to the adapter in initData and refilled in place when the
 * asynchronous response arrives. The order count and plan sum then go into two TextViews.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.core.retrofit.ServiceId;
import com.solreren.familyservice.entity.RecommendEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.RecommendAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 历史推广单
 */
public class MyRecommendListAllActivity extends BaseActivity {

    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    RecommendAdapter adapter;
    /**
     * Shared with the adapter, so it is only cleared and refilled, never reassigned.
     */
    List<RecommendEntity.OutDTOBean.PresenteeCompleteOrderListBean.PresenteeCompleteOrderList1Bean> list = new ArrayList<>();
    TextView myCurrentSize, myCurrentMoney;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_my_recommend_list_all);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft("历史推广单", R.drawable.btn_back);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        myCurrentSize = (TextView) findViewById(R.id.myCurrentSize);
        myCurrentMoney = (TextView) findViewById(R.id.myCurrentMoney);
    }

    @Override
    protected void initData() {
        adapter = new RecommendAdapter(this, list);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        getPresenteeCompleteOrderList();
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View v) {

    }

    //推广列表
    public void getPresenteeCompleteOrderList() {
        showLoadingDialog("请稍等");
        RequestEntity requestEntity = new RequestEntity();
        // This id is what separates the request from the monthly one; userId is filled from
        // mConfigDao as there.
        requestEntity.serviceId = ServiceId.FsgetPresenteeCompleteOrderAllList;
        requestEntity.request.userId = mConfigDao.getUserId();
        Call<RecommendEntity> call = NetWorkUtil.requestServices.getRecommendEntity(requestEntity);
        call.enqueue(new Callback<RecommendEntity>() {
            @Override
            public void onResponse(Call<RecommendEntity> call, Response<RecommendEntity> response) {
                // HTTP failures and backend failures both show a toast; only a body with success
                // true fills the list.
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // Clearing first means a body missing outDTO or its order list ends up as
                        // an empty list, with both totals set to "0" by the catch.
                        list.clear();
                        try {
                            list.addAll(response.body().getOutDTO().getPresenteeCompleteOrderList().getPresenteeCompleteOrderList1());
                            myCurrentMoney.setText(response.body().getOutDTO().getPresenteeCompleteOrderList().getPlanSums() + "");
                            // The count shown is the size of the returned list, e.g. five orders
                            // give "5", and the sum is whatever planSums the response holds.
                            myCurrentSize.setText(response.body().getOutDTO().getPresenteeCompleteOrderList().getPresenteeCompleteOrderList1().size() + "");
                        } catch (Exception e) {
                            myCurrentMoney.setText("0");
                            myCurrentSize.setText("0");
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        showShortToast(response.body().getErrorMsg());
                        hideLoadingDialog();
                    }
                } else {
                    showShortToast("服务器异常");
                    hideLoadingDialog();
                }
                // Hides the dialog after every branch of onResponse; onFailure, for network or
                // processing errors, hides it itself.
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<RecommendEntity> call, Throwable t) {
                showShortToast("服务器异常");
                hideLoadingDialog();
            }
        });
    }
}
