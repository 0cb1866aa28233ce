/*
 * Shows the user's orders, fetched with one fixed status argument, in a pull-to-refresh list and
 * opens an order's detail screen when a row is tapped. onViewCreated wires the refresh layout,
 * recycler view and adapter, then starts a refresh by itself on the first layout pass. Each
 * refresh asks OrderController for the orders, sending the user ID and an ID derived by RSAUtils
 * from the stored user ID and token. The callback refills userOrderEntities, which the adapter
 * holds by reference, and stops the spinner; item clicks read the same list by position to get the
 * order number.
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

public class NeworderFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemClickListener{

    OrderListAdapter orderListAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    OrderController orderController;

    /**
     * The adapter is built over this same list instance, so the refresh callback must change it in
     * place with clear and addAll rather than assign a new list, or the adapter would keep showing
     * the old rows.
     */
    List<OrderInfoBean> userOrderEntities=new ArrayList<>();

    @Override
    public void onShowFragment(String language) {

    }

    public NeworderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.include_recycler_and_refresh, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_orange, R.color.green_dark);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());

        orderController=new OrderController();
        orderListAdapter=new OrderListAdapter(getActivity(),userOrderEntities);
        orderListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClicklistener() {
            @Override
            public void onClick(int position,View view) {
                Intent intent=new Intent(getActivity(),OrderInfoActivity.class);
                // The click position indexes userOrderEntities directly, which works because the
                // adapter renders that same list; the order number travels to OrderInfoActivity
                // under the "order" extra.
                intent.putExtra("order",userOrderEntities.get(position).getOrderNo());
                startActivity(intent);
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(orderListAdapter);
        // Waits for the first global layout before showing the spinner and running the initial
        // load. The listener removes itself first, so later layout passes do not start more
        // reloads.
        swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16; older devices need the
                // earlier, differently named method.
                if (Build.VERSION.SDK_INT < 16) {
                    swipeRefreshLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    swipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void getUserOrderByStatus(){
        String userID=((BaseActivity)getActivity()).mConfigDao.getUserId();
        String token=((BaseActivity)getActivity()).mConfigDao.getToken();
        // validID is derived from the user ID and the token, and it is sent alongside the plain
        // user ID.
        String validID= RSAUtils.getValidID(userID,token);
        orderController.getUserOrderByStatus("https://www.service-host.example/eservice/callservice.do", validID, userID
            , "1", getString(R.string.FsGetUserOrderByStatus), new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    // A null result is treated as a network error; the toast is skipped when the
                    // fragment is not visible.
                    if (data==null){
                        if (isVisible()) {
                            ((BaseActivity)getActivity()).showShortToast(getString(R.string.neterror));
                        }
                    }else{
                        UserOrderListEntity entity=(UserOrderListEntity)data;
                        if (entity.success==true){
                            // The list is replaced rather than appended to, so each refresh shows
                            // exactly the latest server list.
                            userOrderEntities.clear();
                            userOrderEntities.addAll(entity.getOutDTO().getOrderList());
                            orderListAdapter.notifyDataSetChanged();
                        }else{
                            if (isVisible()) {
                                ((BaseActivity)getActivity()).showShortToast(entity.getErrorMsg());
                            }
                        }
                    }
                    // Reached on every path (null, error or success), so the spinner started by a
                    // pull or by the first layout always stops.
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same navigation as the adapter click handler, but the intent is built from the
        // application object returned by getBaseApplication.
        Intent intent = new Intent(getBaseApplication(), OrderInfoActivity.class);
        intent.putExtra("order",userOrderEntities.get(position).getOrderNo());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // 刷新数据
        getUserOrderByStatus();

    }
}
