/*
 * Backs the group chat screen by loading the app-side Chatroom for an SDK room and caching it in a
 * field. That cache is used both to open group detail and to allow mention dialogs only in
 * non-official rooms. A lookup tries the cache, then Realm with the room id as a string, then a
 * remote call through DataManager; results come back on the main thread and are dropped if the
 * view has detached. The presenter also reloads the SDK room after an edit, searches contacts by
 * email to open a profile or chat, and sends system event messages. Every method here except the
 * contact lookup, systemEventMessege and the constructor first calls checkViewAttached, so
 * attachView must come first.
 */
package com.peldavik.kiwari.appmaster.ui.groupchatroom;

import android.util.Log;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupChatRoomPresenter extends BasePresenter<GroupChatRoomView> {

    private final DataManager dataManager;
    /**
     * Cached app-side room, shared by loadGroupDetail, refreshChatRoom and handleMentionClick.
     * Once set, detail opens from it without another lookup.
     */
    private Chatroom chatroom;

    public GroupChatRoomPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadGroupDetail(PeldavikChatRoom peldavikChatRoom) {
        checkViewAttached();
        if (chatroom != null) {
            getMvpView().showGroupDetail(chatroom);
        } else {
            // The numeric id is turned into a string by concatenation for the Realm lookup.
            chatroom = dataManager.getRealmHelper().getChatroomByPeldavikId("" + peldavikChatRoom.getId());
            if (chatroom != null) {
                if (isViewAttached()) {
                    getMvpView().showGroupDetail(chatroom);
                }
            } else {
                // No subscribeOn here, so the thread the work runs on depends on the observable
                // DataManager returns. Errors are only printed, and the view gets no callback.
                dataManager.getChatroomByPeldavikRoomId(peldavikChatRoom.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(chatroom -> {
                            GroupChatRoomPresenter.this.chatroom = chatroom;
                            if (isViewAttached()) {
                                getMvpView().showGroupDetail(chatroom);
                            }
                        }, Throwable::printStackTrace);
            }
        }
    }

    /**
     * Caches the edited room, then reloads the SDK room. A peldavikRoomId that is not numeric throws
     * NumberFormatException before any request.
     */
    public void refreshChatRoom(Chatroom chatroom) {
        checkViewAttached();
        this.chatroom = chatroom;
        // Fetched on the io scheduler and delivered on the main thread.
        dataManager.getPeldavikRoom(Integer.parseInt(chatroom.getPeldavikRoomId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(peldavikChatRoom -> {
                    if (isViewAttached()) {
                        getMvpView().refreshChatRoom(peldavikChatRoom);
                    }
                }, Throwable::printStackTrace);
    }

    public User getContactByPeldavikEmail(String email) {
        // Builds a new RealmHelper on each call and reads synchronously, since generateSubtitle
        // uses the returned user right away.
        RealmHelper realmHelper = new RealmHelper();
        return realmHelper.getContactByPeldavikEmail(email);
    }

    /**
     * Shows the mention dialog for a member unless the room is an official chat.
     *
     * @param room chatroom
     */
    public void handleMentionClick(PeldavikChatRoom room, PeldavikRoomMember member) {
        checkViewAttached();

        // A cached non-official room shows the dialog at once. With no cache, or a cached official
        // room, the room is read again from Realm and overwrites the cache, so official rooms are
        // looked up on every click.
        if (chatroom != null && !chatroom.isOfficialChat()) {
            getMvpView().showMentionDialog(member);
        } else {
            chatroom = dataManager.getRealmHelper().getChatroomByPeldavikId(room.getId() + "");
            if (chatroom == null) {
                dataManager.getChatroomByPeldavikRoomId(room.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(chatroom -> {
                            GroupChatRoomPresenter.this.chatroom = chatroom;
                            if (isViewAttached() && !chatroom.isOfficialChat()) {
                                getMvpView().showMentionDialog(member);
                            }
                        }, Throwable::printStackTrace);
            } else {
                if (isViewAttached() && !chatroom.isOfficialChat()) {
                    getMvpView().showMentionDialog(member);
                }
            }
        }
        // Runs before any remote result arrives, so in the remote branch this logs the null cache.
        Log.e("RLOG", "mentionIsClicked->chatRoomId: " + chatroom + ", id: " + room.getId());
    }

    /**
     * Looks up the contact for the given email and shows its profile.
     *
     * @param email given email
     */
    public void openProfile(String email) {
        checkViewAttached();
        // Failures show the error message as a toast; success opens the contact through the view.
        dataManager.searchContactByPeldavikEmail(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (isViewAttached()) {
                        getMvpView().showContact(user);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (isViewAttached()) {
                        getMvpView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Looks up the contact for the given email and starts a chat with it.
     *
     * @param email given email
     */
    public void openChatRoom(String email) {
        checkViewAttached();
        // Same search as openProfile, but a found user starts a chat instead.
        dataManager.searchContactByPeldavikEmail(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (isViewAttached()) {
                        getMvpView().startChatWith(user);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (isViewAttached()) {
                        getMvpView().showToast(throwable.getMessage());
                    }
                });
    }

    public void systemEventMessege(String sender, String message, Boolean notification, String room_id, String eventTag) {
        // Does not check the view and only logs the outcome. eventTag is passed before message, in
        // the order DataManager's method takes them.
        dataManager.systemEventMessege(sender, eventTag, message, notification, room_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success ->
                {
                    Log.d("[CALL]", "Success send system event Callee");
                }, error -> {
                    Log.d("[CALL]", String.valueOf(error.getMessage()));
                });

    }
}
