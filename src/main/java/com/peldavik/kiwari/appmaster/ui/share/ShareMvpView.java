/*
 * Callbacks the share presenter uses: the chatrooms and users to share to, a separate empty state,
 * loading, and toasts.
 */
package com.peldavik.kiwari.appmaster.ui.share;

import com.peldavik.kiwari.appmaster.ui.base.MvpView;

import java.util.List;

import io.realm.RealmObject;

/**
 * What SharePresenter drives on the share screen.
 */
public interface ShareMvpView extends MvpView {

    void showEmptyShareableObjects();

    void showShareableObjects(List<RealmObject> shareableObjects);

    void showLoading();

    void dismissLoading();

    void showToast(String s);
}
