// TEMPORARY (uia; needs owner core): stands in for the same class in src/main/java, which is left out of the build, with only the members uia's screens call. Remove when core's class is in the build.
package com.peldavik.kiwari.appmaster.model;

import com.google.gson.JsonObject;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Admins;
import com.peldavik.kiwari.appmaster.model.pojo.Channel;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.DiscoverMeta;
import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;

import java.io.File;
import java.util.List;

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

    public PreferencesHelper getPreferencesHelper() { return preferencesHelper; }
    public RealmHelper getRealmHelper() { return realmHelper; }
    public void signOut() { }
    public Observable<User> updateAvatar(File imageFile) { return Observable.empty(); }
    public Observable<User> updateProfile(String fullname, String email, String phoneNumber, String gender, String avatar) { return Observable.empty(); }
    public Observable<User> getCurrentProfile() { return Observable.empty(); }
    public Observable<List<User>> getOfficialContact() { return Observable.empty(); }
    public Observable<DiscoverMeta> getOfficialContactMeta() { return Observable.empty(); }
    public Observable<List<User>> getOfficialContact(int page, int limit) { return Observable.empty(); }
    public Observable<List<User>> getOfficialContactLocal() { return Observable.empty(); }
    public Observable<List<User>> getContactsLocal() { return Observable.empty(); }
    public Observable<List<User>> addOrUpdateContacts(List<PhoneContact> phoneContacts) { return Observable.empty(); }
    public Observable<List<Admins>> getGroupAdmins(long roomId) { return Observable.empty(); }
    public Observable<JsonObject> searchBot(String keyword) { return Observable.empty(); }
    public Observable<User> addBot(int roomId, String codeBot) { return Observable.empty(); }
    public Observable<User> searchCByPeldavikEmail(String peldavikEmail) { return Observable.empty(); }
    public Observable<User> addFavoriteContact(long userId, boolean isInPhoneBook) { return Observable.empty(); }
    public Observable<User> deleteFavoriteContact(long userId, boolean isInPhoneBook) { return Observable.empty(); }
    public Observable<Chatroom> changeAvatar(File avatar, Chatroom chatroom) { return Observable.empty(); }
    public Observable<Chatroom> getChatroomByPeldavikRoomId(long creator) { return Observable.empty(); }
    public Observable<Channel> getChannelChatroom(String channel) { return Observable.empty(); }
    public Observable<Chatroom> removeGroupParticipant(long chatroomId, List<Long> oldParticipants) { return Observable.empty(); }
    public Observable<List<Long>> getPinChats() { return Observable.empty(); }
    public Observable<Chatroom> removeGroupAdmin(User user, Chatroom chatroom) { return Observable.empty(); }
    public Observable<Chatroom> addGroupAdmin(User user, Chatroom chatroom) { return Observable.empty(); }
    public Observable<JsonObject> leaveGroup(String roomId) { return Observable.empty(); }
    public Observable<JsonObject> leaveGroup(Chatroom chatroom) { return Observable.empty(); }
    public Observable<JsonObject> systemEventMessege(String type, String message, String firstName, boolean isReply, String roomId) { return Observable.empty(); }
    public Observable<Boolean> checkContact(String email) { return Observable.empty(); }
}
