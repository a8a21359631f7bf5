// TEMPORARY copy for uib's compile (needs src/main/java/com/peldavik/kiwari/appmaster/util/ChatRoomNavigator.java, owner core): members uib calls only; drop at merge for the owner's file.
package com.peldavik.kiwari.appmaster.util;

import android.content.Context;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikContact;

import java.io.File;
import java.util.List;

public class ChatRoomNavigator {

    public static ChatRoomActivityBuilder startChatWith(Context context, User user) {
        return new ChatRoomActivityBuilder();
    }

    public static ChatRoomActivityBuilder openChatRoom(Context context, PeldavikChatRoom peldavikChatRoom) {
        return new ChatRoomActivityBuilder();
    }

    public static ChatRoomActivityBuilder openChatRoom(Context context, Chatroom chatroom) {
        return new ChatRoomActivityBuilder();
    }

    public static void createGroupChatRoom(Context context, String groupName, List<User> users, String groupAvatarUrl) {
    }

    public static class ChatRoomActivityBuilder {
        public ChatRoomActivityBuilder withShareText(String shareText) { return this; }

        public ChatRoomActivityBuilder withShareFiles(List<File> shareFiles) { return this; }

        public ChatRoomActivityBuilder withShareContacts(List<PeldavikContact> shareContacts) { return this; }

        public ChatRoomActivityBuilder setAutoSendExtra(boolean autoSendExtra) { return this; }

        public ChatRoomActivityBuilder withParentClass(Class parentClass) { return this; }

        public ChatRoomActivityBuilder withForwardComments(List<PeldavikComment> comments) { return this; }

        public void start() { }
    }
}
