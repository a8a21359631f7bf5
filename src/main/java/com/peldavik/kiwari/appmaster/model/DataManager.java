/*
 * Turns app actions into Observables that call the app's REST API or the chat SDK, unwrap the JSON
 * through DataUtil, and then write the result into Realm or preferences in doOnNext, so the caches
 * change before any subscriber sees the value. The access token is usually read from preferences
 * when a method is called and passed to the service call built at that moment. Several read
 * methods merge an immediate cached emission with a later network one. Most group edits end by
 * fetching the room again through getChatroomByPeldavikRoomId, which renames participants from
 * local contacts and saves the room. signOut tears down every local store in a fixed order after
 * starting the server logout.
 */
package com.peldavik.kiwari.appmaster.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingManager;
import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingParameters;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.config.SpecificAppConfig;
import com.peldavik.kiwari.appmaster.model.local.ChatPreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.PeldavikLocalDb;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Admins;
import com.peldavik.kiwari.appmaster.model.pojo.Announcement;
import com.peldavik.kiwari.appmaster.model.pojo.Channel;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.Contact;
import com.peldavik.kiwari.appmaster.model.pojo.Conversation;
import com.peldavik.kiwari.appmaster.model.pojo.ConversationMeta;
import com.peldavik.kiwari.appmaster.model.pojo.DiscoverMeta;
import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitFactory;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.service.AppJobService;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.DataUtil;
import com.peldavik.kiwari.appmaster.util.FeatureFlagUtil;
import com.peldavik.kiwari.appmaster.util.UnreadCountUtil;
import com.peldavik.qisme.auth.QAuth;
import com.peldavik.qisme.auth.data.local.QAuthCache;
import com.peldavik.qisme.auth.data.model.QIdentity;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;

import io.realm.RealmObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Single entry point for app data: combines the app's REST service, preference storage, the local
 * Realm cache and the Peldavik chat SDK. Most methods return cold Observables that send their
 * request only when subscribed, but several read or write local state as soon as they are called.
 */
public class DataManager {
    /**
     * REST client for the app's own API; most calls here take the access token from
     * preferencesHelper as a plain argument or as a multipart text part.
     */
    protected final RetrofitService retrofitService;
    /**
     * Holds the access token, Firebase token, logged-in user and temporary group avatar URL read
     * and written below; signOut clears it.
     */
    protected final PreferencesHelper preferencesHelper;
    /**
     * Realm cache of contacts and chatrooms; the pipelines below update it inside doOnNext or map,
     * before the value reaches the subscriber, and signOut wipes it.
     */
    protected final RealmHelper realmHelper;

    /**
     * One instance per DataManager; only signOut uses it, to record the logout event.
     */
    TrackingManager trackingManager = new TrackingManager();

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

    /**
     * User-initiated sign-out, which also asks the server to end the session.
     */
    public void signOut() {
        signOut(false);
    }

    /**
     * When fromErrorApi is true no logoutSession request is built; the local teardown below runs
     * either way.
     */
    public void signOut(boolean fromErrorApi) {

        // logoutSession() reads the access and Firebase tokens now, before clearData wipes them.
        // The subscription is fire-and-forget and errors are swallowed, so sign-out does not wait
        // for the network.
        if (!fromErrorApi)
        logoutSession().observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> null)
                .subscribe(jsonObject -> Timber.d("logoutSession Success"), throwable -> {
                });

        // Local teardown runs in this order: auth session, app preferences, the Realm cache, chat
        // preferences, then the SDK user.
        QAuth.Companion.getInstance().logout();
        preferencesHelper.clearData();

        realmHelper.deleteAll();

        ChatPreferencesHelper.getInstance().clearData();

        Peldavik.clearUser();

        // Removes shown notifications and the launcher badge, so nothing from the signed-out
        // account stays visible.
        NotificationManagerCompat.from(KiwariMasterApp.getInstance()).cancelAll();
        ShortcutBadger.removeCount(KiwariMasterApp.getInstance());
        deleteFirebaseInstanceId();
        // Cancels every queued and running call on the shared OkHttp client, so pending requests
        // made with the old token end with an error instead of completing.
        RetrofitFactory.client.dispatcher().cancelAll();

