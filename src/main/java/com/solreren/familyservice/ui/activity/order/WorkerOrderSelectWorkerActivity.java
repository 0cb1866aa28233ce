/*
 * Shows the workers available for one service category, lets the user tick workers and set how
 * many are wanted, and hands the count and the ticked worker ids back to the calling screen.
 * initData reads the price range, category, count, per-worker deposit, other service types and
 * earlier choices from the launching Intent. It then builds the adapter and starts the first load
 * once layout has happened. getServiceWorker fetches workers, drops those already picked under
 * another category, and reconciles the picked ids with the fetched list. workCount, workIds and
 * workerList are shared by the adapter callbacks, the count buttons, the detail-screen result and
 * the fetch callback.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.controller.WorkerController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.ServiceTypeEntity;
import com.solreren.familyservice.entity.WorkerInfoEntity;
import com.solreren.familyservice.entity.bean.ComStringEntity;
import com.solreren.familyservice.entity.post.BaseRequestEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.WorkerOrderRecyclerAdapter;
import com.solreren.familyservice.util.AppUtil;
import com.solreren.familyservice.util.NumberUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择工人
 *
 */
@Deprecated
public class WorkerOrderSelectWorkerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "WorkerOrderSelectWorkerActivity";

    SwipeRefreshLayout swipeRefreshLayout;
    Button select_worker;
    RecyclerView item_lv;
    LinearLayoutManager layoutManager;

    private WorkerOrderRecyclerAdapter adapter;
    /**
     * The adapter is built on this same list instance, so it is cleared and appended in place
     * rather than replaced.
     */
    private List<WorkerInfoEntity> workerList = new ArrayList<>();
    private WorkerController workerController;

    private TextView textView_priceArea;
    private TextView tv_service_name;
    private TextView tv_count;
    private TextView tv_paid_deposit_per;
    private TextView tv_paid_deposit;
    private ImageView tv_count_down;
    private ImageView tv_count_up;

    /**
     * Price range and unit name from the Intent, used only to build the price label.
     */
    float maxPrice;
    float minPrice;
    String measureName;
    private double paidDepositPer;
    private ArrayList<ServiceTypeEntity> serviceTypeEntities;
    private String categoryId;
    /**
     * Requested number of workers; the count-down button never lets it fall below workIds.size(),
     * and ticking a worker when the count is full raises it.
     */
    private int workCount;
    /**
     * Ids of ticked workers, wrapped in ComStringEntity; passed back to the caller as the result.
     */
    private ArrayList<ComStringEntity> workIds;


    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_worker_order_select_worker);

    }

    @Override
    protected void initViews() {

        initTopBarForLeft(getString(R.string.order_with_worker), R.drawable.btn_back);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_orange, R.color.green_dark);
        item_lv = (RecyclerView) findViewById(R.id.recyclerView);
        select_worker = (Button) findViewById(R.id.select_worker);
        tv_service_name = (TextView) findViewById(R.id.tv_service_name);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_paid_deposit_per = (TextView) findViewById(R.id.tv_paid_deposit_per);
        tv_paid_deposit = (TextView) findViewById(R.id.tv_paid_deposit);
        tv_count_down = (ImageView) findViewById(R.id.tv_count_down);
        tv_count_up = (ImageView) findViewById(R.id.tv_count_up);
        textView_priceArea = (TextView) findViewById(R.id.textView_priceArea);
        layoutManager = new LinearLayoutManager(this);

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        maxPrice = intent.getFloatExtra("maxPrice", 0);
        minPrice = intent.getFloatExtra("minPrice", 0);
        measureName = intent.getStringExtra("measureName");
        // Replaced with an empty string so the label concatenation below does not print "null".
        if (measureName == null) measureName = "";

        // Equal prices show one number, e.g. 50 and 50 with unit "/h" give the label text followed
        // by "50.0/h"; otherwise min 30 and max 50 give "30.0-50.0/h".
        if (maxPrice == minPrice) {
            textView_priceArea.setText(getString(R.string.workersPrice_area) + maxPrice + measureName);
        } else {
            textView_priceArea.setText(getString(R.string.workersPrice_area) + minPrice + "-" + maxPrice + measureName);
        }

        categoryId = intent.getStringExtra("categoryId");
        final String categoryName = intent.getStringExtra("categoryName");
        workCount = intent.getIntExtra("workCount", 0);
        paidDepositPer = NumberUtil.toDouble(intent.getStringExtra("paidDepositPer"));
        serviceTypeEntities = (ArrayList<ServiceTypeEntity>) intent.getSerializableExtra("serviceTypeEntities");

        tv_paid_deposit_per.setText(String.valueOf(paidDepositPer) + "元");
        // Must run after paidDepositPer is set, since setWorkCount multiplies it by workCount.
        setWorkCount();
        tv_service_name.setText(categoryName);


        workIds = (ArrayList<ComStringEntity>) intent.getSerializableExtra("workIds");

        // No earlier selection becomes an empty list, so later add, remove and iteration need no
        // null checks.
        if (workIds == null) {
            workIds = new ArrayList<>();

        }

        workerController = new WorkerController();

        if (workerList.size() > 0) workerList.clear();

        adapter = new WorkerOrderRecyclerAdapter(
                WorkerOrderSelectWorkerActivity.this,
                workerList,
                categoryName
        );
        adapter.setOnItemClickListener(new WorkerOrderRecyclerAdapter.OnItemClicklistener() {
            @Override
            public void onClick(View pos, int position) {

                // Opens the worker's detail screen with the list position; the position comes back
                // as "selected" in onActivityResult, which ticks that worker.
                Intent intent = new Intent(mContext, WorkerInfoActivity.class);
                intent.putExtra("workId", workerList.get(position).workerId);
                intent.putExtra("selected", position);
                intent.putExtra("isBusy", workerList.get(position).isBusyFlag);
                startActivityForResult(intent, ReqCode.REQ_WORKINFO);
            }

            @Override
            public void onItemLongClick(View pos, int position) {

            }
        });

        adapter.setOnSelectWorker(new WorkerOrderRecyclerAdapter.OnSelectWorker() {
            @Override
            public void selectWorker(boolean flg, int pos) {

                // 取消
                if (!flg) {
                    // Unticking lowers the count and removes the matching id; the break right
                    // after remove stops the for-each loop before it would touch the modified
                    // list.
                    workCount--;
                    setWorkCount();
                    for (ComStringEntity id : workIds) {
                        if (workerList.get(pos).workerId.equals(id.comString)) {
                            workIds.remove(id);
                            break;
                        }
                    }
                }
                // 选中
                else {

                    // Ticking when the selection is already full raises the count, e.g. count 2
                    // with 2 ids becomes 3, and the deposit total becomes 3 × paidDepositPer.
                    if (workIds.size() >= workCount) {
                        workCount++;
                        setWorkCount();
                    }
                    workIds.add(new ComStringEntity(workerList.get(pos).workerId));

                }
            }
        });
        item_lv.setLayoutManager(layoutManager);
        item_lv.setAdapter(adapter);
        // Runs once: the listener removes itself (older method name below Jelly Bean), then shows
        // the spinner and loads, so the first fetch starts after the layout is measured.
        swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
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

    private void setWorkCount() {
        tv_count.setText(String.valueOf(workCount));
        // Deposit total is per-worker deposit times count, e.g. 100.0 × 3 shows "300.0".
        tv_paid_deposit.setText(String.valueOf(paidDepositPer * workCount));
    }

    @Override
    protected void initOnClick() {

        select_worker.setOnClickListener(this);
        tv_count_down.setOnClickListener(this);
        tv_count_up.setOnClickListener(this);

    }

    private void getServiceWorker() {

        swipeRefreshLayout.setRefreshing(true);
        String userID = mConfigDao.getUserId();
        // The single category is sent as a one-element list of CategoryIdBean.
        ArrayList<BaseRequestEntity.CategoryIdBean> categoryIdList = new ArrayList<>();
        BaseRequestEntity.CategoryIdBean categoryIdBean = new BaseRequestEntity.CategoryIdBean();
        categoryIdBean.setComString(categoryId);
        categoryIdList.add(categoryIdBean);

        String deviceId = AppUtil.getIMEI();

        workerController.getWorkerByType("http://service.example/eservice/callservice.do",
                deviceId, userID, categoryIdList, getString(R.string.FsGetWorkerByType), new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        // A null result is treated as a network failure.
                        if (data == null) {
                            showShortToast(getString(R.string.neterror));
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            WorkerInfoEntity workerInfoEntity = ((WorkerInfoEntity) data);
                            if (workerInfoEntity.success) {
                                // 去掉已被其他服务类型选中的工人
                                for (int i = 0; i < workerInfoEntity.outDTO.workerList.size(); i++) {

                                    boolean remove = false;
                                    if (serviceTypeEntities != null) {
                                        for (ServiceTypeEntity serviceTypeEntity : serviceTypeEntities) {

                                            // Entries for this same category are skipped, so
                                            // workers already chosen here stay in the list.
                                            if (!categoryId.equals(serviceTypeEntity.categoryId)) {
                                                if (serviceTypeEntity.workIds != null) {
                                                    for (ComStringEntity id : serviceTypeEntity.workIds) {
                                                        if (id.comString.equals(workerInfoEntity.outDTO.workerList.get(i).workerId)) {
                                                            remove = true;
                                                            break;
                                                        }
                                                    }
                                                }

                                                if (remove) {
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    if (remove) {
                                        // After removing index i, i-- makes the loop recheck index
                                        // i, which now holds the next worker, so none is skipped.
                                        workerInfoEntity.outDTO.workerList.remove(i);
                                        i--;
                                    }


                                }

                                // 标记已选工人，去掉列表中已不存在的工人
                                Iterator<ComStringEntity> iterator = workIds.iterator();
                                // Second pass marks fetched workers whose id is in workIds as
                                // selected and drops ids no longer present; iterator.remove is
                                // used because the list is modified while iterating, and workCount
                                // is left unchanged.
                                while (iterator.hasNext()) {
                                    ComStringEntity id = iterator.next();
                                    boolean remove = true;
                                    for (int i = 0; i < workerInfoEntity.outDTO.workerList.size(); i++) {
                                        if (id.comString.equals(workerInfoEntity.outDTO.workerList.get(i).workerId)) {
                                            remove = false;
                                            workerInfoEntity.outDTO.workerList.get(i).selectFlg = true;
                                            break;
                                        }
                                    }

                                    if (remove) {
                                        iterator.remove();
                                    }

                                }
                                // Appended to the list that onRefresh emptied before the request,
                                // so the result replaces the old contents.
                                workerList.addAll(workerInfoEntity.outDTO.workerList);
                                adapter.notifyDataSetChanged();
                            } else {
                                showShortToast(workerInfoEntity.getErrorMsg());
                            }
                        }
                        // Stops the spinner on every outcome, including the error paths.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            // Returns workCount and workIds under result code REQ_WORK_SELECT and closes the
            // screen.
            case R.id.select_worker:
                Intent intent = new Intent();
                intent.putExtra("workCount", workCount);
                intent.putExtra("workIds", workIds);
                setResult(ReqCode.REQ_WORK_SELECT, intent);
                finish();
                break;
            case R.id.tv_count_down:
                if (workCount > 0) {
                    // The count cannot drop to or below the number of ticked workers, e.g. count 3
                    // with 3 ids shows a toast asking to untick a worker, while count 3 with 2 ids
                    // becomes 2.
                    if (workCount <= workIds.size()) {
                        showShortToast("请点击工人取消选择!");
                    } else {
                        workCount--;
                        setWorkCount();

                    }
                }
                break;
            case R.id.tv_count_up:
                // The up button stops at 20; the ticking paths raise the count without this check.
                if (workCount >= 20) {
                    showShortToast("超过可选择工人最大数!");
                } else {
                    workCount++;
                    setWorkCount();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only handled when the detail screen returns REQ_WORKINFO as both request and result
        // code.
        if (requestCode == resultCode) {
            if (requestCode == ReqCode.REQ_WORKINFO) {
                // -1 means no position came back; otherwise the worker at that position is ticked
                // if it is not already, with the same count increase as ticking in the list.
                int ret = data.getIntExtra("selected", -1);
                if (ret != -1) {
                    if (!workerList.get(ret).selectFlg) {
                        workerList.get(ret).selectFlg = true;
                        if (workIds.size() >= workCount) {
                            workCount++;
                            setWorkCount();
                        }
                        workIds.add(new ComStringEntity(workerList.get(ret).workerId));
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Clears and redraws the empty list before fetching, so a refresh shows only the new
        // results.
        workerList.clear();
        adapter.notifyDataSetChanged();
        getServiceWorker();
    }
}
