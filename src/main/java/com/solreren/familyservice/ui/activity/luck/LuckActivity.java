/*
 * Runs a prize wheel. onCreate fetches the wheel picture and shows the spin button once it loads.
 * A tap starts an endless linear spin of start_btn while doUserRoll asks the server for a result.
 * That result travels as a Message to MainHandler, which either closes the screen on failure or
 * calls playAnimation to replace the endless spin with a slowing one that stops at the server's
 * angle. animationListener then re-enables the button, shows the result text and closes the screen
 * after the last remaining roll, while startDegree and lastIncreDegree carry the resting angle
 * from one roll to the next.
 */
package com.solreren.familyservice.ui.activity.luck;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.LuckController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.luck.LuckResultEntity;
import com.solreren.familyservice.entity.luck.PreferentialEntity;
import com.solreren.familyservice.ui.activity.base.BaseTransparentActivity;
import com.solreren.familyservice.util.CLog;

import java.util.ArrayList;

public class LuckActivity extends BaseTransparentActivity implements View.OnClickListener {

    protected final String TAG = "LuckActivity";
    protected final int GETPANSUCCESS = 2;

    ImageView start_btn, luckypan_net;
    private int lastDegree;
    /**
     * 本次结束
     */
    private int endDegree;
    private int startDegree;

    LuckController luckController;

    /**
     * Duration in milliseconds of the slowing spin built in playAnimation; the endless spin in
     * accelerToUniform has its own 900 ms period.
     */
    public final long ONE_WHEEL_TIME = 4000L;
    ArrayList<PreferentialEntity> itemList;

