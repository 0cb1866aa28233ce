// Stand-in for the Easemob IM SDK 2.x (com.easemob.chat.EMChatManager). There is no IM server here:
// login always succeeds, sent messages are kept in the local conversation with their receiver, and
// no message ever arrives. Callbacks run on the main looper.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private String currentUser;

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(final String userName, String password, final EMCallBack callback) {
        synchronized (this) {
            currentUser = userName;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
                for (EMConnectionListener listener : connectionListenersNow()) {
                    listener.onConnected();
                }
            }
        });
    }

    public synchronized void logout() {
        currentUser = null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** The conversations live in memory, so they are loaded already. */
    public void loadAllConversations() {
    }

    /** The conversation with this user, made empty if there is none yet. */
    public synchronized EMConversation getConversation(String userName) {
        EMConversation conversation = conversations.get(userName);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(userName, conversation);
        }
        return conversation;
    }

    public synchronized boolean deleteAllConversation() {
        conversations.clear();
        return true;
    }

    /** Keeps the message in the conversation with its receiver and reports it sent. */
    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        getConversation(message.getTo()).addMessage(message);
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public synchronized void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public synchronized void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** No message arrives here, so event listeners are never called and not kept. */
    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
    }

    public void unregisterEventListener(EMEventListener listener) {
    }

    private synchronized List<EMConnectionListener> connectionListenersNow() {
        return new ArrayList<>(connectionListeners);
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
