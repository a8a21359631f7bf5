/*
 * Callbacks the contacts presenter uses for the contact list, a separate empty state, loading and
 * toast messages.
 */
package com.peldavik.kiwari.appmaster.ui.main.contact;

import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;

import java.util.List;

/**
 * Calls the presenter makes into the contact list screen.
 */
public interface ContactsMvpView extends MvpView {

    void showContacts(List<User> users);

    void showLoading();

    void dismissLoading();

    void showToast(String message);

    void showEmptyContact();
}
