/*
 * Drives a phone-binding screen. getVerifyCode sends the entered mobile number to request an SMS
 * code and starts a 60-second countdown on the code button. submit validates the form and posts
 * the code, number and password to the FsWeChatLoginBindTel service. On success it replaces the
 * stored phone and user id, sets the push alias to that id and opens MainActivity. Only the
 * constructor taking an ActivityBindPhoneBinding sets up bindingView, the timer and the login
 * controller, which submit, getVerifyCode and cancelTimer all rely on.
 */
package com.solreren.familyservice.viewModel;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.LoginController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityBindPhoneBinding;
import com.solreren.familyservice.entity.login.GetValidCodeEntity;
import com.solreren.familyservice.entity.shopping.BindPhone;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseFragmentV2;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.util.CLog;

import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
* @Description:     绑定电话
*/
public class BindPhoneAcitvity_vm extends BaseViewModel {

    String mobile="";
    String validCode="";
    String password = "";
    String passWordConfirm = "";
    String userType = "1";
    /**
     * Captured once when the object is built; submit reads the user id from mConfigDao again at
     * request time instead of using this field.
     */
    String userId = mConfigDao.getUserId();
    ActivityBindPhoneBinding bindingView;
    TimeCountUtil timeCountUtil;
    LoginController mLoginController;

    public BindPhoneAcitvity_vm(DialogFragment fragment) {
        super(fragment);
    }

    public BindPhoneAcitvity_vm(ActivityBindPhoneBinding activityBindPhoneBinding, BaseActivity activity) {
        super(activity);
        this.mActivity = activity;
        this.bindingView = activityBindPhoneBinding;
        // Total 60000 ms with a tick every 1000 ms, so the button label counts down from about 59
        // to 0 before onFinish restores it.
        timeCountUtil = new TimeCountUtil(1000 * 60, 1000);
        mLoginController = new LoginController();
    }


    public BindPhoneAcitvity_vm(BaseActivity fragment) {
        super(fragment);
    }

    public BindPhoneAcitvity_vm(BaseFragmentV2 fragment) {
        super(fragment);
    }

