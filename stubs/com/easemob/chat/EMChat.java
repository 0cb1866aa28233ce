// Stand-in for the Easemob IM SDK 2.x (com.easemob.chat.EMChat): the SDK's set-up. There is no IM
// server here; see EMChatManager.
package com.easemob.chat;

public class EMChat {

    private static final EMChat INSTANCE = new EMChat();

    private EMChat() {
    }

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void setAppkey(String appkey) {
    }

    /** True from a successful login until logout. */
    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }
}
