/*
 * Drives the decoration order form under Robolectric, with each test starting from the home
 * screen's tile through form(), which returns the form once its scroll view shows. The first test
 * fills every field and checks how the shown price follows area, house condition and decoration
 * type. It then submits, checks the order stored on the backend, and finds the new order number in
 * the order list. The second test cancels the style screen once, then opens it again from the
 * form's banner with a style already selected. choose() and price() wrap the grid-dialog picks and
 * the price check that the tests repeat.
 */
package com.solreren.familyservice.ui.activity.order.decoration;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.graffiti.PhotoViewActivity;
import com.solreren.familyservice.ui.activity.order.HouseworkDecorationViews;
import com.solreren.familyservice.ui.activity.order.OrderCompleteActivity;
import com.solreren.familyservice.ui.activity.order.OrderListActivity;
import com.solreren.familyservice.ui.dialog.DecorationTypeSelectDialogFragment;
import com.solreren.familyservice.ui.dialog.ListSelect3x3DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.DecorationData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Decoration from the home's 装修 tile: an order with its price, style, address, time and photos; picking a style. */
public class DecorationTest extends HouseworkDecorationViews {

    /**
     * Logs in as the given mobile through homeOf and taps the home's textView_workerOrder tile;
     * the form counts as ready only when its scroll view is visible.
     */
    private static CreateDecorationOrderActivity form(String mobile) throws Exception {
        MainActivity home = homeOf(mobile);
        home.findViewById(R.id.textView_workerOrder).performClick();
        CreateDecorationOrderActivity form = open(home, CreateDecorationOrderActivity.class);
        waitFor(() -> form.bindingView.scrollView.getVisibility() == View.VISIBLE);
        return form;
    }

    /** Picks an entry of one of the form's grid dialogs and confirms it. */
    private static void choose(CreateDecorationOrderActivity form, String row, Class<? extends DialogFragment> type,
                               String entry) {
        // The row is found by its label text on the scroll view, and the dialog by its class, so
        // one helper serves both DecorationTypeSelectDialogFragment and
        // ListSelect3x3DialogFragment.
        tap(form.bindingView.scrollView, row);
        waitFor(() -> dialog(form, type) != null);
        View grid = content(dialog(form, type));
        // The entry text is awaited inside the dialog's content before it is tapped, and only then
        // is 确定 tapped.
        waitFor(() -> shownText(grid, entry) != null);
        tap(grid, entry);
        tap(grid, "确定");
    }

    private static void price(CreateDecorationOrderActivity form, String shown) {
        // same() is given a supplier rather than a fixed string, so the label is read anew at each
        // check instead of once.
        same(shown, () -> form.bindingView.textViewDecorationPrice.getText().toString());
    }

