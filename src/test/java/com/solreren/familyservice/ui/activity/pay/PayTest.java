/*
 * Pays a worker's bill in three tests against the test backend. The first leaves a bill unpaid by
 * Alipay and then clears it with a voucher. The second opens a bill by scanning a worker's badge.
 * The third stacks a repair coupon, a voucher and a scanned super discount on a bill that carries
 * a shop item. Each test registers a fresh user with logInNew, creates or seeds an order, and has
 * WORKER raise the bill through raiseBill where needed before driving the screens. Screens opened
 * by waitForScreen or startPayFromHomeController go into OPENED, which the @After method
 * unregisters from the event bus.
 */
package com.solreren.familyservice.ui.activity.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.BaseRequestEntity;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.business.ChooseBusCoupActivity;
import com.solreren.familyservice.ui.activity.order.SelectCouponsActivity;
import com.solreren.familyservice.ui.dialog.PayDialogFragment;
import com.solreren.familyservice.util.RSAUtils;

import org.junit.After;
import org.junit.Test;
import org.simple.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Backend;
import server.HomeJobs;
import server.PayData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a worker's bill: from the home's prompt (PayActivity) and from the scanned worker badge (the modify screen). */
public class PayTest extends AppTest {

    /**
     * The one password used for every user these tests register and log in.
     */
    public static final String PWD = "pay12345";
    /** The worker who raises the bills (already on the seeded customer's unpaid bill). */
    public static final String WORKER = "3000000001";
    /** The worker at the door whose badge the user scans. */
    private static final String SCANNED = "3000000003";

