/*
 * Checks my orders against orders made straight through the service requests rather than the
 * forms: each test registers a new user, places orders through NetWorkUtil, moves them on with
 * OrderController calls as the worker or payer would, and then reads the screens from the home.
 * call runs a controller call with a callback and returns its BaseEntity, whose success each step
 * asserts so a rejected request fails at that step. The helpers at the end open the pay, coupon
 * and orders screens and select a status tab.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solreren.familyservice.BuildConfig;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.OrderController;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.order.changeOrder.ChangeOrderActivity;
import com.solreren.familyservice.ui.activity.pay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders: the three status tabs, one order's details with the decoration instalments, and changing an order. */
public class OrderRecordsTest extends OrderFlows {
    /**
     * Every OrderController call here goes to callservice.do on the build's server URL.
     */
    private static final String URL = BuildConfig.serverURL + "callservice.do";

    @Test
    public void myOrdersByStatusAcrossTheThreeTabs() throws Exception {
        newUser("13717000501");
        // Three orders end in three states, one per tab: placed only, billed at 80, and billed at
        // 60 then paid.
        String placed = placeServiceOrder("2210000001");
        String taken = placeServiceOrder("2210000003");
        billAsTheWorker(taken, "80");
        String paid = placeServiceOrder("2210000002");
        billAsTheWorker(paid, "60");
        // The 60f paid matches the 60 bill of this order.
        BaseEntity payment = call(cb -> new OrderController().payOrder(URL, userId(), paid, "", 60f, "", "", "0", "FsPayOrder", cb));
        assertTrue(payment.success);

        OrderListActivity orders = myOrders(home());
        // The first tab holds only the unbilled order, shown with its category name 水管维修.
        View row = row(visibleList(orders), 0);
        assertEquals(placed, text(row, R.id.tv_order));
        assertEquals("水管维修", text(row, R.id.tv_service));
        assertEquals(1, visibleList(orders).getAdapter().getItemCount());

        tab(orders, 1);
        row = row(visibleList(orders), 0);
        assertEquals(taken, text(row, R.id.tv_order));
        assertEquals("电路检修", text(row, R.id.tv_service));
        assertEquals(1, visibleList(orders).getAdapter().getItemCount());

        tab(orders, 2);
        row = row(visibleList(orders), 0);
        assertEquals(paid, text(row, R.id.tv_order));
        // Only the paid row is checked for a visible total price.
        assertEquals(View.VISIBLE, row.findViewById(R.id.textView_price_total).getVisibility());
        assertEquals(1, visibleList(orders).getAdapter().getItemCount());
    }

