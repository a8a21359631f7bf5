/*
 * Passes the given official User's avatar, name and description straight to the view, and forwards
 * a start-chat request to it. Nothing is loaded here, and the DataManager is only stored.
 */
package com.peldavik.kiwari.appmaster.ui.officialdescription;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;

/**
 * Shows an official account's avatar, name and description, and starts a chat with it.
 */
public class OfficialDescriptionPresenter extends BasePresenter<OfficialDescriptionMvpView> {

    private final DataManager dataManager;

    public OfficialDescriptionPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getInitialData(User user) {
        checkViewAttached();
        getMvpView().loadAvatar(user.getAvatarUrl());
        getMvpView().showName(user.getFullname());
        getMvpView().showDescription(user.getDescription());
    }

    public void startChat(User user) {
        checkViewAttached();
        // Creating the chat room is left entirely to the view.
        getMvpView().createOfficialChatRoom(user);
    }
}
