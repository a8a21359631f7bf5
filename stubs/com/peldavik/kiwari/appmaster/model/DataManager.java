// TEMPORARY copy for uib's compile (needs src/main/java/com/peldavik/kiwari/appmaster/model/DataManager.java, owner core): members uib calls only; drop at merge for the owner's file.
package com.peldavik.kiwari.appmaster.model;

import com.google.gson.JsonArray;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.Conversation;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;

import java.util.List;

import io.realm.RealmObject;

import rx.Observable;

public class DataManager {
    private final RetrofitService retrofitService;
    private final PreferencesHelper preferencesHelper;
    private final RealmHelper realmHelper;

    public DataManager(RetrofitService retrofitService, PreferencesHelper preferencesHelper, RealmHelper realmHelper) {
        this.retrofitService = retrofitService;
        this.preferencesHelper = preferencesHelper;
        this.realmHelper = realmHelper;
    }

    public PreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    public RealmHelper getRealmHelper() {
        return realmHelper;
    }

    public Observable<List<User>> getContactsLocal() {
        return Observable.just(realmHelper.getAllNonOfficialContacts());
    }

    public Observable<User> addFavoriteContact(long userId, boolean isInPhoneBook) {
        return Observable.empty();
    }

    public Observable<User> deleteFavoriteContact(long userId, boolean isInPhoneBook) {
        return Observable.empty();
    }

    public Observable<Conversation> syncChatrooms() {
        return Observable.empty();
    }

    public Observable<Chatroom> createChatrooms(long appId, long contactId) {
        return Observable.empty();
    }

    public Observable<Chatroom> addGroupParticipant(long chatroomId, List<Long> newParticipants) {
        return Observable.empty();
    }

    public Observable<User> searchContactByPhone(String phoneNumber) {
        return Observable.empty();
    }

    public Observable<User> searchContactByEmail(String email) {
        return Observable.empty();
    }

    public Observable<User> addContact(long userId) {
        return Observable.empty();
    }

    public Observable<List<RealmObject>> getGroupChatroomsAndContactsWthoutChannel() {
        return Observable.empty();
    }

    public Observable<JsonArray> getMeFeatures() {
        return Observable.just(new JsonArray());
    }
}
