// Stand-in for the Easemob IM SDK 2.x (com.easemob.chat.EMConversation): the messages exchanged
// with one user, oldest first, kept in memory.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final String userName;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getMsgCount() {
        return messages.size();
    }

    /** Every message here is already read: no message arrives from a server. */
    public void markAllMessagesAsRead() {
    }

    synchronized void addMessage(EMMessage message) {
        messages.add(message);
    }
}
