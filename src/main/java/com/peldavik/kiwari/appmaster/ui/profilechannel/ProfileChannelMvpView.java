/*
 * Callbacks for the channel profile screen: the creator, a successful leave, and error toasts.
 */
package com.peldavik.kiwari.appmaster.ui.profilechannel;

import com.peldavik.kiwari.appmaster.model.pojo.Creator;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;

/**
 * Calls the presenter makes into the channel profile screen.
 */
public interface ProfileChannelMvpView extends MvpView {

    void showName(Creator user);

    void successLeaveChannel();

    void showToast(String message);
}
