/*
 * Drives the housework screens under Robolectric, starting from the home's 家政 tile. workers opens
 * the worker list and returns once rows exist; names reduces each row to its first text, and
 * category clicks a drawer entry, so each test can wait for an exact name order after a change.
 * workerPage builds the worker page from the intent a row tap starts and waits for its loading to
 * end; payTypes and recharge walk the non-VIP offer into the pay dialog. Tests that create orders
 * drop the mobile's orders in a finally block, so a failed step leaves no order behind for the
 * next run.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.order.houseworkOrderInfo.HouseworkInfoActivity;
import com.solreren.familyservice.ui.activity.order.houseworkOrderInfo.HouseworkOrderListFragment;
import com.solreren.familyservice.ui.dialog.HouseworkCreateDialogFragment;
import com.solreren.familyservice.ui.dialog.PayDialogFragment;
import com.solreren.familyservice.ui.dialog.SuperHouseworkCreateDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.HouseworkData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Housework from the home's 家政 tile: workers by category, sort and tutor filter; booking; VIP recharge; my orders. */
public class HouseworkTest extends HouseworkDecorationViews {

    /**
     * Clicks the home tile and takes the started worker screen; it returns only after the list
     * holds at least one row, so callers never read an empty list while the first page loads.
     */
    private static HouseworkActivity workers(MainActivity home) {
        home.findViewById(R.id.textView_houseOrder).performClick();
        HouseworkActivity screen = open(home, HouseworkActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        return screen;
    }

    /** The names shown in the worker list, top to bottom. */
    private static String names(HouseworkActivity screen) {
        StringBuilder out = new StringBuilder();
        for (String row : rows((RecyclerView) screen.findViewById(R.id.recyclerView))) {
            // texts puts '|' after every visible text, so the name is everything before the first
            // bar: a row starting '吴红|' adds '吴红 '. A row with no text has no bar, indexOf gives
            // -1 and append throws.
            out.append(row, 0, row.indexOf('|')).append(' ');
        }
        // Trimming drops the last space, so two rows give exactly '吴红 赵丽', the form the tests
        // compare with equals.
        return out.toString().trim();
    }

    private static void category(HouseworkActivity screen, int position) {
        ListView drawer = (ListView) screen.findViewById(R.id.list_left_drawer);
        // The row view comes fresh from the adapter rather than from the drawer's children, so the
        // click works even when the drawer has not laid out that row; the position doubles as the
        // item id.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
    }

    @Test
    public void browseWorkersByCategoryBothSortsAndTheTutorFilter() throws Exception {
        // Each test logs in with its own mobile number, and the backend records below are read and
        // dropped under that number.
        HouseworkActivity screen = workers(homeOf("13716000001"));
        View root = screen.getWindow().getDecorView();
        assertNotNull(shownText(root, "保洁服务"));
        // The default 保洁服务 list comes back as 吴红 then 赵丽; the waits compare the whole order, so a
        // sort that only keeps the same names still fails.
        waitFor(() -> names(screen).equals("吴红 赵丽"));
        assertNull(shownText(root, "筛选")); // the filter is for tutors only
        assertTrue(rows((RecyclerView) screen.findViewById(R.id.recyclerView)).get(0).contains("35元/小时起"));

        // Each sort tap shows its own name as a toast and reorders the list: 按经验 puts 赵丽 first,
        // 按薪资 puts 吴红 first again.
        tap(root, "按经验");
        assertEquals("按经验", ShadowToast.getTextOfLatestToast());
        waitFor(() -> names(screen).equals("赵丽 吴红"));
        tap(root, "按薪资");
        assertEquals("按薪资", ShadowToast.getTextOfLatestToast());
        waitFor(() -> names(screen).equals("吴红 赵丽"));

        // Drawer position 3 is the category whose header reads 家教服务, the only one in this test
        // that shows 筛选.
        category(screen, 3);
        waitFor(() -> names(screen).equals("孙老师 周老师"));
        assertNotNull(shownText(root, "家教服务"));
        assertTrue(rows((RecyclerView) screen.findViewById(R.id.recyclerView)).get(1).contains("200次|辅导次数"));

        tap(root, "筛选");
        // The grade options appear only after the filter tap, hence the wait before confirming.
        waitFor(() -> shownText(root, "初中") != null);
        tap(root, "确定");
        // Confirming with neither grade nor subject chosen shows 请选择年级和科目.
        assertEquals("请选择年级和科目", ShadowToast.getTextOfLatestToast());
        tap(root, "初中");
        // Subjects load after a grade is picked; with 初中, 物理 and 从高到低 the list narrows to the
        // single tutor 周老师.
        waitFor(() -> shownText(root, "物理") != null);
        tap(root, "物理");
        tap(root, "从高到低");
        tap(root, "确定");
        waitFor(() -> names(screen).equals("周老师"));
        assertTrue(rows((RecyclerView) screen.findViewById(R.id.recyclerView)).get(0).contains("200次|辅导次数"));

        // Position 1 is the 保姆服务 category, whose list holds the one worker 刘芳.
        category(screen, 1);
        waitFor(() -> names(screen).equals("刘芳"));
        assertNotNull(shownText(root, "保姆服务"));
    }

    @Test
    public void bookTwoWorkersThroughBothDialogsAndTheTimePickerThenOneIsAtWork() throws Exception {
        String mobile = "13716000002";
        try {
            HouseworkActivity screen = workers(homeOf(mobile));
            waitFor(() -> names(screen).equals("吴红 赵丽"));

            // a cleaner: the dialog with the cleaning packages
            CreateHouseWorkerOrderActivity cleaner = worker(screen, 0);
            // The cleaner's page opens the package dialog, SuperHouseworkCreateDialogFragment,
            // unlike the tutor's plain dialog below.
            tap(cleaner.getWindow().getDecorView(), "立即预约");
            waitFor(() -> dialog(cleaner, SuperHouseworkCreateDialogFragment.class) != null);
            View form = content(dialog(cleaner, SuperHouseworkCreateDialogFragment.class));
            // Packages arrive after the dialog shows; waiting for one package label keeps the
            // later tap from missing it.
            waitFor(() -> shownText(form, "深度保洁5小时  220") != null);
            hinted(form, "联系人").setText("李女士");
            hinted(form, "联系电话").setText("13716000002");
            // The same view is both the row to click and the label whose text must end with the
            // street once the address screen hands its result back.
            address(cleaner, form.findViewById(R.id.textView_address), (TextView) form.findViewById(R.id.textView_address), "中山路1号");
            // time picks the first slot of the last day tab and returns it as the form shows it,
            // so the backend record can be matched exactly.
            String time = time(cleaner, form);
            tap(form, "确定");
            // With contact, phone, address and time set, the missing package alone stops the
            // booking with 请选择工作内容.
            assertEquals("请选择工作内容", ShadowToast.getTextOfLatestToast());
            tap(form, "深度保洁5小时  220");
            tap(form, "确定");
            nextStarted(cleaner, OrderCompleteActivity.class);
            // Only one order exists for this mobile so far, so the whole record string is
            // compared: the package name, the worker 吴红, the chosen time and the contact phone, in
            // that order.
            assertEquals("深度保洁5小时/2/吴红/" + time + "/13716000002/0\n", HouseworkData.orders(backend, mobile));

            // a tutor: the plain booking dialog
            category(screen, 3);
            waitFor(() -> names(screen).equals("孙老师 周老师"));
            CreateHouseWorkerOrderActivity tutor = worker(screen, 1);
            tap(tutor.getWindow().getDecorView(), "立即预约");
            waitFor(() -> dialog(tutor, HouseworkCreateDialogFragment.class) != null);
            View booking = content(dialog(tutor, HouseworkCreateDialogFragment.class));
            // An empty form fails on its first check, the contact name, before address or time are
            // looked at.
            tap(booking, "确定");
            assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
            hinted(booking, "联系人").setText("李女士");
            hinted(booking, "联系电话").setText("13716000002");
            address(tutor, booking.findViewById(R.id.textView_address), (TextView) booking.findViewById(R.id.textView_address), "中山路1号");
            tap(booking, "确定");
            // With contact and address in but no time, the dialog stops at 请选择服务时间.
            assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
            String lesson = time(tutor, booking);
            tap(booking, "确定");
            nextStarted(tutor, OrderCompleteActivity.class);
            // endsWith, because the cleaner's order comes first in the record; the tutor line
            // names 家教 and 周老师.
            assertTrue(HouseworkData.orders(backend, mobile).endsWith("家教/2/周老师/" + lesson + "/13716000002/0\n"));

            // the cleaner is at work now
            category(screen, 0);
            // The booked cleaner now heads the 保洁 list with 忙碌 as its second text.
            waitFor(() -> rows((RecyclerView) screen.findViewById(R.id.recyclerView)).toString().startsWith("[吴红|忙碌|"));
            ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
            assertEquals("该工人正在工作中", ShadowToast.getTextOfLatestToast());
            // A busy worker only gets the toast; no page starts.
            assertEquals(null, shadowOf(screen).getNextStartedActivity());
        } finally {
            // Runs even when an assertion fails, so the mobile starts without orders on the next
            // run.
            HouseworkData.dropOrders(backend, mobile);
        }
    }

    @Test
    public void vipRechargeAlipayStaysUnpaidAndWeChatIsNotInstalled() throws Exception {
        String mobile = "13716000003";
        HouseworkActivity screen = workers(homeOf(mobile));
        category(screen, 1);
        waitFor(() -> names(screen).equals("刘芳"));
        // The controller is kept, not just the activity, because the last part rebuilds the page
        // with recreate.
        ActivityController<CreateHouseWorkerOrderActivity> nannyPage = workerPage(screen, 0);
        CreateHouseWorkerOrderActivity nanny = nannyPage.get();
        View page = nanny.getWindow().getDecorView();

        recharge(nanny, page, R.id.relativeLayout_payType_2);
        // The backend records this pick as '2/0'; the recharge is started but never paid.
        waitFor(() -> HouseworkData.recharge(backend, mobile).equals("2/0"));
        // settle lets pending work finish, and the second read checks that the record did not move
        // on from 2/0 afterwards.
        settle();
        assertEquals("2/0", HouseworkData.recharge(backend, mobile));
        // getIsVip still reads "1" after the unpaid recharge, and no 支付成功 toast appeared.
        assertEquals("1", ConfigDao.getInstance().getIsVip());
        assertFalse("支付成功".equals(ShadowToast.getTextOfLatestToast()));

        recharge(nanny, page, R.id.relativeLayout_payType_3);
        // The second way to pay ends on the 您没有安装微信 toast, and the record moves to 3/0.
        waitForToast("您没有安装微信");
        assertEquals("3/0", HouseworkData.recharge(backend, mobile));
        assertEquals("1", ConfigDao.getInstance().getIsVip());

        // the ways to pay are still offered after the page is rebuilt (e.g. turned); a pick there only closes them
        payTypes(nanny, page);
        // recreate rebuilds the activity and the pay dialog comes back with it, so the test waits
        // for it on the new instance rather than the old one.
        CreateHouseWorkerOrderActivity rebuilt = nannyPage.recreate().get();
        waitFor(() -> dialog(rebuilt, PayDialogFragment.class) != null);
        content(dialog(rebuilt, PayDialogFragment.class)).findViewById(R.id.relativeLayout_payType_2).performClick();
        // dialog returns null once no PayDialogFragment is showing, so this checks that the pick
        // on the rebuilt dialog closed it.
        assertEquals(null, dialog(rebuilt, PayDialogFragment.class));
    }

    @Test
    public void myHouseworkOrdersByStateAndTheWorkerPhoneOfOne() throws Exception {
        String mobile = "13716000004";
        try {
            MainActivity home = homeOf(mobile);
            // Three orders are seeded with the states 1, 3 and 4, one per tab, each with a
            // different worker so the rows tell them apart.
            String waiting = HouseworkData.order(backend, mobile, "3000000005", "8000000002", "1", mobile);
            String taken = HouseworkData.order(backend, mobile, "3000000006", "8000000003", "3", mobile);
            String done = HouseworkData.order(backend, mobile, "3000000004", "8000000001", "4", mobile);
            home.findViewById(R.id.relativeLayout_orderList).performClick();
            OrderListActivity orders = open(home, OrderListActivity.class);
            tap(orders.getWindow().getDecorView(), "家政订单");
            // The housework list is a fragment of the orders screen; the first one of its class is
            // taken, and get throws if none is attached.
            HouseworkOrderListFragment housework = (HouseworkOrderListFragment) orders.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HouseworkOrderListFragment).findFirst().get();
            assertTrue(housework.isVisible());
            TabLayout tabs = (TabLayout) housework.getView().findViewById(R.id.tabLayout);
            String[] expected = {"订单号:" + waiting + "|刘芳|保姆|", "订单号:" + taken + "|陈静|月嫂|", "订单号:" + done + "|赵丽|保洁|"};
            // Each tab must show exactly its one order, as 订单号, worker name and service name.
            for (int i = 0; i < 3; i++) {
                tabs.getTabAt(i).select();
                // The loop index is copied because the lambda needs an effectively final variable.
                int page = i;
                // tab gives null until that page has a view, so the supplier yields null and same
                // keeps waiting instead of failing on a missing page.
                same(Arrays.asList(expected[page]), () -> tab(housework, page) == null ? null : rows(tab(housework, page)));
            }

            tabs.getTabAt(1).select();
            tab(housework, 1).getChildAt(0).performClick();
            HouseworkInfoActivity order = open(orders, HouseworkInfoActivity.class);
            View info = order.getWindow().getDecorView();
            // The worker phone 13900000006 shows once the detail loads; tapping 工人电话 must start a
            // dial intent with that number, not place a call.
            waitFor(() -> shownText(info, "13900000006") != null);
            assertNotNull(shownText(info, "订单号:" + taken));
            tap(info, "工人电话");
            Intent dial = shadowOf(order).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:13900000006", dial.getData().toString());
        } finally {
            HouseworkData.dropOrders(backend, mobile);
        }
    }

