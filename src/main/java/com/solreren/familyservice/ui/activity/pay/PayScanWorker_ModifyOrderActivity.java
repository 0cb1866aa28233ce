/*
 * Runs the payment screen for one service order. The customer can adjust the service price, urgent
 * fee, offline goods amount and freight, add a platform coupon, a merchant red packet or a product
 * discount, and then pay. initData reads the order from the intent and computes the starting
 * totals. Each text watcher and event subscriber then recomputes the same shared price fields and
 * writes the payable amount back into the order and the Alipay entity. Paying runs as a chain:
 * createSellerPay, then setServicePlanSum, then the chosen channel, then payOrder or
 * UpdataFitment, and finally rating and the worker badge update.
 */
package com.solreren.familyservice.ui.activity.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.AliController;
import com.solreren.familyservice.controller.OrderController;
import com.solreren.familyservice.controller.PayController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.pay.alipay.Alipay;
import com.solreren.familyservice.core.pay.alipay.PayResult;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.AliEntity;
import com.solreren.familyservice.entity.BussinessCouponEntity;
import com.solreren.familyservice.entity.BussinessPayFinishEntity;
import com.solreren.familyservice.entity.CouponsEntity;
import com.solreren.familyservice.entity.CreateSellerPayEntity;
import com.solreren.familyservice.entity.FitmentWorker;
import com.solreren.familyservice.entity.QRCodeEntity;
import com.solreren.familyservice.entity.UserOrderEntity;
import com.solreren.familyservice.entity.UserPayOrderEntity;
import com.solreren.familyservice.entity.WXPayOrderInfoX1Entity;
import com.solreren.familyservice.entity.bean.OrderInfoBean;
import com.solreren.familyservice.entity.superFavourableEntity;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.business.ChooseBusCoupActivity;
import com.solreren.familyservice.ui.activity.order.SelectCouponsActivity;
import com.solreren.familyservice.ui.activity.shopping.ShowShoppingItemActivity;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;
import com.solreren.familyservice.ui.adapter.shopping.ShopOrderItemListInOrderInfoAdapter;
import com.solreren.familyservice.ui.dialog.PayDialogFragment;
import com.solreren.familyservice.util.CLog;
import com.solreren.familyservice.util.DisplayUtils;
import com.solreren.familyservice.util.NumberUtil;
import com.solreren.familyservice.util.RSAUtils;
import com.solreren.familyservice.wxapi.WXPayEntryActivity;

import java.util.ArrayList;

import net.qiujuer.genius.ui.widget.EditText;

import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills in the BaseActivity hooks onCreateMyView, initViews, initData, initOnClick and onMyClick.
 * mContext, mConfigDao and the loading-dialog and toast helpers are not declared here, so they are
 * inherited from BaseActivity.
 */
public class PayScanWorker_ModifyOrderActivity extends BaseActivity {

