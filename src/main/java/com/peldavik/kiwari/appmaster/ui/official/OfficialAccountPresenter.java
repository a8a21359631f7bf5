/*
 * Loads contacts and channels for the official-account screen and reports them through an attached
 * OfficialAccountMvpView. Network contact requests run on the io scheduler and deliver on the main
 * thread. When offline, or when the full fetch returns nothing, it falls back to the locally
 * stored contacts. Each callback checks that a view is still attached before touching it, and
 * errors end in a toast plus dismissed loading. getContactsSubscription tracks only the local
 * query, so a new local load cancels the previous one.
 */
package com.peldavik.kiwari.appmaster.ui.official;

import android.util.Log;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.DiscoverMeta;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.RxUtil;
import com.peldavik.tracker.Tracker;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OfficialAccountPresenter extends BasePresenter<OfficialAccountMvpView> {
    private final DataManager dataManager;
    private Subscription getContactsSubscription;
    public List<User> listPP;

    public OfficialAccountPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public Chatroom getOfficialChatroom(User user) {
        checkViewAttached();
        // Looks up a chatroom in the local Realm store; a null result means none is stored for
        // this user.
        return dataManager.getRealmHelper().getOfficialChatroom(user);
    }

    public int getDiscoverMaxPage() {
        int page = 0;
        try {
            // The local contacts subscription is cancelled first. The meta request then blocks the
            // calling thread until it finishes. Any exception, such as a failed request or a
            // stream that doesn't emit exactly one item, leaves page at 0.
            RxUtil.unsubscribe(getContactsSubscription);
            DiscoverMeta discoverMeta = dataManager.getOfficialContactMeta().toBlocking().single();
            page = discoverMeta.getTotalPage();
        } catch (Exception e) {
            // any failure falls back to 0 pages
        }

        return page;
    }

    public void getOfficialContactsAll() {
        checkViewAttached();
        if (isViewAttached()) {
            getMvpView().showLoading();
        }
        if (AndroidUtil.isNetworkConnected()) {
            // One request for page 1 with size 1000 fetches the whole set at once, and the
            // fragment then slices it locally.
            dataManager.getOfficialContact(1, 1000)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listUser -> {
                        Log.d("dUsers", "size : " + listUser.size());
                        // An empty server result is treated like being offline: the stored
                        // contacts are shown instead, and getContactsLocal dismisses the loading.
                        if (listUser.size() == 0) {
                            getContactsLocal();
                        } else {
                            if (isViewAttached()) {
                                Tracker.track("load-list-contact");
                                getMvpView().getAllContacts(listUser);
                                getMvpView().dismissLoading();
                            }
                        }

                    }, throwable -> {
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().showToast(throwable.getMessage());
                            getMvpView().dismissLoading();
                        }
                    });
        } else {
            getContactsLocal();
        }
    }

    public void getContactsNetwork(int page) {
        checkViewAttached();
        if (isViewAttached()) {
            getMvpView().showLoading();
        }
        // Asks for one page of 25; the result goes to the same getAllContacts, which appends it to
        // the fragment's lists.
        dataManager.getOfficialContact(page, 25)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((dUsers) -> {
                    if (isViewAttached()) {
                        Tracker.track("load-list-contact");
                        Timber.e("discovers=" + dUsers);
                        getMvpView().getAllContacts(dUsers);
                        getMvpView().dismissLoading();
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    if (isViewAttached()) {
                        getMvpView().showToast(throwable.getMessage());
                        getMvpView().dismissLoading();
                    }
                });
    }

    public void getContactsLocal() {
        checkViewAttached();
        // Cancelling first means only the newest local query can reach the view.
        RxUtil.unsubscribe(getContactsSubscription);

        getContactsSubscription = dataManager.getOfficialContactLocal()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((dUsers) -> {
                    if (isViewAttached()) {
                        Tracker.track("load-list-contact");
                        Timber.e("discovers=" + dUsers);
                        getMvpView().getAllContacts(dUsers);
                        getMvpView().dismissLoading();
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    if (isViewAttached()) {
                        getMvpView().showToast(throwable.getMessage());
                        getMvpView().dismissLoading();
                    }
                });
    }

    public void getOfficialContactsPaginate(int page) {
        checkViewAttached();
        if (isViewAttached()) {
            getMvpView().showLoading();
        }
        if (AndroidUtil.isNetworkConnected()) {
            // The try catches only exceptions thrown while setting up the request; failures of the
            // request itself reach the error callback in getContactsNetwork.
            try {
                getContactsNetwork(page);

            } catch (Exception e) {
                getMvpView().showToast("Jaringan internet mungkin bermasalah");
            }
        } else {
            getContactsLocal();
        }
    }

    public void getChannel(String idChannel, User user) {
        checkViewAttached();
        dataManager.getChannelChatroom(idChannel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channel -> {
                    if (isViewAttached()) {
                        // The channel's chatroom gets the tapped user's name and avatar before the
                        // view sees it, so the chat opens under that account's name and picture.
                        channel.getChatRoomChannel().setChatName(user.getFullname());
                        channel.getChatRoomChannel().setPeldavikRoomName(user.getFullname());
                        channel.getChatRoomChannel().setGroup_avatar_url(user.getAvatarUrl());
                        getMvpView().getChannel(channel);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if  (isViewAttached()) {
                        getMvpView().showToast(throwable.getMessage());
                    }
                });
    }
}
