/*
 * Presenter for the contact search screen. It reads contacts from local Realm storage and toggles
 * a contact's favorite flag through DataManager. Each public method checks that a view is attached
 * before using it, so attachView must come first.
 */
package com.peldavik.kiwari.appmaster.ui.searchcontact;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SearchContactPresenter extends BasePresenter<SearchContactMvpView> {

    private final DataManager dataManager;

    public SearchContactPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Called to get contacts data from local storage
     */
    public void getContacts(){
        checkViewAttached();
        // Only non-official contacts are loaded, through the RealmHelper method used here.
        getMvpView().showContacts(dataManager.getRealmHelper().getAllNonOfficialContacts());
    }


    public void toggleFavorite(User user){
        checkViewAttached();
        getMvpView().showLoading();
        Observable<User> observable;
        // Chooses delete or add from the user's current favorite state. On success the list is
        // reloaded from local storage; on error the loading dialog is closed and the error message
        // is shown as a toast.
        if (user.isFavored()){
            observable = dataManager.deleteFavoriteContact(user.getId(), true);
        }else {
            observable = dataManager.addFavoriteContact(user.getId(), true);
        }

        // Results are delivered on the main thread because both callbacks update views.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(dcontact ->{
                    getMvpView().dismissLoading();
                    getMvpView().showContacts(dataManager.getRealmHelper().getAllNonOfficialContacts());
                }, e -> {
                    getMvpView().dismissLoading();
                    getMvpView().showToast(e.getMessage());
                });
    }
}
