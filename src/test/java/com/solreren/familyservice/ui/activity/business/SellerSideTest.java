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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.Backend;
import server.SellerData;

import static com.solreren.familyservice.ui.activity.business.SellersTest.clickable;
import static com.solreren.familyservice.ui.activity.business.SellersTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seller's side: registering as a seller on RegActivityV2, then the shop's settings. */
public class SellerSideTest extends AppTest {

    private static final String LOCATED = "辽宁省大连市中山区人民路23号";

    @Test
    public void registeringAsASellerLocatesTheShopOnTheMapOfNearbyUsers() throws Exception {
        BussinessSettingRegActivity shop = signUpAsSeller("13714000101");
        ShadowActivity.IntentForResult locate = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(BusinessUserPositionActivity.class.getName(), locate.intent.getComponent().getClassName());
        assertEquals(301, locate.requestCode);
        BusinessUserPositionActivity map = Robolectric.buildActivity(BusinessUserPositionActivity.class, locate.intent).setup().get();

        TextView address = (TextView) map.findViewById(R.id.address);
        waitFor(() -> LOCATED.equals(address.getText().toString()));
        // the shop's own marker, then the users, sellers and workers nearby
        waitFor(() -> markers(map) > 4);
        waitFor(() -> "2".equals(map.addressId));
        map.findViewById(R.id.back).performClick();
        assertTrue(map.isFinishing());

        shadowOf(shop).receiveResult(locate.intent, 301, shadowOf(map).getResultIntent());
        assertEquals(LOCATED, ((TextView) shop.findViewById(R.id.textView_address)).getText().toString());
    }

    @Test
    public void profileSetupWithTheShopAddress() throws Exception {
        String mobile = "13714000102";
        BussinessSettingRegActivity shop = signUpAsSeller(mobile);
        shadowOf(shop).getNextStartedActivityForResult(); // the map: the seller goes on without it
        View root = shop.findViewById(android.R.id.content);
        settle();

        button(root, "提交").performClick();
        assertEquals("请最少上传两张照片", ShadowToast.getTextOfLatestToast());

        // the shop address: the located street plus the door
        shop.findViewById(R.id.onclickAddress).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(shop).getNextStartedActivityForResult();
        businessAddressActivity where = Robolectric.buildActivity(businessAddressActivity.class, pick.intent).setup().get();
        where.findViewById(R.id.ok).performClick();
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        where.findViewById(R.id.textView_getPos).performClick();
        EditText street = (EditText) where.findViewById(R.id.address);
        waitFor(() -> "人民路23号".equals(street.getText().toString()));
        waitFor(() -> "中山区".equals(String.valueOf(((android.widget.Spinner) where.findViewById(R.id.district)).getSelectedItem())));
        ((EditText) where.findViewById(R.id.home)).setText("2号门市");
        where.findViewById(R.id.ok).performClick();
        assertTrue(where.isFinishing());
        shadowOf(shop).receiveResult(pick.intent, 301, shadowOf(where).getResultIntent());
        assertEquals(LOCATED + "2号门市", ((TextView) shop.findViewById(R.id.textView_address)).getText().toString());

        // two photos from the gallery
        ViewGroup photos = (ViewGroup) nextTo(findText(root, "店铺照片（至少两张）"));
        for (int slot = 0; slot < 2; slot++) {
            photos.getChildAt(slot).performClick();
            ShadowActivity.IntentForResult choose = shadowOf(shop).getNextStartedActivityForResult();
            PicOrCameraActivity source = Robolectric.buildActivity(PicOrCameraActivity.class, choose.intent).setup().get();
            source.findViewById(R.id.select_picture).performClick();
            ShadowActivity.IntentForResult gallery = shadowOf(source).getNextStartedActivityForResult();
            shadowOf(source).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture(source, "shop" + slot)));
            assertTrue(source.isFinishing());
            shadowOf(shop).receiveResult(choose.intent, 200, shadowOf(source).getResultIntent());
        }

        byHint(root, "商家名称").setText("小王修鞋");
        byHint(root, "预约电话").setText(mobile);
        byHint(root, "商家简介").setText("修鞋配钥匙");
        clickable(findText(root, "经营分类")).performClick();
        choose(shop, "生活服务");
        clickable(findText(root, "分类详情")).performClick();
        choose(shop, "家电维修");
        ((CheckBox) shop.findViewById(R.id.weixiu)).setChecked(true);

        button(root, "提交").performClick();
        waitFor(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shop.isFinishing());
        String me = SellerData.userId(backend, mobile);
        assertEquals("小王修鞋", SellerData.user(backend, me, "sellerName"));
        assertEquals("家电维修", SellerData.user(backend, me, "categoryName"));
        assertEquals(LOCATED + "2号门市", SellerData.user(backend, me, "sellerAdressInfo"));
        assertEquals(2, com.google.gson.JsonParser.parseString(SellerData.user(backend, me, "picUrls")).getAsJsonArray().size());
    }

    // ---- the path a seller takes ----

    /** A new user registers as a seller, from the home through the login screen; the shop's settings open. */
    static BussinessSettingRegActivity signUpAsSeller(String mobile) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.foot_userInfo).performClick();
        LoginWithPwdActivity login = open(home, LoginWithPwdActivity.class);
        login.findViewById(R.id.tv_register).performClick();
        RegActivityV2 reg = open(login, RegActivityV2.class);
        View root = reg.findViewById(android.R.id.content);

        ((EditText) reg.findViewById(R.id.editText_mobile)).setText(mobile);
        button(root, "获取验证码").performClick();
        waitFor(() -> Backend.lastCode(backend, mobile) != null);
        ((EditText) reg.findViewById(R.id.editText_validCode)).setText(Backend.lastCode(backend, mobile));
        ((EditText) reg.findViewById(R.id.editText_passWord)).setText("pass1234");
        ((EditText) reg.findViewById(R.id.editText_passWordConfirm)).setText("pass1234");
        ((RadioButton) reg.findViewById(R.id.radio_business)).setChecked(true);
        reg.findViewById(R.id.tv_getPos).performClick();
        waitFor(() -> ((TextView) reg.findViewById(R.id.city)).getText().length() > 0);
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        button(root, "注册").performClick();
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null
                && shadowOf(reg).peekNextStartedActivity().getBooleanExtra("isFromReg", false));
        return open(reg, BussinessSettingRegActivity.class);
    }

    // ---- hosts and views ----

    /** A picture in the phone's gallery. */
    static Uri picture(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Picks an item in the 3x3 choice dialog the screen shows. */
    static void choose(AppCompatActivity activity, String item) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof DialogFragment);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView items = (RecyclerView) dialog.getView().findViewById(R.id.recyclerView);
        SellersTest.layOut(items);
        findText(items, item).performClick();
        dialog.getView().findViewById(R.id.textView_ok).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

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

    static View nextTo(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        return parent.getChildAt(parent.indexOfChild(view) + 1);
    }

    /** What the map shows: the markers it was given. */
    static int markers(BusinessUserPositionActivity map) {
        try {
            java.lang.reflect.Field overlays = com.baidu.mapapi.map.BaiduMap.class.getDeclaredField("overlays");
            overlays.setAccessible(true);
            return ((List<?>) overlays.get(map.baiduMap)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
