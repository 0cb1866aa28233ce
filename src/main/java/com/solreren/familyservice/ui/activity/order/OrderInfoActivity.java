/*
 * Shows one service order's details, fetched from the server each time the screen resumes.
 * initData reads the order id from the launching intent and creates the PayController. onResume
 * then calls getOrderInfo, whose callback fills the contact, schedule and status fields, the
 * product list, a computed payment breakdown, the decoration section and the photo and
 * voice-recording lists. Those views and backing lists are created in initViews, so it must have
 * run before a response arrives. onMyClick acts on the last loaded userOrderEntity and the shared
 * MediaPlayer: it toggles the product list, plays the recording, and opens the fee-detail or
 * change-order screens.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.PayController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.UserOrderEntity;
import com.solreren.familyservice.entity.bean.OrderInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.order.changeOrder.ChangeOrderActivity;
import com.solreren.familyservice.ui.activity.shopping.ShowShoppingItemActivity;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;
import com.solreren.familyservice.ui.adapter.SimpleImageRecycleViewAdapter;
import com.solreren.familyservice.ui.adapter.shopping.ShopOrderItemListInOrderInfoAdapter;
import com.solreren.familyservice.util.NumberUtil;
import com.solreren.familyservice.util.RSAUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Holds the latest order response in fields that the network callback writes and the click
 * handlers later read, so both run on the main thread against the same state.
 */
public class OrderInfoActivity extends BaseActivity {
    private RecyclerView recyclerView_shoppingOrder;
    private RecyclerView recyclerView_orderImages;
    private RecyclerView recyclerView_workerImages;
    private LinearLayoutManager layoutManager_shoppingOrder;
    private LinearLayoutManager layoutManager_orderImages;
    private LinearLayoutManager layoutManager_workerImages;
    private TextView textView_shoppinglist;
    private TextView textView_paid;
    private TextView textView_orderImages;
    private TextView textView_workerImages;
    private Button changeOrder;
    /**
     * Same list instance the product adapter was built with, so refreshes must clear and refill it
     * rather than replace it, or the adapter would keep showing the old list.
     */
    ArrayList<OrderInfoBean.ProductOrdersBean> shoppingOrderInfoList;
    private TextView textView_memo;
    private TextView textView_price_total;//总价
    private TextView textView_price;//价格
    private TextView textView_orderNo;
    private TextView textView_workerId;
    private TextView textView_orderCreateTime;
    private TextView textView_orderGettime;
    private TextView textView_price_emergency;//加急费
    private TextView textView_is_commonwealFlag;//一点公益
    private LinearLayout linearLayout_decoration;//装修详情界面部分
    private TextView textView_decorationStyle;//装修风格
    private TextView textView_decorationType;//装修类型
    private TextView textView_decorationSquare;//装修面积
    private TextView textView_decorationOldStatus;//新房装修或老房翻新
    private TextView textView_decorationPlot;

    ShopOrderItemListInOrderInfoAdapter adapter_shoppingOrder;

    private TextView textView_service_memo;// 备注
    TextView tv_priceMsg;
    SimpleImageRecycleViewAdapter adapter_userImageList;
    SimpleImageRecycleViewAdapter adapter_workerImageList;
    /**
     * Backing lists for the two image adapters, rebuilt in place on every successful load and
     * split by who uploaded each image.
     */
    ArrayList<String> userImageList;
    ArrayList<String> workerImageList;

    /**
     * Null until the first successful response with order info, after which the price-detail and
     * change-order clicks read it.
     */
    OrderInfoBean userOrderEntity;
    private TextView textView_details;
    private TextView textView_service;

    private TextView textView_name;
    private TextView textView_phone;
    private TextView textView_address;
    View view;
    boolean isOnresume = false;
    /**
     * Set to false once a response has filled the image lists.
     */
    boolean canLoadPic = true;
    //费用明细文字
    String msg_price = "";

    /**
     * One player is reused across taps; it is released on completion and in onDestroy, and
     * onMyClick builds a new one when the old one reports an illegal state.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Only assigned when a response entry has comType 2, so it keeps its previous value across
     * reloads that carry no recording.
     */
    String videoUrl = "";
    Button btn_record;

