/*
 * Shows one worker's profile for a chosen service category and drives two chains of asynchronous
 * server calls from it: placing a service order with that worker, and a paid recharge that gates
 * ordering and dialing for some titles. The activity fills the header from the worker passed in
 * the intent. Its inner view model then loads the worker's details and the bookable dates and
 * times in parallel, and hides the loading dialog once both have succeeded. Creating an order
 * checks a blacklist flag, opens a booking dialog, creates the order, assigns this worker and sets
 * the worker's status, then opens the completion screen. The recharge path creates a recharge
 * order and pays through Alipay or WeChat Pay; on success it marks the recharge done and stores
 * the returned VIP flag, with the recharge order number kept in a field that the later steps read.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.PayController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.pay.alipay.AlipayV2;
import com.solreren.familyservice.core.pay.alipay.PayResult;
import com.solreren.familyservice.core.retrofit.BaseRequestEntity;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityCreateHouseworkerOrderBinding;
import com.solreren.familyservice.entity.AlipayKeyEntity;
import com.solreren.familyservice.entity.BlackListEntity;
import com.solreren.familyservice.entity.RechargeOrderEntity;
import com.solreren.familyservice.entity.ResultVipRechargeEntity;
import com.solreren.familyservice.entity.SetServiceOrderEntity;
import com.solreren.familyservice.entity.WXPayOrderInfoX1Entity;
import com.solreren.familyservice.entity.WorkerInfo_housework;
import com.solreren.familyservice.entity.bean.AlipayBean;
import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.DatesBean;
import com.solreren.familyservice.entity.bean.HouseWorkerQueryListBean;
import com.solreren.familyservice.entity.bean.TimesBean;
import com.solreren.familyservice.entity.order.ServiceTimeEntityV2;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.adapter.HouseWorkerCommentListAdapter;
import com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment;
import com.solreren.familyservice.ui.dialog.PayDialogFragment;
import com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment;
import com.solreren.familyservice.util.NumberUtil;
import com.solreren.familyservice.util.RSAUtils;
import com.solreren.familyservice.wxapi.WXPayEntryActivity;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen's behaviour branches on the string extra "title" throughout, so that extra must be
 * present. Each comparison calls equals on it directly, so a missing title throws as soon as
 * initViews runs.
 */
public class CreateHouseWorkerOrderActivity extends BaseActivity {
    ActivityCreateHouseworkerOrderBinding bindingView;
    HouseworkerInfoActivity_VM vm;
    /**
     * Used only by the WeChat path, first to fetch a prepay order and then to submit it to the
     * WeChat app.
     */
    PayController payController = new PayController();

    /**
     * Both lists stay null until the service-time request in init succeeds. They are handed to the
     * booking dialogs as they are.
     */
    ArrayList<DatesBean> dates;
    ArrayList<TimesBean> times;

    /**
     * Written when the recharge order is created and read later by updateRechargeSuccess and
     * updateVipStatus. A second recharge started before the first finishes overwrites it.
     */
    String rechargeVIPOrderNo;
    /**
     * Starts empty and is filled only when the worker-info request succeeds. A dial before then
     * opens the dialer with a bare "tel:" and no number.
     */
    String workerTel = "";


    /**
     * Comes from the "workerInfo" serializable extra and is dereferenced without a null check in
     * initViews and in the order calls. Callers must always supply it.
     */
    HouseWorkerQueryListBean workerInfo;

