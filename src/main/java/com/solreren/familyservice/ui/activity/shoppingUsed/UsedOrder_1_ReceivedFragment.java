/*
 * Shows the user's second-hand market orders in received state (status "3") in a pull-to-refresh
 * list. bindingView builds the layout, and setData wires the adapter and schedules one automatic
 * refresh at first layout. onRefresh fetches the orders through Retrofit and refills the list. The
 * fragment and its adapter share one ArrayList, so the callback clears and refills it in place and
 * then notifies the adapter. Tapping a row opens a buyer or seller detail screen, and an event-bus
 * tag triggers a fresh load.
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
 * 二手集市 --- 已收货
 */
public class UsedOrder_1_ReceivedFragment extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener {
    UsedOrder_1_ReceivedFragment_Adapter adapter;
    FragmentRecyAndSwipeBinding bindingView;
    LinearLayoutManager linearLayoutManager;
    /**
     * Created once and passed to the adapter; it must stay the same instance, because the adapter
     * reads this exact list and onRefresh only changes its contents.
     */
    ArrayList<UserOrderListBean> userOrderList = new ArrayList<>();

    @Override
    public View bindingView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Takes the context from container, so container must be non-null here.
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
        // Reads the bindingView field, so bindingView must already have run.
        adapter=new UsedOrder_1_ReceivedFragment_Adapter(userOrderList);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClicklistener() {
            @Override
            public void onClick(int position, View view) {
                // Type "0" opens the buyer detail screen with fromOver set to true; any other type
                // opens the seller screen, which gets no fromOver extra. A null type throws here.
                if(userOrderList.get(position).getType().equals("0")){//判断是卖家还是买家
                    Intent intent=new Intent(view.getContext(), UsedOrderInfoActivity.class);
                    // Every row's orderStatus is "3" at this point, because onRefresh overwrites
                    // it.
                    intent.putExtra("orderStatus",UsedOrder_1_ReceivedFragment.this.userOrderList.get(position).getOrderStatus());
                    intent.putExtra("orderNo",UsedOrder_1_ReceivedFragment.this.userOrderList.get(position).getOrderNo());
                    intent.putExtra("fromOver",true);
                    view.getContext().startActivity(intent);
                }else{
                    Intent intent=new Intent(view.getContext(), UsedOrderSellerInfoActivity.class);
                    intent.putExtra("orderNo",UsedOrder_1_ReceivedFragment.this.userOrderList.get(position).getOrderNo());
                    intent.putExtra("orderStatus",UsedOrder_1_ReceivedFragment.this.userOrderList.get(position).getOrderStatus());
                    view.getContext().startActivity(intent);
                }

            }
        });
        bindingView.recyclerView.setAdapter(adapter);
        bindingView.swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself first so the automatic refresh fires only on the first
                        // layout pass, not on every later one. Below API 16 only the older method
                        // name exists.
                        if (Build.VERSION.SDK_INT < 16) {
                            bindingView.swipeRefreshLayout.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        } else {
                            bindingView.swipeRefreshLayout.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                        // setRefreshing does not call onRefresh, and calling onRefresh directly
                        // does not show the spinner, so both steps are needed.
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
        // Status "3" asks the server for orders in received state.
        requestEntity.request.status="3";
        Call<UsedOrderListEntity> call=NetWorkUtil.requestServices.getSecHandOrderList(requestEntity);
        call.enqueue(new Callback<UsedOrderListEntity>() {
            @Override
            public void onResponse(Call<UsedOrderListEntity> call, Response<UsedOrderListEntity> response) {
                if(response.isSuccessful()){
                    // success being false means the server answered but rejected the request, so
                    // its own error message is shown and the current rows are kept.
                    if(response.body().success){
                        userOrderList.clear();
                        userOrderList.addAll(response.body().getOutDTO().getUserOrderList());
                        // Each returned row gets orderStatus "3", so the detail screens receive
                        // the status this tab stands for.
                        for(int i=0;i<userOrderList.size();i++){
                            userOrderList.get(i).setOrderStatus("3");
                        }
                        adapter.notifyDataSetChanged();
                    }else{
                        showShortToast(response.body().getErrorMsg());
                    }
                }else{
                    showShortToast(R.string.neterror);
                }
                // Stops the spinner on every response path; onFailure does the same for network
                // errors.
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
        // Runs the same load as a pull gesture and ignores the boolean payload. The
        // abandoned-orders fragment's handler uses the same tag.
        bindingView.swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }
}
