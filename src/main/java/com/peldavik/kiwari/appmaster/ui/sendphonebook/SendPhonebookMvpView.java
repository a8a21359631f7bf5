/*
 * Callbacks the send-phonebook presenter drives on its view: the full and tagged contact lists,
 * loading and percentage progress indicators, toasts, and hand-off of the chosen contacts to the
 * next step.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import com.peldavik.kiwari.appmaster.model.pojo.PhoneBookV2;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;

import java.util.List;

public interface SendPhonebookMvpView extends MvpView {
    void showPhonbook(List<PhoneBookV2> normalphonebook);
    void showLoading();
    void dismissLoading();
    void setProgressUpdate(int value);
    void dismissProgressBar();
    void setProgressbar();
    void showToast(String msg);
    void goToSendPhoneBook(List<PhoneBookV2> taggedPhonebook);
    void showTaggedPhonebook(List<PhoneBookV2> phonebookTagged);
}
