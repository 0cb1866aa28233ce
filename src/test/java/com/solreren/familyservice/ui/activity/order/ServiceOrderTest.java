/*
 * Drives the service-order screens end to end under Robolectric against a backend fixture, using
 * helpers inherited from OrderFlows such as open, openForResult, back, row, type and waitFor. Each
 * test signs in a user, opens the form from the home screen and fills it through the address,
 * project, time, photo, voice and shop screens. It then checks the toasts, dialogs and order lists
 * that result. The static helpers are shared, and timePicker is also called from WorkerOrderTest.
 * Where a test takes a worker or seeds categories, a finally block undoes it.
 */
package com.solreren.familyservice.ui.activity.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.solreren.familyservice.ui.activity.graffiti.ProMosaicActivity;
import com.solreren.familyservice.ui.activity.shopping.ShoppingCartActivity;
import com.solreren.familyservice.ui.activity.shopping.ShoppingItemActivity;
import com.solreren.familyservice.ui.activity.shopping.ShoppingMainActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.login.AboutActivity;
import com.solreren.familyservice.ui.dialog.PicOrCameraDialogFragment;
import com.solreren.familyservice.ui.dialog.TimeSelectDialogFragment;

import org.junit.Test;
import server.Backend;
import server.ServiceOrderData;
import server.ShopData;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service order: its address picker and the order form, from the home's 维修服务 tile. */
public class ServiceOrderTest extends OrderFlows {

    /**
     * The street is the only part left empty in the first pick, so the picker must reject it with
     * a toast and stay open. Typing a street and pressing ok then sends province, city, district
     * and street back joined with no separators.
     */
    @Test
    public void addressPickerNeedsAStreetAndKeepsTheChosenCity() throws Exception {
        newUser("13717000201");
        CreateServiceOrderActivityV2 form = serviceOrderForm(home());

        form.findViewById(R.id.onclickAddress).performClick();
        AddressActivity picker = openForResult(form, AddressActivity.class);
        // The empty fourth argument leaves the street blank, which is what triggers the 请填写地址
        // toast.
        pickAddress(picker, "辽宁省", "大连市", "西岗区", "");
        assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
        type(picker, R.id.address, "新开路8号");
        picker.findViewById(R.id.ok).performClick();
        back(form, picker);
        assertEquals("辽宁省大连市西岗区新开路8号", text(form, R.id.textView_address));

        // A second pick replaces the first address rather than adding to it, and it also updates
        // the city id stored in ConfigDao.
        form.findViewById(R.id.onclickAddress).performClick();
        picker = openForResult(form, AddressActivity.class);
        pickAddress(picker, "北京市", "北京市", "朝阳区", "建国路3号");
        back(form, picker);
        assertEquals("北京市北京市朝阳区建国路3号", text(form, R.id.textView_address));
        assertEquals("3", ConfigDao.getInstance().getCityId());
    }

