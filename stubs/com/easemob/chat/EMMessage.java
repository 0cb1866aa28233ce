// Stand-in for the Easemob IM SDK 2.x (com.easemob.chat.EMMessage): one chat message sent by this
// user.
package com.easemob.chat;

public class EMMessage {

    private String from;
    private String to;
    private MessageBody body;

    /** A text message from the logged-in user to the given user. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage();
        message.body = new TextMessageBody(content);
        message.to = to;
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    public MessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