    @Test
    public void orderDetailsAndDecorationInstalmentsAfterTheForemansBill() throws Exception {
        newUser("13717000601");
        // The decoration order is built field by field as a client request would be, with a 300
        // cost, and sent synchronously with execute.
        RequestEntity decoration = new RequestEntity();
        decoration.serviceId = "FsSetWorkerOrderNew";
        decoration.request.userId = userId();
        decoration.request.userName = "冯女士";
        decoration.request.userTel = "13717000601";
        decoration.request.userAdressInfo = "辽宁省大连市沙河口区黄河路5号";
        decoration.request.addressId = "2";
        decoration.request.appointmentTime = "2027-01-05 09:00";
        decoration.request.styleId = "5100000001";
        decoration.request.mannerId = "5300000001";
        decoration.request.areaId = "5400000002";
        decoration.request.cost = "300";
        decoration.request.newOrOld = "1";
        decoration.request.plotFlag = "0";
        String orderNo = NetWorkUtil.requestServices.createDecorationOrder(decoration).execute().body().outDTO.orderNo;
        // The foreman bills 20000, then one instalment of 5000 is paid, so the details show the
        // total and one instalment row.
        billAsTheWorker(orderNo, "20000");
        BaseEntity instalment = call(cb -> new OrderController().UpdataFitment(URL, userId(), orderNo, "", 5000f, "", "0",
                "FsUpdFitmentWorkerOrderStatus", cb));
        assertTrue(instalment.success);

        OrderListActivity orders = myOrders(home());
        tab(orders, 1);
        View row = row(visibleList(orders), 0);
        assertEquals("装修订单", text(row, R.id.tv_service));
        row.performClick();
        OrderInfoActivity info = open(orders, OrderInfoActivity.class);
        // The detail screen loads after opening; the order number label is awaited before the
        // other fields are read.
        waitFor(() -> "订单号:".concat(orderNo).equals(text(info, R.id.textView_orderNo)));
        assertEquals("冯女士", text(info, R.id.textView_name));
        assertEquals("已配单", text(info, R.id.textView_order_status));
        // The seeded style and new-or-old values come back as the labels 现代简约 and 老房翻新.
        assertEquals("现代简约", text(info, R.id.textView_decorationStyle));
        assertEquals("老房翻新", text(info, R.id.textView_decorationOldStatus));
        // The bill total shows two decimals, 20000.00元, while the instalment row below shows the
        // float 5000f as 5000.0元.
        assertTrue(text(info, R.id.textView_price_total).contains("20000.00元"));

        info.findViewById(R.id.textView_price_details).performClick();
        FitmentActivity instalments = open(info, FitmentActivity.class);
        View first = row((RecyclerView) instalments.findViewById(R.id.recyclerView), 0);
        assertEquals("1", text(first, R.id.tv_order_times));
        assertEquals("第1期款", text(first, R.id.textView_service_memo));
        assertEquals("5000.0元", text(first, R.id.textView_price_ActualPay));
    }

