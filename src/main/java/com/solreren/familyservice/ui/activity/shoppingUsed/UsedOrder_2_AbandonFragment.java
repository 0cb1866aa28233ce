/*
 * Shows the user's abandoned second-hand orders (status "0") in a pull-to-refresh list.
 * bindingView builds the layout, and setData attaches the adapter and triggers one automatic load
 * once the first layout has finished. onRefresh queries the server through Retrofit. On success it
 * replaces the contents of the list that both the fragment and adapter hold, then notifies the
 * adapter. Only buyer-side rows open a detail screen, and an event-bus tag reloads the list.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.FragmentRecyAndSwipeBinding;
import com.solreren.familyservice.entity.UsedOrderListEntity;
import com.solreren.familyservice.entity.bean.UserOrderListBean;
import com.solreren.familyservice.ui.activity.base.BaseFragmentV2;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 二手集市 --- 已废弃
 */
public class UsedOrder_2_AbandonFragment extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener {
    UsedOrder_2_AbandonFragment_Adapter adapter;
    FragmentRecyAndSwipeBinding bindingView;
    LinearLayoutManager linearLayoutManager;
    /**
     * One instance shared with the adapter for the fragment's lifetime; refreshes change its
     * contents and never replace it.
     */
    ArrayList<UserOrderListBean> userOrderList = new ArrayList<>();

    @Override
    public View bindingView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // container supplies the context, so a null container throws here.
        linearLayoutManager = new LinearLayoutManager(container.getContext());
        bindingView = DataBindingUtil.inflate(inflater, R.layout.fragment_recy_and_swipe, container, false);
        bindingView.swipeRefreshLayout.setOnRefreshListener(this);
        bindingView.swipeRefreshLayout.setColorSchemeResources(R.color.text_orange,R.color.green_dark);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        bindingView.recyclerView.setItemAnimator(new DefaultItemAnimator());
        return bindingView.getRoot();
    }

    @Override
    public void setData() {
        // Relies on bindingView having run first, because it uses the bindingView field further
        // down.
        adapter=new UsedOrder_2_AbandonFragment_Adapter(userOrderList);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClicklistener() {
            @Override
            public void onClick(int position, View view) {
                // Only type "0" opens UsedOrderInfoActivity, without fromOver; taps on other types
                // do nothing. A null type throws.
                if(userOrderList.get(position).getType().equals("0")){//判断是卖家还是买家
                    Intent intent=new Intent(view.getContext(), UsedOrderInfoActivity.class);
                    // The status passed on is "0" for every row, because onRefresh overwrites it.
                    intent.putExtra("orderStatus",UsedOrder_2_AbandonFragment.this.userOrderList.get(position).getOrderStatus());
                    intent.putExtra("orderNo",UsedOrder_2_AbandonFragment.this.userOrderList.get(position).getOrderNo());
                    view.getContext().startActivity(intent);
                }

            }
        });
        bindingView.recyclerView.setAdapter(adapter);
        bindingView.swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Unregisters itself at once so the first-layout refresh happens a single
                        // time. API levels under 16 need the older removeGlobalOnLayoutListener
                        // name.
                        if (Build.VERSION.SDK_INT < 16) {
                            bindingView.swipeRefreshLayout.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        } else {
                            bindingView.swipeRefreshLayout.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                        // Shows the spinner explicitly, since a direct onRefresh call does not
                        // show it.
                        bindingView.swipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                });

    }

    @Override
    public void restoreData(Bundle savedInstanceState) {

    }
    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        RequestEntity requestEntity=new RequestEntity();
        requestEntity.serviceId="FsGetSecHandOrderList";
        requestEntity.request.userId=mConfigDao.getUserId();
        // Status "0" requests abandoned orders.
        requestEntity.request.status="0";
        Call<UsedOrderListEntity> call=NetWorkUtil.requestServices.getSecHandOrderList(requestEntity);
        call.enqueue(new Callback<UsedOrderListEntity>() {
            @Override
            public void onResponse(Call<UsedOrderListEntity> call, Response<UsedOrderListEntity> response) {
                if(response.isSuccessful()){
                    // When success is false, the server's error message is shown and the existing
                    // rows stay unchanged.
                    if(response.body().success){
                        userOrderList.clear();
                        userOrderList.addAll(response.body().getOutDTO().getUserOrderList());
                        // Every returned row is marked "0", matching this tab.
                        for(int i=0;i<userOrderList.size();i++){
                            userOrderList.get(i).setOrderStatus("0");
                        }
                        adapter.notifyDataSetChanged();
                    }else{
                        showShortToast(response.body().getErrorMsg());
                    }
                }else{
                    showShortToast(R.string.neterror);
                }
                // Ends the spinner whatever the response was; network failures end it in
                // onFailure.
                bindingView.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<UsedOrderListEntity> call, Throwable t) {
                showShortToast(R.string.neterror);
                bindingView.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 接收刷新列表
     */
    @Subscriber(tag = "event_refresh_secondhandList")
    private void refreshList(boolean b){
        // Reloads exactly as a pull gesture does; the boolean is unused. The received-orders
        // fragment listens on this same tag.
        bindingView.swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }
}
