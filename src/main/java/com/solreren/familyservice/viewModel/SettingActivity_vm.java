/*
 * Backs the settings screen. Most click handlers open another screen, either through
 * startSimpleActivity or with an explicit Intent that passes a page URL and a title to
 * AboutActivity. onClickLogout tears down the session in a fixed order: stored login info, then
 * the chat SDK session and its conversations, then the push alias, then the WeChat authorization
 * held by ShareSDK, and finally the activity itself. platformActionListener receives WeChat
 * authorization results and hands the profile map to bindWechatAccount. bindWechatAccount posts a
 * bind request and, on success, stores the nickname and opens MainActivity. The ObservableField
 * members hold user details for display through data binding.
 */
package com.solreren.familyservice.viewModel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivitySettingBinding;
import com.solreren.familyservice.entity.bindWechatEntity;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.business.BusinessCheckActivity;
import com.solreren.familyservice.ui.activity.business.BusinessProductSettingListActivity;
import com.solreren.familyservice.ui.activity.login.AboutActivity;
import com.solreren.familyservice.ui.activity.login.BussinessSettingRegActivity;
import com.solreren.familyservice.ui.activity.luck.SignActivity;
import com.solreren.familyservice.ui.activity.myself.AnnexActivity;
import com.solreren.familyservice.ui.activity.myself.FeedbackActivity;
import com.solreren.familyservice.ui.activity.myself.ShareQRcodeActivity;
import com.solreren.familyservice.ui.activity.myself.SharedActivity;
import com.solreren.familyservice.ui.activity.myself.businessCouponSettingActivity;
import com.solreren.familyservice.ui.activity.order.OrderListActivity;

import java.util.HashMap;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置界面.
 */

public class SettingActivity_vm extends BaseViewModel {

    ActivitySettingBinding bindingView;

    public SettingActivity_vm(BaseActivity mActivity, ActivitySettingBinding maHome) {
        super(mActivity);
        bindingView = maHome;
    }

    public void onClickUserSetting(View v) {
    }

    /**
     * Each handler takes a View so the layout can bind it as a click handler; the view argument
     * itself is not used.
     */
    public void onClickInvite(View v) {
        startSimpleActivity(ShareQRcodeActivity.class);
    }

    public void onClickOrderList(View v) {
        startSimpleActivity(OrderListActivity.class);
    }

    public void onClickBussinessMoneyList(View v) {
        startSimpleActivity(BusinessCheckActivity.class);
    }

    public void onClickBussinessSetting(View v) {
        startSimpleActivity(BussinessSettingRegActivity.class);
    }

    public void onClickBussinessProductSetting(View v) {
        startSimpleActivity(BusinessProductSettingListActivity.class);
    }

    public void onClickAnnex(View v) {
        startSimpleActivity(AnnexActivity.class);
    }

    public void onClickReport(View v) {
        startSimpleActivity(FeedbackActivity.class);
    }

    public void onClickShare(View v) {
        startSimpleActivity(SharedActivity.class);
    }

    public void onClickHelp(View v) {
        // Assigns the inherited intent field rather than a local variable, so the last Intent
        // built by a handler remains on the base class.
        intent = new Intent(getmActivity(), AboutActivity.class);
        // The help and about handlers differ only in the URL and title extras they pass to the
        // same activity.
        intent.putExtra("URL", "http://www.service-portal.example/eservice/help.html");
        intent.putExtra("title", "帮助指南");
        getmActivity().startActivity(intent);
    }

    public void onClickAboutUs(View v) {
        intent = new Intent(getmActivity(), AboutActivity.class);
        intent.putExtra("URL", "http://www.service-portal.example/eservice/index.html");
        intent.putExtra("title", "关于我们");
        getmActivity().startActivity(intent);
    }

    public void onClickBussinessCouponSetting(View v) {
        intent = new Intent(getmActivity(), businessCouponSettingActivity.class);
        getmActivity().startActivity(intent);
    }

    public void onClickSign(View v) {
        startSimpleActivity(SignActivity.class);
    }

    public void onClickLogout(View v) {
        //清除本地登录信息
        getmActivity().mConfigDao.logout();

        //退出环信登录
        try {
            // Conversations are deleted only while a chat session is logged in, and before that
            // session is logged out.
            if (EMChat.getInstance().isLoggedIn()) {
                //删除所有会话
                EMChatManager.getInstance().deleteAllConversation();
                EMChatManager.getInstance().logout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //清空推送别名
        JPushInterface.setAlias(getmActivity(), "", new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });

        //退出微信
        Platform weChat = ShareSDK.getPlatform(getmActivity(), Wechat.NAME);
        // Only a valid WeChat authorization is removed, so a logout without one skips this step.
        if (weChat.isValid()) {
            weChat.removeAccount();
        }
        // Finishing the settings activity is the last step; no other screen is started here.
        getmActivity().finish();
    }

    /**
     * 用于显示的用户信息
     */
    public final ObservableField<String> userHdpic = new ObservableField<>();
    public final ObservableField<String> userNickname = new ObservableField<>();
    public final ObservableField<String> userType = new ObservableField<>();
    public final ObservableField<String> isBindPhone = new ObservableField<>();
    public final ObservableField<String> loginType = new ObservableField<>();
    public final ObservableField<String> isBindWechat = new ObservableField<>();
    public final ObservableField<Boolean> isVisableInvite = new ObservableField<>();

    /**
     * 绑定微信的监听器
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
            bindWechatAccount(stringObjectHashMap);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            getmActivity().hideLoadingDialog();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            getmActivity().hideLoadingDialog();
        }
    };

    /**
     * 待绑定的微信昵称
     */
    String wechatNickname = "";

    /**
     * 绑定微信
     */
    private void bindWechatAccount(HashMap<String, Object> result) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsTelLoginBindWeChat";
        // The map must contain nickname, headimgurl, sex, openid and unionid; a missing key yields
        // null, and toString then throws a NullPointerException before any request is sent.
        requestEntity.request.nickName = result.get("nickname").toString();
        requestEntity.request.headImage = result.get("headimgurl").toString();
        requestEntity.request.gender = result.get("sex").toString();
        requestEntity.request.openId = result.get("openid").toString();
        // Links the WeChat identity to the user id currently stored in the config.
        requestEntity.request.userId = mConfigDao.getUserId();
        requestEntity.request.unionId = result.get("unionid").toString();
        wechatNickname = result.get("nickname").toString();
        Call<bindWechatEntity> call = NetWorkUtil.requestServices.bindWechat(requestEntity);
        call.enqueue(new Callback<bindWechatEntity>() {
            @Override
            public void onResponse(Call<bindWechatEntity> call, Response<bindWechatEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // The nickname is persisted only after the server confirms the bind.
                        mConfigDao.setweiXinNickName(wechatNickname);
                        getmActivity().showShortToast("绑定成功");
                        getmActivity().hideLoadingDialog();
                        // On success the user is taken to MainActivity; every branch, including
                        // the failure paths, hides the loading dialog.
                        startSimpleActivity(MainActivity.class);
                    } else {
                        getmActivity().showShortToast(response.body().getErrorMsg());
                        getmActivity().hideLoadingDialog();
                    }
                } else {
                    getmActivity().showShortToast(R.string.neterror);
                    getmActivity().hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<bindWechatEntity> call, Throwable t) {
                getmActivity().showShortToast(R.string.neterror);
                getmActivity().hideLoadingDialog();
            }
        });
    }

}
