/*
 * Callbacks for the user's own profile screen: avatar, name, status, phone and birth date, loading
 * and toasts, and moving on to the main screen or to contact sync.
 */
package com.peldavik.kiwari.appmaster.ui.profile;

import com.peldavik.kiwari.appmaster.ui.base.MvpView;

/**
 * Calls the presenter makes into the own-profile screen.
 */
public interface ProfileMvpView extends MvpView {

    void loadAvatar(String imageUrl);

    void showName(String name);

    void showStatus(String status);

    void showPhoneNumber(String phoneNumber);

    void showDateOfBirth(String dateOfBirth);

    void showLoading();

    void dismissLoading();

    void showToast(String message);

    void startMainActivity();

    void startContactSyncActivity();
}
