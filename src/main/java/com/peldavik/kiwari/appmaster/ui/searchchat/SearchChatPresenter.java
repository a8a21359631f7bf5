/*
 * Builds the rows for the search screen from the local Peldavik data store. Rooms are read by
 * blocking queries. These keep group rooms and rooms that have a last comment, and drop any room
 * ID stored as deleted in preferences. Each kept room becomes a conversation-type Chatroom, with
 * its members copied into User objects. getChats gives the attached view both the converted rows
 * and the raw rooms, plus the caller's pinned IDs. Comments can also become message-type Chatroom
 * rows.
 */
package com.peldavik.kiwari.appmaster.ui.searchchat;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * Search presenter: turns rooms and comments from the local Peldavik data store into Chatroom rows
 * for SearchChatMvpView.
 */
public class SearchChatPresenter extends BasePresenter<SearchChatMvpView>{

    private final DataManager dataManager;

    public SearchChatPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Runs two separate store queries on the calling thread, since each list builder blocks until
     * the room stream completes, and hands them to the view only when one is attached; pinnedChats
     * is passed on unchanged.
     */
    public void getChats(List<Long> pinnedChats) {
        checkViewAttached();
        if (isViewAttached()) {
            getMvpView().showChats(getChatroomListTmp(), getPeldavikChatRoomListTmp(), pinnedChats);
        }
    }

    public void searchMessage(String query) {
        checkViewAttached();
    }


    private void search(String query) {
        List<PeldavikComment> comments = Peldavik.getDataStore().searchComments(query, -1, 0);

        getMvpView().showComments(getMessageList(comments));
    }


    /**
     * Keeps the comments' order; only the first row gets setFirstCategory(true), because the list
     * is empty only before the first add, and an empty input gives an empty list.
     */
    private List<Chatroom> getMessageList(List<PeldavikComment> comments) {
        List<Chatroom> messages = new ArrayList<>();
        for (PeldavikComment comment : comments) {
            Chatroom chatroom = getPeldavikCommentToChatroom(comment);

            if (messages.isEmpty()) {
                chatroom.setFirstCategory(true);
            }

            messages.add(chatroom);
        }
        return messages;
    }

    /**
     * Maps a room to a conversation row with the message flag false; the room ID fills both the
     * room and topic ID fields as strings, so room 42 gives "42" for each.
     */
    private Chatroom getPeldavikChatRoomToChatroom(PeldavikChatRoom peldavikChatRoom) {
        Chatroom chatroom = new Chatroom();

        chatroom.setMessage(false);
        chatroom.setPeldavikRoomId(String.valueOf(peldavikChatRoom.getId()));
        chatroom.setPeldavikTopicId(String.valueOf(peldavikChatRoom.getId()));
        chatroom.setChatName(peldavikChatRoom.getName());
        chatroom.setChatAvatarUrl(peldavikChatRoom.getAvatarUrl());
        chatroom.setGroupChat(peldavikChatRoom.isGroup());
        chatroom.setChannel(peldavikChatRoom.isChannel());
        chatroom.setPeldavikRoomName(peldavikChatRoom.getName());


        // A room with no last comment leaves the last message text, time and ID at the Chatroom
        // defaults; the list builders only let such rooms through when they are groups.
        PeldavikComment peldavikComment = peldavikChatRoom.getLastComment();
        if (peldavikComment != null) {
            chatroom.setLastMessage(peldavikComment.getMessage());
            chatroom.setLastMessageTimestamps(peldavikComment.getTime());
            chatroom.setPeldavikComment(peldavikChatRoom.getLastComment());
            chatroom.setLastMessageId(peldavikComment.getId());
        }

        List<User> users = new ArrayList<>();
        // Each member becomes a User with email, username as full name, and avatar, in member
        // order.
        for (PeldavikRoomMember peldavikRoomMember : peldavikChatRoom.getMember()) {
            User user = new User();

            user.setPeldavikEmail(peldavikRoomMember.getEmail());
            user.setFullname(peldavikRoomMember.getUsername());
            user.setAvatarUrl(peldavikRoomMember.getAvatar());

            users.add(user);
        }

        chatroom.setUsers(users);

        return chatroom;
    }

    private Chatroom getPeldavikCommentToChatroom(PeldavikComment peldavikComment) {
        Chatroom chatroom = new Chatroom();

        chatroom.setMessage(true);
        chatroom.setChatName(peldavikComment.getSender());
        chatroom.setLastMessage(peldavikComment.getMessage());
        // Wraps the time in a new Date so the row does not share the comment's Date object; a
        // comment with a null time throws NullPointerException here.
        chatroom.setLastMessageTimestamps(new Date(peldavikComment.getTime().getTime()));
        chatroom.setPeldavikComment(peldavikComment);
        chatroom.setLastMessageId(peldavikComment.getId());

        chatroom.setPeldavikRoomId(String.valueOf(peldavikComment.getRoomId()));
        chatroom.setPeldavikTopicId(String.valueOf(peldavikComment.getRoomId()));


        return chatroom;
    }

    /**
     * Reads the deleted-room list once, then keeps a room if it is a group or has a last comment
     * and its ID is not in that list; toList waits for the room stream to complete and
     * toBlocking().first() blocks the caller until then.
     */
    public List<Chatroom> getChatroomListTmp() {
        List<Long> deletedRoom = PreferencesHelper.getInstance().getDeletedRoom();
        return Peldavik.getDataStore()
                .getObservableChatRooms(-1)
                .flatMap(Observable::from)
                .filter(peldavikChatRoom -> (peldavikChatRoom.isGroup() || peldavikChatRoom.getLastComment() != null) && !deletedRoom.contains(peldavikChatRoom.getId()))
                .map(this::getPeldavikChatRoomToChatroom)
                .toList()
                .toBlocking()
                .first();
    }


    /**
     * Same filter as getChatroomListTmp but returns the raw rooms; keep the two filters in step so
     * both lists given to the view describe the same rooms.
     */
    public List<PeldavikChatRoom> getPeldavikChatRoomListTmp() {
        List<Long> deletedRoom = PreferencesHelper.getInstance().getDeletedRoom();
        return Peldavik.getDataStore()
                .getObservableChatRooms(-1)
                .flatMap(Observable::from)
                .filter(peldavikChatRoom -> (peldavikChatRoom.isGroup() || peldavikChatRoom.getLastComment() != null) && !deletedRoom.contains(peldavikChatRoom.getId()))
                .toList()
                .toBlocking()
                .first();
    }
}
