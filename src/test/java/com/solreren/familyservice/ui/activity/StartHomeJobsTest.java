/*
 * Drives start and home features end to end against the test backend, changing the backend's state
 * through the Backend and HomeJobs helpers. It covers choosing a city, pending bills offered on
 * opening and from the scan tile, scanning a worker's badge, referral red packets and
 * customer-service chat. It also covers push broadcasts, the JavaScript bridge of the
 * emergency-order web page, the demo home and the photo viewer. Most tests register and log in
 * their own mobile number, then clear started screens so later checks read only intents that the
 * step under test started. Orders a test creates are cancelled in finally blocks.
 */
package com.solreren.familyservice.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding;
import com.solreren.familyservice.databinding.ActivityDecorationTypeSelectBinding;
import com.solreren.familyservice.entity.bean.OrderInfoBean;
import com.solreren.familyservice.js.JSCallAndroid;
import com.solreren.familyservice.ui.activity.base.RedBagActivity;
import com.solreren.familyservice.ui.activity.business.BusinessCheckActivity;
import com.solreren.familyservice.ui.activity.business.BusinessInfoActivity;
import com.solreren.familyservice.ui.activity.chat.ChatActivity;
import com.solreren.familyservice.ui.activity.graffiti.PhotoViewActivity;
import com.solreren.familyservice.ui.activity.login.LoginWithPwdActivity;
import com.solreren.familyservice.ui.activity.myself.LocationActivity;
import com.solreren.familyservice.ui.activity.order.CreateEmergencyOrderActivity;
import com.solreren.familyservice.ui.activity.order.OrderCompleteActivity;
import com.solreren.familyservice.ui.activity.order.decoration.CreateDecorationOrderActivity;
import com.solreren.familyservice.ui.activity.order.decoration.DecorationTypeSelectActivity;
import com.solreren.familyservice.ui.activity.pay.CaptureActivity;
import com.solreren.familyservice.ui.activity.pay.PayActivity;
import com.solreren.familyservice.ui.activity.pay.PayScanWorker_ModifyOrderActivity;
import com.solreren.familyservice.ui.activity.pay.PayScanWorker_OrderListActivity;
import com.solreren.familyservice.ui.gui.VerticalScrollTextView;
import com.solreren.familyservice.ui.testDemo.HomeDemoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import okhttp3.OkHttpClient;

import server.Backend;
import server.HomeJobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and home jobs: choose a city, bills and scan to pay, red packets, chat, pushes, the demo home, the web bridge. */
public class StartHomeJobsTest extends AppTest {

    @Test
    public void choosingACityMovesTheHomeWithItsPhoneAndAddress() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // The home's reply for the default city is in once the stored address phone reads
        // 0411-80000002.
        waitFor(() -> "0411-80000002".equals(ConfigDao.getInstance().getAddressTel()));
        home.findViewById(R.id.tv_location).performClick();
        LocationActivity location = open(home, LocationActivity.class);
        Spinner province = (Spinner) location.findViewById(R.id.province);
        Spinner city = (Spinner) location.findViewById(R.id.city);
        // The city spinner is filled after the activity starts, so the test waits for its adapter
        // before reading the selection.
        waitFor(() -> city.getAdapter() != null);
        assertEquals("大连市", city.getSelectedItem());

        // the phone is located in a province the service does not reach (the location stand-in reads this setting)
        String old = System.getProperty("baidu.location.province");
        // With the location read as 浙江省, tapping the get-position button must end in the
        // unsupported-province toast and leave the selection unchanged.
        System.setProperty("baidu.location.province", "浙江省");
        try {
            location.findViewById(R.id.textView_getPos).performClick();
            waitForToast("抱歉，暂不支持您的省份");
        } finally {
            // Restores the property exactly as it was, clearing it when it had been unset, because
            // System.setProperty throws on a null value.
            if (old == null) System.clearProperty("baidu.location.province");
            else System.setProperty("baidu.location.province", old);
        }

        // Choosing the province at index 2 refills the city spinner. After settle it shows 广州市,
        // and city index 1 is then 深圳市.
        province.setSelection(2);
        settle();
        assertEquals("广州市", city.getSelectedItem());
        city.setSelection(1);
        settle();
        assertEquals("深圳市", city.getSelectedItem());
        location.findViewById(R.id.ok).performClick();
        // Tapping ok finishes LocationActivity, handing control back to the home.
        assertTrue(location.isFinishing());

