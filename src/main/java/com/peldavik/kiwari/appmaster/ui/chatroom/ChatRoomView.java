/*
 * Declares what ChatRoomPresenter asks the chat room screen to show, covering progress, sent or
 * failed comments, contacts, calls, channel joins and removal from a room.
 */
package com.peldavik.kiwari.appmaster.ui.chatroom;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

/**
 * What ChatRoomPresenter shows on the chat room screen and its fragment.
 */
public interface ChatRoomView extends MvpView {
    void showProgress();

    void hideProgress();

    void onSuccessClearChat();

    void onChatCleared();

    void onSuccessSendComment(PeldavikComment peldavikComment);

    void onSuccessSendAutoStarter(PeldavikComment peldavikComment);

    void onFailedSendComment(PeldavikComment peldavikComment);

    void showContact(User user);

    void showContactBot(User user);

    void showContactForCall(User user, boolean isVideoCall);

    void voiceCall(User user);

    void videoCall(User user);

    void showSuccessJoinChannel(Chatroom chatroom);

    void showDialogRemoved(Chatroom chatroom);

    void showToast(String message);
}
