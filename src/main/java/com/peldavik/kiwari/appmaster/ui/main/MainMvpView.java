/*
 * Callbacks from the main screen's presenter. They cover leaving for the force-update or sign-in
 * screens, loading state for general work and for contact sync, and the results of announcements,
 * channel lookup and join, and clearing, removing and pinning chats.
 */
package com.peldavik.kiwari.appmaster.ui.main;

import com.peldavik.kiwari.appmaster.model.pojo.Announcement;
import com.peldavik.kiwari.appmaster.model.pojo.Channel;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import java.util.List;

/**
 * What MainPresenter asks of the main tabbed screen.
 */
public interface MainMvpView extends MvpView {

  void startForceUpdateActivity();

  void startSignInActivity();

  void showLoading();

  void dismissLoading();

  void dismissLoadingSyncContact();

  void successSyncContact();

  void showAnnouncement(Announcement announcement);

  void getChannel(Channel channel);

  void successClearChat();

  void removeChatroom(List<PeldavikChatRoom> peldavikChatRooms);

  void showToast(String message);

  void successPinChat(List<Long> pinnedChatRoomIds);

  void showSuccessJoinChannel(Chatroom chatroom, Channel channel);
}