    @Test
    public void aBillIsLeftUnpaidByAlipayThenPaidInFullByAVoucherAndTheWorkerRated() throws Exception {
        String mobile = "13715000001";
        logInNew(mobile);
        // The order is created the way the order screen would send it, here without shop goods, so
        // the total is the bill alone.
        String orderNo = orderAService(mobile, false);
        raiseBill(orderNo, "5", "");

        // The home screen itself starts PayActivity when the user has an unpaid bill, and
        // announces it with the toast checked below.
        PayActivity pay = startPayFromHome();
        assertEquals("您有一个未完成的支付订单，请支付", ShadowToast.getTextOfLatestToast());
        assertEquals("水管维修", text(pay, R.id.textView_service));
        assertEquals("5.00元", text(pay, R.id.textView_price_modify));
        assertEquals(WORKER, text(pay, R.id.textView_workerId));
        assertEquals("合计：5.00元", text(pay, R.id.textView_price_ActualPay));

        // Alipay: the user leaves it unpaid
        pay.findViewById(R.id.textView_pay).performClick();
        choosePayment(pay, R.id.relativeLayout_payType_2);
        // Choosing Alipay leaves a pay record that is not affirmed, while the order keeps status 2
        // and no affirmed record exists, because no payment completes.
        waitFor(() -> PayData.payRecords(backend, orderNo, false) == 1);
        settle();
        assertEquals("2", Backend.order(backend, orderNo, "status"));
        assertEquals(0, PayData.payRecords(backend, orderNo, true));
        assertFalse(pay.isFinishing());

        // the general voucher (5元) covers the whole bill
        chooseVoucher(pay);
        // Worked total: the 5.00 bill minus the 5元 voucher gives 0.00.
        assertEquals("合计：0.00元", text(pay, R.id.textView_price_ActualPay));
        // half stars count: 3.5 stars are 7 points out of 10
        ((AppCompatRatingBar) pay.findViewById(R.id.ratingBar)).setRating(3.5f);
        pay.findViewById(R.id.textView_pay).performClick();
        // home comes after the rating's reply; the pay record is affirmed by a request of its own
        waitForScreen(pay, MainActivity.class);
        waitFor(() -> PayData.payRecords(backend, orderNo, true) == 1);
        // After payment the order has status 4, the rating is stored as evaluatePoint 7, and the
        // user's single voucher is used up.
        assertEquals("4", Backend.order(backend, orderNo, "status"));
        assertEquals("7", Backend.order(backend, orderNo, "evaluatePoint"));
        assertEquals(0, PayData.vouchers(backend, mobile));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aScannedWorkerBadgeOpensTheBillToFillInAndPay() throws Exception {
        String mobile = "13715000002";
        logInNew(mobile);
        // No bill is raised here: the order is seeded for the SCANNED worker, and the price is
        // typed on the modify screen instead.
        String orderNo = HomeJobs.orderWith(backend, Backend.userId(backend, mobile), SCANNED);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        home.findViewById(R.id.relativeLayout_scan).performClick();
        CaptureActivity capture = waitForScreen(home, CaptureActivity.class);
        // Showing the camera the scanned worker's id leads to that worker's order list for this
        // user.
        showToCamera(capture, SCANNED);
        idle();
        PayScanWorker_OrderListActivity list = waitForScreen(capture, PayScanWorker_OrderListActivity.class);
        RecyclerView orders = (RecyclerView) list.findViewById(R.id.recyclerView);
        layOut(orders);
        // layOut runs first because a RecyclerView creates row views only on layout. The seeded
        // order must be the only row.
        assertEquals(1, orders.getChildCount());
        assertEquals("水管维修", text(orders.getChildAt(0), R.id.tv_service));
        orders.getChildAt(0).performClick();

        PayScanWorker_ModifyOrderActivity modify = waitForScreen(list, PayScanWorker_ModifyOrderActivity.class);
        // The modify screen is ready once its private currentEntity field, read by reflection, is
        // set.
        waitFor(() -> field(modify, "currentEntity") != null);
        assertEquals(SCANNED, text(modify, R.id.textView_workerId));
        EditText price = (EditText) modify.findViewById(R.id.editText_price_modify);
        // An empty price is refused with a toast before the voucher or rating is looked at.
        price.setText("");
        modify.findViewById(R.id.textView_pay).performClick();
        assertEquals("请输入服务应支付的价格", ShadowToast.getTextOfLatestToast());

        price.setText("5");
        assertEquals("合计：5.00元", text(modify, R.id.textView_price_ActualPay));
        chooseVoucher(modify);
        assertEquals("合计：0.00元", text(modify, R.id.textView_price_ActualPay));
        ((AppCompatRatingBar) modify.findViewById(R.id.ratingBar)).setRating(5);
        // Unlike PayActivity, the modify screen asks for confirmation in an alert, and its
        // positive button sends the bill.
        modify.findViewById(R.id.textView_pay).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("将要提交订单信息到服务器，是否提交？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        ((android.support.v7.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // home comes after the rating's reply; the pay record is affirmed by a request of its own
        waitForScreen(modify, MainActivity.class);
        waitFor(() -> PayData.payRecords(backend, orderNo, true) == 1);
        assertEquals("4", Backend.order(backend, orderNo, "status"));
        // The typed price 5 is stored as planSum 5.0, the scanned worker is recorded on the
        // payment, and five stars become evaluatePoint 10, twice the star count.
        assertEquals("5.0", Backend.order(backend, orderNo, "planSum"));
        assertEquals(SCANNED, PayData.worker(backend, orderNo));
        assertEquals("10", Backend.order(backend, orderNo, "evaluatePoint"));
        assertEquals(0, PayData.vouchers(backend, mobile));
    }

    @Test
    public void theRepairCouponsLimitTheVoucherAndTheSuperDiscountOnABillWithGoods() throws Exception {
        String mobile = "13715000003";
        logInNew(mobile);
        String orderNo = orderAService(mobile, true);
        // The finally block removes the unpaid bill even when an assertion fails, so later tests
        // never find it.
        try {
            raiseBill(orderNo, "30", "");

            // The controller is kept so this first PayActivity can be taken through its lifecycle
            // to destruction before a second one is opened for the raised bill.
            ActivityController<PayActivity> first = startPayFromHomeController();
            PayActivity pay = first.get();
            // Worked total: the 30 bill plus the shop item's 19.9 gives 49.90.
            assertEquals("合计：49.90元", text(pay, R.id.textView_price_ActualPay));
            // the repair coupon asks for a bill of at least 50元
            SelectCouponsActivity coupons = pickRepairCoupon(pay);
            // 49.90 is below the coupon's limit, so a warning dialog appears and the coupon screen
            // stays open.
            Dialog warning = ShadowDialog.getLatestDialog();
            assertEquals("价格必须超过50才能使用", ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
            assertFalse(coupons.isFinishing());
            first.pause().stop().destroy();

            // the worker raises the bill; the coupon now applies
            raiseBill(orderNo, "60", "更换整根水管");
            // The raised bill gives 60 plus 19.9, which is 79.90 and above the limit, and the
            // modify reason is now shown.
            pay = startPayFromHome();
            assertEquals("更换整根水管", text(pay, R.id.textView_modify_reason));
            assertEquals("合计：79.90元", text(pay, R.id.textView_price_ActualPay));
            coupons = pickRepairCoupon(pay);
            assertTrue(coupons.isFinishing());
            // With the 10元 coupon applied, the coupon screen closes and the total drops to 69.90.
            assertEquals("10", text(pay, R.id.amount_));
            assertEquals("合计：69.90元", text(pay, R.id.textView_price_ActualPay));
            // Takes the coupon number out of the user's coupons text. Because the leading .* is
            // greedy, the last couponsNo of the form C followed by digits is the one kept. If
            // nothing matches, replaceAll returns the whole text unchanged.
            String couponNo = Backend.user(backend, mobile, "coupons").replaceAll(".*\"couponsNo\":\"(C\\d+)\".*", "$1");
            // The chosen coupon is written to the order on the backend, and that write is awaited
            // rather than read once.
            waitFor(() -> couponNo.equals(Backend.order(backend, orderNo, "couponsNo")));

            // the general voucher
            chooseVoucher(pay);
            // The 5元 voucher brings 69.90 down to 64.90.
            assertEquals("合计：64.90元", text(pay, R.id.textView_price_ActualPay));

            // the super discount: scan its code from the bill
            assertEquals(View.VISIBLE, pay.findViewById(R.id.superFavourable).getVisibility());
            pay.findViewById(R.id.superFavourable).performClick();
            CaptureActivity capture = waitForScreen(pay, CaptureActivity.class);
            // The scanned code ends with the same specification id, 2000101, as the bill's shop
            // item.
            showToCamera(capture, "SUPER-2000101");
            idle();
            assertTrue(capture.isFinishing());
            // pay is reassigned above, so the lambda needs this effectively final copy.
            PayActivity shown = pay;
            waitFor(() -> text(shown, R.id.textView_favourable).equals("5.0元"));
            // The 5.0 discount takes 64.90 to 59.90 and is also stored on the order as
            // preferentialSum.
            assertEquals("合计：59.90元", text(pay, R.id.textView_price_ActualPay));
            assertEquals("5.0", Backend.order(backend, orderNo, "preferentialSum"));
        } finally {
            // the bill stays unpaid (Alipay cannot pay here): take it away so its worker is free again
            PayData.drop(backend, orderNo);
        }
    }

    /** The screens a test opened: they stay subscribed to the app's event bus unless unregistered. */
    private static final List<Activity> OPENED = new ArrayList<>();

    @After
    public void unsubscribeTheOpenedScreens() {
        // Every recorded screen is unregistered from EventBus's default instance and the list is
        // emptied, so the next test starts with none recorded.
        for (Activity screen : OPENED) EventBus.getDefault().unregister(screen);
        OPENED.clear();
    }

    // ---- the user's steps ----

    /** A new user registers and logs in; the login screen's return to the home is not followed. */
    public static void logInNew(String mobile) throws Exception {
        register(mobile, PWD);
        logIn(mobile, PWD);
        forgetStartedScreens();
    }

    /**
     * Builds a fresh home, waits until it starts PayActivity, and builds PayActivity from that
     * same intent so its extras carry over. It then records the screen in OPENED and returns once
     * the bill has loaded into currentEntity. The logged-in user needs an unpaid bill for the home
     * to start PayActivity at all.
     */
    private static ActivityController<PayActivity> startPayFromHomeController() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> started(home, PayActivity.class));
        // getNextStartedActivity consumes the intent that started() only peeked at.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class, intent).setup();
        OPENED.add(c.get());
        waitFor(() -> field(c.get(), "currentEntity") != null);
        return c;
    }

    private static PayActivity startPayFromHome() {
        // Serves callers that never need to tear the screen down.
        return startPayFromHomeController().get();
    }

    /** The pay dialog's row for a payment method. */
    private static void choosePayment(PayActivity pay, int row) {
        // Idles first so that the pay dialog opened by the preceding tap is attached. The last
        // PayDialogFragment in the fragment list is used, so one must be present.
        idle();
        PayDialogFragment dialog = null;
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayDialogFragment) dialog = (PayDialogFragment) f;
        }
        dialog.getDialog().findViewById(row).performClick();
        idle();
    }

    /** Picks the general voucher on the voucher screen, which hands it back to the bill. */
    private static void chooseVoucher(Activity bill) {
        // Works for any bill screen that has relativeLayout_useBusinessCoupon; both PayActivity
        // and the modify screen are passed in.
        bill.findViewById(R.id.relativeLayout_useBusinessCoupon).performClick();
        ChooseBusCoupActivity choose = waitForScreen(bill, ChooseBusCoupActivity.class);
        RecyclerView list = (RecyclerView) choose.findViewById(R.id.recyclerView);
        // The user must hold exactly one voucher, the 5元 生活圈通用 one checked below.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layOut(list);
        assertEquals("生活圈通用", text(list.getChildAt(0), R.id.sellerName));
        assertEquals("5", text(list.getChildAt(0), R.id.money));
        list.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        idle();
        // The voucher screen finishes after handing the voucher back to the bill.
        assertTrue(choose.isFinishing());
    }

    /** Opens the repair coupon list from the bill and taps the user's one coupon. */
    private static SelectCouponsActivity pickRepairCoupon(PayActivity pay) {
        // The coupon screen is returned without checking that it closed, because it finishes only
        // when the bill meets the coupon's limit.
        pay.findViewById(R.id.relativeLayout_useCoupons).performClick();
        SelectCouponsActivity coupons = waitForScreen(pay, SelectCouponsActivity.class);
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        layOut(list);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        idle();
        return coupons;
    }

    // ---- the order and the worker's bill ----

    /** The user's service order, sent as the order screen sends it (with one shop item when asked). */
    public static String orderAService(String mobile, boolean withGoods) throws Exception {
        // User id and token come from ConfigDao, so a user must already be logged in; validID is
        // derived from them with RSAUtils.
        ConfigDao config = ConfigDao.getInstance();
        RequestEntity r = new RequestEntity();
        r.serviceId = "FsSetServiceOrderNew";
        r.request.userID = config.getUserId();
        r.request.validID = RSAUtils.getValidID(config.getUserId(), config.getToken());
        r.request.addressId = config.getCityId();
        r.request.categoryId = "2210000001";
        r.request.preorderTime = "2027-01-05 09:00";
        r.request.commonwealFlag = "0";
        // Without goods the product list is sent empty; with goods it holds one line of 19.9 for a
        // single unit of specification 2000101.
        ArrayList<BaseRequestEntity.ProductOrderBean> goods = new ArrayList<>();
        if (withGoods) {
            BaseRequestEntity.ProductOrderBean line = new BaseRequestEntity.ProductOrderBean();
            line.setProductPlansum("19.9");
            line.setProductSpecificationId("2000101");
            line.setProductSpecificationNumber("1");
            goods.add(line);
        }
        r.request.setProductOrders(goods);
        r.request.contactTel = mobile;
        r.request.contactName = "刘女士";
        r.request.memo = "厨房水管漏水";
        r.request.terminalType = "0";
        r.request.userAddressStreet = "2单元301";
        r.request.addressInfo = "辽宁省大连市中山区人民路10号";
        r.request.isPreciseLocalization = "false";
        // The request runs synchronously, and the new order's number is taken from the reply's
        // outDTO.
        return NetWorkUtil.requestServices.createServiceV2(r).execute().body().outDTO.orderNo;
    }

    /** The worker's app sends its bill for the order to the backend. */
    public static void raiseBill(String orderNo, String planSum, String reason) {
        // Posts FsSetServicePlanSum as WORKER with the urgent, purchasing and freight sums fixed
        // at 0, so the bill shows planSum plus any shop goods already on the order.
        Backend.outDTO(backend, "FsSetServicePlanSum", "workerId", WORKER, "orderNo", orderNo, "planSum", planSum, "urgentSum", "0",
                "purchasingGoodsSum", "0", "freight", "0", "modifyReason", reason);
    }

    // ---- small helpers ----

    static boolean started(Activity from, Class<?> screen) {
        // Peeks without consuming, so it can be polled repeatedly without losing the intent.
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && screen.getName().equals(next.getComponent().getClassName());
    }

    /** Waits (letting delayed work run) until the activity starts the screen, and opens it. */
    static <T extends Activity> T waitForScreen(Activity from, Class<T> screen) {
        // Gives up after 15 seconds of wall time, failing with the awaited screen's name.
        long end = System.currentTimeMillis() + 15000;
        while (!started(from, screen)) {
            assertTrue("timed out waiting for " + screen.getSimpleName(), System.currentTimeMillis() < end);
            // Each round runs the main looper with its clock advanced by 100 ms so that delayed
            // posts fire, then sleeps 5 ms of real time so other threads can post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked so the method needs no throws clause.
                throw new IllegalStateException(e);
            }
        }
        T opened = open(from, screen);
        // Recorded so that @After unregisters the screen from the event bus.
        OPENED.add(opened);
        return opened;
    }

    public static void idle() {
        // Runs the tasks queued on the main looper without advancing past them or waiting on other
        // threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void layOut(View view) {
        idle();
        // Fixed exact 1080x1920 specs and a layout at the origin make a RecyclerView create its
        // visible rows, so getChildCount and getChildAt see them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

}
