/*
 * Exercises the second-hand market under Robolectric, both through its screens and through the
 * backend's order API. When a test needs another user's action, the private steps at the bottom
 * call NetWorkUtil.requestServices directly with RequestEntity payloads: registering a seller,
 * posting an item, placing a goods order, or confirming or cancelling one. A test first seeds
 * users and orders that way, then opens the second-hand home through the shop's floating ball. It
 * clicks through lists, item screens, dialogs and pickers, and finally checks the screen text
 * together with the order or product fields stored in the backend. Order lists are located by tab
 * and by the backend's own count of submitted orders, so the seeding must finish before a list is
 * opened.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.BaseRequestEntity;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.databinding.ActivityCreateBuyUsedOrderBinding;
import com.solreren.familyservice.databinding.ActivityCreateSellUsedOrderBinding;
import com.solreren.familyservice.databinding.ActivityUsedOrderInfoBinding;
import com.solreren.familyservice.entity.SetServiceOrderEntity;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.order.OrderCompleteActivity;
import com.solreren.familyservice.ui.activity.order.OrderListActivity;
import com.solreren.familyservice.ui.activity.order.PicOrCameraActivity;
import com.solreren.familyservice.ui.activity.shopping.ShopSteps;
import com.solreren.familyservice.ui.activity.shopping.ShoppingMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import server.Backend;
import server.ShopData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The second-hand market: its home and lists, an item, posting an item, my orders, the buyer's and the seller's order. */
public class SecondHandTest extends ShopSteps {

