// Stand-in for the Easemob IM SDK 2.x (com.easemob.chat.EMMessage): one chat message, sent by this
// user or received from the peer.
package com.easemob.chat;

public class EMMessage {

    public enum Type {
        TXT
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private static long lastId;

    public Direct direct;
    public Status status = Status.CREATE;

    private final Type type;
    private final String msgId;
    private final long msgTime;
    private String from;
    private String to;
    private MessageBody body;

    EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
        this.msgId = nextId();
    }

    /** A text message from the logged-in user to the given user. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage(Type.TXT, Direct.SEND);
        message.body = new TextMessageBody(content);
        message.to = to;
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    private static synchronized String nextId() {
        lastId = Math.max(lastId + 1, System.currentTimeMillis());
        return String.valueOf(lastId);
    }

    public Type getType() {
        return type;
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

    public long getMsgTime() {
        return msgTime;
    }

    public String getMsgId() {
        return msgId;
    }
}
