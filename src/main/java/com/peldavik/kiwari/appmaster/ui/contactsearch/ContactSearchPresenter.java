/*
 * Looks up one account by phone or email and remembers it as foundUser. addContact then adds that
 * user and opens the main screen. Both requests run on io and report on the main thread, with view
 * callbacks made only while a view is attached. addContact does nothing until a search has found
 * someone.
 */
package com.peldavik.kiwari.appmaster.ui.contactsearch;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Looks an account up by phone or email; the one found can be added as a contact, which then
 * opens the main screen.
 */
public class ContactSearchPresenter extends BasePresenter<ContactSearchMvpView> {
    private final DataManager dataManager;
    /**
     * Reset at the start of each search, so a failed or empty search makes addContact do nothing.
     */
    private User foundUser;

    public ContactSearchPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void searchContactByPhone(String phoneNumber) {
        search(dataManager.searchContactByPhone(phoneNumber));
    }

    public void searchContactByEmail(String email) {
        search(dataManager.searchContactByEmail(email));
    }

    /**
     * Errors and empty results both show "not found"; only completion after a value shows the
     * result.
     */
    private void search(Observable<User> lookup) {
        checkViewAttached();
        getMvpView().showLoading();
        // Cleared before subscribing so a result from an earlier search is never shown for this
        // one.
        foundUser = null;
        lookup.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // Only stored here; the view updates on completion, and a stream emitting
                    // twice keeps the last user.
                    foundUser = user;
                }, throwable -> {
                    if (isViewAttached()) {
                        getMvpView().dismissLoading();
                        getMvpView().showContactNotFound();
                    }
                }, () -> {
                    if (isViewAttached()) {
                        getMvpView().dismissLoading();
                        if (foundUser != null) getMvpView().showBot(foundUser);
                        else getMvpView().showContactNotFound();
                    }
                });
    }

    /**
     * Adds the last user found; it needs a successful search first.
     */
    public void addContact() {
        checkViewAttached();
        // With no found user there is no request and no loading state.
        if (foundUser == null) return;
        getMvpView().showLoading();
        dataManager.addContact(foundUser.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                }, throwable -> {
                    if (isViewAttached()) {
                        getMvpView().dismissLoading();
                        getMvpView().showToast(throwable.getMessage());
                    }
                }, () -> {
                    if (isViewAttached()) {
                        getMvpView().dismissLoading();
                        getMvpView().startMainActivity();
                    }
                });
    }
}
