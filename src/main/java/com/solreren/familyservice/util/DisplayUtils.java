/*
 * Two stateless helpers: one turns dp into pixels using the screen density, and one hides the soft
 * keyboard for a view's window.
 */
package com.solreren.familyservice.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DisplayUtils {

    public static int dip2px(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; 10 dp at density 2.75 gives 27.5
        // + 0.5, which is 28.
        return (int) (dip * density + 0.5f);
    }

    /**
     * Hides the soft keyboard shown for the window the view is in.
     */
    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
