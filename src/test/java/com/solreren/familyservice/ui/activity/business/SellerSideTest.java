/*
 * Robolectric tests that walk a seller through the app's own screens: registering on the seller
 * form, then the map that locates the shop, the shop profile, in-store products, the mall-upload
 * request and mall products, coupons, and transaction records. Each test registers a new mobile
 * number through signUpAsSeller so that accounts never collide in the shared backend. Most tests
 * then open the shop directly in the backend with SellerData.openShop and reach the screens from
 * the home's user tab through settings(). Screens started for a result are built from the captured
 * intent, driven, and their result intent is handed back with receiveResult. Each test then checks
 * what the backend stored.
 */
package com.solreren.familyservice.ui.activity.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.login.BussinessSettingRegActivity;
import com.solreren.familyservice.ui.activity.login.LoginWithPwdActivity;
import com.solreren.familyservice.ui.activity.login.RegActivityV2;
import com.solreren.familyservice.ui.activity.order.PicOrCameraActivity;
import com.solreren.familyservice.ui.activity.myself.SettingActivity;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm;
import com.solreren.familyservice.viewModel.ShopSettingActivity_vm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.List;

import server.Backend;
import server.SellerData;

import static com.solreren.familyservice.ui.activity.business.SellersTest.clickable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seller's side: registering as a seller on RegActivityV2, then the shop's settings. */
public class SellerSideTest extends AppTest {

    /**
     * The address the location lookup yields by default; the map, the registration form and the
     * profile's shop address are all expected to show it verbatim, the last with the door
     * appended.
     */
    private static final String LOCATED = "辽宁省大连市中山区人民路23号";

    /**
     * Registration opens the map for a result, and the address the map settles on flows back to
     * the shop form; a second run with a county-level district checks the address shape and that
     * back still returns.
     */
    @Test
    public void registeringAsASellerLocatesTheShopOnTheMapOfNearbyUsers() throws Exception {
        BussinessSettingRegActivity shop = signUpAsSeller("13714000101");
        ShadowActivity.IntentForResult locate = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(BusinessUserPositionActivity.class.getName(), locate.intent.getComponent().getClassName());
        // The shop form starts the map with 301, and the same code is used when the map's result
        // is fed back.
        assertEquals(301, locate.requestCode);
        BusinessUserPositionActivity map = Robolectric.buildActivity(BusinessUserPositionActivity.class, locate.intent).setup().get();

        TextView address = (TextView) map.findViewById(R.id.address);
        // Location arrives asynchronously, so the test polls rather than reading the text once.
        waitFor(() -> LOCATED.equals(address.getText().toString()));
        // the shop's own marker, then the users, sellers and workers nearby
        waitFor(() -> markers(map) > 4);
        // Back is only tapped after addressId reaches "2", so the result the map returns carries
        // the address id and not an unset one.
        waitFor(() -> "2".equals(map.addressId));
        map.findViewById(R.id.back).performClick();
        assertTrue(map.isFinishing());

        // Delivering the map's result intent to the shop form is what fills its address field;
        // without it the form would keep its old text.
        shadowOf(shop).receiveResult(locate.intent, 301, shadowOf(map).getResultIntent());
        assertEquals(LOCATED, ((TextView) shop.findViewById(R.id.textView_address)).getText().toString());

        // located in a county-level city: the address has no 区 after the province and city, and back still returns
        String district = System.getProperty("baidu.location.district");
        System.setProperty("baidu.location.district", "瓦房店市");
        try {
            // A fresh map built from the same intent runs the lookup again, now with the
            // overridden district.
            BusinessUserPositionActivity county = Robolectric.buildActivity(BusinessUserPositionActivity.class, locate.intent).setup().get();
            waitFor(() -> "辽宁省大连市瓦房店市人民路23号".equals(((TextView) county.findViewById(R.id.address)).getText().toString()));
            waitFor(() -> "2".equals(county.addressId));
            county.findViewById(R.id.back).performClick();
            assertTrue(county.isFinishing());
            // The map reports its result with 301, the same code the shop form used to start it.
            assertEquals(301, shadowOf(county).getResultCode());
        } finally {
            // System.setProperty rejects a null value, so a property that was absent before is
            // cleared instead of being set back.
            if (district == null) {
                System.clearProperty("baidu.location.district");
            } else {
                System.setProperty("baidu.location.district", district);
            }
        }
    }

