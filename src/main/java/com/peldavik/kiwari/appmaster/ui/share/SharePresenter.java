/*
 * Loads the shareable targets on an io thread and hands them to the attached view on the main
 * thread. getChatrooms must be called while a view is attached. The result and any error are
 * dropped if the view has detached in the meantime.
 */
package com.peldavik.kiwari.appmaster.ui.share;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the group chatrooms and contacts (no channels) that shared content can go to.
 */
public class SharePresenter extends BasePresenter<ShareMvpView> {
    private final DataManager dataManager;

    public SharePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getChatrooms() {
        checkViewAttached();
        dataManager.getGroupChatroomsAndContactsWthoutChannel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objects -> {
                    // The view may detach while the query runs in the background, so it is checked
                    // again before it is used.
                    if (!isViewAttached()) return;
                    if (objects.isEmpty()) getMvpView().showEmptyShareableObjects();
                    else getMvpView().showShareableObjects(objects);
                }, throwable -> {
                    if (isViewAttached()) getMvpView().showToast(throwable.getMessage());
                });
    }
}
