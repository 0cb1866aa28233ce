/*
 * Shows the checkout for one service order received as the userOrderEntity intent extra and works
 * out what is still owed: service fee, online products, offline goods, freight, urgent fee and a
 * 30% commonweal surcharge, less one user coupon and one seller coupon, clamped at zero. initData
 * computes the first total, and each EventBus handler for coupons or a product discount recomputes
 * it from the shared price fields and writes it back into the order bean. Pressing pay runs
 * createSellerPay, which completes a zero amount directly or hands off to Alipay or WeChat Pay.
 * Afterwards type 5 orders go through UpdataFitment; others chain payOrder, payFinish, rating and
 * worker-status calls.
 */
package com.solreren.familyservice.ui.activity.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.AliController;
import com.solreren.familyservice.controller.OrderController;
import com.solreren.familyservice.controller.PayController;
import com.solreren.familyservice.controller.ShoppingController;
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
import com.solreren.familyservice.entity.SetServiceOrderEntity;
import com.solreren.familyservice.entity.UserOrderEntity;
import com.solreren.familyservice.entity.UserPayOrderEntity;
import com.solreren.familyservice.entity.WXPayOrderInfoX1Entity;
import com.solreren.familyservice.entity.bean.OrderInfoBean;
import com.solreren.familyservice.entity.bean.WorkerInfoBean;
import com.solreren.familyservice.entity.housework.HouseWorkerOrderInfo;
import com.solreren.familyservice.entity.superFavourableEntity;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.business.ChooseBusCoupActivity;
import com.solreren.familyservice.ui.activity.order.SelectCouponsActivity;
import com.solreren.familyservice.ui.dialog.PayDialogFragment;
import com.solreren.familyservice.util.NumberUtil;
import com.solreren.familyservice.util.RSAUtils;
import com.solreren.familyservice.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * -------------------------------------------------------------<br>
 * 支付界面<br>
 * -------------------------------------------------------------<br>
 */

public class PayActivity extends BaseActivity {

    ShoppingController controller;
    LinearLayout ll_shopList;
    RelativeLayout superFavourable;
    private RecyclerView recyclerView_shoppingOrder;
    RelativeLayout relativeLayout_useCoupons, relativeLayout_coupons, relativeLayout;
    TextView prefer_tv, amount_, coupon_name, tv_yunfei;
    RelativeLayout details;
    /**
     * The user coupon currently applied. It is replaced on each selection and set to null when the
     * user confirms dropping it. Its coupon number is sent to the server by updateOrderCouponId.
     */
    CouponsEntity.OutDTOBean.CouponsListBean coupon;
    /**
     * Order bean read from the intent in initData. Every recalculation rewrites its planSum, noPay
     * and actualPay, and the total label and the Alipay price are read back from it, so it is
     * where the price fields hand their result to the screen.
     */
    private OrderInfoBean userOrderEntity;
    private OrderController orderController;
    private TextView textView_price_ActualPay, textView_price_emergency, textView_emergencySum_title, textView_price_total, textView_favourable;
    private TextView textView_price, textView_price_modify, textView_modify_reason;
    private TextView textView_service;
    private TextView textView_shoppinglist;
    private TextView textView_pay, textView_workerId;
    private TextView textView_service_memo;
    private AppCompatRatingBar ratingBar;
    TextView xianXiaMoney, textView_is_commonwealFlag;
    /**
     * Freight in yuan, parsed in initData; it stays 0 when the order's freight is null, "0" or
     * "0.00".
     */
    float yunfeiMoney = 0;
    private AliController aliController;
    /**
     * Alipay order data. It is null until the getAlipayKey callback succeeds. Recalculations
     * update its price only when it is non-null, and createSellerPay asks for the key again if it
     * is still null at pay time.
     */
    private UserPayOrderEntity currentEntity;
    private PayController payController;
    /**
     * Sent as the payment-type field by payOrder and UpdataFitment. It is set to 0 for a
     * zero-amount payment and otherwise overwritten by the value the payment dialog returns.
     */
    private int position = 2;//2支付宝支付3微信支付
    //优选预约-房屋工人申请
    private TextView textView_decorationStyle, textView_decorationType, textView_decorationSquare, textView_decorationOldStatus, textView_decorationPlot;
    private LinearLayout linearLayout_decoration;

    /**
     * 商家代付优惠券
     */
    TextView textView_businessCoupon;
    RelativeLayout relativeLayout_useBusinessCoupon;
    /**
     * Holds the seller id from the chosen seller coupon and is cleared on abandon. createSellerPay
     * sends it as favSellerId only while isUseBill is true.
     */
    String favBusId = "";//商家优惠卷ID
    /**
     * Used by the WeChat request and UpdataFitment; the parameter of the same name in payFinish
     * shadows it.
     */
    private String orderNo;//订单号
    /**
     * Sum of all online product plan sums from initData, never reduced afterwards. price_shopping
     * is rederived from it minus the product discount, so repeated discount results replace one
     * another rather than stack.
     */
    float rootProductPrice = 0;
    /**
     * Parsed from the chosen coupon's favPrice. While it is 0 the seller-coupon terms in every
     * formula drop out.
     */
    float businessCoupon = 0;//商家优惠卷价格
    /**
     * Copy of the order's planSum taken once in initData. Every handler restores planSum to this
     * value, so the bean's planSum never carries a discount; discounts live only in actualPay or
     * noPay.
     */
    float priceOrig_service = 0;//预约安装费
    float price_shopping = 0;//网上购买商品加总
    /**
     * Amount still to pay after all coupons, clamped by every formula so it is never negative. A
     * value of exactly 0 is what makes the pay click skip the payment dialog.
     */
    private float actPrice = 0;//实际支付价格
    /**
     * Set only when the order's commonweal flag is "1" and its type is neither 4 nor 5; otherwise
     * it keeps 0.
     */
    float commonwealMoney = 0;//公益总钱数,先等于30%
    float UseBusMoney = 0;
    int pPosition = 0;
    //创建卖家支付订单需要的参数
    Float createSeller_PriceAll = Float.valueOf(0);//商家优惠卷使用后剩余价格
    Float createSeller_priceUse = Float.valueOf(0);//使用商家优惠卷的价格
    Float couponAmount = Float.valueOf(0);//普通抵扣金额
    Float urgentSum = Float.valueOf(0);//紧急服务
    /**
     * Gross order total before any coupon, fixed in initData: noPay for type 5, otherwise the sum
     * of every fee part. It is sent as priceAllSum.
     */
    Float createSeller_priceAllSum = Float.valueOf(0);
    /**
     * Decides whether createSellerPay adds priceUse and favSellerId, and is passed to the seller
     * coupon picker.
     */
    boolean isUseBill = false;//是否使用商家优惠卷
    AppCompatEditText edittext_housework;

    //网络支付订单号
    String sellerOrderNo = "";
    Handler delay;
    Thread whatThread;//计时线程
    Float rootPrice_noPay = Float.valueOf(0);//没有经过优惠卷处理的价格
    int time_i = 0;//定时器
    /**
     * Counts failed product-discount requests. MyThread keeps polling until this reaches the
     * number of product orders. It is reset to 0 at the start of each discount event.
     */
    int cango_count = 0;
    /**
     * Offline goods total parsed from purchasingGoodsSum. In the seller coupon split it counts as
     * a non-service charge.
     */
    float xianXiaShopMoney = 0;//线下购买商品价格

    @Override
    public void onCreateMyView() {
        // Only inflates the layout; the views are looked up in initViews.
        setContentView(R.layout.activity_pay);
    }

