/*
 * Runs the sign-up screen: it reads the bound form, checks it locally, then chains asynchronous
 * server calls that check the number, check the SMS code, register the user, fetch chat
 * credentials and log into the chat SDK. The chain goes submit, canReg, checkValidCode, setPsw,
 * then bindUserIP alongside getUcInfo1, and ends in sendMessage, which sends a welcome text,
 * matches the city, posts a registration event and closes the activity. The fields mobile,
 * password, validCode, referCode and userType are filled in submit and read by later steps, so the
 * chain must start from submit. getSupportAddress separately loads the city list that sendMessage
 * matches against. A 60-second countdown locks the button that asks for an SMS code.
 */
package com.solreren.familyservice.viewModel;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.LoginController;
import com.solreren.familyservice.controller.MessageController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityRegActivityV2Binding;
import com.solreren.familyservice.entity.LocationEntity;
import com.solreren.familyservice.entity.UcInfoEntity;
import com.solreren.familyservice.entity.UserEntity;
import com.solreren.familyservice.entity.canRegEntity;
import com.solreren.familyservice.entity.login.GetValidCodeEntity;
import com.solreren.familyservice.entity.login.LoginEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.login.AboutActivity;
import com.solreren.familyservice.ui.activity.login.BussinessSettingRegActivity;
import com.solreren.familyservice.util.AppUtil;
import com.solreren.familyservice.util.RSAUtils;
import com.socks.library.KLog;
import com.test.voice.Helper;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View model behind the registration activity; it reaches the activity, the config store and the
 * context through fields it inherits from BaseViewModel.
 */
public class RegActivityV2_vm extends BaseViewModel {
    String mobile = "";
    String password = "";
    String passWordConfirm = "";
    String validCode = "";
    String referCode = "";
    /**
     * Sent as userKind: "1" for a user and "2" for a business; it keeps its last value if neither
     * radio button is checked.
     */
    String userType = "1";
    /**
     * Only ever set to false on the failure paths of canReg; no step in this class reads it.
     */
    boolean canRegResult = false;
    ActivityRegActivityV2Binding bindingView;
    TelephonyManager telephonyManager;
    /**
     * Built once in the constructor, so each press of the code button restarts the same timer.
     */
    TimeCountUtil timeCountUtil;//验证码倒数
    /*服务器支持的城市列表*/
    LocationEntity locationEntity;

    /**
     * Shared by getVerifyCode and checkValidCode for their callback-based requests.
     */
    LoginController mLoginController;

    public RegActivityV2_vm(ActivityRegActivityV2Binding viewBinding, BaseActivity activity) {
        super(activity);
        mActivity = activity;
        bindingView = viewBinding;
        // 60000 ms total with a tick every 1000 ms, which gives a countdown of about 60 seconds on
        // the code button.
        timeCountUtil = new TimeCountUtil(60000, 1000);
        mLoginController = new LoginController();
    }


    /*注册*/
    public void submit(View view) {
        // Saves the trimmed values into fields, because canReg, checkValidCode, setPsw and
        // bindUserIP read them later from async callbacks.
        mobile = bindingView.editTextMobile.getText().toString().trim();
        password = bindingView.editTextPassWord.getText().toString().trim();
        passWordConfirm = bindingView.editTextPassWordConfirm.getText().toString().trim();
        validCode = bindingView.editTextValidCode.getText().toString().trim();
        referCode = bindingView.editTextInviteCode.getText().toString().trim();
        // Checks run in a fixed order and only the first failure is shown as a toast, e.g. an
        // empty mobile is reported before any password problem.
        if (!bindingView.checkbox.isChecked()) {
            mActivity.showShortToast("请勾选条款!");
        } else if (TextUtils.isEmpty(bindingView.editTextMobile.getText().toString())) {
            mActivity.showShortToast("请输入手机号!");
        } else if (bindingView.editTextMobile.getText().toString().length() != 11) {
            mActivity.showShortToast("不合法的手机号!");
        } else if (TextUtils.isEmpty(bindingView.editTextValidCode.getText().toString())) {
            mActivity.showShortToast("请输入验证码!");
        } else if (TextUtils.isEmpty(password)) {
            mActivity.showShortToast("输入密码不能为空");
        } else if (TextUtils.isEmpty(passWordConfirm)) {
            mActivity.showShortToast("确认密码不能为空");
        } else if (!password.equals(passWordConfirm)) {
            mActivity.showShortToast("两次密码输入不一致,请重新填写");
        } else if (TextUtils.isEmpty(bindingView.province.getText())) {
            mActivity.showShortToast("请填写您的省份");
        } else if (TextUtils.isEmpty(bindingView.city.getText())) {
            mActivity.showShortToast("请填写您的城市");
        } else {
            // Only a form that passes every check gets here; the radio choice sets userType before
            // any request is built.
            if (bindingView.radioUser.isChecked()) {
                userType = "1";
            } else if (bindingView.radioBusiness.isChecked()) {
                userType = "2";
            }
            // Starts the server chain; nothing after this point blocks, each step starts the next
            // from its callback.
            canReg();
        }
    }

