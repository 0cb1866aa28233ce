/*
 * Exercises the app's login and advertisement controllers, and its Retrofit service interface,
 * against the test backend. A valid code is requested for one mobile number, read back from the
 * backend and used to register. The same number then logs in with the right password and with a
 * wrong one. Each step relies on the server state the step before it left. A separate test reads
 * the home advertisements.
 */
package com.solreren.familyservice.controller;

import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.AdvertisementEntity;
import com.solreren.familyservice.entity.login.GetValidCodeEntity;
import com.solreren.familyservice.entity.login.LoginEntity;

import org.junit.Test;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register and log in, and one home call, through the app's own request code and URLs. */
public class LoginControllerTest extends AppTest {

    private static final String LOGIN_URL = "https://www.service-host.example/eservice/callservice.do";

    @Test
    public void registerThenLogInWithTheRightAndAWrongPassword() throws Exception {
        String mobile = "13912340001";
        // The test goes on to the register step only if this request succeeds, because it issues
        // the code that Backend.lastCode reads next.
        GetValidCodeEntity sent = call(cb -> new LoginController().reqValid(
                "http://www.service.example/eservice/callservice.do", mobile, "1", "FsGetValidCode", cb));
        assertTrue(sent.success);

        RequestEntity register = new RequestEntity();
        register.serviceId = "FsRegist";
        register.request.mobile = mobile;
        // The code is taken straight from the backend for this mobile, so the register request
        // carries exactly the code the backend checks.
        register.request.validCode = Backend.lastCode(backend, mobile);
        register.request.pwd = "abc123";
        register.request.sysCode = "1";
        // Registration calls the Retrofit interface synchronously with execute(), rather than
        // through a controller wrapped in call.
        LoginEntity registered = NetWorkUtil.requestServices.regUser(register).execute().body();
        assertTrue(registered.success);

        LoginEntity loggedIn = call(cb -> new LoginController().reqLogin(LOGIN_URL, mobile, null, "abc123", "1", "imei", "FsRegist", cb));
        assertTrue(loggedIn.success);
        // Matching userIDs show that the login found the account registered above.
        assertEquals(registered.getOutDTO().getUserID(), loggedIn.getOutDTO().getUserID());

        // This password differs from the registered one only in its last character. The refusal
        // has success false and the backend's error text, which is compared verbatim.
        LoginEntity refused = call(cb -> new LoginController().reqLogin(LOGIN_URL, mobile, null, "abc124", "1", "imei", "FsRegist", cb));
        assertFalse(refused.success);
        assertEquals("密码错误", refused.getErrorMsg());
    }

    @Test
    public void homeAdsComeFromTheBackend() {
        AdvertisementEntity ads = call(cb -> new AdvertisementController().getAdvertisement(
                "http://www.service-host.example/eservice/callservice.do", "4.5.1", "99", "1", "FsGetAdvertisement", cb));
        assertTrue(ads.success);
        // A non-empty picPath is required, so an advertisement reply without a picture fails this
        // test.
        assertFalse(ads.outDTO.picPath.isEmpty());
    }
}
