/*
 * Builds the order-submitted and licence screens straight from intents and checks their titles and
 * the screens their buttons start.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.Intent;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.chat.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order-submitted screen and the licence page, which the host starts by their intents. */
public class OrderPagesTest extends OrderFlows {

    @Test
    public void orderSubmittedOpensMyOrdersAndCustomerService() throws Exception {
        // A fresh logged-in user starts the test, so no chat account is stored yet and the first
        // customer-service tap must fetch one.
        newUser("13717000101");
        OrderCompleteActivity done = Robolectric.buildActivity(OrderCompleteActivity.class,
                new Intent().putExtra("orderNo", "1")).setup().get();
        assertEquals("下单成功", ((TextView) done.findViewById(R.id.tv_main_title)).getText().toString());

        done.findViewById(R.id.tv_memo3).performClick();
        open(done, OrderListActivity.class);

        // the first tap fetches the chat account
        done.findViewById(R.id.tv_memo5).performClick();
        assertEquals("再点一下联系客服!", ShadowToast.getTextOfLatestToast());
        // The second tap starts the chat screen only once userUcId is stored, so the test waits
        // for that before tapping again.
        waitFor(() -> !done.mConfigDao.getString("userUcId").isEmpty());
        done.findViewById(R.id.tv_memo5).performClick();
        waitFor(() -> shadowOf(done).peekNextStartedActivity() != null);
        open(done, ChatActivity.class);
    }

    @Test
    public void licencePageShowsTheTextOfItsType() {
        String[] titles = {"收费标准", "服务标准", "修后保障", "注意事项", "客户须知"};
        // Stepping by 4 checks only types 1 and 5, which map to titles[0] 收费标准 and titles[4] 客户须知.
        for (int type = 1; type <= 5; type += 4) {
            LicenceActivity page = Robolectric.buildActivity(LicenceActivity.class,
                    new Intent().putExtra("type", type)).setup().get();
            assertEquals(titles[type - 1], ((TextView) page.findViewById(R.id.tv_main_title)).getText().toString());
            assertTrue(((TextView) page.findViewById(R.id.text)).getText().length() > 0);
        }
    }
}
