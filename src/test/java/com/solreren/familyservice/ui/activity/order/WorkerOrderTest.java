/*
 * Exercises the find-workers form, CreateWorkerOrderActivity, up to its deposit payment, under
 * Robolectric. First another user places an order that a worker bills through orderBilledBy, which
 * makes that worker show as busy. A second user then signs in, and the test checks each validation
 * toast, the busy-worker dialog, a chosen worker's deposit total and an Alipay payment left
 * unpaid. The busy order is cancelled in finally so the worker is free again. It uses the
 * OrderFlows helpers and ServiceOrderTest.timePicker.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.DialogInterface;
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
import com.solreren.familyservice.ui.activity.pay.PayDepositActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.ServiceOrderData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The find-workers order (我要找工人), which the host starts by its intent, with its deposit. */
public class WorkerOrderTest extends OrderFlows {

    @Test
    public void findWorkersThenTheDepositStaysUnpaidAtAlipay() throws Exception {
        // another customer's order keeps 李强 busy: his app has sent its bill
        newUser("13717000902");
        // The order placed and billed under the first user keeps the worker with this id busy for
        // the second user.
        String busyOrder = orderBilledBy("3000000002");
        newUser("13717000901");
        try {
            // The screen is built directly from its class, as the host would start it, rather than
            // reached from home.
            CreateWorkerOrderActivity form = Robolectric.buildActivity(CreateWorkerOrderActivity.class).setup().get();
            // Waiting for the first project row lets the screen and its location dialog come up.
            // The negative button declines automatic location, so the address must be typed.
            row((RecyclerView) form.findViewById(R.id.rv_projects), 0);
            press(dialog(), DialogInterface.BUTTON_NEGATIVE); // no automatic location

            // Submit checks the address first, then services or workers, then the time. Each later
            // step fills the next missing piece.
            form.findViewById(R.id.submit).performClick();
            assertEquals("请先选择联系地址!", ShadowToast.getTextOfLatestToast());
            type(form, R.id.textView_address, "辽宁省大连市中山区人民路10号");
            form.findViewById(R.id.submit).performClick();
            assertEquals("请选择需要的服务并指定工人数,或选择工人!", ShadowToast.getTextOfLatestToast());

            // 水电维修: 李强 is busy
            row((RecyclerView) form.findViewById(R.id.rv_projects), 0).performClick();
            WorkerOrderSelectWorkerActivity workers = openForResult(form, WorkerOrderSelectWorkerActivity.class);
            assertEquals("水电维修", text(workers, R.id.tv_service_name));
            String price = text(workers, R.id.textView_priceArea);
            assertFalse(price, price.contains("null"));
            RecyclerView list = (RecyclerView) workers.findViewById(R.id.recyclerView);
            // The busy worker may be in the first or the second row, so the second row's name
            // decides which view is checked.
            View busy = "李强".equals(text(row(list, 1), R.id.tv_workername)) ? row(list, 1) : row(list, 0);
            assertEquals("李强", text(busy, R.id.tv_workername));
            assertEquals(View.VISIBLE, busy.findViewById(R.id.textView_isBusy).getVisibility());
            // Selecting a busy worker shows a dialog instead of counting him, so the count stays
            // 0.
            busy.findViewById(R.id.tv_select).performClick();
            assertEquals("该工人正在忙碌，无法接单", message(dialog()));
            assertEquals("0", text(workers, R.id.tv_count));
            workers.findViewById(R.id.select_worker).performClick();
            back(form, workers);

            // 门窗维修: 王刚 is picked
            row((RecyclerView) form.findViewById(R.id.rv_projects), 2).performClick();
            WorkerOrderSelectWorkerActivity doors = openForResult(form, WorkerOrderSelectWorkerActivity.class);
            assertEquals("门窗维修", text(doors, R.id.tv_service_name));
            View wang = row((RecyclerView) doors.findViewById(R.id.recyclerView), 0);
            assertEquals("王刚", text(wang, R.id.tv_workername));
            wang.findViewById(R.id.tv_select).performClick();
            assertEquals("1", text(doors, R.id.tv_count));
            doors.findViewById(R.id.select_worker).performClick();
            back(form, doors);
            // One worker picked for 门窗维修 gives a deposit total of 30.00, and the deposit screen
            // later shows the same actual amount.
            assertEquals("保证金合计:30.00", text(form, R.id.tv_paid_deposit));

            form.findViewById(R.id.submit).performClick();
            assertEquals("请选择预约时间!", ShadowToast.getTextOfLatestToast());
            form.findViewById(R.id.tv_times).performClick();
            com.solreren.familyservice.ui.dialog.TimeSelectDialogFragment times = ServiceOrderTest.timePicker(form);
            ((TabLayout) times.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
            row((RecyclerView) times.getView().findViewById(R.id.recyclerView), 0).performClick();
            waitFor(() -> text(form, R.id.tv_times).endsWith(" 08:00"));

            form.findViewById(R.id.submit).performClick();
            PayDepositActivity deposit = openForResult(form, PayDepositActivity.class);
            assertEquals("实际金额:30.00元", text(deposit, R.id.textView_price_ActualPay));
            // the deposit's order number, then the Alipay key for it
            waitFor(() -> ReflectionHelpers.getField(deposit, "currentEntity") != null);
            deposit.findViewById(R.id.pay_item_alipay).performClick();
            deposit.findViewById(R.id.textView_pay).performClick();
            // The positive button confirms the payment, and settle lets the payment flow run out.
            press(dialog(), DialogInterface.BUTTON_POSITIVE);
            settle();
            // unpaid (6001) is silent: no new toast, no order, the deposit screen stays
            assertEquals("请选择预约时间!", ShadowToast.getTextOfLatestToast());
            assertFalse(deposit.isFinishing());
            assertNull(shadowOf(form).peekNextStartedActivity());
        } finally {
            ServiceOrderData.cancel(backend, busyOrder);
        }
    }

    /**
     * Creates a service order for the signed-in user with a synchronous createServiceV2 call. The
     * given worker then sends a plan sum for it through OrderController, with call turning the
     * callback into a return value. The bill must succeed, and the order number is returned so it
     * can be cancelled later.
     */
    private static String orderBilledBy(String workerId) throws Exception {
        RequestEntity order = new RequestEntity();
        order.serviceId = "FsSetServiceOrderNew";
        order.request.userID = ConfigDao.getInstance().getUserId();
        order.request.addressId = "2";
        order.request.categoryId = "2210000003";
        order.request.preorderTime = "2027-01-05 09:00";
        order.request.contactName = "邻居";
        order.request.contactTel = "13717000902";
        order.request.addressInfo = "辽宁省大连市中山区人民路12号";
        String orderNo = NetWorkUtil.requestServices.createServiceV2(order).execute().body().outDTO.orderNo;
        BaseEntity bill = call(cb -> new OrderController().setServicePlanSum(BuildConfig.serverURL + "callservice.do", workerId, orderNo,
                "80", 0f, "0", "", 0f, cb));
        assertTrue(bill.success);
        return orderNo;
    }
}
