/*
 * Runs a phone-number sign-in screen. The user enters an 11-digit number, requests an SMS code
 * through LoginController, then submits the number and the code. Text watchers and the agreement
 * checkbox turn the buttons on and off, and an inner CountDownTimer locks the code button for a
 * minute after a send succeeds. On submit, the launching intent's state extra and the isNeedPwd
 * flag from the code response pick the path: either a direct login that stores the user through
 * mConfigDao and sets a JPush alias, or a code check followed by opening SettingPwdActivity.
 */
package com.solreren.familyservice.ui.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.LoginController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.UserEntity;
import com.solreren.familyservice.entity.login.GetValidCodeEntity;
import com.solreren.familyservice.entity.login.LoginEntity;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.util.AppUtil;
import com.solreren.familyservice.util.CLog;

import java.util.Set;

/**
 * 登陆注册界面
 */


public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    TextView tv_login_agreement;
    EditText et_login_account, et_password;
    CheckBox login_agreement;
    Button mBtnVerify;
    Button login_btnLogin;

    /**
     * Read from the "state" intent extra in initData, defaulting to 0. Any nonzero value sends pwd
     * "1" with the code request and forces the password path in onLogin.
     */
    private int state=0;//0登陆,1忘记密码
    /**
     * Created in initData and started only after a code send succeeds. It is cancelled in
     * onDestroy so no tick touches the views afterwards.
     */
    TimeCountUtil timeCountUtil;//短信验证倒计时工具类
    LoginController mLoginController;
    private static final String TAG="LoginActivity";
    /**
     * Starts at "0" and is overwritten from the outDTO of a successful code request. onLogin sets
     * it to "1" when state is nonzero, so if verify never succeeds in login state, the default "0"
     * picks the direct login path.
     */
    private String isNeedPwd="0";//0不需要密码;1 需要

    @Override
    public void onCreateMyView() {
     setContentView(R.layout.activity_login);
    }

    @Override
    protected void initViews() {
        mBtnVerify = (Button) findViewById(R.id.mBtnVerify);
        login_btnLogin = (Button) findViewById(R.id.login_btnLogin);
        et_login_account = (EditText) findViewById(R.id.et_login_account);
        et_password = (EditText) findViewById(R.id.et_password);
        login_agreement = (CheckBox) findViewById(R.id.login_agreement);
        tv_login_agreement = (TextView) findViewById(R.id.tv_login_agreement);

    }

    @Override
    protected void initData() {
        // The top-bar title comes from the "title" extra of the launching intent.
        initTopBarForLeft(getIntent().getStringExtra("title"),R.drawable.btn_back);
        state=getIntent().getIntExtra("state",0);
        mLoginController=new LoginController();
        // Runs 60000 ms with a tick every 1000 ms, so the button shows a seconds countdown for one
        // minute.
        timeCountUtil=new TimeCountUtil(60000,1000);
    }

    @Override
    protected void initOnClick() {
        login_agreement.setOnCheckedChangeListener(this);
        login_btnLogin.setOnClickListener(this);
        tv_login_agreement.setOnClickListener(this);
        // Attaches the two text watchers that drive button enabling from field contents.
        init();
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_agreement://查看服务协议
                Intent intent=new Intent(this,AboutActivity.class);
                intent.putExtra("URL",getString(R.string.AGREEMENT));
                intent.putExtra("title","服务协议");
                startAnimActivity(intent);
                break;
            case R.id.login_btnLogin:
                onLogin();
                break;
            // Closes the screen when the top bar's left icon is clicked.
            case R.id.iv_main_left:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checkbox is consulted here, not the field contents. The next edit re-runs the
        // watcher checks, which can enable the button again.
        login_btnLogin.setEnabled(isChecked);
    }
    /**
     * 输入监听
     */
    private void init() {
        et_login_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = s.toString();
                // Uses at least 11 characters here, while verify and onLogin demand exactly 11. A
                // 12-digit entry therefore enables the code button, and verify then rejects it
                // with a toast.
                if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 11) {
                    String pwd=et_password.getText().toString().trim();
                    mBtnVerify.setEnabled(true);
                    mBtnVerify.setTextColor(getResources().getColor(R.color.white));
                    mBtnVerify.setBackgroundResource(R.drawable.bg_submit_color);
                    // The password field holds the SMS code. Login is enabled only when it has at
                    // least 4 trimmed characters; this branch never disables login.
                    if (!TextUtils.isEmpty(pwd)&&pwd.length()>=4) {
                        login_btnLogin.setEnabled(true);
                        login_btnLogin.setBackgroundResource(R.drawable.bg_submit_color);
                    }
                } else {
                    // Puts the code button back to its disabled look. Only the login button's
                    // background is reset here; its enabled state is left unchanged.
                    mBtnVerify.setEnabled(false);
                    mBtnVerify.setTextColor(getResources().getColor(R.color.black_light));
                    mBtnVerify.setBackgroundResource(R.mipmap.btn_verify_nor);
                    login_btnLogin.setBackgroundResource(R.mipmap.btn_verify_nor);
                }
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = s.toString();
                String phoneNumber=et_login_account.getText().toString().trim();
                // Both fields must pass: for example, an 11-digit number with a 3-character code
                // fails the check and disables login.
                if (!TextUtils.isEmpty(pwd) && pwd.length() >= 4 && !TextUtils.isEmpty(phoneNumber)&&phoneNumber.length()>=11) {
                    login_btnLogin.setEnabled(true);
                    login_btnLogin.setBackgroundResource(R.drawable.bg_submit_color);
                } else {
                    login_btnLogin.setEnabled(false);
                    login_btnLogin.setBackgroundResource(R.mipmap.btn_verify_nor);
                }
            }
        });

    }

    /**
     * 点击获取短信验证码
     * @param view
     */
    public  void  verify(View view){
        String phone=et_login_account.getText().toString();
        // The length is checked untrimmed, so a number with a trailing space (12 characters) is
        // rejected.
        if (TextUtils.isEmpty(phone)||phone.length()!=11){
            showShortToast("手机号输入错误,请重新输入");
            return;
        }
        showLoadingDialog(null);
        String pwd=null;
        // In login state, null is sent as the third argument of reqValid; in any other state, "1"
        // is sent.
        if (state==0) {
            pwd=null;
        }else{
            pwd="1";
        }
        mLoginController.reqValid("https://www.service.example/eservice/callservice.do", phone,pwd,
                getString(R.string.FsGetValidCode), new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        // A null response is treated as a network error, and the button keeps its
                        // current state.
                        if (data==null) {
                            showShortToast(getResources().getString(R.string.neterror));
                        }else {
                            GetValidCodeEntity entity= (GetValidCodeEntity) data;
                            if (entity.success) {
                                showShortToast("验证码已经发送,请注意查收");
                                mBtnVerify.setEnabled(false);
                                // Disables the button before starting the countdown. onTick keeps
                                // it unclickable, and onFinish re-enables it.
                                timeCountUtil.start();
                               // The server's answer decides whether onLogin goes straight to
                               // login or through the code check and password screen.
                               isNeedPwd=entity.getOutDTO().getIsNeedPwd();
                            }else{
                                showShortToast("短信发送失败,请重新发送");
                                mBtnVerify.setEnabled(true);
                                mBtnVerify.setClickable(true);
                                mBtnVerify.setText("重新获取\n验证码");
                            }
                        }
                        // Runs after every branch, so the loading dialog is hidden whatever the
                        // response.
                        hideLoadingDialog();
                    }
        });
    }

    /**
     * 登陆或注册
     */
    public void onLogin() {
        // Checks run in order: empty number, length not exactly 11, then empty code. Each failure
        // stops with its own toast and sends nothing.
        if (TextUtils.isEmpty(et_login_account.getText().toString())) {
            showShortToast("请输入手机号!");
        } else if (et_login_account.getText().toString().length() != 11) {
            showShortToast("不合法的手机号!");
        } else if (TextUtils.isEmpty(et_password.getText().toString())) {
            showShortToast("请输入验证码!");
        } else {
            final String mobile = et_login_account.getText().toString().trim();
            final String validCode = et_password.getText().toString().trim();
            // Any non-login state always uses the password path. This assignment sticks for later
            // submits.
            if (state!=0) {
                isNeedPwd="1";
            }
            if (isNeedPwd.equals("0")) {
                loginWithOutPwd(mobile,validCode);//不需要输入密码,验证码校验通过后直接获取登陆用户信息
            } else {
                checkValidCode(mobile,validCode);//验证验证码是否正确
            }
        }
    }

    /**
     * 验证码校验
     * @param mobile
     * @param validCode
     */
    private void checkValidCode(final String mobile, final String validCode) {
        showLoadingDialog(getString(R.string.loading));
        mLoginController.checkValidCode("https://www.service.example/eservice/callservice.do", mobile, validCode, getString(R.string.FsCheckValidCode),new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data==null) {
                    showShortToast(getString(R.string.neterror));
                }else {
                    // The check response is cast to UserEntity. On success, only the mobile and
                    // code go forward, to SettingPwdActivity; on failure, the server's error
                    // message is shown.
                    UserEntity entity= (UserEntity) data;
                    if (entity.success) {
                        loginWithPwd(validCode, mobile);
                    }else{
                        showShortToast(entity.getErrorMsg());
                    }
                }
                hideLoadingDialog();
            }
        });
    }

    /**
     * 不需要输入密码,验证码校验通过后直接获取登陆用户信息
     * @param mobile
     * @param validCode
     */
    private void loginWithOutPwd(final String mobile, String validCode) {
        showLoadingDialog(getString(R.string.loading));
        // The device IMEI from AppUtil is sent with the login request, along with a null fourth
        // argument and "1".
        String deviceId=AppUtil.getIMEI();
        mLoginController.reqLogin("https://www.service.example/eservice/callservice.do", mobile, validCode, null, "1", deviceId, getString(R.string.FsRegist), new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data==null) {
                    showShortToast(getResources().getString(R.string.neterror));
                }else{
                    LoginEntity entity= (LoginEntity) data;
                    if (entity.success) {
                        showShortToast("登录成功");
                        // Saves the number as typed in the field, not the trimmed mobile
                        // parameter.
                        mConfigDao.setUserTel(et_login_account.getText().toString());//保存登陆手机号
                        mConfigDao.setLoginUser(entity.getOutDTO());//保存用户信息
                        //登陆成功,设置极光别名
                        if (!JPushInterface.getConnectionState(getApplicationContext())) {
                            JPushInterface.init(getApplicationContext());
                        }
                        JPushInterface.setAlias(getApplicationContext(), mConfigDao.getUserId(), new TagAliasCallback() {
                            @Override
                            public void gotResult(int responseCode, String alias, Set<String> tags) {
                                // Only success is logged; other response codes are silently
                                // ignored.
                                if (responseCode == 0) {
                                    CLog.d(TAG, "设置JPUSH别名成功....." + alias);
                                }
                            }
                        });
                        // MainActivity is opened with CLEAR_TOP and SINGLE_TOP only when isNewUser
                        // returns true, and the first-login flag is then cleared. The login screen
                        // finishes in every success case.
                        if (mConfigDao.isNewUser(entity.getOutDTO().getUserInfo())) {
                            startAnimActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                            mConfigDao.setFirstLogin(false);
                        }
                                finish();
                    }else{
                        showShortToast(entity.getErrorMsg());
                    }
                }
                hideLoadingDialog();
            }
        });
    }

    /**
     * 需要设置密码或输入密码
     * @param validCode
     * @param mobile
     */
    private void loginWithPwd(String validCode,String mobile) {
        // CLEAR_TOP and SINGLE_TOP reuse an existing SettingPwdActivity on the stack.
        // loginSetPwd=true marks it as opened from login with the verified code and number.
        Intent intent=new Intent(mContext,SettingPwdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("validCode",validCode);
        intent.putExtra("mobile",mobile);
        intent.putExtra("loginSetPwd",true);
        startAnimActivity(intent);
    }

    /**
     * 验证码获取倒计时
     */
     class TimeCountUtil extends CountDownTimer {
        //构造
        public TimeCountUtil(long millisInfuture, long countDownInterval) {
            super(millisInfuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Blocks clicks on every tick. For example, 45300 ms remaining gives 45300/1000 = 45,
            // shown as "(45)重发". The text is then copied into a SpannableString and set again.
            LoginActivity.this.mBtnVerify.setClickable(false);
            LoginActivity.this.mBtnVerify.setText("(" + millisUntilFinished / 1000 + ")重发");
            Spannable spannableString = new SpannableString(mBtnVerify.getText().toString());
            LoginActivity.this.mBtnVerify.setTextColor(getResources().getColor(R.color.black_light));
            LoginActivity.this.mBtnVerify.setBackgroundResource(R.mipmap.btn_verify_nor);
            LoginActivity.this.mBtnVerify.setText(spannableString);
        }
        @Override
        public void onFinish() {
            // Restores the retry label, clickability and enabled look that the ticks and the
            // successful send had removed.
            LoginActivity.this.mBtnVerify.setText("重新获取\n验证码");
            LoginActivity.this.mBtnVerify.setEnabled(true);
            LoginActivity.this.mBtnVerify.setClickable(true);
            LoginActivity.this.mBtnVerify.setTextColor(getResources().getColor(R.color.white));
            LoginActivity.this.mBtnVerify.setBackgroundResource(R.drawable.bg_submit_color);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops pending ticks from updating the button after the activity is
        // gone.
        timeCountUtil.cancel();
        timeCountUtil=null;
        mLoginController=null;
        super.onDestroy();
    }

}