    @Test
    public void changeAnOrderOnceItsNameIsBack() throws Exception {
        newUser("13717000701");
        // a district outside the four named ones, and a second "区" in the street
        placeServiceOrder("2210000001", "辽宁省大连市高新园区黄浦路1号星海小区3号");
        OrderListActivity orders = myOrders(home());
        row(visibleList(orders), 0).performClick();
        // The detail screen is built through a controller so it can be paused and resumed after
        // the change.
        Intent detail = org.robolectric.Shadows.shadowOf(orders).getNextStartedActivity();
        ActivityController<OrderInfoActivity> screen = Robolectric.buildActivity(OrderInfoActivity.class, detail).setup();
        OrderInfoActivity info = screen.get();
        // The name is awaited so the detail has loaded before the change screen opens; that screen
        // shows the same address checked below.
        waitFor(() -> "蒋先生".equals(text(info, R.id.textView_name)));

        info.findViewById(R.id.changeOrder).performClick();
        ChangeOrderActivity change = open(info, ChangeOrderActivity.class);
        assertEquals("辽宁省大连市高新园区黄浦路1号星海小区3号", text(change, R.id.changeAddress));
        // Clearing the name makes the change button stop at 请填写联系人.
        type(change, R.id.changeName, "");
        change.findViewById(R.id.changeButton).performClick();
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        type(change, R.id.changeName, "韩先生");
        type(change, R.id.changeReason, "下午再来");
        change.findViewById(R.id.changeButton).performClick();
        // A successful change finishes the change screen and toasts 修改成功.
        waitFor(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the detail screen brings the changed name and reason onto it, which
        // the waits below read.
        screen.pause().resume();
        waitFor(() -> "韩先生".equals(text(info, R.id.textView_name)));
        assertEquals("下午再来", text(info, R.id.textView_service_memo));
        // The address keeps both 区 parts unchanged after the change.
        assertEquals("辽宁省大连市高新园区黄浦路1号星海小区3号", text(info, R.id.textView_address));
    }

    @Test
    public void chooseACouponUnderThenOverItsLimit() throws Exception {
        newUser("13717000801");
        String orderNo = placeServiceOrder("2210000001");
        // A 30 bill is under the coupon's 50 limit; the second bill of 80 later on the same order
        // lets the same coupon apply.
        billAsTheWorker(orderNo, "30");
        MainActivity home = home();
        // the home offers the pending bill by itself first; the coupons are chosen from the scan tile's offer
        waitFor(() -> ShadowToast.showedToast("您有一个未完成的支付订单，请支付"));
        forgetStartedScreens();

        SelectCouponsActivity coupons = coupons(payScreen(home), "30.00元");
        row((RecyclerView) coupons.findViewById(R.id.recyclerView), 0).findViewById(R.id.relativeLayout).performClick();
        // The refused coupon shows the limit dialog and leaves the coupon screen open.
        assertEquals("价格必须超过50才能使用", message(dialog()));
        assertTrue(!coupons.isFinishing());

        billAsTheWorker(orderNo, "80");
        PayActivity pay = payScreen(home);
        coupons = coupons(pay, "80.00元");
        View coupon = row((RecyclerView) coupons.findViewById(R.id.recyclerView), 0);
        assertEquals("10", text(coupon, R.id.amount_));
        coupon.findViewById(R.id.relativeLayout).performClick();
        // An accepted coupon closes the coupon screen, and the pay screen then shows its amount
        // 10.
        assertTrue(coupons.isFinishing());
        waitFor(() -> pay.findViewById(R.id.relativeLayout_coupons).getVisibility() == View.VISIBLE);
        assertEquals("10", text(pay, R.id.amount_));
    }

    /** The pay screen of the billed order, from the home's scan tile. */
    private static PayActivity payScreen(MainActivity home) {
        // The scan tile asks about the unpaid order first; only pressing the positive button
        // starts the pay screen.
        home.findViewById(R.id.relativeLayout_scan).performClick();
        waitFor(() -> showing("您有一个未支付的订单，是否前去支付？") != null);
        press(showing("您有一个未支付的订单，是否前去支付？"), android.content.DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null);
        return open(home, PayActivity.class);
    }

    private static SelectCouponsActivity coupons(PayActivity pay, String price) {
        // The modified price text is awaited first, so the coupon screen opens for the current
        // bill: 30.00元 after the first bill, 80.00元 after the second.
        waitFor(() -> price.equals(text(pay, R.id.textView_price_modify)));
        pay.findViewById(R.id.relativeLayout_useCoupons).performClick();
        return open(pay, SelectCouponsActivity.class);
    }

    private static OrderListActivity myOrders(MainActivity home) {
        home.findViewById(R.id.relativeLayout_orderList).performClick();
        return open(home, OrderListActivity.class);
    }

    private static void tab(OrderListActivity orders, int index) {
        ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(index).select();
    }

    private static String userId() {
        return ConfigDao.getInstance().getUserId();
    }

    /** An order as the service-order form sends it. */
    private static String placeServiceOrder(String categoryId) throws Exception {
        // The default address is a plain one in a named district; the change test passes its own.
        return placeServiceOrder(categoryId, "辽宁省大连市中山区人民路10号");
    }

    private static String placeServiceOrder(String categoryId, String address) throws Exception {
        // Every order carries the contact name 蒋先生 and the same phone whatever user places it; the
        // change test waits for that name.
        RequestEntity order = new RequestEntity();
        order.serviceId = "FsSetServiceOrderNew";
        order.request.userID = userId();
        order.request.addressId = "2";
        order.request.categoryId = categoryId;
        order.request.preorderTime = "2027-01-05 09:00";
        order.request.commonwealFlag = "0";
        order.request.contactName = "蒋先生";
        order.request.contactTel = "13717000501";
        order.request.addressInfo = address;
        // Sent synchronously; the order number comes from the response body's outDTO.
        return NetWorkUtil.requestServices.createServiceV2(order).execute().body().outDTO.orderNo;
    }

    /** The worker's (or foreman's) app sends the bill; no seeded worker is tied up by it. */
    private static void billAsTheWorker(String orderNo, String planSum) {
        // Called again for the same order, it sets a new plan sum, as the coupon test does with 30
        // then 80.
        BaseEntity bill = call(cb -> new OrderController().setServicePlanSum(URL, "", orderNo, planSum, 0f, "0", "", 0f, cb));
        assertTrue(bill.success);
    }

}
