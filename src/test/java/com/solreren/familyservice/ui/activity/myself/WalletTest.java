/*
 * Covers the wallet opened from the home's 钱包 tile and the coupon screen behind it. Unlike the
 * account tests, these log in through PayTest.logInNew and make backend calls directly. The first
 * test registers a referral, then pays a 30 bill through paidByAlipay. It expects a balance of 30,
 * one recommended user and one pay record. The second test claims a seller coupon, then checks
 * that each of the three coupon tabs lists one row, using page and list to reach each tab's list
 * inside the pager.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.OrderController;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.entity.UserOrderEntity;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.pay.PayTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet from the home's 钱包 tile: balance, recommended users and pay records; and the user's coupons in three tabs. */
public class WalletTest extends AppTest {

    @Test
    public void theWalletShowsTheBalanceTheRecommendedCountAndARecord() throws Exception {
        String mobile = "13715000010";
        PayTest.logInNew(mobile);
        // a friend registers with the user's referral code, as the register screen binds it
        referred("13715000011", Backend.user(backend, mobile, "referCode"));
        // the user pays a 30元 bill by Alipay: what the bill screen sends once Alipay reports it paid
        String orderNo = PayTest.orderAService(mobile, false);
        // A 30 bill is raised against the service order; the third argument is left empty.
        PayTest.raiseBill(orderNo, "30", "");
        // Returns the pay-record number that the wallet row shows.
        String record = paidByAlipay(orderNo, 30);

        WalletActivity wallet = openWallet();
        TextView balance = (TextView) wallet.findViewById(R.id.mybalance);
        TextView recommended = (TextView) wallet.findViewById(R.id.recommendList);
        RecyclerView records = (RecyclerView) wallet.findViewById(R.id.recyclerView);
        waitFor(() -> "30".equals(balance.getText().toString()) && "1".equals(recommended.getText().toString())
                && records.getAdapter().getItemCount() == 1);
        // The backend stores credits as text such as "30.0"; removing ".0" turns it into "30" to
        // match the screen.
        assertEquals("30", Backend.user(backend, mobile, "credits").replace(".0", ""));
        // Laid out so that getChildAt(0) returns a real row.
        PayTest.layOut(records);
        View row = records.getChildAt(0);
        assertEquals("消费凭证:" + record, text(row, R.id.textView_payNo));
        // Amounts are shown with two decimals, so 30 becomes 30.00.
        assertEquals("实付30.00元", text(row, R.id.textView_priceReal));
        assertEquals("消费金额:30.00元", text(row, R.id.textView_priceAllSum));
        assertEquals("支付宝", text(row, R.id.textView_payType));
    }

    @Test
    public void myCouponsInThreeTabs() throws Exception {
        String mobile = "13715000012";
        PayTest.logInNew(mobile);
        // a seller's coupon claimed on the seller's page
        RequestEntity claim = new RequestEntity();
        claim.serviceId = "FsUserGetSellerCoupon";
        claim.request.couponId = "7100000001";
        claim.request.userId = ConfigDao.getInstance().getUserId();
        // The claim must succeed before the wallet opens, so that the third tab has a row.
        assertTrue(NetWorkUtil.requestServices.drawCoupon(claim).execute().body().success);

        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.preferential).performClick();
        // Idled so the coupon screen's tabs and pages get built.
        PayTest.idle();
        TabLayout tabs = (TabLayout) wallet.findViewById(R.id.tabLayout);
        ViewPager pager = (ViewPager) wallet.findViewById(R.id.viewPager);
        PayTest.layOut(wallet.getWindow().getDecorView());
        assertEquals(3, tabs.getTabCount());
        assertEquals("维修专用券", tabs.getTabAt(0).getText().toString());
        assertEquals("商家通用券", tabs.getTabAt(1).getText().toString());
        assertEquals("商家专用券", tabs.getTabAt(2).getText().toString());

        // 维修专用券: the welcome coupon; a tap opens its details
        RecyclerView repair = page(wallet, pager, tabs, 0);
        assertEquals("10", text(repair.getChildAt(0), R.id.amount_));
        assertEquals("维修专用券", text(repair.getChildAt(0), R.id.coupon_name));
        repair.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        Intent details = shadowOf(wallet).getNextStartedActivity();
        assertEquals(CouponInfoActivity.class.getName(), details.getComponent().getClassName());
        // The regex starts with a greedy ".*", so it keeps the last couponsNo in the text;
        // '"couponsNo":"C12"' gives C12.
        assertEquals(Backend.user(backend, mobile, "coupons").replaceAll(".*\"couponsNo\":\"(C\\d+)\".*", "$1"),
                details.getStringExtra("couponsNo"));

