/*
 * Shows a channel's creator from the given Chatroom and answers, through the stored preferences,
 * whether an admin is the signed-in user. It leaves the channel through DataManager.leaveGroup and
 * reports either success or an error message to the view.
 */
package com.peldavik.kiwari.appmaster.ui.profilechannel;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.pojo.Admins;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.kiwari.appmaster.util.JalvevioCommonUtil;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows a channel's creator and leaves the channel for the channel profile screen.
 */
public class ProfileChannelPresenter extends BasePresenter<ProfileChannelMvpView> {

    private final DataManager dataManager;

    public ProfileChannelPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getInitialData(Chatroom chatroom) {
        checkViewAttached();
        getMvpView().showName(chatroom.getCreator());
    }

    /**
     * Decided by PreferencesHelper.isAdminMe alone, with no view involved.
     */
    public boolean isMe(Admins member) {
        return dataManager.getPreferencesHelper().isAdminMe(member);
    }

    public void leaveChannel(Chatroom chatroom, PeldavikChatRoom peldavikChatRoom) {
        // Results are observed on the main thread so the view is touched there. Each callback
        // checks isViewAttached, because the reply can arrive after the screen has gone, and it is
        // then dropped. The emitted value itself is ignored.
        dataManager.leaveGroup(chatroom)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (isViewAttached()) {
                        getMvpView().successLeaveChannel();
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        // The message shown is taken out of the failed response by
                        // JalvevioCommonUtil.
                        getMvpView().showToast(JalvevioCommonUtil.findErrorMessageFromResponse(throwable));
                    }
                });
    }
}
