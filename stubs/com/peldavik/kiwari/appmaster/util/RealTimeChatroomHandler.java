// TEMPORARY (uia; needs owner core): stands in for the same class in src/main/java, which is left out of the build, with only the members uia's screens call. Remove when core's class is in the build.
package com.peldavik.kiwari.appmaster.util;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;

public class RealTimeChatroomHandler {
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        listener = null;
    }

    public interface Listener {
        void onChatroomUpdated(Chatroom chatroom);
        void onChatroomRemoved(Chatroom chatroom, boolean isGroup);
    }
}
