/*
 * Callbacks for an official account's description screen: its avatar, name and description, and
 * opening the chat room with that account.
 */
package com.peldavik.kiwari.appmaster.ui.officialdescription;

import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;

/**
 * Calls the presenter makes into the official account description screen.
 */
public interface OfficialDescriptionMvpView extends MvpView {

    void loadAvatar(String imageUrl);

    void showName(String name);

    void showDescription(String description);

    void createOfficialChatRoom(User user);
}