        // Recorded after the teardown, using whatever TrackingParameters.userId holds at this
        // point.
        trackingManager.addEventUserActivity("User Log out", TrackingParameters.userId, "N/A");

    }

    /**
     * deleteInstanceId blocks while it talks to Firebase, so it runs on a new thread. Any failure
     * is only printed.
     */
    private void deleteFirebaseInstanceId() {
        new Thread(() -> {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * The token and the image go as multipart parts, with the image under avatar_file and keeping
     * its file name. The response data is parsed twice, as QIdentity for the auth cache and as
     * User for preferences, so both caches hold the new avatar before the subscriber sees it.
     */
    public Observable<User> updateAvatar(File imageFile) {
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), preferencesHelper.getAccessToken());
        RequestBody file = RequestBody
                .create(MediaType.parse("image/*"), imageFile);
        MultipartBody.Part avatar = MultipartBody.Part.createFormData("avatar_file", imageFile.getName(), file);

        return retrofitService.updateAvatar(token, avatar)
                .doOnNext(jsonWrapper -> QAuthCache.Companion.putLoggedInUser(DataUtil.getData(jsonWrapper, QIdentity.class)))
                .map(jsonWrapper -> DataUtil.getData(jsonWrapper, User.class))
                .doOnNext(preferencesHelper::putLoggedInUser);
    }

    /**
     * Uses the same two-cache update as updateAvatar. The trailing true is passed to the service
     * as is.
     */
    public Observable<User> updateProfile(String fullname, String email, String phoneNumber, String gender, String avatar) {

        return retrofitService.updateProfile(preferencesHelper.getAccessToken(), fullname, email, phoneNumber, gender, avatar, true)
                .doOnNext(jsonWrapper -> QAuthCache.Companion.putLoggedInUser(DataUtil.getData(jsonWrapper, QIdentity.class)))
                .map(jsonWrapper -> DataUtil.getData(jsonWrapper, User.class))
                .doOnNext(preferencesHelper::putLoggedInUser);
    }

    /**
     * Refreshes the logged-in user in both the auth cache and preferences from the server copy.
     */
    public Observable<User> getCurrentProfile() {
        return retrofitService.currentProfile(preferencesHelper.getAccessToken())
                .doOnNext(jsonWrapper -> QAuthCache.Companion.putLoggedInUser(DataUtil.getData(jsonWrapper, QIdentity.class)))
                .map(jsonWrapper -> DataUtil.getData(jsonWrapper, User.class))
                .doOnNext(preferencesHelper::putLoggedInUser);
    }

    public Observable<Chatroom> joinChannelRoom(long channelId, String channelCode) {
        return retrofitService.joinChannel(preferencesHelper.getAccessToken(), channelId, channelCode)
                .map(DataUtil::getDataChatroom);

    }

    /**
     * Emits up to two lists. The first is the cached non-official contacts, read when this method
     * is called. The second is a fresh Realm read taken after the server list was merged in by
     * updateContacts. A failed request becomes null and the filter drops it, so errors never reach
     * the subscriber. Example: offline with 5 cached contacts gives exactly one emission of 5.
     */
    public Observable<List<User>> getContacts() {
        return Observable.merge(Observable.just(realmHelper.getAllNonOfficialContacts()),
                retrofitService.getContacts(preferencesHelper.getAccessToken())
                        .map(jsonWrapper -> DataUtil.getDataList(jsonWrapper, User[].class))
                        .doOnNext(realmHelper::updateContacts)
                        .map(data -> realmHelper.getAllNonOfficialContacts())
                        .onErrorReturn(new Func1<Throwable, List<User>>() {
                            @Override
                            public List<User> call(Throwable throwable) {
                                return null;
                            }
                        })
                        .filter(data -> null != data)
        );
    }

    /**
     * Writes the server list into Realm through updateDiscover and then emits the cache's official
     * contacts, not the raw response. A failure becomes null and is filtered out, so the
     * Observable completes without items.
     */
    public Observable<List<User>> getOfficialContact() {
        Observable.just(realmHelper.geOfficialContacts());
        return retrofitService.getOfficialContact(preferencesHelper.getAccessToken())
                .map(jsonWrapper -> DataUtil.getDataList(jsonWrapper, User[].class))
                .doOnNext(realmHelper::updateDiscover)
                .map(data -> realmHelper.geOfficialContacts())
                .onErrorReturn(new Func1<Throwable, List<User>>() {
                    @Override
                    public List<User> call(Throwable throwable) {
                        return null;
                    }
                })
                .filter(data -> null != data);

    }

    /**
     * Makes its own request to the same endpoint, keeps only the meta block and caches nothing.
     */
    public Observable<DiscoverMeta> getOfficialContactMeta() {
        return retrofitService.getOfficialContact(preferencesHelper.getAccessToken())
                .map(jsonWrapper -> DataUtil.getDataMeta(jsonWrapper, DiscoverMeta.class));

    }

    /**
     * Unlike the unpaged overload, this emits the page exactly as parsed after handing it to
     * updateDiscover. Errors complete the stream with no items.
     */
    public Observable<List<User>> getOfficialContact(int page, int limit) {
        Observable.just(realmHelper.geOfficialContacts());
        return retrofitService.getOfficialContact(preferencesHelper.getAccessToken(), page, limit)
                .map(jsonWrapper -> DataUtil.getDataList(jsonWrapper, User[].class))
                .doOnNext(realmHelper::updateDiscover)
                .onErrorReturn(new Func1<Throwable, List<User>>() {
                    @Override
                    public List<User> call(Throwable throwable) {
                        return null;
                    }
                })
                .filter(data -> null != data);

    }

    /**
     * Like getContactsLocal and getAllContacts, the Realm query runs when the method is called,
     * not at subscription, so a later subscriber sees the list as it was then.
     */
    public Observable<List<User>> getOfficialContactLocal() {
        return Observable.just(realmHelper.geOfficialContacts());
    }

    public Observable<List<User>> getContactsLocal() {
        return Observable.just(realmHelper.getAllNonOfficialContacts());
    }

    public Observable<List<User>> getAllContacts() {
        return Observable.just(realmHelper.getAllContacts());
    }

    /**
     * Phone contacts are saved to Realm only after the server answers. Each returned user whose
     * phone number equals a phone contact's number then takes that contact's name before the users
     * are saved. Example: a phone contact named Mum with number 123 renames the server user with
     * number 123 to Mum. Since equals is called on the phone contact's number, that number is
     * expected to be non-null.
     */
    public Observable<List<User>> syncContacts(List<PhoneContact> phoneContacts) {
        Contact contact = new Contact(phoneContacts);
        return retrofitService.syncContacts(preferencesHelper.getAccessToken(), contact)
                .doOnError(throwable -> {
                })
                .map(jsonWrapper -> {
                    realmHelper.savePhoneContacts(phoneContacts);
                    return DataUtil.getDataList(jsonWrapper, User[].class);
                })
                .map(data -> {
                    for (PhoneContact i : phoneContacts) {
                        for (User j : data) {
                            if (i.getPhone_number().equals(j.getPhoneNumber())) {
                                j.setFullname(i.getContact_name());
                            }
                        }
                    }
                    realmHelper.saveContacts(data);
                    return data;
                });
    }

    /**
     * Returns the server's parsed list without touching Realm, unlike syncContacts.
     */
    public Observable<List<User>> addOrUpdateContacts(List<PhoneContact> phoneContacts) {
        Contact contact = new Contact(phoneContacts);
        return retrofitService.addOrUpdateContacts(preferencesHelper.getAccessToken(), contact)
                .map(jsonWrapper -> DataUtil.getDataList(jsonWrapper, User[].class));
    }

    /**
     * Parses the response into Admins objects; nothing is cached.
     */
    public Observable<List<Admins>> getGroupAdmins(long roomId) {
        return retrofitService.getGroupAdmin(roomId, preferencesHelper.getAccessToken())
                .map(jsonWrapper -> DataUtil.getDataList(jsonWrapper, Admins[].class));
    }

    public Observable<User> searchContactByPhone(String phoneNumber) {
        return retrofitService.searchContactByPhone(preferencesHelper.getAccessToken(), phoneNumber)
                .map(jsonWrapper -> DataUtil.getData(jsonWrapper, User.class));
    }

    public Observable<JsonObject> searchBot(String keyword) {
        return retrofitService.searchBot(preferencesHelper.getAccessToken(), keyword);
    }

    public Observable<User> addBot(int roomId, String codeBot) {
        return retrofitService.addBot(preferencesHelper.getAccessToken(), roomId, codeBot)
                .map(jsonWrapper -> DataUtil.getData(jsonWrapper, User.class));
    }

    /**
     * defer makes the Realm lookup run at subscription. A cached contact is used only if it has a
     * phone number; otherwise the server is asked. Example: a cached contact with no phone number
     * still triggers a request. Here the token is also read at subscription, inside flatMap.
     */
    public Observable<User> searchContactByPeldavikEmail(String peldavikEmail) {
        return Observable.defer(() -> Observable.just(realmHelper.getContactByPeldavikEmail(peldavikEmail)))
                .flatMap(data -> {
                    if (data != null && data.getPhoneNumber() != null) {
                        return Observable.just(data);
                    } else {
                        return retrofitService.searchContactByPeldavikEmail(preferencesHelper.getAccessToken(), peldavikEmail)
                                .map(jsonWrapper -> DataUtil.getData(jsonWrapper, User.class));
                    }
                });
    }

    public RetrofitService getRetrofitService() {
        return retrofitService;
    }

    /**
     * Always asks the server, with none of the cache check that searchContactByPeldavikEmail does.
     */
    public Observable<User> searchCByPeldavikEmail(String peldavikEmail) {
        return retrofitService.searchContactByPeldavikEmail(preferencesHelper.getAccessToken(), peldavikEmail)
                .map(jsonWrapper -> DataUtil.getData(jsonWrapper, User.class));
    }

    public Observable<User> searchContactByEmail(String email) {
        return retrofitService.searchContactByEmail(preferencesHelper.getAccessToken(), email)
                .map(jsonWrapper -> DataUtil.getData(jsonWrapper, User.class));
    }

    public Observable<User> addContact(long userId) {
        return retrofitService.addContact(preferencesHelper.getAccessToken(), userId)
                .map(jsonWrapper -> DataUtil.getData(jsonWrapper, User.class));
    }

    /**
     * The caller's isInPhoneBook value overwrites whatever the parsed user holds before the user
     * is saved to Realm; deleteFavoriteContact does the same.
     */
    public Observable<User> addFavoriteContact(long userId, boolean isInPhoneBook) {
        Log.d("RLOG", "user_id: "+userId);
        return retrofitService.addFavoriteContact(preferencesHelper.getAccessToken(), userId)
                .map(jsonWrapper -> DataUtil.getData(jsonWrapper, User.class))
                .doOnNext(user -> {
                    user.setInPhoneBook(isInPhoneBook);
                    realmHelper.saveContact(user);
                });
    }

    public Observable<User> deleteFavoriteContact(long userId, boolean isInPhoneBook) {
        return retrofitService.deleteFavoriteContact(userId, preferencesHelper.getAccessToken())
                .map(jsonWrapper -> DataUtil.getData(jsonWrapper, User.class))
                .doOnNext(user -> {
                    user.setInPhoneBook(isInPhoneBook);
                    realmHelper.saveContact(user);
                });
    }

    /**
     * Fetches the conversations after lastId and runs them through an unread fix-up, a Realm
     * write, clearing of the saved sign-in phone, and a refresh against the chat SDK. The inner
     * chains are subscribed inside map. The first has no scheduler, so it finishes before map
     * returns. The second depends on the SDK call, and if that completes later the list is
     * replaced on a Conversation that was already emitted.
     */
    public Observable<Conversation> syncChatrooms(int lastId) {
        return retrofitService.getConversations(preferencesHelper.getAccessToken(), lastId)
                .map((s) -> {
                    return new Conversation(DataUtil.getDataMeta(s, ConversationMeta.class),
                            DataUtil.getDataChatroomList(s));
                })
                .map(conversation -> {
                    // A room with server count 0 is removed from UnreadCountUtil; any room still
                    // in that set is then shown with count 0. Example: A has count 0 and is in the
                    // set, so it is removed and stays 0. B has count 4 and is in the set, so it
                    // becomes 0. C has count 4 and is not in the set, so it keeps 4. Swapping the
                    // two maps would also remove B from the set.
                    Observable.just(conversation.getChatroomList())
                            .flatMap(Observable::from)
                            .map(chatroom -> {
                                if (chatroom.getUnreadCount() == 0) {
                                    UnreadCountUtil.removeUnreadRoomId(chatroom.getPeldavikRoomId());
                                }
                                return chatroom;
                            })
                            .map(chatroom -> {
                                if (UnreadCountUtil.contain(chatroom.getPeldavikRoomId())) {
                                    chatroom.setUnreadCount(0);
                                }
                                return chatroom;
                            })
                            .toList()
                            .subscribe(conversation::setChatroomList);

                    return conversation;
                })
                .doOnNext(conversation -> {
                    // lastId 0 is the first page and goes to saveChatrooms; any other value goes
                    // to updateChatrooms together with lastId.
                    if (lastId == 0) {
                        realmHelper.saveChatrooms(conversation.getChatroomList());
                    } else {
                        realmHelper.updateChatrooms(conversation.getChatroomList(),lastId);
                    }
                })
                .doOnNext(conversationData -> {

                    /**
                     * clear the phone number saved for sign in
                     */

                    preferencesHelper.savePhoneSignIn(null);
                })
                .map(data -> {
                    // Sends all room ids of this page to the SDK in one call, stores each returned
                    // room in the SDK data store, and replaces the page list with the Realm copies
                    // looked up by SDK id. The new list follows the SDK's order and leaves out
                    // rooms the SDK did not return. Errors are only logged and keep the earlier
                    // list.
                    Observable.just(data.getChatroomList())
                            .flatMapIterable(chatroomList -> chatroomList)
                            .map(chatroom -> Long.valueOf(chatroom.getPeldavikRoomId()))
                            .toList()
                            .flatMap(roomIds -> PeldavikApi.getInstance().getChatRooms(roomIds, null, false))
                            .flatMap(Observable::from)
                            .doOnNext(peldavikChatRoom -> Peldavik.getDataStore().addOrUpdate(peldavikChatRoom))
                            .map(peldavikChatRoom -> realmHelper.getChatroomByPeldavikId(String.valueOf(peldavikChatRoom.getId())))
                            .toList()
                            .subscribe(data::setChatroomList, throwable -> Timber.e(throwable));
                    return data;
                });
    }

    /**
     * Full sync from the start, the same as lastId 0.
     */
    public Observable<Conversation> syncChatrooms() {
        return syncChatrooms(0);
    }

    /**
     * First emits every cached chatroom with null meta, read at call time, then the synced page. A
     * failed sync is dropped, so offline callers get only the cache.
     */
    public Observable<Conversation> getChatrooms(int lastId) {
        return Observable.merge(Observable.just(new Conversation(null, realmHelper.getChatrooms())),
                syncChatrooms(lastId)
                        .onErrorReturn(new Func1<Throwable, Conversation>() {
                            @Override
                            public Conversation call(Throwable throwable) {
                                return null;
                            }
                        })
                        .filter(data -> null != data)
        );
    }

    public Observable<Chatroom> createChatrooms(long appId, long contactId) {
        return retrofitService.createConversations(preferencesHelper.getAccessToken(), appId, contactId)
                .map(DataUtil::getDataChatroom);
    }

    public Observable<Chatroom> triggerAutoResponse(String botId, long roomId) {
        return retrofitService.triggerAutoResponder(preferencesHelper.getAccessToken(), botId, roomId)
                .map(DataUtil::getDataChatroom);
    }

    /**
     * After the server creates the group, the room is fetched again by its SDK id, so the emitted
     * Chatroom is the copy saved with local contact names. A non-numeric room id throws inside
     * flatMap and reaches the subscriber as an error.
     */
    public Observable<Chatroom> createGroupChatrooms(String topic, List<Long> participantList, long creator, boolean
            distinctById, String channelId) {
        return retrofitService.createGroupConversations(preferencesHelper.getAccessToken(), topic, participantList, creator,
                distinctById, channelId)
                .map(DataUtil::getDataChatroom)
                .flatMap(data -> getChatroomByPeldavikRoomId(Long.parseLong(data.getPeldavikRoomId())));
    }

    /**
     * Builds one mixed list at call time, groups first and then non-official contacts, so callers
     * must check each element's type. The -1 arguments are passed to the local db as given.
     */
    public Observable<List<RealmObject>> getGroupChatroomsAndContacts() {
        List<RealmObject> realmObjectList = new ArrayList<>();
        realmObjectList.addAll(PeldavikLocalDb.getInstance().getQismeGroups(-1, -1));
        realmObjectList.addAll(realmHelper.getAllNonOfficialContacts());
        return Observable.just(realmObjectList);
    }

    /**
     * Adds official contacts without channels after the non-official ones. Groups come from the
     * channel-free group query.
     */
    public Observable<List<RealmObject>> getGroupChatroomsAndContactsWthoutChannel() {
        List<RealmObject> realmObjectList = new ArrayList<>();
        realmObjectList.addAll(PeldavikLocalDb.getInstance().getJalvevioGroupsWithoutChannel(-1, -1));
        realmObjectList.addAll(realmHelper.getAllNonOfficialContacts());
        realmObjectList.addAll(realmHelper.getAllOfficialContactsWithoutChannels());
        return Observable.just(realmObjectList);
    }

    /**
     * Returns only users: non-official contacts first, then official contacts without channels.
     */
    public Observable<List<User>> getUserForGroupChatroomsAndContactsWithoutChannel() {
        List<User> usersForNewChatroom = new ArrayList<>();
        List<RealmObject> realmObjectList = new ArrayList<>();
        realmObjectList.addAll(PeldavikLocalDb.getInstance().getJalvevioGroupsWithoutChannel(-1, -1));
        usersForNewChatroom.addAll(realmHelper.getAllNonOfficialContacts());
        usersForNewChatroom.addAll(realmHelper.getAllOfficialContactsWithoutChannels());
        return Observable.just(usersForNewChatroom);
    }

    /**
     * Same as getGroupChatroomsAndContacts, but with every contact, official ones included.
     */
    public Observable<List<RealmObject>> getGroupChatroomsAndContactsV2() {
        List<RealmObject> realmObjectList = new ArrayList<>();
        realmObjectList.addAll(PeldavikLocalDb.getInstance().getQismeGroups(-1, -1));
        realmObjectList.addAll(realmHelper.getAllContacts());
        return Observable.just(realmObjectList);
    }

    /**
     * Uploads the file as raw_file and passes data.url from the response to changeGroupAvatar as
     * its desc argument. That method updates the SDK room with it and uploads the same file again
     * as group_avatar. Example: if the upload returns URL U, the SDK room's description argument
     * is U. The room id is parsed as int.
     */
    public Observable<Chatroom> changeAvatar(File avatar, Chatroom chatroom) {
        RequestBody kiwariToken = RequestBody.create(MediaType.parse("text/plain"), preferencesHelper.getAccessToken());
        RequestBody avatarFileBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatar);
        MultipartBody.Part rawFile = MultipartBody.Part.createFormData("raw_file", avatar.getName(), avatarFileBody);
        return retrofitService.upload(kiwariToken, rawFile)
                .map(jsonWrapper -> jsonWrapper.get("data").getAsJsonObject().get("url").getAsString())
                .flatMap(url -> changeGroupAvatar(Integer.parseInt(chatroom.getPeldavikRoomId()), url, avatar));
    }

    /**
     * Same upload as changeAvatar, but the URL is stored in preferences as the temporary group
     * avatar and emitted. A response lacking data or data.url makes the map throw, and that error
     * reaches the subscriber.
     */
    public Observable<String> upload(File avatar) {
        RequestBody kiwariToken = RequestBody.create(MediaType.parse("text/plain"), preferencesHelper.getAccessToken());
        RequestBody avatarFileBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatar);
        MultipartBody.Part rawFile = MultipartBody.Part.createFormData("raw_file", avatar.getName(), avatarFileBody);
        return retrofitService.upload(kiwariToken, rawFile)
                .map(jsonWrapper -> jsonWrapper.get("data").getAsJsonObject().get("url").getAsString())
                .doOnNext(url -> preferencesHelper.putGroupAvatarTemp(url));
    }

    /**
     * Each participant takes the full name of the matching local contact, looked up by Peldavik
     * email, before the chatroom is saved to Realm. Participants with no local contact keep the
     * server name.
     */
    public Observable<Chatroom> getChatroomByPeldavikRoomId(long creator) {
        // The argument is sent to getChatroomByRoomId as the room id. Most group-editing methods
        // below end with this call, so what they emit is the saved, renamed room.
        return retrofitService.getChatroomByRoomId(preferencesHelper.getAccessToken(), creator)
                .map(DataUtil::getDataChatroom)
                .doOnNext(chatroom -> {
                    // Names are set on the parsed users in place and then copied into a new list
                    // for setUsers. The room is saved only after the loop, so Realm gets the local
                    // names.
                    List<User> oldParticipants = new ArrayList<>();
                    for (User user : chatroom.getUsers()) {
                        User localUser = realmHelper.getContactByPeldavikEmail(user.getPeldavikEmail());
                        if (localUser != null) {
                            user.setFullname(localUser.getFullname());
                        }
                        oldParticipants.add(user);
                    }
                    chatroom.setUsers(oldParticipants);
                    realmHelper.saveChatroom(chatroom);
                });
    }

    public Observable<Channel> getChannelChatroom(String channel) {
        return retrofitService.getChannelChatRoom(channel, preferencesHelper.getAccessToken())
                .map(DataUtil::getDataChannel);
    }

    /**
     * The add response itself is not used; the room is fetched again and emitted instead.
     */
    public Observable<Chatroom> addGroupParticipant(long chatroomId, List<Long> newParticipants) {
        return retrofitService.addGroupParticipant(preferencesHelper.getAccessToken(), chatroomId,
                newParticipants)
                .flatMap(data -> getChatroomByPeldavikRoomId(chatroomId));
    }

    /**
     * Like addGroupParticipant, this emits the re-fetched room and not the removal response.
     */
    public Observable<Chatroom> removeGroupParticipant(long chatroomId, List<Long> oldParticipants) {
        return retrofitService.removeGroupParticipant(chatroomId, preferencesHelper.getAccessToken(),
                oldParticipants)
                .flatMap(data -> getChatroomByPeldavikRoomId(chatroomId));
    }

    /**
     * The parsed participants are saved to Realm as contacts before they are emitted.
     */
    public Observable<List<User>> getGroupParticipant(long chatroomId) {
        return retrofitService.getGroupParticipant(chatroomId, preferencesHelper.getAccessToken())
                .map(jsonWrapper -> DataUtil.getDataList(jsonWrapper, User[].class))
                .doOnNext(realmHelper::saveContacts);
    }

    /**
     * The SDK room is renamed first, then the app server, then the room is fetched again. If the
     * SDK call fails nothing is sent to the app server; if the app server call fails, the SDK
     * already holds the new name. desc goes only to the SDK.
     */
    public Observable<Chatroom> changeGroupName(long roomId, String name, String desc) {
        return PeldavikApi.getInstance().updateChatRoom(roomId, name, desc, null).flatMap(peldavikChatRoom -> retrofitService.changeGroupName(preferencesHelper.getAccessToken(), roomId, name)
                .map(DataUtil::getDataChatroom)).flatMap(chatroom -> getChatroomByPeldavikRoomId(roomId));
    }

    /**
     * desc goes only to the SDK room update. The app server gets the token, room id and file as
     * multipart parts, with the file under group_avatar. The parts are built at call time and
     * reused if the Observable is subscribed again.
     */
    public Observable<Chatroom> changeGroupAvatar(long roomId, String desc, File avatar) {
        RequestBody kiwariToken = RequestBody.create(MediaType.parse("text/plain"), preferencesHelper.getAccessToken());
        RequestBody roomIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(roomId));
        RequestBody avatarBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatar);
        MultipartBody.Part avatarBodyPart = MultipartBody.Part.createFormData("group_avatar", avatar.getName(), avatarBody);
        return PeldavikApi.getInstance().updateChatRoom(roomId, null, desc, null).flatMap(peldavikChatRoom -> retrofitService.changeGroupAvatar(kiwariToken, roomIdBody, avatarBodyPart)
                .map(DataUtil::getDataChatroom)).flatMap(chatroom -> getChatroomByPeldavikRoomId(roomId));
    }

    public Observable<PeldavikChatRoom> getPeldavikRoom(long roomId) {
        return PeldavikApi.getInstance().getChatRoom(roomId);
    }

    /**
     * Clears the room's messages through the SDK, then fetches the room from the app server again
     * so the saved copy is current.
     */
    public Observable<Chatroom> clearChat(long roomId) {
        return PeldavikApi.getInstance().clearCommentsByRoomIds(Collections.singletonList(roomId))
                .flatMap(aVoid -> getChatroomByPeldavikRoomId(roomId));
    }

    /**
     * The double cast only changes the static type; the emitted items are whatever the SDK call
     * emits.
     */
    public Observable<Chatroom> clearAllChatroomMessages(List uniqueIdList) {
        return (Observable<Chatroom>) (Observable) PeldavikApi.getInstance().clearMessagesByChatRoomUniqueIds(uniqueIdList);
    }

    /**
     * SpecificAppConfig.APP_VERSION is sent only when the package lookup fails; otherwise the
     * installed versionName is sent. The must_upgrade field of the parsed data is emitted, and a
     * missing field makes the map throw, so the stream ends with an error.
     */
    public Observable<Boolean> checkForMustUpdateApp(Context mContext) {
        String curVersion = SpecificAppConfig.APP_VERSION;
        try {
            curVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return retrofitService.checkAppVersion(SpecificAppConfig.QISME_ENGINE_APP_ID, "android", curVersion)
                .map(jsonWrapper -> DataUtil.getData(jsonWrapper, JsonObject.class))
                .map(jsonObject -> jsonObject.get("must_upgrade").getAsBoolean());
    }

    /**
     * A failure in the request or in reading announcement becomes null. Gson returns null for a
     * null element, so the subscriber receives a null Announcement instead of an error.
     */
    public Observable<Announcement> getLastAnnouncement() {
        return retrofitService.getLastAnnouncement(preferencesHelper.getAccessToken())
                .map(jsonWrapper -> DataUtil.getData(jsonWrapper, JsonObject.class).get("announcement").getAsJsonObject())
                .onErrorReturn(throwable -> null)
                .map(jsonObject -> new Gson().fromJson(jsonObject, Announcement.class));
    }

    /**
     * Stores the features array in FeatureFlagUtil as a JSON string before emitting it, so the
     * stored flags match what subscribers see.
     */
    public Observable<JsonArray> getMeFeatures() {
        return retrofitService.getMeFeatures(preferencesHelper.getAccessToken())
                .map(jsonWrapper -> DataUtil.getData(jsonWrapper, JsonObject.class))
                .map(jsonObject -> jsonObject.get("features").getAsJsonArray())
                .doOnNext(jsonArray -> FeatureFlagUtil.saveFeatures(new Gson().toJson(jsonArray)));
    }

    /**
     * Reads the top-level data array directly, not through DataUtil, and each element must be a
     * number. Example: data [12, 40] gives the list 12, 40; an empty array gives an empty list.
     */
    public Observable<List<Long>> getPinChats() {
        return retrofitService.getPinChats(preferencesHelper.getAccessToken())
                .map(jsonObject -> jsonObject.getAsJsonArray("data"))
                .map(jsonElements -> {
                    List<Long> roomIdList = new ArrayList<>();
                    for (JsonElement roomId : jsonElements) {
                        roomIdList.add(roomId.getAsLong());
                    }
                    return roomIdList;
                });
    }

    public Observable<JsonObject> addPinChats(List<Long> pinChats) {
        return retrofitService.addPinChats(preferencesHelper.getAccessToken(), pinChats);
    }

    /**
     * At most three rooms can be pinned. With fewer than three, the room gets getLastPinChatRoomId
     * plus one, is saved locally, and a background job is queued to tell the server; with three,
     * the Observable errors. Example: a last pin id of 5 gives the new pin 6. All of this runs at
     * call time, not at subscription.
     */
    public Observable<Chatroom> addPinChat(Chatroom chatroom) {
        if (realmHelper.getPinChatrooms().size() < 3) {
            chatroom.setIsPinChat(true);
            chatroom.setPinChatRoomId(realmHelper.getLastPinChatRoomId() + 1);
            realmHelper.saveChatroom(chatroom, true);
            AppJobService.start(AppJobService.newInstance("add_pin", new Gson().toJson(chatroom), Integer.parseInt(chatroom.getPeldavikRoomId())));
            return Observable.just(chatroom);
        } else {
            return Observable.error(new RuntimeException("pinned chat max. only 3"));
        }
    }

    public Observable<JsonObject> deletePinChats(List<Long> roomId) {
        return retrofitService.deletePinChats(preferencesHelper.getAccessToken(), roomId);
    }

    /**
     * There is no limit check here. The local unpin and the job start happen at call time, and the
     * server call is left to the background job.
     */
    public Observable<Chatroom> deletePinChat(Chatroom chatroom) {
        chatroom.setIsPinChat(false);
        chatroom.setPinChatRoomId(null);
        realmHelper.saveChatroom(chatroom, true);
        AppJobService.start(AppJobService.newInstance("delete_pin", new Gson().toJson(chatroom), Integer.parseInt(chatroom.getPeldavikRoomId())));
        return Observable.just(chatroom);
    }

    /**
     * The user id goes as a one-element list. The room id is parsed as long for the request but as
     * int for the re-fetch, so an id beyond int range makes the re-fetch throw
     * NumberFormatException; addGroupAdmin does the same.
     */
    public Observable<Chatroom> removeGroupAdmin(User user, Chatroom chatroom) {
        List<Long> oldParticipants = new ArrayList<>();
        oldParticipants.add(Long.valueOf(user.getId()));
        return retrofitService.removeGroupAdmin(Long.parseLong(chatroom.getPeldavikRoomId()),
                preferencesHelper.getAccessToken(),
                oldParticipants)
                .flatMap(data -> getChatroomByPeldavikRoomId(Integer.parseInt(chatroom.getPeldavikRoomId())));
    }

    public Observable<Chatroom> addGroupAdmin(User user, Chatroom chatroom) {
        List<Long> oldParticipants = new ArrayList<>();
        oldParticipants.add(Long.valueOf(user.getId()));
        return retrofitService.addGroupAdmin(Long.parseLong(chatroom.getPeldavikRoomId()), preferencesHelper.getAccessToken(),
                oldParticipants)
                .flatMap(data -> getChatroomByPeldavikRoomId(Integer.parseInt(chatroom.getPeldavikRoomId())));
    }

    /**
     * Parses the room id once and passes it as both the first and third argument. A non-numeric id
     * throws at call time, not at subscription.
     */
    public Observable<JsonObject> leaveGroup(String roomId) {
        int id = Integer.parseInt(roomId);
        return retrofitService.leaveGroup(id, preferencesHelper.getAccessToken(), id);
    }

    public Observable<JsonObject> leaveGroup(Chatroom chatroom) {
        int id = Integer.parseInt(chatroom.getPeldavikRoomId());
        return retrofitService.leaveGroup(id, preferencesHelper.getAccessToken(), id);
    }

    /**
     * Without Play Services no request is made and an empty JsonObject is emitted. Otherwise a
     * stored Firebase token is reused, and FirebaseInstanceId is asked only when none is stored;
     * the token is then read from preferences for the request.
     */
    public Observable<JsonObject> registerDeviceToken() {
        if (AndroidUtil.checkPlayServices(KiwariMasterApp.getInstance())) {
            if (TextUtils.isEmpty(preferencesHelper.getFirebaseToken())) {
                preferencesHelper.putFirebaseToken(FirebaseInstanceId.getInstance().getToken());
            }
            return retrofitService.registerDeviceToken(preferencesHelper.getAccessToken(), preferencesHelper.getFirebaseToken(), "android");
        }
        return Observable.just(new JsonObject());
    }

    /**
     * Both tokens are read when this is called; signOut calls it before clearing preferences, so
     * they are still present.
     */
    public Observable<JsonObject> logoutSession() {
        return retrofitService.logoutSession(preferencesHelper.getAccessToken(), preferencesHelper.getFirebaseToken());
    }

    public Observable<JsonObject> systemEventMessege(String type, String message, String firstName, boolean isReply, String roomId) {
        return retrofitService.systemEventMessege(preferencesHelper.getAccessToken(), type, message, firstName, isReply, roomId);
    }

    public Observable<JsonObject> postSystemEventMessage(String type, String message, String firstName, String roomId) {
        return retrofitService.postSystemEventMessage(preferencesHelper.getAccessToken(), type, message, firstName, roomId);
    }

    public Observable<JsonObject> updateBroadcastStatus(long broadcastId, String status) {
        return retrofitService.updateBroadcastStatus(preferencesHelper.getAccessToken(), broadcastId, status);
    }

    /**
     * The Realm check runs at call time, and its result is emitted as one item.
     */
    public Observable<Boolean> checkContact(String email) {
        return Observable.just(realmHelper.isContact(email));
    }

    public Observable<JsonObject> informViewingOA(long oaID) {
        return retrofitService.updateOAView(preferencesHelper.getAccessToken(), oaID);
    }

}
