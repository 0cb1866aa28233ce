/*
 * Lists the current user's promotion orders for this month, with a history button that opens
 * MyRecommendListAllActivity. initData connects the RecyclerView to a RecommendAdapter over the
 * shared list and starts the request. The asynchronous callback refills that same list in place,
 * writes the order count and plan sum into two TextViews and notifies the adapter. A loading
 * dialog is shown when the request starts and is hidden on every outcome.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.RecommendEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.RecommendAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 本月推广单
 */
public class MyRecommendListActivity extends BaseActivity {

    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    RecommendAdapter adapter;
    /**
     * Handed to the adapter once in initData, so refreshes must clear and refill this instance
     * rather than assign a new list, or the adapter would keep showing the old one.
     */
    List<RecommendEntity.OutDTOBean.PresenteeCompleteOrderListBean.PresenteeCompleteOrderList1Bean> list = new ArrayList<>();
    TextView myCurrentSize, myCurrentMoney;
    ImageView btnHistory;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_my_recommend_list);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft("本月推广单", R.drawable.btn_back);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        myCurrentSize = (TextView) findViewById(R.id.myCurrentSize);
        myCurrentMoney = (TextView) findViewById(R.id.myCurrentMoney);
        btnHistory = (ImageView) findViewById(R.id.btnHistory);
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
        btnHistory.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View v) {
        if (v == btnHistory) {
            Intent intent = new Intent(getApplicationContext(), MyRecommendListAllActivity.class);
            startActivity(intent);
        }
    }

    //本月推广列表
    public void getPresenteeCompleteOrderList() {
        showLoadingDialog("请稍等");
        RequestEntity requestEntity = new RequestEntity();
        // Service id for this month's list; the all-time screen sends a different id with the same
        // request shape and response entity.
        requestEntity.serviceId = "FsGetPresenteeCompleteOrderList";
        requestEntity.request.userId = mConfigDao.getUserId();
        Call<RecommendEntity> call = NetWorkUtil.requestServices.getRecommendEntity(requestEntity);
        call.enqueue(new Callback<RecommendEntity>() {
            @Override
            public void onResponse(Call<RecommendEntity> call, Response<RecommendEntity> response) {
                // isSuccessful covers the HTTP status; success is the backend's own flag, and when
                // it is false the body's errorMsg is shown as a toast instead.
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // Cleared before parsing so that a response with a missing part leaves an
                        // empty list rather than stale rows.
                        list.clear();
                        try {
                            // Any null along the outDTO chain throws here and lands in the catch,
                            // which shows 0 for both totals; appending "" turns the values into
                            // Strings for setText. With three orders the count shows "3".
                            list.addAll(response.body().getOutDTO().getPresenteeCompleteOrderList().getPresenteeCompleteOrderList1());
                            myCurrentMoney.setText(response.body().getOutDTO().getPresenteeCompleteOrderList().getPlanSums() + "");
                            myCurrentSize.setText(response.body().getOutDTO().getPresenteeCompleteOrderList().getPresenteeCompleteOrderList1().size() + "");
                        } catch (Exception e) {
                            myCurrentMoney.setText("0");
                            myCurrentSize.setText("0");
                        }

                        // Runs on both the parsed and the fallback path, so the list view matches
                        // the list, empty or not.
                        adapter.notifyDataSetChanged();
                    } else {
                        showShortToast(response.body().getErrorMsg());
                        hideLoadingDialog();
                    }
                } else {
                    showShortToast("服务器异常");
                    hideLoadingDialog();
                }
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
