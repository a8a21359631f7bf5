/*
 * Lists the screen callbacks AddGroupParticipantsPresenter calls, always after checking or
 * requiring an attached view.
 */
package com.peldavik.kiwari.appmaster.ui.addgroupparticipants;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;

import java.util.List;

/**
 * What AddGroupParticipantsPresenter drives on its screen.
 */
public interface AddGroupParticipantsMvpView extends MvpView {

    void showContacts(List<User> users);

    void showTaggedContacts(List<User> users);

    /**
     * Receives the room as the server returned it after the add.
     */
    void onParticipantsAdded(Chatroom chatroom);

    void showEmptyContact();

    void showLoading();

    void dismissLoading();

    void showToast(String toast);
}
