package com.solreren.familyservice.ui.activity.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.ui.activity.MainActivity;

import com.solreren.familyservice.controller.LoginController;
import com.solreren.familyservice.entity.UserEntity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.AccountData;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Helpers of the login and account tests: a logged-in home, rows tapped by their label, texts and toasts. */
public abstract class AccountTestBase extends AppTest {

    /** Registers the phone, logs it in and opens the home, as a user who has just logged in. */
    protected static MainActivity homeOf(String mobile) throws Exception {
        register(mobile, "pass1234");
        logIn(mobile, "pass1234");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Registers a user who gives the invite code at registration, as the register screen sends it. */
    protected static void referred(String mobile, String inviteCode) throws Exception {
        register(mobile, "pass1234");
        String userId = AccountData.userId(backend, mobile);
        UserEntity bound = call(cb -> new LoginController().bindUserIP(userId, inviteCode, cb));
        assertTrue(bound.success);
    }

    /** Taps the clickable view that holds the given label. */
    public static void tap(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        assertNotNull("no " + label, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void waitForToast(String toast) {
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
