/*
 * Callbacks for the message info screen.
 */
package com.peldavik.kiwari.appmaster.ui.messageinfo;

import com.peldavik.kiwari.appmaster.ui.base.MvpView;

import java.util.List;

/**
 * The message info screen: who read and who received one message.
 */
public interface MessageInfoMvpView extends MvpView {
    /**
     * The title counts are the real section sizes and can differ from the rows, because an empty
     * section still gets one placeholder row.
     */
    void showUserStates(List<UserStateViewModel> userStates, int readRemaining, int deliveredRemaining,
                        int readCountTitle, int deliveredCountTitle);

    void showLoading();

    void dismissLoading();

    void showToast(String message);
}
