/*
 * Robolectric tests that walk a logged-in customer through the seller screens: filtering the
 * nearby list, searching, a seller's page, coupons, products, rating, paying and map navigation.
 * Each test reaches the list through sellerList or a seller's page through sellerPage. It then
 * clicks views, opens the activity each click starts, and checks the views, the latest toast,
 * started intents and, for payment, what the server helpers report from the shared backend. The
 * helpers at the end read RecyclerView rows. They lay the list out at a fixed size, then read one
 * TextView in each child row.
 */
package com.solreren.familyservice.ui.activity.business;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sellers' side a customer sees: from the home's 商家 tile to a seller's page, products, coupons and pay. */
public class SellersTest extends AppTest {

    @Test
    public void nearbySellersByCategoryAndPreferential() throws Exception {
        // Each test passes its own mobile number. Coupons claimed in one test therefore cannot
        // turn another test's first claim into the already-claimed message.
        BusinessListActivity list = sellerList("13714000001");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView2);

        ListView kinds = (ListView) list.findViewById(R.id.list_left_drawer);
        // The drawer is checked only once its adapter holds three categories, so reading item 1
        // cannot run past the end.
        waitFor(() -> kinds.getAdapter().getCount() == 3);
        assertEquals("餐饮美食", kinds.getAdapter().getItem(1));
        // Picking a top category fills the second drawer with its subcategories, and 快餐小吃 comes
        // first.
        itemClick(kinds, 1);
        ListView subKinds = (ListView) list.findViewById(R.id.list_left_drawer2);
        assertEquals("快餐小吃", subKinds.getAdapter().getItem(0));
        itemClick(subKinds, 0);
        // The condition is that 洁净洗衣 disappears, not that 老街牛肉面 appears. All three sellers are
        // listed before the filter, so a presence check would pass before the filtered list
        // arrives.
        waitFor(() -> !texts(rows, R.id.name).contains("洁净洗衣"));
        assertTrue(texts(rows, R.id.name).contains("老街牛肉面"));
        assertFalse(texts(rows, R.id.name).contains("示例维修服务"));
        // The centre title takes the chosen subcategory's name, not the top category's.
        assertEquals("快餐小吃", list.bindingView.centerTitle.getText().toString());

        // Item 0 of the top drawer brings 洁净洗衣 back, so it lifts the category filter.
        itemClick(kinds, 0);
        waitFor(() -> texts(rows, R.id.name).contains("洁净洗衣"));

