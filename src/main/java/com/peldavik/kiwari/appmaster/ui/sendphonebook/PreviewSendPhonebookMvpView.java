/*
 * Lets a presenter show a toast and show or hide a loading indicator.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import com.peldavik.kiwari.appmaster.ui.base.MvpView;

public interface PreviewSendPhonebookMvpView extends MvpView {
    void showToast(String message);
    void showLoading();
    void dismissLoading();
}
