/*
 * Drives the contact-sync screen: syncChatrooms asks the data layer for conversations and, for
 * each one emitted while the view is attached, tells the view to sync contacts. syncContacts then
 * starts SyncContactService with the cached access and identity tokens and registers this
 * presenter as its callback. The service reports back through onSyncContactProgress,
 * onContactSynchorinzed and onContactSyncFailure. The presenter saves returned contacts as User
 * records and sends the view to the main or profile screen, depending on whether the logged-in
 * user has a full name. lastPRogress is the state shared between the progress and failure
 * callbacks.
 */
package com.peldavik.kiwari.appmaster.ui.contactsync;

import android.os.Handler;
import android.util.Log;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Conversation;
import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync.SynchronizedContact;
import com.peldavik.qisme.auth.data.local.QAuthCache;
import com.peldavik.tracker.Tracker;

import id.co.cyrezo.jalvevio.tambal.service.SyncContactService;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ContactSyncPresenter extends BasePresenter<ContactSyncMvpView> implements SyncContactService.SyncContactCallback {
    private final DataManager dataManager;
    private SyncContactService.SyncContactBroadcastReceiver syncContactReceiver;

    /**
     * Holds the last progress value reported by the service. onContactSyncFailure reads it, so a
     * failure that arrives once progress has reached 75 still lets the user continue.
     */
    int lastPRogress = 0;

    public ContactSyncPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void syncChatrooms(){
        checkViewAttached();
        // Captured so the anonymous callbacks can check attachment and reach the view. observeOn
        // delivers both callbacks on the main thread, so the view calls happen there.
        ContactSyncPresenter presenter = this;
        dataManager.syncChatrooms()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Conversation>() {
                    @Override
                    public void call(Conversation chatRooms) {
                        // The view can be detached by the time the data arrives, so each callback
                        // checks again before touching it. onNext runs once per emitted
                        // Conversation, so the view can be asked to sync contacts more than once.
                        if(presenter.isViewAttached()){
                            presenter.getMvpView().syncContacts();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        if(presenter.isViewAttached()){
                            presenter.getMvpView().showError();
                        }

                    }
                });
    }

    public void syncContacts(List<PhoneContact> phoneContacts) {
        checkViewAttached();
        Tracker.track("syncing-contact-screen");
        // The returned receiver is kept in syncContactReceiver. The last argument is true when
        // preferences report a non-production build.
        syncContactReceiver = SyncContactService.startSync(getContext(), QAuthCache.Companion.getAccessToken(), QAuthCache.Companion.getIdentityToken(), this, !PreferencesHelper.getInstance().isProduction());
    }

    public void getMeFeatures() {
        checkViewAttached();
        dataManager.getMeFeatures()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(features -> {

                }, Throwable::printStackTrace);
    }

    @Override
    public void onContactSynchorinzed(List<SynchronizedContact> syncedContacts, boolean navigateToNext) {
        // Each SynchronizedContact becomes a User marked as a contact and as present in the phone
        // book. A null favored flag becomes false.
        List<User> synchronizedContacts = new ArrayList<>();
        if (syncedContacts != null) {
            for (SynchronizedContact contact : syncedContacts) {
                User user = new User();
                user.setId(contact.getId().intValue());
                user.setPeldavikEmail(contact.getPeldavikEmail());
                user.setFullname(contact.getFullname());
                user.setDescription(contact.getDescription());
                user.setChannel(contact.getIsChannel());
                user.setContact(true);
                user.setInPhoneBook(true);
                user.setFavored(contact.getIsFavored() == null ? false : contact.getIsFavored());
                user.setOfficial(contact.getIsOfficial());
                user.setBot(contact.getIsBot());
                user.setAvatarUrl(contact.getAvatarUrl());
                synchronizedContacts.add(user);
            }
            // Saves only when the service returned a list. On a null list nothing is saved, but
            // the navigation below still runs.
            dataManager.getRealmHelper().saveContacts(synchronizedContacts);
        }


        User loggedInUser;
        loggedInUser = dataManager.getPreferencesHelper().getLoggedInUser();

        // Navigation needs both the service's request and an attached view. With no logged-in user
        // an error is shown; a user with a full name goes to the main screen, and one without goes
        // to the profile screen.
        if (navigateToNext && isViewAttached()) {

            if (loggedInUser == null) {
                getMvpView().showError();
            } else {
                if (loggedInUser.getFullname() != null) {
                    getMvpView().startMainActivity();
                } else {
                    getMvpView().startProfileActivity();
                }
            }


        }
    }

    @Override
    public void onContactSyncFailure(Exception e) {
        Log.e("DATASYNCLOG", "ERR "+lastPRogress, e);
        if (isViewAttached()) {
            // For example, an error after progress 75 was reported sends the user on to the main
            // screen. An error at 50 or 100 shows the error instead.
            if(lastPRogress == 75){
                getMvpView().startMainActivity();
            }else{
                getMvpView().showError();

            }

        }
    }

    @Override
    public void onSyncContactProgress(int progress) {
        if (isViewAttached()) {
            getMvpView().setSyncProgress(progress);
        }
        Log.e("DATASYNCLOG", "SYNCPRESS "+progress);
        // Stored after the view update so a later failure can see how far the sync got.
        lastPRogress = progress;

        if (progress == 100) {

            // At 100 the screen waits 2000 ms before leaving, on a Handler bound to the calling
            // thread's Looper. The delayed task has no attachment check; a null logged-in user
            // makes it throw, and the catch only prints the trace.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        if (dataManager.getPreferencesHelper().getLoggedInUser().getFullname() != null) {
                            getMvpView().startMainActivity();
                        } else {
                            getMvpView().startProfileActivity();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 2000);


        }
    }


}
