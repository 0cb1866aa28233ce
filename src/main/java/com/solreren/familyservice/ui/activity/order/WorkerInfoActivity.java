/*
 * Shows one worker's profile and order history, and returns the caller's selected value when the
 * worker is picked, unless the worker is marked busy. initData reads workId, isBusy and selected
 * from the intent; if checkLogin2Activity passes, it attaches the adapter and then requests the
 * worker info. The response fills the header views and seeds the orders list shown by
 * OrderWorkerTaskAdapter with up to three entries. Scrolling then calls loadMoreData, which copies
 * further entries from workerinfo.orders in steps of three, while itemCount tracks how many have
 * been copied.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.controller.WorkerController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.OrderWorkerInfoEntity;
import com.solreren.familyservice.entity.WorkerInfoEntity;
import com.solreren.familyservice.entity.WorkerOrderEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.OrderWorkerTaskAdapter;
import com.solreren.familyservice.util.AppUtil;
import com.solreren.familyservice.util.NumberUtil;
import com.solreren.familyservice.util.RSAUtils;
import com.solreren.familyservice.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

public class WorkerInfoActivity extends BaseActivity {

    RecyclerView recyclerView;
    private OrderWorkerTaskAdapter adapter;

    LinearLayoutManager manager;
    AppCompatButton button_submit;
    RoundedImageView imageView_workerImage;
    TextView textView_workerName;
    TextView textView_workerMemo;
    TextView textView_rate;
    AppCompatRatingBar ratingBar;
    TextView textView_count;
    TextView textView_price;
    TextView textView_workerType;
    private WorkerController workerController;

    /**
     * Replaced by the worker info from the response, which may be null; loadMoreData copies from
     * its orders list.
     */
    private WorkerInfoEntity workerinfo = new WorkerInfoEntity();
    private String workId;
    /**
     * List shown by the adapter; it holds the first itemCount entries of workerinfo.orders.
     */
    List<WorkerOrderEntity> orders = new ArrayList<>();
    /**
     * Set once every order has been copied or there are none; loadMoreData then only shows a
     * toast.
     */
    boolean notCanLoad = false;
    /**
     * Count of orders already copied into orders, and so the index of the next one to copy.
     */
    int itemCount = 0;
    boolean isBusy;
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Value from the intent, -1 when absent, returned unchanged when the worker is picked.
     */
    private int selected;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_order_workerinfo);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft(getString(R.string.order_worker_info), R.drawable.btn_back);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        button_submit = (AppCompatButton) findViewById(R.id.button_submit);
        imageView_workerImage = (RoundedImageView) findViewById(R.id.imageView_workerImage);
        textView_workerName = (TextView) findViewById(R.id.textView_workerName);
        textView_workerMemo = (TextView) findViewById(R.id.textView_workerMemo);
        textView_rate = (TextView) findViewById(R.id.textView_rate);
        ratingBar = (AppCompatRatingBar) findViewById(R.id.ratingBar);
        textView_count = (TextView) findViewById(R.id.textView_count);
        textView_price = (TextView) findViewById(R.id.textView_price);
        textView_workerType = (TextView) findViewById(R.id.textView_workerType);
        manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);

        // Each onLoadMore from the scroll listener appends the next batch of orders.
        recyclerView.addOnScrollListener(new RefreshLayout(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadMoreData();
            }
        });
    }

    // shows up to three more of the worker's orders
    private void loadMoreData() {
        // Example with 7 orders and itemCount 3: 7 - 3 = 4 is more than 3, so indices 3 to 5 are
        // added and itemCount becomes 6; next time 1 remains, index 6 is added and the flag is
        // set. A remainder of exactly 3 is also copied in full and sets the flag.
        if (notCanLoad) {
            showShortToast("已无更多");
        } else {
            // itemCount grows inside the loops, so indices are taken from this snapshot.
            int showItemCount = itemCount;
            if (workerinfo.orders.size() - showItemCount <= 3) {
                notCanLoad = true;
                for (int i = 0; i < workerinfo.orders.size() - showItemCount; i++) {
                    orders.add(workerinfo.orders.get(showItemCount + i));
                    itemCount++;
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    orders.add(workerinfo.orders.get(showItemCount + i));
                    itemCount++;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // true表示忙碌
        isBusy = getIntent().getBooleanExtra("isBusy", false);
        workId = getIntent().getStringExtra("workId");
        selected = getIntent().getIntExtra("selected", -1);
        workerController = new WorkerController();

        // A busy worker's button is tinted gray and relabelled before any data loads.
        if (isBusy) {
            ColorStateList lists = getResources().getColorStateList(R.color.gray);
            button_submit.setSupportBackgroundTintList(lists);
            button_submit.setSupportBackgroundTintMode(PorterDuff.Mode.SRC_IN);
            button_submit.setText("忙碌中");
        }
        // The adapter is created and the request sent only when checkLogin2Activity returns true.
        if (checkLogin2Activity()) {
            init();
            getWorkerInfo();
        }
    }

    @Override
    protected void initOnClick() {
        button_submit.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Must run before getWorkerInfo, because the response callback calls notifyDataSetChanged on
     * this adapter.
     */
    private void init() {
        adapter = new OrderWorkerTaskAdapter(this, orders);
        recyclerView.setAdapter(adapter);
    }


    private void getWorkerInfo() {
        showLoadingDialog(getString(R.string.loading));
        String userId = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        RSAUtils.getValidID(userId, token);
        String imeil = AppUtil.getIMEI();
        workerController.getWorkerInfo("http://api.example/eservice/callservice.do", workId, imeil, userId, getString(R.string.FsGetWorkerInfo), new SimpleCallback() {

            @Override
            public void onCallback(Object object) {
                if (object == null) {
                    showShortToast(getString(R.string.neterror));
                    hideLoadingDialog();
                } else {
                    OrderWorkerInfoEntity entity = (OrderWorkerInfoEntity) object;
                    if (entity.success) {
                        workerinfo = entity.outDTO.workerInfo;
                        if (entity.outDTO.workerInfo != null && entity.outDTO.workerInfo.orders != null) {
                            // Copies at most the first three orders. With 2 orders, indices 0 and
                            // 1 are added, index 2 throws, and the catch replaces the list with
                            // both orders and sets notCanLoad. With 3 orders all are copied and
                            // the flag stays false, so the next loadMoreData finds 0 remaining and
                            // only then sets it.
                            if (entity.outDTO.workerInfo.orders.size() > 1) {
                                for (int i = 0; i < 3; i++) {
                                    try {
                                        orders.add(entity.outDTO.workerInfo.orders.get(i));
                                        itemCount++;
                                    } catch (Exception e) {
                                        orders.clear();
                                        orders.addAll(entity.outDTO.workerInfo.orders);
                                        notCanLoad = true;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // Zero or one order is shown at once and further loading is turned
                                // off.
                                orders.addAll(entity.outDTO.workerInfo.orders);
                                notCanLoad = true;
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // With no worker info or no orders there is nothing to page through.
                            notCanLoad = true;
                        }

                        if (workerinfo != null) {
                            if (StringUtil.isNotEmpty(workerinfo.userHdpic)) {
                                // The avatar is loaded only when a picture address exists; Picasso
                                // shows the placeholder while loading and the error image on
                                // failure.
                                Transformation transformation = new RoundedTransformationBuilder()
                                        .borderColor(Color.LTGRAY)
                                        .borderWidthDp(1)
                                        .cornerRadiusDp(30)
                                        .oval(false)
                                        .build();
                                Picasso.with(getApplicationContext()).load(workerinfo.userHdpic).fit().placeholder(R.mipmap.default_avatar_big).error(R.mipmap.icon_error).transform(transformation).into(imageView_workerImage);
                            }
                            textView_workerName.setText(workerinfo.surname + workerinfo.givenname);
                            textView_workerMemo.setText(workerinfo.userSign);
                            // The heading counts all of the worker's orders, not just those shown
                            // so far.
                            if (workerinfo.orders == null) {
                                textView_count.setText("任务详细 (" + 0 + ")");

                            } else {
                                textView_count.setText("任务详细 (" + workerinfo.orders.size() + ")");

                            }
                            // Rating stars are evaluatePoint halved, as on a 10-point scale: "9"
                            // gives 4.5 stars. Without a value the stars default to 4 and the text
                            // to 8.00, which matches that halving.
                            if (workerinfo.evaluatePoint == null) {
                                ratingBar.setRating(4f);
                                textView_rate.setText("8.00");
                            } else {
                                float rate = Float.parseFloat(workerinfo.evaluatePoint) / 2f;
                                ratingBar.setRating(rate);
                                textView_rate.setText(NumberUtil.formatFloatdiv2(Float.parseFloat(workerinfo.evaluatePoint)));
                            }
                            // The label is emptied, then each skill's short name and years are
                            // appended with a separator.
                            if (workerinfo.skills != null) {
                                textView_workerType.setText("");
                                for (int i = 0; i < workerinfo.skills.size(); i++) {
                                    textView_workerType.setText(textView_workerType.getText() + workerinfo.skills.get(i).shortName + " " + workerinfo.skills.get(i).skillYears + "年  ");
                                }
                            }
                        }


                    } else {
                        showShortToast(entity.getErrorMsg());
                    }
                }
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                // For a busy worker a dialog explains why; its button only dismisses it, and no
                // result is set.
                if (isBusy) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("注意")
                            .setMessage("该工人正在忙碌，无法接单")
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    builder.show();
                } else {
                    // Returns the selected value from the intent with REQ_WORKINFO and closes this
                    // screen.
                    Intent intent = new Intent();
                    intent.putExtra("selected", selected);
                    setResult(ReqCode.REQ_WORKINFO, intent);
                    finish();
                }
                break;
        }
    }


}
