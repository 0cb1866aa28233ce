/*
 * Robolectric tests of the accounts flow, each starting from the login screen a guest reaches from
 * the home: WeChat login, registration, a reset of a forgotten password, SMS-code login with a
 * password change, and the web pages. Codes are read back from the shared backend with
 * Backend.lastCode. Most flows end by logging out and logging in again with the new password.
 * registrationForm fills the whole form but leaves submitting to its callers, and page checks what
 * each web-page caller opens.
 */
package com.solreren.familyservice.ui.activity.login;

import android.content.Intent;
import android.webkit.WebView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.myself.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, registering and passwords, from the login screen the home sends a guest to. */
public class LoginTest extends AccountTestBase {

    private static LoginWithPwdActivity loginScreen() {
        // The home is built with no login step, so the user-info footer opens the password login
        // screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.foot_userInfo).performClick();
        return open(home, LoginWithPwdActivity.class);
    }

    @Test
    public void weChatLoginNeedsWeChat() {
        LoginWithPwdActivity login = loginScreen();
        login.findViewById(R.id.weChat_login).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // Without WeChat installed the user id is still 9999999999 after the click.
        assertEquals("9999999999", ConfigDao.getInstance().getUserId());
    }

    @Test
    public void registerWithAWrongCodeThenTheSentOne() {
        String mobile = "13712000001";
        RegActivityV2 reg = registrationForm(loginScreen(), mobile, "reg12345");
        String code = Backend.lastCode(backend, mobile);
        // The wrong code is chosen to differ from the real one: 111111 if the sent code is 000000,
        // and 000000 otherwise.
        reg.bindingView.editTextValidCode.setText(code.equals("000000") ? "111111" : "000000");
        reg.bindingView.buttonSubmit.performClick();
        waitForToast("验证码错误");

        reg.bindingView.editTextValidCode.setText(code);
        reg.bindingView.buttonSubmit.performClick();
        waitFor(reg::isFinishing);
        // A successful registration closes the form and stores the number and the city from the
        // form.
        assertEquals(mobile, ConfigDao.getInstance().getUserTel());
        assertEquals("沈阳市", ConfigDao.getInstance().getCity());

        // Logging out and back in with the chosen password shows that registration stored it.
        ConfigDao.getInstance().logout();
        logIn(mobile, "reg12345");
    }

    @Test
    public void forgottenPasswordIsSetAnew() throws Exception {
        String mobile = "13712000002";
        register(mobile, "old12345");
        LoginWithPwdActivity login = loginScreen();
        // registering the number again is refused
        registrationForm(login, mobile, "new12345").bindingView.buttonSubmit.performClick();
        // The same number, registered a second time, is refused.
        waitForToast("该手机号已注册");

        login.findViewById(R.id.tv_forgetpwd).performClick();
        LoginActivity forgot = open(login, LoginActivity.class);
        assertEquals("找回密码", text(forgot, R.id.tv_main_title));

        type(forgot, R.id.et_login_account, mobile);
        forgot.findViewById(R.id.mBtnVerify).performClick();
        waitForToast("验证码已经发送,请注意查收");
        type(forgot, R.id.et_password, Backend.lastCode(backend, mobile));
        forgot.findViewById(R.id.login_btnLogin).performClick();
        // Opening the password screen is checked only once an activity has been started, since
        // that happens after the code has been checked.
        waitFor(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        SettingPwdActivity setPwd = open(forgot, SettingPwdActivity.class);

        type(setPwd, R.id.et_pwd, "new12345");
        type(setPwd, R.id.et_repwd, "new54321");
        setPwd.findViewById(R.id.btn_).performClick();
        // A confirmation that differs gives an immediate toast.
        assertEquals("两次密码输入不一致,请重新填写", ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.et_pwd, "new12345");
        type(setPwd, R.id.et_repwd, "new12345");
        setPwd.findViewById(R.id.btn_).performClick();
        waitFor(setPwd::isFinishing);
        // A reset from the forgotten-password flow goes on to the home and leaves the user logged
        // in with that number.
        assertEquals(MainActivity.class.getName(), shadowOf(setPwd).getNextStartedActivity().getComponent().getClassName());
        assertEquals(mobile, ConfigDao.getInstance().getUserTel());

        ConfigDao.getInstance().logout();
        logIn(mobile, "new12345");
    }

    @Test
    public void smsCodeLoginThenChangeThePassword() throws Exception {
        String mobile = "13712000003";
        register(mobile, "old12345");
        LoginActivity smsLogin = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("title", "验证码登录")).setup().get();
        type(smsLogin, R.id.et_login_account, mobile);
        smsLogin.findViewById(R.id.login_btnLogin).performClick();
        // Logging in without a code gives an immediate toast before any code is requested.
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
        smsLogin.findViewById(R.id.mBtnVerify).performClick();
        waitForToast("验证码已经发送,请注意查收");
        String code = Backend.lastCode(backend, mobile);
        type(smsLogin, R.id.et_password, code);
        smsLogin.findViewById(R.id.login_btnLogin).performClick();
        waitForToast("登录成功");
        assertTrue(smsLogin.isFinishing());
        assertEquals(mobile, ConfigDao.getInstance().getUserTel());

        Intent change = new Intent(RuntimeEnvironment.getApplication(), SettingPwdActivity.class)
                .putExtra("mobile", mobile).putExtra("validCode", code).putExtra("loginSetPwd", false);
        SettingPwdActivity setPwd = Robolectric.buildActivity(SettingPwdActivity.class, change).setup().get();
        type(setPwd, R.id.et_pwd, "chg12345");
        setPwd.findViewById(R.id.btn_).performClick();
        // An empty confirmation field is rejected before the passwords are compared.
        assertEquals("确认密码不能为空", ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.et_repwd, "chg12345");
        setPwd.findViewById(R.id.btn_).performClick();
        waitFor(setPwd::isFinishing);
        assertEquals(SettingActivity.class.getName(), shadowOf(setPwd).getNextStartedActivity().getComponent().getClassName());

        ConfigDao.getInstance().logout();
        logIn(mobile, "chg12345");
    }

