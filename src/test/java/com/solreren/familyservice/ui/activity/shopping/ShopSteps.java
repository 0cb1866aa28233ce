/*
 * Shared static steps for the shop and second-hand tests, built on AppTest. They open the shop
 * from the home and a product from a tile, each returned only once its key texts are non-empty.
 * They also tap views repeatedly, read and answer the latest alert, and flatten a view tree's
 * texts. Other steps reach the second-hand order tabs through private fields read by reflection,
 * and complete the address picker a form started for a result. shop() hands back the activity
 * whose tiles product() taps.
 */
package com.solreren.familyservice.ui.activity.shopping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivityOrderListBinding;
import com.solreren.familyservice.databinding.FragmentRecyAndSwipeBinding;
import com.solreren.familyservice.databinding.FragmentUsedOrderListBinding;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.order.AddressActivity;
import com.solreren.familyservice.ui.activity.order.OrderListActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the shop and second-hand tests share: a logged-in home, the shop, product screens, dialogs, the address picker. */
public abstract class ShopSteps extends AppTest {

    /** The home's 商城 tile, with the shop's goods loaded. */
    protected static ShoppingMainActivity shop(MainActivity home) {
        home.findViewById(R.id.textView_shopping).performClick();
        ShoppingMainActivity shop = open(home, ShoppingMainActivity.class);
        // The shop counts as loaded once both the first hot-search name and the fifth hot-search
        // price show text.
        waitFor(() -> !text(shop, R.id.textView_hotSearch_1).isEmpty() && !text(shop, R.id.textView_hotSearch_price_5).isEmpty());
        return shop;
    }

    /** Taps a product tile and waits for the product screen's data. */
    protected static ShoppingItemActivity product(Activity from, int tile) {
        from.findViewById(tile).performClick();
        ShoppingItemActivity item = open(from, ShoppingItemActivity.class);
        // The product screen counts as loaded once its name text is non-empty.
        waitFor(() -> !text(item, R.id.textView_name).isEmpty());
        return item;
    }

    protected static void tap(Activity activity, int id, int times) {
        // The view is looked up again on every tap, so each click reaches whichever view has the
        // id at that moment.
        for (int i = 0; i < times; i++) activity.findViewById(id).performClick();
    }

    protected static void forgetToasts() {
        // Clears Robolectric's recorded toasts, so a later check of the latest toast cannot pick
        // up an older one.
        ShadowToast.reset();
    }

    protected static String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert shown last. */
    protected static void dialogButton(int which) {
        // Handles both the support library AlertDialog and the framework one; any other dialog
        // type fails the cast. Idling after the click runs work that the button's listener posted.
        Dialog d = dialog();
        View button = d instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All texts a view shows, one after another. */
    protected static String texts(View view) {
        // A TextView, including an EditText or Button, adds its text and a | separator. Groups add
        // their children's texts depth first, and any other view adds nothing. Example: a row with
        // TextViews a and b gives a|b|.
        if (view instanceof TextView) return ((TextView) view).getText().toString() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** 我的订单 on the home, then its 二手订单 tab. */
    protected static OrderListActivity secondHandOrders(MainActivity home) throws Exception {
        home.findViewById(R.id.relativeLayout_orderList).performClick();
        OrderListActivity orders = open(home, OrderListActivity.class);
        // The list's binding is a private field read by reflection; its textView5 is the 二手订单 tab.
        ActivityOrderListBinding binding = field(orders, "bindingView");
        binding.textView5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return orders;
    }

    /** The second-hand orders' tab (0 已提交, 1 已完成, 2 已放弃), selected, once its list has loaded rows. */
    protected static RecyclerView orderTab(OrderListActivity orders, int tab, int rows) throws Exception {
        // Walks private fields: the list's vm, then its usedOrderListFragment, whose binding holds
        // the tab layout and whose vm holds the page fragments. These are named fragment0 to
        // fragment2 after the tab number.
        Object usedOrders = field(field(orders, "vm"), "usedOrderListFragment");
        FragmentUsedOrderListBinding pager = field(usedOrders, "bindingView");
        pager.tabLayout.getTabAt(tab).select();
        Object vm = field(usedOrders, "vm");
        // The page fragment's binding is awaited because it may still be null right after its tab
        // is selected. The reflective lookup's checked exception is wrapped because the lambda
        // cannot throw it.
        waitFor(() -> {
            try {
                return field(field(vm, "fragment" + tab), "bindingView") != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        FragmentRecyAndSwipeBinding page = field(field(vm, "fragment" + tab), "bindingView");
        // Waits until the list holds exactly the expected number of rows.
        waitFor(() -> page.recyclerView.getAdapter() != null && page.recyclerView.getAdapter().getItemCount() == rows);
        return page.recyclerView;
    }

    /**
     * The address picker the form has just started: the user types a street there and confirms, and
     * its result goes back to the form.
     */
    protected static void pickAddress(Activity form, String street) {
        // Takes the form's latest start-for-result, which must target AddressActivity, and builds
        // the picker from that same intent.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), started.intent.getComponent().getClassName());
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, started.intent).setup().get();
        // The picker counts as ready once the district spinner has an adapter.
        waitFor(() -> ((Spinner) picker.findViewById(R.id.district)).getAdapter() != null);
        ((EditText) picker.findViewById(R.id.address)).setText(street);
        picker.findViewById(R.id.ok).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        // receiveResult delivers the picker's result code and intent to the form as the answer to
        // the original request.
        shadowOf(form).receiveResult(started.intent, shadowOf(picker).getResultCode(), result);
    }
}
