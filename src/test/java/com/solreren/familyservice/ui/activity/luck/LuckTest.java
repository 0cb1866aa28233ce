/*
 * Covers daily sign-in, the draws that sign-in earns on the lucky wheel, and the draw history.
 * Each test logs in a fresh number whose account starts at zero sign-ins and zero draws.
 * signScreen opens the sign-in screen and returns only once its network work has settled. cell
 * then picks calendar cells by text color and today's day of month. waitWhileTimePasses moves the
 * main looper's clock forward while it polls, because the wheel shows up and spins only as time
 * passes.
 */
package com.solreren.familyservice.ui.activity.luck;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.login.AccountTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily sign-in, the lucky wheel it earns draws for, and the draw history. */
public class LuckTest extends AccountTestBase {

    /**
     * Text color of today's cell in the calendar; cell matches on it, so a change to the
     * calendar's colors has to be made here too.
     */
    private static final int TODAY = 0xFFE53935;
    /**
     * Text color of the other days of the month; with it, cell returns the first such cell whose
     * text is not today's date.
     */
    private static final int OTHER_DAY = 0xFF333333;

    private static SignActivity signScreen(MainActivity home) {
        home.findViewById(R.id.relativeLayout_sign).performClick();
        SignActivity sign = open(home, SignActivity.class);
        // the layout already reads "累计签到0天": wait for the sign-in list, which the screen asks for twice (onStart, onResume)
        OkHttpClient controllers = ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(
                SignActivity.class.getClassLoader(), "com.solreren.familyservice.controller.BaseController"), "client");
        // Zero running and zero queued calls on the shared client means the sign-in requests have
        // ended; curDate must also be set before the wait can end.
        waitFor(() -> ReflectionHelpers.getField(sign, "curDate") != null
                && controllers.dispatcher().runningCallsCount() == 0 && controllers.dispatcher().queuedCallsCount() == 0);
        // Responses come back as posts to the main thread, so the looper is idled to apply them to
        // the views before the text is checked.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> text(sign, R.id.tv_signTimes).equals("累计签到0天"));
        return sign;
    }

    @Test
    public void signInTwiceInOneDay() throws Exception {
        SignActivity sign = signScreen(homeOf("13712000030"));
        assertEquals("可抽奖0次", text(sign, R.id.tv_rolltimes));
        // A day other than today is refused with a toast, and the counts stay as they were.
        cell(sign, OTHER_DAY).performClick();
        assertEquals("请选择当天日期", ShadowToast.getTextOfLatestToast());

        // The first tap on today signs in, which raises the total to 1 day and grants 1 draw.
        cell(sign, TODAY).performClick();
        waitForToast("签到成功,请明日继续");
        waitFor(() -> text(sign, R.id.tv_signTimes).equals("累计签到1天"));
        assertEquals("可抽奖1次", text(sign, R.id.tv_rolltimes));

        // A second tap on the same day only gets a toast, and the total stays at 1.
        cell(sign, TODAY).performClick();
        assertEquals("请明日继续", ShadowToast.getTextOfLatestToast());
        assertEquals("累计签到1天", text(sign, R.id.tv_signTimes));
    }

    @Test
    public void noDrawsLeftThenADrawAndItsHistory() throws Exception {
        SignActivity sign = signScreen(homeOf("13712000031"));
        // With 0 draws, tapping the draw count gives a toast instead of starting the wheel.
        sign.findViewById(R.id.tv_rolltimes).performClick();
        assertEquals("可抽奖次数为0次", ShadowToast.getTextOfLatestToast());
        cell(sign, TODAY).performClick();
        waitFor(() -> text(sign, R.id.tv_rolltimes).equals("可抽奖1次"));

        sign.findViewById(R.id.tv_rolltimes).performClick();
        LuckActivity luck = open(sign, LuckActivity.class);
        View start = luck.findViewById(R.id.start_btn);
        // The start button becomes visible only after a delay, so a wait that never moves the
        // clock would not see it.
        waitWhileTimePasses(() -> start.getVisibility() == View.VISIBLE);
        // Cleared so that the wait below reacts only to the draw's result, not to the sign-in
        // toast shown earlier.
        ShadowToast.reset();
        start.performClick();
        // Ends on the result toast or on the wheel screen finishing, whichever comes first as the
        // clock moves.
        waitWhileTimePasses(() -> ShadowToast.shownToastCount() > 0 || luck.isFinishing());
        String result = ShadowToast.getTextOfLatestToast();
        // A draw gives either a repair coupon, whose text starts with 维修专用券, or 谢谢参与; the result
        // is passed as the message so a failure shows what was drawn.
        assertTrue(result, result.startsWith("维修专用券") || result.equals("谢谢参与"));
        waitWhileTimePasses(luck::isFinishing);

        sign.findViewById(R.id.choujiangjilu).performClick();
        drawRecordActivity history = open(sign, drawRecordActivity.class);
        RecyclerView rows = (RecyclerView) history.findViewById(R.id.recyclerView);
        // History must hold exactly the one draw made above.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The list is never laid out here, so row 0 is created and bound by hand to read its
        // texts.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        assertEquals("抽奖结果:" + result, ((TextView) row.itemView.findViewById(R.id.tv_result)).getText().toString());
        // A 谢谢参与 row reads 未领取 and a coupon row reads 已领取.
        assertEquals(result.equals("谢谢参与") ? "未领取" : "已领取", ((TextView) row.itemView.findViewById(R.id.tv_get)).getText().toString());
    }

    /** Like waitFor, but the screen's clock moves on too (the wheel shows after a delay and turns for seconds). */
    private static void waitWhileTimePasses(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll first moves the clock 100 ms; a spin of 3 seconds, for example, finishes
            // after about 30 polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Today's cell of the calendar, or a day of this month that is not today. */
    private static TextView cell(SignActivity sign, int color) {
        // The day is read from the test's own clock, which assumes the calendar shows the current
        // month.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        ViewGroup calendar = sign.findViewById(R.id.popupwindow_calendar);
        // The search starts at child 1, so the calendar's first child is never scanned.
        for (int r = 1; r < calendar.getChildCount(); r++) {
            ViewGroup line = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < line.getChildCount(); c++) {
                TextView day = (TextView) line.getChildAt(c);
                boolean isToday = day.getText().toString().equals(String.valueOf(today));
                // For TODAY both the color and the text must match today; for OTHER_DAY the color
                // must match and the text must differ. On the 15th, that gives the first OTHER_DAY
                // cell not reading "15".
                if (day.getCurrentTextColor() == color && (color == TODAY) == isToday) {
                    return day;
                }
            }
        }
        // Reached when no cell passes both checks, for example after the calendar's colors change.
        throw new AssertionError("no such day");
    }
}