    @Override
    protected void initViews() {
        // Each lookup fills a field that initData and the event handlers write to later. An id
        // missing from activity_pay would leave that field null.
        initTopBarForLeft(getString(R.string.pay), R.drawable.btn_back);
        relativeLayout_useBusinessCoupon = findViewById(R.id.relativeLayout_useBusinessCoupon);
        textView_businessCoupon = findViewById(R.id.textView_businessCoupon);
        ll_shopList = findViewById(R.id.ll_shopList);
        //超级优惠折扣价格
        textView_favourable = findViewById(R.id.textView_favourable);
        superFavourable = findViewById(R.id.superFavourable);
        textView_emergencySum_title = findViewById(R.id.textView_emergencySum_title);
        textView_price_emergency = findViewById(R.id.textView_price_emergency);
        //星级评价
        textView_workerId = findViewById(R.id.textView_workerId);
        ratingBar = findViewById(R.id.ratingBar);
        //线下购买商品
        xianXiaMoney = findViewById(R.id.xianXiaMoney);
        tv_yunfei = findViewById(R.id.tv_yunfei);
        //结算文本框
        textView_pay = findViewById(R.id.textView_pay);
        //服务
        textView_service = findViewById(R.id.textView_service);
        //价格
        textView_price_modify = findViewById(R.id.textView_price_modify);
        textView_service_memo = findViewById(R.id.textView_service_memo);
        textView_price = findViewById(R.id.textView_price);
        //商品列表
        textView_shoppinglist = findViewById(R.id.textView_shoppinglist);
        recyclerView_shoppingOrder = findViewById(R.id.recyclerView_shoppingOrder);
        //改价原因
        textView_modify_reason = findViewById(R.id.textView_modify_reason);
        //实际支付
        textView_price_ActualPay = findViewById(R.id.textView_price_ActualPay);
        //商品合计
        textView_price_total = findViewById(R.id.textView_price_total);

        relativeLayout_useCoupons = findViewById(R.id.relativeLayout_useCoupons);
        relativeLayout_coupons = findViewById(R.id.relativeLayout_coupons);

        relativeLayout = findViewById(R.id.relativeLayout);

        details = findViewById(R.id.details);

        amount_ = findViewById(R.id.amount_);
        //是否为公益服务单的标识
        textView_is_commonwealFlag = findViewById(R.id.textView_is_commonwealFlag);
        prefer_tv = findViewById(R.id.prefer_tv);

        coupon_name = findViewById(R.id.coupon_name);

        //优选预约-房屋工人申请
        linearLayout_decoration = findViewById(R.id.linearLayout_decoration);
        textView_decorationStyle = findViewById(R.id.textView_decorationStyle);
        textView_decorationType = findViewById(R.id.textView_decorationType);
        textView_decorationSquare = findViewById(R.id.textView_decorationSquare);
        textView_decorationOldStatus = findViewById(R.id.textView_decorationOldStatus);
        textView_decorationPlot = findViewById(R.id.textView_decorationPlot);
        //留言反馈
        edittext_housework = (AppCompatEditText) findViewById(R.id.edittext_housework);
    }