    @Test
    public void secondHandHomeCategoryGoodsAndDirectSaleGoods() throws Exception {
        // The seller is a second registered user, so the item posted here shows under user direct
        // sale for the buyer logged in next.
        String seller = seller("13713000011");
        sellItem(seller, "13713000011", "旧书柜", "120", "1");
        ShoppingUsedMainActivity used = secondHand(shop(homeOf("13713000012")));
        // The first three category slots carry the backend's category names, and slot 2 is the
        // user direct-sale list.
        assertEquals("家电", text(used, R.id.textView_type_0));
        assertEquals("其他", text(used, R.id.textView_type_1));
        assertEquals("用户直售", text(used, R.id.textView_type_2));
        assertEquals("二手冰箱", text(used, R.id.textView_hotSearch_0));
        assertEquals("二手空调", text(used, R.id.textView_hotSearch_1));

        used.findViewById(R.id.linearLayout_category0).performClick();
        ShoppingUsedTypeSelectActivity category = open(used, ShoppingUsedTypeSelectActivity.class);
        TabLayout tabs = (TabLayout) category.findViewById(R.id.tabLayout);
        RecyclerView goods = (RecyclerView) category.findViewById(R.id.recyclerView);
        // The category screen is ready only once both tabs exist and the goods list has rows.
        waitFor(() -> tabs.getTabCount() == 2 && goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        assertEquals("冰箱洗衣机", tabs.getTabAt(0).getText().toString());
        assertTrue(texts(rowWith(goods, "二手冰箱")).contains("二手冰箱"));
        tabs.getTabAt(1).select();
        // Selecting tab 1 reloads the list, so the test waits until row 0's joined texts begin
        // with the tab-1 product before reading its price.
        waitFor(() -> texts(row(goods, 0)).startsWith("二手空调|"));
        assertEquals("优惠价:850.00元", text(row(goods, 0), R.id.textView_price));

        used.findViewById(R.id.linearLayout_category2).performClick();
        UsedPlatformActivity direct = open(used, UsedPlatformActivity.class);
        RecyclerView sold = (RecyclerView) direct.findViewById(R.id.recyclerView);
        waitFor(() -> sold.getAdapter() != null && sold.getAdapter().getItemCount() > 0);
        // In the direct-sale list the seeded 旧书柜 is priced at 120, shown as "120.00元".
        View item = rowWith(sold, "旧书柜");
        assertEquals("120.00元", text(item, R.id.textView_price));
        item.findViewById(R.id.imageView).performClick();
        Intent detail = shadowOf(direct).getNextStartedActivity();
        assertEquals(ShoppingUsedItemActivity.class.getName(), detail.getComponent().getClassName());
        // Items opened from the direct-sale list carry isFromPingtai=true, which distinguishes
        // them from items opened from a category.
        assertTrue(detail.getBooleanExtra("isFromPingtai", false));
    }

    @Test
    public void anItemIsBoughtOrItsSellerPhoned() throws Exception {
        String seller = seller("13713000021");
        // A stock of 3 lets the buyer pick quantity 2 below.
        sellItem(seller, "13713000021", "旧冰柜", "200", "3");
        ShoppingUsedMainActivity used = secondHand(shop(homeOf("13713000022")));

        used.findViewById(R.id.linearLayout_category0).performClick();
        ShoppingUsedTypeSelectActivity category = open(used, ShoppingUsedTypeSelectActivity.class);
        RecyclerView goods = (RecyclerView) category.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        rowWith(goods, "旧冰柜").findViewById(R.id.imageView).performClick();
        // Through a category the item screen offers buying. Quantity 2 at 200 gives "合计:400元" on
        // the buy form, which receives newFlag 1.
        ShoppingUsedItemActivity item = item(category);
        assertEquals("¥200.00元", text(item, R.id.textView_price));
        forgetToasts();
        item.findViewById(R.id.button_submit).performClick();
        waitForToast("请选择购买商品数量");
        tap(item, R.id.imageView_order_count_plus, 2);
        item.findViewById(R.id.button_submit).performClick();
        CreateBuyUsedOrderActivity order = open(item, CreateBuyUsedOrderActivity.class);
        assertEquals(1, order.getIntent().getIntExtra("newFlag", 0));
        ActivityCreateBuyUsedOrderBinding form = field(order, "bindingView");
        assertEquals("旧冰柜 * 2", form.textViewShoppingTitle.getText().toString());
        assertEquals("合计:400元", form.textViewShoppingPrice.getText().toString());

        used.findViewById(R.id.linearLayout_category2).performClick();
        UsedPlatformActivity direct = open(used, UsedPlatformActivity.class);
        RecyclerView sold = (RecyclerView) direct.findViewById(R.id.recyclerView);
        waitFor(() -> sold.getAdapter() != null && sold.getAdapter().getItemCount() > 0);
        rowWith(sold, "旧冰柜").findViewById(R.id.imageView).performClick();
        // The same item opened from direct sale turns its submit button into "联系卖家". Pressing it
        // starts a dial intent to the seller's mobile instead of an order form.
        ShoppingUsedItemActivity call = item(direct);
        assertEquals("联系卖家", text(call, R.id.button_submit));
        tap(call, R.id.imageView_order_count_plus, 1);
        call.findViewById(R.id.button_submit).performClick();
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13713000021"), dial.getData());
    }

    @Test
    public void postAnItemWithTwoGalleryPhotos() throws Exception {
        ShoppingUsedMainActivity used = secondHand(shop(homeOf("13713000031")));
        assertEquals("我要出售", text(used, R.id.textView_type_3));
        used.findViewById(R.id.linearLayout_category3).performClick();
        CreateSellUsedOrderActivity sell = open(used, CreateSellUsedOrderActivity.class);
        ActivityCreateSellUsedOrderBinding form = field(sell, "bindingView");
        // The sell form is ready once its scroll view is shown and the unit spinner has an
        // adapter; the first unit is 个.
        waitFor(() -> form.scrollView.getVisibility() == View.VISIBLE && form.spinner.getAdapter() != null);
        assertEquals("个", form.spinner.getSelectedItem());

        forgetToasts();
        form.buttonSubmit.performClick();
        // The address is checked first, so an otherwise empty form is refused with the address
        // toast.
        waitForToast("请先输入联系地址!");

        form.textViewAddress.performClick();
        pickAddress(sell, "五一路3号");
        form.textViewName.setText("孙先生");
        form.textViewPlanSum.setText("260");
        // Filling photo slot 1 reveals slot 2, and each slot goes through its own picker round
        // trip.
        galleryPhoto(sell, form.ivPhoto1);
        assertEquals(View.VISIBLE, form.ivPhoto2.getVisibility());
        galleryPhoto(sell, form.ivPhoto2);
        form.spinner.setSelection(2);
        form.relativeLayoutType.performClick();
        // Idling the main looper commits the type dialog fragment, found by its empty-string tag.
        // Its OK button fills the type field with 家电.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment type = (DialogFragment) sell.getSupportFragmentManager().findFragmentByTag("");
        type.getView().findViewById(R.id.textView_ok).performClick();
        // These inputs have no view ids and are reached through the binding's own fields by name.
        waitFor(() -> "家电".equals(form.textViewType.getText().toString()));
        ((EditText) field(form, "mboundView3")).setText("旧洗衣机");
        ((EditText) field(form, "mboundView4")).setText("滚筒 七成新");
        ((EditText) field(form, "mboundView7")).setText("1");
        form.buttonSubmit.performClick();
        dialogButton(DialogInterface.BUTTON_POSITIVE);

        Intent done = nextStarted(sell, OrderCompleteActivity.class);
        // The posted product is looked up by name. Index 1 holds the price (260 as "260.00") and
        // index 4 the order number that the complete screen received; the backend also stores both
        // photos under that number.
        String[] listed = ShopData.product(backend, "旧洗衣机");
        assertEquals("260.00", listed[1]);
        assertEquals("1", listed[2]);
        assertEquals(done.getStringExtra("orderNo"), listed[4]);
        assertEquals(2, ShopData.photos(backend, listed[4]).size());
    }

    @Test
    public void myOrdersByState() throws Exception {
        MainActivity home = homeOf("13713000041");
        String user = ConfigDao.getInstance().getUserId();
        // Three identical one-line orders are seeded. One is then confirmed and one abandoned with
        // a reason, which leaves one order in each state.
        String submitted = buyGoods(user, "3000105", 1, "12.00");
        String completed = buyGoods(user, "3000105", 1, "12.00");
        String abandoned = buyGoods(user, "3000105", 1, "12.00");
        changeOrder(user, completed, "FsUpdateSecHandTranOrderStatus", null);
        changeOrder(user, abandoned, "FsDelSreHandOrder", "地址填错了需要重新下单");

        OrderListActivity orders = secondHandOrders(home);
        // Tabs 0, 1 and 2 hold submitted, completed and abandoned orders, and each is expected to
        // show exactly one row here.
        assertTrue(texts(row(orderTab(orders, 0, 1), 0)).contains(submitted));
        View done = row(orderTab(orders, 1, 1), 0);
        assertTrue(texts(done).contains(completed));
        // The paid figure is 10.0 above the 12.00 line sum. That is the same amount the express
        // order in ShopTest stores as freight, and orders seeded here are mailed too.
        assertEquals("实际付款:22.0元", text(done, R.id.textView_plansum));
        View dropped = row(orderTab(orders, 2, 1), 0);
        assertTrue(texts(dropped).contains(abandoned));

        dropped.performClick();
        UsedOrderInfoActivity info = open(orders, UsedOrderInfoActivity.class);
        ActivityUsedOrderInfoBinding screen = field(info, "bindingView");
        // The abandon reason is added to llAbandon after the info screen loads, so the test waits
        // for a child before reading it.
        waitFor(() -> screen.llAbandon.getChildCount() > 0);
        assertEquals("放弃原因：地址填错了需要重新下单|", texts(screen.llAbandon));
    }

    @Test
    public void buyerPaysConfirmsOrCancelsAnOrder() throws Exception {
        MainActivity home = homeOf("13713000051");
        String user = ConfigDao.getInstance().getUserId();
        String first = buyGoods(user, "3000105", 1, "12.00");
        // The second order's line sum is 2 × 12.00 = 24.00.
        String second = buyGoods(user, "3000105", 2, "24.00");
        OrderListActivity orders = secondHandOrders(home);

        ActivityUsedOrderInfoBinding order = buyerOrder(orders, first);
        // Mailed orders show the express-delivery note as extra content.
        assertEquals("附加内容:快递配送(根据重量大小及运距，运费会有一定波动)", order.textViewOther.getText().toString());
        UsedOrderInfoActivity screen = (UsedOrderInfoActivity) order.getRoot().getContext();
        order.buttonSubmit.performClick();
        // Paying with option 2 leaves the screen open and the status at 1. Paying with option 1
        // confirms receipt, sets status 3 and stores payType 5.
        payWith(screen, R.id.relativeLayout_payType_2);
        settle();
        assertFalse(screen.isFinishing());
        assertEquals("1", Backend.order(backend, first, "status"));
        forgetToasts();
        order.buttonSubmit.performClick();
        payWith(screen, R.id.relativeLayout_payType_1);
        waitForToast("已收货");
        assertEquals("3", Backend.order(backend, first, "status"));
        assertEquals("5", Backend.order(backend, first, "payType"));

        ActivityUsedOrderInfoBinding other = buyerOrder(orders, second);
        UsedOrderInfoActivity otherScreen = (UsedOrderInfoActivity) other.getRoot().getContext();
        forgetToasts();
        // A cancel reason must have at least 10 characters. "不想要了" has 4 and is refused, while the
        // 13-character reason below is accepted, sets status 0 and is stored as refusalCause.
        other.buttonCancel.performClick();
        edit(dialog()).setText("不想要了");
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("请输入最少10个字");
        other.buttonCancel.performClick();
        edit(dialog()).setText("家里已经有一台了，不需要了");
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("已取消订单");
        assertTrue(otherScreen.isFinishing());
        assertEquals("0", Backend.order(backend, second, "status"));
        assertEquals("家里已经有一台了，不需要了", Backend.order(backend, second, "refusalCause"));
    }

    @Test
    public void sellerConfirmsCancelsAndRepricesAnOrder() throws Exception {
        MainActivity home = homeOf("13713000061");
        String user = ConfigDao.getInstance().getUserId();
        // The logged-in user posts these items, so they appear in the user's own submitted tab and
        // open the seller's info screen. The returned order number is used to pick each row.
        String sofa = sellItem(user, "13713000061", "旧沙发", "300", "1");
        String table = sellItem(user, "13713000061", "旧茶几", "100", "1");
        OrderListActivity orders = secondHandOrders(home);

        UsedOrderSellerInfoActivity order = sellerOrder(orders, sofa);
        // The service line joins the item name and its 八成新 specification with three spaces.
        assertEquals("旧沙发   八成新", text(order, R.id.textView_service));
        RecyclerView goods = (RecyclerView) order.findViewById(R.id.recyclerView_shoppingOrder);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertTrue(texts(row(goods, 0)).contains("旧沙发"));
        assertEquals("总价：300.0元", text(order, R.id.textView_price));
        forgetToasts();
        order.findViewById(R.id.tv_changeMoney).performClick();
        // A price of 0 is refused. A price of 280 is shown as "总价：280.0元" and also rewrites the
        // product's stored price to "280.00".
        edit(dialog()).setText("0");
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("请输入大于0的价格");
        order.findViewById(R.id.tv_changeMoney).performClick();
        edit(dialog()).setText("280");
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "总价：280.0元".equals(text(order, R.id.textView_price)));
        assertEquals("280.00", ShopData.product(backend, "旧沙发")[1]);

        // Confirming receipt sets status 3 and product field 3 to "1".
        order.findViewById(R.id.button_submit).performClick();
        waitForToast("已收货");
        assertEquals("3", Backend.order(backend, sofa, "status"));
        assertEquals("1", ShopData.product(backend, "旧沙发")[3]);
        // Reopened from the completed tab, the order still shows the submit button but no longer
        // offers repricing.
        rowWith(orderTab(orders, 1, 1), sofa).performClick();
        UsedOrderSellerInfoActivity done = open(orders, UsedOrderSellerInfoActivity.class);
        waitFor(() -> done.findViewById(R.id.button_submit).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, done.findViewById(R.id.tv_changeMoney).getVisibility());

        UsedOrderSellerInfoActivity other = sellerOrder(orders, table);
        forgetToasts();
        // The seller cancels without entering a reason, and the order's status becomes 0.
        other.findViewById(R.id.button_cancel).performClick();
        waitForToast("已取消订单");
        assertEquals("0", Backend.order(backend, table, "status"));
    }

