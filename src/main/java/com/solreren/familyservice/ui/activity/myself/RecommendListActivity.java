/*
 * Shows the recommended users as a list of strings, first taken from the intent extra
 * "recommendList" and replaced when the user pulls to refresh. onRefresh asks the backend service
 * FsGetRecommendList using the current user's phone number. It then refills the list the adapter
 * holds, or builds a new adapter if the intent gave none, and stops the refresh spinner on every
 * outcome. Load more is switched on in initOnClick with a page size.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.UserController;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityRecommendListBinding;
import com.solreren.familyservice.entity.RecommendCountEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.RecommendListAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 推荐用户明细
 */
public class RecommendListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    ActivityRecommendListBinding bindingView;
    LinearLayoutManager linearLayoutManager;
    RecommendListAdapter adapter;
    /**
     * May be null when the intent carries no "recommendList" extra; onRefresh checks for that.
     */
    List<String> list;
    private UserController userController;
    /**
     * Page size passed to the adapter's openLoadMore together with the enable flag.
     */
    int PAGE_SIZE = 30;

    @Override
    public void onCreateMyView() {
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_recommend_list);
        userController = new UserController();
    }

    @Override
    protected void initViews() {
        initTopBarForLeft("推荐用户明细", R.drawable.btn_back);
        list = getIntent().getStringArrayListExtra("recommendList");
        linearLayoutManager = new LinearLayoutManager(this);
        // The adapter keeps this list reference, so later updates change its contents instead of
        // replacing it.
        adapter = new RecommendListAdapter(list);
        bindingView.recyclerView.setAdapter(adapter);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        // Two colours cycled by the pull-to-refresh spinner.
        bindingView.swipeRefreshLayout.setColorSchemeResources(R.color.text_orange, R.color.green_dark);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {
        bindingView.swipeRefreshLayout.setOnRefreshListener(this);
        // openLoadMore and the listener need the adapter built in initViews, so initViews has to
        // run before this method.
        adapter.openLoadMore(PAGE_SIZE, true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                bindingView.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        });
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    public void onRefresh() {
        String userTel = mConfigDao.getUserTel();
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetRecommendList";
        // The request is keyed by the user's phone number from mConfigDao, while the promotion
        // order screens send the user id.
        requestEntity.request.userTel = userTel;
        Call<RecommendCountEntity> call = NetWorkUtil.requestServices.getRecommendList(requestEntity);
        call.enqueue(new Callback<RecommendCountEntity>() {
            @Override
            public void onResponse(Call<RecommendCountEntity> call, Response<RecommendCountEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // With no starting list there is nothing to clear, so the response list is
                        // adopted and a new adapter is set over it; otherwise the existing list is
                        // emptied and refilled so the current adapter sees the new rows.
                        if (list == null) {
                            list = response.body().getOutDTO().getOrderList();
                            bindingView.recyclerView.setAdapter(adapter = new RecommendListAdapter(list));
                        } else {
                            list.clear();
                            list.addAll(response.body().getOutDTO().getOrderList());
                        }
                        adapter.notifyDataSetChanged();
                        // Every branch, including onFailure, calls setRefreshing(false) so the
                        // spinner stops whatever the result.
                        bindingView.swipeRefreshLayout.setRefreshing(false);
                    } else {
                        showShortToast(response.body().getErrorMsg());
                        bindingView.swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    showShortToast(getString(R.string.neterror));
                    bindingView.swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<RecommendCountEntity> call, Throwable t) {
                showShortToast(getString(R.string.neterror));
                bindingView.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
