/*
 * Covers the wallet screens for promotion orders, recommended users and repair coupons. Each test
 * logs in its own number and registers referred users with that account's referral code. It seeds
 * backend data through AccountData, then opens screens from the home tiles. Rows are read by
 * creating and binding view holders by hand, through bound and row, because the lists are never
 * laid out. couponList walks the whole view tree to find the coupon list by its adapter type.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.login.AccountTestBase;
import com.solreren.familyservice.ui.adapter.PreferentialtAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import server.AccountData;

import static org.junit.Assert.assertEquals;

/** The wallet's promotion orders, recommended users and repair coupons. */
public class PromotionTest extends AccountTestBase {

    private static WalletActivity wallet(MainActivity home) {
        home.findViewById(R.id.relativeLayout_wallet).performClick();
        return open(home, WalletActivity.class);
    }

    @Test
    public void promotionOrdersOfThisMonthAndTheHistory() throws Exception {
        MainActivity home = homeOf("13712000020");
        // Registering with this account's referral code makes 13712000021 a referred user whose
        // orders count as promotion.
        referred("13712000021", ConfigDao.getInstance().getReferCode());
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // The all-time total below, 473.45, equals 200 + 150 + 123.45, so totals add up the first
        // of the two amounts and not the second (180).
        String old = AccountData.completedOrder(backend, "13712000021", time.format(lastMonth.getTime()), 200, 180);
        String recent = AccountData.completedOrder(backend, "13712000021", time.format(Calendar.getInstance().getTime()), 150, 150);
        // Checks rounding of the share: 2% of 123.45 is 2.469, which is shown as 2.47元.
        String cents = AccountData.completedOrder(backend, "13712000021", time.format(lastMonth.getTime()), 123.45, 123.45);

        WalletActivity wallet = wallet(home);
        // The link is waited for before the click because the wallet's content may not be shown
        // yet.
        waitFor(() -> wallet.findViewById(R.id.tv_chakan) != null);
        wallet.findViewById(R.id.tv_chakan).performClick();
        MyRecommendListActivity month = open(wallet, MyRecommendListActivity.class);
        // Only the order dated now counts for this month; the two dated a month back are left out.
        waitFor(() -> text(month, R.id.myCurrentSize).equals("1"));
        assertEquals("150.00", text(month, R.id.myCurrentMoney));
        assertEquals(recent, row(month, 0, R.id.tv_orderNo));
        // 3.0元 is 2% of the 150 order.
        assertEquals("3.0元", row(month, 0, R.id.tv_fandian));

        month.findViewById(R.id.btnHistory).performClick();
        MyRecommendListAllActivity all = open(month, MyRecommendListAllActivity.class);
        waitFor(() -> text(all, R.id.myCurrentSize).equals("3"));
        assertEquals("473.45", text(all, R.id.myCurrentMoney));
        // Rows follow the order in which the orders were created, not their dates: cents is dated
        // last month yet comes after recent.
        assertEquals(old, row(all, 0, R.id.tv_orderNo));
        assertEquals(recent, row(all, 1, R.id.tv_orderNo));
        assertEquals(cents, row(all, 2, R.id.tv_orderNo));
        assertEquals("2.47元", row(all, 2, R.id.tv_fandian));
    }

    @Test
    public void recommendedUsersCountedInTheWalletAndListed() throws Exception {
        MainActivity home = homeOf("13712000022");
        String code = ConfigDao.getInstance().getReferCode();
        referred("13712000023", code);
        referred("13712000024", code);

        WalletActivity wallet = wallet(home);
        // The wallet's count reads "2", one for each user registered with the code.
        waitFor(() -> wallet.findViewById(R.id.recommendList) != null && text(wallet, R.id.recommendList).equals("2"));

        RecommendListActivity users = Robolectric.buildActivity(RecommendListActivity.class).setup().get();
        // The screen is built on its own and loaded by calling onRefresh directly.
        users.onRefresh();
        waitFor(() -> users.bindingView.recyclerView.getAdapter().getItemCount() == 2);
        // Masked mobiles keep the first 3 and last 4 digits.
        assertEquals("137****0023", row(users, 0, R.id.textView));
        assertEquals("137****0024", row(users, 1, R.id.textView));
    }

    @Test
    public void aRepairCouponsDetails() throws Exception {
        MainActivity home = homeOf("13712000025");
        // Adds a 5.05 coupon on top of the account's own 10 coupon.
        AccountData.repairCoupon(backend, "13712000025", "5.05");
        WalletActivity wallet = wallet(home);
        wallet.findViewById(R.id.preferential).performClick();
        RecyclerView coupons = waitForList(wallet);
        // The added coupon is at position 1; position 0 holds the 10 coupon that is opened next.
        assertEquals("5.05", ((TextView) bound(coupons, 1).itemView.findViewById(R.id.amount_)).getText().toString());
        RecyclerView.ViewHolder row = bound(coupons, 0);
        assertEquals("10", ((TextView) row.itemView.findViewById(R.id.amount_)).getText().toString());
        row.itemView.findViewById(R.id.relativeLayout).performClick();

        CouponInfoActivity coupon = open(wallet, CouponInfoActivity.class);
        waitFor(() -> text(coupon, R.id.c_money).equals("10元"));
        assertEquals("维修专用券", text(coupon, R.id.c_title));
        assertEquals("50元", text(coupon, R.id.coupon_limit));
        // The number shown is the couponsNo extra the screen was started with.
        assertEquals(coupon.getIntent().getStringExtra("couponsNo"), text(coupon, R.id.c_no));
        coupon.findViewById(R.id.btn_c).performClick();
        assertEquals(true, coupon.isFinishing());
    }

    private static RecyclerView waitForList(Activity activity) {
        RecyclerView[] found = new RecyclerView[1];
        // The assignment inside the lambda keeps the list it found; a one-slot array is used
        // because a lambda cannot assign a local variable.
        waitFor(() -> (found[0] = couponList(activity.getWindow().getDecorView())) != null);
        return found[0];
    }

    private static RecyclerView couponList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof PreferentialtAdapter) {
            return (RecyclerView) view;
        }
        // Depth-first search; a view that is not a ViewGroup fails the loop test at once, so a
        // leaf returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView hit = couponList(((ViewGroup) view).getChildAt(i));
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The view type comes from the adapter, so lists with several kinds of row get the right
        // layout for the position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String row(Activity activity, int position, int id) {
        // Assumes the activity has a RecyclerView with the id recyclerView.
        RecyclerView.ViewHolder holder = bound((RecyclerView) activity.findViewById(R.id.recyclerView), position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
