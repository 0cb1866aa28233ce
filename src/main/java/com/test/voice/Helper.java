/*
 * Process-wide singleton that holds the chat credentials, a list of the screens in front and a
 * Notifier for new chat messages. init must run first: it keeps the application context and
 * creates the Notifier, and until then getNotifier returns null and onNewMsg returns without
 * acting. Screens call pushActivity and popActivity so the Notifier can tell whether the chat
 * screen is showing.
 */
package com.test.voice;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.chat.ChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 环信帮助类：保存当前的环信账号，记录前台的页面，新消息到达时通知用户。
 */
public class Helper {

    private static final String CHANNEL_ID = "chat";
    private static final int NOTIFY_ID = 365;

    private static Helper instance = null;

    private Context appContext;
    private String currentUserName;
    private String currentPassword;
    /* 正在前台的页面 */
    private List<Activity> activityList = new ArrayList<>();
    private Notifier notifier;

    private Helper() {
    }

    /**
     * Synchronized on the class, so threads calling at the same time all get one instance.
     */
    public synchronized static Helper getInstance() {
        if (instance == null) {
            instance = new Helper();
        }
        return instance;
    }

    /**
     * 初始化，可重复调用
     */
    public synchronized void init(Context context) {
        // Only the first call has effect, so the Notifier is made once and later contexts are
        // ignored.
        if (appContext == null) {
            // The application context is kept rather than the one passed in, so no screen is held
            // past its life.
            appContext = context.getApplicationContext();
            notifier = new Notifier();
        }
    }

    public void setCurrentUserName(String userName) {
        currentUserName = userName;
    }

    public void setCurrentPassword(String password) {
        currentPassword = password;
    }

    /**
     * 退出环信登录
     *
     * @param unbindDeviceToken 是否解绑推送
     * @param callback          可以为null
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // Logs out and clears the stored credentials; a given callback gets onSuccess right after,
        // on the calling thread.
        EMChatManager.getInstance().logout();
        currentUserName = null;
        currentPassword = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * The newest screen goes to the front, and a screen already listed keeps its place instead of
     * appearing twice.
     */
    public void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    public Notifier getNotifier() {
        return notifier;
    }

    /**
     * 新消息提醒：在通知栏显示消息内容，点击进入客服聊天
     */
    public class Notifier {

        public synchronized void onNewMsg(EMMessage message) {
            if (message == null || appContext == null) {
                return;
            }
            // 客服聊天页面在前台时，消息直接显示在页面上
            for (Activity activity : activityList) {
                if (activity instanceof ChatActivity) {
                    return;
                }
            }
            // Only text bodies supply content; any other body gives a notification with empty
            // text.
            String text = "";
            if (message.getBody() instanceof TextMessageBody) {
                text = ((TextMessageBody) message.getBody()).getMessage();
            }
            notify(text);
        }

        /**
         * Of a batch, only the last message is notified.
         */
        public synchronized void onNewMesg(List<EMMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }
            onNewMsg(messages.get(messages.size() - 1));
        }

        private void notify(String text) {
            NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android O, and creating an existing channel again just
            // updates it, so doing it on each message is fine.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "客服消息", NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent intent = new Intent(appContext, ChatActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, and the
            // fixed NOTIFY_ID makes each new message replace the previous notification instead of
            // adding one.
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFY_ID, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.logo)
                    .setContentTitle("您有一条新的客服消息")
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            manager.notify(NOTIFY_ID, builder.build());
        }
    }
}
