/*
 * View contract that SearchChatActivity implements and attaches to its presenter to receive chat
 * data and loading state.
 */
package com.peldavik.kiwari.appmaster.ui.searchchat;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import java.util.List;

public interface SearchChatMvpView extends MvpView {

    void showChats(List<Chatroom> chatroomList, List<PeldavikChatRoom> peldavikChatRoomList, List<Long> pinned);

    void showEmptyChat();

    void showLoading();

    void dismissLoading();

    void showToast(String message);

    /**
     * The activity appends these rows to its current list instead of replacing it.
     */
    void showComments(List<Chatroom> chatroomList);

}
