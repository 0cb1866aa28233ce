/*
 * Lists workers for a service category near the given coordinates and lets the user pick one for a
 * new service order. On first layout the swipe-refresh control starts a load through onRefresh and
 * getServiceWorker, whose callback fills workerList and refreshes the adapter. Tapping a row opens
 * WorkerInfoActivity, and the index it returns sets the adapter selection. The select button
 * confirms in a dialog, posts the chosen worker id on the event bus and closes the screen. The
 * category, name and coordinates read in initData feed every request.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.controller.OrderController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.WorkerInfoEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.OrderWithWorkerRecyclerAdapter;
import com.solreren.familyservice.util.AppUtil;
import com.solreren.familyservice.util.RSAUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ServiceOrderSelectWorkerActivity extends BaseActivity
        implements OrderWithWorkerRecyclerAdapter.OnItemClicklistener,
        SwipeRefreshLayout.OnRefreshListener {

    SwitchCompat switchCompat;
    RecyclerView item_lv;
    RelativeLayout onclickAddress;
    Button select_worker;
    /**
     * Category id and coordinates taken from the intent and sent with every worker request.
     */
    private String categoryId;
    String categoryName;
    String lon, lat;
    LinearLayoutManager layoutManager;
    /**
     * Handed to the adapter when it is created, then only cleared and refilled in place, never
     * reassigned.
     */
    private List<WorkerInfoEntity> workerList = new ArrayList<>();
    private int curPage = 1;
    private OrderController orderController;
    SwipeRefreshLayout refreshLayout;


    private OrderWithWorkerRecyclerAdapter adapter;
    private String superUser;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_order_selectworker);
    }
    @Override
    protected void initViews() {
        initTopBarForLeft(getString(R.string.order_with_worker) ,R.drawable.btn_back);
        switchCompat = (SwitchCompat) findViewById(R.id.switchCompat_Emergency);
        // The emergency switch is shown only when the stored getIsServiceId flag is set.
        if(mConfigDao.getIsServiceId()){
            switchCompat.setVisibility(View.VISIBLE);
        }else{
            switchCompat.setVisibility(View.GONE);
        }

        item_lv = (RecyclerView) findViewById(R.id.recyclerView);
        select_worker = (Button) findViewById(R.id.select_worker);
        layoutManager = new LinearLayoutManager(ServiceOrderSelectWorkerActivity.this);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.text_orange, R.color.green_dark);

        // Runs after the first layout pass, when the refresh indicator can be shown. The listener
        // removes itself, so later layouts do not reload the list.
        refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16; older versions use the
                // earlier removeGlobalOnLayoutListener name.
                if (Build.VERSION.SDK_INT < 16) {
                    refreshLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    refreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // setRefreshing(true) only shows the spinner and does not call the refresh
                // listener, so onRefresh is invoked directly to start the load.
                refreshLayout.setRefreshing(true);
                onRefresh();   //需要手动调用
            }
        });

    }

    @Override
    protected void initData() {
        // Uses item_lv, layoutManager and switchCompat, so initViews must have run before this.
        categoryId = getIntent().getStringExtra("categoryId");
        categoryName = getIntent().getStringExtra("categoryName");
        lon = getIntent().getStringExtra("lon");
        lat = getIntent().getStringExtra("lat");

        orderController = new OrderController();

        // Without a login the adapter stays null, which onRefresh checks before notifying it.
        if (checkLogin2Activity()) {
            curPage = 1;

            if (workerList.size() > 0) workerList.clear();

            adapter = new OrderWithWorkerRecyclerAdapter(ServiceOrderSelectWorkerActivity.this, workerList, categoryName);
            adapter.setOnItemClickListener(this);
            item_lv.setLayoutManager(layoutManager);
            item_lv.setAdapter(adapter);
        }

        // Turning the switch on empties the shown list; turning it off reloads workers from the
        // server.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                workerList.clear();
                if (b) {
                    adapter.notifyDataSetChanged();
                } else {
                    getServiceWorker();
                }

            }
        });

    }

    @Override
    protected void initOnClick() {
        select_worker.setOnClickListener(this);
    }

    @Override
    public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onMyItemClick(parent, view, position, id);

        // Opens the worker details with the worker's id and row index; the index comes back
        // through onActivityResult.
        Intent workerIntent = new Intent(mContext, WorkerInfoActivity.class);
        workerIntent.putExtra("workId", workerList.get(position).workerId);
        workerIntent.putExtra("selected", position);

        startActivityForResult(workerIntent, ReqCode.REQ_WORKINFO);
    }

    //服务工人
    private void getServiceWorker() {

        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        // validID is derived by RSAUtils from the stored user id and token, and is sent with the
        // device id from AppUtil.getIMEI.
        String validID = RSAUtils.getValidID(userID, token);
        String deviceId = AppUtil.getIMEI();

        String selectserviceworker_url = "https://www.service.example/eservice/callservice.do";
        // Besides the credentials, the request carries categoryId, lon, lat, the fixed value "0"
        // and a string resource. The callback treats null as a network error and otherwise expects
        // a WorkerInfoEntity.
        orderController.getServiceWorker(selectserviceworker_url, userID, validID, deviceId, categoryId,
                lon, lat, "0", getString(R.string.FsGetServiceWorker), new SimpleCallback() {
                    @Override
                    public void onCallback(Object object) {

                        if (object == null) {
                            showShortToast(getString(R.string.neterror));
                            refreshLayout.setRefreshing(false);
                            return;
                        }
                        WorkerInfoEntity result = (WorkerInfoEntity) object;

                        // On success the current rows are replaced by outDTO.workerList; on
                        // failure the old rows stay and the server message is shown. Every path
                        // stops the spinner.
                        if (result.success) {
                            workerList.clear();
                            workerList.addAll(result.outDTO.workerList);
                            adapter.notifyDataSetChanged();

                        } else {
                            showShortToast(result.getErrorMsg());
                        }
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.select_worker:
                if (checkLogin2Activity()) {

                    // -1, or an index past the current list, means no worker is selected. The user
                    // sees a hint only and nothing is submitted.
                    if (adapter.getSelected() == -1 || adapter.getSelected() >= workerList.size()) {

                        showShortToast("请选择您中意的工人，如不进行选择我们将为您推荐合适的工人!");
                    } else {
                        // Exactly one id is added here, so the size check below always passes and
                        // the message is always set.
                        List<String> workerIds = new ArrayList<>();
                        workerIds.add(workerList.get(adapter.getSelected()).workerId);

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("提交订单");
                        if (workerIds.size() > 0) builder.setMessage("您的订单将会提交,并为您派出选择的工人\n" +
                                "由于用户原因未能完成的订单，我们将收取29元上门服务费。\n" + "是否确认提交订单?\n\n" +
                                "※为了保障你的售后权益 在付款时请选择微信、支付宝线上支付。\n");

                        builder.setPositiveButton("提交订单", new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Subscribers registered for this tag receive the id list. The
                                // screen closes only after the user confirms; cancelling leaves
                                // everything as it was.
                                EventBus.getDefault().post(workerIds, "setWorkerListInCreateServiceOrderActivity");
                                finish();


                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose code equals REQ_WORKINFO counts as a choice. For example, row 3 sent
        // out as selected=3 and returned with that code makes row 3 the selection, while a missing
        // extra yields -1 and changes nothing.
        if (requestCode == resultCode && resultCode == ReqCode.REQ_WORKINFO) {
            int selected = data.getIntExtra("selected", -1);
            if (selected != -1) {
                adapter.setSelected(selected);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adapter row callback: works like onMyItemClick but also passes the worker's busy flag to the
     * details screen.
     */
    @Override
    public void onClick(View v, int position) {
        Intent workerIntent = new Intent(mContext, WorkerInfoActivity.class);
        workerIntent.putExtra("workId", workerList.get(position).workerId);
        workerIntent.putExtra("selected", position);
        workerIntent.putExtra("isBusy", workerList.get(position).isBusyFlag);

        startActivityForResult(workerIntent, ReqCode.REQ_WORKINFO);
    }

    /**
     * Long presses on a worker row are ignored.
     */
    @Override
    public void onItemLongClick(View v, int position) {

    }

    //刷新
    @Override
    public void onRefresh() {
        // The list is cleared before the request and the adapter is notified, so no stale rows
        // remain while the request is pending or after it fails.
        workerList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        // The spinner, started on first layout or by a swipe, is stopped in this request's
        // callback.
        getServiceWorker();
    }
}
