/*
 * Covers the settings hub reached from the bottom bar and the screens it opens: greeting and
 * logout, phone binding, messages, feedback, invite and share, and agreeing to the annex. Each
 * test logs in its own number. It then drives the screens with taps and typed text and checks
 * toasts, views, ConfigDao state and backend records. Bound-phone and bound-WeChat screens are
 * built directly rather than reached by taps.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.login.AccountTestBase;
import com.solreren.familyservice.ui.activity.login.LoginWithPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AccountData;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "my" hub and the screens it and the bottom bar open. */
public class SettingsTest extends AccountTestBase {

    private static SettingActivity settings(MainActivity home) {
        home.findViewById(R.id.foot_userInfo).performClick();
        return open(home, SettingActivity.class);
    }

    @Test
    public void settingsGreetTheUserWhoLogsOut() throws Exception {
        MainActivity home = homeOf("13712000010");
        SettingActivity settings = settings(home);
        // The greeting is the mobile number followed by 用户，您好.
        assertEquals("13712000010用户，您好", settings.bindingView.tvName.getText().toString());

        tap(settings, "退出登录");
        assertTrue(settings.isFinishing());
        // After logout the stored user id becomes 9999999999.
        assertEquals("9999999999", ConfigDao.getInstance().getUserId());
        home.findViewById(R.id.foot_userInfo).performClick();
        // Once logged out, the same bottom-bar tap leads to the password login screen.
        open(home, LoginWithPwdActivity.class);
    }

    @Test
    public void bindAPhoneThenSeeTheBoundViews() throws Exception {
        homeOf("13712000011");
        String mobile = "13712000012";
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        bind.binding.editTextMobile.setText(mobile);
        bind.binding.buttonGetVerify.performClick();
        waitForToast("验证码已经发送,请注意查收");
        // The code is read from the backend for this mobile, as sent by the click above.
        bind.binding.editTextValidCode.setText(Backend.lastCode(backend, mobile));
        bind.binding.editTextPassWord.setText("bind1234");
        // The confirmation differs on purpose, so the first submit is refused with a toast.
        bind.binding.editTextPassWordConfirm.setText("bind4321");
        bind.binding.buttonSubmit.performClick();
        assertEquals("两次密码输入不一致,请重新填写", ShadowToast.getTextOfLatestToast());
        bind.binding.editTextPassWordConfirm.setText("bind1234");
        bind.binding.buttonSubmit.performClick();
        waitForToast("手机绑定成功");
        // A successful bind starts the home screen.
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

        AlreadyBindPhoneActivity phone = Robolectric.buildActivity(AlreadyBindPhoneActivity.class).setup().get();
        assertEquals(mobile, phone.bindPhoneBinding.bindPhoneText.getText().toString());
        AlreadyBindWxActivity weChat = Robolectric.buildActivity(AlreadyBindWxActivity.class).setup().get();
        // With no WeChat account bound, the screen shows 微信号异常.
        assertEquals("微信号异常", weChat.bindWxBinding.bindWeChatText.getText().toString());

        // Logging in again with the new mobile and password shows that the bound phone works as a
        // login.
        ConfigDao.getInstance().logout();
        logIn(mobile, "bind1234");
    }

    @Test
    public void messagesAndOneMessage() throws Exception {
        MainActivity home = homeOf("13712000013");
        referred("13712000014", ConfigDao.getInstance().getReferCode());
        home.findViewById(R.id.foot_msg).performClick();
        MessageActivity messages = open(home, MessageActivity.class);
        ListAdapter rows = messages.bindingView.itemLv.getAdapter();
        // Two messages: the referral made above and the welcome message, listed in that order.
        waitFor(() -> rows.getCount() == 2);
        assertEquals("推荐成功", title(rows, 0));
        assertEquals("欢迎注册", title(rows, 1));

        // The row's view is made by the adapter and passed in with position 0 and id 0.
        messages.bindingView.itemLv.performItemClick(rows.getView(0, null, messages.bindingView.itemLv), 0, 0);
        MessageDetailsActivity message = open(messages, MessageDetailsActivity.class);
        assertEquals("推荐成功", message.bindingView.tvMsgTitle.getText().toString());
        // The message body carries the referred user's masked mobile.
        assertTrue(message.bindingView.tvMsgContext.getText().toString().contains("137****0014"));
    }

    private static String title(ListAdapter rows, int position) {
        // The row is inflated without a parent, which is enough to read its title.
        View row = rows.getView(position, null, null);
        return ((TextView) row.findViewById(R.id.tv_order_name)).getText().toString();
    }

    @Test
    public void feedbackIsSentOnceItIsWritten() throws Exception {
        SettingActivity settings = settings(homeOf("13712000015"));
        tap(settings, "意见反馈");
        FeedbackActivity feedback = open(settings, FeedbackActivity.class);
        feedback.findViewById(R.id.feedback_submit_nor).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // The stored feedback below has the surrounding spaces removed.
        type(feedback, R.id.feedback_input, "  师傅准时，服务很好  ");
        feedback.findViewById(R.id.feedback_submit_nor).performClick();
        waitForToast("提交成功!");
        assertTrue(feedback.isFinishing());
        assertEquals("师傅准时，服务很好", AccountData.feedback(backend, "13712000015"));
    }

    @Test
    public void inviteQrCodeAndShare() throws Exception {
        SettingActivity settings = settings(homeOf("13712000016"));
        String code = ConfigDao.getInstance().getReferCode();
        tap(settings, "邀请好友");
        ShareQRcodeActivity invite = open(settings, ShareQRcodeActivity.class);
        waitFor(() -> invite.bindingView.textViewCode.getText().length() > 0);
        assertEquals("您的推荐码是：" + code, invite.bindingView.textViewCode.getText().toString());
        // A drawable being set shows that the QR code was rendered.
        assertNotNull(invite.bindingView.qrcode.getDrawable());

        tap(settings, "分享");
        SharedActivity share = open(settings, SharedActivity.class);
        waitFor(() -> text(share, R.id.shareCode).equals("推荐码：" + code));
        share.findViewById(R.id.shared_wechat).performClick();
        // WeChat is not installed in the test environment, so a toast is shown; the QQ path
        // reports success.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.shared_qq).performClick();
        waitForToast("分享成功");
    }

    @Test
    public void annexIsAgreedOnce() throws Exception {
        SettingActivity settings = settings(homeOf("13712000017"));
        tap(settings, "资质附件");
        AnnexActivity annex = open(settings, AnnexActivity.class);
        View ok = annex.findViewById(R.id.ok);
        waitFor(() -> ok.getVisibility() == View.VISIBLE);
        ok.performClick();
        waitForToast("提交成功，谢谢您的配合");
        assertTrue(annex.isFinishing());
        // Agreeing sets the user's isPopularize to "1" on the backend.
        assertEquals("1", Backend.user(backend, "13712000017", "isPopularize"));

        tap(settings, "资质附件");
        AnnexActivity again = open(settings, AnnexActivity.class);
        waitFor(() -> again.findViewById(R.id.ok).getVisibility() == View.VISIBLE);
        // On a second visit the button reads 已同意.
        assertEquals("已同意", text(again, R.id.ok));
    }
}