    /**
     * Created in initData and again in changeMoney. It carries the plan-sum, pay, evaluate, badge,
     * coupon-id and fitment server calls, so it must exist before any of those run.
     */
    private OrderController orderController;
    /**
     * The order passed in through the intent. Its planSum, actualPay, noPay, urgentSum,
     * purchasingGoodsSum and freight are overwritten as the user edits. The server calls read
     * those mutated values, not the values the order arrived with.
     */
    private
            OrderInfoBean
            userOrderEntity;
    /**
     * Service price entry. Its watcher copies the parsed value into priceOrig_service and the
     * order's planSum. The pay button refuses to continue while this field is empty.
     */
    private EditText editText_price_modify;
    //加急费
    private EditText editText_price_emergency;
    /**
     * Offline goods amount entry. It starts at 0.00, is hidden for type 6 orders, and its watcher
     * stores the value as the order's purchasingGoodsSum.
     */
    EditText editText_xianXia;
    /**
     * Freight entry. It is made visible only for type 6 orders, and its watcher stores the value
     * as the order's freight.
     */
    private EditText editText_yunFei;
    /**
     * Free-text reason for the price change, read only when setServicePlanSum sends the edited
     * amounts.
     */
    private EditText editText_modify_reason;
    private TextView textView_pay;
    TextView textView_favourable;
    /**
     * Holds the worker id from the intent. payOrder, UpdataFitment and
     * updateWorkerStatusForWorkerCard read the id back from this view's text rather than from the
     * workerId field.
     */
    private TextView textView_workerId;
    /**
     * Copied from the order in initData and changeMoney. Passed to the product detail screen and
     * used as the WeChat order number.
     */
    private String orderNo;
    private TextView textView_price;
    private TextView textView_shoppinglist;
    /**
     * Payment channel code. It stays 2 until the user pays: a zero total sets it to 0, otherwise
     * PayDialogFragment supplies it. payOrder and UpdataFitment send it as a string.
     */
    private int position = 2;
    private TextView textView_price_total, textView_service, textView_service_memo;
    private TextView textView_price_ActualPay;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView_shoppingOrder;
    ShopOrderItemListInOrderInfoAdapter adapter_shoppingOrder;
    /**
     * Cast from the order's product list, so that list must really be an ArrayList or the cast
     * throws ClassCastException.
     */
    ArrayList<OrderInfoBean.ProductOrdersBean> shoppingOrderInfoList;
    private AppCompatRatingBar ratingBar;
    private PayController payController;
    /**
     * Service price as currently entered, seeded from planSum. Coupon, red packet and discount
     * handlers reset planSum back to this value before recomputing, so it is the reference service
     * amount.
     */
    float priceOrig_service = 0;
    /**
     * Adapter index of the product the user last tapped. refund removes that index and changeMoney
     * rewrites its price, so both rely on the tap having happened first.
     */
    private int position_shopping = 0;
    /**
     * Product total after the product discount. For example, products worth 50 with
     * superFavourableMoney 5 give 45. Only this reduced figure enters actPrice.
     */
    float price_shopping = 0;
    /**
     * Amount the customer actually pays, floored at 0 by every formula. A value of exactly 0 makes
     * the pay button skip the channel dialog and use channel 0.
     */
    private float actPrice = 0;
    private AliController aliController;
    /**
     * Alipay order data, filled only after getAlipayKey succeeds. It stays null until then, which
     * is why several handlers check it before updating its price.
     */
    private UserPayOrderEntity currentEntity;
    TextView amount_;
    TextView prefer_tv;
    TextView coupon_name;
    RelativeLayout relativeLayout, relativeLayout_coupons;
    RelativeLayout details;
    RelativeLayout relativeLayout_useCoupons;
    RelativeLayout superFavourable;
    TextView textView_is_commonwealFlag;
    /**
     * Surcharge applied when the order's commonweal flag is "1". It is 0.3 times the service
     * price, urgent fee, undiscounted products, offline goods and freight. For example, 100 + 20 +
     * 50 + 0 + 0 = 170 gives 51.
     */
    float commonwealMoney = 0;
    /**
     * Sent as priceAll. It is the service part left after the platform coupon, once any red packet
     * value beyond the non-service charges has also been taken from it (see the formula in case
     * 233).
     */
    Float createSeller_PriceAll = 0.0f;
    /**
     * Sent as priceUse only when a red packet is in use. It equals the red packet value, capped at
     * the order total before the red packet.
     */
    Float createSeller_priceUse = 0.0f;
    /**
     * Platform coupon value. It is parsed from the selected coupon and reset to 0 when the coupon
     * is removed.
     */
    Float couponAmount = 0.0f;
    /**
     * Urgent fee counted in totals. It is the order's urgentSum when the urgent flag is "1",
     * otherwise 0.
     */
    Float urgentSum = 0.0f;
    /**
     * Gross amount before discounts, sent as priceAllSum. It is the service price, undiscounted
     * products, offline goods, freight, urgent fee and commonweal surcharge. For type 5 orders
     * initData uses noPay instead.
     */
    Float createSeller_priceAllSum = 0.0f;
    /**
     * True while a merchant red packet is applied. createSellerPay sends it as "true" or "false"
     * and includes priceUse and favSellerId only when it is true.
     */
    boolean isUseBill = false;
    NestedScrollView scrollView;
    private LinearLayout linearLayout_decoration;
    private TextView textView_decorationStyle;
    private TextView textView_decorationType;
    private TextView textView_decorationSquare;
    private TextView textView_decorationOldStatus;
    private TextView textView_decorationPlot;
    /**
     * Platform coupon currently applied. Its coupon number is sent to the server, and it is
     * cleared when the user removes the coupon.
     */
    CouponsEntity.OutDTOBean.CouponsListBean coupon;
    /**
     * Order number returned by createSellerPay, stored before the success flag is checked.
     * payOrder later passes it to payFinish.
     */
    String sellerOrderNo = "";
    /**
     * Row that opens the red packet chooser. The chosen red packet's seller id is shown in
     * textView_businessCoupon.
     */
    RelativeLayout relativeLayout_useBusinessCoupon;
    TextView textView_businessCoupon;
    /**
     * Unpaid amount of a type 5 order, read from getNoPay. The type 5 formulas subtract the coupon
     * and red packet from it and store the result back with setNoPay.
     */
    Float rootPrice_noPay = 0.0f;
    /**
     * Counters reset by favourable. MyThread keeps polling until cango_count reaches the number of
     * product orders.
     */
    int time_i = 0;
    int cango_count = 0;
    /**
     * Sum of product prices before the product discount. The commonweal surcharge and the gross
     * total use it, while actPrice uses the discounted price_shopping.
     */
    float rootProductPrice = 0;
    /**
     * Product discount returned by the discount service. It is subtracted from rootProductPrice to
     * form price_shopping and cleared on refund.
     */
    float superFavourableMoney = 0;
    /**
     * Thread built in initData around MyThread.
     */
    Thread whatThread;
    /**
     * Seller id of the applied red packet, sent as favSellerId. It is emptied when the red packet
     * is abandoned.
     */
    String favBusId = "";
    /**
     * Red packet value subtracted in every total. It is parsed from the chosen red packet and
     * reset to 0 when the red packet is abandoned.
     */
    float businessCoupon = 0;
    RelativeLayout xianXia;
    TextView xianXiaMoney;
    /**
     * Worker id from the launching intent. It is sent with the discount request, the plan-sum save
     * and the rating.
     */
    String workerId;
    /**
     * Created during field initialisation, so it runs on the thread that builds the activity. Case
     * 1 handles the Alipay result that Alipay posts back. Case 233 recomputes totals after
     * MyThread signals. It is also used for the delayed jump to MainActivity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Case 1 expects msg.obj to be the raw Alipay result string. PayResult splits
                    // it so the status code can be read below.
                    PayResult payResult = new PayResult((String) msg.obj);

                    // 获取交易状态码，具体状态代码请参见文档
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功",
                                Toast.LENGTH_SHORT).show();
                        if (userOrderEntity.getType().equals("5")) {//如果是装修订单，调用不同的支付接口
                            UpdataFitment();
                        } else {
                            payOrder();
                        }
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中",
                                    Toast.LENGTH_SHORT).show();
                            Log.e("支付结果确认中", resultStatus + "");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            if (TextUtils.equals(resultStatus, "4000")) {
                                Toast.makeText(mContext, "请检查支付宝是否已安装",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // Status 6001 produces no message at all. Any other code is shown
                                // in a toast and logged.
                                if (TextUtils.equals(resultStatus, "6001")) {
                                    //ignore
                                } else {
                                    Toast.makeText(mContext, "支付失败:" + resultStatus,
                                            Toast.LENGTH_SHORT).show();
                                    Log.e("支付宝支付失败:", resultStatus + "");
                                }

                            }
                        }
                    }
                    break;
                }
                case 233:
                    // Shows the discount if one was received, otherwise a toast. The totals are
                    // recomputed either way, so a zero discount still refreshes them.
                    if (superFavourableMoney != 0) {
                        textView_favourable.setText(String.valueOf(superFavourableMoney) + "元");
                    } else {
                        showShortToast("无优惠产品");
                    }
                    // Rebuilds the product amount from the undiscounted sum, so applying the
                    // discount twice cannot stack. For example, rootProductPrice 50 and discount 5
                    // give 45.
                    price_shopping = rootProductPrice - superFavourableMoney;
                    // Restores planSum to the entered service price before the totals are written
                    // back.
                    userOrderEntity.setPlanSum(priceOrig_service);
                    // Total = service − coupon + products + offline + freight + urgent +
                    // commonweal − red packet, floored at 0. For example, 100 − 10 + 50 + 0 + 0 +
                    // 20 + 0 − 30 = 130.
                    actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 :
                            priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon;
                    // The red packet is first set against the non-service charges and only the
                    // excess reduces the service part. For example, charges 70 and red packet 30
                    // give 30 − 70 < 0, so 100 − 10 = 90. With red packet 100 it gives 90 − 30 =
                    // 60, floored at 0.
                    createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney) < 0 ?
                            priceOrig_service - couponAmount :
                            priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney)) < 0 ?
                                    0 :
                                    priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney));

                    // Portion of the red packet actually consumed. It is the red packet, or the
                    // whole pre-red-packet total if the red packet exceeds it. For example, total
                    // 160 with red packet 30 uses 30, and red packet 200 uses 160.
                    createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney) > 0 ?
                            priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney :
                            businessCoupon;
                    userOrderEntity.setActualPay(actPrice);
                    String tmp = "合计：";
                    String html;
                    // Type 5 orders display and charge the unpaid amount noPay. Other orders use
                    // actualPay.
                    if (userOrderEntity.getType().equals("5")) {//如果是装修订单，调用不同的支付接口
                        html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay()) + "元" + "</font>";
                    } else {
                        html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()) + "元" + "</font>";
                    }
                    textView_price_ActualPay.setText(Html.fromHtml(html));
                    if (userOrderEntity.getType().equals("5")) {//如果是装修订单，调用不同的支付接口
                        // Keeps the amount Alipay will charge equal to the figure just displayed.
                        currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay());
                    } else {
                        currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
                    }
                    // Closes the loading dialog left open while the discount result was awaited.
                    hideLoadingDialog();
                    break;
                default:
                    break;
            }
        }
    };
    float yunFeiMoney = 0;
    float xianXiaShopMoney = 0;
    boolean isSetServicePlanSum = false;

    @Override
    public void onCreateMyView() {
        // Only attaches the layout; view lookup happens in initViews.
        setContentView(R.layout.activity_pay_modify);
    }

    @Override
    protected void initViews() {
        // Looks up every view used later. The recycler needs its layout manager before an adapter
        // is set in initData or changeMoney.
        initTopBarForOnlyTitle(getString(R.string.pay));
        editText_yunFei = (EditText) findViewById(R.id.editText_yunFei);
        xianXia = (RelativeLayout) findViewById(R.id.xianXia);
        xianXiaMoney = (TextView) findViewById(R.id.xianXiaMoney);
        textView_businessCoupon = (TextView) findViewById(R.id.textView_businessCoupon);
        relativeLayout_useBusinessCoupon = (RelativeLayout) findViewById(R.id.relativeLayout_useBusinessCoupon);
        textView_favourable = (TextView) findViewById(R.id.textView_favourable);
        superFavourable = (RelativeLayout) findViewById(R.id.superFavourable);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        textView_workerId = (TextView) findViewById(R.id.textView_workerId);
        ratingBar = (AppCompatRatingBar) findViewById(R.id.ratingBar);
        textView_pay = (TextView) findViewById(R.id.textView_pay);
        textView_service = (TextView) findViewById(R.id.textView_service);
        editText_xianXia = (EditText) findViewById(R.id.editText_xianXia);
        editText_price_modify = (EditText) findViewById(R.id.editText_price_modify);
        editText_modify_reason = (EditText) findViewById(R.id.editText_modify_reason);
        editText_price_emergency = (EditText) findViewById(R.id.editText_price_emergency);
        textView_service_memo = (TextView) findViewById(R.id.textView_service_memo);
        textView_price = (TextView) findViewById(R.id.textView_price);
        textView_is_commonwealFlag = (TextView) findViewById(R.id.textView_is_commonwealFlag);
        textView_shoppinglist = (TextView) findViewById(R.id.textView_shoppinglist);
        textView_price_ActualPay = (TextView) findViewById(R.id.textView_price_ActualPay);
        textView_price_total = (TextView) findViewById(R.id.textView_price_total);
        relativeLayout_useCoupons = (RelativeLayout) findViewById(R.id.relativeLayout_useCoupons);
        relativeLayout_coupons = (RelativeLayout) findViewById(R.id.relativeLayout_coupons);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        details = (RelativeLayout) findViewById(R.id.details);
        amount_ = (TextView) findViewById(R.id.amount_);
        prefer_tv = (TextView) findViewById(R.id.prefer_tv);
        coupon_name = (TextView) findViewById(R.id.coupon_name);
        // The adapter click handlers reuse this layout manager to turn a tapped view into its list
        // index.
        layoutManager = new LinearLayoutManager(this);
        recyclerView_shoppingOrder = (RecyclerView) findViewById(R.id.recyclerView_shoppingOrder);
        recyclerView_shoppingOrder.setLayoutManager(layoutManager);
        linearLayout_decoration = (LinearLayout) findViewById(R.id.linearLayout_decoration);
        textView_decorationStyle = (TextView) findViewById(R.id.textView_decorationStyle);
        textView_decorationType = (TextView) findViewById(R.id.textView_decorationType);
        textView_decorationSquare = (TextView) findViewById(R.id.textView_decorationSquare);
        textView_decorationOldStatus = (TextView) findViewById(R.id.textView_decorationOldStatus);
        textView_decorationPlot = (TextView) findViewById(R.id.textView_decorationPlot);
    }

    @Override
    protected void initData() {
        // Wraps MyThread in a Thread object.
        whatThread = new Thread(new MyThread());
        // Both extras must be present: the order is dereferenced immediately and the worker id is
        // displayed and sent to the server.
        workerId = getIntent().getStringExtra("workerId");
        userOrderEntity = (OrderInfoBean) getIntent().getSerializableExtra("userOrderEntity");
        // A null or "0" purchasingGoodsSum hides the offline goods row. Otherwise the string is
        // parsed, so "35.5" gives 35.5 and is shown with its unit.
        if (userOrderEntity.getPurchasingGoodsSum() != null && !userOrderEntity.getPurchasingGoodsSum().equals("0")) {
            xianXia.setVisibility(View.VISIBLE);
            xianXiaShopMoney = Float.valueOf(userOrderEntity.getPurchasingGoodsSum());
            xianXiaMoney.setText("线下商品价格:" + userOrderEntity.getPurchasingGoodsSum() + "元");
        } else {
            xianXia.setVisibility(View.GONE);
            xianXiaShopMoney = 0;
        }
        // Type 6 orders cannot take a platform coupon. They show freight entry instead of the
        // offline goods entry.
        if (userOrderEntity.getType().equals("6")) {//检测修服务类型
            relativeLayout_useCoupons.setVisibility(View.GONE);
            editText_yunFei.setVisibility(View.VISIBLE);
            editText_xianXia.setVisibility(View.GONE);
        }
        textView_workerId.setText(workerId);
        textView_service.setText(userOrderEntity.getCategoryName());
        textView_service_memo.setText(userOrderEntity.getMemo());
        // Decoration details appear only for type 5 orders. isNewFlag "0" picks the new-house text
        // and any other value the renovation text.
        if (userOrderEntity.getType().equals("5")) {
            linearLayout_decoration.setVisibility(View.VISIBLE);
            textView_decorationStyle.setText(userOrderEntity.getStyleName());
            textView_decorationType.setText(userOrderEntity.getMannerName());
            textView_decorationSquare.setText(userOrderEntity.getAreaName());
            if (userOrderEntity.getIsNewFlag().equals("0")) {
                textView_decorationOldStatus.setText("新房装修");
            } else {
                textView_decorationOldStatus.setText("老房翻新");
            }
            if (userOrderEntity.isPlotFlag()) {
                textView_decorationPlot.setText("是");
            } else {
                textView_decorationPlot.setText("否");
            }
        } else {
            linearLayout_decoration.setVisibility(View.GONE);
        }
        // The order number and the initial service price come straight from the order.
        orderNo = userOrderEntity.getOrderNo();
        priceOrig_service = userOrderEntity.getPlanSum();
        // Each product's plansum string is added to both the working and the undiscounted product
        // totals. For example, "20" and "30.5" give 50.5 in each. A non-numeric string would make
        // parseFloat throw here.
        if (userOrderEntity.getProductOrders() != null && userOrderEntity.getProductOrders().size() > 0) {
            price_shopping = 0;
            for (int i = 0; i < userOrderEntity.getProductOrders().size(); i++) {
                price_shopping += Float.parseFloat(userOrderEntity.getProductOrders().get(i).getProductPlansum());
                rootProductPrice += Float.parseFloat(userOrderEntity.getProductOrders().get(i).getProductPlansum());
            }
            textView_price_total.setText("商品总价格:" + NumberUtil.formatFloatdiv2(price_shopping) + "元");
            shoppingOrderInfoList = (ArrayList<OrderInfoBean.ProductOrdersBean>) userOrderEntity.getProductOrders();
            adapter_shoppingOrder = new ShopOrderItemListInOrderInfoAdapter(this, shoppingOrderInfoList);
            adapter_shoppingOrder.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClicklistener() {
                @Override
                public void onClick(int position, View v) {
                    final Intent intent = new Intent(PayScanWorker_ModifyOrderActivity.this, ShowShoppingItemActivity.class);
                    // NEW_TASK is set because the detail screen is started through mContext rather
                    // than directly from this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Stores the tapped index in the field, so the refund and price-change events
                    // that come back later know which product to change.
                    position_shopping = layoutManager.getPosition(v);
                    intent.putExtra("canRefund", true);//线下商品退款标志，控制前端显示“可以”退款样式
                    intent.putExtra("productId", userOrderEntity.getProductOrders().get(position_shopping).getProductSpecificationId());
                    intent.putExtra("shoppingOrderInfo", userOrderEntity.getProductOrders().get(position_shopping));
                    intent.putExtra("orderNo", orderNo);
                    mContext.startActivity(intent);
                }
            });
            recyclerView_shoppingOrder.setAdapter(adapter_shoppingOrder);
            recyclerView_shoppingOrder.setVisibility(View.VISIBLE);
        } else {
            // With no products the discount row and both product views are hidden and the product
            // amount is 0.
            superFavourable.setVisibility(View.GONE);
            price_shopping = 0;
            recyclerView_shoppingOrder.setVisibility(View.GONE);
            textView_shoppinglist.setVisibility(View.GONE);
            textView_price_total.setVisibility(View.GONE);
        }
        // When the unit is the fixed text 面议 only the unit is shown. Otherwise the minimum price,
        // the unit and the (起) suffix are shown, for example 80 followed by the unit and (起).
        if (userOrderEntity.getPriceUnit().equals("面议")) {
            textView_price.setText(userOrderEntity.getPriceUnit());
        } else {
            textView_price.setText(String.valueOf(userOrderEntity.getPriceMin()) + userOrderEntity.getPriceUnit() + "(起)");
        }

        // Only an urgent flag of "1" counts the urgent fee and shows its entry, prefilled with the
        // order's urgentSum.
        if (!TextUtils.isEmpty(userOrderEntity.getIsUrgentFlg()) && userOrderEntity.getIsUrgentFlg().equals("1")) {
            urgentSum = userOrderEntity.getUrgentSum();
            editText_price_emergency.setVisibility(View.VISIBLE);
            editText_price_emergency.setText(userOrderEntity.getUrgentSum() + "");
        } else {
            urgentSum = 0f;
            editText_price_emergency.setVisibility(View.GONE);
            actPrice = userOrderEntity.getPlanSum() + price_shopping + xianXiaShopMoney + yunFeiMoney;
        }
        // Type 6 orders start with a service price of 0.00. The pay button then rejects them until
        // a positive price is entered and planSum is updated by the watcher.
        if (userOrderEntity.getType().equals("6")) {//检测修服务类型
            editText_price_modify.setText("0.00");
            relativeLayout_useCoupons.setVisibility(View.GONE);
        } else {
            editText_price_modify.setText(NumberUtil.formatFloatdiv2(userOrderEntity.getPlanSum()));
        }
        // The offline entry starts at 0.00 even when xianXiaShopMoney already holds the order's
        // purchasingGoodsSum. The stored amount changes only when that field is edited.
        editText_xianXia.setText("0.00");
        if (!TextUtils.isEmpty(userOrderEntity.getCommonwealFlag()) && userOrderEntity.getCommonwealFlag().equals("1")) {
            // Example with service 100, urgent 20, products 50 and no offline goods or freight:
            // 170 × 0.3 = 51.
            commonwealMoney = (priceOrig_service + urgentSum + rootProductPrice + xianXiaShopMoney + yunFeiMoney) * 0.3f;
            textView_is_commonwealFlag.setVisibility(View.VISIBLE);
        } else {
            commonwealMoney = 0;
            textView_is_commonwealFlag.setVisibility(View.GONE);
        }
        // Type 5 orders start from the unpaid amount. Others start from planSum plus products,
        // offline goods, freight and the order's urgentSum.
        if (userOrderEntity.getType().equals("5")) {
            actPrice = userOrderEntity.getNoPay();
        } else {
            actPrice = userOrderEntity.getPlanSum() + price_shopping + xianXiaShopMoney + yunFeiMoney + userOrderEntity.getUrgentSum();
        }
        if (userOrderEntity.getType().equals("5")) {
            // For type 5 the gross total sent later is the unpaid amount. rootPrice_noPay keeps
            // the same figure as the base for the formulas below.
            createSeller_priceAllSum = userOrderEntity.getNoPay();
            rootPrice_noPay = userOrderEntity.getNoPay();
        } else {
            createSeller_priceAllSum = userOrderEntity.getPlanSum() + rootProductPrice + xianXiaShopMoney + yunFeiMoney + userOrderEntity.getUrgentSum() + commonwealMoney;
        }
        if (userOrderEntity.getType().equals("5")) {
            // Type 5 payable = noPay − coupon − red packet, floored at 0. For example, 500 − 0 −
            // 100 = 400.
            actPrice = rootPrice_noPay - couponAmount - businessCoupon < 0 ? 0 :
                    rootPrice_noPay - couponAmount - businessCoupon;

            // Type 5 priceAll is what remains after the red packet, or 0 if the red packet covers
            // it. With 500, 0 and 100 this gives 400.
            createSeller_PriceAll = businessCoupon - (rootPrice_noPay - couponAmount) < 0 ?
                    rootPrice_noPay - couponAmount - businessCoupon :
                    0;

            // Type 5 priceUse is the whole red packet while it is smaller than the amount,
            // otherwise the amount itself. With 500, 0 and 100 this gives 100.
            createSeller_priceUse = rootPrice_noPay - couponAmount - businessCoupon > 0 ?
                    businessCoupon :
                    rootPrice_noPay - couponAmount;
            // The reduced figure is written back as noPay, which the type 5 display and Alipay
            // price read.
            userOrderEntity.setNoPay(actPrice);
        } else {
            // Same component formula as in case 233. With no coupon or red packet yet it reduces
            // to the plain sum, floored at 0.
            actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 :
                    priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon;

            createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney) < 0 ?
                    priceOrig_service - couponAmount :
                    priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney)) < 0 ?
                            0 :
                            priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney));

            createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney) > 0 ?
                    priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney :
                    businessCoupon;
            userOrderEntity.setActualPay(actPrice);
        }
        String tmp = "合计：";
        // The total line built here reads getActualPay for both order types.
        String html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()) + "元" + "</font>";
        textView_price_ActualPay.setText(Html.fromHtml(html));

        // The controllers are created before getAlipayKey, which calls aliController immediately.
        orderController = new OrderController();
        aliController = new AliController();
        payController = new PayController();
        getAlipayKey();
    }


    @Override
    protected void initOnClick() {
        // These clicks are dispatched to onMyClick through the base class listener.
        relativeLayout_useBusinessCoupon.setOnClickListener(this);
        superFavourable.setOnClickListener(this);
        textView_pay.setOnClickListener(this);
        relativeLayout_useCoupons.setOnClickListener(this);
        // Hides the keyboard on the first touch of the scroll view. Returning false leaves the
        // event to the scroll view, so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    DisplayUtils.hideKeyboard(scrollView, getApplicationContext());
                }
                return false;
            }
        });
        // Each of the four watchers below parses its field, stores the value in the order, then
        // repeats the full recomputation, so the total always reflects the latest edit.
        editText_xianXia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty text counts as 0. Text such as a lone dot makes parseFloat throw
                    // before any field changes, so the catch leaves the previous totals in place.
                    xianXiaShopMoney = Float.parseFloat(s.toString().equals("") ? "0" : s.toString());
                    // Stored back as a float string, so typing 12 records "12.0".
                    userOrderEntity.setPurchasingGoodsSum(String.valueOf(xianXiaShopMoney));
                    //加急
                    if (userOrderEntity.getIsUrgentFlg() != null && userOrderEntity.getIsUrgentFlg().equals("1")) {
                        urgentSum = userOrderEntity.getUrgentSum();
                    } else {
                        urgentSum = 0f;
                    }
                    //义修费
                    if (userOrderEntity.getCommonwealFlag().equals("1")) {
                        commonwealMoney = (priceOrig_service + urgentSum + rootProductPrice + xianXiaShopMoney + yunFeiMoney) * 0.3f;
                    } else {
                        commonwealMoney = 0;
                    }
                    // The type 5 bases are refreshed here, but the totals below use the component
                    // formula whatever the type.
                    if (userOrderEntity.getType().equals("5")) {
                        createSeller_priceAllSum = userOrderEntity.getNoPay();
                        rootPrice_noPay = userOrderEntity.getNoPay();
                    } else {
                        createSeller_priceAllSum = userOrderEntity.getPlanSum() + rootProductPrice + xianXiaShopMoney + yunFeiMoney + userOrderEntity.getUrgentSum() + commonwealMoney;
                    }
                    actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 :
                            priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon;

                    createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney) < 0 ?
                            priceOrig_service - couponAmount :
                            priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney)) < 0 ?
                                    0 :
                                    priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney));

                    createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney) > 0 ?
                            priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney :
                            businessCoupon;
                    // Writes the new total into the order before the label and the Alipay amount
                    // read it back.
                    userOrderEntity.setActualPay(actPrice);
                    String tmp = "合计：";
                    String html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()) + "元" + "</font>";
                    textView_price_ActualPay.setText(Html.fromHtml(html));
                    // If the Alipay entity has not arrived yet, this assignment throws
                    // NullPointerException. The catch prints it, and the total and label are
                    // already updated by then.
                    currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Freight watcher. It follows the same steps and stores the parsed value as the order's
        // freight.
        editText_yunFei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty freight counts as 0, so clearing the field removes freight from the
                    // total.
                    yunFeiMoney = Float.parseFloat(s.toString().equals("") ? "0" : s.toString());
                    userOrderEntity.setFreight(String.valueOf(yunFeiMoney));
                    //加急
                    if (userOrderEntity.getIsUrgentFlg() != null && userOrderEntity.getIsUrgentFlg().equals("1")) {
                        urgentSum = userOrderEntity.getUrgentSum();
                    } else {
                        urgentSum = 0f;
                    }
                    //义修费
                    if (userOrderEntity.getCommonwealFlag().equals("1")) {
                        commonwealMoney = (priceOrig_service + urgentSum + rootProductPrice + xianXiaShopMoney + yunFeiMoney) * 0.3f;
                    } else {
                        commonwealMoney = 0;
                    }
                    if (userOrderEntity.getType().equals("5")) {
                        createSeller_priceAllSum = userOrderEntity.getNoPay();
                        rootPrice_noPay = userOrderEntity.getNoPay();
                    } else {
                        createSeller_priceAllSum = userOrderEntity.getPlanSum() + rootProductPrice + xianXiaShopMoney + yunFeiMoney + userOrderEntity.getUrgentSum() + commonwealMoney;
                    }
                    actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 :
                            priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon;

                    createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney) < 0 ?
                            priceOrig_service - couponAmount :
                            priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney)) < 0 ?
                                    0 :
                                    priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney));

                    createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney) > 0 ?
                            priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney :
                            businessCoupon;
                    userOrderEntity.setActualPay(actPrice);
                    String tmp = "合计：";
                    String html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()) + "元" + "</font>";
                    textView_price_ActualPay.setText(Html.fromHtml(html));
                    currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Service price watcher. It updates both priceOrig_service and planSum, because the pay
        // checks read planSum and the formulas read priceOrig_service.
        editText_price_modify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    float f = Float.parseFloat(s.toString().equals("") ? "0" : s.toString());
                    priceOrig_service = f;
                    userOrderEntity.setPlanSum(f);
                    //加急
                    if (userOrderEntity.getIsUrgentFlg() != null && userOrderEntity.getIsUrgentFlg().equals("1")) {
                        urgentSum = userOrderEntity.getUrgentSum();
                    } else {
                        urgentSum = 0f;
                    }
                    //义修费
                    if (userOrderEntity.getCommonwealFlag().equals("1")) {
                        commonwealMoney = (priceOrig_service + urgentSum + rootProductPrice + xianXiaShopMoney + yunFeiMoney) * 0.3f;
                    } else {
                        commonwealMoney = 0;
                    }
                    if (userOrderEntity.getType().equals("5")) {
                        createSeller_priceAllSum = userOrderEntity.getNoPay();
                        rootPrice_noPay = userOrderEntity.getNoPay();
                    } else {
                        createSeller_priceAllSum = userOrderEntity.getPlanSum() + rootProductPrice + xianXiaShopMoney + yunFeiMoney + userOrderEntity.getUrgentSum() + commonwealMoney;
                    }
                    actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 :
                            priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon;

                    createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney) < 0 ?
                            priceOrig_service - couponAmount :
                            priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney)) < 0 ?
                                    0 :
                                    priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney));

                    createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney) > 0 ?
                            priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney :
                            businessCoupon;
                    userOrderEntity.setActualPay(actPrice);
                    String tmp = "合计：";
                    String html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()) + "元" + "</font>";
                    textView_price_ActualPay.setText(Html.fromHtml(html));
                    currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Urgent fee watcher. The value is always stored in the order, but it only reaches
        // urgentSum, and hence the total, when the urgent flag is "1".
        editText_price_emergency.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    float f = Float.parseFloat(s.toString().equals("") ? "0" : s.toString());
                    // setUrgentSum runs first because the next lines read the fee back through
                    // getUrgentSum.
                    userOrderEntity.setUrgentSum(f);
                    //加急
                    if (userOrderEntity.getIsUrgentFlg() != null && userOrderEntity.getIsUrgentFlg().equals("1")) {
                        urgentSum = userOrderEntity.getUrgentSum();
                    } else {
                        urgentSum = 0f;
                    }
                    //义修费
                    if (userOrderEntity.getCommonwealFlag().equals("1")) {
                        commonwealMoney = (priceOrig_service + urgentSum + rootProductPrice + xianXiaShopMoney + yunFeiMoney) * 0.3f;
                    }
                    if (userOrderEntity.getType().equals("5")) {
                        createSeller_priceAllSum = userOrderEntity.getNoPay();
                        rootPrice_noPay = userOrderEntity.getNoPay();
                    } else {
                        createSeller_priceAllSum = userOrderEntity.getPlanSum() + rootProductPrice + xianXiaShopMoney + yunFeiMoney + userOrderEntity.getUrgentSum() + commonwealMoney;
                    }
                    actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 :
                            priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon;

                    createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney) < 0 ?
                            priceOrig_service - couponAmount :
                            priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney)) < 0 ?
                                    0 :
                                    priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney));

                    createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney) > 0 ?
                            priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney :
                            businessCoupon;
                    userOrderEntity.setActualPay(actPrice);
                    String tmp = "合计：";
                    String html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()) + "元" + "</font>";
                    textView_price_ActualPay.setText(Html.fromHtml(html));
                    currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            // Opens CaptureActivity from this package with isFromPay set. The discount itself
            // arrives later through the event_superFavourable subscriber.
            case R.id.superFavourable:
                Intent intent1 = new Intent(getApplicationContext(), CaptureActivity.class);
                intent1.putExtra("isFromPay", true);
                startActivity(intent1);
                break;
            // The coupon chooser receives only the service price as totalPrice, not the full order
            // total. The chosen coupon returns through event_SelectCoupons.
            case R.id.relativeLayout_useCoupons:
                Intent intent = new Intent(view.getContext(), SelectCouponsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isUsed", true);
                intent.putExtra("totalPrice", priceOrig_service);
                startAnimActivity(intent);
                break;
            // Passes the current isUseBill so the red packet screen knows whether one is already
            // applied. Results arrive through event_SelectBussCoupons or event_AbandonBusCoupons.
            case R.id.relativeLayout_useBusinessCoupon:
                Intent intent5 = new Intent(getApplicationContext(), ChooseBusCoupActivity.class);
                intent5.putExtra("isFromPay", true);
                intent5.putExtra("isUseBill", isUseBill);
                startAnimActivity(intent5);
                break;
            case R.id.textView_pay:
                // Payment requires a service price entry, a planSum above 0 and, for urgent
                // orders, an urgent fee above 0. Each failed check shows a toast and stops.
                if (editText_price_modify.getText().toString().equals("")) {
                    showShortToast("请输入服务应支付的价格");
                    return;
                }
                if (userOrderEntity.getPlanSum() > 0) {
                    if (!TextUtils.isEmpty(userOrderEntity.getIsUrgentFlg()) && userOrderEntity.getIsUrgentFlg().equals("1")) {
                        if (TextUtils.isEmpty(editText_price_emergency.getText().toString()) || Float.parseFloat(editText_price_emergency.getText().toString()) <= 0) {
                            showShortToast("请输入加急费");
                            return;
                        }
                    }
                } else {
                    showShortToast("服务价格应大于0");
                    return;
                }
                // A confirmation dialog guards submission; only the positive button starts
                // createSellerPay.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("请确认订单");

                builder.setMessage("将要提交订单信息到服务器，是否提交？");

                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // A zero payable total skips the channel choice and records the payment
                        // with channel 0, which setServicePlanSum later routes straight to
                        // confirmation.
                        if (actPrice == 0) {
                            hideLoadingDialog();
                            position = 0;
                            createSellerPay("0");
                        } else {
                            // The dialog callback returns the chosen channel as an int. It is kept
                            // in position for payOrder and passed on as payType.
                            PayDialogFragment dialogFragment = PayDialogFragment.newInstance(new SimpleCallback() {
                                @Override
                                public void onCallback(Object data) {
                                    position = (int) data;
                                    createSellerPay(String.valueOf(position));
                                }
                            });
                            dialogFragment.show(getSupportFragmentManager(), "");
                        }

                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create();
                builder.show();
                break;
            default:
                break;
        }
    }

    /**
     * Invoked by the event bus for tag event_superFavourable rather than by code in this class,
     * hence the unused-warning suppression.
     */
    @SuppressWarnings("unused")
    @Subscriber(tag = "event_superFavourable")
    private void favourable(String superFavourable) {
        // Clears the previous discount and counters before the request, so a failed response
        // leaves no stale discount in later totals.
        cango_count = 0;
        time_i = 0;
        superFavourableMoney = 0;
        if (superFavourable != null) {
            final RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsBingPreferentialId";
            // Uses only the first product's specification id. A leading 3 is replaced by 2, so
            // "3045" becomes "2045". With no products an empty id is sent.
            if (userOrderEntity.getProductOrders() != null && userOrderEntity.getProductOrders().size() != 0) {
                String productId = userOrderEntity.getProductOrders().get(0).getProductSpecificationId();
                if (productId.substring(0, 1).equals("3")) {
                    productId = "2" + productId.substring(1);
                }
                requestEntity.request.productSpecificationId = productId;
            } else {
                requestEntity.request.productSpecificationId = "";
            }
            requestEntity.request.orderNo = userOrderEntity.getOrderNo();
            requestEntity.request.workerId = workerId;
            // validId is a fixed literal here, while other calls derive it through RSAUtils.
            requestEntity.request.validId = "123";
            Call<superFavourableEntity> call = NetWorkUtil.requestServices.superFavourable(requestEntity);
            call.enqueue(new Callback<superFavourableEntity>() {
                @Override
                public void onResponse(Call<superFavourableEntity> call, Response<superFavourableEntity> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            // A null or "0" price means no discount. The toast is shown but the
                            // totals below are still recomputed with a discount of 0.
                            if (response.body().getOutDTO().getPrice() != null && !"0".equals(response.body().getOutDTO().getPrice())) {
                                superFavourableMoney = Float.valueOf(response.body().getOutDTO().getPrice().toString());
                                textView_favourable.setText(String.valueOf(superFavourableMoney)+"元");
                            } else {
                                hideLoadingDialog();
                                showShortToast("无优惠产品");
                            }
                            // The gross total uses undiscounted products, so the discount shows up
                            // only in actPrice.
                            createSeller_priceAllSum = userOrderEntity.getPlanSum() + rootProductPrice + xianXiaShopMoney + yunFeiMoney + userOrderEntity.getUrgentSum() + commonwealMoney;
                            price_shopping = rootProductPrice - superFavourableMoney;
                            userOrderEntity.setPlanSum(priceOrig_service);
                            actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 :
                                    priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon;
                            createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney) < 0 ?
                                    priceOrig_service - couponAmount :
                                    priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney)) < 0 ?
                                            0 :
                                            priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney));

