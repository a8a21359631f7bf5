// TEMPORARY (uia; needs owner core): stands in for the same class in src/main/java, which is left out of the build, with only the members uia's screens call. Remove when core's class is in the build.
package com.peldavik.kiwari.appmaster.util;

import android.content.Context;

import com.peldavik.kiwari.appmaster.model.pojo.Channel;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

public class ChatRoomNavigator {
    public static ChatRoomActivityBuilder startChatWith(Context context, User user) { return new ChatRoomActivityBuilder(context); }
    public static ChatRoomActivityBuilder startChatWith(Context context, Channel channel) { return new ChatRoomActivityBuilder(context); }
    public static ChatRoomActivityBuilder openChatRoom(Context context, PeldavikChatRoom peldavikChatRoom) { return new ChatRoomActivityBuilder(context); }
    public static ChatRoomActivityBuilder openChatRoom(Context context, Chatroom chatroom) { return new ChatRoomActivityBuilder(context); }

    public static class ChatRoomActivityBuilder {
        private final Context context;
        private Class parentClass;

        ChatRoomActivityBuilder(Context context) {
            this.context = context;
        }

        public ChatRoomActivityBuilder withParentClass(Class parentClass) {
            this.parentClass = parentClass;
            return this;
        }

        public void start() {
        }
    }
}
