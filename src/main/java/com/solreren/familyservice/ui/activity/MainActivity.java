/*
 * Main home screen: when created it fires several independent asynchronous requests, for the app
 * upgrade check, a pending pay order, red packets, recent orders, reminder text and user info, and
 * reacts to each callback with a dialog, a navigation or a stored config value. Most click targets
 * pass through checkLogin2Activity before opening their screen. Each onResume refreshes the city
 * label, ad carousel, recent-order ticker and city phone number. When a chat user id is stored,
 * onResume registers chat message events and onStop unregisters them. EventBus subscriber methods
 * let other screens trigger these refreshes, and isAutoGetPushPayorder links the two pay-order
 * paths.
 */
package com.solreren.familyservice.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.controller.AdvertisementController;
import com.solreren.familyservice.controller.OrderController;
import com.solreren.familyservice.controller.PayController;
import com.solreren.familyservice.controller.UpgradeController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.lib.cycleview.CycleViewPager;
import com.solreren.familyservice.core.lib.cycleview.util.ImageViewGlideFactory;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.entity.ADInfoEntity;
import com.solreren.familyservice.entity.AdvertisementEntity;
import com.solreren.familyservice.entity.PushPayRequestEntity;
import com.solreren.familyservice.entity.RecentOrderEntity;
import com.solreren.familyservice.entity.RedBagEntity;
import com.solreren.familyservice.entity.UpgradeEntity;
import com.solreren.familyservice.entity.UserOrderEntity;
import com.solreren.familyservice.entity.addressTelEntity;
import com.solreren.familyservice.entity.getMessageEntity;
import com.solreren.familyservice.entity.login.GetUserInfoEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.RedBagActivity;
import com.solreren.familyservice.ui.activity.business.BusinessCheckActivity;
import com.solreren.familyservice.ui.activity.business.BusinessListActivity;
import com.solreren.familyservice.ui.activity.login.AboutActivity;
import com.solreren.familyservice.ui.activity.luck.SignActivity;
import com.solreren.familyservice.ui.activity.myself.LocationActivity;
import com.solreren.familyservice.ui.activity.myself.WalletActivity;
import com.solreren.familyservice.ui.activity.order.CreateServiceOrderActivityV2;
import com.solreren.familyservice.ui.activity.order.HouseworkActivity;
import com.solreren.familyservice.ui.activity.order.OrderListActivity;
import com.solreren.familyservice.ui.activity.order.decoration.CreateDecorationOrderActivity;
import com.solreren.familyservice.ui.activity.pay.CaptureActivity;
import com.solreren.familyservice.ui.activity.pay.PayActivity;
import com.solreren.familyservice.ui.activity.shopping.ShoppingMainActivity;
import com.solreren.familyservice.ui.gui.VerticalScrollTextView;
import com.solreren.familyservice.ui.helper.UpgradeHelper;
import com.solreren.familyservice.ui.testDemo.HomeDemoActivity;
import com.solreren.familyservice.util.AppUtil;
import com.solreren.familyservice.util.RSAUtils;
import com.solreren.familyservice.util.StringUtil;
import com.test.voice.Helper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：主界面
 */
public class MainActivity extends BaseActivity implements EMEventListener {
  protected static final String TAG = "MainActivity";
  private CycleViewPager cycleViewPager;
  /**
   * Rebuilt by initialize on every ad response. It holds piclist.size() + 2 image views: the last
   * picture is placed first and the first picture last, so the pager can wrap around at both ends.
   */
  private List<ImageView> views = new ArrayList<>();
  private AdvertisementController advertisement;
  private ImageView guide_root_slide;
  ImageView guide_wechatLogin;
  VerticalScrollTextView verticalScrollTextView;
  private RelativeLayout
      relativeLayout_orderList,
      relativeLayout_scan,
      relativeLayout_sign,
      relativeLayout_wallet;
  private UpgradeController mUpgradeController;
  private UpgradeHelper mUpgradeHelper;
  private OrderController mOrderController;
  private TextView
      textView_workerOrder,
      textView_serviceOrder,
      textView_houseOrder,
      textView_shopping,
      textView_businessOrder,
      tv_location;
  /**
   * Static so it can be read without an instance. It is true only between onResume and onPause.
   */
  public static boolean isForeground = false;
  /**
   * True when a pending pay order was found without user action, at startup or from a push.
   * getPushPayRequest sets it to false when the user chooses to pay. getPayOrderInfo shows its
   * reminder toast only while it is true.
   */
  public boolean isAutoGetPushPayorder = true;
  Button test_wechat;


