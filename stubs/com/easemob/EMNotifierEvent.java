// Stand-in for the Easemob IM SDK 2.x (com.easemob.EMNotifierEvent): a chat event and its data (an
// EMMessage for a new message, a List of them for offline messages). No message arrives here, so no
// event is ever made; the app's listeners still take it.
package com.easemob;

public class EMNotifierEvent {

    public enum Event {
        EventNewMessage,
        EventOfflineMessage
    }

    public Event getEvent() {
        return null;
    }

    public Object getData() {
        return null;
    }
}
