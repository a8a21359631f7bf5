/*
 * Callbacks the group-detail presenter uses to drive the screen: refreshed group data, profile
 * opening, the removed-group dialog, the leave result, a loading indicator and toasts.
 */
package com.peldavik.kiwari.appmaster.ui.groupdetail;

import com.peldavik.kiwari.appmaster.model.pojo.Admins;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;

import java.util.List;

public interface GroupDetailMvpView extends MvpView {
    void onGroupUpdated(Chatroom chatroom);

    void openProfile(User user);

    void showDialogRemoved(Chatroom chatroom);

    void successsLeaveGroup();

    void showLoading();

    void dismissLoading();

    void showToast(String message);

    /**
     * Receives the admin list that the presenter's getAdminGroup fetches.
     */
    void test(List<Admins> adminsList);
}
