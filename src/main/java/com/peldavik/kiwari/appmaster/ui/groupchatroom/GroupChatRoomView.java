/*
 * Screen callbacks for a group chat room. Group details arrive either as a member list or as a
 * Chatroom, and room data as the SDK's chat room object. A single member can open a chat, a
 * contact card or a mention dialog; loading and toast feedback complete the set.
 */
package com.peldavik.kiwari.appmaster.ui.groupchatroom;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;

import java.util.List;

/**
 * What GroupChatRoomPresenter shows on the group chat room screen.
 */
public interface GroupChatRoomView extends MvpView {
    void showGroupDetail(List<User> users);

    void showGroupDetail(Chatroom chatroom);

    void refreshChatRoom(PeldavikChatRoom peldavikChatRoom);

    void startChatWith(User user);

    void showMentionDialog(PeldavikRoomMember member);

    void showContact(User user);

    void showLoading();

    void dismissLoading();

    void showToast(String message);
}