    @Test
    public void aDecorationOrderWithItsPricesStyleAddressTimeAndTwoGalleryPhotosIsListed() throws Exception {
        String mobile = "13716000005";
        CreateDecorationOrderActivity form = form(mobile);
        View page = form.bindingView.scrollView;
        // The form prefills the contact phone with the logged-in user's mobile.
        assertEquals(mobile, form.bindingView.textViewTel.getText().toString());

        address(form, form.bindingView.onclickAddress, form.bindingView.textViewAddress, "人民路8号");
        tap(page, "装修风格");
        DecorationTypeSelectActivity styles = open(form, DecorationTypeSelectActivity.class);
        tap(styles.bindingView.flowLayoutType1, "北欧");
        tap(styles.getWindow().getDecorView(), "确定");
        same("北欧", () -> form.bindingView.textViewDecorationStyle.getText().toString());
        choose(form, "装修类型", DecorationTypeSelectDialogFragment.class, "半包");
        assertEquals("半包", form.bindingView.textViewDecorationType.getText().toString());
        form.bindingView.buttonSubmit.performClick();
        // Style and type are set but no area has been chosen yet, so submitting is refused with
        // the 请选择面积 toast.
        assertEquals("请选择面积", ShadowToast.getTextOfLatestToast());

        choose(form, "房屋面积", ListSelect3x3DialogFragment.class, "60-90平米");
        // Price trace with 60-90平米: 半包 first shows 350.00, radioOld raises it to 400.00, 全包 on the
        // old house gives 900.00, and radioNew brings it to 850.00, the price that is stored.
        price(form, "350.00元/平方米起");
        // The memo follows the decoration type: 半包 leaves main materials to the owner, while 全包
        // includes them.
        assertEquals("含人工和辅料，主材业主自购", form.bindingView.textViewMemo.getText().toString());
        form.bindingView.radioOld.performClick();
        price(form, "400.00元/平方米起");
        choose(form, "装修类型", DecorationTypeSelectDialogFragment.class, "全包");
        price(form, "900.00元/平方米起");
        assertEquals("含人工、辅料和主材", form.bindingView.textViewMemo.getText().toString());
        form.bindingView.radioNew.performClick();
        price(form, "850.00元/平方米起");

        // time() returns the chosen time as shown, so the stored order can be compared against it.
        String time = time(form, page);
        form.bindingView.textViewName.setText("李先生");
        galleryPhoto(form, form.bindingView.ivPhoto1, Color.RED);
        // Each filled photo slot reveals the next one: ivPhoto1 makes ivPhoto2 visible, and
        // ivPhoto2 makes ivPhoto3 visible.
        assertEquals(View.VISIBLE, form.bindingView.ivPhoto2.getVisibility());
        galleryPhoto(form, form.bindingView.ivPhoto2, Color.BLUE);
        assertEquals(View.VISIBLE, form.bindingView.ivPhoto3.getVisibility());
        form.bindingView.buttonSubmit.performClick();

        Intent done = nextStarted(form, OrderCompleteActivity.class);
        // The backend's record joins style, type, area, price and the chosen time with slashes. It
        // is read as soon as the complete screen has been started.
        assertEquals("北欧/全包/60-90平米/0/850.00/" + time + "/2\n", DecorationData.orders(backend, mobile));
        OrderCompleteActivity complete = Robolectric.buildActivity(OrderCompleteActivity.class, done).setup().get();
        complete.findViewById(R.id.tv_memo3).performClick();
        OrderListActivity orders = open(complete, OrderListActivity.class);
        // The order number reaches the complete screen as the orderNo extra, and the list check
        // passes once any shown TextView contains it.
        String orderNo = done.getStringExtra("orderNo");
        waitFor(() -> find(orders.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().contains(orderNo)) != null);
    }

    @Test
    public void browseStylesCancelOnceThenPickOneFromTheBanner() throws Exception {
        CreateDecorationOrderActivity form = form("13716000006");
        View page = form.bindingView.scrollView;

        tap(page, "装修风格");
        DecorationTypeSelectActivity styles = open(form, DecorationTypeSelectActivity.class);
        tap(styles.getWindow().getDecorView(), "取消");
        assertTrue(styles.isFinishing());
        // Cancelling hands back no style, so the form's style label stays empty.
        assertEquals("", form.bindingView.textViewDecorationStyle.getText().toString());

        ViewPager banner = form.bindingView.convenientBanner.getViewPager();
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        // Jumps straight to the third page without smooth scrolling; idling the main looper then
        // lets the pager settle on it.
        banner.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The page on screen is the pager's direct child whose left edge equals the pager's scroll
        // offset, because pages sit side by side and the pager scrolls across them.
        View shown = find(banner, v -> v.getParent() == banner && v.getLeft() == banner.getScrollX());
        shown.performClick();
        DecorationTypeSelectActivity picked = open(form, DecorationTypeSelectActivity.class);
        // Opening from the banner preselects that banner's style, 新中式, among the three style
        // chips.
        waitFor(() -> picked.bindingView.flowLayoutType1.getChildCount() == 3);
        assertTrue(shownText(picked.bindingView.flowLayoutType1, "新中式").isSelected());
        // The check compares one string built from the started screen's class name and the
        // imageList extra's list text, so both the target screen and the single image URL must
        // match.
        same(PhotoViewActivity.class.getName() + Arrays.asList("http://files.example/style/zhongshi_1.png"), () -> {
            picked.bindingView.imageViewStyle0.performClick();
            Intent photo = shadowOf(picked).getNextStartedActivity();
            return photo.getComponent().getClassName() + photo.getStringArrayListExtra("imageList");
        });
        tap(picked.getWindow().getDecorView(), "确定");
        assertTrue(picked.isFinishing());
        same("新中式", () -> form.bindingView.textViewDecorationStyle.getText().toString());
        // Once a style is picked, the banner is hidden and the decorationStyle section is shown in
        // its place, carrying the style's name.
        assertEquals(View.GONE, form.bindingView.convenientBanner.getVisibility());
        assertEquals(View.VISIBLE, form.bindingView.decorationStyle.getVisibility());
        assertNotNull(shownText(page, "新中式"));
    }
}