    /*检测手机号是否能注册*/
    public void canReg() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsCheckUserRegist";
        requestEntity.request.userTel = mobile;
        telephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
        // The device id read from TelephonyManager goes with the number so the server can check
        // both.
        requestEntity.request.deviceCode = telephonyManager.getDeviceId();
        Call<canRegEntity> call = NetWorkUtil.requestServices.canReg(requestEntity);
        call.enqueue(new Callback<canRegEntity>() {
            @Override
            public void onResponse(Call<canRegEntity> call, Response<canRegEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // Only a number the server reports as not registered moves on to the code
                        // check; any other answer ends the chain with a toast.
                        if (!response.body().getOutDTO().isIsRegist()) {
                            checkValidCode(mobile, validCode, referCode);
                        } else {
                            mActivity.showShortToast("该手机号已注册");
                            canRegResult = false;
                        }
                    } else {
                        mActivity.showShortToast(response.body().getErrorMsg());
                        canRegResult = false;
                    }
                } else {
                    mActivity.showShortToast("网络异常");
                    canRegResult = false;
                }
            }

            @Override
            public void onFailure(Call<canRegEntity> call, Throwable t) {
                mActivity.showShortToast("网络异常");
                canRegResult = false;
            }
        });

    }

    /*获取验证码*/
    public void getVerifyCode(View view) {
        mobile = bindingView.editTextMobile.getText().toString().trim();
        // Needs exactly 11 characters after trimming before a code is requested.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            mActivity.showShortToast("手机号输入错误,请重新输入");
            return;
        }
        // Shown before the request and hidden at the end of the callback on both the null and
        // non-null paths.
        mActivity.showLoadingDialog("正在操作，请等待...");
        mLoginController.reqValid("http://www.service.example/eservice/callservice.do", mobile, "1", mActivity.getString(R.string.FsGetValidCode), new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    mActivity.showShortToast(mActivity.getResources().getString(R.string.neterror));
                } else {
                    GetValidCodeEntity entity = (GetValidCodeEntity) data;
                    if (entity.success) {
                        mActivity.showShortToast("验证码已经发送,请注意查收");
                        // The button is disabled here and enabled again only by the timer's
                        // onFinish or by a failed send.
                        bindingView.buttonGetVerify.setEnabled(false);
                        timeCountUtil.start();
                    } else {
                        mActivity.showShortToast("短信发送失败,请重新发送");
                        bindingView.buttonGetVerify.setEnabled(true);
                        bindingView.buttonGetVerify.setClickable(true);
                        // On a failed send the button is unlocked at once, with no countdown.
                        bindingView.buttonGetVerify.setText("重新获取\n验证码");
                    }
                }
                mActivity.hideLoadingDialog();
            }
        });
    }

    /*查看服务协议*/
    public void watchLicence(View view) {
        // Opens AboutActivity with the agreement address from string resources under the key "URL"
        // and a title.
        Intent intent = new Intent(mActivity, AboutActivity.class);
        intent.putExtra("URL", mActivity.getString(R.string.AGREEMENT));
        intent.putExtra("title", "服务协议");
        mActivity.startActivity(intent);
    }

    //validate
    private void checkValidCode(final String mobi, final String code, String refCode) {
        // This dialog stays up through setPsw and later steps; each failure branch down the chain
        // hides it.
        mActivity.showLoadingDialog(mActivity.getString(R.string.loading));
        mLoginController.checkValidCode("https://www.service.example/eservice/callservice.do",
                mobi, code, mActivity.getString(R.string.FsCheckValidCode), new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        if (data == null) {
                            mActivity.showShortToast(mActivity.getString(R.string.neterror));
                            mActivity.hideLoadingDialog();
                        } else {
                            UserEntity entity = (UserEntity) data;
                            if (entity.success) {

                                // A valid code leads straight to registration, with the dialog
                                // still showing.
                                setPsw();
                            } else {
                                mActivity.showShortToast(entity.getErrorMsg());
                                mActivity.hideLoadingDialog();
                            }
                        }
                    }
                });
    }

    //setPSw
    private void setPsw() {
        // The id from AppUtil.getIMEI goes into the registration request as deviceId, not the one
        // canReg read from TelephonyManager.
        String deviceId = AppUtil.getIMEI();//手机串号
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsRegist";
        requestEntity.request.mobile = mobile;
        requestEntity.request.validCode = validCode;
        // The password goes as trimmed in submit; submit has already checked that it matches the
        // confirmation.
        requestEntity.request.pwd = password;
        requestEntity.request.addrProvince = bindingView.province.getText().toString();
        requestEntity.request.addrCity = bindingView.city.getText().toString();
        requestEntity.request.userKind = userType;
        requestEntity.request.sysCode = "1";
        requestEntity.request.deviceId = deviceId;
        Call<LoginEntity> call = NetWorkUtil.requestServices.regUser(requestEntity);
        call.enqueue(new Callback<LoginEntity>() {
            @Override
            public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // Sent without waiting for its result; the config writes and getUcInfo1
                        // below go on at once, so a bindUserIP failure does not stop registration.
                        bindUserIP(response.body().getOutDTO().getUserID());
                        mConfigDao.setUserTel(mobile);
                        mConfigDao.setLoginUser(response.body().getOutDTO());
                        mConfigDao.setLoginType("1");
                        // Must come after setLoginUser, because getUcInfo1 reads the user id and
                        // token back from mConfigDao.
                        getUcInfo1();
                    } else {
                        mActivity.showShortToast(response.body().getErrorMsg());
                        mActivity.hideLoadingDialog();
                    }
                } else {
                    mActivity.showShortToast(R.string.neterror);
                    mActivity.hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<LoginEntity> call, Throwable t) {
                mActivity.showShortToast(R.string.neterror);
                mActivity.hideLoadingDialog();
            }
        });
    }

    /*环信方法*/

    /* 获取环信账号*/
    private void getUcInfo1() {
        // Both values come from the login user just stored by setPsw, so this runs only after a
        // successful registration.
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        // The validID for the request is built by RSAUtils from the user id and token.
        String validID = RSAUtils.getValidID(userID, token);
        MessageController messageController = new MessageController();
        messageController.getUcInfo("https://www.service.example/eservice/callservice.do", userID, validID, "FsGetUcInfo", new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data != null) {
                    UcInfoEntity ucInfoEntity = (UcInfoEntity) data;
                    if (ucInfoEntity.success) {
                        // A success reply with no ucInfo counts as a failure, so all three failure
                        // paths end in onUcInfoFailed.
                        if (ucInfoEntity.outDTO.ucInfo != null) {
                            mConfigDao.putString("compTel", ucInfoEntity.outDTO.ucInfo.compTel);
                            mConfigDao.putString("userUcId", ucInfoEntity.outDTO.ucInfo.userUcId);
                            mConfigDao.putString("userUcpwd", ucInfoEntity.outDTO.ucInfo.userUcpwd);
                            mConfigDao.putString("userUcnickname", ucInfoEntity.outDTO.ucInfo.userUcnickname);
                            mConfigDao.putString("appKey", ucInfoEntity.outDTO.ucInfo.appKey);
                            mConfigDao.putString("clientId", ucInfoEntity.outDTO.ucInfo.clientId);
                            mConfigDao.putString("clientSecret", ucInfoEntity.outDTO.ucInfo.clientSecret);
                            mConfigDao.putString("serviceStaffId", ucInfoEntity.outDTO.ucInfo.serviceStaffId);
                            // The credentials must be stored first, since initUc and the login
                            // below read them from mConfigDao.
                            getmActivity().initUc();
                            // With a chat session already open, the login is skipped and the
                            // conversations are loaded on a worker thread.
                            if (EMChat.getInstance().isLoggedIn()) {
                                getmActivity().showLoadingDialog(getmActivity().getResources().getString(R.string.loading));
                                // loadAllConversations runs off the UI thread; a failure there is
                                // only printed, and the welcome message is still sent.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            EMChatManager.getInstance().loadAllConversations();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        getmActivity().hideLoadingDialog();
                                        sendTextMessage("我已注册示例家政服务!");
                                    }
                                }).start();

                            } else {
                                // Reads the id and password just stored above and hands them to
                                // the SDK login.
                                loginHuanxinServer(mConfigDao.getString("userUcId"), mConfigDao.getString("userUcpwd"));
                            }
                        } else {
                            onUcInfoFailed();
                        }
                    } else {
                        onUcInfoFailed();
                    }
                } else {
                    onUcInfoFailed();
                }
            }
        });
    }

    /**
     * Closes the activity after the toast, so the user leaves the screen even though registration
     * itself has already succeeded.
     */
    private void onUcInfoFailed() {
        mActivity.showShortToast(R.string.neterror);
        mActivity.hideLoadingDialog();
        mActivity.finish();
    }

    /*环信方法二*/
    public void loginHuanxinServer(final String uname, final String upwd) {
        // The SDK reports back through EMCallBack; either onSuccess or onError hides this dialog.
        getmActivity().showLoadingDialog(getmActivity().getString(R.string.loading));
        EMChatManager.getInstance().login(uname, upwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                // 登陆成功，保存用户名密码
                Helper.getInstance().setCurrentUserName(uname);
                // Hands the user name and password to Helper before the conversations load.
                Helper.getInstance().setCurrentPassword(upwd);

                try {

                    // A failure here is only printed, so the welcome message below is still sent.
                    EMChatManager.getInstance().loadAllConversations();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                getmActivity().hideLoadingDialog();
                sendTextMessage("我已注册示例家政服务!!");
            }

            @Override
            public void onProgress(final int progress, String status) {
            }

            @Override
            public void onError(final int code, final String message) {
                // On a login error the chain stops here: no message is sent, no event is posted
                // and the activity stays open.
                getmActivity().showShortToast("登录即时通讯服务器失败!");
                getmActivity().hideLoadingDialog();
            }
        });
    }

    protected void sendTextMessage(String content) {
        // Addressed to the stored serviceStaffId, which getUcInfo1 saved from the chat info reply.
        EMMessage message = EMMessage.createTxtSendMessage(content, mConfigDao.getString("serviceStaffId"));
        // 发送消息
        sendMessage(message);
    }

    protected void sendMessage(EMMessage message) {
        // Passes a null callback, so whether the send succeeds is not checked before the steps
        // below.
        EMChatManager.getInstance().sendMessage(message, null);
        // Clears the first-login flag when the config store reports the stored user as new.
        if (mConfigDao.isNewUser(mConfigDao.getUserInfo())) {
            mConfigDao.setFirstLogin(false);
        }
        // Business accounts ("2") are sent to the business settings screen; the flags bring an
        // existing copy of it to the top instead of stacking a new one.
        if (this.userType.equals("2")) {
            getmActivity().startActivity(new Intent(mContext, BussinessSettingRegActivity.class).putExtra("isFromReg", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        // Stays false if no city list was loaded or the city typed in is not in it; province, city
        // and city id are then not stored.
        boolean isSupport = false;
        // the supported city list may not have been loaded
        if (locationEntity != null) {
            // Walks provinces, then their cities, and compares each city name exactly with the
            // city field text.
            for (int i = 0; i < locationEntity.getOutDTO().getUserAddressInfo().size(); i++) {
                for (int j = 0; j < locationEntity.getOutDTO().getUserAddressInfo().get(i).getAddressCity().size(); j++) {
                    // Case-sensitive match on the full name, e.g. a typed name with an extra
                    // character matches no entry and nothing is stored.
                    if (bindingView.city.getText().toString().equals(locationEntity.getOutDTO().getUserAddressInfo().get(i).getAddressCity().get(j).getAddressCity())) {
                        mConfigDao.setProvince(locationEntity.getOutDTO().getUserAddressInfo().get(i).getAddressProvince());
                        mConfigDao.setCity(locationEntity.getOutDTO().getUserAddressInfo().get(i).getAddressCity().get(j).getAddressCity());
                        mConfigDao.setCityId(locationEntity.getOutDTO().getUserAddressInfo().get(i).getAddressCity().get(j).getId());
                        isSupport = true;
                        // Leaves the inner city loop on the first match; the check below then
                        // leaves the province loop, so the first match found is the one kept.
                        break;
                    }
                }
                if (isSupport) {
                    break;
                }
            }
        }
        // Posts true under the tag "event_regSuccess" on the default EventBus for any subscriber
        // to that tag.
        EventBus.getDefault().post(true, "event_regSuccess");
        // Runs on every path through this method, even when the city is not matched.
        getmActivity().finish();

    }

    /**
     * Sends the referral code typed in submit along with the new user id.
     */
    private void bindUserIP(String userID) {
        getmActivity().showLoadingDialog(getmActivity().getString(R.string.loading));
        // Assigns the requestEntity field inherited from the base class, not a local variable as
        // the other methods use.
        requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsBindUserIP";
        requestEntity.request.userId = userID;
        requestEntity.request.referralCode = referCode;
        Call<UserEntity> call = NetWorkUtil.requestServices.bindUserIP(requestEntity);
        call.enqueue(new Callback<UserEntity>() {
            @Override
            public void onResponse(Call<UserEntity> call, Response<UserEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // On success it only logs; the dialog is left for getUcInfo1 and the chat
                        // login to hide.
                        KLog.d("bindUserIPsuccess");
                    } else {
                        mActivity.hideLoadingDialog();
                        getmActivity().showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    getmActivity().showShortToast(R.string.neterror);
                    mActivity.hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<UserEntity> call, Throwable t) {
                getmActivity().showShortToast(R.string.neterror);
                mActivity.hideLoadingDialog();
            }
        });
    }

    /*获取支持城市列表*/
    public void getSupportAddress() {
        // The validId is the fixed value "1", since no user is logged in at this point.
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetUserAddressInfo";
        requestEntity.request.validId = "1";
        Call<LocationEntity> call = NetWorkUtil.requestServices.getLocation(requestEntity);
        call.enqueue(new Callback<LocationEntity>() {
            @Override
            public void onResponse(Call<LocationEntity> call, Response<LocationEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // Stored only on a success reply; a failed reply leaves the previous
                        // value, which may be null, and sendMessage checks for that.
                        locationEntity = response.body();
                    }
                } else {
                    mActivity.showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<LocationEntity> call, Throwable t) {
                mActivity.showShortToast(R.string.neterror);
            }
        });
    }


    /**
     * Stops the countdown so no more ticks update the button.
     */
    public void cancelTimer() {
        timeCountUtil.cancel();
    }

    /* 定义一个倒计时的内部类 */
    class TimeCountUtil extends CountDownTimer {

        /**
         * The times are in milliseconds, as CountDownTimer takes them.
         */
        public TimeCountUtil(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button unclickable on top of the disabled state set in
            // getVerifyCode.
            bindingView.buttonGetVerify.setClickable(false);
            // Whole seconds by integer division, e.g. 42500 ms left gives 42500 / 1000 = 42 and
            // the text "(42)重发".
            bindingView.buttonGetVerify.setText("(" + millisUntilFinished / 1000 + ")重发");
            // The text is read back into a SpannableString and set again below, after the color
            // and background have changed.
            Spannable span = new SpannableString(bindingView.buttonGetVerify.getText().toString());
            bindingView.buttonGetVerify.setTextColor(mActivity.getResources().getColor(R.color.black_light));
            bindingView.buttonGetVerify.setBackgroundResource(R.drawable.bg_grey_5r);
            bindingView.buttonGetVerify.setText(span);
        }

        @Override
        public void onFinish() {
            // Puts back the text, green background and white text color used for the ready state,
            // and makes the button usable again.
            bindingView.buttonGetVerify.setText("重新获取\n验证码");
            bindingView.buttonGetVerify.setEnabled(true);
            bindingView.buttonGetVerify.setClickable(true);
            bindingView.buttonGetVerify.setTextColor(mActivity.getResources().getColor(R.color.white));
            bindingView.buttonGetVerify.setBackgroundResource(R.drawable.bg_green_light_5r);
        }
    }
}