    /** The list of one tab of my housework orders, once that page exists. */
    private static RecyclerView tab(HouseworkOrderListFragment housework, int i) {
        // Idling the main looper first runs pending fragment transactions, so a page just selected
        // can be found.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : housework.getChildFragmentManager().getFragments()) {
            // Pages are matched by a class name starting with HouseworkOrder_ plus the tab index,
            // and only once their view exists; otherwise the method returns null.
            if (f.getClass().getSimpleName().startsWith("HouseworkOrder_" + i) && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /** Taps 立即预约 as a non-VIP, says 是 to the recharge offer and picks a way to pay. */
    private static void recharge(CreateHouseWorkerOrderActivity nanny, View page, int payType) {
        // payTypes waits for the pay dialog, so the pay button is looked up only after it shows.
        payTypes(nanny, page);
        content(dialog(nanny, PayDialogFragment.class)).findViewById(payType).performClick();
    }

    /** Taps 立即预约 as a non-VIP and says 是 to the recharge offer, which brings up the ways to pay. */
    private static void payTypes(CreateHouseWorkerOrderActivity nanny, View page) {
        tap(page, "立即预约");
        // The offer is the latest dialog shown, a support AlertDialog; its message must match
        // exactly before the positive button is pressed.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还不是VIP客户，无法创建订单.是否进行充值？", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The pay dialog appears after the button click, not at once, hence the wait.
        waitFor(() -> dialog(nanny, PayDialogFragment.class) != null);
    }

    /** Taps a worker in the list and waits for the worker's page. */
    private static CreateHouseWorkerOrderActivity worker(HouseworkActivity screen, int row) {
        // Only the activity is needed here; the controller is dropped.
        return workerPage(screen, row).get();
    }

    private static ActivityController<CreateHouseWorkerOrderActivity> workerPage(HouseworkActivity screen, int row) {
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(row).performClick();
        // The row tap must have started the worker page, and that intent is what the page is built
        // from through setup.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateHouseWorkerOrderActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CreateHouseWorkerOrderActivity> page = Robolectric.buildActivity(CreateHouseWorkerOrderActivity.class, intent).setup();
        // The address text fills once the page's data has loaded; while it is empty the page is
        // still loading.
        waitFor(() -> ((TextView) page.get().findViewById(R.id.textView_address)).length() > 0);
        // the loading dialog goes once the service times are in too, and only then can a user book
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return page;
    }
}