        // Pausing and resuming the home acts as a return to it. After that it must show the new
        // city and fetch that city's phone and address.
        controller.pause().resume();
        assertEquals("深圳市", ((TextView) home.findViewById(R.id.tv_location)).getText().toString());
        // Shenzhen's reply stores phone 0755-80000005, the pickup address, city id 5 and province
        // 广东省.
        waitFor(() -> "0755-80000005".equals(ConfigDao.getInstance().getAddressTel()));
        assertEquals("深圳市南山区科技园5号", ConfigDao.getInstance().getPickupAddress());
        assertEquals("5", ConfigDao.getInstance().getCityId());
        assertEquals("广东省", ConfigDao.getInstance().getProvince());
    }

    @Test
    public void aPendingBillIsOfferedOnTheHomeAndFromTheScanTile() throws Exception {
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As a guest, the scan tile opens the login screen instead of the scanner.
        guest.findViewById(R.id.relativeLayout_scan).performClick();
        assertEquals(LoginWithPwdActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        register("13711000001", "pass1234");
        logIn("13711000001", "pass1234");
        // Drops the intents that registration and login started, so the waits below see only what
        // the new home starts.
        forgetStartedScreens();
        String user = ConfigDao.getInstance().getUserId();
        // Sets up one order for this user with worker 3000000005 and a bill of 120 on it. The
        // finally block cancels the order so later tests see no open bill.
        String orderNo = HomeJobs.orderWith(backend, user, "3000000005");
        HomeJobs.bill(backend, orderNo, "3000000005", "120");
        try {
            // the home offers the bill as it opens
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            // peekNextStartedActivity leaves the intent in place, so open can still consume it to
            // start PayActivity.
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            PayActivity pay = open(home, PayActivity.class);
            assertEquals(orderNo, ((OrderInfoBean) pay.getIntent().getSerializableExtra("userOrderEntity")).getOrderNo());
            // The bill reaches PayActivity as the OrderInfoBean extra userOrderEntity, together
            // with the unfinished-payment toast.
            assertEquals("您有一个未完成的支付订单，请支付", ShadowToast.getTextOfLatestToast());

            // the scan tile asks first: "no" goes on to the scanner, "yes" to the bill
            ShadowAlertDialog.reset();
            forgetStartedScreens();
            // With a bill open, the scan tile first shows an AlertDialog. ShadowAlertDialog was
            // reset above so waitForDialog returns this tap's dialog, not an older one.
            home.findViewById(R.id.relativeLayout_scan).performClick();
            AlertDialog ask = waitForDialog();
            assertEquals("您有一个未支付的订单，是否前去支付？", shadowOf(ask).getMessage().toString());
            ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The button's click work is posted, so the main looper is idled before the started
            // intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(CaptureActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

            ShadowAlertDialog.reset();
            forgetStartedScreens();
            home.findViewById(R.id.relativeLayout_scan).performClick();
            // The positive button leads to the bill. The test waits because the bill is fetched
            // before PayActivity starts.
            waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            Intent bill = shadowOf(home).getNextStartedActivity();
            assertEquals(PayActivity.class.getName(), bill.getComponent().getClassName());
            assertEquals(orderNo, ((OrderInfoBean) bill.getSerializableExtra("userOrderEntity")).getOrderNo());
        } finally {
            HomeJobs.cancel(backend, user, orderNo);
        }
    }

    @Test
    public void scanningAWorkersBadgeListsHisOrdersOnly() throws Exception {
        register("13711000002", "pass1234");
        logIn("13711000002", "pass1234");
        forgetStartedScreens();
        String user = ConfigDao.getInstance().getUserId();
        // The user's only order is with worker 3000000002, so scanning that badge must list
        // exactly that order.
        String orderNo = HomeJobs.orderWith(backend, user, "3000000002");
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            forgetStartedScreens();
            home.findViewById(R.id.relativeLayout_scan).performClick();
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            CaptureActivity capture = open(home, CaptureActivity.class);
            // Hands the capture screen 3000000002 as the scanned content. The screen then asks the
            // backend for this user's orders with that worker.
            showToCamera(capture, "3000000002");
            waitFor(() -> shadowOf(capture).peekNextStartedActivity() != null);

            PayScanWorker_OrderListActivity list = open(capture, PayScanWorker_OrderListActivity.class);
            RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
            // One row means only the order with the scanned worker is listed, not every order the
            // user has.
            assertEquals(1, rows.getAdapter().getItemCount());
            View row = rows.getChildAt(0);
            assertEquals(orderNo, ((TextView) row.findViewById(R.id.tv_order)).getText().toString());
            row.performClick();
            waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
            PayScanWorker_ModifyOrderActivity modify = open(list, PayScanWorker_ModifyOrderActivity.class);
            // The modify screen opened from the row carries the scanned worker's id.
            assertEquals("3000000002", ((TextView) modify.findViewById(R.id.textView_workerId)).getText().toString());

            // a worker who never served this user
            forgetStartedScreens();
            home.findViewById(R.id.relativeLayout_scan).performClick();
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            CaptureActivity again = open(home, CaptureActivity.class);
            // Worker 3000000003 has no order with this user, so the scan ends in a toast.
            // assertNull confirms that no list screen was started.
            showToCamera(again, "3000000003");
            waitForToast("该工人暂无您的待支付订单");
            assertNull(shadowOf(again).peekNextStartedActivity());
        } finally {
            HomeJobs.cancel(backend, user, orderNo);
        }
    }

    @Test
    public void redPacketsAreTakenOneAtATime() throws Exception {
        register("13711000003", "pass1234");
        // The two extra numbers are referred by 13711000003 below, giving that user two red
        // packets to claim.
        register("13711000013", "pass1234");
        register("13711000023", "pass1234");
        String me = Backend.userId(backend, "13711000003");
        HomeJobs.refer(backend, me, Backend.userId(backend, "13711000013"));
        HomeJobs.refer(backend, me, Backend.userId(backend, "13711000023"));
        logIn("13711000003", "pass1234");
        forgetStartedScreens();

        // The home offers one packet per opening: the first home opens RedBagActivity for one of
        // them.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        RedBagActivity first = open(home, RedBagActivity.class);
        first.findViewById(R.id.redbag_anim).performClick();
        waitForToast("红包领取成功");
        // Two seconds of looper time let the packet screen's posted finish run after the success
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(first.isFinishing());

        // the home offers the second one the next time it opens; a second tap on it sends no second claim
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shadowOf(next).peekNextStartedActivity() != null);
        RedBagActivity second = open(next, RedBagActivity.class);
        // Clears the toast record so that shownToastCount counts only this screen's toasts: two
        // taps must give exactly one success toast, showing no second claim was sent.
        ShadowToast.reset();
        second.findViewById(R.id.redbag_anim).performClick();
        waitForToast("红包领取成功");
        second.findViewById(R.id.redbag_anim).performClick();
        settle();
        assertEquals(1, ShadowToast.shownToastCount());

        forgetStartedScreens();
        Robolectric.buildActivity(MainActivity.class).setup();
        // With both packets claimed, the home's red-packet reply stores a redbag_count of 0.
        waitFor(() -> ConfigDao.getInstance().getRedInteger("redbag_count") == 0); // the home's red-packet reply
        // Drains every intent recorded since forgetStartedScreens and fails on any RedBagActivity,
        // so a third packet must not be offered.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(RedBagActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void customerServiceChat() throws Exception {
        register("13711000004", "pass1234");
        logIn("13711000004", "pass1234");
        forgetStartedScreens();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the home has stored a non-empty userUcId before the chat tile is tapped.
        waitFor(() -> !ConfigDao.getInstance().getString("userUcId").isEmpty());
        forgetStartedScreens();
        home.findViewById(R.id.foot_callcenter).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ChatActivity chat = open(home, ChatActivity.class);

        ListView messages = (ListView) chat.findViewById(R.id.list_chat);
        // Counting rows first makes the assertions hold whatever history the chat already shows.
        int before = messages.getAdapter().getCount();
        chat.findViewById(R.id.button_send).performClick();
        // Sending with an empty box only shows the prompt toast and adds no row.
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        EditText text = (EditText) chat.findViewById(R.id.editText_chat);
        text.setText("你好");
        chat.findViewById(R.id.button_send).performClick();
        text.setText("热水器不出热水了");
        chat.findViewById(R.id.button_send).performClick();
        // Two sends must add exactly two rows, in the order they were sent, and leave the input
        // box empty.
        waitFor(() -> messages.getAdapter().getCount() == before + 2);
        assertEquals("你好", line(messages, before));
        assertEquals("热水器不出热水了", line(messages, before + 1));
        assertEquals("", text.getText().toString());
    }

    @Test
    public void pushesReachTheHome() throws Exception {
        register("13711000005", "pass1234");
        register("13711000015", "pass1234");
        // logInAndLeave closes the login screen without touching a home, so the only home is the
        // one built next.
        logInAndLeave("13711000005", "pass1234");
        forgetStartedScreens();
        String me = ConfigDao.getInstance().getUserId();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The backend's unread count is read first so the badge check can be relative to it. For
        // example, with 3 unread messages the new order's notice must make the badge show 4.
        int unread = HomeJobs.unread(backend, me);
        waitFor(() -> ConfigDao.getInstance().getInteger("msg_count") == unread);
        // the home's own two recent-order replies must be in before the new order, or one could cover the ticker's update
        OkHttpClient controllers = ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(
                MainActivity.class.getClassLoader(), "com.solreren.familyservice.controller.BaseController"), "client");
        // Reads BaseController's static OkHttpClient through MainActivity's class loader, so it is
        // the same instance the app's controllers use. Waiting until the client has no running or
        // queued calls, then idling, delivers every reply that is already on its way.
        waitFor(() -> controllers.dispatcher().runningCallsCount() == 0 && controllers.dispatcher().queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        String orderNo = HomeJobs.orderWith(backend, me, "3000000004");
        try {
            // a new message (the order's notice): the badge counts it
            assertEquals(unread + 1, HomeJobs.unread(backend, me));
            // A push of type 1 makes the home recount unread messages, so the badge becomes
            // visible with unread + 1.
            push("1", "您的订单已提交");
            TextView badge = (TextView) home.findViewById(R.id.message_category_unread_count);
            waitFor(() -> badge.getVisibility() == View.VISIBLE && String.valueOf(unread + 1).equals(badge.getText().toString()));

            // the recent-orders ticker shows the new order
            push("event_RefreashRecentOrder", "");
            VerticalScrollTextView ticker = (VerticalScrollTextView) home.findViewById(R.id.ft_cycle_order);
            // The ticker masks the mobile number, keeping the first three and last four digits:
            // 13711000005 appears as 137****0005.
            waitFor(() -> ((TextView) ticker.getCurrentView()).getText().toString().equals("137****0005 预约了水管维修"));

            // a red packet from a referred user
            HomeJobs.refer(backend, me, Backend.userId(backend, "13711000015"));
            // A second referred user gives this user a packet, which the pushRedBag push opens on
            // RedBagActivity.
            forgetStartedScreens();
            push("pushRedBag", "您收到一个红包");
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals(RedBagActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

            // the worker raises the bill
            HomeJobs.bill(backend, orderNo, "3000000004", "80");
            // The pushPay push makes the home look up the bill raised just above and open
            // PayActivity on that order.
            forgetStartedScreens();
            push("pushPay", "您有一个待支付的订单");
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            Intent bill = shadowOf(home).getNextStartedActivity();
            assertEquals(PayActivity.class.getName(), bill.getComponent().getClassName());
            assertEquals(orderNo, ((OrderInfoBean) bill.getSerializableExtra("userOrderEntity")).getOrderNo());
            assertEquals("您有一个未完成的支付订单，请支付", ShadowToast.getTextOfLatestToast());

            // a payment is finished
            ShadowAlertDialog.reset();
            // The payment-finished push shows an AlertDialog whose message is the push's message
            // text. Its neutral button leads to BusinessCheckActivity.
            push("event_UserpayFinish", "用户已向您的店铺支付80元");
            AlertDialog paid = waitForDialog();
            assertEquals("用户已向您的店铺支付80元", shadowOf(paid).getMessage().toString());
            forgetStartedScreens();
            paid.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(BusinessCheckActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

            // the profile changed on the server
            HomeJobs.rename(backend, me, "林先生");
            // The refreshUserInfo push makes the home fetch the profile again, picking up the name
            // changed on the server.
            push("refreshUserInfo", "");
            waitFor(() -> "林先生".equals(ConfigDao.getInstance().getNickname()));
        } finally {
            HomeJobs.cancel(backend, me, orderNo);
        }
    }

    @Test
    public void theWebPageTalksToTheAppAndHearsThePayResult() throws Exception {
        // nothing in the app starts this page: the host starts it by its intent (it reads no extras)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateEmergencyOrderActivity.class);
        // Built as a guest first, the page's bridge must report no login, and callLogin must open
        // the password login screen.
        CreateEmergencyOrderActivity guestPage = Robolectric.buildActivity(CreateEmergencyOrderActivity.class, intent).setup().get();
        // The bridge object is taken from the WebView's registered JavaScript interfaces and
        // called directly, as the page's script would call it.
        JSCallAndroid guestApp = (JSCallAndroid) shadowOf((WebView) guestPage.findViewById(R.id.webview)).getJavascriptInterface("appInterface");
        assertFalse(guestApp.checkLogin());
        forgetStartedScreens();
        guestApp.callLogin();
        assertEquals(LoginWithPwdActivity.class.getName(), shadowOf(guestPage).getNextStartedActivity().getComponent().getClassName());

        register("13711000006", "pass1234");
        logIn("13711000006", "pass1234");
        forgetStartedScreens();
        // The page is built again after login with the same intent, so its bridge sees the
        // logged-in user.
        CreateEmergencyOrderActivity page = Robolectric.buildActivity(CreateEmergencyOrderActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webview));
        assertEquals("http://www.orders.example/urgency_order_html/create_order.html", web.getLastLoadedUrl());
        JSCallAndroid app = (JSCallAndroid) web.getJavascriptInterface(JSCallAndroid.nameInJS);
        assertTrue(app.checkLogin());
        // getUserInfo returns a string that includes the logged-in mobile.
        assertTrue(app.getUserInfo().contains("13711000006"));

        app.showToast("请选择服务时间");
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
        app.showBooleanDialog("提示", "确定提交订单吗？", "submit");
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing positive answers the page through loadUrl with a javascript: URL naming the
        // callback and the tag. For the tag submit, that URL is
        // javascript:booleanDialog("submit",true).
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:booleanDialog(\"submit\",true)", web.getLastLoadedUrl());

        forgetStartedScreens();
        app.makePhoneCall("041180000002");
        // makePhoneCall opens the dialer with ACTION_DIAL and a tel: URI rather than placing the
        // call.
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:041180000002"), dial.getData());

        // the page pays; the pay service answers unpaid (6001): the page is told false
        app.callAlipay("V20261217001", "30");
        // The pay result reaches the page later, so the test waits for the alipayResult URL.
        waitFor(() -> "javascript:alipayResult(false)".equals(web.getLastLoadedUrl()));

        forgetStartedScreens();
        app.orderComplete("V20261217001");
        Intent done = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderCompleteActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("V20261217001", done.getStringExtra("orderNo"));
        // orderComplete opens OrderCompleteActivity with the order number and finishes the web
        // page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void theDemoHomeAndThePhotoViewer() throws Exception {
        register("13711000007", "pass1234");
        logIn("13711000007", "pass1234");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // the demo home: three tabs, opening on the home tab with its ticker; the sellers tab's banner opens a seller
        forgetStartedScreens();
        // The test_wechat view on the home opens HomeDemoActivity.
        home.findViewById(R.id.test_wechat).performClick();
        HomeDemoActivity demo = open(home, HomeDemoActivity.class);
        ViewPager tabs = (ViewPager) demo.findViewById(R.id.viewPager);
        assertEquals(3, tabs.getAdapter().getCount());
        // The demo has three tabs and opens on index 1, the home tab, whose ticker is filled from
        // the backend like the real home's.
        assertEquals(1, tabs.getCurrentItem());
        Fragment homeTab = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1);
        VerticalScrollTextView ticker = (VerticalScrollTextView) homeTab.getView().findViewById(R.id.ft_cycle_order);
        waitFor(() -> ((TextView) ticker.getCurrentView()).getText().toString().contains("预约了"));
        tabs.setCurrentItem(0);
        ConvenientBanner<?> sellers = (ConvenientBanner<?>) demo.findViewById(R.id.convenientBanner);
        // The sellers banner is filled after its reply arrives, so the test waits for an adapter
        // and an attached page before tapping.
        waitFor(() -> sellers.getViewPager().getAdapter() != null && sellers.getViewPager().getChildCount() > 0);
        forgetStartedScreens();
        sellers.getViewPager().getChildAt(0).performClick();
        Intent seller = shadowOf(demo).getNextStartedActivity();
        assertEquals(BusinessInfoActivity.class.getName(), seller.getComponent().getClassName());
        // Tapping a seller opens BusinessInfoActivity with that seller under the extra data.
        assertTrue(seller.hasExtra("data"));

        // the photo viewer: a decoration style's picture, full screen
        forgetStartedScreens();
        home.findViewById(R.id.textView_workerOrder).performClick();
        CreateDecorationOrderActivity order = open(home, CreateDecorationOrderActivity.class);
        // The activity's data binding is read from its bindingView field by reflection.
        ActivityCreateDecorationOrderBinding orderView = ReflectionHelpers.getField(order, "bindingView");
        waitFor(() -> orderView.scrollView.getVisibility() == View.VISIBLE); // its lookups (the styles among them) are in
        ((View) orderView.textViewDecorationStyle.getParent()).performClick();
        // The decoration style is chosen on DecorationTypeSelectActivity, which the style row's
        // tap opens.
        DecorationTypeSelectActivity styles = open(order, DecorationTypeSelectActivity.class);
        ActivityDecorationTypeSelectBinding stylesView = ReflectionHelpers.getField(styles, "bindingView");
        // the first style's pictures, which the picture taps show
        waitFor(() -> ((java.util.Map<?, ?>) ReflectionHelpers.getField(ReflectionHelpers.getField(styles, "vm"), "imageMap")).get("1") != null);
        // The test taps only once the view model's imageMap has pictures for style 1, because the
        // tap opens the viewer on those pictures.
        stylesView.imageViewStyle1.performClick();
        PhotoViewActivity photo = open(styles, PhotoViewActivity.class);
        ViewPager pages = (ViewPager) photo.findViewById(R.id.viewPager);
        // One picture gives one page. Its fragment's path argument equals the first entry of the
        // imageList extra and is an http URL.
        assertEquals(1, pages.getAdapter().getCount());
        String path = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getArguments().getString("path");
        assertEquals(photo.getIntent().getStringArrayListExtra("imageList").get(0), path);
        assertTrue(path.startsWith("http"));
    }

    /** Logs in on the password screen, which then closes as it does on a device (the home is left alone). */
    private static void logInAndLeave(String mobile, String password) {
        // Uses its own activity controller, so the login screen can be taken through pause, stop
        // and destroy after it finishes.
        ActivityController<LoginWithPwdActivity> login = Robolectric.buildActivity(LoginWithPwdActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.et_login_account)).setText(mobile);
        ((EditText) login.get().findViewById(R.id.et_password)).setText(password);
        login.get().findViewById(R.id.login_btnLogin).performClick();
        // Login is complete once the stored user id is no longer 9999999999, the id reported
        // before any user is stored.
        waitFor(() -> !"9999999999".equals(ConfigDao.getInstance().getUserId()));
        assertTrue(login.get().isFinishing());
        // Taking the finished screen through its remaining lifecycle leaves no resumed login
        // activity behind.
        login.pause().stop().destroy();
    }

    /** Sends a custom message as the push service does: its broadcast to the app's receiver. */
    private static void push(String type, String message) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        // The category and package are the app's own, so only the app's receiver matches the
        // broadcast.
        intent.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        // The type travels as customizeExtras inside the JSON extra: pushPay, for example, becomes
        // {"customizeExtras":"pushPay"}.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"customizeExtras\":\"" + type + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling the main looper delivers the broadcast and runs what the receiver posts before
        // the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the row through the adapter's getView with no view to reuse, so rows can be read even
     * when they are not laid out on screen.
     */
    private static String line(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    private static AlertDialog waitForDialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Resetting after reading makes the next call wait for a newly shown dialog instead of
        // returning this one again.
        ShadowAlertDialog.reset();
        return dialog;
    }
}
