/*
 * Receives JPush broadcasts and dispatches them by action. A registration id is only logged.
 * Custom messages and notifications both go to processMessage, with the message text or alert text
 * and the extras. processMessage rebroadcasts the push inside the app, then turns its type into an
 * EventBus post. Opened notifications go to openNotification, which picks the activity to start.
 * getType and getJson parse the extras again on each use.
 */
package com.solreren.familyservice.core.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.solreren.familyservice.constant.BusEvent;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.myself.MessageActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送接收器。
 * 推送的附加字段（JSON）中customizeExtras区分推送类型：
 * "1" 新消息；其余取值为对应的EventBus tag（pushPay、pushRedBag、pushPayOk、event_UserpayFinish、
 * refreshUserInfo、event_RefreashRecentOrder），收到后发送该事件。
 * 每条推送都以MESSAGE_RECEIVED_ACTION转发给页面（BaseActivity.MessageReceiver）。
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "PushReceiver";
    /* 附加字段中区分推送类型的key */
    private static final String KEY_CUSTOMIZE_EXTRAS = "customizeExtras";
    /* 新消息 */
    private static final String TYPE_MESSAGE = "1";
    /* 从推送打开消息列表时自动打开第一条消息（MessageActivity_vm.pushflag） */
    private static final int PUSHFLAG_OPEN_MESSAGE = 402;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is dropped, whatever its action, when it has no extras bundle, since all the
        // data handled here is read from it.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String action = intent.getAction();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            Log.d(TAG, "RegistrationId : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            // 自定义消息
            processMessage(context, bundle.getString(JPushInterface.EXTRA_MESSAGE), bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            // 通知
            processMessage(context, bundle.getString(JPushInterface.EXTRA_ALERT), bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            // 用户点击了通知
            openNotification(context, bundle.getString(JPushInterface.EXTRA_EXTRA));
        }
    }

    private void processMessage(Context context, String message, String extras) {
        if (message == null) {
            message = "";
        }
        Intent msgIntent = new Intent(BaseActivity.MESSAGE_RECEIVED_ACTION);
        // setPackage limits the broadcast to receivers in this app, so the message text and extras
        // are not delivered to other apps.
        msgIntent.setPackage(context.getPackageName());
        msgIntent.putExtra(BaseActivity.KEY_MESSAGE, message);
        // Extras are forwarded only when they parse as a JSON object; for blank or malformed
        // extras, KEY_EXTRAS is left out rather than filled with raw text.
        if (getJson(extras) != null) {
            msgIntent.putExtra(BaseActivity.KEY_EXTRAS, extras);
        }
        context.sendBroadcast(msgIntent);

        // getType yields an empty string for missing or unparsable extras, which matches none of
        // the branches below, so such a push is only rebroadcast.
        String type = getType(extras);
        ConfigDao mConfigDao = ConfigDao.getInstance();
        if (TYPE_MESSAGE.equals(type)) {
            EventBus.getDefault().post(1, BusEvent.event_notifiCountChange);
        } else if (BusEvent.event_pushPay.equals(type)
                || BusEvent.event_pushRedBag.equals(type)
                || BusEvent.event_pushPayOk.equals(type)
                || BusEvent.event_UserpayFinish.equals(type)) {
            // For these four types, the pushed text is the payload, and the type string itself
            // serves as the event tag.
            EventBus.getDefault().post(message, type);
        } else if (BusEvent.event_refreshUserInfo.equals(type)) {
            // Both refresh events send values read from ConfigDao when the push arrives: the user
            // id here, and the city id for the recent-order refresh.
            EventBus.getDefault().post(mConfigDao.getUserId(), type);
        } else if (BusEvent.event_RefreashRecentOrder.equals(type)) {
            EventBus.getDefault().post(mConfigDao.getCityId(), type);
        }
    }

    private void openNotification(Context context, String extras) {
        ConfigDao mConfigDao = ConfigDao.getInstance();
        // isLogin is false when the stored user id is empty or equals the fixed value 9999999999.
        boolean isLogin = !"9999999999".equals(mConfigDao.getUserId()) && !"".equals(mConfigDao.getUserId());
        Intent intent;
        // Only a message-type push with isLogin true opens the message list; any other type, or no
        // login, opens MainActivity.
        if (TYPE_MESSAGE.equals(getType(extras)) && isLogin) {
            intent = new Intent(context, MessageActivity.class);
            intent.putExtra("pushflag", PUSHFLAG_OPEN_MESSAGE);
        } else {
            intent = new Intent(context, MainActivity.class);
        }
        // A receiver has no task of its own, so NEW_TASK is required to start an activity from
        // here. CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target and drops the
        // activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private static String getType(String extras) {
        JSONObject json = getJson(extras);
        return json == null ? "" : json.optString(KEY_CUSTOMIZE_EXTRAS);
    }

    /**
     * Returns null instead of throwing for empty or malformed extras, so callers treat both cases
     * as no JSON.
     */
    private static JSONObject getJson(String extras) {
        if (TextUtils.isEmpty(extras)) {
            return null;
        }
        try {
            return new JSONObject(extras);
        } catch (JSONException e) {
            return null;
        }
    }
}