    /**
     * A profile submit is refused until two photos exist; then the shop address is picked, two
     * gallery photos are added, the form is filled and the stored seller record is checked.
     */
    @Test
    public void profileSetupWithTheShopAddress() throws Exception {
        String mobile = "13714000102";
        BussinessSettingRegActivity shop = signUpAsSeller(mobile);
        // Taking the map's intent off the queue makes the next getNextStartedActivityForResult
        // return the address picker instead.
        shadowOf(shop).getNextStartedActivityForResult(); // the map: the seller goes on without it
        View root = shop.findViewById(android.R.id.content);
        // the seller's profile, which fills the form, and the upload key the photos need
        BusinessSettingRegActivity_vm form = ReflectionHelpers.getField(shop, "vm");
        // Submitting before the profile and the upload key have loaded would race the form's own
        // fill-in, so the test waits for both.
        waitFor(() -> form.isFavorableFlag.get() != null && form.aliUploadKey != null);

        // With no photos the form is refused at once; the toast is read synchronously, so this
        // check runs before any network call.
        button(root, "提交").performClick();
        assertEquals("请最少上传两张照片", ShadowToast.getTextOfLatestToast());

        // the shop address: the located street plus the door
        shop.findViewById(R.id.onclickAddress).performClick();
        // The picker was started for a result when the address row was tapped; its intent is taken
        // here to build the picker.
        ShadowActivity.IntentForResult pick = shadowOf(shop).getNextStartedActivityForResult();
        businessAddressActivity where = Robolectric.buildActivity(businessAddressActivity.class, pick.intent).setup().get();
        where.findViewById(R.id.ok).performClick();
        // Confirming before anything is chosen is refused because no province is selected.
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        where.findViewById(R.id.textView_getPos).performClick();
        EditText street = (EditText) where.findViewById(R.id.address);
        waitFor(() -> "人民路23号".equals(street.getText().toString()));
        waitFor(() -> "中山区".equals(String.valueOf(((android.widget.Spinner) where.findViewById(R.id.district)).getSelectedItem())));
        ((EditText) where.findViewById(R.id.home)).setText("2号门市");
        where.findViewById(R.id.ok).performClick();
        assertTrue(where.isFinishing());
        // The picker's result goes back with 301, and the shop form then shows the located street
        // joined with the door text.
        shadowOf(shop).receiveResult(pick.intent, 301, shadowOf(where).getResultIntent());
        assertEquals(LOCATED + "2号门市", ((TextView) shop.findViewById(R.id.textView_address)).getText().toString());

        // two photos from the gallery
        ViewGroup photos = (ViewGroup) nextTo(shownText(root, "店铺照片（至少两张）"));
        // For each slot: tap the slot, which starts the photo-source screen, choose the gallery,
        // feed it a picture, and forward the source's result to the shop form with code 200.
        for (int slot = 0; slot < 2; slot++) {
            photos.getChildAt(slot).performClick();
            ShadowActivity.IntentForResult choose = shadowOf(shop).getNextStartedActivityForResult();
            PicOrCameraActivity source = Robolectric.buildActivity(PicOrCameraActivity.class, choose.intent).setup().get();
            source.findViewById(R.id.select_picture).performClick();
            ShadowActivity.IntentForResult gallery = shadowOf(source).getNextStartedActivityForResult();
            // galleryPicture provides a 60 by 40 picture under its own name, one per slot
            // ("shop0", "shop1").
            shadowOf(source).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(galleryPicture(source, "shop" + slot, 60, 40, 0)));
            assertTrue(source.isFinishing());
            shadowOf(shop).receiveResult(choose.intent, 200, shadowOf(source).getResultIntent());
        }

