/*
 * Callbacks the contact-sync screen offers its presenter: read contacts again, move on, show an
 * error or report progress.
 */
package com.peldavik.kiwari.appmaster.ui.contactsync;

import com.peldavik.kiwari.appmaster.ui.base.MvpView;

public interface ContactSyncMvpView extends MvpView {

    void syncContacts();
    void startMainActivity();
    void startProfileActivity();
    void showError();
    void setSyncProgress(int currentProgress);
}