        // The preferential button is driven by raw touch events through tap, not performClick. The
        // first tap keeps only the two sellers with offers, and the second tap brings the full
        // list back.
        tap(list.btn_Preferential);
        waitFor(() -> !texts(rows, R.id.name).contains("洁净洗衣"));
        assertTrue(texts(rows, R.id.name).containsAll(java.util.Arrays.asList("老街牛肉面", "示例维修服务")));
        tap(list.btn_Preferential);
        waitFor(() -> texts(rows, R.id.name).contains("洁净洗衣"));
    }

    @Test
    public void searchSellers() throws Exception {
        BusinessListActivity list = sellerList("13714000002");
        list.findViewById(R.id.btn_search).performClick();
        SearchActivity search = open(list, SearchActivity.class);
        EditText word = (EditText) search.findViewById(R.id.et_search);
        RecyclerView rows = (RecyclerView) search.findViewById(R.id.recyclerView);

        // With an empty word the toast is read straight after the click, with no waiting, so the
        // empty check happens at once on the click.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入内容进行查询", ShadowToast.getTextOfLatestToast());

        word.setText("没有这家店");
        search.findViewById(R.id.btn_search).performClick();
        // A word that matches nothing gives a toast rather than an empty list.
        waitForToast("抱歉，没有找到相关的店铺");

        word.setText("牛肉");
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> texts(rows, R.id.name).contains("老街牛肉面"));
        // The size check shows 牛肉 matches exactly one seller, not just that 老街牛肉面 is among the
        // results.
        assertEquals(1, texts(rows, R.id.name).size());
        row(rows, R.id.name, "老街牛肉面").performClick();
        BusinessInfoActivity page = open(search, BusinessInfoActivity.class);
        assertEquals("老街牛肉面", page.bindingView.headName.getText().toString());
    }

    @Test
    public void aSellersPage() throws Exception {
        BusinessInfoActivity page = sellerPage("13714000003", "老街牛肉面");
        View root = page.bindingView.getRoot();
        // shownText gives null when no view in the tree shows the text. The address, the
        // introduction and the category must each appear somewhere on the page.
        assertNotNull(shownText(root, "大连市西岗区新开路8号"));
        assertNotNull(shownText(root, "三十年老店"));
        assertNotNull(shownText(root, "快餐小吃"));
        assertEquals("午市套餐八折", page.bindingView.favorable.getText().toString());
        assertEquals("有", ((TextView) page.findViewById(R.id.carportNumber)).getText().toString());
        TextView visits = (TextView) page.findViewById(R.id.readTimes);
        // The visit count is filled in later than the rest of the page, so only it is waited for.
        // The pay count is then read at once.
        waitFor(() -> visits.getText().toString().startsWith("访问次数："));
        assertTrue(((TextView) page.findViewById(R.id.payTimes)).getText().toString().startsWith("消费次数："));
        assertEquals(View.VISIBLE, page.findViewById(R.id.pay).getVisibility());

        // clickable climbs from the phone number's text to the nearest ancestor with a click
        // listener. That ancestor must start a dial intent carrying a tel: URI of the same number.
        clickable(shownText(root, "13800000042")).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000042", dial.getDataString());
    }

    @Test
    public void claimACouponTwice() throws Exception {
        BusinessInfoActivity page = sellerPage("13714000004", "洁净洗衣");
        TextView name = (TextView) page.findViewById(R.id.coupon_name);
        // The coupon panel fills in after the page opens. A discount coupon shows its class as
        // 折扣券, its amount as 8 and the sign 折.
        waitFor(() -> "洗衣八折".equals(name.getText().toString()));
        assertEquals("折扣券", ((TextView) page.findViewById(R.id.tv_class)).getText().toString());
        assertEquals("8", ((TextView) page.findViewById(R.id.amount_)).getText().toString());
        assertEquals("折", ((TextView) page.findViewById(R.id.amount_sign)).getText().toString());

        // The first claim succeeds. The second click on the same coupon is refused with the
        // already-claimed message instead of a second coupon.
        page.findViewById(R.id.ll_coupon).performClick();
        waitForToast("领取成功");
        page.findViewById(R.id.ll_coupon).performClick();
        waitForToast("您已领取过该优惠券");
    }

    @Test
    public void aDiscountCouponOf8Point5IsShownAsIs() throws Exception {
        // the repair seller's app makes a discount coupon of 8.5 (85%), as its coupon screen sends it
        server.Backend.outDTO(backend, "FsSellerHomeMadeCoupon", "sellerId", "1000000041", "couponWay", "1", "couponAmount", "8.5",
                "couponStartTime", "2026-01-01 00:00:00", "couponEndTime", "2027-12-31 23:59:59");
        // The coupon made just above gives this seller a discount amount of 8.5. The page must
        // show the text exactly as 8.5, with the same 折 sign as the whole-number coupon.
        BusinessInfoActivity page = sellerPage("13714000010", "示例维修服务");
        TextView amount = (TextView) page.findViewById(R.id.amount_);
        waitFor(() -> "8.5".equals(amount.getText().toString()));
        assertEquals("折", ((TextView) page.findViewById(R.id.amount_sign)).getText().toString());
    }

    @Test
    public void aSellersProductsInBothTabs() throws Exception {
        BusinessInfoActivity page = sellerPage("13714000005", "老街牛肉面");
        // The product list opens from the page's more link and has two tabs. The first tab, 招牌菜,
        // is shown first.
        page.bindingView.productMore.performClick();
        BusinessProductActivity products = open(page, BusinessProductActivity.class);
        android.support.design.widget.TabLayout tabs = (android.support.design.widget.TabLayout) products.findViewById(R.id.tabLayout);
        RecyclerView grid = (RecyclerView) products.findViewById(R.id.recyclerView);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("招牌菜", tabs.getTabAt(0).getText().toString());
        waitFor(() -> texts(grid, R.id.textView_title).contains("牛肉面"));
        // Each grid cell shows its price with two decimals between 优惠价: and 元.
        assertEquals("优惠价:18.00元", ((TextView) row(grid, R.id.textView_title, "牛肉面").findViewById(R.id.textView_price)).getText().toString());

        tabs.getTabAt(1).select();
        waitFor(() -> texts(grid, R.id.textView_title).contains("柠檬茶"));
        // After switching to the second tab only 柠檬茶 is listed. This shows the grid is replaced
        // rather than appended to.
        assertEquals(1, texts(grid, R.id.textView_title).size());
        row(grid, R.id.textView_title, "柠檬茶").performClick();
        BusinessProductInfoActivity info = open(products, BusinessProductInfoActivity.class);
        assertEquals("柠檬茶", ((TextView) info.findViewById(R.id.headName)).getText().toString());
        assertEquals("10.00", ((TextView) info.findViewById(R.id.tv_money)).getText().toString());
        // The product page shows the price as 10.00 alone and again after the 门市价格： label.
        assertEquals("门市价格：10.00", ((TextView) info.findViewById(R.id.tv_shopMoney)).getText().toString());
    }

    @Test
    public void rateASeller() throws Exception {
        BusinessInfoActivity page = sellerPage("13714000006", "洁净洗衣");
        page.findViewById(R.id.task).performClick();
        // A rating of 4 and a text are set before submit. The screen must finish with result code
        // 402.
        BusinessTaskActivity rate = open(page, BusinessTaskActivity.class);
        ((android.widget.RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) rate.findViewById(R.id.et_task)).setText("洗得很干净");
        rate.findViewById(R.id.button_submit).performClick();
        waitFor(rate::isFinishing);
        assertEquals(402, shadowOf(rate).getResultCode());

        // A fresh seller page is built from the same intent, so the comments are loaded again.
        // This way the check does not depend on the old page refreshing itself.
        BusinessInfoActivity again = Robolectric.buildActivity(BusinessInfoActivity.class, page.getIntent()).setup().get();
        RecyclerView comments = (RecyclerView) again.findViewById(R.id.recyclerView);
        ((android.support.design.widget.TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 holds the comments. The list is laid out again on each check because its rows
        // arrive after loading, and a comment is shown as 评: followed by its text.
        waitFor(() -> {
            layOut(comments);
            return shownText(comments, "评:洗得很干净") != null;
        });
    }

    @Test
    @Config(qualifiers = "de-rDE") // a comma-decimal locale: the amounts still compute and show with a point
    public void payASellerWithBothCoupons() throws Exception {
        String mobile = "13714000007";
        // The seller's own coupon is claimed first, so it is there to pick on the pay screen.
        BusinessInfoActivity page = sellerPage(mobile, "老街牛肉面");
        page.findViewById(R.id.ll_coupon).performClick();
        waitForToast("领取成功");
        page.findViewById(R.id.pay).performClick();
        BussinessPay pay = open(page, BussinessPay.class);
        assertEquals("老街牛肉面", ((TextView) pay.findViewById(R.id.sellerName)).getText().toString());

        pay.findViewById(R.id.click_Pay).performClick();
        // With no amount entered, paying gives an immediate toast and nothing else happens.
        assertEquals("请填写正确价格", ShadowToast.getTextOfLatestToast());

        ((EditText) pay.findViewById(R.id.et_money)).setText("14");
        // With 14 entered, picking the claimed seller coupon makes the amount to pay 4.0. Under
        // the German locale the amount still prints with a point, not a comma.
        pay.findViewById(R.id.customCoupon).performClick();
        ChooseCustomCoupActivity own = open(pay, ChooseCustomCoupActivity.class);
        RecyclerView ownRows = (RecyclerView) own.findViewById(R.id.recyclerView);
        waitFor(() -> texts(ownRows, R.id.coupon_name).contains("老街牛肉面"));
        row(ownRows, R.id.coupon_name, "老街牛肉面").findViewById(R.id.relativeLayout).performClick();
        waitFor(() -> ((TextView) pay.findViewById(R.id.finishMoney)).getText().toString().equals("实际支付金额:4.0元"));

        // Adding the general coupon brings the remaining 4.0 down to 0.0.
        pay.findViewById(R.id.chooseCoupon).performClick();
        ChooseBusCoupActivity general = open(pay, ChooseBusCoupActivity.class);
        RecyclerView generalRows = (RecyclerView) general.findViewById(R.id.recyclerView);
        waitFor(() -> texts(generalRows, R.id.sellerName).contains("生活圈通用"));
        row(generalRows, R.id.sellerName, "生活圈通用").findViewById(R.id.linearLayout).performClick();
        waitFor(() -> ((TextView) pay.findViewById(R.id.finishMoney)).getText().toString().equals("实际支付金额:0.0元"));

        // After a successful payment the pay screen finishes. The server helpers must report the
        // seller id and coupon id of the last payment, and the user's favourite-seller list stays
        // an empty JSON array.
        pay.findViewById(R.id.click_Pay).performClick();
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        String me = server.Backend.userId(backend, mobile);
        assertEquals("1000000041", server.SellerData.lastPayment(backend, me, "favSellerId"));
        assertEquals("7100000001", server.SellerData.lastPayment(backend, me, "couponId"));
        assertEquals("[]", server.SellerData.user(backend, me, "sellerFav"));
    }

    @Test
    public void mySellerCoupons() throws Exception {
        BusinessInfoActivity page = sellerPage("13714000008", "洁净洗衣");
        page.findViewById(R.id.ll_coupon).performClick();
        waitForToast("领取成功");

        // A new home activity opens the wallet for the user whose seller coupon was just claimed.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.relativeLayout_wallet).performClick();
        com.solreren.familyservice.ui.activity.myself.WalletActivity wallet =
                open(home, com.solreren.familyservice.ui.activity.myself.WalletActivity.class);
        wallet.findViewById(R.id.preferential).performClick();
        // The ViewPager is looked up only after the condition holds, since it is present only once
        // the preferential entry has been clicked.
        waitFor(() -> wallet.findViewById(R.id.viewPager) != null);
        android.support.v4.view.ViewPager tabs = (android.support.v4.view.ViewPager) wallet.findViewById(R.id.viewPager);

        // Page 1 lists general coupons. Clicking one shows a dialog titled 商户通用券, which is closed
        // before moving on.
        tabs.setCurrentItem(1);
        waitFor(() -> texts(pageList(tabs, 1), R.id.sellerName).contains("生活圈通用"));
        row(pageList(tabs, 1), R.id.sellerName, "生活圈通用").findViewById(R.id.linearLayout).performClick();
        android.app.Dialog info = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("商户通用券", ((TextView) info.findViewById(R.id.alertTitle)).getText().toString());
        info.dismiss();

        // Page 2 lists seller coupons, including the one claimed above. Its detail intent carries
        // couponType 1 and a coupon number beginning with SC.
        tabs.setCurrentItem(2);
        waitFor(() -> texts(pageList(tabs, 2), R.id.coupon_name).contains("洁净洗衣"));
        View coupon = row(pageList(tabs, 2), R.id.coupon_name, "洁净洗衣");
        assertEquals("折扣券", ((TextView) coupon.findViewById(R.id.tv_class)).getText().toString());
        coupon.findViewById(R.id.relativeLayout).performClick();
        Intent detail = shadowOf(wallet).getNextStartedActivity();
        assertEquals("com.solreren.familyservice.ui.activity.myself.CouponInfoActivity", detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("couponType"));
        assertTrue(detail.getStringExtra("couponsNo").startsWith("SC"));
    }

    @Test
    public void navigateToASellerOnTheMap() throws Exception {
        BusinessInfoActivity page = sellerPage("13714000009", "老街牛肉面");
        page.findViewById(R.id.navi).performClick();
        BusinessInfoMapActivity map = open(page, BusinessInfoMapActivity.class);
        // The map must centre on the seller's coordinates, to within 1e-6 degrees.
        com.baidu.mapapi.model.LatLng at = ((com.baidu.mapapi.map.MapView) map.findViewById(R.id.map)).getMap().getMapStatus().target;
        assertEquals(38.9160, at.latitude, 1e-6);
        assertEquals(121.6250, at.longitude, 1e-6);

        map.findViewById(R.id.fab).performClick();
        // With no app that can show geo URIs, the navigate button only gives a toast.
        assertEquals("未安装地图应用，无法导航", ShadowToast.getTextOfLatestToast());

        // the phone's map app
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        // The filter must match a geo VIEW intent with the default category, or the package
        // manager would still find no app to handle it.
        filter.addDataScheme("geo");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        android.content.ComponentName maps = new android.content.ComponentName("com.example.maps", "com.example.maps.Navigate");
        shadowOf(map.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(map.getPackageManager()).addIntentFilterForActivity(maps, filter);
        map.findViewById(R.id.fab).performClick();
        Intent go = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        // The URI prints the coordinates as Java doubles, so 38.9160 shows as 38.916. It then
        // repeats them in q= before a label.
        assertTrue(go.getDataString().startsWith("geo:38.916,121.625?q=38.916,121.625("));
    }

    // ---- the path a user takes ----

    /** A new user logs in and opens 商家 on the home, and the nearby sellers arrive. */
    private static BusinessListActivity sellerList(String mobile) throws Exception {
        MainActivity home = homeOf(mobile);
        // The 商家 tile on the home opens the seller list.
        home.findViewById(R.id.textView_businessOrder).performClick();
        BusinessListActivity list = open(home, BusinessListActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView2);
        // The list is returned only once all three sellers are shown, so every caller starts from
        // the full, unfiltered list.
        waitFor(() -> texts(rows, R.id.name).containsAll(java.util.Arrays.asList("老街牛肉面", "示例维修服务", "洁净洗衣")));
        return list;
    }

    private static BusinessInfoActivity sellerPage(String mobile, String seller) throws Exception {
        BusinessListActivity list = sellerList(mobile);
        // row throws if no seller has that name. The header check then confirms that the page
        // opened for the seller that was clicked.
        row((RecyclerView) list.findViewById(R.id.recyclerView2), R.id.name, seller).performClick();
        BusinessInfoActivity page = open(list, BusinessInfoActivity.class);
        assertEquals(seller, page.bindingView.headName.getText().toString());
        return page;
    }

    // ---- reading and touching views ----

    private static void itemClick(ListView list, int position) {
        // A new row view is taken from the adapter (convertView null), and the position also
        // serves as the row id. This reaches the list's item-click listener without a laid-out
        // row.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** A tap on the floating button: down and up on the same spot. */
    private static void tap(View button) {
        // Both events go to the root view at window point (5, 5), not to button directly. The up
        // event comes 10 ms after the down event, at the same point.
        View window = button.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static RecyclerView pageList(android.support.v4.view.ViewPager pager, int page) {
        // FragmentPagerAdapter.getItem gives the page's fragment. Its view is null until it has
        // been created, and then null is returned, which texts treats as an empty list.
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.recyclerView);
    }

    static void layOut(View view) {
        // The list is measured and laid out at exactly 1080 by 8000 pixels, so it creates child
        // views for the rows that fit. Only those children are read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    /** The texts of one view in each row a list shows. */
    static List<String> texts(RecyclerView list, int id) {
        // A null list gives an empty result, so a condition built on texts stays false until the
        // list exists.
        List<String> out = new ArrayList<>();
        if (list == null) {
            return out;
        }
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            // A row whose view with that id is missing, or is not a TextView, is skipped, so the
            // result can be shorter than the number of rows.
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    static View row(RecyclerView list, int id, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            // The first row whose text matches exactly is returned. If none matches, an
            // AssertionError naming the text is thrown.
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static View clickable(View view) {
        // A view that already has a click listener is returned as it is.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
