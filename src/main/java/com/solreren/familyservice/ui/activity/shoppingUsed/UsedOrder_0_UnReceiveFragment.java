/*
 * Shows the user's second-hand orders fetched with status "1" in a swipe-to-refresh list and opens
 * the buyer or seller detail screen for a tapped row. bindingView inflates the layout and wires
 * the refresh listener, and setData must run after it because it attaches the adapter to the
 * inflated RecyclerView and schedules the first refresh after layout. onRefresh replaces the
 * contents of userOrderList, which the adapter shares, and refreshList reloads the same way when a
 * detail screen posts "event_refresh_secondhandList".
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

public class UsedOrder_0_UnReceiveFragment extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener {
    LinearLayoutManager linearLayoutManager;
    FragmentRecyAndSwipeBinding bindingView;
    UsedOrder_0_UnReceiveFragment_Adapter adapter;
    /**
     * Shared with the adapter, so it is only cleared and refilled, never reassigned.
     */
    ArrayList<UserOrderListBean> userOrderList=new ArrayList<>();


    @Override
    public View bindingView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The container's context is used here, so this needs a non-null container.
        linearLayoutManager = new LinearLayoutManager(container.getContext());
        bindingView = DataBindingUtil.inflate(inflater, R.layout.fragment_recy_and_swipe, container, false);
        bindingView.swipeRefreshLayout.setOnRefreshListener(this);
        bindingView.swipeRefreshLayout.setColorSchemeResources(R.color.text_orange, R.color.green_dark);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        bindingView.recyclerView.setItemAnimator(new DefaultItemAnimator());

        return bindingView.getRoot();
    }

    @Override
    public void setData() {
        // The adapter is created here, so onRefresh responses depend on setData having already run
        // before they call notifyDataSetChanged.
        adapter = new UsedOrder_0_UnReceiveFragment_Adapter(userOrderList);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClicklistener() {
            @Override
            public void onClick(int position, View view) {
                // Rows with type "0" open the buyer screen and any other type opens the seller
                // screen; both get orderNo and orderStatus, which onRefresh sets to "1" on every
                // row, so the seller screen's status "3" branch is never reached from this list.
                if (userOrderList.get(position).getType().equals("0")){//买家
                    Intent intent = new Intent(view.getContext(), UsedOrderInfoActivity.class);
                    intent.putExtra("orderStatus", userOrderList.get(position).getOrderStatus());
                    intent.putExtra("orderNo", userOrderList.get(position).getOrderNo());
                    view.getContext().startActivity(intent);
                }else {//卖家
                    Intent intent = new Intent(view.getContext(), UsedOrderSellerInfoActivity.class);
                    intent.putExtra("orderNo",userOrderList.get(position).getOrderNo());
                    intent.putExtra("orderStatus", userOrderList.get(position).getOrderStatus());
                    view.getContext().startActivity(intent);
                }
            }
        });
        bindingView.recyclerView.setAdapter(adapter);


        // Waits for the first layout so the spinner can be shown, then removes itself so later
        // layouts don't trigger more refreshes; SDK versions below 16 only have
        // removeGlobalOnLayoutListener.
        bindingView.swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    bindingView.swipeRefreshLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    bindingView.swipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                bindingView.swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void restoreData(Bundle savedInstanceState) {

    }


    @Override
    public void onRefresh() {
        // Requests FsGetSecHandOrderList for the current user with status "1".
        RequestEntity requestEntity=new RequestEntity();
        requestEntity.serviceId="FsGetSecHandOrderList";
        requestEntity.request.userId=mConfigDao.getUserId();
        requestEntity.request.status="1";

        Call<UsedOrderListEntity> call= NetWorkUtil.requestServices.getSecHandOrderList(requestEntity);
        call.enqueue(new Callback<UsedOrderListEntity>() {
            @Override
            public void onResponse(Call<UsedOrderListEntity> call, Response<UsedOrderListEntity> response) {
                if (response.isSuccessful()){
                    if (response.body().success){
                        // Clearing before addAll replaces the rows instead of appending a second
                        // copy.
                        userOrderList.clear();
                        userOrderList.addAll(response.body().getOutDTO().getUserOrderList());
                        // Each row's status is overwritten with "1", whatever the server returned.
                        for (int i =0;i<userOrderList.size();i++){
                            userOrderList.get(i).setOrderStatus("1");
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        showShortToast(response.body().getErrorMsg());
                    }
                }else {
                    showShortToast(R.string.neterror);
                }
                // The spinner stops after success, after a server error and in onFailure.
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
     * Receives the boolean posted under this tag after a receipt or cancel on the seller screen,
     * shows the spinner and reloads the list.
     */
    @Subscriber(tag = "event_refresh_secondhandList")
    private void refreshList(boolean b) {
        bindingView.swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }
}
