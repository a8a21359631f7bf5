/*
 * Runs the group-detail screen's actions against DataManager and delivers the results to the
 * attached view on the Android main thread. These actions are avatar change, participant removal,
 * admin toggling, leaving and reloads. The current chatroom is held in a field that several
 * successful responses replace, and the real-time callbacks compare incoming rooms against it. The
 * presenter registers with the app-wide chatroom handler when constructed and unregisters in
 * detachView. Most result callbacks check isViewAttached first, because responses can arrive after
 * the screen has detached.
 */
package com.peldavik.kiwari.appmaster.ui.groupdetail;

import android.net.Uri;

import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.kiwari.appmaster.util.JalvevioCommonUtil;
import com.peldavik.kiwari.appmaster.util.FileUtil;
import com.peldavik.kiwari.appmaster.util.RealTimeChatroomHandler;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import rx.android.schedulers.AndroidSchedulers;

public class GroupDetailPresenter extends BasePresenter<GroupDetailMvpView>
        implements RealTimeChatroomHandler.Listener {

    private final DataManager dataManager;
    /**
     * Replaced by the results of changeAvatar, removeParticipant and updateGroupData, but not by
     * getChatroomData or toggleAdmin.
     */
    private Chatroom chatroom;

    public GroupDetailPresenter(DataManager dataManager, Chatroom chatroom) {
        this.dataManager = dataManager;
        this.chatroom = chatroom;

        // Registration happens at construction and is undone only in detachView, so a presenter
        // that is never detached stays registered.
        KiwariMasterApp.getInstance().getChatroomHandler().setListener(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        KiwariMasterApp.getInstance().getChatroomHandler().removeListener();
    }

    /**
     * The content Uri is resolved to a file path first. When no path can be found, the loading
     * indicator is dismissed and a toast is shown without any network call.
     */
    public void changeAvatar(Uri filePath) {
        checkViewAttached();
        getMvpView().showLoading();

        String file = FileUtil.getRealPathFromUri(getContext(), filePath);
        if (file != null) {
            dataManager.changeAvatar(compressImage(new File(file)), chatroom)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(chatroom -> {
                        this.chatroom = chatroom;
                        if (isViewAttached()) {
                            getMvpView().dismissLoading();
                            getMvpView().onGroupUpdated(chatroom);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().dismissLoading();
                            getMvpView().showToast(throwable.getMessage());
                        }
                    });
        } else {
            getMvpView().dismissLoading();
            getMvpView().showToast("The selected image could not be read");
        }
    }

    /**
     * Scales the image down to fit within 480x640 and re-encodes it at quality 85. On an
     * IOException it prints the trace and returns null.
     */
    private File compressImage(File file) {
        try {
            return new Compressor(getContext())
                    .setMaxWidth(480)
                    .setMaxHeight(640)
                    .setQuality(85)
                    .compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The room id is held as a String and parsed to int, so a non-numeric id throws after
     * showLoading has already run. The user's id is widened to long and sent as a one-element
     * list.
     */
    public void removeParticipant(User user) {
        checkViewAttached();
        getMvpView().showLoading();

        dataManager.removeGroupParticipant(
                Integer.parseInt(chatroom.getPeldavikRoomId()),
                Collections.singletonList((long) user.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatroom -> {
                    this.chatroom = chatroom;
                    if (isViewAttached()) {
                        getMvpView().onGroupUpdated(chatroom);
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

    /**
     * A silent refresh: it shows no loading indicator, and errors are only printed. The fetched
     * room replaces the stored chatroom.
     */
    public void updateGroupData() {
        dataManager.getChatroomByPeldavikRoomId(Integer.parseInt(chatroom.getPeldavikRoomId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatroom -> {
                    this.chatroom = chatroom;
                    if (isViewAttached()) {
                        getMvpView().onGroupUpdated(chatroom);
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * Asks the local Realm store which users are outside this group. true means there is nobody
     * left to add.
     */
    public boolean isEmptyNonGroupParticipants(Chatroom chatroom) {
        return dataManager.getRealmHelper().getAllNonGroupParticipants(chatroom).isEmpty();
    }

    public boolean isMe(User user){
        return dataManager.getPreferencesHelper().isMe(user);
    }

    /**
     * Unlike the other callbacks, this one checks getMvpView() for null rather than calling
     * isViewAttached.
     */
    public void getAdminGroup(long id){
        dataManager.getGroupAdmins(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adminsList -> {
                    if (getMvpView() != null){
                        getMvpView().test(adminsList);
                    }
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Takes the id as a long and pushes the result to the view. It does not replace the stored
     * chatroom field.
     */
    public void getChatroomData(long id){
        dataManager.getChatroomByPeldavikRoomId(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatroom -> {
                    if (isViewAttached()){
                        getMvpView().onGroupUpdated(chatroom);
                    }
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * A locally stored contact without a phone number is treated as incomplete. In that case it is
     * fetched by email, saved back to Realm, and then opened. Otherwise the passed-in user is
     * opened as is.
     */
    public void openProfile(User user){
        if (getContactByPeldavikEmail(user.getPeldavikEmail()).getPhoneNumber() == null){
            getMvpView().showLoading();
            RealmHelper realmHelper = new RealmHelper();
            dataManager.searchCByPeldavikEmail(user.getPeldavikEmail())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(contact -> {
                        // The Realm update runs even when the view has detached, so the refreshed
                        // contact is kept for the next open.
                        realmHelper.updateUser(contact);
                        if (isViewAttached()) {
                            getMvpView().openProfile(contact);
                            getMvpView().dismissLoading();
                        }
                    }, throwable -> {
                        if (isViewAttached()) {
                            getMvpView().dismissLoading();
                        }
                        throwable.printStackTrace();
                    });
        }else {
            getMvpView().openProfile(user);
        }
    }

    public User getContactByPeldavikEmail(String peldavikEmail){
        return new RealmHelper().getContactByPeldavikEmail(peldavikEmail);
    }

    /**
     * Whether the user's Realm int id appears in the room's admin list decides between removal and
     * addition. The loading indicator is shown when the subscriber first requests data.
     */
    public void toggleAdmin(User user, Chatroom chatroom){
        if (chatroom.getGroupAdmins().contains(user.getIdRealmInt())) {
            dataManager.removeGroupAdmin(user, chatroom)
                    .doOnRequest(aLong -> getMvpView().showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(updatedChatroom -> {
                        getAdminGroup(Long.parseLong(chatroom.getPeldavikRoomId()));
                    })
                    .subscribe(updatedChatroom -> {
                        if (isViewAttached()) {
                            getMvpView().dismissLoading();
                        }
                        // The removal path reloads the room by id, while the add path uses the
                        // returned room directly. getChatroomData checks attachment itself, so it
                        // is called outside the check.
                        getChatroomData(Long.parseLong(chatroom.getPeldavikRoomId()));
                    }, throwable -> {
                        if (isViewAttached()) {
                            getMvpView().dismissLoading();
                            getMvpView().showToast(JalvevioCommonUtil.findErrorMessageFromResponse(throwable));
                        }
                    });
        } else {
            dataManager.addGroupAdmin(user, chatroom)
                    .doOnRequest(aLong -> getMvpView().showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(updatedChatroom -> {
                        getAdminGroup(Long.parseLong(chatroom.getPeldavikRoomId()));
                    })
                    .subscribe(updatedChatroom -> {
                        if (isViewAttached()) {
                            getMvpView().dismissLoading();
                            getMvpView().onGroupUpdated(updatedChatroom);
                        }
                    }, throwable -> {
                        if (isViewAttached()) {
                            getMvpView().dismissLoading();
                            getMvpView().showToast(JalvevioCommonUtil.findErrorMessageFromResponse(throwable));
                        }
                    });
        }
    }

    /**
     * On success the view is told only that leaving succeeded; the emitted value is ignored.
     */
    public void leaveGroup(Chatroom chatroom){
        dataManager.leaveGroup(chatroom)
                .doOnRequest(aLong -> getMvpView().showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (isViewAttached()){
                        getMvpView().dismissLoading();
                        getMvpView().successsLeaveGroup();
                    }
                },throwable -> {
                    if (isViewAttached()){
                        getMvpView().dismissLoading();
                        getMvpView().showToast(JalvevioCommonUtil.findErrorMessageFromResponse(throwable));
                    }
                });
    }


    /**
     * Updates for other rooms are ignored. Matching relies on Chatroom.equals against the stored
     * room.
     */
    @Override
    public void onChatroomUpdated(Chatroom chatroom) {
        if (this.chatroom.equals(chatroom)) {
            getMvpView().onGroupUpdated(chatroom);
        }
    }

    /**
     * A silent removal shows nothing even when it is this room.
     */
    @Override
    public void onChatroomRemoved(Chatroom chatroom, boolean silent) {
        checkViewAttached();
        if (this.chatroom.equals(chatroom) && !silent) {
            getMvpView().showDialogRemoved(chatroom);
        }
    }
}
