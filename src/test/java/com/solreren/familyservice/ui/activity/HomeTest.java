/*
 * Builds MainActivity against the test backend and checks what the home shows from the replies:
 * the city name, the recent-order ticker, the reminder alert and an ad that opens AboutActivity.
 * Other tests check that an unserved city ends in a toast, not a crash, and that a stored user id
 * gets the nickname refreshed. The last test changes the backend's release settings to bring up
 * the two update dialogs. Replies arrive after setup returns, so each check waits for its
 * condition before asserting.
 */
package com.solreren.familyservice.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.ui.activity.login.AboutActivity;
import com.solreren.familyservice.ui.gui.VerticalScrollTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen shows what the backend returns, and survives its refusals. */
public class HomeTest extends AppTest {

    @Test
    public void homeShowsTheBackendsData() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the stored address phone is no longer 041100000001, which marks that the
        // home has written its city reply.
        waitFor(() -> !"041100000001".equals(ConfigDao.getInstance().getAddressTel()));

        assertEquals("大连市", ((TextView) home.findViewById(R.id.tv_location)).getText().toString());
        VerticalScrollTextView ticker = (VerticalScrollTextView) home.findViewById(R.id.ft_cycle_order);
        // The ticker shows its lines one at a time, so the test waits until the current line is a
        // recent-order entry.
        waitFor(() -> ((TextView) ticker.getCurrentView()).getText().toString().contains("预约了"));
        // the loading dialog the home shows while it asks for updates is a dialog too: wait for the reminder's alert
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The latest dialog is known to be the reminder alert here, because the wait above passed
        // only on a showing support AlertDialog.
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", ((TextView) reminder.findViewById(R.id.alertTitle)).getText().toString());

        // The ad pager lives inside the fragment held by ft_cycle_viewpager, so it is looked up
        // within that fragment's view.
        ViewPager ads = findPager(home.getFragmentManager().findFragmentById(R.id.ft_cycle_viewpager).getView());
        // The test taps only after the adapter reports more than two pages. Whatever ad the first
        // attached child shows must then open AboutActivity with a non-empty URL extra.
        waitFor(() -> ads.getAdapter() != null && ads.getAdapter().getCount() > 2);
        ((ViewGroup) ads).getChildAt(0).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), page.getComponent().getClassName());
        assertFalse(page.getStringExtra("URL").isEmpty());
    }

    @Test
    public void aCityTheBackendDoesNotServeShowsAnErrorWithoutACrash() {
        // City id 999 is one the backend does not serve. The test passes once the network-error
        // toast appears without the activity throwing.
        ConfigDao.getInstance().setCityId("999");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitForToast("网络异常，请稍后重试");
    }

    @Test
    public void aLoggedInUsersProfileIsRefreshed() {
        // The user id is stored before the home is built, so the home's startup asks the backend
        // for that user's profile and stores the nickname it returns.
        ConfigDao.getInstance().setUserId("1000000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "王先生".equals(ConfigDao.getInstance().getNickname()));
    }

    @Test
    public void aNewerVersionIsOfferedAndAnOlderMinimumForcesIt() {
        // release returns the previous version and minimum pair, which the finally block restores
        // so later tests see the original release. Here the latest is 4.6.0 with a minimum of
        // 4.0.0, which brings up the ordinary new-version dialog.
        String[] old = Backend.release(backend, "4.6.0", "4.0.0");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> showing("发现新版本：4.6.0") != null);

            // Raising the minimum to 4.6.0 makes a newly built home show the major-update title.
            // The first home's dialog may still be showing, so the test looks for the new text,
            // not the latest dialog.
            Backend.release(backend, "4.6.0", "4.6.0");
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> showing("发现重大更新：4.6.0") != null);
        } finally {
            Backend.release(backend, old[0], old[1]);
        }
    }
}
