package com.solreren.familyservice.ui.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The steps the order tests share: a new user, screens opened for a result, list rows, dialogs. */
public abstract class OrderFlows extends AppTest {

    /** A new user, logged in; the screens the login started are left behind. */
    static void newUser(String mobile) throws Exception {
        register(mobile, "pass1234");
        logIn(mobile, "pass1234");
        settle();
        forgetStartedScreens();
    }

    static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        forgetStartedScreens();
        return home;
    }

    /** The service-order form from the home's 维修服务 tile, once its four lookups are in. */
    static CreateServiceOrderActivityV2 serviceOrderForm(MainActivity home) {
        home.findViewById(R.id.textView_serviceOrder).performClick();
        CreateServiceOrderActivityV2 form = open(home, CreateServiceOrderActivityV2.class);
        waitFor(() -> form.vm.configReady.get() == 4);
        return form;
    }

    /** Opens the screen the activity started for a result; finish it, then call {@link #back}. */
    static <T extends Activity> T openForResult(Activity from, Class<T> screen) {
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        shadowOf(from).getNextStartedActivityForResult();
        forgetStartedScreens();
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    static void back(Activity from, Activity screen) {
        assertEquals(true, screen.isFinishing());
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Picks a province, city and district on the address screen, types the street, and confirms. */
    static void pickAddress(AddressActivity picker, String province, String city, String district, String street) {
        choose(picker, R.id.province, province);
        choose(picker, R.id.city, city);
        choose(picker, R.id.district, district);
        type(picker, R.id.address, street);
        picker.findViewById(R.id.ok).performClick();
    }

    private static void choose(Activity screen, int id, String item) {
        Spinner spinner = (Spinner) screen.findViewById(id);
        waitFor(() -> {
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                if (item.equals(spinner.getAdapter().getItem(i))) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        waitFor(() -> item.equals(spinner.getSelectedItem()));
        settle();
    }

    /** The list of the status tab the pager shows. */
    static RecyclerView visibleList(Activity orders) {
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewPager);
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
                for (android.support.v4.app.Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page.getView() != null && page.getUserVisibleHint()) return true;
                }
            }
            return false;
        });
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page.getView() != null && page.getUserVisibleHint() && f.isVisible()) {
                    return (RecyclerView) page.getView().findViewById(R.id.recyclerView);
                }
            }
        }
        throw new AssertionError("no list shows");
    }

    /** Taps a button of a platform or support alert dialog. */
    static void press(Dialog dialog, int which) {
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        }
    }
}
