/*
 * Gson-mapped channel lookup result that wraps a Chatroom. getRoomId and getUniqueId read through
 * that room, returning 0 or null when it is absent.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A channel looked up by its code: its chat room and whether the user has joined it.
 */
public class Channel {
    @SerializedName("chat_room")
    private Chatroom chatRoomChannel;
    @SerializedName("has_joined")
    private boolean hasJoined;

    public Chatroom getChatRoomChannel() { return chatRoomChannel; }
    public boolean isHasJoined() { return hasJoined; }
    public void setHasJoined(boolean hasJoined) { this.hasJoined = hasJoined; }
    /** The chat server's id of the channel's room. */
    public long getRoomId() {
        // The room id string is parsed, e.g. "42" gives 42; a non-numeric string throws
        // NumberFormatException.
        return chatRoomChannel == null || chatRoomChannel.getPeldavikRoomId() == null ? 0 : Long.parseLong(chatRoomChannel.getPeldavikRoomId());
    }
    public String getUniqueId() { return chatRoomChannel == null ? null : chatRoomChannel.getPeldavikTopicId(); }
}
