/*
 * Splash screen that fades its layout in over two seconds, then opens either the guide on first
 * run or the main screen, and finishes itself. Before that it makes sure a user id exists, writing
 * the guest value "9999999999" when none is stored. For any other id it starts JPush and registers
 * the id as the push alias. Alias and tag registration go through a Handler, so a timed-out
 * registration can be resent after a minute while the device is online.
 */
package com.solreren.familyservice.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.push.ExampleUtil;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.util.CLog;
import com.solreren.familyservice.util.StringUtil;

import java.util.Set;

public class StartActivity extends BaseActivity {

    private static final String TAG = "StartActivity";

    private View mContentView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        taskManager.removeActivity("StartActivity");
    }

    @Override
    public void onCreateMyView() {
        mContentView = View.inflate(this, R.layout.activity_ac_splash, null);
        setContentView(mContentView);
        // The guest value written here is what initData and JSCallAndroid.checkLogin test to tell
        // a guest from a logged-in user.
        if (StringUtil.isEmpty(mConfigDao.getUserId())) {
            mConfigDao.setUserId("9999999999");
        }

        // initData is called here directly; mHandler is already usable because field initializers
        // run when the activity is constructed, before this callback.
        initData();
        initUI();
    }

    private void initUI() {
        // Fades from 30% to full opacity over 2000 ms. setAnimation does not start it at once; it
        // begins when the view is first drawn, so the listener set just after is in place when it
        // ends.
        AlphaAnimation alphaAnim = new AlphaAnimation(0.3f, 1.0f);
        alphaAnim.setDuration(2000);
        mContentView.setAnimation(alphaAnim);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 判断程序是否是第一次运行
                redirectTo();
            }
        });
    }

    /**
     * 进入相应页面
     */
    private void redirectTo() {
        // Runs once the fade ends; the finish() afterwards removes the splash from the back stack
        // whichever screen is opened.
        if (mConfigDao.isFirstStart()) {// 第一次运行程序
            startActivity(new Intent(this, GuideActivity.class));
        } else {// 不是第一次运行程序
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        String userId = mConfigDao.getUserId();
        // A guest id skips JPush setup entirely, so no alias is registered until a real user id is
        // stored.
        if ("9999999999".equals(userId)) return;

        JPushInterface.init(getApplicationContext());
        JPushInterface.setDebugMode(true);
        // The alias is the user id itself; for example, id 12345 is sent as MSG_SET_ALIAS with obj
        // "12345".
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, userId));
    }

    @Override
    protected void initOnClick() {
    }

    @Override
    public void onMyClick(View view) {
    }

    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    /**
     * Created on the main thread during construction, so every message, including the delayed
     * retries, is handled there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:    //设置别名
                    // Sets only the alias and passes null tags; MSG_SET_TAGS does the reverse.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                    break;

                default:
            }
        }
    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            // Code 0 is success and 6002 is a timeout; any other code gets no retry.
            switch (code) {
                case 0:
                    CLog.d(TAG, "设置JPUSH别名成功....." + alias);
                    break;

                case 6002:
                    // 超时，60秒后重试
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        // A timeout is resent after 60,000 ms only when ExampleUtil reports a
                        // connection, reusing the alias from the callback; each further timeout
                        // can schedule one more try.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    }
                    break;

                default:
                    final String strLogs = "Failed with errorCode = " + code;
            }

        }

    };
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;

                case 6002:
                    // 超时，60秒后重试
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        // Same retry for tags, resending the tag set received in the callback.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    }
                    break;

                default:
                    final String strLogs = "Failed with errorCode = " + code;
            }
        }
    };
}