        // 商家通用券: the general voucher; a tap tells how it is used
        RecyclerView general = page(wallet, pager, tabs, 1);
        assertEquals("生活圈通用", text(general.getChildAt(0), R.id.sellerName));
        assertEquals("5", text(general.getChildAt(0), R.id.money));
        // Tapping the general voucher opens a dialog explaining how it is used.
        general.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        PayTest.idle();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) terms.findViewById(android.R.id.message)).getText().toString().startsWith("本券可在生活圈任何商家使用"));
        terms.dismiss();

        // 商家专用券: the claimed seller coupon
        RecyclerView seller = page(wallet, pager, tabs, 2);
        assertEquals("抵值券", text(seller.getChildAt(0), R.id.tv_class));
        assertEquals("10", text(seller.getChildAt(0), R.id.amount_));
        assertEquals("元", text(seller.getChildAt(0), R.id.amount_sign));
    }

    // ---- steps ----

    private static WalletActivity openWallet() {
        // A fresh home screen is built and idled so that its tiles are ready before the wallet
        // tap.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        PayTest.idle();
        home.findViewById(R.id.relativeLayout_wallet).performClick();
        return open(home, WalletActivity.class);
    }

    /** Taps a coupon tab and waits for its list to fill. */
    private static RecyclerView page(WalletActivity wallet, ViewPager pager, TabLayout tabs, int tab) {
        tabs.getTabAt(tab).select();
        PayTest.layOut(wallet.getWindow().getDecorView());
        // list is asked again on each poll because a page's view may show up only after its tab is
        // selected; the wait ends at exactly one row.
        waitFor(() -> list(pager, tab) != null && list(pager, tab).getAdapter() != null && list(pager, tab).getAdapter().getItemCount() == 1);
        RecyclerView list = list(pager, tab);
        // Laid out so that getChildAt(0) returns the row.
        PayTest.layOut(list);
        return list;
    }

    private static RecyclerView list(ViewPager pager, int tab) {
        android.support.v4.app.FragmentPagerAdapter adapter = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        // A fragment with no view yet gives null, so page keeps waiting.
        View page = adapter.getItem(tab).getView();
        return page == null ? null : (RecyclerView) page.findViewById(R.id.recyclerView);
    }

    /** What the bill screen sends when Alipay reports the bill paid: the pay record, the payment, the record's confirmation. */
    private static String paidByAlipay(String orderNo, int sum) throws Exception {
        ConfigDao config = ConfigDao.getInstance();
        RequestEntity create = new RequestEntity();
        create.serviceId = "FsCreateSellerPayOrder";
        create.request.userId = config.getUserId();
        create.request.sellerId = "1000000041";
        // Casting to float makes the text "30.0" for a sum of 30.
        create.request.priceAll = String.valueOf((float) sum);
        create.request.isUseCoupon = "false";
        create.request.isUseBill = "false";
        create.request.isCancelFlag = "2";
        create.request.priceAllSum = String.valueOf((float) sum);
        create.request.priceReal = String.valueOf((float) sum);
        create.request.priceType = "2";
        // payNo ties the pay record to the service order.
        create.request.payNo = orderNo;
        create.request.priceStatus = "0";
        String record = NetWorkUtil.requestServices.createSellerPay(create).execute().body().getOutDTO().getOrderNo();
        // payOrder reports through a callback; call hands it cb and returns the entity that comes
        // back.
        UserOrderEntity paid = call(cb -> new OrderController().payOrder("http://www.service-api.example/eservice/callservice.do",
                config.getUserId(), orderNo, "", sum, PayTest.WORKER, "", "2", "FsPayOrder", cb));
        assertTrue(paid.success);
        RequestEntity affirm = new RequestEntity();
        affirm.serviceId = "FsAffirmSellerPayOrder";
        // The confirmation names the pay record, which is why the record is created first.
        affirm.request.orderId = record;
        assertTrue(NetWorkUtil.requestServices.bussinessPayFinish(affirm).execute().body().success);
        return record;
    }
}
