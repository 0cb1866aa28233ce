package com.solreren.familyservice.ui.activity.login;

import android.app.Activity;
import android.view.View;

import com.solreren.familyservice.AppTest;

import static org.junit.Assert.assertNotNull;

/** Helper of the login and account tests: rows tapped by their label. */
public abstract class AccountTestBase extends AppTest {

    /** Taps the clickable view that holds the given label. */
    public static void tap(Activity activity, String label) {
        View view = shownText(activity.getWindow().getDecorView(), label);
        assertNotNull("no " + label, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
