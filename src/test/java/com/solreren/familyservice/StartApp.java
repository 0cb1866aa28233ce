/*
 * Runs the app under Robolectric with native graphics, going from StartActivity through
 * GuideActivity to MainActivity and printing each hop. It then prints the home screen's visible
 * texts, any dialog still showing and the last toast, and saves a PNG of the home's decor view.
 * Each activity is built from the Intent the previous one started, so the steps only work in this
 * order. The main looper is advanced by fixed amounts so that the splash's and the guide's posted
 * work runs before the next intent is read. printTexts walks the view tree depth first and drops
 * whole subtrees whose root is not VISIBLE.
 */
package com.solreren.familyservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreren.familyservice.ui.activity.GuideActivity;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app from its launcher against the in-process backend
 * stand-in, as a new user would: splash, the three guide pages, then the home screen, whose texts
 * it prints and whose picture it saves as target/home.png. Not part of the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advances 2100 ms of main-looper time so the splash's posted launch runs. If nothing was
        // started, next is null and the line below throws a NullPointerException.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash -> " + next.getComponent().getShortClassName());

        Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.hvp_pager);
        // One round per guide picture. ViewPager's child order need not match page order, so each
        // round finds the attached child whose niv_main background came from the current page's
        // picture and taps that child.
        for (int page = 0; page < 3; page++) {
            int current = pager.getCurrentItem();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View image = pager.getChildAt(i).findViewById(R.id.niv_main);
                int[] pictures = {R.mipmap.bg_user_guid_1, R.mipmap.bg_user_guid_2, R.mipmap.bg_user_guid_3};
                // For example, when getCurrentItem() is 1, only the child whose background was
                // created from bg_user_guid_2 matches. A page that is not attached yet gets no tap
                // in that round.
                if (shadowOf(image.getBackground()).getCreatedFromResId() == pictures[current]) {
                    System.out.println("guide page " + (current + 1) + " tapped");
                    image.performClick();
                    break;
                }
            }
            // Gives the tap's page change, or after the third page the start of the home screen,
            // 600 ms of looper time before the next round reads getCurrentItem.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
        next = shadowOf(guide).getNextStartedActivity();
        System.out.println("guide -> " + next.getComponent().getShortClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waits 3 s of wall time, idling the looper 100 ms and sleeping 20 ms on each pass. The
        // real sleeps let work on other threads post its results back; idling the looper alone
        // would not wait for them.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        System.out.println("== home screen ==");
        printTexts(home.getWindow().getDecorView());
        // ShadowDialog keeps every dialog shown since setup, including dismissed ones, so only
        // those still showing are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog ==");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = home.getWindow().getDecorView();
        // Captures the decor view at the size it was given after setup. A zero width or height
        // makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target directory must already
        // exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/home.png");
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank TextViews (EditTexts among them) print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