    /**
     * 确认绑定
     * @param view
     */
    public void submit(View view) {
        mobile = bindingView.editTextMobile.getText().toString().trim();
        password = bindingView.editTextPassWord.getText().toString().trim();
        passWordConfirm = bindingView.editTextPassWordConfirm.getText().toString().trim();
        validCode = bindingView.editTextValidCode.getText().toString().trim();
        // Checks run in order and only the first failing one shows a toast; the request is sent
        // only when every check passes.
        if (TextUtils.isEmpty(bindingView.editTextMobile.getText().toString())) {
            mActivity.showShortToast("请输入手机号!");
        } else if (bindingView.editTextMobile.getText().toString().length() != 11) {
            mActivity.showShortToast("不合法的手机号!");
        } else if (TextUtils.isEmpty(bindingView.editTextValidCode.getText().toString())) {
            mActivity.showShortToast("请输入验证码!");
        } else if(TextUtils.isEmpty(password)){
            mActivity.showShortToast("输入密码不能为空");
        }else if(TextUtils.isEmpty(passWordConfirm)){
            mActivity.showShortToast("确认密码不能为空");
        }
        else if (!password.equals(passWordConfirm)) {
            mActivity.showShortToast("两次密码输入不一致,请重新填写");
        } else {
            // The loading dialog opened here is hidden in each response branch and in onFailure,
            // so every outcome closes it.
            getmActivity().showLoadingDialog("登录中，请稍后");

            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsWeChatLoginBindTel";
            requestEntity.request.validCode = validCode;
            requestEntity.request.userId = mConfigDao.getUserId();
            requestEntity.request.userTel = mobile;
            requestEntity.request.psword = password;
            requestEntity.request.accessFlg = "0";
            Call<BindPhone> bindPhone = NetWorkUtil.requestServices.bindPhone(requestEntity);
            bindPhone.enqueue(new Callback<BindPhone>() {
                @Override
                public void onResponse(Call<BindPhone> call, Response<BindPhone> response) {
                    if (response.isSuccessful()) {
                        // A successful HTTP response can still carry success = false, in which
                        // case the server's error message is shown instead.
                        if (response.body().success) {
                            mConfigDao.setUserTel(mobile);
                            // The server may return a different user id; it is stored before
                            // setAlias below so the push alias uses the new id.
                            mConfigDao.setUserId(response.body().getOutDTO().getUserId());
                            getmActivity().showShortToast("手机绑定成功");
                            // Push is initialised only if it is not already connected, so the
                            // alias call that follows has a running push service.
                            if (!JPushInterface.getConnectionState(getmActivity())) {
                                JPushInterface.init(getmActivity());
                            }
                            JPushInterface.setAlias(getmActivity(), mConfigDao.getUserId(), new TagAliasCallback() {

                                @Override
                                public void gotResult(int i, String s, Set<String> set) {
                                    // Only result code 0 is logged; other codes are ignored and do
                                    // not affect the navigation below.
                                    if (i == 0) {
                                        CLog.d("BindAcitvity", "设置JPUSH别名成功....." + s);
                                    }
                                }
                            });
                            getmActivity().hideLoadingDialog();
                            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward
                            // and removes the activities above it rather than stacking a new copy.
                            startAnimActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                            // Cleared only on a successful bind, so a failed attempt leaves the
                            // first-login flag unchanged.
                            mConfigDao.setFirstLogin(false);
                        } else {
                            getmActivity().showShortToast(response.body().getErrorMsg());
                            getmActivity().hideLoadingDialog();
                        }
                    } else {
                        // A non-2xx HTTP status shows the same network error string as a transport
                        // failure in onFailure.
                        getmActivity().showShortToast(R.string.neterror);
                        getmActivity().hideLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<BindPhone> call, Throwable t) {
                    getmActivity().showShortToast(R.string.neterror);
                    getmActivity().hideLoadingDialog();
                }
            });
        }
    }

    /**
     * 获取验证码
     * @param view
     */
    public void getVerifyCode(View view) {
        mobile = bindingView.editTextMobile.getText().toString().trim();
        // The trimmed number must be non-empty and exactly 11 characters; otherwise only an error
        // toast is shown and no request is made.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            mActivity.showLoadingDialog(
                    "正在请求验证码,请稍候...");

            // The callback receives null on a network failure, and otherwise a GetValidCodeEntity
            // whose success flag decides the branch.
            mLoginController.reqValid("http://www.service-host.example/eservice/callservice.do", mobile,
                    "1", mActivity.getString(R.string.FsGetValidCode), new SimpleCallback() {
                        @Override
                        public void onCallback(Object object) {
                            if (object == null) {
                                mActivity.showShortToast(mActivity.getResources()
                                        .getString(R.string.neterror));
                            } else {
                                GetValidCodeEntity getvalidcode = (GetValidCodeEntity)object;
                                if (getvalidcode.success) {
                                    mActivity.showShortToast("验证码已经发送,请注意查收");
                                    // Disabling the button before the timer starts blocks repeat
                                    // requests until onFinish enables it again.
                                    bindingView.buttonGetVerify.setEnabled(false);
                                    timeCountUtil.start();
                                } else {
                                    mActivity.showShortToast("短信发送失败,请重新发送");
                                    // On failure the button stays usable and its label changes to
                                    // a retry prompt so the user can ask for a new code.
                                    bindingView.buttonGetVerify.setEnabled(true);
                                    bindingView.buttonGetVerify.setClickable(true);
                                    bindingView.buttonGetVerify.setText("重新获取\n验证码");
                                }
                            }

                            // Runs after both branches, so the loading dialog closes whether the
                            // request failed, succeeded or was rejected.
                            mActivity.hideLoadingDialog();
                        }
                    });
        } else {
            mActivity.showShortToast("手机号输入错误,请重新输入");
        }

    }
    protected void startAnimActivity(Intent intent) {
        getmActivity().startActivity(intent);
    }

    /**
     * CountDownTimer.cancel stops further ticks without calling onFinish, so the button keeps its
     * countdown look after this call.
     */
    public void cancelTimer() {
        timeCountUtil.cancel();
    }

    /**
     * Non-static inner class, so each tick writes directly to the enclosing view model's
     * bindingView and mActivity.
     */
    class TimeCountUtil extends CountDownTimer {
        public TimeCountUtil(long millisInFuture, long countDownInterval) {
            //参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            bindingView.buttonGetVerify.setClickable(false);
            // Integer division drops the fraction: 59500 ms left gives "(59)重发".
            bindingView.buttonGetVerify.setText("(" + millisUntilFinished / 1000 + ")重发");
            // Wraps the label just set in a Spannable and sets it back; the characters shown are
            // the same.
            Spannable ss = new SpannableString(bindingView.buttonGetVerify.getText().toString());
            bindingView.buttonGetVerify.setTextColor(mActivity.getResources().getColor(R.color.black_light));
            bindingView.buttonGetVerify.setBackgroundResource(R.drawable.bg_grey_5r);
            bindingView.buttonGetVerify.setText(ss);
        }

        @Override
        public void onFinish() {
            // Restores the retry label, the enabled and clickable state, and the original colours
            // changed during onTick.
            bindingView.buttonGetVerify.setText("重新获取\n验证码");
            bindingView.buttonGetVerify.setEnabled(true);
            bindingView.buttonGetVerify.setClickable(true);
            bindingView.buttonGetVerify.setTextColor(mActivity.getResources().getColor(R.color.white));
            bindingView.buttonGetVerify.setBackgroundResource(R.drawable.bg_green_light_5r);
        }
    }
}