    @Override
    public void onCreateMyView() {
        setContentView((R.layout.activity_order_info));
    }

    @Override
    protected void initViews() {
        // Plain view on the application context, never added to the layout; its only use is the
        // invalidate call in GameThread.
        view = new View(getApplicationContext());
        btn_record = (Button) findViewById(R.id.btn_record);
        tv_priceMsg = (TextView) findViewById(R.id.tv_priceMsg);
        initTopBarForLeft("订单详情", R.drawable.btn_back);
        changeOrder = (Button) findViewById(R.id.changeOrder);
        this.textView_name = (TextView) findViewById(R.id.textView_name);
        this.textView_phone = (TextView) findViewById(R.id.textView_phone);
        this.textView_address = (TextView) findViewById(R.id.textView_address);

        this.textView_order_time = (TextView) findViewById(R.id.textView_order_time);
        this.textView_order_status = (TextView) findViewById(R.id.textView_order_status);
        textView_service = (TextView) findViewById(R.id.textView_service);
        textView_price = (TextView) findViewById(R.id.textView_price);
        textView_service_memo = (TextView) findViewById(R.id.textView_service_memo);
        textView_price_emergency = (TextView) findViewById(R.id.textView_price_emergency);
        textView_shoppinglist = (TextView) findViewById(R.id.textView_shoppinglist);
        textView_price_total = (TextView) findViewById(R.id.textView_price_total);
        textView_orderNo = (TextView) findViewById(R.id.textView_orderNo);
        textView_orderCreateTime = (TextView) findViewById(R.id.textView_orderCreateTime);
        textView_orderGettime = (TextView) findViewById(R.id.textView_orderGettime);
        textView_workerId = (TextView) findViewById(R.id.textView_workerId);
        textView_orderImages = (TextView) findViewById(R.id.textView_orderImages);
        textView_workerImages = (TextView) findViewById(R.id.textView_workerImages);
        textView_memo = (TextView) findViewById(R.id.textView_memo);
        textView_is_commonwealFlag = (TextView) findViewById(R.id.textView_is_commonwealFlag);
        linearLayout_decoration = (LinearLayout) findViewById(R.id.linearLayout_decoration);
        textView_decorationStyle = (TextView) findViewById(R.id.textView_decorationStyle);
        textView_decorationType = (TextView) findViewById(R.id.textView_decorationType);
        textView_decorationSquare = (TextView) findViewById(R.id.textView_decorationSquare);
        textView_decorationOldStatus = (TextView) findViewById(R.id.textView_decorationOldStatus);
        textView_decorationPlot = (TextView) findViewById(R.id.textView_decorationPlot);
        textView_details = (TextView) findViewById(R.id.textView_price_details);
        textView_paid = (TextView) findViewById(R.id.textView_price_paid);

        recyclerView_shoppingOrder = (RecyclerView) findViewById(R.id.recyclerView_shoppingOrder);
        recyclerView_orderImages = (RecyclerView) findViewById(R.id.recyclerView_orderImages);
        recyclerView_workerImages = (RecyclerView) findViewById(R.id.recyclerView_workerImages);

        // Vertical product list with auto-measure enabled so the RecyclerView can size itself to
        // its items, while both image lists scroll horizontally.
        layoutManager_shoppingOrder = new LinearLayoutManager(this);
        layoutManager_shoppingOrder.setAutoMeasureEnabled(true);
        layoutManager_orderImages = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager_workerImages = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_shoppingOrder.setLayoutManager(layoutManager_shoppingOrder);
        recyclerView_orderImages.setLayoutManager(layoutManager_orderImages);
        recyclerView_workerImages.setLayoutManager(layoutManager_workerImages);

        shoppingOrderInfoList = new ArrayList<>();
        // Tapping a product opens its detail screen with the product specification id and the
        // whole product order entry as extras.
        adapter_shoppingOrder = new ShopOrderItemListInOrderInfoAdapter(this, shoppingOrderInfoList);
        adapter_shoppingOrder.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClicklistener() {
            @Override
            public void onClick(int position, View view) {
                Intent intent = new Intent(mContext, ShowShoppingItemActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("productId", shoppingOrderInfoList.get(position).getProductSpecificationId());
                intent.putExtra("shoppingOrderInfo", shoppingOrderInfoList.get(position));
                mContext.startActivity(intent);
            }
        });
        recyclerView_shoppingOrder.setAdapter(adapter_shoppingOrder);
        userImageList = new ArrayList<>();
        // Both image adapters use the same 70dp item layout and are handed the list instances that
        // getOrderInfo later fills.
        adapter_userImageList = new SimpleImageRecycleViewAdapter(this, userImageList, R.layout.item_image_70dp);
        recyclerView_orderImages.setAdapter(adapter_userImageList);
        workerImageList = new ArrayList<>();
        adapter_workerImageList = new SimpleImageRecycleViewAdapter(this, workerImageList, R.layout.item_image_70dp);
        recyclerView_workerImages.setAdapter(adapter_workerImageList);
    }

