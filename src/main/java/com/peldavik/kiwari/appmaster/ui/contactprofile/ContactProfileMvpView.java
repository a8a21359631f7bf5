/*
 * Declares the display callbacks the contact profile presenter drives: one per profile attribute,
 * the add-contact state, toasts and the block and unblock success notices.
 */
package com.peldavik.kiwari.appmaster.ui.contactprofile;

import com.peldavik.kiwari.appmaster.ui.base.MvpView;

public interface ContactProfileMvpView extends MvpView {

    void loadAvatar(String avatarUrl);

    void showName(String name);

    void showPhoneNumber(String phoneNumber);

    void showStatus(String status);

    void showGender(String gender);

    void showAge(int age);

    void showAddContact(boolean isExist);

    void showToast(String message);

    void onSuccessBlockContact();

    void onSuccessUnblockContact();
}
