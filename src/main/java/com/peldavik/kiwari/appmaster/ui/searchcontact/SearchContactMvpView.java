/*
 * Callbacks the contact search presenter uses: a result list or a separate empty state, loading,
 * and toasts.
 */
package com.peldavik.kiwari.appmaster.ui.searchcontact;

import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;

import java.util.List;

/**
 * What SearchContactPresenter drives on its screen.
 */
public interface SearchContactMvpView extends MvpView {

    void showEmptyContact();

    void showContacts(List<User> users);

    void showLoading();

    void dismissLoading();

    void showToast(String message);
}
