/*
 * Lets a user type a password twice and then either register or log in with a verification code,
 * or change an existing password. The intent extras read in initData pick the path. With
 * loginSetPwd true, a matching pair goes through LoginController.reqLogin and the login is stored.
 * getUcInfo1 then fetches chat credentials, loginHuanxinServer logs in to the chat service if
 * needed, and sendMessage sends a greeting to the service staff before opening MainActivity.
 * Without the flag, updatePwd sends the new password and opens MainActivity or SettingActivity.
 * Text watchers keep the submit button disabled until both fields hold at least four characters.
 */
package com.solreren.familyservice.ui.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.LoginController;
import com.solreren.familyservice.controller.MessageController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.UcInfoEntity;
import com.solreren.familyservice.entity.UserEntity;
import com.solreren.familyservice.entity.login.LoginEntity;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.myself.SettingActivity;
import com.solreren.familyservice.util.AppUtil;
import com.solreren.familyservice.util.RSAUtils;
import com.socks.library.KLog;
import com.test.voice.Helper;

import org.simple.eventbus.EventBus;

/**
 * 设置密码
 */
public class SettingPwdActivity extends BaseActivity {

	/**
	 * Submit button whose enabled state and background are set only by setLoginButton.
	 */
	Button btn_;
	ImageView iv_main_left;
	EditText et_pwd;
	EditText et_repwd;
	/**
	 * validCode and mobile go into every login and password request; mReferCode goes to the
	 * no-password login and to bindUserIP.
	 */
	String validCode;
	String mobile;
	String mReferCode;
	LoginController mLoginController;
	/**
	 * True means the register or login flow, false means changing a password; it decides both the
	 * submit path and what the back icon does.
	 */
	boolean loginSetPwd;

	@Override
	public void onCreateMyView() {
		setContentView(R.layout.activity_setting_pwd);
	}

	@Override
	protected void initViews() {
		initTopBarForLeft("设置密码", R.drawable.btn_back);
		btn_ = (Button) findViewById(R.id.btn_);
		iv_main_left = (ImageView) findViewById(R.id.iv_main_left);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_repwd = (EditText) findViewById(R.id.et_repwd);
	}

	@Override
	protected void initData() {
		// Missing extras leave these strings null, and loginSetPwd defaults to false.
		validCode = getIntent().getStringExtra("validCode");
		mobile = getIntent().getStringExtra("mobile");
		mReferCode = getIntent().getStringExtra("referCode");
		loginSetPwd = getIntent().getBooleanExtra("loginSetPwd",false);
		mLoginController = new LoginController();
		init();
	}

	@Override
	protected void initOnClick() {
		iv_main_left.setOnClickListener(this);
		btn_.setOnClickListener(this);
		init();
	}

	@Override
	public void onMyClick(View v) {
		switch (v.getId()) {
		case R.id.btn_:
			submitWithPwd();
			break;
		case R.id.iv_main_left:
			// In the login flow, back asks whether to skip the password instead of simply closing
			// the screen.
			if (loginSetPwd) {
				showDialog();
			} else {
				finish();
			}
			break;
		}
	}

	/**
	 * Checks run in order: empty first field, then empty second field, then a mismatch. Values are
	 * trimmed before comparing, so "abcd " and "abcd" count as equal.
	 */
	private void submitWithPwd() {
		String pwd = et_pwd.getText().toString().trim();
		String repwd = et_repwd.getText().toString().trim();
		if (TextUtils.isEmpty(pwd)) {
			showShortToast("输入密码不能为空");
		} else if (TextUtils.isEmpty(repwd)) {
			showShortToast("确认密码不能为空");
		} else if (!pwd.equals(repwd)) {
			showShortToast("两次密码输入不一致,请重新填写");
			// On a mismatch, both fields are cleared and focus returns to the first one so the
			// user retypes both.
			et_pwd.setText("");
			et_repwd.setText("");
			et_pwd.requestFocus();
		} else {
			if (loginSetPwd) {
				loginWithPwd(mobile,validCode, mReferCode,pwd);
			}else {
				updatePwd(pwd);
			}
			
		}
	}

