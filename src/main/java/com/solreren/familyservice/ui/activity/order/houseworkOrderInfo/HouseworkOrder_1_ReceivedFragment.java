/*
 * Shows a pull-to-refresh list of the current user's housework orders fetched with status "1", and
 * opens HouseworkInfoActivity when a row is tapped. bindingView inflates the layout and makes this
 * fragment the swipe layout's refresh listener. setData builds the adapter over the shared
 * userOrderList and starts the first load once layout has run, so it needs the binding to exist
 * already. onRefresh sends the request and, on success, refills the same list in place, stamps
 * every item with status "1" and notifies the adapter. An event-bus post tagged
 * "event_refresh_houseOrderList" triggers the same reload.
 */
package com.solreren.familyservice.ui.activity.order.houseworkOrderInfo;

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
import com.solreren.familyservice.entity.bean.UserOrderListBean_houseworker;
import com.solreren.familyservice.entity.housework.HouseWorkerOrderListEntity;
import com.solreren.familyservice.ui.activity.base.BaseFragmentV2;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseworkOrder_1_ReceivedFragment extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Set in bindingView and used by every later method, including the network callbacks, which
     * assume it is already non-null.
     */
    FragmentRecyAndSwipeBinding bindingView;
    LinearLayoutManager linearLayoutManager;

    HouseworkOrder_1_ReceivedFragment_Adapter adapter;
    /**
     * The adapter holds this same list object, and onRefresh only clears and refills it, so
     * notifyDataSetChanged is enough to show new rows; assigning a new list here would leave the
     * adapter on the old one.
     */
    ArrayList<UserOrderListBean_houseworker> userOrderList = new ArrayList<>();//订单列表

    @Override
    public View bindingView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The context comes from container, so this method expects a non-null parent view.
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
        adapter = new HouseworkOrder_1_ReceivedFragment_Adapter(userOrderList);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClicklistener() {
            @Override
            public void onClick(int position, View view) {
                // The position indexes userOrderList as it is at click time, so the extras match
                // the row that is showing.
                Intent intent = new Intent(view.getContext(), HouseworkInfoActivity.class);
                intent.putExtra("orderStatus", userOrderList.get(position).getOrderStatus());
                intent.putExtra("orderNo", userOrderList.get(position).getOrderNo());
                view.getContext().startActivity(intent);
            }
        });
        bindingView.recyclerView.setAdapter(adapter);

        //Start the first refresh once the layout is ready
        bindingView.swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the automatic load runs once
                // rather than on every later layout pass; below API 16 only the older method name
                // exists.
                if (Build.VERSION.SDK_INT < 16) {
                    bindingView.swipeRefreshLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    bindingView.swipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // Calling onRefresh directly does not show the spinner the way a pull gesture
                // does, so it is switched on by hand first.
                bindingView.swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Nothing is restored; the list is always reloaded from the network.
     */
    @Override
    public void restoreData(Bundle savedInstanceState) {

    }


    @Override
    public void onRefresh() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetHusbandryUserOrderInfoByType";
        requestEntity.request.userId = mConfigDao.getUserId();
        requestEntity.request.status = "1";
        Call<HouseWorkerOrderListEntity> call = NetWorkUtil.requestServices.getHouseWorkerOrderList(requestEntity);
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // touch the list, the adapter and the views directly.
        call.enqueue(new Callback<HouseWorkerOrderListEntity>() {
            @Override
            public void onResponse(Call<HouseWorkerOrderListEntity> call, Response<HouseWorkerOrderListEntity> response) {
                // A non-2xx HTTP status and a false success flag from the service both show a
                // toast and leave the current list unchanged.
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        userOrderList.clear();
                        userOrderList.addAll(response.body().getOutDTO().getUserOrderInfo());
                        // Each item's status is overwritten with "1" whatever the server sent, so
                        // the click handler always passes "1" for rows in this list.
                        for (int i = 0; i < userOrderList.size(); i++) {
                            userOrderList.get(i).setOrderStatus("1");
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }

                } else {
                    showShortToast(R.string.neterror);
                }
                // The spinner is turned off in every branch here and in onFailure, so it cannot
                // stay spinning after a reply or an error.
                bindingView.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<HouseWorkerOrderListEntity> call, Throwable t) {
                showShortToast(R.string.neterror);
                bindingView.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The boolean payload is ignored; the status "2" fragment subscribes to the same tag, so one
     * post reloads both lists while both are registered.
     */
    @Subscriber(tag = "event_refresh_houseOrderList")
    private void refreshList(boolean b) {
        bindingView.swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

}
