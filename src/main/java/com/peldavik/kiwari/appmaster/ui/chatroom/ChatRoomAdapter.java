/*
 * Adapts the chat SDK's message adapter for this screen, passing only the context and whether the
 * room is a group chat.
 */
package com.peldavik.kiwari.appmaster.ui.chatroom;

import android.content.Context;

import com.peldavik.sdk.ui.adapter.PeldavikChatAdapter;

/**
 * The message list of the chat room screen: the chat SDK's adapter for a single or group room.
 */
public class ChatRoomAdapter extends PeldavikChatAdapter {

    public ChatRoomAdapter(Context context, boolean groupChat) {
        super(context, groupChat);
    }
}
