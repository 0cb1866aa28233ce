package com.solreren.familyservice.ui.activity;

import android.widget.Spinner;
import android.widget.TextView;

import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.ui.activity.myself.LocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Start and home jobs: choose a city, bills and scan to pay, red packets, chat, pushes, the demo home, the web bridge. */
public class StartHomeJobsTest extends AppTest {

    @Test
    public void choosingACityMovesTheHomeWithItsPhoneAndAddress() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        waitFor(() -> "0411-80000002".equals(ConfigDao.getInstance().getAddressTel()));
        home.findViewById(R.id.tv_location).performClick();
        LocationActivity location = open(home, LocationActivity.class);
        Spinner province = (Spinner) location.findViewById(R.id.province);
        Spinner city = (Spinner) location.findViewById(R.id.city);
        waitFor(() -> city.getAdapter() != null);
        assertEquals("大连市", city.getSelectedItem());

        // the phone is located in a province the service does not reach
        String old = System.getProperty("baidu.location.province");
        System.setProperty("baidu.location.province", "浙江省");
        try {
            location.findViewById(R.id.textView_getPos).performClick();
            waitFor(() -> "抱歉，暂不支持您的省份".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            if (old == null) System.clearProperty("baidu.location.province");
            else System.setProperty("baidu.location.province", old);
        }

        province.setSelection(2);
        settle();
        assertEquals("广州市", city.getSelectedItem());
        city.setSelection(1);
        settle();
        assertEquals("深圳市", city.getSelectedItem());
        location.findViewById(R.id.ok).performClick();
        assertTrue(location.isFinishing());

        controller.pause().resume();
        assertEquals("深圳市", ((TextView) home.findViewById(R.id.tv_location)).getText().toString());
        waitFor(() -> "0755-80000005".equals(ConfigDao.getInstance().getAddressTel()));
        assertEquals("深圳市南山区科技园5号", ConfigDao.getInstance().getPickupAddress());
        assertEquals("5", ConfigDao.getInstance().getCityId());
        assertEquals("广东省", ConfigDao.getInstance().getProvince());
    }
}
