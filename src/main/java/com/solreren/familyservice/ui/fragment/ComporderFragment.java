/*
 * Lists the user's orders with status code "3", following the same flow as ApplyorderFragment.
 * onViewCreated wires the swipe layout, RecyclerView and an OrderListAdapter that shares
 * userOrderEntities, then starts one refresh after the first layout pass. onRefresh calls
 * getUserOrderByStatus, whose callback replaces the list contents, notifies the adapter and stops
 * the spinner. Tapping a row, through the adapter's click listener or onItemClick, starts
 * OrderInfoActivity with that order's number under "order".
 */
package com.solreren.familyservice.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.OrderController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.UserOrderListEntity;
import com.solreren.familyservice.entity.bean.OrderInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.order.OrderInfoActivity;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;
import com.solreren.familyservice.ui.adapter.OrderListAdapter;
import com.solreren.familyservice.util.RSAUtils;

import java.util.ArrayList;
import java.util.List;

public class ComporderFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    OrderController orderController;

    /**
     * The adapter reads this same list object, so it is only ever edited in place.
     */
    List<OrderInfoBean> userOrderEntities = new ArrayList<>();
    OrderListAdapter orderListAdapter;

    LinearLayoutManager layoutManager;

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * 初始化布局
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent view, so the root's layout params are set by whatever
        // container adds it.
        return inflater.inflate(R.layout.include_recycler_and_refresh, null);
    }

    /**
     * 初始化实例
     *
     * @param view               View
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_orange, R.color.green_dark);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());

        orderController = new OrderController();

        // Built with the shared list before any data arrives, so it starts empty and fills when
        // the first response lands.
        orderListAdapter = new OrderListAdapter(getActivity(), userOrderEntities);
        orderListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClicklistener() {
            @Override
            public void onClick(int position, View view) {
                // position indexes userOrderEntities directly, so it must match the row the
                // adapter displays.
                Intent intent = new Intent(ComporderFragment.this.getActivity(), OrderInfoActivity.class);
                //传递订单Id
                intent.putExtra("order", userOrderEntities.get(position).getOrderNo());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(orderListAdapter);

        // Waiting for the first global layout lets setRefreshing(true) show the spinner; removing
        // the listener first keeps it from firing on every later layout.
        swipeRefreshLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // removeGlobalOnLayoutListener is the name before API 16,
                        // removeOnGlobalLayoutListener from API 16 on.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            swipeRefreshLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            swipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        swipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                });
    }


    private void getUserOrderByStatus() {

        // Both the user ID and the token are read through the host activity, which must be a
        // BaseActivity for these casts to work.
        String userID = ((BaseActivity) getActivity()).mConfigDao.getUserId();
        String token = ((BaseActivity) getActivity()).mConfigDao.getToken();
        String serviceID = RSAUtils.getValidID(userID, token);

        // Status "3" is the only argument that differs from the request in ApplyorderFragment,
        // which sends "2".
        orderController.getUserOrderByStatus("https://www.homerepair.example/eservice/callservice.do", serviceID,
                userID, "3",
                getString(R.string.FsGetUserOrderByStatus), new SimpleCallback() {
                    @Override
                    public void onCallback(Object object) {
                        // A null result means the request failed; the error toast appears only
                        // while the fragment is visible.
                        if (object == null) {
                            if(isVisible()){
                                ((BaseActivity) getActivity()).showShortToast(getString(R.string.neterror));
                            }
                        } else {
                            UserOrderListEntity userOrderListEntity = (UserOrderListEntity) object;
                            if (userOrderListEntity.success) {
                                // clear then addAll replaces every row, so a successful but empty
                                // order list empties the view.
                                userOrderEntities.clear();
                                userOrderEntities.addAll(userOrderListEntity.getOutDTO().getOrderList());
                                orderListAdapter.notifyDataSetChanged();
                            } else {
                                if (isVisible()) {
                                    ((BaseActivity) getActivity()).showShortToast(userOrderListEntity.getErrorMsg());
                                }
                            }
                        }
                        // Runs after all branches, so the spinner is stopped whatever the outcome.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onShowFragment(String data) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The intent targets OrderInfoActivity with the application as its context, and the start
        // goes through the fragment.
        Intent intent = new Intent(getBaseApplication(), OrderInfoActivity.class);
        //传递订单Id
        intent.putExtra("order", userOrderEntities.get(position).getOrderNo());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Each pull, and the first automatic refresh, issues a new request for status "3".
        getUserOrderByStatus();
    }
}