    @Override
    protected void initData() {


        // Both the Handler and the MyThread wrapper are created here. MyThread, when run, polls
        // cango_count and then posts message 233 to mHandler.
        delay = new Handler();
        whatThread = new Thread(new MyThread());
        // Required extra: if it is absent, the getOrderNo call below throws a
        // NullPointerException.
        userOrderEntity = (OrderInfoBean) getIntent().getSerializableExtra("userOrderEntity");
        orderController = new OrderController();
        aliController = new AliController();
        payController = new PayController();
        orderNo = userOrderEntity.getOrderNo();

        // Service fee baseline. Every coupon and discount handler resets planSum to this value.
        priceOrig_service = userOrderEntity.getPlanSum();

        Map<String, Button> outProductList = new HashMap<>();
        Map<String, Button> changeMoneyList = new HashMap<>();

        //优先处理线下购买的项
        if (userOrderEntity.getPurchasingGoodsSum() != null && userOrderEntity.getPurchasingGoodsSum().equals("0") == false) {
            // Offline goods are shown only when the sum is present and not the string "0". For
            // example, "25" gives xianXiaShopMoney 25 and the line 线下商品价格:25元. A non-numeric sum
            // makes Float.valueOf throw.
            xianXiaMoney.setVisibility(View.VISIBLE);
            xianXiaShopMoney = Float.valueOf(userOrderEntity.getPurchasingGoodsSum());
            xianXiaMoney.setText("线下商品价格:" + userOrderEntity.getPurchasingGoodsSum() + "元");
        } else {
            xianXiaMoney.setVisibility(View.GONE);
            xianXiaShopMoney = 0;
        }
        // Freight treats null, "0" and "0.00" as none. Another spelling of zero, such as "0.0",
        // still shows a freight line, with yunfeiMoney 0.
        if (userOrderEntity.getFreight() != null && userOrderEntity.getFreight().equals("0") == false && userOrderEntity.getFreight().equals("0.00") == false) {
            yunfeiMoney = Float.valueOf(userOrderEntity.getFreight());
            tv_yunfei.setVisibility(View.VISIBLE);
            tv_yunfei.setText("运费价格:" + userOrderEntity.getFreight() + "元");
        } else {
            yunfeiMoney = 0;
            tv_yunfei.setVisibility(View.GONE);
        }
        // Builds one text row per online product into ll_shopList and totals the plan sums. It
        // runs only when the product list is non-empty.
        if (userOrderEntity.getProductOrders() != null && userOrderEntity.getProductOrders().size() > 0) {

            // Reset before summing so price_shopping is exactly this list's total.
            price_shopping = 0;
            for (int i = 0; i < userOrderEntity.getProductOrders().size(); i++) {
                pPosition = i;
                //商品
                LinearLayout linearLayout = new LinearLayout(getApplicationContext());
                TextView pName = new TextView(getApplicationContext());
                TextView pNum = new TextView(getApplicationContext());
                TextView pPrice = new TextView(getApplicationContext());
                pName.setText(userOrderEntity.getProductOrders().get(i).getProductName());
                pNum.setText("*" + userOrderEntity.getProductOrders().get(i).getProductSpecificationNumber());
                pPrice.setText(userOrderEntity.getProductOrders().get(i).getProductPlansum() + "元");
                pName.setTextColor(Color.BLACK);
                pNum.setTextColor(Color.BLACK);
                pPrice.setTextColor(Color.BLACK);
                // Converts 10 dp to pixels with integer arithmetic. At densityDpi 480 this gives
                // 10*480/160 = 30 px.
                int paddingLeft = 10 * getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_MEDIUM;
                int paddingBotton = 10 * getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_MEDIUM;
                pNum.setPadding(paddingLeft, 0, 0, 0);
                pPrice.setPadding(paddingLeft, 0, 0, 0);
                linearLayout.addView(pName);
                linearLayout.addView(pNum);
                linearLayout.addView(pPrice);
                //退货按钮
                ViewGroup.LayoutParams Para = new ViewGroup.LayoutParams(50 * getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_MEDIUM, 36 * getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_MEDIUM);
                // The 50 x 36 dp layout params built above, converted the same way as the padding,
                // are shared by both buttons.
                Button outProduct = new Button(getApplicationContext());
                outProduct.setBackgroundResource(R.drawable.bg_submit_color);
                outProduct.setText("退货");
                outProduct.setTextSize(12);
                outProduct.setTextColor(Color.WHITE);
                outProduct.setLayoutParams(Para);
                //改价按钮
                Button changeMoney = new Button(getApplicationContext());
                changeMoney.setMaxHeight(20 * getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_MEDIUM);
                changeMoney.setBackgroundResource(R.drawable.bg_submit_color);
                changeMoney.setText("改价");
                changeMoney.setTextSize(12);
                changeMoney.setTextColor(Color.WHITE);
                changeMoney.setLayoutParams(Para);
                //排版
                linearLayout.setPadding(paddingLeft / 2, 0, 0, paddingBotton / 2);
                linearLayout.setGravity(Gravity.CENTER);
                TextView textView = new TextView(getApplicationContext());
                textView.setText("  ");
                outProductList.put("outProduct" + i, outProduct);
                changeMoneyList.put("changeMoney" + i, changeMoney);
                ll_shopList.addView(linearLayout);

                // Each plan sum is parsed as a float. For example, "20" and "15.5" give
                // price_shopping 35.5. A non-numeric value throws NumberFormatException here.
                price_shopping += Float.parseFloat(userOrderEntity.getProductOrders().get(i).getProductPlansum());
                // rootProductPrice is not reset first. It keeps the pre-discount product total
                // that the discount handlers subtract from.
                rootProductPrice += Float.parseFloat(userOrderEntity.getProductOrders().get(i).getProductPlansum());
            }
            textView_price_total.setText("商品总价格:" + NumberUtil.formatFloatdiv2(price_shopping));
            recyclerView_shoppingOrder.setVisibility(View.VISIBLE);
            textView_shoppinglist.setVisibility(View.VISIBLE);
            textView_price_total.setVisibility(View.VISIBLE);
        } else {
            // Without online products the product discount entry is hidden along with the product
            // list.
            superFavourable.setVisibility(View.GONE);
            recyclerView_shoppingOrder.setVisibility(View.GONE);
            textView_shoppinglist.setVisibility(View.GONE);
            textView_price_total.setVisibility(View.GONE);
        }

        // The type code drives the layout: "4" house repair, "5" preferred booking with decoration
        // details, "6" shopping, anything else a normal service. getType() has to be non-null, or
        // every equals call on it in this class throws.
        if (userOrderEntity.getType().equals("4")) {
            relativeLayout_useCoupons.setVisibility(View.GONE);//房屋维修不需要优惠
            textView_service_memo.setVisibility(View.GONE);//房屋维修不需要服务备注
            textView_price.setVisibility(View.GONE);//房屋维修不需要显示收费标准
            textView_modify_reason.setVisibility(View.GONE);//房屋维修不需要显示改价原因
            edittext_housework.setVisibility(View.VISIBLE);
        } else {
            edittext_housework.setVisibility(View.GONE);
            if (userOrderEntity.getType().equals("5")) {//优选预约-房屋工人申请
                linearLayout_decoration.setVisibility(View.VISIBLE);
                textView_decorationStyle.setText(userOrderEntity.getStyleName());
                textView_decorationType.setText(userOrderEntity.getMannerName());
                textView_decorationSquare.setText(userOrderEntity.getAreaName());
                // An isNewFlag of "0" shows new-build decoration. Any other value, including an
                // unexpected one, shows renovation.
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
            } else {//其他
                // Normal services show the coupon row. House repair hides it above, and shopping
                // hides it again further down.
                relativeLayout_useCoupons.setVisibility(View.VISIBLE);
                linearLayout_decoration.setVisibility(View.GONE);

                // The urgent fee applies only when the flag is exactly "1". It is kept in
                // urgentSum so that both the total and the seller coupon split include it.
                if (userOrderEntity.getIsUrgentFlg() != null && userOrderEntity.getIsUrgentFlg().equals("1")) {
                    urgentSum = userOrderEntity.getUrgentSum();
                    textView_price_emergency.setVisibility(View.VISIBLE);
                    textView_emergencySum_title.setVisibility(View.VISIBLE);
                    textView_price_emergency.setText(NumberUtil.formatFloatdiv2(userOrderEntity.getUrgentSum()) + "元");
                } else {
                    urgentSum = Float.valueOf(0);
                    textView_price_emergency.setVisibility(View.GONE);
                    textView_emergencySum_title.setVisibility(View.GONE);
                }
                // The commonweal surcharge is 30% of all charges. For example, planSum 100,
                // products 50, urgent 20, offline 0 and freight 10 give 180 * 0.3 = 54. Types 4
                // and 5 never reach this line, so their commonwealMoney stays 0.
                if (!TextUtils.isEmpty(userOrderEntity.getCommonwealFlag()) && userOrderEntity.getCommonwealFlag().equals("1")) {
                    commonwealMoney = (userOrderEntity.getPlanSum() + price_shopping + urgentSum + xianXiaShopMoney + yunfeiMoney) * 0.3f;
                    textView_is_commonwealFlag.setVisibility(View.VISIBLE);//是否为公益服务订单的标识
                } else {
                    commonwealMoney = 0;
                    textView_is_commonwealFlag.setVisibility(View.GONE);
                }
            }
            // A unit of "面议" or a missing unit both show 面议. Otherwise the label is the minimum
            // price plus the unit, so 50 with unit 元 gives 50元(起).
            if (userOrderEntity.getPriceUnit() != null && userOrderEntity.getPriceUnit().equals("面议")) {
                textView_price.setText(userOrderEntity.getPriceUnit());
            } else if (userOrderEntity.getPriceUnit() == null) {
                textView_price.setText("面议");
            } else {
                textView_price.setText(userOrderEntity.getPriceMin() + userOrderEntity.getPriceUnit() + "(起)");
            }
        }
        // Only the first worker's id is shown. payOrder, updateWorkerStatusNew and UpdataFitment
        // later send this text view's content as the worker id.
        if (userOrderEntity.getWorkerInfo() != null && userOrderEntity.getWorkerInfo().size() > 0) {
            textView_workerId.setText(userOrderEntity.getWorkerInfo().get(0).getWorkerId());
        }
        // Shopping orders (type 6) hide the coupon row, even though the earlier branch may have
        // shown it.
        if (userOrderEntity.getType().equals("6")) {//服务单子类型为6的时候为购物
            textView_service.setText("购物");
            textView_price.setVisibility(View.GONE);
            relativeLayout_useCoupons.setVisibility(View.GONE);
        } else {
            textView_service.setText(userOrderEntity.getCategoryName());
        }
        textView_service_memo.setText(userOrderEntity.getMemo());
        // Type 5 displays noPay as the price; other types display planSum.
        if (userOrderEntity.getType().equals("5")) {
            textView_price_modify.setText(NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay()) + "元");
        } else {
            textView_price_modify.setText(NumberUtil.formatFloatdiv2(userOrderEntity.getPlanSum()) + "元");
        }
        // Type 5 also keeps rootPrice_noPay as the base without coupons that later recalculations
        // start from. It is needed because setNoPay overwrites the bean's noPay with the
        // discounted amount.
        if (userOrderEntity.getType().equals("5")) {
            createSeller_priceAllSum = userOrderEntity.getNoPay();
            rootPrice_noPay = userOrderEntity.getNoPay();
        } else {
            createSeller_priceAllSum = userOrderEntity.getPlanSum() + price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney;
        }
        //用户使用的优惠卷张数，计算现在剩余的价格
        if (userOrderEntity.getType().equals("5")) {
            // Type 5 uses rootPrice_noPay as the whole base. With noPay 100, user coupon 10 and
            // seller coupon 30, this gives actPrice 60, createSeller_PriceAll 60 and
            // createSeller_priceUse 30. With a seller coupon of 120 it gives actPrice 0,
            // createSeller_PriceAll 0 and createSeller_priceUse 90. Here both coupons still hold
            // their initial 0, so actPrice equals noPay.
            actPrice = rootPrice_noPay - couponAmount - businessCoupon < 0 ? 0 : rootPrice_noPay - couponAmount - businessCoupon;
            createSeller_PriceAll = businessCoupon - (rootPrice_noPay - couponAmount) < 0 ? rootPrice_noPay - couponAmount - businessCoupon : 0;
            createSeller_priceUse = rootPrice_noPay - couponAmount - businessCoupon > 0 ? businessCoupon : rootPrice_noPay - couponAmount;
            userOrderEntity.setNoPay(actPrice);
        } else {
            // actPrice is max(0, service - user coupon + products + offline + freight + urgent +
            // commonweal - seller coupon). The nested ternary for createSeller_PriceAll reads as a
            // ? b : (c < 0 ? 0 : c). The seller coupon first covers the non-service charges S, and
            // only its excess cuts the service part. With service 100, user coupon 10 and S 50, a
            // seller coupon of 30 gives 90, 80 gives 60, and 200 gives 0.
            actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 : priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney - businessCoupon;
            //如果使用商家优惠卷支付后，创建订单价格大等于0,否则创建等于0
            createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney) < 0 ? priceOrig_service - couponAmount : priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney)) < 0 ? 0 : priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney));
            //商家优惠没有使用完，创建商家支付订单，价格为使用完了
            //使用商户优惠价格先比所有减去抵扣，在比使用剩余的大，使用剩余就用剩余，使用剩余小，就比所有削减的大，使用所有削减，小在使用剩余
            createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney) > 0 ? priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney : businessCoupon;
            // createSeller_priceUse above is min(seller coupon, total after the user coupon). With
            // a total of 140, a coupon of 30 uses 30 and a coupon of 200 uses 140. The clamped
            // actPrice is stored as actualPay, which the label and Alipay read.
            userOrderEntity.setActualPay(actPrice);
        }
        // Every recalculation rebuilds the same label markup: 合计： in text_black and the amount in
        // text_orange, with both colours inserted as resource colour ints. Type 5 shows noPay;
        // other types show actualPay.
        String tmp = "合计：";
        String html;
        if (userOrderEntity.getType().equals("5")) {
            html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay()) + "元" + "</font>";
        } else {
            html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()) + "元" + "</font>";
        }
        textView_price_ActualPay.setText(Html.fromHtml(html));
        textView_modify_reason.setText(userOrderEntity.getModifyReason());

        // Requested now so that currentEntity is usually ready by the time the user pays with
        // Alipay.
        getAlipayKey();

    }

    private void getAlipayKey() {
        // validID is derived from the user id and token by RSAUtils and sent with the key request.
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);

        aliController.getAliPayKey("https://www.service-api.example/eservice/callservice.do", userID, validID, userOrderEntity.getOrderNo(), getString(R.string.FsGetAliPayKey), "", new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                // On a null or unsuccessful response currentEntity is left unchanged.
                // createSellerPay then treats the key as not ready when Alipay is chosen.
                if (data != null) {
                    AliEntity entity = (AliEntity) data;
                    if (entity.success) {
                        currentEntity = new UserPayOrderEntity();
                        currentEntity.orderNO = userOrderEntity.getOrderNo();
                        currentEntity.partner = entity.outDTO.aliPayKey.partner;
                        currentEntity.seller = entity.outDTO.aliPayKey.seller;
                        currentEntity.privateKey = entity.outDTO.aliPayKey.privateKey;
                        // This subject is replaced with one that includes the price just before
                        // Alipay starts in createSellerPay.
                        currentEntity.subject = "安居帮维修服务:";
                        currentEntity.body = entity.outDTO.aliPayKey.body;
                        // The price is read from the bean when the callback runs, so coupons
                        // applied before the key arrives are already included. Later changes are
                        // pushed in by the recalculating handlers.
                        if (userOrderEntity.getType().equals("5")) {
                            currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay());
                        } else {
                            currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
                        }
                        currentEntity.url = entity.outDTO.aliPayKey.url;
                    }
                }
            }
        });
    }

    @Override
    protected void initOnClick() {
        // Pay, coupon and seller coupon clicks all go through onMyClick via this. The product
        // discount row gets its own listener below.
        textView_pay.setOnClickListener(this);
        relativeLayout_useCoupons.setOnClickListener(this);
        relativeLayout_useBusinessCoupon.setOnClickListener(this);

        superFavourable.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens CaptureActivity with isFromPay set; nothing in this method waits for a
                // result.
                Intent intent = new Intent(getApplicationContext(), CaptureActivity.class);
                intent.putExtra("isFromPay", true);
                startActivity(intent);
            }
        });

    }


    /**
     * Completes a non-type-5 order on the server once money has moved: after the zero-amount path,
     * Alipay code 9000 or WeChat success. The loading dialog shown here stays up across the whole
     * chain and is hidden by whichever later step ends it.
     */
    private void payOrder() {
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);
        showLoadingDialog(getString(R.string.loading));
        // Sends actualPay, the displayed worker id, the modify reason and position as the payment
        // type.
        orderController.payOrder("http://www.service-api.example/eservice/callservice.do", userID, userOrderEntity.getOrderNo(), validID, userOrderEntity.getActualPay(),
                textView_workerId.getText().toString(), userOrderEntity.getModifyReason(), position + "", getString(R.string.FsPayOrder), new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        if (data == null) {
                            showShortToast(getString(R.string.neterror));
                            hideLoadingDialog();
                        } else {
                            UserOrderEntity entity = (UserOrderEntity) data;
                            // On success payFinish is started alongside the next call. Its result
                            // only produces a toast and does not stop the chain.
                            if (entity.success) {
                                //修改商家优惠为已使用，普通单商家支付
                                payFinish(sellerOrderNo);
                                // Type 4 rates through commitRateHousework. Other types rate via
                                // evaluateOrder with the star rating doubled and truncated to int,
                                // so 4.5 stars sends 9.
                                if (userOrderEntity.getType().equals("4")) {
                                    commitRateHousework();
                                } else {
                                    evaluateOrder((int) (ratingBar.getRating() * 2));
                                }
                            } else {
                                showShortToast(entity.getErrorMsg());
                                hideLoadingDialog();
                            }
                        }
                    }
                });

    }

    /**
     * 评价订单
     *
     * @param rate
     */
    private void evaluateOrder(final int rate) {
        // Second step of the normal completion chain. It reads the first entry of workerInfo, so
        // an order without workers throws here. Success moves on to updateWorkerStatusNew; failure
        // hides the dialog and stops.
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);
        orderController.evaluateOrder("http://www.service-api.example/eservice/callservice.do", userID, userOrderEntity.getOrderNo(), userOrderEntity.getWorkerInfo().get(0).getWorkerId(), validID, rate, "", getString(R.string.FsEvaluateOrder), new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showShortToast(getString(R.string.neterror));
                    hideLoadingDialog();
                } else {
                    UserOrderEntity entity = (UserOrderEntity) data;
                    if (entity.success) {
                        updateWorkerStatusNew();
                    } else {
                        showShortToast("订单评价失败");
                        hideLoadingDialog();
                    }

                }
            }
        });
    }


    /**
     * 改变服务单状态
     */
    private void updateWorkerStatusNew() {
        // Final step of the chain: sets the service order status to "3" for the displayed worker.
        // On success it swaps the loading dialog for a completion image, then after 1 s returns to
        // MainActivity with CLEAR_TOP and SINGLE_TOP and finishes this screen.
        String userID = mConfigDao.getUserId();

        orderController.updateWorkerStatusNew("http://www.service-api.example/eservice/callservice.do", userID, userOrderEntity.getOrderNo(), "3", textView_workerId.getText().toString(), getString(R.string.FsUpdateWorkerStatusNew), new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    hideLoadingDialog();
                    showShortToast(getString(R.string.neterror));
                } else {
                    UserOrderEntity entity = (UserOrderEntity) data;
                    if (entity.success) {
                        hideLoadingDialog();//增加一个支付完成的Dialog
                        showLoadingDialog(R.mipmap.wallet_pay_comlete, "");
                        // postDelayed runs the Runnable directly, so it does not pass through the
                        // message switch in mHandler.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                                Intent intent = new Intent(PayActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startAnimActivity(intent);
                                finish();
                            }
                        }, 1 * 1000);
                    } else {
                        hideLoadingDialog();
                        showShortToast(entity.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * 更新订单优惠券
     *
     * @param couponsNo
     */
    private void updateOrderCouponId(String couponsNo) {
        // An empty couponsNo is sent when the user drops the coupon. The result only affects the
        // dialog and an error toast, never the local price.
        mConfigDao.getUserId();
        showLoadingDialog(getString(R.string.loading));
        // This call sends the plain user id with no validID, unlike payOrder.
        orderController.UpdateOrderCouponId("http://www.service-api.example/eservice/callservice.do", userOrderEntity.getOrderNo(), mConfigDao.getUserId(), couponsNo, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showShortToast(getString(R.string.neterror));
                    hideLoadingDialog();
                } else {
                    UserOrderEntity entity = (UserOrderEntity) data;
                    if (entity.success) {
                        hideLoadingDialog();
                    } else {
                        hideLoadingDialog();
                        showShortToast(entity.getErrorMsg());
                    }
                }
                hideLoadingDialog();
            }
        });
    }

    /**
     * Discount amount returned for the product, subtracted from rootProductPrice. A value of 0
     * means no discount, and the field is reset to 0 at the start of every discount event.
     */
    float superFavourableMoney = 0;//超级优惠，优惠后价格

    /**
     * 事件：超级优惠
     *
     * @param str_favourable
     */
    @Subscriber(tag = "event_superFavourable")
    private void favourable(String str_favourable) {
        // Both counters and the previous discount are cleared, so the next result replaces the old
        // one instead of adding to it.
        cango_count = 0;//初始值
        time_i = 0;//初始值
        superFavourableMoney = 0;
        if (str_favourable != null) {
            showShortToast(str_favourable);
            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsBingPreferentialId";
            // Only the first product order's specification id is sent. A leading "3" is swapped
            // for "2", so "3105" goes out as "2105". An empty id makes substring throw.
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
            // The first worker's id is required here, so an order without workers throws.
            requestEntity.request.workerId = userOrderEntity.getWorkerInfo().get(0).getWorkerId();
            requestEntity.request.validId = "123";
            Call<superFavourableEntity> call = NetWorkUtil.requestServices.superFavourable(requestEntity);
            call.enqueue(new Callback<superFavourableEntity>() {
                @Override
                public void onResponse(Call<superFavourableEntity> call, Response<superFavourableEntity> response) {
                    // Retrofit delivers these callbacks on the Android main thread, so the views
                    // can be updated directly.
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            // A null or "0" price leaves superFavourableMoney at 0, so the
                            // recalculation below just restores the undiscounted product total.
                            if (response.body().getOutDTO().getPrice() != null && !response.body().getOutDTO().getPrice().equals("0")) {
                                superFavourableMoney = Float.valueOf(response.body().getOutDTO().getPrice().toString());
                                textView_favourable.setText(String.valueOf(superFavourableMoney) + "元");//超级优惠
                            } else {//无优惠，刷新页面价格
                                hideLoadingDialog();
                                showShortToast("无优惠产品");
                            }

                            // For example, rootProductPrice 50 and discount 8 give price_shopping
                            // 42. The formulas below are the general ones from initData and always
                            // write actualPay, while a type 5 label keeps showing noPay.
                            price_shopping = rootProductPrice - superFavourableMoney;//网上购买商品总价
                            userOrderEntity.setPlanSum(priceOrig_service);//设置优惠后总价
                            actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 : priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney - businessCoupon;
                            //如果使用商家优惠卷支付后，创建订单价格大等于0,否则创建等于0
                            createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney) < 0 ? priceOrig_service - couponAmount : priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney)) < 0 ? 0 : priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney));
                            //商家优惠没有使用完，创建商家支付订单，价格为使用完了
                            //使用商户优惠价格先比所有减去抵扣，在比使用剩余的大，使用剩余就用剩余，使用剩余小，就比所有削减的大，使用所有削减，小在使用剩余
                            createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney) > 0 ? priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney : businessCoupon;
                            userOrderEntity.setActualPay(actPrice);
                            //使用文本文字
                            String tmp = "合计：";
                            String html;
                            if (userOrderEntity.getType().equals("5")) {
                                html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay()) + "元" + "</font>";
                            } else {
                                html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()) + "元" + "</font>";
                            }
                            textView_price_ActualPay.setText(Html.fromHtml(html));
                            // currentEntity can still be null if the Alipay key has not arrived.
                            // In that case the getAlipayKey callback reads the updated bean
                            // itself.
                            if (currentEntity != null && userOrderEntity.getType().equals("5")) {
                                currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay());
                            } else if (currentEntity != null) {
                                currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
                            }
                        }
                    } else {//获取后台失败：定时器推进
                        // Each HTTP failure or network error counts toward cango_count, which is
                        // what MyThread waits on.
                        cango_count++;
                        showShortToast("服务器异常");
                    }
                }

                @Override
                public void onFailure(Call<superFavourableEntity> call, Throwable t) {//获取后台失败：定时器推进
                    cango_count++;
                    showShortToast("服务器异常");
                }
            });
        } else {
            showShortToast("无效优惠");
        }
    }

    /**
     * 获取选中卡卷信息
     */
    @Subscriber(tag = "event_SelectCoupons")
    private void setCoupons(CouponsEntity.OutDTOBean.CouponsListBean couponsListBean) {
        // A null selection is ignored. Only one user coupon applies at a time: couponAmount is
        // replaced, not added, so picking a 20 coupon after a 10 coupon takes 20 off.
        if (couponsListBean != null) {
            userOrderEntity.setPlanSum(priceOrig_service);//设置优惠后总价
            coupon = couponsListBean;
            relativeLayout_coupons.setVisibility(View.VISIBLE);
            prefer_tv.setText("有效期至：" + couponsListBean.getEndDay());
            amount_.setText(couponsListBean.getAmount());
            // Float.valueOf throws on a non-numeric amount string, before any total is
            // recalculated.
            couponAmount = Float.valueOf(couponsListBean.getAmount());
            coupon_name.setText(couponsListBean.getName());

            // The listener is replaced on every selection. Confirming in the dialog removes the
            // coupon both locally and on the server.
            relativeLayout_coupons.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);
                    builder.setTitle("取消优惠券");
                    builder.setMessage("您真的打算不使用这张优惠券？");
                    builder.setPositiveButton("是的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Cancelling zeroes couponAmount and reruns the same formulas with the
                            // current seller coupon, then clears the coupon on the server with an
                            // empty number. Any exception inside is printed and otherwise ignored.
                            try {
                                userOrderEntity.setPlanSum(priceOrig_service);
                                relativeLayout_coupons.setVisibility(View.GONE);
                                couponAmount = Float.valueOf(0);
                                if (userOrderEntity.getType().equals("5")) {
                                    actPrice = rootPrice_noPay - couponAmount - businessCoupon < 0 ? 0 : rootPrice_noPay - couponAmount - businessCoupon;
                                    //如果使用商家优惠卷支付后，创建订单价格大等于0,否则创建等于0
                                    createSeller_PriceAll = businessCoupon - (rootPrice_noPay - couponAmount) < 0 ? rootPrice_noPay - couponAmount - businessCoupon : 0;
                                    //商家优惠没有使用完，创建商家支付订单，价格为使用完了
                                    createSeller_priceUse = rootPrice_noPay - couponAmount - businessCoupon > 0 ? businessCoupon : rootPrice_noPay - couponAmount;
                                    //使用商户优惠价格先比所有减去抵扣，在比使用剩余的大，使用剩余就用剩余，使用剩余小，就比所有削减的大，使用所有削减，小在使用剩余
                                    userOrderEntity.setNoPay(actPrice);
                                } else {
                                    actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 : priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney - businessCoupon;
                                    //如果使用商家优惠卷支付后，创建订单价格大等于0,否则创建等于0
                                    createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney) < 0 ? priceOrig_service - couponAmount : priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney)) < 0 ? 0 : priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney));
                                    //商家优惠没有使用完，创建商家支付订单，价格为使用完了
                                    createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney) > 0 ? priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney : businessCoupon;
                                    //使用商户优惠价格先比所有减去抵扣，在比使用剩余的大，使用剩余就用剩余，使用剩余小，就比所有削减的大，使用所有削减，小在使用剩余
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
                                if (currentEntity != null && userOrderEntity.getType().equals("5")) {
                                    currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay());
                                } else if (currentEntity != null) {
                                    currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
                                }
                                updateOrderCouponId("");
                                coupon = null;
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {//设置取消按钮
                        }
                    });
                    builder.show();


                }
            });

            //用户使用的优惠卷张数，计算现在剩余的价格
            if (userOrderEntity.getType().equals("5")) {
                // With the new couponAmount in place, the totals are recomputed by the same type 5
                // or general formulas used in initData.
                actPrice = rootPrice_noPay - couponAmount - businessCoupon < 0 ? 0 : rootPrice_noPay - couponAmount - businessCoupon;
                //如果使用商家优惠卷支付后，创建订单价格大等于0,否则创建等于0
                createSeller_PriceAll = businessCoupon - (rootPrice_noPay - couponAmount) < 0 ? rootPrice_noPay - couponAmount - businessCoupon : 0;
                //商家优惠没有使用完，创建商家支付订单，价格为使用完了
                createSeller_priceUse = rootPrice_noPay - couponAmount - businessCoupon > 0 ? businessCoupon : rootPrice_noPay - couponAmount;
                //使用商户优惠价格先比所有减去抵扣，在比使用剩余的大，使用剩余就用剩余，使用剩余小，就比所有削减的大，使用所有削减，小在使用剩余
                userOrderEntity.setNoPay(actPrice);
            } else {
                actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 : priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney - businessCoupon;
                //如果使用商家优惠卷支付后，创建订单价格大等于0,否则创建等于0
                createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney) < 0 ? priceOrig_service - couponAmount : priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney)) < 0 ? 0 : priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney));
                //商家优惠没有使用完，创建商家支付订单，价格为使用完了
                createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney) > 0 ? priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney : businessCoupon;
                //使用商户优惠价格先比所有减去抵扣，在比使用剩余的大，使用剩余就用剩余，使用剩余小，就比所有削减的大，使用所有削减，小在使用剩余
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
            if (currentEntity != null && userOrderEntity.getType().equals("5")) {
                currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay());
            } else if (currentEntity != null) {
                currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
            }
            // Tells the server which coupon the order now uses. coupon was assigned above, so it
            // is non-null here.
            updateOrderCouponId(coupon.getCouponsNo());
        }
    }

    @Override
    public void onMyClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The coupon picker receives only the service fee as totalPrice, without products or
            // other fees.
            case R.id.relativeLayout_useCoupons://选择优惠价格
                intent = new Intent(this, SelectCouponsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isUsed", true);
                intent.putExtra("totalPrice", priceOrig_service);
                startAnimActivity(intent);
                break;
            case R.id.relativeLayout_useBusinessCoupon://选择商家优惠
                // Passes whether a seller coupon is already in use.
                intent = new Intent(this, ChooseBusCoupActivity.class);
                intent.putExtra("isFromPay", true);
                intent.putExtra("isUseBill", isUseBill);
                startAnimActivity(intent);
                break;

            case R.id.textView_pay:

                //支付价格为0的时候，默认不经过选择支付方式，自动创建卖家、支付账单，即余额支付优惠支付
                if (actPrice == 0) {
                    // Comparing against exactly 0 works because every formula clamps negative
                    // results to 0. Position 0 and pay type "0" make createSellerPay complete the
                    // order without any payment SDK.
                    hideLoadingDialog();
                    position = 0;
                    createSellerPay("0");

                } else {
                    // The dialog's callback returns the chosen method as an int. It is stored in
                    // position and passed on as the pay type string, so 3 becomes "3".
                    PayDialogFragment dialogFragment = PayDialogFragment.newInstance(new SimpleCallback() {
                        @Override
                        public void onCallback(Object data) {
                            position = (int) data;
                            createSellerPay("" + position);
                        }
                    });
                    dialogFragment.show(getSupportFragmentManager(), "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 放弃商家优惠券
     *
     * @param b
     */
    @Subscriber(tag = "event_AbandonBusCoupons")
    public void getCoupons(boolean b) {
        // A false event only shows a toast. Otherwise the seller coupon fields return to empty
        // values and the totals are recomputed with businessCoupon 0, keeping any user coupon.
        if (!b) {
            showShortToast("未知异常，请合法操作");
        } else {
            isUseBill = false;//是否使用商家优惠卷,没有使用，设置false
            favBusId = "";
            businessCoupon = 0;
            textView_businessCoupon.setText("");
            userOrderEntity.setPlanSum(priceOrig_service);
            //用户使用的优惠卷张数，计算现在剩余的价格
            if (userOrderEntity.getType().equals("5")) {
                actPrice = rootPrice_noPay - couponAmount - businessCoupon < 0 ? 0 : rootPrice_noPay - couponAmount - businessCoupon;
                //如果使用商家优惠卷支付后，创建订单价格大等于0,否则创建等于0
                createSeller_PriceAll = businessCoupon - (rootPrice_noPay - couponAmount) < 0 ? rootPrice_noPay - couponAmount - businessCoupon : 0;
                //商家优惠没有使用完，创建商家支付订单，价格为使用完了
                createSeller_priceUse = rootPrice_noPay - couponAmount - businessCoupon > 0 ? businessCoupon : rootPrice_noPay - couponAmount;
                //使用商户优惠价格先比所有减去抵扣，在比使用剩余的大，使用剩余就用剩余，使用剩余小，就比所有削减的大，使用所有削减，小在使用剩余
                userOrderEntity.setNoPay(actPrice);
            } else {
                actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 : priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney - businessCoupon;
                //如果使用商家优惠卷支付后，创建订单价格大等于0,否则创建等于0
                createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney) < 0 ? priceOrig_service - couponAmount : priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney)) < 0 ? 0 : priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney));
                //商家优惠没有使用完，创建商家支付订单，价格为使用完了
                createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney) > 0 ? priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney : businessCoupon;
                //使用商户优惠价格先比所有减去抵扣，在比使用剩余的大，使用剩余就用剩余，使用剩余小，就比所有削减的大，使用所有削减，小在使用剩余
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
            if (currentEntity != null && userOrderEntity.getType().equals("5")) {
                currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay());
            } else if (currentEntity != null) {
                currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
            }
        }
    }

    /**
     * 获取商家优惠卷
     *
     * @param sellerFavListBean
     */
    @Subscriber(tag = "event_SelectBussCoupons")
    public void getCoupons(BussinessCouponEntity.OutDTOBean.SellerFavListBean sellerFavListBean) {
        // Applies a chosen seller coupon. favBusId takes the coupon's seller id and businessCoupon
        // its favPrice, so a favPrice of "30" makes businessCoupon 30. The label shows the seller
        // id. Picking another coupon replaces this one. A null bean throws at the first getter
        // call.
        isUseBill = true;//是否使用商家优惠卷，已使用，设置TRUE
        favBusId = sellerFavListBean.getSellerId();
        businessCoupon = Float.valueOf(sellerFavListBean.getFavPrice());

        textView_businessCoupon.setText(sellerFavListBean.getSellerId());
        userOrderEntity.setPlanSum(priceOrig_service);
        //用户使用的优惠卷张数，计算现在剩余的价格
        if (userOrderEntity.getType().equals("5")) {
            actPrice = rootPrice_noPay - couponAmount - businessCoupon < 0 ? 0 : rootPrice_noPay - couponAmount - businessCoupon;
            //如果使用商家优惠卷支付后，创建订单价格大等于0,否则创建等于0
            createSeller_PriceAll = businessCoupon - (rootPrice_noPay - couponAmount) < 0 ? rootPrice_noPay - couponAmount - businessCoupon : 0;
            //商家优惠没有使用完，创建商家支付订单，价格为使用完了
            createSeller_priceUse = rootPrice_noPay - couponAmount - businessCoupon > 0 ? businessCoupon : rootPrice_noPay - couponAmount;
            //使用商户优惠价格先比所有减去抵扣，在比使用剩余的大，使用剩余就用剩余，使用剩余小，就比所有削减的大，使用所有削减，小在使用剩余
            userOrderEntity.setNoPay(actPrice);
        } else {
            // The general formulas again. With service 100, no user coupon, other charges 50 and
            // this coupon of 30, actPrice is 120, createSeller_PriceAll stays 100 and
            // createSeller_priceUse is 30.
            actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 : priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney - businessCoupon;
            //如果使用商家优惠卷支付后，创建订单价格大等于0,否则创建等于0
            createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney) < 0 ? priceOrig_service - couponAmount : priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney)) < 0 ? 0 : priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney));
            //商家优惠没有使用完，创建商家支付订单，价格为使用完了
            createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney) > 0 ? priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney : businessCoupon;
            //使用商户优惠价格先比所有减去抵扣，在比使用剩余的大，使用剩余就用剩余，使用剩余小，就比所有削减的大，使用所有削减，小在使用剩余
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
        if (currentEntity != null && userOrderEntity.getType().equals("5")) {
            currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay());
        } else if (currentEntity != null) {
            currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
        }
    }

    /**
     * 创建商家支付账单，成功后按支付方式继续支付
     */

    public void createSellerPay(final String payType) {
        //接口请求参数
        RequestEntity requestEntity=new RequestEntity();
        // Builds the seller pay order from the fields the last recalculation left: priceAll,
        // priceAllSum, priceReal and, only while a seller coupon is in use, priceUse and
        // favSellerId. String.valueOf on a Float gives text like "60.0".
        requestEntity.serviceId="FsCreateSellerPayOrder";
        requestEntity.request.userId=  mConfigDao.getUserId();
        requestEntity.request.sellerId= "1000000041";
        requestEntity.request.priceAll= String.valueOf(createSeller_PriceAll);
        requestEntity.request.isUseCoupon="false";
        requestEntity.request.isUseBill= String.valueOf(isUseBill);
        requestEntity.request.isCancelFlag="2";
        requestEntity.request.priceAllSum= String.valueOf(createSeller_priceAllSum);
        //判断商家有无使用卷
        if (requestEntity.request.isUseBill.equals("true")) {
            requestEntity.request.priceUse= String.valueOf(createSeller_priceUse);
            requestEntity.request.favSellerId = favBusId;
        }

        requestEntity.request.priceReal= String.valueOf(actPrice);


        // Other pay types pass through unchanged: "0" for a zero amount and "2" for Alipay.
        if (payType.equals("3")) {//微信支付时priceType传1
            requestEntity.request.priceType = "1";
        } else {
            requestEntity.request.priceType=payType;
        }
        requestEntity.request.payNo=userOrderEntity.getOrderNo();
        requestEntity.request.priceStatus="0";
        Call<CreateSellerPayEntity> call=NetWorkUtil.requestServices.createSellerPay(requestEntity);
        call.enqueue(new Callback<CreateSellerPayEntity>() {
            @Override
            public void onResponse(Call<CreateSellerPayEntity> call, Response<CreateSellerPayEntity> response) {
                if (response.isSuccessful()) {

                    // The seller order number is stored before success is checked, so payFinish
                    // later confirms whatever number the server returned.
                    sellerOrderNo=response.body().getOutDTO().getOrderNo();
                    if (response.body().success) {
                        // Pay type "0" skips any payment SDK and goes straight to completion:
                        // UpdataFitment for type 5, otherwise payOrder.
                        if (payType.equals("0")) {
                            if (userOrderEntity.getType().equals("5")) {
                                UpdataFitment();
                            } else {
                                payOrder();
                            }
                        }else {
                            // Integer.valueOf parses the type. Values other than 2 and 3 fall
                            // through the switch, and nothing further happens.
                            switch (Integer.valueOf(payType)) {
                                case 2:
                                    position = 2;
                                    // If the Alipay key is still missing, the user sees a toast
                                    // and has to tap pay again once getAlipayKey has filled
                                    // currentEntity. That tap runs createSellerPay again.
                                    if (currentEntity == null) {
                                        showShortToast("支付调取失败!请稍后再试");
                                        getAlipayKey();
                                    } else {
                                        currentEntity.subject = "安居帮服务价格：" + currentEntity.price + "元";
                                        // mHandler is handed to Alipay. Case 1 of its
                                        // handleMessage parses the result string into a PayResult.
                                        Alipay alipay = new Alipay(currentEntity, mHandler, PayActivity.this);
                                        alipay.aliPay();
                                    }
                                    break;
                                case 3:
                                    position = 3;
                                    // WeChat receives the field orderNo and the amount as a
                                    // formatted string: noPay for type 5, actualPay otherwise.
                                    // getWXPayOrderId converts the amount to fen.
                                    if (userOrderEntity.getType().equals("5")) {
                                        getWXPayOrderId(orderNo, NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay()));
                                    } else {
                                        getWXPayOrderId(orderNo, NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()));
                                    }
                                    break;
                            }
                        }
                    }else {
                        showShortToast(response.body().getErrorMsg());
                    }
                }else {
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
     * Created during construction on the main thread, so the Handler with no arguments binds to
     * the main looper. It handles Alipay results (what 1) and MyThread's discount refresh (what
     * 233), and also runs the delayed return to MainActivity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);

                    // 同步返回需要验证的信息
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success takes the same completion path as a zero-amount payment.
                        if (userOrderEntity.getType().equals("5")) {
                            UpdataFitment();
                        } else {
                            payOrder();
                        }
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            Log.e("支付结果确认中", "" + resultStatus);
                        } else {
                            if (TextUtils.equals(resultStatus, "4000")) {
                                Toast.makeText(mContext, "请检查支付宝是否已安装", Toast.LENGTH_SHORT).show();
                            } else {
                                if (TextUtils.equals(resultStatus, "6001")) {
                                    // 6001时不提示
                                } else {
                                    // 其他值就可以判断为支付失败
                                    Toast.makeText(mContext, "支付失败:" + resultStatus, Toast.LENGTH_SHORT).show();
                                    Log.e("支付宝支付失败:", "" + resultStatus);
                                }
                            }
                        }
                    }
                    break;
                }
                // Sent by MyThread once the discount polling ends. It recalculates with whatever
                // superFavourableMoney holds, in the same way as the discount response handler.
                case 233: {
                    if (superFavourableMoney != 0) {
                        textView_favourable.setText(String.valueOf(superFavourableMoney) + "元");//超级优惠
                    } else {
                        showShortToast("无优惠产品");
                    }
                    price_shopping = rootProductPrice - superFavourableMoney;//网上购买商品总价

                    userOrderEntity.setPlanSum(priceOrig_service);//设置优惠后总价

                    actPrice = priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney - businessCoupon < 0 ? 0 : priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney - businessCoupon;
                    //如果使用商家优惠卷支付后，创建订单价格大等于0,否则创建等于0
                    createSeller_PriceAll = businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney) < 0 ? priceOrig_service - couponAmount : priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney)) < 0 ? 0 : priceOrig_service - couponAmount - (businessCoupon - (price_shopping + xianXiaShopMoney + yunfeiMoney + urgentSum + commonwealMoney));
                    //商家优惠没有使用完，创建商家支付订单，价格为使用完了
                    //使用商户优惠价格先比所有减去抵扣，在比使用剩余的大，使用剩余就用剩余，使用剩余小，就比所有削减的大，使用所有削减，小在使用剩余
                    createSeller_priceUse = businessCoupon - (priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney) > 0 ? priceOrig_service - couponAmount + (price_shopping + xianXiaShopMoney + yunfeiMoney) + urgentSum + commonwealMoney : businessCoupon;
                    userOrderEntity.setActualPay(actPrice);


                    String tmp = "合计：";
                    String html;
                    if (userOrderEntity.getType().equals("5")) {
                        html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay()) + "元" + "</font>";
                    } else {
                        html = "<font color='" + getResources().getColor(R.color.text_black) + "'>" + tmp + "</font>" + "<font color='" + getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay()) + "元" + "</font>";
                    }
                    textView_price_ActualPay.setText(Html.fromHtml(html));
                    if (userOrderEntity.getType().equals("5")) {
                        currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getNoPay());
                    } else {
                        currentEntity.price = NumberUtil.formatFloatdiv2(userOrderEntity.getActualPay());
                    }

                    break;
                }
                default:
                    break;
            }

        }
    };

    /**
     * 支付完成
     **/

    public void payFinish(String orderNo) {
        //接口请求参数
        RequestEntity requestEntity = new RequestEntity();
        // Confirms the seller pay order whose number is passed in, which is sellerOrderNo from
        // createSellerPay. The outcome is only shown as a toast, and callers do not wait for it.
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


    /**
     * 微信支付
     */
    private void getWXPayOrderId(String id, String price) {
        // Returns early with a toast when WeChat is not installed or reports an API level at or
        // below the required one.
        if (!MainApplication.iwxapi.isWXAppInstalled()) {
            showShortToast("您没有安装微信");
            return;
        }
        if (MainApplication.iwxapi.getWXAppSupportAPI() <= 0x22000001) {
            showShortToast("您安装的微信不支持微信支付，请升级");
            return;
        }
        // The yuan string becomes integer fen, so "12.34" becomes 1234. Math.round absorbs float
        // error when the product lands just off a whole number.
        float price_f = Float.parseFloat(price) * 100;
        int price_i = Math.round(price_f);
        showLoadingDialog("请稍候");
        payController.getWXPayOrderId("https://www.service-api.example/eservice/callservice.do", getString(R.string.FsGetWeixinOrderId), id, price_i + "", new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showShortToast(getString(R.string.neterror));
                    hideLoadingDialog();
                } else {
                    WXPayOrderInfoX1Entity wxPayOrderInfoX1Entity = (WXPayOrderInfoX1Entity) data;
                    // On success the WeChat callback tag is set to event_WXPay_payOrder before
                    // submitting. That tag matches the @Subscriber on getWXPayResult below.
                    if (wxPayOrderInfoX1Entity.success) {
                        // 指定微信支付回调时发送的事件标签
                        WXPayEntryActivity.who_CALL_WXPay = "event_WXPay_payOrder";
                        payController.submitWXPayOrder(wxPayOrderInfoX1Entity, getApplicationContext());
                    } else {
                        showShortToast("微信订单获取失败");
                        showShortToast(wxPayOrderInfoX1Entity.getErrorMsg());
                    }
                    // The dialog is hidden right after submitting, before the WeChat result comes
                    // back.
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * A true result completes the order in the same way as Alipay code 9000. A false result only
     * hides the dialog, without any message.
     */
    @Subscriber(tag = "event_WXPay_payOrder")
    private void getWXPayResult(boolean result) {
        hideLoadingDialog();
        if (result) {
            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            if (userOrderEntity.getType().equals("5")) {
                UpdataFitment();
            } else {
                payOrder();
            }
        }
    }


    /**
     * 更改服务单状态信息优选预约,付款完成
     */
    public void UpdataFitment() {
        // Completion for type 5 orders. It reports the field orderNo, actPrice, the displayed
        // worker id and position. On success payFinish confirms the seller order and the screen
        // closes.
        String userID = mConfigDao.getUserId();
        String validID = "123456";
        showLoadingDialog(getString(R.string.loading));
        orderController.UpdataFitment("http://www.service-api.example/eservice/callservice.do", userID, orderNo, validID, actPrice, textView_workerId.getText().toString(), position + "", getString(R.string.FsUpdFitmentWorkerOrderStatus), new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showShortToast(getString(R.string.neterror));
                    hideLoadingDialog();
                } else {
                    FitmentWorker entity = (FitmentWorker) data;
                    if (entity.success) {
                        payFinish(sellerOrderNo);
                        showShortToast("支付成功");
                        finish();
                    } else {
                        showShortToast(entity.getErrorMsg());
                        hideLoadingDialog();
                    }

                }
            }
        });
    }

    /**
     * Polls every 100 ms until cango_count reaches the number of product orders. When the list is
     * null, the do-while still sleeps once. It then posts what 233 so that mHandler recalculates
     * on the main thread.
     */
    class MyThread implements Runnable {
        @Override
        public void run() {
            do {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (userOrderEntity.getProductOrders() != null && cango_count < userOrderEntity.getProductOrders().size());

            // After the loop cango_count is at least the product count. This toast therefore fires
            // only when there are no product orders or when the count went past the product count.
            if (userOrderEntity.getProductOrders() == null || cango_count > userOrderEntity.getProductOrders().size()) {
                showShortToast("无优惠产品");
            }
            Message msg = new Message();
            msg.what = 233;
            hideLoadingDialog();
            mHandler.sendMessage(msg);

        }
    }

    /**
     * House repair (type 4) completion after payOrder. It sets worker status "3" for the first
     * worker, then calls evaluateOrderHousework. Each failure hides the dialog and stops.
     */
    public void commitRateHousework() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsUpdateWorkerStatusNew";
        requestEntity.request.userID = mConfigDao.getUserId();
        requestEntity.request.workerId = userOrderEntity.getWorkerInfo().get(0).getWorkerId();
        requestEntity.request.orderNo = userOrderEntity.getOrderNo();
        requestEntity.request.status = "3";
        requestEntity.request.validID = "";
        Call<SetServiceOrderEntity> call = NetWorkUtil.requestServices.updateWorkerStatus(requestEntity);
        call.enqueue(new Callback<SetServiceOrderEntity>() {
            @Override
            public void onResponse(Call<SetServiceOrderEntity> call, Response<SetServiceOrderEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        evaluateOrderHousework();
                    } else {
                        showShortToast(response.body().getErrorMsg());
                        hideLoadingDialog();
                    }
                } else {
                    showShortToast(R.string.neterror);
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<SetServiceOrderEntity> call, Throwable t) {
                showShortToast(R.string.neterror);
                hideLoadingDialog();
            }
        });
    }

    public void evaluateOrderHousework() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsEvaluateOrder";
        requestEntity.request.userID = mConfigDao.getUserId();
        requestEntity.request.workerId = userOrderEntity.getWorkerInfo().get(0).getWorkerId();
        requestEntity.request.validID = "";
        requestEntity.request.orderNo = userOrderEntity.getOrderNo();
        // An empty review box sends a default positive memo instead of an empty one.
        if (TextUtils.isEmpty(edittext_housework.getText().toString())) {
            requestEntity.request.memo = "用户未做评价，系统默认好评";
        } else {
            requestEntity.request.memo = edittext_housework.getText().toString();
        }
        // Uses the same doubling as evaluateOrder, so 5 stars sends "10".
        requestEntity.request.point = ((int) (ratingBar.getRating() * 2)) + "";
        Call<HouseWorkerOrderInfo> call = NetWorkUtil.requestServices.evaluateOrder(requestEntity);
        call.enqueue(new Callback<HouseWorkerOrderInfo>() {
            @Override
            public void onResponse(Call<HouseWorkerOrderInfo> call, Response<HouseWorkerOrderInfo> response) {
                hideLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        showShortToast("评价成功");
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The refresh event is posted before MainActivity starts, so a house order
                        // list that is already subscribed can reload.
                        EventBus.getDefault().post(true, "event_refresh_houseOrderList");
                        startActivity(intent);
                    } else {
                        showShortToast(R.string.neterror);
                    }
                } else {
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<HouseWorkerOrderInfo> call, Throwable t) {
                hideLoadingDialog();
                showShortToast(R.string.neterror);
            }
        });
    }
}
