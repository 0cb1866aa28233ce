/*
 * Shows the housework orders fetched with status "0" in a pull-to-refresh RecyclerView.
 * bindingView wires up the swipe layout and the RecyclerView, and setData attaches the adapter and
 * schedules one automatic refresh after the first layout. onRefresh fetches the list and rewrites
 * userOrderList in place, which is the same list object the adapter reads from. Tapping a row
 * opens HouseworkInfoActivity with that order's status and number, and an event tagged
 * event_refresh_houseOrderList triggers the same reload.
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

public class HouseworkOrder_0_UnReceiveFragment extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener
{
    FragmentRecyAndSwipeBinding bindingView;
    /**
     * This list is shared by reference with the adapter, so it must be changed in place and not
     * reassigned, or the adapter keeps showing the old list.
     */
    ArrayList<UserOrderListBean_houseworker> userOrderList = new ArrayList<>();
    HouseworkOrder_0_UnReceiveFragment_Adapter adapter;

    LinearLayoutManager linearLayoutManager;


    @Override
    public View bindingView(LayoutInflater inflater, @Nullable ViewGroup container)
    {
        linearLayoutManager = new LinearLayoutManager(container.getContext());
        //绑定layout
        bindingView = DataBindingUtil.inflate(inflater, R.layout.fragment_recy_and_swipe, container, false);
        // The fragment itself is the refresh listener, so a pull-down calls onRefresh.
        bindingView.swipeRefreshLayout.setOnRefreshListener(this);
        bindingView.swipeRefreshLayout.setColorSchemeResources(R.color.text_orange, R.color.green_dark);

        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        bindingView.recyclerView.setItemAnimator(new DefaultItemAnimator());

        return bindingView.getRoot();
    }

    @Override
    public void setData()
    {
        adapter = new HouseworkOrder_0_UnReceiveFragment_Adapter(userOrderList); // 初始化适配器
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClicklistener()
        {
            @Override
            public void onClick(int position, View view)
            {
                // position indexes userOrderList directly, which matches the rows because the
                // adapter binds row N from the same list.
                Intent intent = new Intent(view.getContext(), HouseworkInfoActivity.class);
                // For loaded items the status is "0", because onRefresh sets it on each one.
                intent.putExtra("orderStatus", userOrderList.get(position).getOrderStatus());   // 传入订单状态
                intent.putExtra("orderNo", userOrderList.get(position).getOrderNo());   // 传入订单号
                view.getContext().startActivity(intent);
            }
        });

        bindingView.recyclerView.setAdapter(adapter); // 设置适配器


        // 自动刷新
        bindingView.swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // The listener removes itself on its first call, so the automatic refresh runs
                // only once. removeOnGlobalLayoutListener exists only from API 16, so older
                // devices use the deprecated name.
                if (Build.VERSION.SDK_INT < 16)
                {
                    bindingView.swipeRefreshLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else
                {
                    bindingView.swipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // setRefreshing(true) does not call the listener itself, so onRefresh is invoked
                // directly to make the first load look like a user pull.
                bindingView.swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void restoreData(Bundle savedInstanceState)
    {
    }

    @Override
    public void onRefresh()
    {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetHusbandryUserOrderInfoByType";
        requestEntity.request.userId = mConfigDao.getUserId();
        // Asks for orders of status "0", and the same value is stamped onto each returned item
        // below.
        requestEntity.request.status = "0";
        Call<HouseWorkerOrderListEntity> call = NetWorkUtil.requestServices.getHouseWorkerOrderList(requestEntity);
        call.enqueue(new Callback<HouseWorkerOrderListEntity>()
        {
            @Override
            public void onResponse(Call<HouseWorkerOrderListEntity> call, Response<HouseWorkerOrderListEntity> response)
            {
                if (response.isSuccessful())
                {
                    if (response.body().success)
                    {
                        // Clearing and then adding into the existing list keeps the adapter's
                        // reference valid; a response with 3 orders leaves exactly those 3 rows,
                        // each with status "0".
                        userOrderList.clear();
                        userOrderList.addAll(response.body().getOutDTO().getUserOrderInfo());
                        for (int c = 0; c < userOrderList.size(); c++)
                        {
                            userOrderList.get(c).setOrderStatus("0");
                        }
                        adapter.notifyDataSetChanged();
                    } else
                    {
                        // A 2xx body with success set to false shows the server's error message
                        // and leaves the previous list untouched.
                        showShortToast(response.body().getErrorMsg());
                    }
                } else
                {
                    showShortToast(R.string.neterror);
                }
                // The spinner is stopped on both response paths and in onFailure, so a finished
                // call does not leave it spinning.
                bindingView.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<HouseWorkerOrderListEntity> call, Throwable t)
            {
                showShortToast(R.string.neterror);
                bindingView.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Runs when the event bus delivers an event with this tag. The boolean payload is ignored, and
     * the list reloads with the spinner shown.
     */
    @Subscriber(tag = "event_refresh_houseOrderList")
    private void refreshList(boolean value)
    {
        bindingView.swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

}