	/**
	 * 修改密码
	 * @param pwd
	 */
	private void updatePwd(String pwd) {
		showLoadingDialog(getString(R.string.loading));
		// A null callback value means the request failed and shows the network error. On success,
		// a first login opens MainActivity and clears the first-login flag; any other login opens
		// SettingActivity.
		mLoginController.updatePwd("http://www.service-host.example/eservice/callservice.do", mobile, validCode, pwd,getString(R.string.FsUpdatePassword), new SimpleCallback() {
					@Override
					public void onCallback(Object data) {
						if (data==null) {
							showShortToast(getString(R.string.neterror));
						}else {
							UserEntity entity = (UserEntity) data;
							if (entity.success) {
								if (mConfigDao.isFirstLogin()) {
									showShortToast("登录成功");
									// CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in
									// the back stack and drops the activities above it.
									startAnimActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP));
									mConfigDao.setFirstLogin(false);
									finish();
								}else {
									startAnimActivity(new Intent(mContext, SettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP));
									finish();
								}
							}else {
								showShortToast(entity.getErrorMsg());
							}
						}
						// Reached on every outcome, so the loading dialog never stays up after a
						// reply.
						hideLoadingDialog();
					}
				});
	}

	/**
	 * 设置密码登录
	 * 
	 * @param mobile
	 * @param validCode
	 * @param mReferCode2
	 * @param pwd
	 */
	private void loginWithPwd(final String mobile, String validCode,String mReferCode2, String pwd) {
		final String deviceId = AppUtil.getIMEI();
		// The device id comes from AppUtil.getIMEI. The "1" passed here matches the login type
		// stored on success.
		mLoginController.reqLogin("http://www.service-host.example/eservice/callservice.do", mobile, validCode, pwd, "1", deviceId,getString(R.string.FsRegist),new SimpleCallback() {
					@Override
					public void onCallback(Object data) {
						if (data == null) {
							showShortToast(getResources().getString(R.string.neterror));
						} else {
							LoginEntity entity = (LoginEntity) data;
							if (entity.success) {
								// The login must be saved before getUcInfo1, because that method
								// reads the user id and token back from mConfigDao.
								mConfigDao.setLoginType("1");
								mConfigDao.setUserTel(mobile);
								mConfigDao.setLoginUser(entity.getOutDTO());
								getUcInfo1();
							} else {
								showShortToast(entity.getErrorMsg());
							}
						}
						hideLoadingDialog();
					}
				});
	}
	/**
	 * Offers three choices: confirm logs in without a password, cancel only closes the dialog, and
	 * exit closes the screen without logging in.
	 */
	public void showDialog(){		
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle("退出设置");
			builder.setMessage("确定不设置密码吗?");		
			builder.setPositiveButton("确定",  new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					loginWithOutPwd(mobile, validCode, mReferCode);					
				}				
			});
			
			builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();					
				}
	        });	
	        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();	
					finish();
				}
			});
	        
			builder.show();		
 }
	
	private void init() {
		et_pwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// phoneNumber holds the first password field's text here. It is not trimmed, while
				// the other field's text is.
				String phoneNumber = s.toString();
				String pwd = et_repwd.getText().toString().trim();
				setLoginButton(pwd, phoneNumber);
			}
		});
		
		et_repwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String pwd = s.toString();
				String phoneNumber = et_pwd.getText().toString().trim();
				setLoginButton(pwd, phoneNumber);
			}
		});
		
	}
	
	private void setLoginButton(String pwd, String phoneNumber) {
		// Both values need at least four characters. For example, "abc" with "abcd" disables the
		// button because 3 < 4, while "abcd" with "abcd" enables it.
		if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 4) {
			btn_.setEnabled(false);
			btn_.setBackgroundResource(R.mipmap.btn_verify_nor);
		} else {
			btn_.setEnabled(true);
			btn_.setBackgroundResource(R.drawable.bg_submit_color);
		}
	}

	/**
	 * 不设置密码登陆
	 * 
	 * @param mobile
	 * @param validCode
	 * @param mReferCode
	 */
	private void loginWithOutPwd(final String mobile, String validCode,String mReferCode) {
		final String deviceId = AppUtil.getIMEI();
		showLoadingDialog(getString(R.string.loading));
		// A null password asks the server to log in with the verification code alone.
		mLoginController.reqLogin("http://www.service-host.example/eservice/callservice.do", mobile, validCode, null, "1", deviceId,getString(R.string.FsRegist),new SimpleCallback() {
					@Override
					public void onCallback(Object data) {
						if (data == null) {
							showShortToast(getResources().getString(R.string.neterror));
						} else {
							LoginEntity entity = (LoginEntity) data;
							if (entity.success) {
								mConfigDao.setUserTel(mobile);
								mConfigDao.setLoginUser(entity.getOutDTO());
								// A new user also gets the referral binding and the first-login
								// flag cleared before MainActivity. Other users land on
								// SettingActivity. The screen closes in both cases.
								if (mConfigDao.isNewUser(entity.getOutDTO().getUserInfo())) {
									bindUserIP(entity.getOutDTO().getUserID());
									startAnimActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP));
									mConfigDao.setFirstLogin(false);
								}else {
									startAnimActivity(new Intent(mContext,SettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP));//登录跳转界面
								}
								finish();
							} else {
								showShortToast(entity.getErrorMsg());
							}
						}
						hideLoadingDialog();
					}
				});
	}
	private void getUcInfo1() {
		// 获取环信id和密码
		final String userID = mConfigDao.getUserId();
		final String token = mConfigDao.getToken();
		// validID is built by RSAUtils from the stored user id and token and sent with the
		// request.
		final String validID = RSAUtils.getValidID(userID, token);
		MessageController messageController = new MessageController();
		messageController.getUcInfo("https://www.service-host.example/eservice/callservice.do",
				userID, validID,getString(R.string.FsGetUcInfo), new SimpleCallback() {
					public void onCallback(Object data) {
						if (data == null) {
							// 请求失败
							showShortToast("登录即时通讯服务器失败!");
						} else {
							UcInfoEntity model = (UcInfoEntity) data;
							// Needs both a success flag and a non-null ucInfo; otherwise it shows
							// the same failure message as a failed request.
							if (model.success&&model.outDTO.ucInfo!=null) {												
								// These values are saved so that loginHuanxinServer and
								// sendTextMessage can read the chat id, password and
								// serviceStaffId back from mConfigDao.
								mConfigDao.putString("compTel",model.outDTO.ucInfo.compTel);
								mConfigDao.putString("userUcId",model.outDTO.ucInfo.userUcId);
								mConfigDao.putString("userUcpwd",model.outDTO.ucInfo.userUcpwd);
								mConfigDao.putString("userUcnickname",model.outDTO.ucInfo.userUcnickname);
								mConfigDao.putString("appKey",model.outDTO.ucInfo.appKey);
								mConfigDao.putString("clientId",model.outDTO.ucInfo.clientId);
								mConfigDao.putString("clientSecret",model.outDTO.ucInfo.clientSecret);
								mConfigDao.putString("serviceStaffId",model.outDTO.ucInfo.serviceStaffId);
								initUc();
								// If already logged in, conversations load on a background thread
								// before the greeting; otherwise the chat login runs first and
								// sends the greeting itself.
								if (EMChat.getInstance().isLoggedIn()) {
									showLoadingDialog(getString(R.string.loading));
									new Thread(new Runnable() {
										public void run() {
											try {
												 // Any exception is caught, so the greeting is still
												 // sent when loading conversations fails.
												 EMChatManager.getInstance().loadAllConversations();
											} catch (Exception e) {
												e.printStackTrace();
											} 
											hideLoadingDialog();
											sendTextMessage("我已注册示例家政服务!");
										}
									}).start();
								} else {
									loginHuanxinServer(mConfigDao.getString("userUcId"),mConfigDao.getString("userUcpwd"));
								}
							} else {
								// 获取环信ID数据失败
								showShortToast("登录即时通讯服务器失败!");
							}
						}
					}
				});
	}

	@Override
	public void loginHuanxinServer(final String uname, final String upwd) {
		showLoadingDialog(getString(R.string.loading));
		// The login finishes asynchronously. On success the credentials are kept in Helper and the
		// greeting is sent; on error only a message shows and the screen stays open.
		EMChatManager.getInstance().login(uname, upwd, new EMCallBack() {
			@Override
			public void onSuccess() {
				Helper.getInstance().setCurrentUserName(uname);
				Helper.getInstance().setCurrentPassword(upwd);
				 try {
					 EMChatManager.getInstance().loadAllConversations();
				 } catch (Exception e) {
					 e.printStackTrace();
				 }
				hideLoadingDialog();
				sendTextMessage("我已注册示例家政服务!!");
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, String message) {
				showShortToast("登录即时通讯服务器失败!");
				hideLoadingDialog();
			}
		});
	}

	protected void sendTextMessage(String content) {
		// The recipient is the serviceStaffId stored by getUcInfo1.
		EMMessage message = EMMessage.createTxtSendMessage(content,mConfigDao.getString("serviceStaffId"));
		sendMessage(message);
	}

	protected void sendMessage(EMMessage message) {
		// The send has no callback, so navigation continues at once without waiting for delivery.
		EMChatManager.getInstance().sendMessage(message, null);
		// Both branches open MainActivity; only a new user also has the first-login flag cleared.
		if (mConfigDao.isNewUser(mConfigDao.getUserInfo())) {
			startAnimActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP));
			mConfigDao.setFirstLogin(false);
		} else {
			startAnimActivity(new Intent(mContext,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP));// 登录跳转界面
		}
		// Posts true under the "event_regSuccess" tag so EventBus subscribers learn that
		// registration finished.
		EventBus.getDefault().post(true, "event_regSuccess");
		finish();
	}

	/**
	 * 绑定用户ip
	 * 
	 * @param userId
	 */
	private void bindUserIP(String userId) {
		showLoadingDialog(getString(R.string.loading));
		// The result is only logged or shown as a message. The caller opens the next screen and
		// finishes without waiting for this call.
		mLoginController.bindUserIP(userId, mReferCode,new SimpleCallback() {
					@Override
					public void onCallback(Object data) {
						if (data == null) {
							showShortToast(getResources().getString(R.string.neterror));
						} else {
							UserEntity entity = (UserEntity) data;
							if (entity.success){	
								KLog.d("bindUserIPsuccess");
							} else {
								showShortToast(entity.getErrorMsg());
							}
						}
						hideLoadingDialog();
					}
				});
	}
}
