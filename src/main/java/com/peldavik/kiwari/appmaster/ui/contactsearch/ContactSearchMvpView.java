/*
 * Declares the callbacks the contact search screen offers to its presenter.
 */
package com.peldavik.kiwari.appmaster.ui.contactsearch;

import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;

/**
 * What ContactSearchPresenter drives on its screen.
 */
public interface ContactSearchMvpView extends MvpView {

    void startMainActivity();

    void showLoading();

    void dismissLoading();

    void showBot(User bot);

    void showContactNotFound();

    void showToast(String message);
}
