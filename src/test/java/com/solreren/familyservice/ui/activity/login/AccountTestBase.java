package com.solreren.familyservice.ui.activity.login;

import android.app.Activity;
import android.view.View;

import com.solreren.familyservice.AppTest;

import com.solreren.familyservice.controller.LoginController;
import com.solreren.familyservice.entity.UserEntity;


import server.Backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Helpers of the login and account tests: a logged-in home, rows tapped by their label, texts and toasts. */
public abstract class AccountTestBase extends AppTest {

    /** Registers a user who gives the invite code at registration, as the register screen sends it. */
    protected static void referred(String mobile, String inviteCode) throws Exception {
        register(mobile, "pass1234");
        String userId = Backend.userId(backend, mobile);
        UserEntity bound = call(cb -> new LoginController().bindUserIP(userId, inviteCode, cb));
        assertTrue(bound.success);
    }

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