    // ---- steps ----

    /** The shop's floating ball, tapped: the second-hand home with its data. */
    private static ShoppingUsedMainActivity secondHand(ShoppingMainActivity shop) throws Exception {
        // The floating ball is read from the shop's "view" field. It receives a raw down and up
        // touch at (20, 20), 80 ms apart, instead of performClick.
        View ball = field(shop, "view");
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 20, 20, 0));
        ShoppingUsedMainActivity used = open(shop, ShoppingUsedMainActivity.class);
        // The home is loaded once slot 0 no longer shows its 分类 placeholder and hot-search tile 1
        // has a name.
        waitFor(() -> !"分类".equals(text(used, R.id.textView_type_0)) && !text(used, R.id.textView_hotSearch_1).isEmpty());
        return used;
    }

    private static ShoppingUsedItemActivity item(Activity from) {
        // An item screen is ready only when both its name and its stock label are filled.
        ShoppingUsedItemActivity item = open(from, ShoppingUsedItemActivity.class);
        waitFor(() -> !text(item, R.id.textView_name).isEmpty() && !text(item, R.id.textView_productNumber).isEmpty());
        return item;
    }

    private static View rowWith(RecyclerView list, String name) {
        // Scans only the rows the adapter reports and returns the first row whose joined texts
        // contain the name. Any other outcome fails the test with the name in the message.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(name)) return row(list, i);
        }
        throw new AssertionError(name + " not listed");
    }

    /** The gallery: the photo slot opens the picker, the user picks "from the album", the gallery returns a picture. */
    private static void galleryPhoto(CreateSellUsedOrderActivity form, View slot) throws Exception {
        slot.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PicOrCameraActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker the form started is not run, so the test builds it itself from the same
        // intent.
        PicOrCameraActivity picker = Robolectric.buildActivity(PicOrCameraActivity.class, pick.intent).setup().get();
        picker.findViewById(R.id.select_picture).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        // The picker's chooser gets RESULT_OK with a generated 40 × 30 picture. The picker must
        // then answer with result code 200, and that result is handed back to the form under the
        // original request intent.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(galleryPicture(form, "gallery", 40, 30, 0)));
        assertEquals(200, shadowOf(picker).getResultCode());
        shadowOf(form).receiveResult(pick.intent, 200, shadowOf(picker).getResultIntent());
    }

    private static void payWith(Activity screen, int choice) {
        // Idling commits the payment dialog fragment, tagged with an empty string, before the
        // chosen option inside it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment pay = (DialogFragment) ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("");
        pay.getView().findViewById(choice).performClick();
    }

    private static EditText edit(Dialog dialog) {
        // Searches the dialog's window tree for its input and asserts that one exists.
        EditText edit = findEdit(dialog.getWindow().getDecorView());
        assertTrue(edit != null);
        return edit;
    }

    private static EditText findEdit(View view) {
        // Depth-first search that returns the first EditText in child order, or null when the tree
        // has none.
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEdit(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The buyer's order in the 已提交 tab with that number, opened. */
    private static ActivityUsedOrderInfoBinding buyerOrder(OrderListActivity orders, String orderNo) throws Exception {
        // Expecting as many rows as the backend holds submitted orders keeps the wait from passing
        // on a partly loaded list.
        RecyclerView list = orderTab(orders, 0, submittedCount());
        rowWith(list, orderNo).performClick();
        UsedOrderInfoActivity info = open(orders, UsedOrderInfoActivity.class);
        ActivityUsedOrderInfoBinding screen = field(info, "bindingView");
        waitFor(() -> screen.textViewUserName.getText().length() > 0);
        return screen;
    }

    private static UsedOrderSellerInfoActivity sellerOrder(OrderListActivity orders, String orderNo) throws Exception {
        // The seller's screen counts as loaded once its price label starts with 总价.
        RecyclerView list = orderTab(orders, 0, submittedCount());
        rowWith(list, orderNo).performClick();
        UsedOrderSellerInfoActivity info = open(orders, UsedOrderSellerInfoActivity.class);
        waitFor(() -> text(info, R.id.textView_price).startsWith("总价"));
        return info;
    }

    /** How many orders of the logged-in user the backend holds as submitted. */
    private static int submittedCount() {
        // Counts the user's orders whose status is "1"; for example, two fresh orders with none
        // paid give 2.
        int n = 0;
        for (String no : ShopData.orders(backend, ConfigDao.getInstance().getUserId())) {
            if ("1".equals(Backend.order(backend, no, "status"))) n++;
        }
        return n;
    }

    // ---- what other users do, through the backend's API ----

    private static String seller(String mobile) throws Exception {
        // Registers with a fixed password and returns the id the backend gave that mobile.
        register(mobile, "pass1234");
        return Backend.userId(backend, mobile);
    }

    /** A user puts an item up for sale, as the sell form sends it. */
    private static String sellItem(String userId, String mobile, String name, String price, String stock) throws Exception {
        RequestEntity sell = new RequestEntity();
        // Posting and buying both use the FsSetSellProductOrder service: type "1" marks a posted
        // item here, and type "0" marks a goods order in buyGoods.
        sell.serviceId = "FsSetSellProductOrder";
        sell.request.userId = userId;
        sell.request.type = "1";
        sell.request.addressId = "2";
        // The plan sum stays 0.00. The listing is carried by the product name, price and stock,
        // and the specification is always 八成新.
        sell.request.planSum = "0.00";
        sell.request.isNewFlag = "1";
        sell.request.contactName = "周先生";
        sell.request.contactTel = mobile;
        sell.request.addressInfo = "辽宁省大连市中山区人民路9号";
        sell.request.productName = name;
        sell.request.productPrice = price;
        sell.request.productNumber = stock;
        sell.request.specificationName = "八成新";
        sell.request.productCategoryId = "400001";
        sell.request.measurement = "3";
        SetServiceOrderEntity placed = NetWorkUtil.requestServices.setSellProductOrder(sell).execute().body();
        assertTrue(placed.success);
        // The returned order number is what the order lists and backend lookups use to find this
        // posting.
        return placed.outDTO.orderNo;
    }

    /** A goods order by express, as the order form sends it. */
    private static String buyGoods(String userId, String specification, int count, String sum) throws Exception {
        RequestEntity buy = new RequestEntity();
        buy.serviceId = "FsSetSellProductOrder";
        buy.request.userId = userId;
        buy.request.type = "0";
        buy.request.addressId = "2";
        // isMail "1" makes this an express order. The single product line carries the
        // specification id, the count and the caller's line sum, for example 2 and "24.00".
        buy.request.isMail = "1";
        buy.request.isNewFlag = "0";
        buy.request.setPlanSum("0.00");
        buy.request.contactName = "吴女士";
        buy.request.contactTel = "13713000099";
        buy.request.addressInfo = "辽宁省大连市中山区人民路9号";
        BaseRequestEntity.ProductOrderBean line = new BaseRequestEntity.ProductOrderBean();
        line.setProductSpecificationId(specification);
        line.setProductSpecificationNumber(String.valueOf(count));
        line.setProductPlansum(sum);
        buy.request.setProductOrders(Collections.singletonList(line));
        SetServiceOrderEntity placed = NetWorkUtil.requestServices.setSellProductOrder(buy).execute().body();
        assertTrue(placed.success);
        return placed.outDTO.orderNo;
    }

    /** The buyer confirms receipt without payment (reason null) or cancels with a reason. */
    private static void changeOrder(String userId, String orderNo, String serviceId, String reason) throws Exception {
        RequestEntity change = new RequestEntity();
        change.serviceId = serviceId;
        change.request.userId = userId;
        change.request.orderNo = orderNo;
        // Both the confirm and the cancel service go through the same endpoint, with serviceId
        // choosing between them. Type and payType stay fixed, and a null reason is sent when
        // confirming.
        change.request.type = "0";
        change.request.payType = "5";
        change.request.revocationCause = reason;
        assertTrue(NetWorkUtil.requestServices.updateSecHandTranOrderStatus(change).execute().body().success);
    }
}
