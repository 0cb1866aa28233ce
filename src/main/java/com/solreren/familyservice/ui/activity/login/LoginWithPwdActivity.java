/*
 * Signs the user in either with a phone number and password or through WeChat authorization, then
 * stores the returned profile in mConfigDao and registers the user id as a JPush alias. Password
 * login goes through LoginController.reqLogin with a SimpleCallback. WeChat login asks ShareSDK
 * for the user profile, and its completion listener posts the profile map on the EventBus tag
 * "toast", so loginWithWeChat can send it to the server through Retrofit. initOnClick uses the
 * views found in initViews, so it must run after it. A loading dialog is shown when a request
 * starts and is hidden again in the response handlers.
 */
package com.solreren.familyservice.ui.activity.login;

import android.content.Intent;
import android.text.Editable;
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
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.LoginController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.WXLoginEntity;
import com.solreren.familyservice.entity.login.LoginEntity;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.util.AppUtil;
import com.solreren.familyservice.util.CLog;

import java.util.HashMap;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The agreement checkbox reports its changes to onCheckedChanged through this class.
 */
public class LoginWithPwdActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

  /** 微信用户 **/
  private static final String WECHAT = "1";
  /** QQ用户 **/
  private static final String QQ = "2";
  /** 新浪微博用户 **/
  private static final String SINAWEIBO = "3";



  EditText et_login_account;
  EditText et_password;
  CheckBox login_agreement;
  TextView tv_login_agreement;
  Button tv_register;
  Button tv_forgetpwd;
  Button login_btnLogin;
  Button weChat_login;
  private String TAG = "LoginActivity";
  private static final int MSG_AUTH_CANCEL = 1;
  private static final int MSG_AUTH_ERROR = 2;
  private static final int MSG_AUTH_COMPLETE = 3;
  private static final int Begin_auth = 4;
  LoginController mLoginController;
  private String userType;

  /**
   * Listens for the ShareSDK WeChat request. On success it hands the profile map to
   * loginWithWeChat over the "toast" tag and leaves the loading dialog showing; on error or cancel
   * it only hides the dialog.
   */
  PlatformActionListener platformActionListener = new PlatformActionListener() {
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
      // The map is passed unchanged, and loginWithWeChat reads the keys nickname, headimgurl, sex,
      // openid and unionid from it.
      EventBus.getDefault().post(hashMap, "toast");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
      hideLoadingDialog();
    }

    @Override
    public void onCancel(Platform platform, int i) {
      hideLoadingDialog();
    }
  };

  @Override
  public void onCreateMyView() {
    setContentView(R.layout.activity_login_bypwd);
    // ShareSDK is initialized with the application context before onMyClick looks up any platform.
    ShareSDK.initSDK(getApplicationContext());
  }

  @Override
  protected void initViews() {

    initTopBarForLeft(getString(R.string.login_), R.drawable.btn_back);

    mLoginController = new LoginController();
    // Reaching this screen marks the app as no longer on its first start.
    mConfigDao.setFirstStart(false);

    login_btnLogin = (Button) findViewById(R.id.login_btnLogin);
    weChat_login = (Button) findViewById(R.id.weChat_login);
    et_login_account = (EditText) findViewById(R.id.et_login_account);
    et_password = (EditText) findViewById(R.id.et_password);

    login_agreement = (CheckBox) findViewById(R.id.login_agreement);
    tv_login_agreement = (TextView) findViewById(R.id.tv_login_agreement);
    tv_register = (Button) findViewById(R.id.tv_register);
        tv_forgetpwd = (Button) findViewById(R.id.tv_forgetpwd);


  }

  @Override
  protected void initData() {
    mLoginController = new LoginController();

  }

  @Override
  protected void initOnClick() {
    // Checking or unchecking the agreement box enables or disables the login button directly,
    // apart from the length rule in setLoginButton.
    login_agreement.setOnCheckedChangeListener(this);


    login_btnLogin.setOnClickListener(this);
    tv_login_agreement.setOnClickListener(this);
    tv_register.setOnClickListener(this);
    tv_forgetpwd.setOnClickListener(this);
    weChat_login.setOnClickListener(this);
    // init installs the text watchers on the account and password fields, which initViews must
    // already have found.
    init();

  }

  @Override
  public void onMyClick(View v) {
    // Only the branches that open another screen assign intent; the rest leave it null.
    Intent intent = null;
    switch (v.getId()) {
      case R.id.iv_main_left:
        finish();
        break;
      case R.id.tv_login_agreement:
        intent = new Intent(this, AboutActivity.class);
        intent.putExtra("URL", getString(R.string.AGREEMENT));
        intent.putExtra("title", "服务协议");
        startAnimActivity(intent);
        break;
      case R.id.login_btnLogin:
        onLogin();
        break;
      case R.id.tv_register:
        intent = new Intent(this, RegActivityV2.class);
        startAnimActivity(intent);
        break;
      case R.id.tv_forgetpwd:



        // Password recovery opens LoginActivity, passing state 2 and a title as extras.
        intent = new Intent(this, LoginActivity.class);
        intent.putExtra("title", "找回密码");
        intent.putExtra("state", 2);
        startAnimActivity(intent);
        break;


      case R.id.weChat_login:
        // WeChat login is offered only when the WeChat app package is installed; otherwise a toast
        // asks the user to install it.
        if (AppUtil.isInstalled(getApplicationContext(), "com.tencent.mm")) {
          Platform plat = ShareSDK.getPlatform(getApplicationContext(), Wechat.NAME);
          // A still-valid cached authorization is removed, so each request runs against a fresh
          // authorization.
          if (plat.isValid()) {
            plat.removeAccount();
          }

          plat.setPlatformActionListener(platformActionListener);
          plat.SSOSetting(false);

          // showUser(null) requests the current user's profile, and the result arrives in
          // platformActionListener. The dialog shown next stays up until that listener or
          // loginWithWeChat hides it.
          plat.showUser(null);
          showLoadingDialog("请等待");
        } else {
          showShortToast("请先安装微信");
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    login_btnLogin.setEnabled(isChecked);
  }

  private void init() {

    et_login_account.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        // The account text is passed untrimmed while the password is trimmed, so trailing spaces
        // count toward the account length: "123 " has length 4 and passes. The password watcher
        // below swaps which value is trimmed.
        String mobile_phone = s.toString();
        String code = et_password.getText().toString().trim();
        setLoginButton(code, mobile_phone);
      }
    });

    et_password.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void afterTextChanged(Editable s) {
        String code = s.toString();
        String mobile_phone = et_login_account.getText().toString().trim();
        // Like the account watcher, this one requires both values to have at least 4 characters.
        setLoginButton(code, mobile_phone);
      }
    });
  }

  /**
   * Enables the button and gives it the active background only when both strings are non-empty and
   * at least 4 characters long; null counts as empty. For example, password "abc" with phone
   * "12345" disables the button, since 3 < 4.
   */
  private void setLoginButton(String pwd, String phoneNumber) {

    if (!TextUtils.isEmpty(pwd) && pwd.length() >= 4 && !TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 4) {
      login_btnLogin.setEnabled(true);
      login_btnLogin.setBackgroundResource(R.drawable.bg_submit_color);
    } else {
      login_btnLogin.setEnabled(false);
      login_btnLogin.setBackgroundResource(R.mipmap.btn_verify_nor);
    }
  }

  /**
   * Only checks that both fields are non-empty before trimming them, so a field of spaces passes
   * this check and is sent as an empty string.
   */
  public void onLogin() {
    if (TextUtils.isEmpty(et_login_account.getText().toString())) {
      showShortToast("请输入手机号!");
    } else if (TextUtils.isEmpty(et_password.getText().toString())) {
      showShortToast("密码格式错误");
    } else {
      String mobile = et_login_account.getText().toString().trim();
      String password = et_password.getText().toString().trim();
      showLoadingDialog(getString(R.string.loading));

      // The device IMEI is sent together with the trimmed mobile number, the password and the
      // FsRegist string resource.
      String imei = AppUtil.getIMEI();
      mLoginController.reqLogin("https://www.service-host.example/eservice/callservice.do", mobile, null, password, "1",
          imei, getString(R.string.FsRegist),
          new SimpleCallback() {
            @Override
            public void onCallback(Object o) {
              // A null result is treated as a network error; any other result is cast to
              // LoginEntity.
              if (o == null) {
                showShortToast(getResources().getString(R.string.neterror));
              } else {
                LoginEntity result = (LoginEntity) o;
                if (result.success) {
                  showShortToast("登录成功");
                  // Stores the phone exactly as typed, untrimmed, alongside the returned user
                  // object. Login type "1" marks a password login, while the WeChat path stores
                  // "2".
                  mConfigDao.setUserTel(et_login_account.getText().toString());
                  mConfigDao.setLoginUser(result.getOutDTO());
                  mConfigDao.setLoginType("1");
                  // JPush is initialized only when it is not connected, and the alias is then set
                  // to the stored user id so pushes can target this user. A result code of 0 is
                  // only logged.
                  if (!JPushInterface.getConnectionState(getApplicationContext())) {
                    JPushInterface.init(getApplicationContext());
                  }
                  JPushInterface.setAlias(getApplicationContext(), mConfigDao.getUserId(), new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                      if (i == 0) {
                        CLog.d(TAG, "设置JPUSH别名成功....." + s);
                      }
                    }
                  });
                  // MainActivity opens only when isNewUser holds for the returned user info, but
                  // this screen closes on every success. CLEAR_TOP with SINGLE_TOP reuses an
                  // existing MainActivity instance and removes the activities above it.
                  if (mConfigDao.isNewUser(result.getOutDTO().getUserInfo())) {
                    startAnimActivity(
                        new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent
                            .FLAG_ACTIVITY_SINGLE_TOP));
                    mConfigDao.setFirstLogin(false);
                  }

                  finish();
                } else {
                  showShortToast(result.getErrorMsg());
                }
              }
              // Runs for null, failed and successful results alike, so every callback hides the
              // dialog.
              hideLoadingDialog();

            }
          });
    }

  }

  @Override
  protected void onDestroy() {
    // Drops the controller reference before the base class tears the activity down.
    mLoginController = null;
    super.onDestroy();
  }

  /**
   * When registration reports success, this screen forwards the event on "event_regFinish" and
   * closes itself.
   */
  @Subscriber(tag = "event_regSuccess")
  private void regFinish(boolean tag) {
    EventBus.getDefault().post(true, "event_regFinish");
    finish();
  }

  /**
   * ThreadMode.MAIN delivers the map on the main thread, whichever thread posted it.
   */
  @Subscriber(mode = ThreadMode.MAIN, tag = "toast")
  private void loginWithWeChat(HashMap<String, Object> value) {
    final RequestEntity requestEntity = new RequestEntity();
    requestEntity.serviceId = "FsWeChatLogin";
    // All five profile keys must be present, because toString is called directly on each value.
    requestEntity.request.nickName = value.get("nickname").toString();
    requestEntity.request.headImage = value.get("headimgurl").toString();
    requestEntity.request.gender = value.get("sex").toString();
    requestEntity.request.openId = value.get("openid").toString();
    requestEntity.request.unionId = value.get("unionid").toString();
    requestEntity.request.systemCode = "1";
    Call<WXLoginEntity> call = NetWorkUtil.requestServices.wechatLogin(requestEntity);
    call.enqueue(new retrofit2.Callback<WXLoginEntity>() {
      @Override
      public void onResponse(Call<WXLoginEntity> call, Response<WXLoginEntity> response) {
        // There are three outcomes. An HTTP failure and onFailure show the network-error toast, a
        // body with success false shows its error message, and success stores the profile; each
        // one hides the dialog.
        if (response.isSuccessful()) {
          if (response.body().success) {
            mConfigDao.setGender(response.body().getOutDTO().getGender());
            mConfigDao.setUserHdpic(response.body().getOutDTO().getHeadImage());
            // The stored nickname is the WeChat one sent in the request, while setweiXinNickName
            // keeps the server's nickname separately.
            mConfigDao.setNickname(requestEntity.request.nickName);
            mConfigDao.setUserId(response.body().getOutDTO().getUserId());
            mConfigDao.setUserTel(response.body().getOutDTO().getUserTel());
            mConfigDao.setweiXinNickName(response.body().getOutDTO().getNickName());
            // A null or empty city stores a prompt text in its place and leaves the province and
            // city id unchanged.
            if (response.body().getOutDTO().getAddressCity() != null
                && !response.body().getOutDTO().getAddressCity().equals("")) {
              mConfigDao.setCity(response.body().getOutDTO().getAddressCity());
              mConfigDao.setProvince(response.body().getOutDTO().getAddressProvince());
              mConfigDao.setCityId(response.body().getOutDTO().getAddressCityId());

            } else {
              mConfigDao.setCity("亲爱的用户，请您点击选择城市");
            }
            // Only the exact string "0" stores non-VIP; any other flag, null included, stores "1".
            if ("0".equals(response.body().getOutDTO().getIsVipFlag())) {
              mConfigDao.setIsVip("0");

            } else {
              mConfigDao.setIsVip("1");

            }
            mConfigDao.setUserType(response.body().getOutDTO().getUserType());
            mConfigDao.setLoginType("2");

            showShortToast("登录成功");
            if (!JPushInterface.getConnectionState(getApplicationContext())) {
              JPushInterface.init(getApplicationContext());
            }
            JPushInterface.setAlias(getApplicationContext(), mConfigDao.getUserId(), new TagAliasCallback() {
              @Override
              public void gotResult(int i, String s, Set<String> set) {
                if (i == 0) {
                  CLog.d(TAG, "设置JPUSH别名成功....." + s);
                }
              }
            });
            hideLoadingDialog();
            // Unlike the password path, a WeChat success always opens MainActivity and does not
            // finish this screen.
            startAnimActivity(
                new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent
                    .FLAG_ACTIVITY_SINGLE_TOP));
            mConfigDao.setFirstLogin(false);
          } else {
            showShortToast(response.body().getErrorMsg());
            hideLoadingDialog();
          }
        } else {
          showShortToast(R.string.neterror);
          hideLoadingDialog();
        }
      }

      @Override
      public void onFailure(Call<WXLoginEntity> call, Throwable t) {
        showShortToast(R.string.neterror);
        hideLoadingDialog();
      }
    });

  }


}