                            createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney) > 0 ?
                                    priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney :
                                    businessCoupon;
                            userOrderEntity.setActualPay(actPrice);
                            String tmp = "合计：";
                            String html;
                            // The display and Alipay price branch on type 5 like case 233,
                            // although the totals above always use the component formula.
                            if (userOrderEntity.getType().equals("5")) {//如果是装修订单，调用不同的支付接口
                                html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay()) + "元" + "</font>";
                            } else {
                                html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()) + "元" + "</font>";
                            }
                            textView_price_ActualPay.setText(Html.fromHtml(html));
                            // Unlike the handler path, this checks for a missing Alipay entity
                            // before setting its price.
                            if (currentEntity != null) {
                                if (userOrderEntity.getType().equals("5")) {//如果是装修订单，调用不同的支付接口
                                    currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay());
                                } else {
                                    currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
                                }
                            }
                        } else {
                            hideLoadingDialog();
                        }
                    } else {
                        hideLoadingDialog();
                        showShortToast("服务器异常");
                    }
                }

                @Override
                public void onFailure(Call<superFavourableEntity> call, Throwable t) {
                    showShortToast("服务器异常");
                }
            });
        } else {
            showShortToast("无效优惠");
        }
    }

    /**
     * Fetches the Alipay merchant data for this order. validID comes from the stored user id and
     * token through RSAUtils.
     */
    private void getAlipayKey() {
        String userID = mConfigDao.getUserId();
        String secretKey = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, secretKey);
        aliController.getAliPayKey("https://api.service.example/eservice/callservice.do", userID, validID, userOrderEntity.getOrderNo(), getString(R.string.FsGetAliPayKey), "", new SimpleCallback() {

            @Override
            public void onCallback(Object data) {
                // A null result means the request failed, and currentEntity stays null. The Alipay
                // branch of setServicePlanSum then calls this method again.
                if (data == null) {
                    showShortToast("支付准备失败");
                } else {
                    AliEntity aliEntity = (AliEntity) data;
                    if (aliEntity.success) {
                        // A new entity replaces any earlier one. This is why changeMoney can call
                        // this method again to pick up a recomputed total.
                        currentEntity = new UserPayOrderEntity();
                        currentEntity.orderNO = userOrderEntity.getOrderNo();
                        currentEntity.partner = aliEntity.outDTO.aliPayKey.partner;
                        currentEntity.seller = aliEntity.outDTO.aliPayKey.seller;
                        currentEntity.privateKey = aliEntity.outDTO.aliPayKey.privateKey;
                        currentEntity.subject = "示例维修服务:";
                        currentEntity.body = aliEntity.outDTO.aliPayKey.body;
                        // The price is taken from actualPay at the moment the response arrives.
                        // Later edits overwrite it through the watchers and handlers.
                        currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
                        currentEntity.url = aliEntity.outDTO.aliPayKey.url;
                    }
                }
            }
        });
    }

    /**
     * Saves the edited amounts to the server and only then starts the chosen channel. It does
     * nothing while isSetServicePlanSum is true.
     */
    private void setServicePlanSum(final String payType) {
        if (!isSetServicePlanSum) {
            if (editText_xianXia.getText() == null || editText_xianXia.getText().equals("0")) {
                xianXiaShopMoney = 0;
            }
            // Sends the worker, order, planSum, offline goods amount, urgent fee, change reason
            // and freight as entered. This runs before any money is taken.
            orderController.setServicePlanSum("http://api.service.example/eservice/callservice.do", workerId, userOrderEntity.getOrderNo(), String.valueOf(userOrderEntity.getPlanSum()), xianXiaShopMoney, String.valueOf(userOrderEntity.getUrgentSum()), editText_modify_reason.getText().toString(), yunFeiMoney, new SimpleCallback() {

                @Override
                public void onCallback(Object data) {
                    if (data == null) {
                        showShortToast(getString(R.string.neterror));
                    } else {
                        QRCodeEntity qrCodeEntity = (QRCodeEntity) data;
                        if (qrCodeEntity.success) {
                            // payType is parsed back to an int. Channel 0 confirms without
                            // payment, 2 is Alipay, 3 is WeChat, and any other value does nothing.
                            switch (Integer.valueOf(payType)) {
                                case 0:
                                    if (userOrderEntity.getType().equals("5")) {//如果是装修订单，调用不同的支付接口
                                        UpdataFitment();
                                    } else {
                                        payOrder();
                                    }
                                    break;
                                case 2:
                                    // Without Alipay data the user is told to retry and the key is
                                    // fetched again. The user must press pay once more.
                                    if (currentEntity == null) {
                                        showShortToast("支付调取失败!请稍后再试");
                                        getAlipayKey();
                                    } else {
                                        // Appends the formatted price and unit to the subject, for
                                        // example the fixed subject followed by 130.00元.
                                        currentEntity.subject += currentEntity.price + "元";
                                        // The handler is passed so the Alipay result comes back as
                                        // a message with what 1.
                                        Alipay alipay = new Alipay(currentEntity, mHandler, PayScanWorker_ModifyOrderActivity.this);
                                        alipay.aliPay();
                                    }
                                    break;
                                case 3:
                                    // WeChat receives the formatted actualPay, which
                                    // getWXPayOrderId converts to cents.
                                    getWXPayOrderId(orderNo, NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()));
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // A failed save shows the server message, and no channel is started.
                            showShortToast(qrCodeEntity.getErrorMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Confirms the payment for non-type-5 orders. The loading dialog stays up until the callback,
     * and the rating chain then shows its own.
     */
    private void payOrder() {
        String userID = mConfigDao.getUserId();
        String secretKey = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, secretKey);
        showLoadingDialog(getString(R.string.loading));
        // Sends actualPay, the displayed worker id, the order's modifyReason and the channel code
        // in position.
        orderController.payOrder("http://api.service.example/eservice/callservice.do", userID, userOrderEntity.getOrderNo(), validID, userOrderEntity.getActualPay(), textView_workerId.getText().toString(),
                userOrderEntity.getModifyReason(), String.valueOf(position), getString(R.string.FsPayOrder), new SimpleCallback() {

                    @Override
                    public void onCallback(Object data) {
                        if (data == null) {
                            showShortToast(getString(R.string.neterror));
                        } else {
                            // This local variable shadows the field, so the line below must reach
                            // the order through the outer class reference.
                            UserOrderEntity userOrderEntity = (UserOrderEntity) data;
                            if (userOrderEntity.success) {
                                // Marks the merchant payment as used, with the number returned by
                                // createSellerPay. This runs independently of the rating call that
                                // follows.
                                payFinish(sellerOrderNo);
                                if (!PayScanWorker_ModifyOrderActivity.this.userOrderEntity.getType().equals("4")) {
                                    // Type 4 orders are not rated. Otherwise the star rating is
                                    // doubled and truncated, so 3.5 stars send 7 and 4 stars send
                                    // 8.
                                    evaluateOrder((int) (ratingBar.getRating() * 2));
                                }
                            } else {
                                showShortToast(userOrderEntity.getErrorMsg());
                            }
                        }
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Sends the rating. On success it moves on to the worker badge update, and on failure it ends
     * the chain with a toast.
     */
    private void evaluateOrder(int evaluate) {
        String userID = mConfigDao.getUserId();
        String secretKey = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, secretKey);
        orderController.evaluateOrder("http://api.service.example/eservice/callservice.do", userID, userOrderEntity.getOrderNo(), workerId, validID, evaluate, "", getString(R.string.FsEvaluateOrder), new SimpleCallback() {

            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showShortToast(getString(R.string.neterror));
                    hideLoadingDialog();
                } else {
                    UserOrderEntity userOrderEntity = (UserOrderEntity) data;
                    if (userOrderEntity.success) {
                        updateWorkerStatusForWorkerCard();
                    } else {
                        showShortToast("订单评价失败");
                        hideLoadingDialog();
                    }
                }
            }
        });
    }

    /**
     * Last step of the chain. On success the loading dialog is swapped for a completion image, and
     * after 1000 ms MainActivity is opened with CLEAR_TOP and SINGLE_TOP.
     */
    private void updateWorkerStatusForWorkerCard() {
        String userID = mConfigDao.getUserId();
        showLoadingDialog(getString(R.string.loading));
        orderController.updateWorkerBadgeStatus("http://api.service.example/eservice/callservice.do", userID, userOrderEntity.getOrderNo(), textView_workerId.getText().toString(), getString(R.string.FsUpdateWorkerBadgeStatus), new SimpleCallback() {

            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    hideLoadingDialog();
                    showShortToast(getString(R.string.neterror));
                } else {
                    UserOrderEntity userOrderEntity = (UserOrderEntity) data;
                    if (userOrderEntity.success) {
                        hideLoadingDialog();
                        showLoadingDialog(R.mipmap.wallet_pay_comlete, "");
                        mHandler.postDelayed(new Runnable() {
                            public void run() {
                                hideLoadingDialog();
                                Intent intent = new Intent(PayScanWorker_ModifyOrderActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startAnimActivity(intent);
                            }
                        }, 1000);
                    } else {
                        hideLoadingDialog();
                        showShortToast(userOrderEntity.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Tells the server which platform coupon the order uses. An empty couponId detaches the
     * current coupon.
     */
    private void updateOrderCouponId(String couponId) {
        mConfigDao.getUserId();
        showLoadingDialog(getString(R.string.loading));
        orderController.UpdateOrderCouponId("http://api.service.example/eservice/callservice.do", userOrderEntity.getOrderNo(), mConfigDao.getUserId(), couponId, new SimpleCallback() {

            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showShortToast(getString(R.string.neterror));
                    hideLoadingDialog();
                } else {
                    UserOrderEntity userOrderEntity = (UserOrderEntity) data;
                    if (userOrderEntity.success) {
                        hideLoadingDialog();
                    } else {
                        hideLoadingDialog();
                        showShortToast(userOrderEntity.getErrorMsg());
                    }
                }
                // The loading dialog is hidden again after every branch, so it always closes once
                // the callback runs.
                hideLoadingDialog();
            }
        });
    }

    /**
     * Applies the platform coupon chosen in SelectCouponsActivity. A null coupon is ignored.
     */
    @Subscriber(tag = "event_SelectCoupons")
    private void setCoupons(final CouponsEntity.OutDTOBean.CouponsListBean coupons) {
        if (coupons != null) {
            // Resets planSum to the entered service price so the coupon is applied to the current
            // edit.
            userOrderEntity.setPlanSum(priceOrig_service);
            coupon = coupons;
            relativeLayout_coupons.setVisibility(View.VISIBLE);
            prefer_tv.setText("有效期至：" + coupons.getEndDay());
            amount_.setText(coupons.getAmount());
            coupon_name.setText(coupons.getName());
            // The coupon amount arrives as a string and is parsed here. It is subtracted from the
            // service part in every formula.
            couponAmount = Float.valueOf(coupons.getAmount());
            // Tapping the coupon card asks whether to drop it. Confirming sets the coupon amount
            // to 0, recomputes, tells the server an empty coupon id and forgets the coupon.
            relativeLayout_coupons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PayScanWorker_ModifyOrderActivity.this);  //创建一个对话框构造器
                    builder.setTitle("取消优惠券");  //设置标题
                    builder.setMessage("您真的打算不使用这张优惠券？"); //设置内容
                    builder.setPositiveButton("是的", new DialogInterface.OnClickListener() { //设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            try {
                                userOrderEntity.setPlanSum(priceOrig_service);
                                relativeLayout_coupons.setVisibility(View.GONE);
                                couponAmount = 0f;
                                createSeller_priceAllSum = userOrderEntity.getPlanSum() + rootProductPrice + xianXiaShopMoney + yunFeiMoney + userOrderEntity.getUrgentSum() + commonwealMoney;
                                actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 :
                                        priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon;

                                createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney) < 0 ?
                                        priceOrig_service - couponAmount :
                                        priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney)) < 0 ?
                                                0 :
                                                priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney));

                                createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney) > 0 ?
                                        priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney :
                                        businessCoupon;
                                userOrderEntity.setActualPay(actPrice);
                                String tmp = "合计：";
                                String html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()) + "元" + "</font>";
                                textView_price_ActualPay.setText(Html.fromHtml(html));
                                if (currentEntity != null) {
                                    currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
                                }

                                updateOrderCouponId("");

                                coupon = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() { //设置取消按钮

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });
                    //参数都设置完成了，创建并显示出来
                    builder.show();
                }
            });

            // Recomputes with the new coupon amount using the component formula, whatever the
            // order type.
            createSeller_priceAllSum = userOrderEntity.getPlanSum() + rootProductPrice + xianXiaShopMoney + yunFeiMoney + userOrderEntity.getUrgentSum() + commonwealMoney;
            actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 :
                    priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon;

            createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney) < 0 ?
                    priceOrig_service - couponAmount :
                    priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney)) < 0 ?
                            0 :
                            priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney));

            createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney) > 0 ?
                    priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney :
                    businessCoupon;
            userOrderEntity.setActualPay(actPrice);

            String tmp = "合计：";
            // The label reads actPrice directly rather than the order's actualPay, though both
            // hold the same value here.
            String html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(actPrice) + "元" + "</font>";
            textView_price_ActualPay.setText(Html.fromHtml(html));
            if (currentEntity != null) {
                currentEntity.price = NumberUtil.formatFloatdiv2(actPrice);
            }

            // Reports the applied coupon number to the server after the totals are already updated
            // locally.
            updateOrderCouponId(coupon.getCouponsNo());
        }
    }

    /**
     * Starts a WeChat payment. It requires the WeChat app to be installed and its reported support
     * level to be above the fixed constant; otherwise only a toast is shown.
     */
    private void getWXPayOrderId(String orderNo, String actualPay) {
        if (!MainApplication.iwxapi.isWXAppInstalled()) {
            showShortToast("您没有安装微信");
        } else if (MainApplication.iwxapi.getWXAppSupportAPI() <= 0x22000001) {
            showShortToast("您安装的微信不支持微信支付，请升级");
        } else {
            // Converts the formatted yuan amount to whole cents. For example, "12.34" gives about
            // 1234.0 as a float, and Math.round yields 1234.
            float payPrice = Float.parseFloat(actualPay) * 100;
            int finalPrice = Math.round(payPrice);
            showLoadingDialog("请稍候");
            payController.getWXPayOrderId("https://api.service.example/eservice/callservice.do", getString(R.string.FsGetWeixinOrderId), orderNo, finalPrice + "", new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    if (data == null) {
                        showShortToast(getString(R.string.neterror));
                        hideLoadingDialog();
                    } else {
                        WXPayOrderInfoX1Entity entity = (WXPayOrderInfoX1Entity) data;
                        if (entity.success) {
                            // Sets the static field to the same tag that getWXPayResult subscribes
                            // to, before the request is handed to WeChat.
                            WXPayEntryActivity.who_CALL_WXPay = "event_WXPay_payOrder";
                            payController.submitWXPayOrder(entity, getApplicationContext());
                        } else {
                            showShortToast("微信订单获取失败");
                            showShortToast(entity.getErrorMsg());
                        }
                        // The loading dialog closes once the request is handed over. The outcome
                        // arrives later through event_WXPay_payOrder.
                        hideLoadingDialog();
                    }
                }
            });
        }
    }

    /**
     * Receives the WeChat outcome. A true result confirms the payment like the Alipay path; false
     * only closes the loading dialog.
     */
    @Subscriber(tag = "event_WXPay_payOrder")
    private void getWXPayResult(boolean result) {
        hideLoadingDialog();
        if (result) {
            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            if (userOrderEntity.getType().equals("5")) {//如果是装修订单，调用不同的支付接口
                UpdataFitment();
            } else {
                payOrder();
            }
        }
    }

    /**
     * Runs after a product is refunded from the detail screen. It removes the product at
     * position_shopping, so that index must still match the tapped item.
     */
    @Subscriber(tag = "event_Refund")
    private void refund(boolean result) {
        if (result) {
            // The discount is cleared first, so the subtraction further down takes away 0.
            superFavourableMoney = 0;
            textView_favourable.setText("");
            userOrderEntity.getProductOrders().remove(position_shopping);
            adapter_shoppingOrder.notifyDataSetChanged();
            price_shopping = 0;
            // Re-sums the remaining products. For example, items 20 and 30.5 with the 20 refunded
            // leave 30.5.
            for (int i = 0; i < userOrderEntity.getProductOrders().size(); i++) {
                price_shopping += Float.parseFloat(userOrderEntity.getProductOrders().get(i).getProductPlansum());
            }
            // With no products left, the list and product total views are hidden.
            if (userOrderEntity.getProductOrders().size() == 0) {
                recyclerView_shoppingOrder.setVisibility(View.GONE);
                textView_shoppinglist.setVisibility(View.GONE);
                textView_price_total.setVisibility(View.GONE);
            }
            // The undiscounted product total follows the remaining items, because the surcharge
            // and gross total read it.
            rootProductPrice = price_shopping;
            textView_price_total.setText("商品总价格:" + NumberUtil.formatFloatdiv2(rootProductPrice) + "元");
            price_shopping = price_shopping - superFavourableMoney;
            if (!TextUtils.isEmpty(userOrderEntity.getCommonwealFlag()) && userOrderEntity.getCommonwealFlag().equals("1")) {
                commonwealMoney = (priceOrig_service + urgentSum + rootProductPrice + xianXiaShopMoney + yunFeiMoney) * 0.3f;
                textView_is_commonwealFlag.setVisibility(View.VISIBLE);
            } else {
                commonwealMoney = 0;
                textView_is_commonwealFlag.setVisibility(View.GONE);
            }
            createSeller_priceAllSum = userOrderEntity.getPlanSum() + rootProductPrice + xianXiaShopMoney + yunFeiMoney + userOrderEntity.getUrgentSum() + commonwealMoney;
            actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 :
                    priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon;
            createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney) < 0 ?
                    priceOrig_service - couponAmount :
                    priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney)) < 0 ?
                            0 :
                            priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney));

            createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney) > 0 ?
                    priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney :
                    businessCoupon;

            userOrderEntity.setActualPay(actPrice);
            String tmp = "合计：";
            String html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(actPrice) + "元" + "</font>";
            textView_price_ActualPay.setText(Html.fromHtml(html));
            if (currentEntity != null) {
                currentEntity.price = NumberUtil.formatFloatdiv2(actPrice);
            }
        }
    }

    /**
     * Applies a changed product price from the detail screen. Null or "0" is ignored. Otherwise
     * the price at position_shopping is replaced and the whole display and totals are rebuilt as
     * in initData.
     */
    @Subscriber(tag = "event_ChangeMoney")
    private void changeMoney(String changeMoney) {
        if (changeMoney != null && !changeMoney.equals("0")) {
            userOrderEntity.getProductOrders().get(position_shopping).setProductPlansum(changeMoney);

            textView_service.setText(userOrderEntity.getCategoryName());
            textView_service_memo.setText(userOrderEntity.getMemo());
            if (userOrderEntity.getType().equals("6")) {//检测修服务类型
                relativeLayout_useCoupons.setVisibility(View.GONE);
            }
            if (userOrderEntity.getPurchasingGoodsSum() != null && !userOrderEntity.getPurchasingGoodsSum().equals("0")) {
                xianXia.setVisibility(View.VISIBLE);
                xianXiaShopMoney = Float.valueOf(userOrderEntity.getPurchasingGoodsSum());
                xianXiaMoney.setText("线下商品价格:" + userOrderEntity.getPurchasingGoodsSum() + "元");
            } else {
                xianXia.setVisibility(View.GONE);
                xianXiaShopMoney = 0;
            }
            if (userOrderEntity.getType().equals("5")) {
                linearLayout_decoration.setVisibility(View.VISIBLE);
                textView_decorationStyle.setText(userOrderEntity.getStyleName());
                textView_decorationType.setText(userOrderEntity.getMannerName());
                textView_decorationSquare.setText(userOrderEntity.getAreaName());
                if (userOrderEntity.getIsNewFlag().equals("0")) {
                    textView_decorationOldStatus.setText("新房装修");
                } else {
                    textView_decorationOldStatus.setText("老房翻新");
                }
                if (userOrderEntity.isPlotFlag()) {
                    textView_decorationPlot.setText("是");
                } else {
                    textView_decorationPlot.setText("否");
                }
            } else {
                linearLayout_decoration.setVisibility(View.GONE);
            }
            orderNo = userOrderEntity.getOrderNo();
            if (userOrderEntity.getProductOrders() != null && userOrderEntity.getProductOrders().size() > 0) {
                price_shopping = 0;
                // Both product sums restart from 0, so repeated price changes do not add onto
                // earlier sums.
                rootProductPrice = 0;
                for (int i = 0; i < userOrderEntity.getProductOrders().size(); i++) {
                    price_shopping += Float.parseFloat(userOrderEntity.getProductOrders().get(i).getProductPlansum());
                    rootProductPrice += Float.parseFloat(userOrderEntity.getProductOrders().get(i).getProductPlansum());
                }
                // An earlier discount stays applied to the rebuilt product amount.
                price_shopping = price_shopping - superFavourableMoney;
                textView_price_total.setText("商品总价格:" + NumberUtil.formatFloatdiv2(rootProductPrice) + "元");
                shoppingOrderInfoList = (ArrayList<OrderInfoBean.ProductOrdersBean>) userOrderEntity.getProductOrders();
                // A fresh adapter is built over the same list, with a click handler identical to
                // the one in initData.
                adapter_shoppingOrder = new ShopOrderItemListInOrderInfoAdapter(mContext, shoppingOrderInfoList);
                adapter_shoppingOrder.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClicklistener() {
                    @Override
                    public void onClick(int position, View v) {
                        final Intent intent = new Intent(PayScanWorker_ModifyOrderActivity.this, ShowShoppingItemActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        position_shopping = layoutManager.getPosition(v);
                        intent.putExtra("canRefund", true);//线下商品退款标志，控制前端显示“可以”退款样式
                        intent.putExtra("productId", userOrderEntity.getProductOrders().get(position_shopping).getProductSpecificationId());
                        intent.putExtra("shoppingOrderInfo", userOrderEntity.getProductOrders().get(position_shopping));
                        intent.putExtra("orderNo", orderNo);
                        mContext.startActivity(intent);
                    }
                });
                recyclerView_shoppingOrder.setAdapter(adapter_shoppingOrder);
                recyclerView_shoppingOrder.setVisibility(View.VISIBLE);
            } else {
                price_shopping = 0;
                recyclerView_shoppingOrder.setVisibility(View.GONE);
                textView_shoppinglist.setVisibility(View.GONE);
                textView_price_total.setVisibility(View.GONE);
            }
            if (userOrderEntity.getPriceUnit().equals("面议")) {
                textView_price.setText(userOrderEntity.getPriceUnit());
            } else {
                textView_price.setText(String.valueOf(userOrderEntity.getPriceMin()) + userOrderEntity.getPriceUnit() + "(起)");
            }

            if (!TextUtils.isEmpty(userOrderEntity.getIsUrgentFlg()) && userOrderEntity.getIsUrgentFlg().equals("1")) {
                urgentSum = userOrderEntity.getUrgentSum();
                editText_price_emergency.setVisibility(View.VISIBLE);
                editText_price_emergency.setText(userOrderEntity.getUrgentSum() + "");
            } else {
                urgentSum = 0f;
                editText_price_emergency.setVisibility(View.GONE);
            }
            if (userOrderEntity.getType().equals("6")) {//检测修服务类型
                relativeLayout_useCoupons.setVisibility(View.GONE);
            }
            // The service field is refilled with the current edit rather than the order's original
            // planSum.
            editText_price_modify.setText(NumberUtil.formatFloatdiv2(priceOrig_service));
            if (!TextUtils.isEmpty(userOrderEntity.getCommonwealFlag()) && userOrderEntity.getCommonwealFlag().equals("1")) {
                commonwealMoney = (priceOrig_service + urgentSum + rootProductPrice + xianXiaShopMoney + yunFeiMoney) * 0.3f;
                textView_is_commonwealFlag.setVisibility(View.VISIBLE);
            } else {
                commonwealMoney = 0;
                textView_is_commonwealFlag.setVisibility(View.GONE);
            }
            if (userOrderEntity.getType().equals("5")) {
                createSeller_priceAllSum = userOrderEntity.getNoPay();
                rootPrice_noPay = userOrderEntity.getNoPay();
            } else {
                createSeller_priceAllSum = userOrderEntity.getPlanSum() + rootProductPrice + xianXiaShopMoney + yunFeiMoney + userOrderEntity.getUrgentSum() + commonwealMoney;
            }
            if (userOrderEntity.getType().equals("5")) {
                actPrice = rootPrice_noPay - couponAmount - businessCoupon < 0 ? 0 :
                        rootPrice_noPay - couponAmount - businessCoupon;
                createSeller_PriceAll = businessCoupon - (rootPrice_noPay - couponAmount) < 0 ?
                        rootPrice_noPay - couponAmount - businessCoupon :
                        0;
                createSeller_priceUse = rootPrice_noPay - couponAmount - businessCoupon > 0 ?
                        businessCoupon :
                        rootPrice_noPay - couponAmount;
                userOrderEntity.setNoPay(actPrice);
            } else {
                actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 :
                        priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon;
                createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney) < 0 ?
                        priceOrig_service - couponAmount :
                        priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney)) < 0 ?
                                0 :
                                priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney));

                createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney) > 0 ?
                        priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney :
                        businessCoupon;
                userOrderEntity.setActualPay(actPrice);
            }
            String tmp = "合计：";
            String html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()) + "元" + "</font>";
            textView_price_ActualPay.setText(Html.fromHtml(html));

            // Fresh controllers are created and the Alipay data is fetched again, so the new
            // entity takes its price from the recomputed actualPay.
            orderController = new OrderController();
            aliController = new AliController();
            getAlipayKey();
        }
    }

    /**
     * Background poll. Every 100 ms it logs cango_count, and once the count reaches the number of
     * product orders it sends message 233 to mHandler and stops. An interrupt is printed and the
     * loop continues, so only the count ends it.
     */
    class MyThread implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                CLog.e("count:", String.valueOf(cango_count));
                // Reads the product list on each pass, so a list that shrinks meanwhile lowers the
                // target.
                if (cango_count >= userOrderEntity.getProductOrders().size()) {
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putString("wait", "wait");
                    msg.setData(data);
                    msg.what = 233;
                    hideLoadingDialog();
                    // The recomputation runs on the handler's thread rather than this background
                    // thread.
                    mHandler.sendMessage(msg);
                    break;
                }
            }
        }
    }

    /**
     * Confirms payment for type 5 orders. It sends a fixed validID, the actualPay, the displayed
     * worker id and the channel code. On success it closes the screen without the rating chain.
     */
    public void UpdataFitment() {
        String userID = mConfigDao.getUserId();
        String validID = "123456";
        showLoadingDialog(getString(R.string.loading));
        orderController.UpdataFitment("http://api.service.example/eservice/callservice.do", userID, userOrderEntity.getOrderNo(), validID, userOrderEntity.getActualPay(), textView_workerId.getText().toString(),
                String.valueOf(position), getString(R.string.FsUpdFitmentWorkerOrderStatus), new SimpleCallback() {

                    @Override
                    public void onCallback(Object data) {
                        if (data == null) {
                            showShortToast(getString(R.string.neterror));
                            hideLoadingDialog();
                        } else {
                            FitmentWorker fitmentWorker = (FitmentWorker) data;
                            if (fitmentWorker.success) {
                                showShortToast("支付成功");
                                finish();
                            } else {
                                showShortToast(fitmentWorker.getErrorMsg());
                                hideLoadingDialog();
                            }
                        }
                    }
                });
    }

    /**
     * Removes the merchant red packet. A false value only shows a toast. True clears the red
     * packet state and recomputes with the type-specific formula.
     */
    @Subscriber(tag = "event_AbandonBusCoupons")
    public void getCoupons(boolean abandonBusCoupons) {//false未知异常，true放弃红包
        if (!abandonBusCoupons) {
            showShortToast("未知异常，请合法操作");
        } else {
            isUseBill = false;
            favBusId = "";
            businessCoupon = 0;
            textView_businessCoupon.setText("");
            // Resets planSum to the entered service price before the totals are recomputed.
            userOrderEntity.setPlanSum(priceOrig_service);

            if (userOrderEntity.getType().equals("5")) {
                actPrice = rootPrice_noPay - couponAmount - businessCoupon < 0 ? 0 :
                        rootPrice_noPay - couponAmount - businessCoupon;

                createSeller_PriceAll = businessCoupon - (rootPrice_noPay - couponAmount) < 0 ?
                        rootPrice_noPay - couponAmount - businessCoupon :
                        0;

                createSeller_priceUse = rootPrice_noPay - couponAmount - businessCoupon > 0 ?
                        businessCoupon :
                        rootPrice_noPay - couponAmount;
                userOrderEntity.setNoPay(actPrice);
            } else {
                actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 :
                        priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon;
                createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney) < 0 ?
                        priceOrig_service - couponAmount :
                        priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney)) < 0 ?
                                0 :
                                priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney));

                createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney) > 0 ?
                        priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney :
                        businessCoupon;
                userOrderEntity.setActualPay(actPrice);
            }
            String tmp = "合计：";
            String html;
            if (userOrderEntity.getType().equals("5")) {
                html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay()) + "元" + "</font>";
            } else {
                html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()) + "元" + "</font>";
            }
            textView_price_ActualPay.setText(Html.fromHtml(html));
            if (currentEntity != null) {
                if (userOrderEntity.getType().equals("5")) {
                    currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay());
                } else {
                    currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
                }
            }
        }
    }

    /**
     * Applies the chosen merchant red packet. Its favPrice string is parsed into businessCoupon,
     * and the seller id is both shown and sent later as favSellerId.
     */
    @Subscriber(tag = "event_SelectBussCoupons")
    public void getCoupons(BussinessCouponEntity.OutDTOBean.SellerFavListBean SellerFavListBean) {
        isUseBill = true;
        favBusId = SellerFavListBean.getSellerId();
        businessCoupon = Float.valueOf(SellerFavListBean.getFavPrice());
        textView_businessCoupon.setText(SellerFavListBean.getSellerId());
        userOrderEntity.setPlanSum(priceOrig_service);

        // The gross total uses the component sum here, even before the type 5 branch below.
        createSeller_priceAllSum = userOrderEntity.getPlanSum() + rootProductPrice + xianXiaShopMoney + yunFeiMoney + userOrderEntity.getUrgentSum() + commonwealMoney;
        if (userOrderEntity.getType().equals("5")) {
            actPrice = rootPrice_noPay - couponAmount - businessCoupon < 0 ? 0 :
                    rootPrice_noPay - couponAmount - businessCoupon;
            createSeller_PriceAll = businessCoupon - (rootPrice_noPay - couponAmount) < 0 ?
                    rootPrice_noPay - couponAmount - businessCoupon :
                    0;
            createSeller_priceUse = rootPrice_noPay - couponAmount - businessCoupon > 0 ?
                    businessCoupon :
                    rootPrice_noPay - couponAmount;
            userOrderEntity.setNoPay(actPrice);
        } else {
            actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 :
                    priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney - businessCoupon;
            createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney) < 0 ?
                    priceOrig_service - couponAmount :
                    priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney)) < 0 ?
                            0 :
                            priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunFeiMoney + urgentSum + commonwealMoney));

            createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney) > 0 ?
                    priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunFeiMoney) + urgentSum + commonwealMoney :
                    businessCoupon;
            userOrderEntity.setActualPay(actPrice);
        }
        String tmp = "合计：";
        String html;
        if (userOrderEntity.getType().equals("5")) {
            html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay()) + "元" + "</font>";
        } else {
            html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()) + "元" + "</font>";
        }
        textView_price_ActualPay.setText(Html.fromHtml(html));
        if (currentEntity != null) {
            if (userOrderEntity.getType().equals("5")) {
                currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay());
            } else {
                currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
            }
        }
    }

    /**
     * Records the merchant payment with every computed amount. On success it moves to the next
     * step: UpdataFitment for type 5, otherwise setServicePlanSum with the same channel.
     */
    public void createSellerPay(final String payType) {
        final RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsCreateSellerPayOrder";
        requestEntity.request.userId = mConfigDao.getUserId();
        requestEntity.request.sellerId = "1000000041";
        // Amounts are sent as Java float strings, so 90 becomes "90.0".
        requestEntity.request.priceAll = String.valueOf(createSeller_PriceAll);
        requestEntity.request.isUseBill = String.valueOf(isUseBill);
        // isUseCoupon is always sent as "false" and isCancelFlag as "2", the used state per the
        // field comment.
        requestEntity.request.isUseCoupon = String.valueOf(false);
        requestEntity.request.isCancelFlag = "2";//红包支付状态，1未使用，2已使用
        requestEntity.request.priceAllSum = String.valueOf(createSeller_priceAllSum);
        // The red packet usage and its seller id are added only when a red packet is applied.
        if (requestEntity.request.isUseBill.equals("true")) {
            requestEntity.request.priceUse = String.valueOf(createSeller_priceUse);
            requestEntity.request.favSellerId = favBusId;
        }
        requestEntity.request.priceReal = String.valueOf(actPrice);
        // WeChat, channel 3, is sent as priceType "1". Every other channel is sent as is.
        if (payType.equals("3")) {
            requestEntity.request.priceType = "1";
        } else {
            requestEntity.request.priceType = payType;
        }
        requestEntity.request.payNo = userOrderEntity.getOrderNo();
        requestEntity.request.priceStatus = "0";//支付状态，1.支付中，0支付完成
        Call<CreateSellerPayEntity> call = NetWorkUtil.requestServices.createSellerPay(requestEntity);
        call.enqueue(new Callback<CreateSellerPayEntity>() {
            @Override
            public void onResponse(Call<CreateSellerPayEntity> call, Response<CreateSellerPayEntity> response) {
                if (response.isSuccessful()) {
                    // The merchant order number is kept before the success check, because payOrder
                    // later passes it to payFinish.
                    sellerOrderNo = response.body().getOutDTO().getOrderNo();
                    if (response.body().success) {
                        // Type 5 orders go straight to UpdataFitment from here without
                        // setServicePlanSum or a channel step.
                        if (userOrderEntity.getType().equals("5")) {//如果是装修订单，调用不同的支付接口
                            UpdataFitment();
                        } else {
                            setServicePlanSum(String.valueOf(payType));
                        }
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast("服务器异常");
                }
            }

            @Override
            public void onFailure(Call<CreateSellerPayEntity> call, Throwable t) {
                showShortToast("服务器异常");
            }
        });
    }

    /**
     * Confirms the merchant payment record identified by orderNo and reports the server's answer
     * in a toast. A failure does not affect the rest of the rating chain.
     */
    public void payFinish(String orderNo) {
        final RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsAffirmSellerPayOrder";
        requestEntity.request.orderId = orderNo;
        Call<BussinessPayFinishEntity> call = NetWorkUtil.requestServices.bussinessPayFinish(requestEntity);
        call.enqueue(new Callback<BussinessPayFinishEntity>() {
            @Override
            public void onResponse(Call<BussinessPayFinishEntity> call, Response<BussinessPayFinishEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        showShortToast("修改商户优惠使用状态成功");
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast("服务器异常");
                }
            }

            @Override
            public void onFailure(Call<BussinessPayFinishEntity> call, Throwable t) {
                showShortToast("服务器异常");
            }
        });
    }
}
