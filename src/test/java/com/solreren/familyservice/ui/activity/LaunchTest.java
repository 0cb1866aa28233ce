/*
 * Follows a first launch from StartActivity into GuideActivity and taps the three guide pages in
 * order. It then checks that the last tap starts MainActivity and clears the first-start flag. A
 * second StartActivity is launched after that and must go straight to MainActivity. That last step
 * depends on the flag the guide cleared, so the order inside the test matters.
 */
package com.solreren.familyservice.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Launch: the splash fades in, a first run goes through the three guide pages, a later run straight home. */
public class LaunchTest extends AppTest {

    @Test
    public void firstRunGoesThroughTheGuideThenHome() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // 2100 ms of looper time lets the splash's posted launch run before its started intent is
        // read.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.hvp_pager);
        int[] pages = {R.mipmap.bg_user_guid_1, R.mipmap.bg_user_guid_2, R.mipmap.bg_user_guid_3};
        for (int page = 0; page < 3; page++) {
            // Each tap must move the pager on by exactly one page: page 0 shows bg_user_guid_1,
            // page 1 bg_user_guid_2 and page 2 bg_user_guid_3.
            assertEquals(page, pager.getCurrentItem());
            page(pager, pages[page]).performClick();
            // Gives the page change, or the start of MainActivity after the third tap, time to run
            // before the next check.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The guide must have cleared the first-start flag; the second launch below relies on it
        // to go straight home.
        assertFalse(ConfigDao.getInstance().isFirstStart());

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Finds the attached pager child whose niv_main background was created from the given picture,
     * since children are not in page order. It throws an AssertionError when no attached child
     * shows that picture.
     */
    private static View page(ViewPager pager, int picture) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = pager.getChildAt(i).findViewById(R.id.niv_main);
            if (shadowOf(image.getBackground()).getCreatedFromResId() == picture) {
                return image;
            }
        }
        throw new AssertionError("no such page");
    }
}