    @Test
    public void createAServiceOrderThenAnEmergencyOrder() throws Exception {
        newUser("13717000301");
        MainActivity home = home();
        CreateServiceOrderActivityV2 form = serviceOrderForm(home);

        // category, then its sub-project; the sub-project screen also links the service terms
        row((RecyclerView) form.findViewById(R.id.recyclerView_project), 0).performClick();
        // Tapping the first category opens the skill screen for a result, and its title names the
        // tapped category.
        ServiceOrderWorkerSkillActivity skill = openForResult(form, ServiceOrderWorkerSkillActivity.class);
        assertEquals("水电维修", text(skill, R.id.tv_main_title));
        skill.findViewById(R.id.tv_1).performClick();
        AboutActivity terms = open(skill, AboutActivity.class);
        assertEquals("收费标准", terms.getIntent().getStringExtra("title"));
        // The project rows are only usable once the pager has its adapter, so the test waits for
        // that before tapping the first sub-project.
        waitFor(() -> ((ViewPager) skill.findViewById(R.id.container)).getAdapter() != null);
        row((RecyclerView) skill.findViewById(R.id.rv_projects), 0).performClick();
        back(form, skill);
        assertEquals("水管维修", text(form, R.id.textView_project));
        // Once the skill screen returns, the form shows the chosen sub-project and its starting
        // price.
        assertEquals("50.0元/次(起)", text(form, R.id.textView_price));

        chooseAddress(form);

        // the contact: the name is checked first
        assertEquals("13717000301", text(form, R.id.textView_tel));
        // The phone is already filled from the signed-in account but the name is empty, so
        // submitting must stop at the name check.
        form.bindingView.buttonSubmit.performClick();
        assertEquals("请填写联系人姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.textView_name, "周先生");

        // the time: tomorrow's first slot
        chooseTime(form);

        // a gallery photo and a camera photo, each through the mosaic editor
        form.bindingView.ivPhoto1.performClick();
        PicOrCameraActivity chooser = openForResult(form, PicOrCameraActivity.class);
        chooser.findViewById(R.id.select_picture).performClick();
        // Picking from the gallery starts a chooser intent for a result. The test answers it
        // itself with a file Uri to a JPEG written by picture.
        Intent gallery = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        shadowOf(chooser).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(new File(form.getCacheDir(), "gallery.jpg")))));
        // Each picked photo passes through the mosaic editor before the chooser returns it to the
        // form.
        mosaic(chooser);
        back(form, chooser);
        // Filling the first photo slot reveals the second, so the next pick can target ivPhoto2.
        waitFor(() -> form.bindingView.ivPhoto2.getVisibility() == View.VISIBLE);

        // The camera path hands out a content Uri under the "media" authority. MediaScannerStandIn
        // is registered there so takePhoto can open that Uri for writing.
        Robolectric.setupContentProvider(MediaScannerStandIn.class, "media");
        form.bindingView.ivPhoto2.performClick();
        chooser = openForResult(form, PicOrCameraActivity.class);
        chooser.findViewById(R.id.take_photo).performClick();
        Intent camera = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The picture has to exist at the output Uri before the result arrives. The result carries
        // null data, which leaves the output Uri as the only place the picture can be found.
        takePhoto(form, (Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(chooser).receiveResult(camera, Activity.RESULT_OK, null);
        mosaic(chooser);
        back(form, chooser);
        waitFor(() -> form.bindingView.ivPhoto3.getVisibility() == View.VISIBLE);

        // a voice note: held for two seconds while the microphone fills the file
        RecordButton record = (RecordButton) form.findViewById(R.id.record_button);
        // Pressing down starts the recorder, which sets the view model's recordPath. The test
        // writes a short file there, beginning with the AMR header text, so the recording has
        // content.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        try (FileOutputStream voice = new FileOutputStream(form.vm.recordPath)) {
            voice.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        }
        // Idling the main looper for two seconds, then releasing with an event time of 2000 ms,
        // makes the press last two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        // The radio view becoming visible shows the recording was kept on the form.
        assertEquals(View.VISIBLE, form.findViewById(R.id.radio).getVisibility());

        // two goods from the shop, through the cart
        ShoppingCartActivity cart = goodsThroughTheCart(form, R.id.relativeLayout_hotSearch_0, R.id.relativeLayout_hotSearch_1);
        // Checking out the cart starts CreateServiceOrderActivityV2 again, and that is how the
        // goods reach the form.
        assertEquals(CreateServiceOrderActivityV2.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> form.bindingView.recyclerViewShoppingOrder.getAdapter().getItemCount() == 2);
        assertTrue(form.bindingView.textViewShoppingPrice.getText().toString().startsWith("合计："));

        // Screen starts recorded earlier are cleared, so the wait below sees only the screen
        // started by the submit.
        forgetStartedScreens();
        form.bindingView.buttonSubmit.performClick();
        confirm("您的订单将会提交");
        // Submission is asynchronous, so the test waits until a next screen has been started
        // before opening it.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        OrderCompleteActivity done = open(form, OrderCompleteActivity.class);
        done.findViewById(R.id.tv_memo3).performClick();
        OrderListActivity orders = open(done, OrderListActivity.class);
        // The new order is the first row of the list and is still in the ordered state.
        View first = row((RecyclerView) orders.findViewById(R.id.recyclerView), 0);
        assertEquals("水管维修", text(first, R.id.tv_service));
        assertEquals("已下单", text(first, R.id.tv_order_status));
        first.performClick();
        OrderInfoActivity info = open(orders, OrderInfoActivity.class);
        // The order details load asynchronously. Once the contact name shows, the test checks two
        // images, the record button and two goods.
        waitFor(() -> "周先生".equals(text(info, R.id.textView_name)));
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.recyclerView_orderImages)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_record).getVisibility());
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.recyclerView_shoppingOrder)).getAdapter().getItemCount());

        // an emergency order: no category or time, sent without the confirm dialog
        CreateServiceOrderActivityV2 urgent = serviceOrderForm(home);
        // With emergency on, the form is sent without a category or a time and skips the confirm
        // dialog.
        urgent.bindingView.switchCompatEmergency.setChecked(true);
        type(urgent, R.id.textView_name, "周先生");
        type(urgent, R.id.textView_tel, "13717000301");
        urgent.findViewById(R.id.onclickAddress).performClick();
        AddressActivity picker = openForResult(urgent, AddressActivity.class);
        pickAddress(picker, "辽宁省", "大连市", "中山区", "人民路10号");
        back(urgent, picker);
        forgetStartedScreens();
        urgent.bindingView.buttonSubmit.performClick();
        waitFor(() -> shadowOf(urgent).peekNextStartedActivity() != null);
        OrderCompleteActivity done2 = open(urgent, OrderCompleteActivity.class);
        done2.findViewById(R.id.tv_memo3).performClick();
        OrderListActivity orders2 = open(done2, OrderListActivity.class);
        // The newest order comes first. The emergency order is row 0 with its emergency price
        // marker, and the earlier order is row 1 with the marker for an attached shopping list.
        RecyclerView newOrders = (RecyclerView) orders2.findViewById(R.id.recyclerView);
        assertEquals("紧急维修", text(row(newOrders, 0), R.id.tv_service));
        assertEquals(View.VISIBLE, row(newOrders, 0).findViewById(R.id.textView_price_emergency).getVisibility());
        assertEquals("水管维修", text(row(newOrders, 1), R.id.tv_service));
        assertEquals(View.VISIBLE, row(newOrders, 1).findViewById(R.id.textView_has_shoppinglist).getVisibility());
    }

    /**
     * The worker list requires a choice: pressing select with none shows a toast. After viewing an
     * idle worker and confirming him, submitting through the dialog produces an order that the
     * list shows as taken.
     */
    @Test
    public void chooseAWorkerAfterViewingHim() throws Exception {
        newUser("13717000401");
        CreateServiceOrderActivityV2 form = serviceOrderForm(home());
        chooseProject(form);
        chooseAddress(form);
        type(form, R.id.textView_name, "吴女士");
        chooseTime(form);

        form.bindingView.selectWorker.performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        ServiceOrderSelectWorkerActivity workers = open(form, ServiceOrderSelectWorkerActivity.class);
        RecyclerView list = (RecyclerView) workers.findViewById(R.id.recyclerView);
        // Asking for the second row makes sure the list has been filled before select is pressed
        // with no worker picked.
        row(list, 1);
        workers.findViewById(R.id.select_worker).performClick();
        assertEquals("请选择您中意的工人，如不进行选择我们将为您推荐合适的工人!", ShadowToast.getTextOfLatestToast());

        // Row 0 may hold a busy worker. If its busy label is visible, idle becomes 1 and row 1 is
        // used; otherwise row 0 is used.
        int idle = row(list, 0).findViewById(R.id.textView_isBusy).getVisibility() == View.VISIBLE ? 1 : 0;
        String name = text(row(list, idle), R.id.tv_workername);
        row(list, idle).performClick();
        WorkerInfoActivity worker = openForResult(workers, WorkerInfoActivity.class);
        // The worker screen fills asynchronously. Waiting for the same name as the tapped row
        // proves it shows that worker.
        waitFor(() -> name.equals(text(worker, R.id.textView_workerName)));
        worker.findViewById(R.id.button_submit).performClick();
        back(workers, worker);

        workers.findViewById(R.id.select_worker).performClick();
        forgetStartedScreens();
        // Pressing select now raises a confirm dialog, and its positive button submits the order.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        OrderCompleteActivity done = open(form, OrderCompleteActivity.class);
        String orderNo = done.getIntent().getStringExtra("orderNo");
        try {
            done.findViewById(R.id.tv_memo3).performClick();
            OrderListActivity orders = open(done, OrderListActivity.class);
            ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(1).select();
            View taken = row(visibleList(orders), 0);
            assertEquals(orderNo, text(taken, R.id.tv_order));
            assertEquals("已接单", text(taken, R.id.tv_order_status));
        } finally {
            ServiceOrderData.cancel(backend, orderNo); // the worker is free again for the other tests
        }
    }

    @Test
    public void goodsTakenOffTheFormAgainStayInTheCart() throws Exception {
        newUser("13717000404");
        CreateServiceOrderActivityV2 form = serviceOrderForm(home());
        goodsThroughTheCart(form, R.id.relativeLayout_hotSearch_0);
        waitFor(() -> form.bindingView.recyclerViewShoppingOrder.getAdapter().getItemCount() == 1);

        // the emergency switch on and off again takes the goods off the form
        form.bindingView.switchCompatEmergency.setChecked(true);
        form.bindingView.switchCompatEmergency.setChecked(false);
        chooseProject(form);
        chooseAddress(form);
        type(form, R.id.textView_name, "吴女士");
        type(form, R.id.textView_tel, "13717000404");
        chooseTime(form);
        forgetStartedScreens();
        form.bindingView.buttonSubmit.performClick();
        confirm("您的订单将会提交");
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(1, ShopData.cart(backend, Backend.userId(backend, "13717000404")).size());
    }

    @Test
    public void aBlacklistedUserIsToldToSubmitWithTheFormLeftFree() throws Exception {
        newUser("13717000402");
        ServiceOrderData.blacklist(backend, "13717000402");
        CreateServiceOrderActivityV2 form = serviceOrderForm(home());

        // For a blacklisted user, tapping select worker ends in the no-free-worker toast instead
        // of the list, and no dialog is left showing.
        form.bindingView.selectWorker.performClick();
        waitFor(() -> "暂无空闲工人，请点击提交订单由客服分配".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSellerPicksACategoryPastTheNinthOnTheFullGrid() throws Exception {
        // Two categories are added for this test. The returned value goes to keepCategories in
        // finally, so the backend's categories are put back whatever happens.
        int seeded = ServiceOrderData.addCategories(backend, "玻璃安装", "灯具维修");
        try {
            logIn("13800000041", "123456");
            CreateServiceOrderActivityV2 form = serviceOrderForm(home());
            RecyclerView grid = (RecyclerView) form.findViewById(R.id.recyclerView_project);
            // Tapping row 7 and then row 10 reaches the eleventh grid entry, the second seeded
            // category. The form then shows its name, the price 面议, and the matching categoryId in
            // the view model.
            row(grid, 7).performClick();
            row(grid, 10).performClick();
            assertEquals("灯具维修", text(form, R.id.textView_project));
            assertEquals("面议", text(form, R.id.textView_price));
            assertEquals("2990000002", form.vm.categoryId.get());
        } finally {
            ServiceOrderData.keepCategories(backend, seeded);
        }
    }

    @Test
    public void thePhotoDialogHandsItsGalleryPickToTheMosaicEditor() throws Exception {
        MainActivity host = home();
        PicOrCameraDialogFragment.newInstance("photo1").show(host.getSupportFragmentManager(), "photo");
        // Idling runs the pending fragment transaction, so the dialog's view exists before its
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        host.getSupportFragmentManager().findFragmentByTag("photo").getView().findViewById(R.id.select_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent gallery = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(new File(host.getCacheDir(), "dialog.jpg")))));
        // The gallery result at once starts the editor for a result, carrying "photo1" under the
        // "photo" extra.
        Intent editor = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ProMosaicActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("photo1", editor.getStringExtra("photo"));
    }

    @Test
    public void inTheEveningEachOpeningOfTheTimePickerDropsOnlyToday() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // the phone's clock reads 20:xx
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((20 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 36) % 24 - 12)));
        try {
            newUser("13717000403");
            CreateServiceOrderActivityV2 form = serviceOrderForm(home());
            String dates = pickerDates(form);
            assertEquals(6, dates.split(" ").length);
            assertEquals(dates, pickerDates(form));
        } finally {
            // Restoring the saved zone keeps the changed default from reaching the other tests.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Opens the time picker from the form and reads every date tab into one space-separated
     * string. It then dismisses the dialog and idles, so the next opening starts fresh.
     */
    private static String pickerDates(CreateServiceOrderActivityV2 form) {
        form.bindingView.textViewTimes.performClick();
        TimeSelectDialogFragment picker = timePicker(form);
        TabLayout tabs = (TabLayout) picker.getView().findViewById(R.id.tabLayout);
        StringBuilder dates = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) dates.append(tabs.getTabAt(i).getText()).append(' ');
        picker.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return dates.toString().trim();
    }

    /** Puts one of each of the goods in these slots of the shop into the cart, then checks the cart out to the form. */
    static ShoppingCartActivity goodsThroughTheCart(CreateServiceOrderActivityV2 form, int... slots) {
        form.bindingView.relativeLayoutGoShopping.performClick();
        ShoppingMainActivity shop = open(form, ShoppingMainActivity.class);
        // For each slot, the loop waits for the slot's tag to be non-null and opens the item. It
        // raises the count by one, adds to cart, and waits for the item screen to finish before
        // trying the next slot.
        for (int slot : slots) {
            View goods = shop.findViewById(slot);
            waitFor(() -> goods.getTag() != null);
            goods.performClick();
            ShoppingItemActivity item = open(shop, ShoppingItemActivity.class);
            waitFor(() -> !text(item, R.id.textView_name).isEmpty());
            item.findViewById(R.id.imageView_order_count_plus).performClick();
            item.findViewById(R.id.button_addtoCart).performClick();
            waitFor(item::isFinishing);
        }
        shop.findViewById(R.id.imageView_cart).performClick();
        ShoppingCartActivity cart = open(shop, ShoppingCartActivity.class);
        // Asking for the last row waits until every added item is listed, so select-all covers all
        // of them before submit.
        row((RecyclerView) cart.findViewById(R.id.recyclerView), slots.length - 1);
        cart.findViewById(R.id.checkBox_selectAll).performClick();
        cart.findViewById(R.id.button_submit).performClick();
        return cart;
    }

    /**
     * Waits until some TimeSelectDialogFragment has a view, then returns the first one the manager
     * lists. Null comes back only if none is found on that second pass.
     */
    static TimeSelectDialogFragment timePicker(android.support.v4.app.FragmentActivity screen) {
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof TimeSelectDialogFragment && f.getView() != null) return true;
            }
            return false;
        });
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TimeSelectDialogFragment) return (TimeSelectDialogFragment) f;
        }
        return null;
    }

    /** A picture as a gallery or a camera stores it. */
    static File picture(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 640 by 480 ARGB bitmap is written as a JPEG at quality 90, so the app decodes a
            // real image.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The camera app writes its picture to the output it was handed. */
    static void takePhoto(Activity screen, Uri output) throws Exception {
        // The camera output must be a content Uri, which is then opened for writing through the
        // screen's content resolver.
        assertEquals("content", output.getScheme());
        // the stream is closed by its descriptor: closing the ParcelFileDescriptor needs java.io opened to Robolectric
        ParcelFileDescriptor file = screen.getContentResolver().openFileDescriptor(output, "w");
        try (OutputStream out = new FileOutputStream(file.getFileDescriptor())) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Smears the picture in the mosaic editor and saves it. */
    static void mosaic(PicOrCameraActivity chooser) {
        ProMosaicActivity editor = openForResult(chooser, ProMosaicActivity.class);
        View canvas = editor.findViewById(R.id.mosaicView);
        // One stroke from (20,20) to (60,40) over 20 ms smears part of the picture before it is
        // saved.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 40, 0));
        editor.findViewById(R.id.button_save).performClick();
        back(chooser, editor);
    }

    /** Answers the confirm dialog whose message starts so; the late-hour notice comes first after 18:00. */
    static void confirm(String message) {
        waitFor(() -> showing(message) != null || showing("当前时间已经超过18:00") != null);
        // If the requested message is not showing yet, the late-hour notice came first. Accepting
        // it leads on to the confirm dialog.
        if (showing(message) == null) {
            press(showing("当前时间已经超过18:00"), DialogInterface.BUTTON_POSITIVE);
            waitFor(() -> showing(message) != null);
        }
        press(showing(message), DialogInterface.BUTTON_POSITIVE);
    }


    /**
     * Picks the first sub-project of the first category, waiting for the pager adapter as the full
     * flow does, and returns to the form.
     */
    static void chooseProject(CreateServiceOrderActivityV2 form) {
        row((RecyclerView) form.findViewById(R.id.recyclerView_project), 0).performClick();
        ServiceOrderWorkerSkillActivity skill = openForResult(form, ServiceOrderWorkerSkillActivity.class);
        waitFor(() -> ((ViewPager) skill.findViewById(R.id.container)).getAdapter() != null);
        row((RecyclerView) skill.findViewById(R.id.rv_projects), 0).performClick();
        back(form, skill);
    }

    /**
     * Picks a fixed address with the street filled, so the picker accepts it on the first try.
     */
    static void chooseAddress(CreateServiceOrderActivityV2 form) {
        form.findViewById(R.id.onclickAddress).performClick();
        AddressActivity picker = openForResult(form, AddressActivity.class);
        pickAddress(picker, "辽宁省", "大连市", "中山区", "人民路10号");
        back(form, picker);
    }

    /** Tomorrow's first slot. */
    static void chooseTime(CreateServiceOrderActivityV2 form) {
        form.bindingView.textViewTimes.performClick();
        TimeSelectDialogFragment times = timePicker(form);
        ((TabLayout) times.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        row((RecyclerView) times.getView().findViewById(R.id.recyclerView), 0).performClick();
        waitFor(() -> form.bindingView.textViewTimes.getText().toString().endsWith(" 08:00"));
    }
}
