/*
 * Runs a one-to-one text chat with the customer-service account whose id is read from the config
 * store. initData loads that conversation and binds the adapter. Every change then goes through
 * refreshMessages, which rebuilds messageList from the conversation and scrolls to the end: a
 * send, a send callback, an incoming or offline message event, and each resume. The event listener
 * is registered in onResume and removed in onStop, so messages that arrive while the page is
 * stopped only appear after the refresh on the next resume.
 */
package com.solreren.familyservice.ui.activity.chat;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.test.voice.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系客服：与客服账号（serviceStaffId）的环信单聊。
 * 进入前已登录环信并加载了会话（BaseActivity.doUc）。
 */
public class ChatActivity extends BaseActivity implements EMEventListener {

    /* 环信连接断开（账号被移除或在其他设备登录）时由BaseActivity关闭本页面 */
    public static ChatActivity activityInstance = null;

    ListView listView;
    EditText editText;
    Button buttonSend;
    /* 客服的环信账号 */
    String toChatUsername;
    EMConversation conversation;
    /**
     * The adapter is built on this same list, and refreshMessages clears and refills it in place.
     * Reassigning the field would leave the adapter showing the old list.
     */
    List<EMMessage> messageList = new ArrayList<>();
    MessageListAdapter adapter;

    @Override
    public void onCreateMyView() {
        activityInstance = this;
        setContentView(R.layout.activity_chat);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft("在线客服", R.drawable.btn_back);
        listView = (ListView) findViewById(R.id.list_chat);
        editText = (EditText) findViewById(R.id.editText_chat);
        buttonSend = (Button) findViewById(R.id.button_send);
    }

    @Override
    protected void initOnClick() {
        buttonSend.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // If the staff id was never saved, toChatUsername is null and the adapter shows every
        // message on the right as the user's own.
        toChatUsername = mConfigDao.getString("serviceStaffId");
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        // The adapter has to exist before the first refreshMessages call, because that method
        // calls notifyDataSetChanged on it.
        adapter = new MessageListAdapter();
        listView.setAdapter(adapter);
        refreshMessages();
    }

    @Override
    public void onMyClick(View view) {
        if (view.getId() == R.id.button_send) {
            // Trimming makes an input of only spaces count as empty. For example, "   " becomes ""
            // and shows the prompt instead of being sent.
            String content = editText.getText().toString().trim();
            if (content.length() == 0) {
                showShortToast("请输入消息内容");
                return;
            }
            sendTextMessage(content);
            // The box is cleared as soon as the send starts. A failed send only shows a toast and
            // does not restore the text.
            editText.setText("");
        }
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        // The callbacks may arrive off the UI thread, so each list refresh inside them is posted
        // with runOnUiThread.
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshMessages();
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast("消息发送失败");
                        refreshMessages();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
        // The list is refreshed right after the send starts. The success or error callback
        // refreshes it again with the conversation's later state.
        refreshMessages();
    }

    /**
     * 从会话重新读取全部消息并滚动到最后一条
     */
    private void refreshMessages() {
        // The list is rebuilt from scratch rather than appended to, so refreshes that run close
        // together cannot duplicate rows.
        messageList.clear();
        if (conversation != null) {
            messageList.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        if (!messageList.isEmpty()) {
            // Selecting the last index scrolls to the newest message; for example, 5 messages
            // select position 4. An empty list is skipped because the index would be -1.
            listView.setSelection(messageList.size() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Helper.getInstance().pushActivity(this);
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage,
                EMNotifierEvent.Event.EventOfflineMessage
        });
        // Refreshing on resume picks up messages that arrived while the listener was unregistered.
        refreshMessages();
    }

    @Override
    protected void onStop() {
        // The listener is removed in onStop rather than onPause, so the list keeps updating while
        // the page is only partly covered.
        EMChatManager.getInstance().unregisterEventListener(this);
        Helper.getInstance().popActivity(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        activityInstance = null;
        super.onDestroy();
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // New and offline messages are handled the same way, by a full rebuild. All other events
        // are ignored.
        switch (event.getEvent()) {
            case EventNewMessage:
            case EventOfflineMessage:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshMessages();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 客服的消息靠左，自己发的消息靠右
     */
    class MessageListAdapter extends ArrayAdapter<EMMessage> {

        MessageListAdapter() {
            super(ChatActivity.this, android.R.layout.simple_list_item_1, messageList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // simple_list_item_1 has a TextView as its root, so the view that super.getView
            // inflates or reuses can be cast.
            TextView textView = (TextView) super.getView(position, convertView, parent);
            EMMessage message = getItem(position);
            String content = "";
            // A message whose body is not text shows as an empty line.
            if (message.getBody() instanceof TextMessageBody) {
                content = ((TextMessageBody) message.getBody()).getMessage();
            }
            // Both branches set the gravity because a recycled row keeps the previous row's
            // alignment.
            if (toChatUsername != null && toChatUsername.equals(message.getFrom())) {
                textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                textView.setText("客服：" + content);
            } else {
                textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                textView.setText(content);
            }
            return textView;
        }
    }
}
