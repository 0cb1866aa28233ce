/*
 * Drives the shop screens end to end under Robolectric and checks both what each screen shows and
 * what the backend stores, read back through ShopData and Backend. Each test logs in its own
 * mobile number with homeOf, opens the shop home, and clicks through to the product, cart or order
 * screens it checks. The private helpers at the bottom chain product, tap and submit into reusable
 * add-to-cart, open-cart and buy-now steps, and they rely on the helpers and the backend field
 * inherited from ShopSteps. Waits always come before any index into a list that loads later.
 * Toasts are forgotten just before the click whose toast is then awaited. The service-order test
 * shares the singleton ShoppingCart order cart, so it empties that cart in its finally block.
 */
package com.solreren.familyservice.ui.activity.shopping;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.singleton.ShoppingCart;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.databinding.ActivityCreateBuyUsedOrderBinding;
import com.solreren.familyservice.databinding.ActivityCreateServiceOrderV2Binding;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.order.CreateServiceOrderActivityV2;
import com.solreren.familyservice.ui.activity.order.OrderCompleteActivity;
import com.solreren.familyservice.ui.activity.shoppingUsed.CreateBuyUsedOrderActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import server.Backend;
import server.ShopData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop: its home, goods by sub-category, a product, the cart, an order line and a goods order. */
public class ShopTest extends ShopSteps {

