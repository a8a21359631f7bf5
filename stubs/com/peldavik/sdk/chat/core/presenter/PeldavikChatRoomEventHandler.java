/*
 * Stand-in for the chat SDK's per-room event handler (com.peldavik.sdk, missing): written from
 * ChatRoomActivity. While attached it reports read receipts of its room to the listener and
 * acknowledges delivery of comments the screen got.
 */
package com.peldavik.sdk.chat.core.presenter;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi;
import com.peldavik.sdk.chat.core.event.PeldavikChatRoomEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PeldavikChatRoomEventHandler {
    public interface StateListener {
        void onChatRoomNameChanged(String roomName);
        void onChatRoomMemberAdded(PeldavikRoomMember member);
        void onChatRoomMemberRemoved(PeldavikRoomMember member);
        void onUserTypng(String email, boolean typing);
        void onChangeLastDelivered(long lastDeliveredCommentId);
        void onChangeLastRead(long lastReadCommentId);
    }

    private PeldavikChatRoom room;
    private final StateListener listener;

    public PeldavikChatRoomEventHandler(PeldavikChatRoom room, StateListener listener) {
        this.room = room;
        this.listener = listener;
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    public void setChatRoom(PeldavikChatRoom room) { this.room = room; }

    /** Tells the server that a comment of this room reached this device. */
    public void onGotComment(PeldavikComment comment) {
        if (comment.getRoomId() == room.getId() && !comment.isMyComment()) {
            PeldavikPusherApi.getInstance().markAsDelivered(room.getId(), comment.getId());
        }
    }

    @Subscribe
    public void onRoomEvent(PeldavikChatRoomEvent event) {
        // Typing and delivery are left to the screen's own subscriptions.
        if (event.getRoomId() == room.getId() && event.getEvent() == PeldavikChatRoomEvent.Event.READ) {
            listener.onChangeLastRead(event.getCommentId());
        }
    }

    public void detach() { EventBus.getDefault().unregister(this); }
}
