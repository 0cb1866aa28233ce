/*
 * Lists the orders, passed in by the intent, that a scanned worker can be paid for, and lets the
 * user pick one. Tapping an order of type "5" or "4" only shows a message; any other order fetches
 * its full details and opens PayScanWorker_ModifyOrderActivity with that order and the workerId.
 * onRestart reloads the list from the server for the same worker and refills the list instance the
 * adapter holds, then notifies the adapter.
 */
package com.solreren.familyservice.ui.activity.pay;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.PayController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.UserOrderEntity;
import com.solreren.familyservice.entity.UserOrderListEntity;
import com.solreren.familyservice.entity.bean.OrderInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;
import com.solreren.familyservice.ui.adapter.OrderListAdapter;
import com.solreren.familyservice.util.RSAUtils;

import java.util.List;

import org.json.JSONException;

/**
 * Description 扫描工人工牌支付，订单列表页
 * 需要用户手动选择进行支付的是哪个订单
 */
public class PayScanWorker_OrderListActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClicklistener {

    RecyclerView recyclerView;
    OrderListAdapter adapter;
    private PayController payController;
    private List<OrderInfoBean> userOrderEntities;
    /**
     * Read from the intent, then reused by the reload and passed on to the next screen.
     */
    String workerId;
    LinearLayoutManager layoutManager;


    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_pay_workerid_orderlist);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft("选择可支付订单", R.drawable.btn_back);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        payController = new PayController();
    }

    @Override
    protected void initData() {

        workerId = getIntent().getStringExtra("workerId");
        // This list instance is given to the adapter, and the reload refills it in place.
        userOrderEntities = (List<OrderInfoBean>) getIntent().getSerializableExtra("userOrderEntities");

        adapter = new OrderListAdapter(this, userOrderEntities);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View view) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            getUserOrdersByUser(workerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(int position, View view) {
        // Order types are compared as strings; going by the messages, "5" is renovation and "4" is
        // housekeeping, and neither can be paid this way.
        if (userOrderEntities.get(position).getType().equals("5")) {
            showShortToast("抱歉，装修订单暂不支持扫描工牌支付，我们会尽快加入此功能，给您带来的不便敬请谅解");
        } else if (userOrderEntities.get(position).getType().equals("4")) {
            showShortToast("抱歉，家政订单不支持扫描工牌支付");
        } else {
            final String userID = mConfigDao.getUserId();
            String token = mConfigDao.getToken();
            String validID = RSAUtils.getValidID(userID, token);
            PayController payController = new PayController();
            try {
                // getOrderInfo declares JSONException, so the request is wrapped in a try block
                // that hides the dialog on that exception.
                payController.getOrderInfo("http://www.familyservice.example/eservice/callservice.do", userID, validID, userOrderEntities.get(position).getOrderNo(), getString(R.string.FsGetOrderInfo), new SimpleCallback() {
                    @Override
                    public void onCallback(Object obj) {
                        if (obj == null) {
                            showShortToast(getString(R.string.neterror));
                        } else {
                            UserOrderEntity orderEntity = (UserOrderEntity) obj;
                            // An unsuccessful response shows nothing and only hides the dialog
                            // below.
                            if (orderEntity.success) {
                                Intent intent = new Intent(getApplicationContext(), PayScanWorker_ModifyOrderActivity.class);

                                intent.putExtra("userOrderEntity", orderEntity.getOutDTO().getOrderInfo());
                                intent.putExtra("workerId", workerId);
                                // If the target activity is already in the task, the activities
                                // above it are cleared and that instance receives the new intent
                                // instead of a new one being created.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }


                        }
                        hideLoadingDialog();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                hideLoadingDialog();
            }
        }
    }


    private void getUserOrdersByUser(final String workerId) throws JSONException {

        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);

        showLoadingDialog(getString(R.string.loading));
        // Requests the orders linking this user to the scanned worker, with the validID derived
        // from the user ID and token.
        payController.getUserOrdersByUser("http://www.familyservice.example/eservice/callservice.do", userID, workerId, validID,
                getString(R.string.FsGetUserOrdersByUser), new SimpleCallback() {
                    @Override
                    public void onCallback(Object obj) {
                        if (obj == null) {
                            showShortToast(getString(R.string.neterror));
                        } else {
                            UserOrderListEntity entity = (UserOrderListEntity) obj;
                            if (entity.success) {
                                // Refilling in place keeps the same list object that the adapter
                                // received in initData, so notifyDataSetChanged shows the new
                                // rows.
                                if (userOrderEntities != null) {
                                    userOrderEntities.clear();
                                    userOrderEntities.addAll(entity.getOutDTO().getOrderList());
                                } else {
                                    userOrderEntities = entity.getOutDTO().getOrderList();
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                showShortToast(entity.getErrorMsg());
                            }
                        }
                        // Runs in every outcome and closes the dialog opened above.
                        hideLoadingDialog();
                    }
                });

    }
}