    @Test
    public void shopHomeShowsCategoriesAndGoodsAndOpensThem() throws Exception {
        ShoppingMainActivity shop = shop(homeOf("13713000001"));

        LinearLayout categories = (LinearLayout) shop.findViewById(R.id.ll_class);
        // The category strip fills in after the home loads, so the test waits for all three
        // children before it indexes them; in each child the label TextView is the second view.
        waitFor(() -> categories.getChildCount() == 3);
        assertEquals("家居清洁", ((TextView) ((LinearLayout) categories.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("积分商城", ((TextView) ((LinearLayout) categories.getChildAt(2)).getChildAt(1)).getText().toString());
        // Hot-search tile 0 shows a discount price with the "优惠价:" prefix, while tile 1 shows a
        // plain price. Tile 5 shows the same product as tile 0.
        assertEquals("多功能清洁剂", text(shop, R.id.textView_hotSearch_0));
        assertEquals("优惠价:19.90元", text(shop, R.id.textView_hotSearch_price_0));
        assertEquals("超细纤维抹布", text(shop, R.id.textView_hotSearch_1));
        assertEquals("15.00元", text(shop, R.id.textView_hotSearch_price_1));
        assertEquals("多功能清洁剂", text(shop, R.id.textView_hotSearch_5));
        // The points section loads on its own, so it gets its own wait rather than relying on the
        // category wait above.
        waitFor(() -> "保温杯".equals(text(shop, R.id.textView_bonus_0)));
        assertEquals("积分:100分", text(shop, R.id.textView_bonus_price_0));

        // The ad pager sits inside a fragment's view, and findPager locates it there. The wait
        // requires more than two pages before the first page is clicked.
        ViewPager ads = findPager(shop.getFragmentManager().findFragmentById(R.id.ft_cycle_viewpager).getView());
        waitFor(() -> ads.getAdapter() != null && ads.getAdapter().getCount() > 2);
        // The first ad page and hot-search tile 1 both start ShoppingItemActivity. Only the
        // productId extra tells them apart: 1000101 for the ad and 1000102 for the tile.
        ads.getChildAt(0).performClick();
        Intent ad = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShoppingItemActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("1000101", ad.getStringExtra("productId"));
        shop.findViewById(R.id.relativeLayout_hotSearch_1).performClick();
        Intent product = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShoppingItemActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1000102", product.getStringExtra("productId"));
        // The middle category opens the type-select screen with flag 1.
        categories.getChildAt(1).performClick();
        assertEquals(1, open(shop, ShoppingTypeSelectActivity.class).getIntent().getIntExtra("flag", -1));
        shop.findViewById(R.id.imageView_cart).performClick();
        open(shop, ShoppingCartActivity.class);
    }

    @Test
    public void goodsBySubCategory() throws Exception {
        ShoppingMainActivity shop = shop(homeOf("13713000002"));
        LinearLayout categories = (LinearLayout) shop.findViewById(R.id.ll_class);
        // Clicking category 0 before the strip is filled would hit an empty LinearLayout.
        waitFor(() -> categories.getChildCount() == 3);
        categories.getChildAt(0).performClick();
        ShoppingTypeSelectActivity types = open(shop, ShoppingTypeSelectActivity.class);

        TabLayout tabs = (TabLayout) types.findViewById(R.id.tabLayout);
        RecyclerView goods = (RecyclerView) types.findViewById(R.id.recyclerView);
        // The type screen is ready only once both tabs exist and the goods list has an adapter
        // with rows.
        waitFor(() -> tabs.getTabCount() == 2 && goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        assertEquals("清洁用品", tabs.getTabAt(0).getText().toString());
        assertEquals("多功能清洁剂", text(row(goods, 0), R.id.textView_title));

        types.findViewById(R.id.relativeLayout_more).performClick();
        assertEquals(View.VISIBLE, types.findViewById(R.id.frame_more).getVisibility());
        GridView grid = (GridView) types.findViewById(R.id.gridView_type);
        // Picking grid position 1 in the "more" panel must close the panel, select tab 1 and
        // reload the list. The test therefore waits for row 0 to change to the tab-1 product 收纳箱
        // before checking its price.
        grid.performItemClick(null, 1, 1);
        assertEquals(View.GONE, types.findViewById(R.id.frame_more).getVisibility());
        assertEquals(1, tabs.getSelectedTabPosition());
        waitFor(() -> "收纳箱".equals(text(row(goods, 0), R.id.textView_title)));
        assertEquals("39.00元", text(row(goods, 0), R.id.textView_price));

        // The row image, not the whole row, opens the product screen, here for product 1000103.
        row(goods, 0).findViewById(R.id.imageView).performClick();
        assertEquals("1000103", open(types, ShoppingItemActivity.class).getIntent().getStringExtra("productId"));
    }

    @Test
    public void productDetailBuyNowAndIntoAServiceOrder() throws Exception {
        MainActivity home = homeOf("13713000003");
        ShoppingItemActivity item = product(shop(home), R.id.relativeLayout_hotSearch_1);
        assertEquals("超细纤维抹布", text(item, R.id.textView_name));
        // With quantity still zero, submitting only raises the quantity toast and opens nothing.
        forgetToasts();
        item.findViewById(R.id.button_submit).performClick();
        waitForToast("请选择购买商品数量");

        // Two taps on plus give quantity 2. The buy form then shows "超细纤维抹布 * 2" and the total 2 ×
        // 15.00 as "合计:30元", with no decimals.
        tap(item, R.id.imageView_order_count_plus, 2);
        item.findViewById(R.id.button_submit).performClick();
        CreateBuyUsedOrderActivity order = open(item, CreateBuyUsedOrderActivity.class);
        assertEquals("1000102", order.getIntent().getStringExtra("itemId"));
        ActivityCreateBuyUsedOrderBinding form = field(order, "bindingView");
        assertEquals("超细纤维抹布 * 2", form.textViewShoppingTitle.getText().toString());
        assertEquals("合计:30元", form.textViewShoppingPrice.getText().toString());

        // The second half enters the shop from a service order. Submitting the product there
        // returns to CreateServiceOrderActivityV2 instead of opening a goods order form. The
        // picked line goes into the singleton order cart, and the service form shows the same 30
        // as "合计：30.00元", with a full-width colon and two decimals.
        try {
            home.findViewById(R.id.textView_serviceOrder).performClick();
            CreateServiceOrderActivityV2 serviceOrder = open(home, CreateServiceOrderActivityV2.class);
            ActivityCreateServiceOrderV2Binding serviceForm = field(serviceOrder, "bindingView");
            serviceForm.relativeLayoutGoShopping.performClick();
            ShoppingMainActivity shop = open(serviceOrder, ShoppingMainActivity.class);
            waitFor(() -> !text(shop, R.id.textView_hotSearch_1).isEmpty());
            ShoppingItemActivity goods = product(shop, R.id.relativeLayout_hotSearch_1);
            tap(goods, R.id.imageView_order_count_plus, 2);
            goods.findViewById(R.id.button_submit).performClick();
            assertEquals(CreateServiceOrderActivityV2.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());
            waitFor(() -> serviceForm.textViewShoppingPrice.getVisibility() == View.VISIBLE);
            assertEquals("合计：30.00元", serviceForm.textViewShoppingPrice.getText().toString());
            assertEquals("2", ShoppingCart.Instance.getOrderCart().get(0).getProductNumber());
        } finally {
            // The order cart belongs to the singleton ShoppingCart.Instance and outlives this
            // test. Clearing it in finally keeps its line out of later tests even when an
            // assertion above fails.
            ShoppingCart.Instance.getOrderCart().clear();
        }
    }

    @Test
    public void addTwoGoodsToTheCart() throws Exception {
        ShoppingMainActivity shop = shop(homeOf("13713000004"));
        ShoppingItemActivity first = product(shop, R.id.relativeLayout_hotSearch_0);
        // The first add-to-cart with quantity zero must be refused with a toast. After one tap it
        // succeeds and the product screen finishes itself.
        forgetToasts();
        first.findViewById(R.id.button_addtoCart).performClick();
        waitForToast("请选择购买商品数量");
        tap(first, R.id.imageView_order_count_plus, 1);
        first.findViewById(R.id.button_addtoCart).performClick();
        waitForToast("成功加入购物车");
        assertTrue(first.isFinishing());

        addToCart(shop, R.id.relativeLayout_hotSearch_1, 2);
        // The backend cart is keyed by specification ids, not product ids: tile 0 (product
        // 1000101) is stored as 2000101 x 1 and tile 1 (1000102) as 2000102 x 2.
        assertEquals(Arrays.asList("2000101 x 1", "2000102 x 2"),
                ShopData.cart(backend, ConfigDao.getInstance().getUserId()));
    }

    @Test
    public void cartChecksOutThePickedLineAndDeletesAnother() throws Exception {
        ShoppingMainActivity shop = shop(homeOf("13713000005"));
        addToCart(shop, R.id.relativeLayout_hotSearch_0, 1);
        addToCart(shop, R.id.relativeLayout_hotSearch_1, 2);
        // The cart opens only after both lines are listed.
        ShoppingCartActivity cart = cart(shop, 2);
        RecyclerView lines = (RecyclerView) cart.findViewById(R.id.recyclerView);
        // A cart line's title is the specification name (500ml), and its price is the line total,
        // 2 × 15.00 = ¥30.00元.
        assertEquals("500ml", text(row(lines, 0), R.id.textView_title));
        assertEquals("¥30.00元", text(row(lines, 1), R.id.textView_price));

        forgetToasts();
        // Checking out with nothing ticked is refused.
        cart.findViewById(R.id.button_submit).performClick();
        waitForToast("请选择商品");
        row(lines, 0).findViewById(R.id.checkBox_select).performClick();
        waitFor(() -> "结算：19.90元".equals(text(cart, R.id.button_submit)));
        cart.findViewById(R.id.button_submit).performClick();
        CreateBuyUsedOrderActivity order = open(cart, CreateBuyUsedOrderActivity.class);
        ActivityCreateBuyUsedOrderBinding form = field(order, "bindingView");
        // The order form lists each cart line, and the expected string is its texts in order, each
        // followed by "|".
        assertEquals("多功能清洁剂 500ml|*1|单品合计：19.9元|合计：19.9元|", texts(form.llBuyCar));

        // The right header icon switches the cart into delete mode, and the same submit button
        // then deletes the ticked lines.
        cart.findViewById(R.id.iv_main_right).performClick();
        assertEquals("删除所选", text(cart, R.id.button_submit));
        row(lines, 1).findViewById(R.id.checkBox_select).performClick();
        cart.findViewById(R.id.button_submit).performClick();
        // Deleting the 2000102 line leaves only the 500ml line, both on screen and in the backend
        // cart.
        waitFor(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals("500ml", text(row(lines, 0), R.id.textView_title));
        assertEquals(Collections.singletonList("2000101 x 1"),
                ShopData.cart(backend, ConfigDao.getInstance().getUserId()));
    }

    @Test
    public void oneOrderLineShowsWhatWasPicked() throws Exception {
        ShoppingMainActivity shop = shop(homeOf("13713000006"));
        addToCart(shop, R.id.relativeLayout_hotSearch_1, 2);
        ShoppingCartActivity cart = cart(shop, 1);
        // The row's relativeLayout, not its checkbox, opens the read-only view of that one line.
        row((RecyclerView) cart.findViewById(R.id.recyclerView), 0).findViewById(R.id.relativeLayout).performClick();
        ShowShoppingItemActivity line = open(cart, ShowShoppingItemActivity.class);
        assertEquals("10条装", text(line, R.id.textView_name));
        // Count 2 at 15.00 gives the "总价：30.00元" line, and a cart line offers no refund button.
        assertEquals("数量：2", text(line, R.id.textView_count));
        assertEquals("总价：30.00元", text(line, R.id.textView_price));
        assertEquals("吸水不掉毛", text(line, R.id.textView_memo));
        assertEquals(View.GONE, line.findViewById(R.id.button_refund).getVisibility());
        line.findViewById(R.id.imageView_back).performClick();
        assertTrue(line.isFinishing());
    }

    @Test
    public void quantityCannotPassTheStock() throws Exception {
        ShoppingItemActivity item = product(shop(homeOf("13713000007")), R.id.relativeLayout_hotSearch_2);
        // The stock is parsed from the label by stripping its "库存数量:" prefix. For example,
        // "库存数量:5" gives 5, so the plus button is tapped five times.
        int stock = Integer.parseInt(text(item, R.id.textView_productNumber).replace("库存数量:", ""));
        assertTrue(stock > 0);
        tap(item, R.id.imageView_order_count_plus, stock);
        assertEquals(String.valueOf(stock), text(item, R.id.textView_order_num));
        forgetToasts();
        // One tap past the stock must raise the shortage toast and leave the count unchanged. With
        // stock 5 the count stays at 5, and one minus tap then shows 4.
        tap(item, R.id.imageView_order_count_plus, 1);
        waitForToast("抱歉，库存数量不足");
        assertEquals(String.valueOf(stock), text(item, R.id.textView_order_num));
        tap(item, R.id.imageView_order_count_minus, 1);
        assertEquals(String.valueOf(stock - 1), text(item, R.id.textView_order_num));
    }

    @Test
    public void placeAGoodsOrderByExpressAndByPickUpAndSeeThemListed() throws Exception {
        MainActivity home = homeOf("13713000008");
        ShoppingMainActivity shop = shop(home);

        // Express delivery is the form's default. Submitting without an address is refused, and
        // with one a confirmation dialog promises delivery within 48 hours.
        ActivityCreateBuyUsedOrderBinding express = buyNow(shop, R.id.relativeLayout_hotSearch_1);
        CreateBuyUsedOrderActivity expressOrder = (CreateBuyUsedOrderActivity) express.getRoot().getContext();
        forgetToasts();
        express.buttonSubmit.performClick();
        waitForToast("请先选择联系地址!");
        express.textViewAddress.performClick();
        pickAddress(expressOrder, "人民路8号");
        express.buttonSubmit.performClick();
        assertTrue(dialogMessage().startsWith("用户您好，我们将在48小时内为您配送。"));
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        String expressNo = orderPlaced(expressOrder);
        // A mailed order stores isMail 1, the tile's specification 2000102, its 15.00 line sum and
        // a freight of 10.00.
        assertEquals("1", Backend.order(backend, expressNo, "line.isMail"));
        assertEquals("2000102", Backend.order(backend, expressNo, "line.productSpecificationId"));
        assertEquals("15.00", Backend.order(backend, expressNo, "line.productPlansum"));
        assertEquals("10.00", Backend.order(backend, expressNo, "freight"));

        ActivityCreateBuyUsedOrderBinding pickUp = buyNow(shop, R.id.relativeLayout_hotSearch_0);
        CreateBuyUsedOrderActivity pickUpOrder = (CreateBuyUsedOrderActivity) pickUp.getRoot().getContext();
        pickUp.textViewAddress.performClick();
        pickAddress(pickUpOrder, "人民路8号");
        // Choosing pick-up reveals the time field, and submitting without a time is refused.
        pickUp.btnZiqu.performClick();
        assertEquals(View.VISIBLE, pickUp.textViewTimes.getVisibility());
        forgetToasts();
        pickUp.buttonSubmit.performClick();
        waitForToast("请先选择时间！");
        pickUp.textViewTimes.performClick();
        // Idling the main looper runs the pending fragment transaction, so the time picker, tagged
        // with an empty string, can be found.
        shadowOf(Looper.getMainLooper()).idle();
        View times = pickUpOrder.getSupportFragmentManager().findFragmentByTag("").getView();
        ((TabLayout) times.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The first row of the picker's second tab gives a time ending in 08:00, and the
        // confirmation dialog quotes that exact text.
        row((RecyclerView) times.findViewById(R.id.recyclerView), 0).performClick();
        waitFor(() -> pickUp.textViewTimes.getText().length() > 0);
        String time = pickUp.textViewTimes.getText().toString();
        assertTrue(time, time.endsWith(" 08:00"));
        pickUp.buttonSubmit.performClick();
        assertTrue(dialogMessage().startsWith("请您按照预约时间(" + time + ")上门取货。"));
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        String pickUpNo = orderPlaced(pickUpOrder);
        // A pick-up order stores isMail 0, no freight and the picked time as preorderTime.
        assertEquals("0", Backend.order(backend, pickUpNo, "line.isMail"));
        assertEquals(time, Backend.order(backend, pickUpNo, "preorderTime"));
        assertEquals("0", Backend.order(backend, pickUpNo, "freight"));

        // The submitted tab must hold both new orders, with the later pick-up order in row 0 and
        // the express order in row 1.
        RecyclerView submitted = orderTab(secondHandOrders(home), 0, 2);
        assertTrue(texts(row(submitted, 0)).contains(pickUpNo));
        assertTrue(texts(row(submitted, 1)).contains(expressNo));
    }

    private static void addToCart(ShoppingMainActivity shop, int tile, int count) {
        // Opens the tile's product, sets the quantity with count plus taps, adds it to the cart
        // and waits for the success toast.
        ShoppingItemActivity item = product(shop, tile);
        tap(item, R.id.imageView_order_count_plus, count);
        // Forgetting toasts just before the click means the wait can match only the toast this
        // click raises.
        forgetToasts();
        item.findViewById(R.id.button_addtoCart).performClick();
        waitForToast("成功加入购物车");
    }

    private static ShoppingCartActivity cart(ShoppingMainActivity shop, int lines) {
        shop.findViewById(R.id.imageView_cart).performClick();
        ShoppingCartActivity cart = open(shop, ShoppingCartActivity.class);
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.recyclerView);
        // The cart counts as ready only when it lists exactly the expected number of lines and the
        // submit button shows its checkout label (结算) rather than the delete label.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == lines && text(cart, R.id.button_submit).startsWith("结算"));
        return cart;
    }

    /** One of the goods, bought now: the order form, loaded, with a contact name. */
    private static ActivityCreateBuyUsedOrderBinding buyNow(ShoppingMainActivity shop, int tile) throws Exception {
        // One plus tap is needed, because submitting with quantity zero only raises a toast.
        ShoppingItemActivity item = product(shop, tile);
        tap(item, R.id.imageView_order_count_plus, 1);
        item.findViewById(R.id.button_submit).performClick();
        CreateBuyUsedOrderActivity order = open(item, CreateBuyUsedOrderActivity.class);
        ActivityCreateBuyUsedOrderBinding form = field(order, "bindingView");
        // The form counts as loaded once its scroll view is shown and the contact phone is filled
        // in.
        waitFor(() -> form.scrollView.getVisibility() == View.VISIBLE && form.textViewTel.getText().length() > 0);
        form.textViewName.setText("李女士");
        return form;
    }

    /** The order number the form hands to the order-submitted screen. */
    private static String orderPlaced(CreateBuyUsedOrderActivity form) {
        // A placed order must start OrderCompleteActivity and finish the form. The orderNo extra
        // is what the tests then look up in the backend.
        Intent done = nextStarted(form, OrderCompleteActivity.class);
        assertTrue(form.isFinishing());
        return done.getStringExtra("orderNo");
    }
}
