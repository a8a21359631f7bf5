/*
 * View contract for the chat list screen, implemented by ChatsFragment and attached to its
 * presenter: delivering room pages and single-room changes, loading indicators, opening a channel,
 * toasts, closing the activity and pinned chat ids.
 */
package com.peldavik.kiwari.appmaster.ui.main.chat;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import java.util.List;

public interface ChatsMvpView extends MvpView {

  void showChatrooms(List<PeldavikChatRoom> chatRooms);

  void updateChatroom(PeldavikChatRoom chatRoom);

  void removeChatroom(PeldavikChatRoom chatRoom);

  void showLoading();

  void dismissLoading();

  void showChannelDetail(Chatroom chatroom);

  void showToast(String message);

  void finish();

  void updatePinnedChatsIds(List<Long> pinnedChatIds);
}