    @Override
    public void onCreateMyView() {
        // Data binding inflates the layout and sets it as the content view in one step, so
        // bindingView is ready before initViews reads any of its views.
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_create_houseworker_order);
        workerInfo = (HouseWorkerQueryListBean) getIntent().getSerializableExtra("workerInfo");
        // The view model is an inner class, so it reads this activity's fields (workerInfo, dates,
        // times, adapter, bindingView) directly instead of owning copies. Binding it lets the
        // layout call onClickContact and onClickCreate.
        vm = new HouseworkerInfoActivity_VM(this);
        bindingView.setVm(vm);
    }

    @Override
    protected void initViews() {
        // The title extra gets the "详情" suffix. For a title of "保洁", the toolbar shows "保洁详情".
        bindingView.toolBarWithCenterTitle.setCenterTitle(getIntent().getStringExtra("title") + "详情");
        bindingView.textViewWorkerName.setText(workerInfo.getUserSurName() + workerInfo.getUserGivenName());
        // Tutoring ("家教") shows lesson count, subject and price. Every other title shows
        // experience years, rating and price. Only the "保洁" title adds the "起" suffix to the
        // price.
        if (getIntent().getStringExtra("title").equals("家教")) {
            bindingView.textViewInfoName1.setText("辅导次数");
            bindingView.textViewInfoName2.setText("辅导科目");
            bindingView.textViewInfoName3.setText("薪资");
            bindingView.textViewInfo1.setText(workerInfo.getCoachTimes() + "次");
            bindingView.textViewInfo2.setText(workerInfo.getCategoryName());
            bindingView.textViewInfo3.setText(workerInfo.getServicePrice() + workerInfo.getMeasureName());
        } else {
            bindingView.textViewInfoName1.setText("工作经验");
            bindingView.textViewInfoName2.setText("综合评价");
            bindingView.textViewInfoName3.setText("薪资");
            bindingView.textViewInfo1.setText(workerInfo.getSkillYears() + "年");
            // NumberUtil formats the raw evaluation score before the "分" unit is appended.
            bindingView.textViewInfo2.setText(NumberUtil.formatFloatdiv2(workerInfo.getEvaluatePoint()) + "分");
            if (getIntent().getStringExtra("title").equals("保洁")) {
                bindingView.textViewInfo3.setText(workerInfo.getServicePrice() + workerInfo.getMeasureName() + "起");
            } else {
                bindingView.textViewInfo3.setText(workerInfo.getServicePrice() + workerInfo.getMeasureName());
            }
        }

        // If the avatar URL fails to load, Glide shows the default avatar. dontAnimate keeps the
        // placeholder-to-image swap from cross-fading.
        Glide.with(this).load(workerInfo.getUserHdpic()).centerCrop().error(R.mipmap.default_avatar_big).dontAnimate().into(bindingView.imageViewWorkerImage);

        // The badge shows only for the exact string "1". Null, empty or any other value hides it,
        // and isEmpty guards the equals call against null.
        if (!TextUtils.isEmpty(workerInfo.getIsStayHome()) && workerInfo.getIsStayHome().equals("1")) {
            bindingView.textViewFlagIsStayHome.setVisibility(View.VISIBLE);
        } else {
            bindingView.textViewFlagIsStayHome.setVisibility(View.GONE);
        }
        // The busy badge follows the boolean flag carried in the intent's worker object, not the
        // freshly loaded details.
        if (workerInfo.isBusyFlag()) {
            bindingView.textViewFlagIsBusy.setVisibility(View.VISIBLE);
        } else {
            bindingView.textViewFlagIsBusy.setVisibility(View.GONE);
        }

        // Tab 0 is details and tab 1 is completed orders. The listener below maps positions to
        // views by that order.
        bindingView.tabLayout.addTab(bindingView.tabLayout.newTab().setText("详情"));
        bindingView.tabLayout.addTab(bindingView.tabLayout.newTab().setText("完成订单"));
        // Only selection changes matter. Position 0 shows the scrolling details and any other
        // position shows the comment/order list, so the two views never show at the same time.
        bindingView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    bindingView.nestedScrollView.setVisibility(View.VISIBLE);
                    bindingView.recyclerView.setVisibility(View.GONE);
                } else {
                    bindingView.nestedScrollView.setVisibility(View.GONE);
                    bindingView.recyclerView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The adapter starts empty. It is filled only when the worker-info response arrives in
        // init.
        adapter = new HouseWorkerCommentListAdapter();
        linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        bindingView.recyclerView.setAdapter(adapter);


    }


    @Override
    protected void initData() {
        // Starts both loading requests. initViews must run first, because the worker-info callback
        // writes into views and into the adapter created there.
        vm.init();
    }

    HouseWorkerCommentListAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View view) {
    }

    /**
     * Holds the layout's click handlers and every network step of the two flows. Each step sends a
     * RequestEntity whose serviceId selects the server operation, and each asynchronous callback
     * starts the next step.
     */
    public class HouseworkerInfoActivity_VM extends BaseViewModel {

        /**
         * Counts how many of the two initial requests have succeeded. The loading dialog is
         * dismissed only when it reaches 2.
         */
        public ObservableInt loadCompleteCount = new ObservableInt();

        public HouseworkerInfoActivity_VM(BaseActivity activity) {
            super(activity);
            loadCompleteCount.set(0);
        }

        /**
         * Fires the worker-info and service-time requests at once, and Retrofit's enqueue returns
         * immediately. Either one may finish first, which is why both callbacks share the
         * completion counter instead of chaining.
         */
        public void init() {
            getmActivity().showLoadingDialog(null);
            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsGetWorkerInfoForHTML";
            // The category comes from the intent's "categoryId" extra, while the worker id comes
            // from the worker object passed in.
            requestEntity.request.categoryId = getmActivity().getIntent().getStringExtra("categoryId");
            requestEntity.request.workerId = workerInfo.getWorkerId();

            Call<WorkerInfo_housework> call = NetWorkUtil.requestServices.getWorkerInfoForHousework(requestEntity);
            call.enqueue(new Callback<WorkerInfo_housework>() {
                @Override
                public void onResponse(Call<WorkerInfo_housework> call, Response<WorkerInfo_housework> response) {
                    if (response.isSuccessful()) {
                        // Only a body with success set is treated as data. A false success shows
                        // the server's error message instead.
                        if (response.body().success) {

                            // Increments before the views are filled. When this response arrives
                            // second, the dialog closes at once; when it arrives first, the
                            // counter is 1 and the dialog stays up for the time request.
                            loadCompleteCount.set(loadCompleteCount.get() + 1);
                            if (loadCompleteCount.get() == 2) {
                                getmActivity().hideLoadingDialog();
                            }

                            bindingView.textViewAddress.setText(response.body().getOutDTO().getWorkerInfo().getAddressInfo());
                            bindingView.textViewAge.setText("年龄：" + response.body().getOutDTO().getWorkerInfo().getWorkerYears() + "岁");
                            bindingView.textViewIntro.setText(response.body().getOutDTO().getWorkerInfo().getUserSign());

                            // Appends to the view's current text instead of replacing it. With
                            // skills (X, 3) and (Y, 5) the text becomes "X3年  Y5年  ". Calling this
                            // again on the same view would duplicate the list.
                            for (int i = 0; i < response.body().getOutDTO().getWorkerInfo().getSkills().size(); i++) {
                                bindingView.textViewSkill.setText(bindingView.textViewSkill.getText() + response.body().getOutDTO().getWorkerInfo().getSkills().get(i).getCategoryName() + response.body().getOutDTO().getWorkerInfo().getSkills().get(i).getSkillYears() + "年" + "  ");
                            }

                            // Only the "保洁" title shows the extra skill introduction block, and it
                            // stays hidden otherwise.
                            if (getIntent().getStringExtra("title").equals("保洁")) {
                                bindingView.textViewCleanskill.setText(response.body().getOutDTO().getWorkerInfo().getSkillsIntro());
                                bindingView.cleanSkill.setVisibility(View.VISIBLE);
                            }
                            // Caches the phone number that onClickContact puts into the dial
                            // intent.
                            workerTel = response.body().getOutDTO().getWorkerInfo().getUserTel();
                            // Fills the second tab's list with the worker's orders from the same
                            // response.
                            adapter.setDatalist(response.body().getOutDTO().getWorkerInfo().getOrders());
                        } else {
                            // On failure the dialog is dismissed right away, even if the other
                            // request is still pending, and the counter is left short of 2.
                            getmActivity().hideLoadingDialog();
                            getmActivity().showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        getmActivity().hideLoadingDialog();
                        getmActivity().showShortToast(R.string.neterror);
                    }
                }

                @Override
                public void onFailure(Call<WorkerInfo_housework> call, Throwable t) {
                    getmActivity().hideLoadingDialog();
                    getmActivity().showShortToast(R.string.neterror);
                }
            });


            // The second parallel request fetches the selectable dates and time slots that the
            // booking dialogs need.
            RequestEntity timeRequest = new RequestEntity();
            timeRequest.serviceId = "FsGetServiceTime";
            timeRequest.request.accessFlg = "0";
            timeRequest.request.userID = mConfigDao.getUserId();
            timeRequest.request.validID = "";
            Call<ServiceTimeEntityV2> callServiceTime = NetWorkUtil.requestServices.getServiceTime(timeRequest);
            callServiceTime.enqueue(new Callback<ServiceTimeEntityV2>() {
                @Override
                public void onResponse(Call<ServiceTimeEntityV2> call, Response<ServiceTimeEntityV2> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            // Same shared counter as the worker-info callback. Whichever success
                            // brings it to 2 hides the dialog.
                            loadCompleteCount.set(loadCompleteCount.get() + 1);
                            if (loadCompleteCount.get() == 2) {
                                getmActivity().hideLoadingDialog();
                            }

                            // The casts assume the response lists are ArrayLists. The dialog
                            // factories take these fields, so they must be loaded before the
                            // create button leads anywhere useful.
                            dates = (ArrayList<DatesBean>) response.body().getOutDTO().getDates();
                            times = (ArrayList<TimesBean>) response.body().getOutDTO().getTimes();

                        } else {
                            mActivity.hideLoadingDialog();
                            getmActivity().showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        mActivity.hideLoadingDialog();
                        getmActivity().showShortToast(R.string.neterror);
                    }
                }

                @Override
                public void onFailure(Call<ServiceTimeEntityV2> call, Throwable t) {
                    getmActivity().hideLoadingDialog();
                    getmActivity().showShortToast(R.string.neterror);
                }
            });

        }


        /**
         * For "保姆" and "月嫂" titles, dialing is gated on the stored VIP flag. Every other title
         * dials straight away.
         */
        public void onClickContact(View view) {
            if (getIntent().getStringExtra("title").equals("保姆") || getIntent().getStringExtra("title").equals("月嫂")) {
                // When the stored flag equals "1", the user is offered a recharge instead of the
                // dialer.
                if (mConfigDao.getIsVip().equals("1")) {
                    // 普通用户没有权限拨号
                    new android.support.v7.app.AlertDialog.Builder(view.getContext()).setTitle("提醒").setMessage("您还不是VIP客户，无法创建订单.是否进行充值？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The pay dialog reports the chosen payment choice through the
                                    // callback. That value is cast to int and used as the recharge
                                    // type.
                                    PayDialogFragment dialogFragment = PayDialogFragment.newInstance(1, new SimpleCallback() {
                                        @Override
                                        public void onCallback(Object data) {
                                            // Unboxing the callback's Object requires an Integer.
                                            // Any other type throws ClassCastException here.
                                            createRechargeOrder((int) data);
                                        }
                                    });
                                    dialogFragment.show(getSupportFragmentManager(), "");
                                }
                            })
                            .setNegativeButton("否", null)
                            .create()
                            .show();
                } else {
                    //开启拨打电话页面;
                    Intent intent = new Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:" + workerTel));
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call. The NEW_TASK flag starts it in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getmActivity().startActivity(intent);
                }
            } else {
                //开启拨打电话页面;
                Intent intent = new Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + workerTel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getmActivity().startActivity(intent);
            }
        }

        /**
         * Applies the same gate as onClickContact for "保姆" and "月嫂". Otherwise it asks the server
         * whether the current user is blacklisted before showing any booking dialog.
         */
        public void onClickCreate(View view) {
            if (getIntent().getStringExtra("title").equals("保姆") || getIntent().getStringExtra("title").equals("月嫂")) {
                // Shows the same recharge offer as onClickContact, so paying through either button
                // leads into createRechargeOrder.
                if (mConfigDao.getIsVip().equals("1")) {
                    new android.support.v7.app.AlertDialog.Builder(view.getContext()).setTitle("提醒").setMessage("您还不是VIP客户，无法创建订单.是否进行充值？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    PayDialogFragment dialogFragment = PayDialogFragment.newInstance(1, new SimpleCallback() {
                                        @Override
                                        public void onCallback(Object data) {
                                            createRechargeOrder((int) data);
                                        }
                                    });
                                    dialogFragment.show(getSupportFragmentManager(), "");
                                }
                            })
                            .setNegativeButton("否", null)
                            .create()
                            .show();
                } else {
                    //有下单权限
                    RequestEntity requestEntity = new RequestEntity();
                    // Blacklist check for the current user. Its result decides whether a booking
                    // dialog opens at all.
                    requestEntity.serviceId = "FsGetBlackListUser";
                    requestEntity.request.userId = mConfigDao.getUserId();
                    requestEntity.request.validId = "123";
                    Call<BlackListEntity> call = NetWorkUtil.requestServices.isBlackList(requestEntity);
                    call.enqueue(new Callback<BlackListEntity>() {
                        @Override
                        public void onResponse(Call<BlackListEntity> call, Response<BlackListEntity> response) {
                            if (response.isSuccessful()) {
                                if (response.body().success) {
                                    // A blacklisted user sees a generic "no free worker" message,
                                    // and no dialog opens.
                                    if (response.body().getOutDTO().isIsBlackListUser()) {
                                        getmActivity().showShortToast("暂无空闲工人");
                                    } else {
                                        // The dialog receives the loaded dates and times and
                                        // returns the user's entries as a string map.
                                        // setServiceOrder reads its keys, such as contactPhone,
                                        // orderTime and memo.
                                        HouseworkCreateDialogFragment dialogFragment = HouseworkCreateDialogFragment.newInstance(new SimpleCallback() {
                                            @Override
                                            public void onCallback(Object data) {
                                                // The unchecked cast relies on the dialog always
                                                // passing a HashMap of strings.
                                                setServiceOrder((HashMap<String, String>) data);
                                            }
                                        }, dates, times);
                                        dialogFragment.show(getSupportFragmentManager(), "");
                                    }
                                } else {
                                    // No loading dialog is shown before this request, so this hide
                                    // only undoes one left over from elsewhere.
                                    hideLoadingDialog();
                                    showShortToast(response.body().getErrorMsg());
                                }
                            } else {
                                hideLoadingDialog();
                                showShortToast(R.string.neterror);
                            }
                        }

                        @Override
                        public void onFailure(Call<BlackListEntity> call, Throwable t) {
                            hideLoadingDialog();
                            showShortToast(R.string.neterror);
                        }
                    });
                }
            } else {
                // Titles outside the VIP gate run the same blacklist check directly.
                RequestEntity requestEntity = new RequestEntity();
                requestEntity.serviceId = "FsGetBlackListUser";
                requestEntity.request.userId = mConfigDao.getUserId();
                requestEntity.request.validId = "123";
                Call<BlackListEntity> call = NetWorkUtil.requestServices.isBlackList(requestEntity);
                call.enqueue(new Callback<BlackListEntity>() {
                    @Override
                    public void onResponse(Call<BlackListEntity> call, Response<BlackListEntity> response) {
                        if (response.isSuccessful()) {
                            if (response.body().success) {

                                if (response.body().getOutDTO().isIsBlackListUser()) {
                                    getmActivity().showShortToast("暂无空闲工人");
                                } else {
                                    // "保洁" uses a different booking dialog. Its map supplies
                                    // categoryId, which setServiceOrder reads only for this title.
                                    if (getIntent().getStringExtra("title").equals("保洁")) {
                                        SuperHouseworkCreateDialogFragment dialogFragment = SuperHouseworkCreateDialogFragment.newInstance(new SimpleCallback() {
                                            @Override
                                            public void onCallback(Object data) {
                                                setServiceOrder((HashMap<String, String>) data);
                                            }
                                        }, dates, times);
                                        dialogFragment.show(getSupportFragmentManager(), "");
                                    } else {
                                        HouseworkCreateDialogFragment dialogFragment = HouseworkCreateDialogFragment.newInstance(new SimpleCallback() {
                                            @Override
                                            public void onCallback(Object data) {
                                                setServiceOrder((HashMap<String, String>) data);
                                            }
                                        }, dates, times);
                                        dialogFragment.show(getSupportFragmentManager(), "");
                                    }
                                }

                            } else {
                                hideLoadingDialog();
                                showShortToast(response.body().getErrorMsg());
                            }
                        } else {
                            hideLoadingDialog();
                            showShortToast(R.string.neterror);
                        }
                    }

                    @Override
                    public void onFailure(Call<BlackListEntity> call, Throwable t) {
                        hideLoadingDialog();
                        showShortToast(R.string.neterror);
                    }
                });
            }
        }

        // 充值
        private void createRechargeOrder(final int rechargeType) {
            // Creates a server-side recharge order for a fixed amount of 120.0. The returned order
            // number is then paid through Alipay (type 2) or WeChat (type 3). Any other type does
            // nothing after the order is created.
            getmActivity().showLoadingDialog(null);
            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsCreateRechargeOrder";
            requestEntity.request.userID = mConfigDao.getUserId();
            requestEntity.request.validID = "";
            // The type is sent as a string, built by string concatenation, so 2 becomes "2".
            requestEntity.request.rechargeType = "" + rechargeType;
            requestEntity.request.payAmount = "120.0";
            requestEntity.request.accessFlg = "0";

            Call<RechargeOrderEntity> call = NetWorkUtil.requestServices.createRechargeOrder(requestEntity);
            call.enqueue(new Callback<RechargeOrderEntity>() {
                @Override
                public void onResponse(Call<RechargeOrderEntity> call, Response<RechargeOrderEntity> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            // Stored before paying, because the payment result arrives later
                            // through the handler or the event subscriber, and both need this
                            // number to finish the recharge.
                            rechargeVIPOrderNo = response.body().getOutDTO().getUserPayOrder().getOrderNO();
                            switch (rechargeType) {
                                case 2:
                                    response.body().getOutDTO().getUserPayOrder().setSubject("安心帮VIP充值");
                                    // Alipay is charged the fixed 120 amount formatted by
                                    // NumberUtil. The subject set on the response object is not
                                    // passed on, and callAlipay sets its own body and subject.
                                    callAlipay(rechargeVIPOrderNo, NumberUtil.formatFloatdiv2(120.0F));
                                    break;
                                case 3:
                                    // WeChat uses the price returned by the server, formatted the
                                    // same way and later converted to cents.
                                    getWXPayOrderId(rechargeVIPOrderNo, NumberUtil.formatFloatdiv2(response.body().getOutDTO().getUserPayOrder().getPrice()));
                                    break;
                            }
                        } else {
                            getmActivity().showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        getmActivity().showShortToast(R.string.neterror);
                    }
                    // Runs for every response branch, so the dialog closes once the payment step
                    // has been started. Each payment step manages its own dialog after that.
                    getmActivity().hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<RechargeOrderEntity> call, Throwable t) {
                    getmActivity().hideLoadingDialog();
                    getmActivity().showShortToast(R.string.neterror);
                }
            });
        }


        /**
         * Fetches the signed Alipay parameters for the order and amount, then starts the Alipay
         * SDK. The result comes back asynchronously through mHandler.
         */
        public void callAlipay(final String orderId, final String playSum) {

            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsGetAliPayKey";
            requestEntity.request.userID = mConfigDao.getUserId();
            requestEntity.request.validID = "123";
            // playSum must be a numeric string, because it is parsed with Float.parseFloat further
            // down and a non-numeric value would throw there.
            requestEntity.request.paidDeposit = playSum;
            requestEntity.request.orderNO = orderId;
            Call<AlipayKeyEntity> call = NetWorkUtil.requestServices.getAliPayKey(requestEntity);
            call.enqueue(new Callback<AlipayKeyEntity>() {
                @Override
                public void onResponse(Call<AlipayKeyEntity> call, Response<AlipayKeyEntity> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            KLog.d();
                            AlipayBean model = response.body().getOutDTO().getAliPayKey();
                            // A missing key object ends the flow silently, with no message.
                            if (model != null) {
                                model.setOrderNO(orderId);
                                // The model takes the amount as a float parsed back from the
                                // formatted string. For example, "120.00" becomes 120.0f.
                                model.setPrice(Float.parseFloat(playSum));
                                model.setBody("安心帮VIP充值");
                                model.setSubject("安心帮VIP充值");
                                // AlipayV2 gets the handler so it can post the payment outcome
                                // back to this view model.
                                AlipayV2 alipay = new AlipayV2(model, mHandler, getmActivity());
                                alipay.aliPay();
                            }
                        } else {
                            showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        getmActivity().showShortToast(R.string.neterror);
                    }
                }

                @Override
                public void onFailure(Call<AlipayKeyEntity> call, Throwable t) {
                    getmActivity().showShortToast(R.string.neterror);
                }
            });
        }

        /**
         * Checks that WeChat is installed and new enough, converts the amount to integer cents,
         * fetches a prepay order, then hands it to the WeChat app. The result is delivered later
         * through the "event_WXPay_payOrder" subscriber.
         */
        private void getWXPayOrderId(String orderNo, String planSum) {

            if (!MainApplication.iwxapi.isWXAppInstalled()) {
                showShortToast("您没有安装微信");
            } else {
                // A supported-API value at or below this fixed constant is rejected before any
                // request is made.
                if (MainApplication.iwxapi.getWXAppSupportAPI() <= 570425345) {
                    showShortToast("您安装的微信不支持微信支付，请升级");
                } else {
                    // WeChat needs whole cents. A float times 100 can land just off a whole
                    // number, and Math.round snaps it, so "19.99" becomes 1999.
                    float price = Float.parseFloat(planSum) * 100;
                    int cents = Math.round(price);
                    showLoadingDialog("请稍候");
                    // The service operation name comes from a string resource. The order number
                    // and the cents value go as strings.
                    payController.getWXPayOrderId("https://api.service.example/eservice/callservice.do", getString(R.string.FsGetWeixinOrderId),
                            orderNo, cents + "", new SimpleCallback() {
                                @Override
                                public void onCallback(Object data) {
                                    // A null result is taken as a network failure.
                                    if (data == null) {
                                        showShortToast(getString(R.string.neterror));
                                        hideLoadingDialog();
                                    } else {
                                        WXPayOrderInfoX1Entity wxPayOrderInfoX1Entity = (WXPayOrderInfoX1Entity) data;
                                        if (wxPayOrderInfoX1Entity.success) {
                                            // Set to the same string as the subscriber tag below,
                                            // before the order is submitted to WeChat.
                                            WXPayEntryActivity.who_CALL_WXPay = "event_WXPay_payOrder";
                                            payController.submitWXPayOrder(wxPayOrderInfoX1Entity, getApplicationContext());
                                        } else {
                                            showShortToast("微信订单获取失败");
                                            showShortToast(wxPayOrderInfoX1Entity.getErrorMsg());
                                        }
                                        // Hidden once the order is submitted or rejected. When
                                        // WeChat reports back, getWXPayResult hides it again.
                                        hideLoadingDialog();
                                    }
                                }
                            });


                }
            }

        }

        /**
         * Runs when an event with this tag carries the WeChat payment outcome. Only true continues
         * to the server-side recharge update. False only closes the dialog.
         */
        @Subscriber(tag = "event_WXPay_payOrder")
        private void getWXPayResult(boolean result) {

            hideLoadingDialog();
            if (result) {
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                updateRechargeSuccess();
            }
        }

        /**
         * Second half of a recharge after the payment app reports success. It marks the recharge
         * order as paid, then updateVipStatus refreshes the stored flag. Any failure here tells
         * the user the payment went through but the recharge did not.
         */
        private void updateRechargeSuccess() {
            getmActivity().showLoadingDialog(null);
            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsUpdateRechargeOrder";
            requestEntity.request.userId = mConfigDao.getUserId();
            // Uses the order number saved in createRechargeOrder. If no recharge order was created
            // in this screen, it is null.
            requestEntity.request.orderId = rechargeVIPOrderNo;
            requestEntity.request.accessFlg = "0";
            Call<BaseEntity> call = NetWorkUtil.requestServices.updateRechargeOrder(requestEntity);
            call.enqueue(new Callback<BaseEntity>() {
                @Override
                public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            // The loading dialog stays up on success, and updateVipStatus closes
                            // it when its own response arrives.
                            updateVipStatus();
                        } else {
                            getmActivity().showShortToast(response.body().getErrorMsg() + "支付成功但充值失败，请联系客服");
                            getmActivity().hideLoadingDialog();
                        }
                    } else {
                        getmActivity().showShortToast("网络或服务器异常,支付成功但充值失败，请联系客服");
                        getmActivity().hideLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<BaseEntity> call, Throwable t) {
                    getmActivity().hideLoadingDialog();
                    getmActivity().showShortToast("网络或服务器异常,支付成功但充值失败，请联系客服");
                }
            });
        }

        /**
         * Final recharge step. The server returns the new VIP flag, which replaces the local one,
         * so the next press of a gated button follows that value.
         */
        private void updateVipStatus() {
            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsUpdateVipFlag";
            requestEntity.request.userId = mConfigDao.getUserId();
            requestEntity.request.orderId = rechargeVIPOrderNo;
            Call<ResultVipRechargeEntity> call = NetWorkUtil.requestServices.updateVipFlag(requestEntity);
            call.enqueue(new Callback<ResultVipRechargeEntity>() {
                @Override
                public void onResponse(Call<ResultVipRechargeEntity> call, Response<ResultVipRechargeEntity> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            // The stored flag is what onClickContact and onClickCreate compare
                            // with "1".
                            mConfigDao.setIsVip(response.body().getOutDTO().getIsVipFlag());
                            getmActivity().showShortToast("VIP充值成功");
                        } else {
                            getmActivity().showShortToast(response.body().getErrorMsg() + "支付成功但充值失败，请联系客服");
                        }
                    } else {
                        getmActivity().showShortToast("网络或服务器异常,支付成功但充值失败，请联系客服");
                    }
                    // Closes the dialog opened in updateRechargeSuccess, whatever the response.
                    getmActivity().hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<ResultVipRechargeEntity> call, Throwable t) {
                    getmActivity().hideLoadingDialog();
                    getmActivity().showShortToast("网络或服务器异常,支付成功但充值失败，请联系客服");
                }
            });
        }

        /**
         * Builds the service order from the booking dialog's map and the stored user profile. On
         * success it continues to setOrderWorker with the server's order number.
         */
        public void setServiceOrder(HashMap<String, String> map) {
            getmActivity().showLoadingDialog(null);
            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsSetServiceOrderNew";
            requestEntity.request.userID = mConfigDao.getUserId();
            requestEntity.request.validID = "";
            // The address id is the stored city id, not an address chosen in the dialog.
            requestEntity.request.addressId = mConfigDao.getCityId();

            // 终端类型随登录方式而定
            if (mConfigDao.getLoginType().equals("1")) {
                // Login type "1" maps to terminal type "0", and every other login type maps to
                // "1".
                requestEntity.request.terminalType = "0";
            } else {
                requestEntity.request.terminalType = "1";
            }

            // A missing or empty memo is replaced with "家政", so the server always gets a non-empty
            // memo.
            if (map.get("memo") == null || map.get("memo").equals("")) {
                requestEntity.request.memo = "家政";
            } else {
                requestEntity.request.memo = map.get("memo");
            }

            if (mConfigDao.getUserTel().equals("99999999999")) {

            }

            // These map keys must match the ones the booking dialogs put in. A missing key sends
            // null for that field.
            requestEntity.request.contactTel = map.get("contactPhone");
            requestEntity.request.contactName = map.get("contactName");
            requestEntity.request.preorderTime = map.get("orderTime");
            // Joins the stored province and city with the chosen district and the typed address,
            // without separators. For example, "P" + "C" + "D" + "Street 1" gives "PCDStreet 1".
            requestEntity.request.addressInfo = mConfigDao.getProvince() + mConfigDao.getCity() + map.get("choseDistrict") + map.get("addressInfo");
            requestEntity.request.addressId = mConfigDao.getCityId();
            requestEntity.request.userAddressStreet = map.get("choseHome");
            requestEntity.request.isPreciseLocalization = map.get("isChangeAddress");
            // "保洁" orders take the category picked in the dialog. Every other title uses the
            // intent's category.
            if (getIntent().getStringExtra("title").equals("保洁")) {
                requestEntity.request.categoryId = map.get("categoryId");
            } else {
                requestEntity.request.categoryId = getmActivity().getIntent().getStringExtra("categoryId");
            }
            // The order type is always sent as "4" from this screen.
            requestEntity.request.type = "4";

            Call<SetServiceOrderEntity> call = NetWorkUtil.requestServices.createServiceV2(requestEntity);
            call.enqueue(new Callback<SetServiceOrderEntity>() {
                @Override
                public void onResponse(Call<SetServiceOrderEntity> call, Response<SetServiceOrderEntity> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            // Chains straight into assigning this worker and keeps the loading
                            // dialog up.
                            setOrderWorker(response.body().outDTO.orderNo);
                        } else {
                            getmActivity().hideLoadingDialog();
                            getmActivity().showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        getmActivity().hideLoadingDialog();
                        getmActivity().showShortToast(R.string.neterror);
                    }
                }

                @Override
                public void onFailure(Call<SetServiceOrderEntity> call, Throwable t) {
                    getmActivity().hideLoadingDialog();
                    getmActivity().showShortToast(R.string.neterror);
                }
            });
        }


        /**
         * Second order step. It assigns the worker shown on this screen to the newly created
         * order, then continues to updateWorkerStatus.
         */
        private void setOrderWorker(final String orderNo) {
            showLoadingDialog(null);
            final String userID = mConfigDao.getUserId();
            String token = mConfigDao.getToken();
            // validID is derived from the user id and the stored token through RSAUtils. This call
            // and updateWorkerStatus send it, while the earlier calls do not.
            String validID = RSAUtils.getValidID(userID, token);

            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsSetOrderWorker";
            requestEntity.request.userID = userID;
            requestEntity.request.validID = validID;

            requestEntity.request.orderNo = orderNo;

            // The server takes a list of worker ids, and here it always holds exactly one entry,
            // this screen's worker.
            ArrayList<BaseRequestEntity.WorkerIdsBean> workerIdListRequest = new ArrayList<>();
            BaseRequestEntity.WorkerIdsBean bean = new BaseRequestEntity.WorkerIdsBean();
            bean.setComString(workerInfo.getWorkerId());
            workerIdListRequest.add(bean);
            requestEntity.request.setWorkerIds(workerIdListRequest);

            // Goes through the updateUserStatus endpoint, the same one updateWorkerStatus uses.
            // The serviceId tells the two operations apart.
            Call<SetServiceOrderEntity> call = NetWorkUtil.requestServices.updateUserStatus(requestEntity);
            call.enqueue(new Callback<SetServiceOrderEntity>() {
                @Override
                public void onResponse(Call<SetServiceOrderEntity> call, Response<SetServiceOrderEntity> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            updateWorkerStatus(orderNo);
                        } else {
                            getmActivity().hideLoadingDialog();
                            getmActivity().showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        getmActivity().hideLoadingDialog();
                        getmActivity().showShortToast(R.string.neterror);
                    }
                }

                @Override
                public void onFailure(Call<SetServiceOrderEntity> call, Throwable t) {
                    getmActivity().hideLoadingDialog();
                    getmActivity().showShortToast(R.string.neterror);
                }
            });

        }

        // 更新保姆、家教及大管家的用户工作状态
        private void updateWorkerStatus(final String orderNo) {
            // Last order step. It sets this worker's status to "9" for the order, and only after
            // that succeeds does the screen move on.
            showLoadingDialog(null);
            final String userID = mConfigDao.getUserId();
            String token = mConfigDao.getToken();
            String validID = RSAUtils.getValidID(userID, token);

            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsUpdateWorkerStatusNew";
            requestEntity.request.userID = userID;
            requestEntity.request.validID = validID;
            requestEntity.request.orderNo = orderNo;
            requestEntity.request.status = "9";

            requestEntity.request.workerId = workerInfo.getWorkerId();

            Call<SetServiceOrderEntity> call = NetWorkUtil.requestServices.updateUserStatus(requestEntity);
            call.enqueue(new Callback<SetServiceOrderEntity>() {
                @Override
                public void onResponse(Call<SetServiceOrderEntity> call, Response<SetServiceOrderEntity> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            // The completion screen gets the order number. This activity finishes,
                            // so going back does not return to the worker profile.
                            Intent intent = new Intent(mContext, OrderCompleteActivity.class);
                            intent.putExtra("orderNo", orderNo);
                            getmActivity().startActivity(intent);
                            getmActivity().finish();
                        } else {
                            getmActivity().hideLoadingDialog();
                            getmActivity().showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        getmActivity().hideLoadingDialog();
                        getmActivity().showShortToast(R.string.neterror);
                    }
                }

                @Override
                public void onFailure(Call<SetServiceOrderEntity> call, Throwable t) {
                    getmActivity().hideLoadingDialog();
                    getmActivity().showShortToast(R.string.neterror);
                }
            });
        }

        /**
         * Built when the view model is created in onCreateMyView. The no-argument Handler binds to
         * that thread's looper, the main thread, so the toasts and the recharge call below run on
         * the UI thread.
         */
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only what == 1 is handled, and its obj is the raw Alipay result string. Any
                // other message is ignored.
                switch (msg.what) {
                    case 1:
                        // PayResult splits the raw string so the status code can be compared
                        // below.
                        PayResult payResult = new PayResult((String) msg.obj);
                        payResult.getResult();//同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        //判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            //支付宝支付成功
                            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                            // Status 9000 is the only case that continues to the server-side
                            // recharge update.
                            updateRechargeSuccess();

                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            // For 8000 the outcome is still pending, so it only shows a toast and
                            // logs, and the recharge is not updated from here.
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            Log.e("支付结果确认中", "" + resultStatus);
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            // For 4000 the user is asked to check whether Alipay is installed.
                            // Status 6001 falls into the empty branch below without any message.
                            Toast.makeText(mContext, "请检查支付宝是否已安装", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // 用户取消支付，不提示
                        } else {
                            //判断resultStatus为非“9000”则代表可能支付失败
                            //“8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            Toast.makeText(mContext, "支付失败" + ":" + resultStatus, Toast.LENGTH_SHORT).show();
                            Log.e("支付宝支付失败:", "" + resultStatus);
                        }
                        break;
                }
            }
        };
    }
}