        byHint(root, "商家名称").setText("小王修鞋");
        byHint(root, "预约电话").setText(mobile);
        byHint(root, "商家简介").setText("修鞋配钥匙");
        clickable(shownText(root, "经营分类")).performClick();
        choose(shop, "生活服务");
        clickable(shownText(root, "分类详情")).performClick();
        choose(shop, "家电维修");
        ((CheckBox) shop.findViewById(R.id.weixiu)).setChecked(true);

        button(root, "提交").performClick();
        // Submitting goes to the server, so the success toast is awaited and not read at once.
        waitForToast("提交成功，请等待审核");
        assertTrue(shop.isFinishing());
        String me = Backend.userId(backend, mobile);
        assertEquals("小王修鞋", SellerData.user(backend, me, "sellerName"));
        assertEquals("家电维修", SellerData.user(backend, me, "categoryName"));
        assertEquals(LOCATED + "2号门市", SellerData.user(backend, me, "sellerAdressInfo"));
        // picUrls is stored as a JSON array, one entry per uploaded photo; the two slots give a
        // size of 2.
        assertEquals(2, com.google.gson.JsonParser.parseString(SellerData.user(backend, me, "picUrls")).getAsJsonArray().size());
    }

    /**
     * A shop opened in the backend gets two products added; a third, priced 0, is refused by the
     * server, and then one of the two is deleted from its edit screen.
     */
    @Test
    public void inStoreProductsAddTwoDeleteOne() throws Exception {
        BussinessSettingRegActivity reg = signUpAsSeller("13714000103");
        // Opening the shop in the backend skips the review step, so settings offers product
        // management right away.
        SellerData.openShop(backend, Backend.userId(backend, "13714000103"), "小李面馆", "6100000001");
        SettingActivity settings = settings();
        clickable(shownText(settings.findViewById(android.R.id.content), "商品管理")).performClick();
        BusinessProductSettingListActivity list = open(settings, BusinessProductSettingListActivity.class);
        android.widget.ListView kinds = (android.widget.ListView) list.findViewById(R.id.lv_category);
        RecyclerView products = (RecyclerView) list.findViewById(R.id.rv_product);
        // The opened shop comes with two categories; the list is only usable once both are loaded.
        waitFor(() -> kinds.getAdapter().getCount() == 2);

        // Only the first product passes mistake=true, so the empty-name check runs just once.
        addProduct(list, "炸酱面", "16", null, true);
        addProduct(list, "酸梅汤", "6", "5", false);
        // a price of 0 passes the screen's checks; the server refuses it and the screen stays open
        BusinessProductSettingActivity free = submitProduct(list, "白开水", "0", null, false);
        waitForToast("请填写价格");
        assertFalse(free.isFinishing());
        // Exactly two titles: the zero-priced product never reached the list.
        waitFor(() -> SellersTest.texts(products, R.id.textView_title).size() == 2);
        // A product with an offer shows the offer in the list: price 6 and offer 5 give the 5
        // shown.
        assertEquals("优惠价:5元", ((TextView) SellersTest.row(products, R.id.textView_title, "酸梅汤").findViewById(R.id.textView_price)).getText().toString());

        SellersTest.row(products, R.id.textView_title, "酸梅汤").performClick();
        BusinessProductSettingActivity edit = open(list, BusinessProductSettingActivity.class);
        assertEquals("酸梅汤", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        edit.findViewById(R.id.delete).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) sure).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        waitFor(() -> SellersTest.texts(products, R.id.textView_title).equals(java.util.Collections.singletonList("炸酱面")));
    }

    /**
     * Settings first leads to a mall-upload request; after the request the same entry opens the
     * mall product form, where a product is submitted and then found in the seller's own product
     * list.
     */
    @Test
    public void theUploadRequestThenMallProducts() throws Exception {
        String mobile = "13714000104";
        signUpAsSeller(mobile);
        String me = Backend.userId(backend, mobile);
        SellerData.openShop(backend, me, "小张百货", "6100000003");
        SettingActivity settings = settings();
        // The product entry only becomes visible once settings has loaded the shop's state, so
        // tapping it earlier would reach a hidden view.
        waitFor(() -> settings.findViewById(R.id.productSetting).getVisibility() == View.VISIBLE);
        settings.findViewById(R.id.productSetting).performClick();
        com.solreren.familyservice.ui.activity.myself.submitProductRequestActivity ask =
                open(settings, com.solreren.familyservice.ui.activity.myself.submitProductRequestActivity.class);
        ask.findViewById(R.id.OpenBuss_submit_nor).performClick();
        // An empty request is refused with a dialog, not a toast; the dialog is dismissed so the
        // later dialog checks see only the new one.
        assertNotNull(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入内容"));
        ShadowDialog.getLatestDialog().dismiss();
        ((TextView) ask.findViewById(R.id.submitMessages)).setText("想在商城卖灯具");
        ask.findViewById(R.id.OpenBuss_submit_nor).performClick();
        waitForToast("提交成功");
        assertTrue(ask.isFinishing());
        // The request is recorded on the seller as isUploadingFlag "1", and that flag changes
        // where the entry leads.
        assertEquals("1", SellerData.user(backend, me, "isUploadingFlag"));

        // A new settings screen is needed so it reads the seller's new flag; the same tap now
        // opens the mall form.
        SettingActivity again = settings();
        waitFor(() -> again.findViewById(R.id.productSetting).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.productSetting).performClick();
        com.solreren.familyservice.ui.activity.myself.ShopSettingActivity mall =
                open(again, com.solreren.familyservice.ui.activity.myself.ShopSettingActivity.class);
        View root = mall.findViewById(android.R.id.content);
        // the categories, the units and the upload key the form's lookups bring
        ShopSettingActivity_vm lookups = ReflectionHelpers.getField(mall, "vm");
        // The form's lookups (categories, units and upload key) load asynchronously, and
        // submitting before them would fail for the wrong reason.
        waitFor(() -> !lookups.shopModelInfo.isEmpty() && lookups.unitId.get() != null && lookups.aliUploadKey != null);
        // With nothing filled in, the name is the first field checked.
        button(root, "提交").performClick();
        assertEquals("请输入产品名", ShadowToast.getTextOfLatestToast());

        byHint(root, "商品名称").setText("LED灯泡");
        byHint(root, "商品型号").setText("E27");
        byHint(root, "价格（元）").setText("30");
        byHint(root, "优惠价（元）").setText("25");
        byHint(root, "数量").setText("8");
        byHint(root, "介绍一下商品").setText("暖白光");
        clickable(shownText(root, "商品分类")).performClick();
        choose(mall, "五金建材");
        clickable(shownText(root, "分类详情")).performClick();
        choose(mall, "灯具电工");
        View photo = mall.findViewById(R.id.textView_hint_imageView);
        ((ViewGroup) photo.getParent()).getChildAt(0).performClick();
        photoFromGallery(mall, "remote");
        // The hint is hidden once a cropped photo is in place, which marks the photo as ready to
        // submit.
        waitFor(() -> photo.getVisibility() == View.GONE);
        button(root, "提交").performClick();
        // Success shows a dialog offering to add more or to leave; the negative button leaves, and
        // the form then finishes.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续添加商品请点击继续添加，退出请点击退出") != null);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(mall::isFinishing);

        // A fresh mall form is built only to reach its second tab, which opens the seller's own
        // products.
        com.solreren.familyservice.ui.activity.myself.ShopSettingActivity next =
                Robolectric.buildActivity(com.solreren.familyservice.ui.activity.myself.ShopSettingActivity.class).setup().get();
        ((ViewGroup) next.findViewById(R.id.ll_tlb)).getChildAt(1).performClick();
        com.solreren.familyservice.ui.activity.myself.ShopAddMoreActivity mine =
                open(next, com.solreren.familyservice.ui.activity.myself.ShopAddMoreActivity.class);
        RecyclerView rows = (RecyclerView) mine.findViewById(R.id.recyclerView);
        // The RecyclerView only binds rows after layout, so each poll lays it out again before
        // searching for the text.
        waitFor(() -> {
            SellersTest.layOut(rows);
            return shownText(rows, "LED灯泡") != null;
        });
    }

    /**
     * An empty coupon is refused; after the low value and the start and end days are filled, the
     * backend marks the seller as having a coupon and stores its amount and end time.
     */
    @Test
    public void createACoupon() throws Exception {
        String mobile = "13714000105";
        signUpAsSeller(mobile);
        String me = Backend.userId(backend, mobile);
        SellerData.openShop(backend, me, "小赵花店", "6100000004");
        SettingActivity settings = settings();
        clickable(shownText(settings.findViewById(android.R.id.content), "优惠券设置")).performClick();
        com.solreren.familyservice.ui.activity.myself.businessCouponSettingActivity coupon =
                open(settings, com.solreren.familyservice.ui.activity.myself.businessCouponSettingActivity.class);
        coupon.findViewById(R.id.submit).performClick();
        // The low value is the first field checked, so an empty form stops on it.
        assertEquals("请填写低值金额", ShadowToast.getTextOfLatestToast());

        ((EditText) coupon.findViewById(R.id.et_dizhi)).setText("15");
        // The start and end buttons share one calendar view; each tap shows it for the date that
        // button sets.
        coupon.findViewById(R.id.choseStartCalendar).performClick();
        pickDay((android.widget.CalendarView) coupon.findViewById(R.id.calendar), 2027, 0, 5);
        coupon.findViewById(R.id.choseCalendar).performClick();
        pickDay((android.widget.CalendarView) coupon.findViewById(R.id.calendar), 2027, 1, 28);
        // The start date is shown as year-month-day with no zero padding and a fixed 23:59:59
        // time: month index 0 appears as 1, and day 5 as 5.
        assertEquals("2027-1-5 23:59:59", ((TextView) coupon.findViewById(R.id.choseStartCalendar)).getText().toString());
        coupon.findViewById(R.id.submit).performClick();
        waitForToast("提交成功");
        assertEquals("1", SellerData.user(backend, me, "isHaveCoupon"));
        String id = SellerData.user(backend, me, "couponId");
        assertEquals("15", SellerData.coupon(backend, id, "couponAmount"));
        // The end date is stored as it is shown, with the same 23:59:59 time.
        assertEquals("2027-2-28 23:59:59", SellerData.coupon(backend, id, "couponEndTime"));
    }

    /**
     * A customer's payment is created and confirmed directly through the network service, then the
     * seller's records screen must list it with both amounts.
     */
    @Test
    public void transactionRecords() throws Exception {
        String mobile = "13714000106";
        signUpAsSeller(mobile);
        String me = Backend.userId(backend, mobile);
        SellerData.openShop(backend, me, "小钱理发", "6100000004");
        // a customer pays the shop 30 yuan
        register("13714000107", "pass1234");
        // The order is created through the Retrofit service with execute, so the call is
        // synchronous and the order number is ready on the next line.
        RequestEntity order = new RequestEntity();
        order.serviceId = "FsCreateSellerPayOrder";
        order.request.userId = Backend.userId(backend, "13714000107");
        order.request.sellerId = me;
        order.request.priceAll = "30.0";
        order.request.priceAllSum = "30.0";
        order.request.priceReal = "30.0";
        order.request.priceType = "2";
        order.request.isUseBill = "false";
        order.request.priceStatus = "0";
        // The order number returned here is the one the records screen must show.
        String no = NetWorkUtil.requestServices.createSellerPay(order).execute().body().getOutDTO().getOrderNo();
        RequestEntity paid = new RequestEntity();
        paid.serviceId = "FsAffirmSellerPayOrder";
        paid.request.orderId = no;
        // Confirming the payment is what makes the order appear among the seller's records.
        assertTrue(NetWorkUtil.requestServices.bussinessPayFinish(paid).execute().body().success);

        SettingActivity settings = settings();
        clickable(shownText(settings.findViewById(android.R.id.content), "交易记录")).performClick();
        BusinessCheckActivity records = open(settings, BusinessCheckActivity.class);
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.recyclerView);
        // Rows are matched by their payment-number text, which carries a label prefix before the
        // number.
        waitFor(() -> SellersTest.texts(rows, R.id.textView_payNo).contains("消费凭证:" + no));
        View row = SellersTest.row(rows, R.id.textView_payNo, "消费凭证:" + no);
        // Amounts are shown with two decimals: "30.0" sent in the order appears as 30.00.
        assertEquals("消费金额:30.00元", ((TextView) row.findViewById(R.id.textView_priceAllSum)).getText().toString());
        assertEquals("实付30.00元", ((TextView) row.findViewById(R.id.textView_priceReal)).getText().toString());
    }

    // ---- the path a seller takes ----

    /** The seller's settings, from the home's 我的. */
    static SettingActivity settings() {
        // The same user tab on home leads to settings here and to the login screen in
        // signUpAsSeller; which screen it opens depends on whether someone is logged in.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.foot_userInfo).performClick();
        return open(home, SettingActivity.class);
    }

    /** The seller adds a product to the first category of the shop. */
    static void addProduct(BusinessProductSettingListActivity list, String name, String price, String offer, boolean mistake) throws Exception {
        // submitProduct only submits; this also waits for the server's success toast and for the
        // form to close.
        BusinessProductSettingActivity add = submitProduct(list, name, price, offer, mistake);
        waitFor(() -> "添加或修改成功".equals(ShadowToast.getTextOfLatestToast()) && add.isFinishing());
        // Clearing toasts keeps the next product's wait from matching this product's success
        // toast.
        ShadowToast.reset();
    }

    /** The seller fills in a product, with its photo, and submits it; the server's reply is still to come. */
    static BusinessProductSettingActivity submitProduct(BusinessProductSettingListActivity list, String name, String price, String offer, boolean mistake) throws Exception {
        // The add button passes the first category's id, 1, to the form, and the next lines check
        // that extra.
        list.findViewById(R.id.floatingActionButton).performClick();
        BusinessProductSettingActivity add = open(list, BusinessProductSettingActivity.class);
        assertEquals(1, add.getIntent().getIntExtra("categoryId", 0));
        if (mistake) {
            add.findViewById(R.id.submit).performClick();
            // An empty name is refused before any photo or upload is needed.
            assertEquals("请填写产品名", ShadowToast.getTextOfLatestToast());
        }
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_money)).setText(price);
        ((EditText) add.findViewById(R.id.et_memo)).setText(name + "，现做");
        // The offer field is only used once the yes radio is checked, so both are set together.
        if (offer != null) {
            ((RadioButton) add.findViewById(R.id.rd_yes)).setChecked(true);
            ((EditText) add.findViewById(R.id.et_preferentialMoney)).setText(offer);
        }
        waitFor(() -> add.aliUploadKey != null); // the photo is uploaded with it
        add.findViewById(R.id.imageView).performClick();
        // Tapping the image opens the photo sheet that photoFromGallery works through.
        photoFromGallery(add, name);
        add.findViewById(R.id.submit).performClick();
        return add;
    }

    /** On the photo sheet the seller picks the gallery; the gallery returns a picture and the phone's crop tool crops it. */
    static void photoFromGallery(Activity screen, String name) throws Exception {
        // The photo sheet is the dialog the screen showed last, so it must be opened just before
        // this call.
        Dialog sheet = ShadowDialog.getLatestDialog();
        button(sheet.getWindow().getDecorView(), "从相册选择").performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        // The gallery is started with 101, and the screen is expected to use that code to read the
        // picked picture.
        assertEquals(101, gallery.requestCode);
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(galleryPicture(screen, name, 60, 40, 0)));
        // After the gallery result the screen starts the crop action, naming the file the crop
        // should write through EXTRA_OUTPUT.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri out = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The test writes a 90 by 60 JPEG at that path itself, so the screen finds a cropped file
        // when the crop result arrives.
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        // The crop result carries an empty intent; the picture is read from the output file, not
        // from the intent.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    /** The seller taps a day on the calendar (the widget reports the day picked to its listener). */
    static void pickDay(android.widget.CalendarView calendar, int year, int month, int day) throws Exception {
        // The calendar is shown only after a date button is tapped, so an earlier tap must have
        // happened.
        assertEquals(View.VISIBLE, calendar.getVisibility());
        // The listener is reached through the widget's private delegate so that it can be called
        // with the chosen day.
        Object delegate = field(calendar, "mDelegate");
        android.widget.CalendarView.OnDateChangeListener listener = (android.widget.CalendarView.OnDateChangeListener) field(delegate, "mOnDateChangeListener");
        java.util.Calendar date = java.util.Calendar.getInstance();
        // Calendar months are zero-based here, as CalendarView's listener expects, so 0 means the
        // first month.
        date.set(year, month, day);
        calendar.setDate(date.getTimeInMillis());
        listener.onSelectedDayChange(calendar, year, month, day);
    }

    /** A new user registers as a seller, from the home through the login screen; the shop's settings open. */
    static BussinessSettingRegActivity signUpAsSeller(String mobile) {
        // Registration starts from a logged-out home, where the user tab leads to the login
        // screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.foot_userInfo).performClick();
        LoginWithPwdActivity login = open(home, LoginWithPwdActivity.class);
        login.findViewById(R.id.tv_register).performClick();
        RegActivityV2 reg = open(login, RegActivityV2.class);
        View root = reg.findViewById(android.R.id.content);

        ((EditText) reg.findViewById(R.id.editText_mobile)).setText(mobile);
        button(root, "获取验证码").performClick();
        // The verification code is sent asynchronously, so the test polls the backend until one
        // exists for this mobile.
        waitFor(() -> Backend.lastCode(backend, mobile) != null);
        ((EditText) reg.findViewById(R.id.editText_validCode)).setText(Backend.lastCode(backend, mobile));
        ((EditText) reg.findViewById(R.id.editText_passWord)).setText("pass1234");
        ((EditText) reg.findViewById(R.id.editText_passWordConfirm)).setText("pass1234");
        ((RadioButton) reg.findViewById(R.id.radio_business)).setChecked(true);
        // Getting the position fills the city, which the form needs; the test waits for non-empty
        // text.
        reg.findViewById(R.id.tv_getPos).performClick();
        waitFor(() -> ((TextView) reg.findViewById(R.id.city)).getText().length() > 0);
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        button(root, "注册").performClick();
        // Registering is finished once the next started activity carries isFromReg true; peek
        // leaves that intent queued so open can still use it.
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null
                && shadowOf(reg).peekNextStartedActivity().getBooleanExtra("isFromReg", false));
        return open(reg, BussinessSettingRegActivity.class);
    }

    // ---- hosts and views ----

    /** Picks an item in the 3x3 choice dialog the screen shows. */
    static void choose(AppCompatActivity activity, String item) {
        // The choice dialog is a fragment added asynchronously, so the test waits until it is
        // attached before reading its view.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof DialogFragment);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView items = (RecyclerView) dialog.getView().findViewById(R.id.recyclerView);
        // The items only exist as views after layout, so the list is laid out before the item text
        // is searched.
        SellersTest.layOut(items);
        shownText(items, item).performClick();
        dialog.getView().findViewById(R.id.textView_ok).performClick();
        // Running the main looper lets the confirm tap's posted work finish before the caller
        // reads the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the EditText whose hint equals the text; the first match in child
     * order wins, and null means none. A missing hint compares as "null".
     */
    static EditText byHint(View view, String hint) {
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = byHint(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The button with this text. */
    static View button(View view, String text) {
        // Only a TextView (buttons are TextViews) with a click listener counts, so a plain label
        // with the same text is skipped.
        if (view instanceof TextView && view.hasOnClickListeners() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the sibling right after the view in its parent; for a last child getChildAt gives
     * null.
     */
    static View nextTo(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        return parent.getChildAt(parent.indexOfChild(view) + 1);
    }

    /** What the map shows: the markers it was given. */
    static int markers(BusinessUserPositionActivity map) {
        try {
            // Reads the map's private overlay list by reflection; a reflection failure becomes an
            // AssertionError so the test fails with the cause.
            java.lang.reflect.Field overlays = com.baidu.mapapi.map.BaiduMap.class.getDeclaredField("overlays");
            overlays.setAccessible(true);
            return ((List<?>) overlays.get(map.baiduMap)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
