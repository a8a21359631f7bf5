/*
 * Lets a presenter drive the multi-forward screen by handing it lists of Realm objects to show or
 * send, and by toggling toasts, an empty state and a loading indicator.
 */
package com.peldavik.kiwari.appmaster.ui.forwardmultiply;

import com.peldavik.kiwari.appmaster.ui.base.MvpView;

import io.realm.RealmObject;

import java.util.List;

public interface ForwardMultiplyMvpView extends MvpView {

    void showLastChatObject(List<RealmObject> objects);

    void gotoLastPickForward();

    void showTaggedObjects(List<RealmObject> objects);

    void goToSendForward(List<RealmObject> objects);

    void showEmptyContact();

    void showForwardableObjects(List<RealmObject> objects);

    void showToast(String message);


    void showLoading();

    void dismissLoading();


}
