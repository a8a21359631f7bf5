/* Stand-in for the chat SDK's room event (typing, delivered, read) on EventBus (com.peldavik.sdk, missing): written from its subscribers. */
package com.peldavik.sdk.chat.core.event;

public class PeldavikChatRoomEvent {
    public enum Event { TYPING, DELIVERED, READ }

    private final long roomId, commentId;
    private final String user;
    private final Event event;
    private final boolean typing;

    public PeldavikChatRoomEvent(long roomId, String user, Event event, long commentId, boolean typing) {
        this.roomId = roomId; this.user = user; this.event = event; this.commentId = commentId; this.typing = typing;
    }

    public long getRoomId() { return roomId; }
    public String getUser() { return user; }
    public Event getEvent() { return event; }
    public long getCommentId() { return commentId; }
    public boolean isTyping() { return typing; }
}