  /**
   * Colouring the status and navigation bars is limited to API 21 and above, because those Window
   * setters do not exist on older versions.
   */
  @Override public void onCreateMyView() {
    setContentView(R.layout.activity_main);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
      getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
      getWindow().setStatusBarColor(getResources().getColor(R.color.black));
    }
  }

  /**
   * Every field bound here is dereferenced without a null check by the click, data and lifecycle
   * methods, so each of these ids must exist in activity_main.
   */
  @Override protected void initViews() {
    verticalScrollTextView = (VerticalScrollTextView) findViewById(R.id.ft_cycle_order);
    tv_location = (TextView) findViewById(R.id.tv_location);
    textView_workerOrder = (TextView) findViewById(R.id.textView_workerOrder);
    textView_serviceOrder = (TextView) findViewById(R.id.textView_serviceOrder);
    textView_houseOrder = (TextView) findViewById(R.id.textView_houseOrder);
    textView_shopping = (TextView) findViewById(R.id.textView_shopping);
    textView_businessOrder = (TextView) findViewById(R.id.textView_businessOrder);
    relativeLayout_orderList = (RelativeLayout) findViewById(R.id.relativeLayout_orderList);
    relativeLayout_scan = (RelativeLayout) findViewById(R.id.relativeLayout_scan);
    relativeLayout_sign = (RelativeLayout) findViewById(R.id.relativeLayout_sign);
    relativeLayout_wallet = (RelativeLayout) findViewById(R.id.relativeLayout_wallet);
    guide_root_slide = (ImageView) findViewById(R.id.guide_root_slide);
    guide_wechatLogin = (ImageView) findViewById(R.id.guide_wechatLogin);
    test_wechat = (Button) findViewById(R.id.test_wechat);
  }

  /**
   * All targets except the test button use the activity itself as their listener, and onMyClick
   * branches on the view id.
   */
  @Override protected void initOnClick() {
    tv_location.setOnClickListener(this);
    textView_workerOrder.setOnClickListener(this);
    textView_serviceOrder.setOnClickListener(this);
    textView_houseOrder.setOnClickListener(this);
    textView_shopping.setOnClickListener(this);
    textView_businessOrder.setOnClickListener(this);
    relativeLayout_orderList.setOnClickListener(this);
    relativeLayout_scan.setOnClickListener(this);
    relativeLayout_sign.setOnClickListener(this);
    relativeLayout_wallet.setOnClickListener(this);
    guide_root_slide.setOnClickListener(this);

    // This test button opens the demo screen directly, with no login check.
    test_wechat.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getApplicationContext(), HomeDemoActivity.class);
        startActivity(intent);
      }
    });
  }

  /**
   * The ticker is stopped and the inherited connectionListener is removed from the chat manager
   * before super.onDestroy, so neither outlives the activity.
   */
  @Override public void onDestroy() {
    verticalScrollTextView.stop();
    if (connectionListener != null) {
      EMChatManager.getInstance().removeConnectionListener(connectionListener);
    }
    super.onDestroy();
  }

  /**
   * The controllers and the upgrade helper must be created before the calls below, because
   * reqUpgrade and getRecentOrder use them. The advertisement controller created here is also used
   * by advertisement() in every onResume.
   */
  @Override protected void initData() {
    tv_location.setText(mConfigDao.getCity());
    advertisement = new AdvertisementController();
    mUpgradeController = new UpgradeController();
    mOrderController = new OrderController();
    mUpgradeHelper = new UpgradeHelper(mContext);
    reqUpgrade();
    questPushPayRequest();
    getRedBagCount();
    // The first-run guide overlay is shown until a tap on it clears the stored flag in onMyClick.
    if (mConfigDao.isFirstInMain()) {
      guide_root_slide.setVisibility(View.VISIBLE);
    } else {
      guide_root_slide.setVisibility(View.GONE);
    }

    //初始化未读通知的数量
    getInfoCount();
    //初始化最新订单
    getRecentOrder(mConfigDao.getString("userId"));
    // Called directly here, but it is also an EventBus subscriber, so other screens can trigger
    // the same user-info refresh.
    refreshUserId(mConfigDao.getUserId());
    // Without a stored chat user id it is fetched through getUcInfo; otherwise the existing one
    // initialises chat through initUc. Both methods are inherited.
    if(StringUtil.isEmpty(mConfigDao.getString("userUcId"))){
      getUcInfo();
    }else{
      initUc();
    }

    getMessage();
  }

  /**
   * The login guide overlay appears only when the login type is "2" and the city label still holds
   * the placeholder prompt text, meaning no city has been chosen yet.
   */
  @Override protected void onResume() {
    if (mConfigDao.getLoginType().equals("2") && mConfigDao.getCity()
        .equals("亲爱的用户，请您点击选择城市")) {
      guide_wechatLogin.setVisibility(View.VISIBLE);
    } else {
      guide_wechatLogin.setVisibility(View.GONE);
    }

    // Set before super.onResume, so the flag is already true while the rest of resume runs.
    isForeground = true;
    super.onResume();
    tv_location.setText(mConfigDao.getCity());
    // Ads, recent orders and the city phone number are requested again on every resume, so they
    // follow a city changed in LocationActivity.
    advertisement();
    getRecentOrder(mConfigDao.getCityId());
    getAddressTel();

    //============================环信================================================
    if(StringUtil.isNotEmpty(mConfigDao.getString("userUcId"))) {
      Helper.getInstance().pushActivity(MainActivity.this);
      EMChatManager.getInstance()
          .registerEventListener(this, new EMNotifierEvent.Event[] {
              EMNotifierEvent.Event.EventNewMessage,
              EMNotifierEvent.Event.EventOfflineMessage
          });
    }
  }

  @Override protected void onPause() {
    isForeground = false;
    super.onPause();
  }

  /**
   * 点击事件
   */
  @SuppressWarnings("static-access") @Override public void onMyClick(View view) {
    Intent intent;
    switch (view.getId()) {
      // Hiding the overlay and clearing the first-in flag keeps it hidden on later launches as
      // well.
      case R.id.guide_root_slide:
        view.setVisibility(View.GONE);
        mConfigDao.setFirstInMain(false);
        break;
      case R.id.textView_workerOrder:
        if (checkLogin2Activity()) {
          startAnimActivity(CreateDecorationOrderActivity.class);

        }
        break;
      case R.id.textView_serviceOrder:
        if (checkLogin2Activity()) {
          startAnimActivity(CreateServiceOrderActivityV2.class);

        }
        break;
      case R.id.textView_houseOrder:
        if (checkLogin2Activity()) {
          startAnimActivity(HouseworkActivity.class);
        }
        break;
      case R.id.textView_shopping:
        if (checkLogin2Activity()) {
          startAnimActivity(ShoppingMainActivity.class);
        }
        break;
      case R.id.textView_businessOrder:
        if (checkLogin2Activity()) {
          startAnimActivity(BusinessListActivity.class);
        }
        break;
      case R.id.relativeLayout_orderList:
        if (checkLogin2Activity()) {
          intent = new Intent(getApplicationContext(), OrderListActivity.class);
          startAnimActivity(intent);
        }
        break;
      case R.id.relativeLayout_scan:
        if (checkLogin2Activity()) {
          // The scan entry first asks the server about an unpaid order. getPushPayRequest hides
          // this dialog and then either opens the scanner or offers to pay.
          showLoadingDialog("请稍等");
          getPushPayRequest();
        }
        break;
      case R.id.relativeLayout_sign:
        if (checkLogin2Activity()) {
          startAnimActivity(SignActivity.class);
        }
        break;
      case R.id.relativeLayout_wallet:
        if (checkLogin2Activity()) {
          startAnimActivity(WalletActivity.class);
        }
        break;
      case R.id.tv_location:
        intent = new Intent(getApplicationContext(), LocationActivity.class);
        // The city is picked in LocationActivity. onResume reloads the label and the
        // city-dependent data when the activity comes back.
        startActivityForResult(intent, ReqCode.LOCATION_REQUEST);
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Shows up to two non-cancelable reminder dialogs for the current city. If both strings are
   * non-empty, the second appears only after OK is pressed on the first. If only the second is
   * non-empty, it is shown directly. If neither is, nothing is shown.
   */
  private void getMessage() {
    RequestEntity requestEntity = new RequestEntity();
    requestEntity.serviceId = "FsGetRemindStr";
    requestEntity.request.addressId = mConfigDao.getCityId();
    Call<getMessageEntity> call = NetWorkUtil.requestServices.getMessage(requestEntity);
    call.enqueue(new Callback<getMessageEntity>() {
      @Override public void onResponse(Call<getMessageEntity> call, final Response<getMessageEntity> response) {
        if (response.isSuccessful()) {
          if (response.body().success) {
            // A null or empty first string falls through to the else-if below, which checks the
            // second string on its own.
            if(response.body().getOutDTO().getRemindStr()!=null&&!response.body().getOutDTO().getRemindStr().equals("")) {
              new AlertDialog.Builder(mContext).setMessage(response.body().getOutDTO().getRemindStr()).setTitle("温馨提示")
                      .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                          if(response.body().getOutDTO().getRemindStr2()!=null&&!response.body().getOutDTO().getRemindStr2().equals("")) {
                            new AlertDialog.Builder(mContext).setMessage(response.body().getOutDTO().getRemindStr2())
                                    .setTitle("温馨提示")
                                    .setNegativeButton("确定", null).setCancelable(false)
                                    .show();
                          }
                        }
                      }).setCancelable(false)
                      .show();
            }else if(response.body().getOutDTO().getRemindStr2()!=null&&!response.body().getOutDTO().getRemindStr2().equals("")) {
              new AlertDialog.Builder(mContext).setMessage(response.body().getOutDTO().getRemindStr2())
                      .setTitle("温馨提示")
                      .setNegativeButton("确定", null).setCancelable(false)
                      .show();
            }
          } else {
            // A response with success false shows the server's error message. An unsuccessful HTTP
            // status or a network failure shows the generic server-error toast.
            showShortToast(response.body().getErrorMsg());
          }
        } else {
          showShortToast("服务器异常");
        }
      }

      @Override public void onFailure(Call<getMessageEntity> call, Throwable t) {
        showShortToast("服务器异常");
      }
    });
  }

  /**
   * Builds the wrapped image list and configures the carousel fragment. For piclist [A, B, C],
   * views becomes [C, A, B, C, A], five views in all. An empty list fails at get(-1) after views
   * has already been cleared, and a null list fails at size(). The catch prints either exception
   * and leaves the carousel unconfigured.
   */
  private void initialize(ArrayList<ADInfoEntity> piclist) {
    try {
      // 广告轮播
      cycleViewPager = (CycleViewPager) getFragmentManager().findFragmentById(R.id.ft_cycle_viewpager);

      views.clear();
      //将最后一个ImageView添加进来
      views.add(ImageViewGlideFactory.getImageView(this, piclist.get(piclist.size() - 1).imageUrl));
      for (int i = 0; i < piclist.size(); i++) {
        views.add(ImageViewGlideFactory.getImageView(this, piclist.get(i).imageUrl));
      }
      //将第一个ImageView添加进来
      views.add(ImageViewGlideFactory.getImageView(this, piclist.get(0).imageUrl));

      // 设置循环
      cycleViewPager.setCycle(true);

      cycleViewPager.setData(views, piclist, mAdCycleViewListener);

      cycleViewPager.setWheel(true);

      cycleViewPager.setTime(2000);
      cycleViewPager.setIndicatorCenter();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * 广告监听
   */
  private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
    @Override public void onImageClick(ADInfoEntity info, int position, View imageView) {
      if (cycleViewPager.isCycle()) {
        Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
        intent.putExtra("URL", info.siteUrl);
        intent.putExtra("title", "广告页");
        startAnimActivity(intent);
      }
    }
  };

  /**
   * The loading dialog shown here is hidden at the end of the callback on both the null and
   * non-null paths. An upgrade is offered only when the server version string differs from the
   * installed version name. This is plain inequality, not an ordering: if the installed version is
   * "1.2", a server "1.3" with needupdate false produces the optional prompt.
   */
  private void reqUpgrade() {
    String version = AppUtil.getVersionName();
    String deviceId = AppUtil.getIMEI();
    String userId = mConfigDao.getUserId();
    String pwd = mConfigDao.getPwd();
    String channel = "99";
    String type = "1";
    showLoadingDialog(getString(R.string.loading));
    mUpgradeController.reqUpgrade("https://www.service-host.example/eservice/callservice.do", version, channel, deviceId, userId, pwd, type,
        getString(R.string.FsGetAppVersion), new SimpleCallback() {
          @Override public void onCallback(Object data) {
            if (data == null) {
              showShortToast(getString(R.string.neterror));
            } else {
              UpgradeEntity upgradeBean = (UpgradeEntity) data;
              if (upgradeBean.success
                  && upgradeBean.getOutDTO() != null
                  && upgradeBean.getOutDTO().getVersion() != null
                  && !upgradeBean.getOutDTO().getVersion().equals(version)) {
                // In both branches the download URL is stored before the prompt. needupdate
                // selects the forced wording and passes true to confNorUpdate; otherwise it passes
                // false.
                if (upgradeBean.getOutDTO().isNeedupdate()) {
                  mConfigDao.setNewVersionUrl(upgradeBean.getOutDTO().getDownloadUrl());
                  mUpgradeHelper.confNorUpdate("发现重大更新："
                      + upgradeBean.getOutDTO().getVersion()
                      + "\n"
                      + upgradeBean.getOutDTO().getDescrip()
                      + "\n请立刻下载", true, taskManager);
                } else {
                  mConfigDao.setNewVersionUrl(upgradeBean.getOutDTO().getDownloadUrl());
                  mUpgradeHelper.confNorUpdate("发现新版本："
                      + upgradeBean.getOutDTO().getVersion()
                      + "\n"
                      + upgradeBean.getOutDTO().getDescrip()
                      + "\n是否更新？", false, taskManager);
                }
              }
            }
            hideLoadingDialog();
          }
        });
  }

  /**
   * 获取最新的订单信息
   */
  @Subscriber(tag = "event_RefreashRecentOrder") public void getRecentOrder (String userId) {
    String deviceId = AppUtil.getIMEI();
    mOrderController.getRecentOrder("http://www.service-host.example/eservice/callservice.do", deviceId, userId,
        getString(R.string.FsGetRecentOrder), new SimpleCallback() {
          @Override public void onCallback(Object data) {
            if (data != null) {
              RecentOrderEntity entity = (RecentOrderEntity) data;
              if (entity.success) {
                try {
                  if (entity.outDTO.orderList != null && entity.outDTO.orderList.size() > 0) {
                    verticalScrollTextView.setTexts(entity.outDTO.orderList);
                    // The colour string is parsed as ARGB: full alpha, pure red.
                    verticalScrollTextView.setContentTextColor(Color.parseColor("#FFff0000"));
                    verticalScrollTextView.start();
                  }
                } catch (Exception ignore) {
                }
              }
            }
          }
        });
  }

  /**
   * 获取广告
   */
  public void advertisement() {
    String version = AppUtil.getVersionName();
    String channel = "99";
    String type = "1";
    advertisement.getAdvertisement("http://www.service-host.example/eservice/callservice.do", version, channel, type,
        getString(R.string.FsGetAdvertisement), new SimpleCallback() {
          @Override public void onCallback(Object data) {
            if (data == null) {
              showShortToast(getString(R.string.neterror));
            } else {
              AdvertisementEntity entity = (AdvertisementEntity) data;
              if (entity.success) {
                // 设置轮播图
                initialize(entity.outDTO.picPath);
              } else {
                showShortToast(entity.getErrorMsg());
              }
            }
          }
        });
  }

  /**
   * 接收订阅事件
   * 刷新用户信息
   */
  @Subscriber(tag = "refreshUserInfo")
  private void refreshUserId(String userId){
    if(!mConfigDao.getUserId().equals("9999999999")){
      RequestEntity requestEntity = new RequestEntity();
      requestEntity.serviceId = "FsGetCustomerInfo";
      requestEntity.request.userID = userId;
      requestEntity.request.accessFlg = "0";
      requestEntity.request.validID = "";
      Call<GetUserInfoEntity> call = NetWorkUtil.requestServices.getUserInfo(requestEntity);
      call.enqueue(new Callback<GetUserInfoEntity>() {
        @Override
        public void onResponse(Call<GetUserInfoEntity> call, Response<GetUserInfoEntity> response) {
          if(response.isSuccessful()){
            if(response.body().success){
              mConfigDao.setUserInfo(response.body().getOutDTO());
            }else{
              showShortToast(response.body().getErrorMsg());
            }
          }else{
            showShortToast(R.string.neterror);
          }
        }

        @Override
        public void onFailure(Call<GetUserInfoEntity> call, Throwable t) {
          showShortToast(R.string.neterror);
        }
      });
    }
  }

  /**
   * Resets the flag to true before the silent lookup, so a pay screen opened from a push also
   * shows the reminder toast.
   */
  @Subscriber(tag = "pushPay")
  public void pushPay(String id) {
    if (checkLoginStat()) {
      isAutoGetPushPayorder = true;
      questPushPayRequest();
    }
  }

  /**
   * A red-packet push re-runs getRedBagCount, but only while logged in. That method opens
   * RedBagActivity when packets exist.
   */
  @Subscriber(tag = "pushRedBag")
  public void pushredBag(String id) {
    if (checkLoginStat()) {
      getRedBagCount();
    }
  }

  /**
   * 用户支付完成
   */
  @Subscriber(tag = "event_UserpayFinish")
  public void userPay(String s) {
    if (checkLoginStat()) {
      android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
      builder.setMessage(s);
      builder.setTitle("提示");
      builder.setNegativeButton("确定", null);
      builder.setNeutralButton("前去查看", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          Intent intent = new Intent(getApplicationContext(), BusinessCheckActivity.class);
          startActivity(intent);
        }
      });
      builder.show();
    }
  }

  /**
   * 支付成功
   */
  @Subscriber(tag = "pushPayOk")
  public void pushPayOk(String id) {
    if (checkLoginStat()) {
    }
  }

  /**
   * 获取推送的付款信息
   */
  public void getPushPayRequest() {
    RequestEntity requestEntity = new RequestEntity();
    requestEntity.serviceId = "FsGetPayMessage";
    requestEntity.request.userId = mConfigDao.getUserId();
    Call<PushPayRequestEntity> call = NetWorkUtil.requestServices.getPushPayRequest(requestEntity);
    call.enqueue(new Callback<PushPayRequestEntity>() {
      @Override
      public void onResponse(Call<PushPayRequestEntity> call, final Response<PushPayRequestEntity> response) {
        hideLoadingDialog();
        if (response.isSuccessful()) {
          if (response.body().success) {
            if (TextUtils.isEmpty(response.body().getOutDTO().getOrderNo())) {
              startAnimActivity(CaptureActivity.class);
            } else {
              new android.app.AlertDialog.Builder(mContext).setTitle("请注意").
                  setMessage("您有一个未支付的订单，是否前去支付？")
                  .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                      showLoadingDialog("请稍等");
                      // Clearing the flag means the pay screen the user asked for opens without
                      // the reminder toast.
                      isAutoGetPushPayorder = false;
                      getPayOrderInfo(response.body().getOutDTO().getOrderNo());
                    }
                  }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  startAnimActivity(CaptureActivity.class);
                }
              }).create().show();
            }
          } else {
            showShortToast(R.string.neterror);
          }
        } else {
          showShortToast(R.string.neterror);
        }
      }

      @Override public void onFailure(Call<PushPayRequestEntity> call, Throwable t) {
        hideLoadingDialog();
        showShortToast(R.string.neterror);
      }
    });
  }

  /**
   * 获取红包信息
   */
  @Override
  public void getRedBagCount() {
    RequestEntity requestEntity = new RequestEntity();
    requestEntity.serviceId = "FsGetWeChatRedPacket";
    // The user id is read through ConfigDao.getInstance() here, while other requests use the
    // inherited mConfigDao.
    requestEntity.request.userId = ConfigDao.getInstance().getUserId();
    Call<RedBagEntity> call = NetWorkUtil.requestServices.getRedBag(requestEntity);
    call.enqueue(new Callback<RedBagEntity>() {
      @Override
      public void onResponse(Call<RedBagEntity> call, final Response<RedBagEntity> response) {
        if (response.isSuccessful()) {
          if (response.body().success) {
            mConfigDao.putRedInteger("redbag_count", response.body().getOutDTO().getWeChatRedPacketAmoun().size());
            if (mConfigDao.getRedInteger("redbag_count") > 0) {
              Intent intent = new Intent(getApplicationContext(), RedBagActivity.class);
              startActivity(intent);
            }
          } else {
            showShortToast(response.body().getErrorMsg());
          }
        } else {
          showShortToast(R.string.neterror);
        }
      }

      @Override public void onFailure(Call<RedBagEntity> call, Throwable t) {
        showShortToast(R.string.neterror);
      }
    });
  }

  /**
   * 获取推送的付款信息
   */
  public void questPushPayRequest() {
    RequestEntity requestEntity = new RequestEntity();
    requestEntity.serviceId = "FsGetPayMessage";
    requestEntity.request.userId = mConfigDao.getUserId();
    Call<PushPayRequestEntity> call = NetWorkUtil.requestServices.getPushPayRequest(requestEntity);
    call.enqueue(new Callback<PushPayRequestEntity>() {
      @Override
      public void onResponse(Call<PushPayRequestEntity> call, final Response<PushPayRequestEntity> response) {
        if (response.isSuccessful()) {
          if (response.body().success) {
            if (!TextUtils.isEmpty(response.body().getOutDTO().getOrderNo())) {
              isAutoGetPushPayorder = true;
              getPayOrderInfo(response.body().getOutDTO().getOrderNo());
            }
          } else {
            showShortToast(R.string.neterror);
          }
        } else {
          showShortToast(R.string.neterror);
        }
      }

      @Override public void onFailure(Call<PushPayRequestEntity> call, Throwable t) {
        hideLoadingDialog();
        showShortToast(R.string.neterror);
      }
    });
  }

  /**
   * 获取订单信息
   */
  public void getPayOrderInfo(String orderNumber) {
    String userID = mConfigDao.getUserId();
    String token = mConfigDao.getToken();
    String validID = RSAUtils.getValidID(userID, token);
    PayController payController = new PayController();
    try {
      payController.getOrderInfo("http://www.service-host.example/eservice/callservice.do", userID, validID, orderNumber,
          getString(R.string.FsGetOrderInfo), new SimpleCallback() {
            @Override public void onCallback(Object data) {
              if (data == null) {
                showShortToast(getString(R.string.neterror));
              } else {
                UserOrderEntity entity = (UserOrderEntity) data;
                if (entity.success) {
                  Intent intent = new Intent(getApplicationContext(), PayActivity.class);
                  intent.putExtra("userOrderEntity", entity.getOutDTO().getOrderInfo());
                  // SINGLE_TOP together with CLEAR_TOP reuses an existing PayActivity on the back
                  // stack and removes the activities above it, instead of stacking a second pay
                  // screen.
                  intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  startActivity(intent);
                  if (isAutoGetPushPayorder) {
                    showShortToast("您有一个未完成的支付订单，请支付");
                  }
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

  //==================环信================================
  @Override public void onEvent(EMNotifierEvent event) {
    switch (event.getEvent()) {
      case EventNewMessage: {
        EMMessage message = (EMMessage) event.getData();
        Helper.getInstance().getNotifier().onNewMsg(message);
        break;
      }
      case EventOfflineMessage: {
        List<EMMessage> messages = (List<EMMessage>) event.getData();
        Helper.getInstance().getNotifier().onNewMesg(messages);
        break;
      }
    }
  }

  /**
   * Uses the same userUcId condition as onResume, so the helper pop and the chat unregistration
   * undo the registration made there. Both singletons are null-checked before use.
   */
  @Override protected void onStop() {
    if(StringUtil.isNotEmpty(mConfigDao.getString("userUcId"))) {
      if (Helper.getInstance() != null) {
        Helper.getInstance().popActivity(this);
      }
      if (EMChatManager.getInstance() != null) {
        EMChatManager.getInstance().unregisterEventListener(this);
      }
    }
    super.onStop();
  }

  @Subscriber(tag = "event_regFinish") private void regFinish(boolean result) {
  }


    /**
     * Fetches the contact phone number for the current city and stores it in ConfigDao. The pickup
     * address is stored as its toString() form, and only when it is present.
     */
    public void getAddressTel(){
    RequestEntity requestEntity = new RequestEntity();
    requestEntity.serviceId = "FsGetAddressTel";
    requestEntity.request.validId = "1";
    requestEntity.request.addressId = mConfigDao.getCityId();
    Call<addressTelEntity> call = NetWorkUtil.requestServices.getAddressTelEntity(requestEntity);
    call.enqueue(new Callback<addressTelEntity>() {
      @Override public void onResponse(Call<addressTelEntity> call, final Response<addressTelEntity> response) {
        if (response.isSuccessful()) {
          if (response.body().success) {
            mConfigDao.setAddressTel( response.body().getOutDTO().getAddressTel() );
            if(response.body().getOutDTO().getPickupAddress()!=null){
              mConfigDao.setPickupAddress(response.body().getOutDTO().getPickupAddress().toString());
            }
          } else {
            showShortToast(R.string.neterror);
          }
        } else {
          showShortToast(R.string.neterror);
        }
      }

      @Override public void onFailure(Call<addressTelEntity> call, Throwable t) {
        hideLoadingDialog();
        showShortToast(R.string.neterror);
      }
    });
  }
}
