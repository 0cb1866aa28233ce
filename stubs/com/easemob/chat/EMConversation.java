// Stand-in for the Easemob IM SDK 2.x (com.easemob.chat.EMConversation): the messages exchanged
// with one user, oldest first, kept in memory.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final List<EMMessage> messages = new ArrayList<>();

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    synchronized void addMessage(EMMessage message) {
        messages.add(message);
    }
}
