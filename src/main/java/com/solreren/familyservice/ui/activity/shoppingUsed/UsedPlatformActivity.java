/*
 * Shows a two-column grid of second-hand products fetched from the "FsGetOldProductList" service,
 * and reloads it on pull-to-refresh. initViews wires the grid and the refresh listener. initData
 * sets the title bar and starts the first load, and each later swipe calls onRefresh, which sends
 * the same request. getProductData shows the spinner, posts the request asynchronously and, on
 * success, fills the proCCategoryProList that the adapter also reads. A tap on a product comes
 * back from the adapter as an Intent through a SimpleCallback and is launched with
 * startAnimActivity.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.OldProductListEntity;
import com.solreren.familyservice.entity.bean.ProductInfoInListBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsedPlatformActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    UsedPlatformItemListInTypeAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onMyClick(View view) {

    }

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_used_platform);
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // The activity is its own refresh listener, so a swipe lands in onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_orange, R.color.green_dark);
        // Two spans per row; with vertical orientation the items fill left to right, then
        // downward.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initData() {
        initTopBarForLeft("二手平台",R.drawable.btn_back);
        recyclerView.setAdapter(adapter);
        getProductData();
    }

    /**
     * Turns the spinner on and sends the list request; each path through both callbacks turns it
     * off again.
     */
    private void getProductData(){
        swipeRefreshLayout.setRefreshing(true);
        RequestEntity requestEntity = new RequestEntity();
        // Category and type go into the request exactly as written. The city is read from the
        // stored config on each call, so a changed city takes effect on the next refresh.
        requestEntity.serviceId = "FsGetOldProductList";
        requestEntity.request.proCCategoryId = "800001";
        requestEntity.request.type = "3";
        requestEntity.request.addressId = mConfigDao.getCityId();
        Call<OldProductListEntity> call = NetWorkUtil.requestServices.getOldProductList(requestEntity);
        call.enqueue(new Callback<OldProductListEntity>() {
            @Override
            public void onResponse(Call<OldProductListEntity> call, Response<OldProductListEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // The first successful reply's list is kept as is. Later replies are
                        // copied into that same list, because the adapter holds this reference and
                        // would not see a new list object.
                        if (proCCategoryProList == null) {
                            proCCategoryProList = (ArrayList<ProductInfoInListBean>) response.body().getOutDTO().getProductInfo();
                        } else {
                            proCCategoryProList.clear();
                            proCCategoryProList.addAll(response.body().getOutDTO().getProductInfo());
                        }
                        // The adapter is created once, on the first successful reply. After that
                        // only a redraw is needed, because its list was updated in place.
                        if (adapter == null) {
                            adapter = new UsedPlatformItemListInTypeAdapter(getApplicationContext(),proCCategoryProList,new SimpleCallback() {
                                @Override
                                public void onCallback(Object data) {
                                    Intent in = (Intent)data;
                                    startAnimActivity(in);
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A reply the server marks unsuccessful shows the server's own message; an
                        // HTTP error status shows the generic network message instead.
                        showShortToast(response.body().getErrorMsg());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    showShortToast(R.string.neterror);
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<OldProductListEntity> call, Throwable t) {
                // Transport failures, such as no connection, end here; the grid keeps whatever it
                // showed before.
                showShortToast(R.string.neterror);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initOnClick() {

    }

    /**
     * Null until the first successful reply; from then on it is shared with the adapter.
     */
    ArrayList<ProductInfoInListBean> proCCategoryProList;

    @Override
    public void onRefresh() {
        getProductData();
    }
}