    @Test
    public void webPagesFromTheirFourCallers() throws Exception {
        // The agreement page is reached from the login screen and from the registration form. The
        // help page and the about page are reached from settings.
        LoginWithPwdActivity login = loginScreen();
        login.findViewById(R.id.tv_login_agreement).performClick();
        page(login, "服务协议", login.getString(R.string.AGREEMENT));
        login.findViewById(R.id.tv_register).performClick();
        RegActivityV2 reg = open(login, RegActivityV2.class);
        reg.bindingView.textViewLicence.performClick();
        page(reg, "服务协议", login.getString(R.string.AGREEMENT));

        MainActivity home = homeOf("13712000004");
        home.findViewById(R.id.foot_userInfo).performClick();
        SettingActivity settings = open(home, SettingActivity.class);
        tap(settings, "帮助");
        page(settings, "帮助指南", "http://www.service-portal.example/eservice/help.html");
        tap(settings, "关于我们");
        page(settings, "关于我们", "http://www.service-portal.example/eservice/index.html");
    }

    private static void page(android.app.Activity from, String title, String url) {
        AboutActivity about = open(from, AboutActivity.class);
        // Each caller opens the same web activity. Only the title and the URL loaded into the
        // WebView tell them apart.
        assertEquals(title, text(about, R.id.tv_main_title));
        assertEquals(url, shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** Opens 注册 from the login screen and fills in the form with the number, its sent code and the password. */
    private static RegActivityV2 registrationForm(LoginWithPwdActivity login, String mobile, String password) {
        login.findViewById(R.id.tv_register).performClick();
        RegActivityV2 reg = open(login, RegActivityV2.class);
        reg.bindingView.editTextMobile.setText(mobile);
        reg.bindingView.buttonGetVerify.performClick();
        waitForToast("验证码已经发送,请注意查收");
        // The code is read from the backend only after the toast confirming it was sent. Callers
        // can override it and must submit the form themselves.
        reg.bindingView.editTextValidCode.setText(Backend.lastCode(backend, mobile));
        reg.bindingView.editTextPassWord.setText(password);
        reg.bindingView.editTextPassWordConfirm.setText(password);
        reg.bindingView.province.setText("辽宁省");
        reg.bindingView.city.setText("沈阳市");
        reg.bindingView.checkbox.setChecked(true);
        return reg;
    }
}
