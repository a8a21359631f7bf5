/*
 * Declares the callbacks for the bot search screen, from loading and result states to navigation.
 */
package com.peldavik.kiwari.appmaster.ui.botsearch;

import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;

/**
 * Calls the presenter makes into the bot search screen.
 */
public interface BotSearchMvpView extends MvpView {

    void startMainActivity();

    void showLoading();

    void dismissLoading();

    void showBot(User user);

    void passwordFailed();

    void showBotNotFound();

    void showToast(String message);
}