    /**
     * Built with the looper of the thread that constructs the activity, so results that
     * doUserRoll's callback posts here are handled on that thread.
     */
    private Handler mHandler = new MainHandler();
    public class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // 1 means a successful roll with the LuckResultEntity in obj; doUserRoll sends -1 for
            // every failure, which takes the else branch.
            int i = msg.what;
            if (1 == i) {
                //拿到了服务器返回的结果
                entity = (LuckResultEntity) msg.obj;
                isRoll = true;
                // Zero rolls left marks this spin as the last, so onAnimationEnd closes the screen
                // instead of re-enabling the button.
                if (entity.getOutDTO().getRolltimes() == 0) {
                    isEnd = true;
                }

                //开始动画
                playAnimation(-entity.getOutDTO().getRollAngle(), degree());

            }else {
                isRoll = false;
                //只有异常情况下才finish掉
                finish();
            }
        }
    }

    //根据服务器返回的数据结果,计算转盘转的度数
    private void playAnimation(final int stopDegree, final int increDegree) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Gives 12 to 16 full turns, because Math.random() * 5 truncates to 0 through 4.
                int tab = (int) (Math.random() * 5) + 12;
                //本次应该是转几圈以上
                endDegree = tab * 360 + stopDegree + startDegree + 90 - startDegree % 360 + increDegree + (360 - lastIncreDegree);
                // Starts at startDegree, the last resting angle, and replaces the endless spin
                // running on the same view.
                final RotateAnimation rotateAnimation = new RotateAnimation(startDegree, endDegree,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

                //初始值+增加的角度，就是指针本次应该指向的位置
                startDegree = endDegree;

                // Kept so the next roll cancels this increment through the 360 - lastIncreDegree
                // term.
                lastIncreDegree = increDegree;
                rotateAnimation.setDuration(ONE_WHEEL_TIME);
                // Holds the view at endDegree after the spin, which is why the next animation can
                // start from startDegree.
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(LuckActivity.this, android.R.anim.decelerate_interpolator);
                rotateAnimation.setAnimationListener(animationListener);
                start_btn.startAnimation(rotateAnimation);
            }
        });
    }

    int lastIncreDegree;
    private boolean isRoll = true;
    private boolean isEnd = false;
    private LuckResultEntity entity;
    //动画播放完毕之后的回调
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // This listener is attached only to the slowing spin, so the button stays disabled
            // until that spin ends.
            start_btn.setEnabled(false);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            //走最后一次了
            if (isEnd) {
                start_btn.setEnabled(false);
                showShortToast("可抽奖次数为0,请明天继续");
                // finish runs 1.5 seconds later, after the toast has been shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }
            if (!isEnd)
            start_btn.setEnabled(true);
            // entity is assigned in handleMessage before playAnimation attaches this listener, so
            // it is set whenever this runs.
            if (isRoll)
            showShortToast(entity.getOutDTO().getResult());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck);
        start_btn = ((ImageView) findViewById(R.id.start_btn));
        luckypan_net = ((ImageView) findViewById(R.id.luckypan_net));
        luckController = new LuckController();
        // The loading dialog stays up until getLuckPan's callback hides it.
        showLoadingDialog(getString(R.string.loading));
        getLuckPan();
        start_btn.setOnClickListener(this);

    }

    private void getLuckPan() {
        luckController.getLuckPan("http://www.service-host.example/eservice/callservice.do", new SimpleCallback() {
            @Override
            public void onCallback(Object result) {
                // Every failure (no result, success false, or an empty picture URL) shows the
                // network error and closes the screen.
                if (result == null) {
                    CLog.d(TAG, "没有取到luckpan地址");
                    showShortToast(getString(R.string.neterror));
                    finish();

                    hideLoadingDialog();

                } else {
                    PreferentialEntity entity = (PreferentialEntity) result;
                    if (entity.success) {
                        String luckPanUrl = entity.getOutDTO().getRollPicUrl();
                        if (!TextUtils.isEmpty(luckPanUrl)) {
                            Glide.with(getApplicationContext()).load(luckPanUrl).into(luckypan_net);
                            luckypan_net.setVisibility(View.VISIBLE);
                            // The button becomes visible, and the loading dialog goes away, one
                            // second after Glide starts loading the picture.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    luckypan_net.setVisibility(View.VISIBLE);
                                    start_btn.setVisibility(View.VISIBLE);
                                    hideLoadingDialog();
                                }
                            }, 1000);
                        } else {
                            showShortToast(getString(R.string.neterror));
                            finish();
                            hideLoadingDialog();
                        }

                    } else {
                        showShortToast(getString(R.string.neterror));
                        finish();
                        hideLoadingDialog();
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_btn:
                // Stays disabled until the slowing spin ends, so a second tap cannot send another
                // roll request in the meantime.
                start_btn.setEnabled(false);
                //开始动画
                accelerToUniform();
                //开始服务器交互
                doUserRoll();
                break;
        }
    }

    private void accelerToUniform() {
        // 1440 degrees every 900 ms with repeat count -1, which means endless, is a steady 1600
        // degrees per second until playAnimation starts the slowing spin.
        endDegree = startDegree + 1440;
        final RotateAnimation rotateAnimation = new RotateAnimation(startDegree, endDegree,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(900L);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(this, android.R.anim.linear_interpolator);
        start_btn.startAnimation(rotateAnimation);
    }



    public void doUserRoll() {
        luckController.doUserRoll("http://www.service-host.example/eservice/callservice.do", getString(R.string.FsDoUserRollReg), new SimpleCallback() {
            @Override
            public void onCallback(Object result) {
                // Every outcome is posted, so the handler either starts the slowing spin or closes
                // the screen.
                Message message = mHandler.obtainMessage();
                if (result == null) {
                    showShortToast(getString(R.string.neterror));
                    message.what = -1;
                } else {

                    LuckResultEntity entity = (LuckResultEntity) result;
                    if (entity.success) {
                        message.what = 1;
                        message.obj = entity;
                    } else {
                        message.what = -1;
                        showShortToast(entity.getErrorMsg());
                    }


                }
                mHandler.sendMessage(message);
            }
        });
    }

    //随机偏移量只被计算，实际始终返回0
    private int degree() {
        int offset = 0;
        int index = (int) (Math.random() * 20);
        int choice = (int) (Math.random() * 2);
        if (choice > 0) {
            offset = index;
        } else {
            offset = -index;
        }

        return 0;
    }

    @Override
    protected void onDestroy() {
        start_btn.setVisibility(View.INVISIBLE);
        luckController = null;
        // Drops roll results still queued on mHandler so they are not handled after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
