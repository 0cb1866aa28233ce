/*
 * Taps each of ten home tiles as a guest and expects the password login screen every time. It then
 * registers and logs in a number, taps the tiles again and expects TILES[i] to open SCREENS[i].
 * Each opened screen is also built and set up with the intent it received, so a crash while that
 * screen starts fails the test.
 */
package com.solreren.familyservice.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.business.BusinessListActivity;
import com.solreren.familyservice.ui.activity.login.LoginWithPwdActivity;
import com.solreren.familyservice.ui.activity.luck.SignActivity;
import com.solreren.familyservice.ui.activity.myself.MessageActivity;
import com.solreren.familyservice.ui.activity.myself.SettingActivity;
import com.solreren.familyservice.ui.activity.myself.WalletActivity;
import com.solreren.familyservice.ui.activity.order.CreateServiceOrderActivityV2;
import com.solreren.familyservice.ui.activity.order.HouseworkActivity;
import com.solreren.familyservice.ui.activity.order.OrderListActivity;
import com.solreren.familyservice.ui.activity.order.decoration.CreateDecorationOrderActivity;
import com.solreren.familyservice.ui.activity.shopping.ShoppingMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The login gate: as a guest every tile asks for a login; once logged in each opens its own screen. */
public class LoginGateTest extends AppTest {

    /**
     * TILES and SCREENS are parallel arrays: the tile at index i must open the screen at index i.
     * Both must change together and keep the same length; for example, index 8, foot_msg, opens
     * MessageActivity.
     */
    private static final int[] TILES = {R.id.textView_workerOrder, R.id.textView_serviceOrder, R.id.textView_houseOrder,
            R.id.textView_shopping, R.id.textView_businessOrder, R.id.relativeLayout_orderList, R.id.relativeLayout_sign,
            R.id.relativeLayout_wallet, R.id.foot_msg, R.id.foot_userInfo};
    /**
     * Every entry must be an Activity subclass, because each one is built with
     * Robolectric.buildActivity below.
     */
    private static final Class<?>[] SCREENS = {CreateDecorationOrderActivity.class, CreateServiceOrderActivityV2.class,
            HouseworkActivity.class, ShoppingMainActivity.class, BusinessListActivity.class, OrderListActivity.class,
            SignActivity.class, WalletActivity.class, MessageActivity.class, SettingActivity.class};

    @Test
    public void guestIsSentToLoginThenEachTileOpensItsScreen() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        for (int tile : TILES) {
            home.findViewById(tile).performClick();
            // getNextStartedActivity removes the intent it returns, so each assertion sees only
            // the intent this tap started.
            assertEquals(LoginWithPwdActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        }

        register("13700000001", "pass1234");
        logIn("13700000001", "pass1234");

        for (int i = 0; i < TILES.length; i++) {
            home.findViewById(TILES[i]).performClick();
            Intent intent = nextScreen(home);
            assertEquals(SCREENS[i].getName(), intent.getComponent().getClassName());
            // The unchecked cast is needed because SCREENS is typed Class<?>. Setting the screen
            // up with the exact intent the tile sent exercises the extras that screen reads.
            Robolectric.buildActivity((Class<? extends Activity>) SCREENS[i], intent).setup();
            // Lets each opened screen's startup work run before the next tile is tapped.
            settle();
        }
    }

    private static Intent nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