    private PayController payController;

    @Override
    protected void initData() {
        // The order id passed by the caller, sent unchanged as the order parameter of every
        // request; it is null if the extra is missing.
        order = getIntent().getStringExtra("order");
        payController = new PayController();
    }

    private String order;

    /**
     * Builds the validation id from the stored user id and token, shows a loading dialog, and asks
     * PayController for the order. The callback receives null on network failure, otherwise a
     * UserOrderEntity whose success flag selects between filling the screen and toasting the
     * server error.
     */
    private void getOrderInfo() throws JSONException {
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);
        showLoadingDialog(getString(R.string.loading));
        payController.getOrderInfo("https://service.example/eservice/callservice.do", userID, validID, order, getString(R.string.FsGetOrderInfo), new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                // A null payload is treated as a network error; no field is touched, so the
                // previous order's values stay on screen.
                if (data == null) {
                    showShortToast(getString(R.string.neterror));
                } else {
                    UserOrderEntity entity = (UserOrderEntity) data;
                    if (entity.success) {
                        userOrderEntity = entity.getOutDTO().getOrderInfo();
                        if (userOrderEntity != null) {
                            msg_price = "";
                            textView_name.setText(userOrderEntity.getContactName());
                            textView_phone.setText(userOrderEntity.getContactTel());
                            // The street part is appended to the address info only when it is
                            // neither null nor empty, otherwise the address info is shown alone.
                            if (userOrderEntity.getUserAddressStreet() != null && !userOrderEntity.getUserAddressStreet().equals("")) {
                                textView_address.setText(userOrderEntity.getAddressInfo() + userOrderEntity.getUserAddressStreet());
                            } else
                                textView_address.setText(userOrderEntity.getAddressInfo());
                            // Preorder times longer than 19 characters are cut to their first 19,
                            // so a 21-character value keeps only its leading 19 characters and
                            // shorter values are shown whole.
                            if (userOrderEntity.getPreorderTime() == null) {
                                textView_order_time.setText("预约上门时间缺失");
                            } else if (userOrderEntity.getPreorderTime().length() > 19) {
                                textView_order_time.setText("预约时间:" + userOrderEntity.getPreorderTime().substring(0, 19));
                            } else
                                textView_order_time.setText("预约时间:" + userOrderEntity.getPreorderTime());
                            textView_service.setText(userOrderEntity.getCategoryName());
                            textView_service_memo.setText(userOrderEntity.getMemo());

                            // Unknown status codes map to an empty label; only status "1" shows
                            // the change-order button.
                            textView_order_status.setText(getUserStatus(userOrderEntity.getStatus()));
                            //只有已下单状态才显示更改信息按钮
                            if (userOrderEntity.getStatus().equals("1")) {
                                changeOrder.setVisibility(View.VISIBLE);
                            } else
                                changeOrder.setVisibility(View.GONE);
                            //根据条件显示界面对应控件
                            if (!TextUtils.isEmpty(userOrderEntity.getModifyReason())) {

                                textView_memo.setText(userOrderEntity.getModifyReason());
                            }
                            // Only the first worker entry is used, and the worker id line is shown
                            // only when that entry has a non-empty id.
                            if (userOrderEntity.getWorkerInfo() != null && userOrderEntity.getWorkerInfo().size() > 0 && (!TextUtils.isEmpty(userOrderEntity.getWorkerInfo().get(0).getWorkerId()))) {
                                textView_workerId.setText("工人工号:" + userOrderEntity.getWorkerInfo().get(0).getWorkerId());
                                textView_workerId.setVisibility(View.VISIBLE);
                            } else
                                textView_workerId.setVisibility(View.GONE);
                            //订单服务详情item的显示
                            if (userOrderEntity.getProductOrders() != null && userOrderEntity.getProductOrders().size() > 0) {
                                textView_shoppinglist.setVisibility(View.VISIBLE);
                                shoppingOrderInfoList.clear();
                                shoppingOrderInfoList.addAll(userOrderEntity.getProductOrders());
                                adapter_shoppingOrder.notifyDataSetChanged();
                            } else {
                                //变成不显示，保持占位
                                textView_shoppinglist.setVisibility(View.INVISIBLE);
                            }
                            //订单服务总金额计算
                            if (userOrderEntity.getPlanSum() > 0) {
                                float shoppingtotal = 0;
                                float pricetotal = 0;
                                //计算商品金额
                                for (int i = 0; i < shoppingOrderInfoList.size(); i++) {
                                    // Each product plan sum is a string parsed with
                                    // Float.parseFloat, so a null or non-numeric value throws here
                                    // and aborts the rest of the fill.
                                    float tmp = Float.parseFloat(shoppingOrderInfoList.get(i).getProductPlansum());
                                    shoppingtotal += tmp;
                                }
                                pricetotal += shoppingtotal;

                                //线下商品
                                if (userOrderEntity.getPurchasingGoodsSum() != null) {
                                    pricetotal += Float.valueOf(userOrderEntity.getPurchasingGoodsSum());
                                    msg_price = msg_price + " 线下商品:" + userOrderEntity.getPurchasingGoodsSum() + "元\n";
                                }
                                //一点公益
                                if (!TextUtils.isEmpty(userOrderEntity.getCommonwealMoney()) && userOrderEntity.getCommonwealFlag().equals("1")) {
                                    textView_is_commonwealFlag.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(userOrderEntity.getCommonwealMoney()) && !userOrderEntity.getCommonwealMoney().equals("null")) {
                                        msg_price = msg_price + "  一点公益:" + userOrderEntity.getCommonwealMoney() + "元\n";
                                        pricetotal += Float.parseFloat(userOrderEntity.getCommonwealMoney());
                                    }
                                } else
                                    textView_is_commonwealFlag.setVisibility(View.GONE);
                                //加急费
                                if ((userOrderEntity.getIsUrgentFlg() != null) && userOrderEntity.getIsUrgentFlg().equals("1")) {
                                    textView_price_emergency.setVisibility(View.VISIBLE);
                                    textView_price_emergency.setText("加急费：" + NumberUtil.formatFloatdiv2(userOrderEntity.getUrgentSum()) + "元");

                                    pricetotal += userOrderEntity.getUrgentSum();
                                } else
                                    textView_price_emergency.setVisibility(View.GONE);
                                // The service plan sum itself is added after all extra charges and
                                // before any discount is subtracted.
                                pricetotal += userOrderEntity.getPlanSum();
                                //订单优惠费,为0则不显示
                                if (userOrderEntity.getPreferential() != 0) {
                                    tv_priceMsg.setVisibility(View.VISIBLE);
                                    msg_price = msg_price + "  优惠券:" + String.valueOf(userOrderEntity.getPreferential() + "元\n");
                                    textView_price.setText("服务价格：" + String.valueOf(userOrderEntity.getPlanSum()) + "元");
                                    pricetotal -= userOrderEntity.getPreferential();
                                } else
                                    textView_price.setText("服务价格：" + NumberUtil.formatFloatdiv2(userOrderEntity.getPlanSum()) + "元");

                                //工人优惠，1表示使用了工人优惠
                                if (userOrderEntity.getIsUsePreferential().equals("1")) {
                                    pricetotal -= userOrderEntity.getPreferentialSum();
                                    msg_price = msg_price + "  工人优惠:" + String.valueOf(userOrderEntity.getPreferentialSum() + "元\n");
                                }
                                //优惠金额
                                if ((userOrderEntity.getIsUseFav() != null) && userOrderEntity.getIsUseFav().equals("1")) {
                                    if ((pricetotal - userOrderEntity.getFavSum()) > 0)
                                        pricetotal -= userOrderEntity.getFavSum();
                                    else
                                        pricetotal = 0;
                                    msg_price = msg_price + "  优惠金额:" + String.valueOf(userOrderEntity.getFavSum() + "元");
                                }
                                textView_price_total.setVisibility(View.VISIBLE);
                                tv_priceMsg.setVisibility(View.VISIBLE);
                                tv_priceMsg.setText(msg_price);
                                String tmp_colorStart = "实际付款：";
                                // The label and amount are wrapped in font tags whose colour
                                // values are the integers returned by getResources().getColor,
                                // then rendered through Html.fromHtml.
                                String _price = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp_colorStart + "</font><font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(pricetotal) + "元</font>";
                                textView_price_total.setText(Html.fromHtml(_price));
                            } else {
                                // Without a positive plan sum no total is shown, and the price
                                // view gets the price unit text only when it equals the
                                // negotiable-price literal checked here.
                                if (userOrderEntity.getPriceUnit() != null && userOrderEntity.getPriceUnit().equals("面议"))
                                    textView_price.setText(userOrderEntity.getPriceUnit());
                                //没有费用信息，不显示实际付款
                                textView_price_total.setVisibility(View.GONE);
                            }
                            //装修订单
                            if (userOrderEntity.getType().equals("5")) {
                                fitmentArray = userOrderEntity.getFitmentOrderInfo();
                                if (fitmentArray != null) {
                                    if (userOrderEntity.getFitmentOrderInfo().size() > 0) {
                                        // With fitment entries the paid amount comes from the
                                        // server as text; with a null or empty list a fixed zero
                                        // amount is shown instead.
                                        textView_paid.setText(userOrderEntity.getPaid());
                                        textView_details.setVisibility(View.VISIBLE);
                                    } else {
                                        textView_paid.setText("0.0元");
                                        textView_details.setVisibility(View.GONE);
                                    }
                                } else {
                                    textView_paid.setText("0.0元");
                                    textView_details.setVisibility(View.GONE);
                                }

                                linearLayout_decoration.setVisibility(View.VISIBLE);
                                textView_decorationStyle.setText(userOrderEntity.getStyleName());
                                textView_decorationType.setText(userOrderEntity.getMannerName());
                                textView_decorationSquare.setText(userOrderEntity.getAreaName());
                                // An isNewFlag of "0" selects the new-house text; any other value
                                // selects the renovation text.
                                if (userOrderEntity.getIsNewFlag().equals("0"))
                                    textView_decorationOldStatus.setText("新房装修");
                                else
                                    textView_decorationOldStatus.setText("老房翻新");
                                if (userOrderEntity.isPlotFlag())
                                    textView_decorationPlot.setText("是");
                                else
                                    textView_decorationPlot.setText("否");

                                // A minimum price of 0 overwrites whatever service price was set
                                // above with the negotiable-price text.
                                if (userOrderEntity.getPriceMin() == 0)
                                    textView_price.setText("面议");
                            } else {
                                //不是装修就隐藏掉装修相关的控件
                                linearLayout_decoration.setVisibility(View.GONE);
                                //装修才有的东西，直接全部关闭掉
                                textView_paid.setVisibility(View.GONE);
                                textView_details.setVisibility(View.GONE);
                            }
                            // Both image lists are emptied before each rebuild so reloads do not
                            // duplicate images; the adapters are notified only when a list ends up
                            // non-empty.
                            userImageList.clear();
                            workerImageList.clear();
                            if (userOrderEntity.getComInfo() != null && userOrderEntity.getComInfo().size() > 0) {
                                for (int i = 0; i < userOrderEntity.getComInfo().size(); i++) {
                                    // comType 1 entries are images, sorted by userType: 0 goes to
                                    // the customer list and any other value to the worker list.
                                    // comType 2 is the recording, where the last such entry wins,
                                    // and other comType values are ignored.
                                    if (userOrderEntity.getComInfo().get(i).comType == 1) {

                                        if (userOrderEntity.getComInfo().get(i).userType == 0) {
                                            //userType=0，客户照片
                                            userImageList.add(userOrderEntity.getComInfo().get(i).fileUrl);
                                        } else {
                                            workerImageList.add(userOrderEntity.getComInfo().get(i).fileUrl);
                                        }
                                    } else if (userOrderEntity.getComInfo().get(i).comType == 2) {
                                        videoUrl = userOrderEntity.getComInfo().get(i).fileUrl;
                                    }
                                }
                            }
                            // The play button is shown only when a recording URL is known, which
                            // includes one kept from an earlier load.
                            if (TextUtils.isEmpty(videoUrl)) {
                                btn_record.setVisibility(View.GONE);
                            } else
                                btn_record.setVisibility(View.VISIBLE);
                            // Each image header is visible only while its list has at least one
                            // image.
                            if (userImageList.size() > 0) {
                                adapter_userImageList.notifyDataSetChanged();
                                textView_orderImages.setVisibility(View.VISIBLE);
                            } else
                                textView_orderImages.setVisibility(View.GONE);
                            if (workerImageList.size() > 0) {
                                textView_workerImages.setVisibility(View.VISIBLE);
                                adapter_workerImageList.notifyDataSetChanged();
                            } else
                                textView_workerImages.setVisibility(View.GONE);
                            canLoadPic = false;

                            textView_orderNo.setText("订单号:" + userOrderEntity.getOrderNo());
                            textView_orderCreateTime.setText("订单创建时间:" + userOrderEntity.getOrderTime());
                            // When no receiving time was sent, a fixed placeholder text replaces
                            // the labelled value.
                            textView_orderGettime.setText(userOrderEntity.getOrderReceivingTime() != null ? "订单接收时间:" + userOrderEntity.getOrderReceivingTime() : "暂无订单接收时间");


                        }

                    } else
                        showShortToast(entity.getErrorMsg());

                }
                // Reached after both the null-payload and the response paths, so the loading
                // dialog shown before the request is dismissed either way.
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void initOnClick() {
        // Registers the activity as listener for the four views that onMyClick switches on.
        textView_shoppinglist.setOnClickListener(this);
        textView_details.setOnClickListener(this);
        changeOrder.setOnClickListener(this);
        btn_record.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the superclass teardown so no playback outlives the
        // screen.
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Reloading on every resume means changes made in ChangeOrderActivity or FitmentActivity show
     * up on return; a JSONException is only printed and leaves the old data visible.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            isOnresume = true;
            getOrderInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only for decoration orders and passed as a Serializable extra to FitmentActivity.
     */
    List<OrderInfoBean> fitmentArray;
    TextView textView_order_time;
    TextView textView_order_status;

    /**
     * Dispatches on the clicked view id; each case reads the fields filled by the last successful
     * getOrderInfo call.
     */
    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            //查看商品
            case R.id.textView_shoppinglist:
                // Toggles the product list between VISIBLE and GONE, and swaps the header text
                // between its show and hide labels to match.
                if (recyclerView_shoppingOrder.getVisibility() == View.VISIBLE) {
                    recyclerView_shoppingOrder.setVisibility(View.GONE);
                    textView_shoppinglist.setText("看商品");
                } else {
                    recyclerView_shoppingOrder.setVisibility(View.VISIBLE);
                    textView_shoppinglist.setText("隐藏");
                }
                break;
            // A tap while playing stops and releases the player and breaks out of the switch.
            // Otherwise a source is set, listeners are attached, the button is disabled and
            // preparation starts asynchronously.
            case R.id.btn_record:
                try {
                    try {
                        // isPlaying throws IllegalStateException on a player that was already
                        // released, for example after onCompletion; that case builds a fresh
                        // player before the source is set.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            btn_record.setText("播放录音");
                            break;
                        }
                    } catch (IllegalStateException e) {
                        //播放器已释放，重新创建
                        mediaPlayer = null;
                        mediaPlayer = new MediaPlayer();

                    }
                    // setDataSource can throw IOException for a bad URL, which drops to the catch
                    // below, resets the player and toasts a network error.
                    mediaPlayer.setDataSource(videoUrl);
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Releasing on completion means the next tap goes through the
                            // IllegalStateException path above to obtain a new player.
                            mediaPlayer.release();
                            btn_record.setText("播放录音");
                            btn_record.setEnabled(true);
                        }
                    });
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Playback begins only here, after asynchronous preparation; the
                            // button is re-enabled with the stop label.
                            mp.start();
                            btn_record.setText("停止播放");
                            btn_record.setEnabled(true);
                        }
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            // Returning false tells MediaPlayer the error was not handled, so the
                            // completion listener is invoked afterwards and restores the button.
                            showShortToast(getString(R.string.neterror));
                            return false;
                        }
                    });
                    // prepareAsync() loads the stream at videoUrl off the main thread. Playback
                    // starts in the prepared callback, and the button stays disabled until then.
                    btn_record.setEnabled(false);
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaPlayer.reset();
                    showShortToast(getString(R.string.neterror));
                }
                break;
            // Opens the fitment fee screen with the stored fitment list and order number; the link
            // is only visible for decoration orders with at least one entry.
            case R.id.textView_price_details:
                //跳转费用页面，提供变量fitmentArray
                Intent intent = new Intent(getApplicationContext(), FitmentActivity.class);
                intent.putExtra("fitmentArray", (Serializable) fitmentArray);
                intent.putExtra("orderNo", userOrderEntity.getOrderNo());
                startActivity(intent);
                break;
            case R.id.changeOrder:
                // The server's update flag decides whether editing is allowed; otherwise a dialog
                // explains that the order can no longer be changed and gives a support phone
                // number.
                if (userOrderEntity.getUpdateFlag()) {
                    // All current contact, address, time, memo and location-precision values are
                    // passed so the edit screen can start from them; onResume reloads the order
                    // afterwards.
                    Intent intent1 = new Intent(getApplicationContext(), ChangeOrderActivity.class);
                    intent1.putExtra("name", userOrderEntity.getContactName());
                    intent1.putExtra("phone", userOrderEntity.getContactTel());
                    intent1.putExtra("address", userOrderEntity.getAddressInfo());
                    intent1.putExtra("time", userOrderEntity.getPreorderTime());
                    intent1.putExtra("reason", userOrderEntity.getMemo());
                    intent1.putExtra("orderNo", userOrderEntity.getOrderNo());
                    intent1.putExtra("home", userOrderEntity.getUserAddressStreet());
                    intent1.putExtra("isChangeAddress", userOrderEntity.isPreciseLocalization());
                    startActivity(intent1);
                } else {
                    new AlertDialog.Builder(this).setMessage("对不起，您的订单已匹配工人，无法修改信息，若想修改请联系客服\n" +
                            "电话：55501234").setTitle("修改失败").setNegativeButton("确定", null).show();
                }
                break;
        }
    }

    /**
     * Maps a worker status code string to its label; "3" and "4" share one label, "8" and "9"
     * share another, and any other code gives an empty string.
     */
    private String getWorkerStatus(String fileUrl) {
        return "0".equals(fileUrl) ? "已接单" : "1".equals(fileUrl) ? "已出发" :
                "2".equals(fileUrl) ? "已暂停" : "3".equals(fileUrl) ? "已完成" :
                        "4".equals(fileUrl) ? "已完成" : "8".equals(fileUrl) ? "未接单" : "9".equals(fileUrl) ? "未接单" : "";

    }

    /**
     * Maps the order status code to the text shown in the status view; "4" and "5" give the same
     * label, and unknown or null codes give an empty string.
     */
    private String getUserStatus(String fileUrl) {

        return "0".equals(fileUrl) ? "已取消" : "1".equals(fileUrl) ? "已下单" :
                "2".equals(fileUrl) ? "已配单" : "3".equals(fileUrl) ? "已付款" :
                        "4".equals(fileUrl) ? "已完成" : "5".equals(fileUrl) ? "已完成" : "";
    }

    /**
     * Runnable whose only action is to invalidate the detached view created in initViews.
     */
    class GameThread implements Runnable {
        @Override
        public void run() {

            view.invalidate();
        }
    }
}
