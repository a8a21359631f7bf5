/*
 * Holds the screen state for adding members to an existing group. getContacts builds the list of
 * local non-official contacts who are not yet members. The keyword and the tagged list then shape
 * what showContacts pushes to the view, which gets both lists together each time. Submitting sends
 * the tagged users' ids to the server and reports the updated room. Call getContacts before
 * filtering or tagging, or the list to filter stays empty.
 */
package com.peldavik.kiwari.appmaster.ui.addgroupparticipants;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps the contacts that are not yet in the group and the ones the user tagged; submitting adds
 * the tagged ones to the group.
 */
public class AddGroupParticipantsPresenter extends BasePresenter<AddGroupParticipantsMvpView> {
    private final DataManager dataManager;
    private final Chatroom chatroom;
    /**
     * Rebuilt on each getContacts call; the keyword filter reads it but never changes it.
     */
    private List<User> normalContacts = new ArrayList<>();
    /**
     * Not cleared by getContacts, so tags survive a reload of the contact list.
     */
    private final List<User> taggedContacts = new ArrayList<>();
    /**
     * An empty keyword shows every contact; it stays in force until replaced.
     */
    private String keyword = "";

    public AddGroupParticipantsPresenter(DataManager dataManager, Chatroom chatroom) {
        this.dataManager = dataManager;
        this.chatroom = chatroom;
    }

    public void getContacts() {
        checkViewAttached();
        // Starts a new list rather than clearing the old one, so a view still holding the previous
        // list keeps its copy.
        normalContacts = new ArrayList<>();
        List<User> members = chatroom.getUsers();
        for (User user : dataManager.getRealmHelper().getAllNonOfficialContacts()) {
            // Membership uses List.contains, so it depends on User.equals; a room with a null user
            // list excludes nobody.
            if (members == null || !members.contains(user)) normalContacts.add(user);
        }
        // The empty state is shown and then the empty list is still pushed, so both views stay in
        // step.
        if (normalContacts.isEmpty()) getMvpView().showEmptyContact();
        showContacts();
    }

    /**
     * Stores the keyword and refilters the current contacts; no new Realm query is made.
     */
    public void getContactsFilterByKeyword(String keyword) {
        checkViewAttached();
        this.keyword = keyword;
        showContacts();
    }

    /**
     * Tapping once tags the user and tapping again untags them; the tagged flag on the User and
     * list membership are kept in step.
     */
    public void tagContact(User user) {
        checkViewAttached();
        if (taggedContacts.contains(user)) {
            user.setTagged(false);
            taggedContacts.remove(user);
        } else {
            user.setTagged(true);
            taggedContacts.add(user);
        }
        showContacts();
    }

    /**
     * Used from the tagged strip; removing a user who is not tagged only clears their flag.
     */
    public void removeTaggedContact(User user) {
        checkViewAttached();
        user.setTagged(false);
        taggedContacts.remove(user);
        showContacts();
    }

    public void submitTaggedContacts() {
        checkViewAttached();
        // With nothing tagged, no request is sent and the user sees a hint instead.
        if (taggedContacts.isEmpty()) {
            getMvpView().showToast("Pilih kontak yang akan ditambahkan ke grup...");
            return;
        }
        List<Long> ids = new ArrayList<>();
        // User ids are widened to long for the API, keeping tag order.
        for (User user : taggedContacts) ids.add((long) user.getId());
        getMvpView().showLoading();
        // The network call runs on io and the results return on the main thread; the callbacks
        // check isViewAttached because the screen may be gone by then.
        dataManager.addGroupParticipant(chatroom.getId(), ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updated -> {
                    if (isViewAttached()) {
                        getMvpView().dismissLoading();
                        getMvpView().onParticipantsAdded(updated);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getMvpView().dismissLoading();
                        getMvpView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Callers check the view is attached first, since this calls the view without checking.
     */
    private void showContacts() {
        List<User> filtered = new ArrayList<>();
        for (User user : normalContacts) {
            // A case-insensitive substring match on the full name, for example "an" matches "Andi"
            // and "Jordan"; a null name fails any non-empty keyword.
            if (keyword.isEmpty() || (user.getFullname() != null && user.getFullname().toLowerCase().contains(keyword.toLowerCase()))) {
                filtered.add(user);
            }
        }
        getMvpView().showContacts(filtered);
        // The tagged list is never filtered, so tagged users stay visible in the strip whatever
        // the keyword.
        getMvpView().showTaggedContacts(taggedContacts);
    }
}
