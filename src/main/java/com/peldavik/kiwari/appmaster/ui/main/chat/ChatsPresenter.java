package com.peldavik.kiwari.appmaster.ui.main.chat;

import android.util.Log;

import com.google.gson.JsonObject;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.NotifBadgeUtil;
import com.peldavik.kiwari.appmaster.util.RxUtil;
import com.peldavik.kiwari.appmaster.util.SystemEventUtil;
import com.peldavik.kiwari.appmaster.util.UnreadCountUtil;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;
import com.peldavik.sdk.chat.core.event.PeldavikCommentDeletedEvent;
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent;
import com.peldavik.sdk.chat.core.event.PeldavikCommentSentEvent;
import com.peldavik.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChatsPresenter extends BasePresenter<ChatsMvpView> {

    private DataManager dataManager;

    private Subscription getChatroomsSubscription;
    private Subscription localChatroomSubcription;

    private List<PeldavikChatRoom> taggedPeldavikChatRooms = new ArrayList<>();

    public ChatsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(ChatsMvpView mvpView) {
        super.attachView(mvpView);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void checkPeldavikUser() {
        if (!Peldavik.hasSetupUser()) {
            forceSignout();
        }
    }

    public void forceSignout() {
        dataManager.signOut();
    }

    public void getChatrooms(int startPage) {
        getChatrooms(startPage, false);
    }

    public void getChatrooms(int startPage, boolean fromOnline) {
        checkPeldavikUser();
        checkViewAttached();

        if (isViewAttached()) {
            getMvpView().showLoading();
        }

        if (startPage == 1 && !fromOnline) {
            showLocalRooms(1);
        }

        if (AndroidUtil.isNetworkConnected()) {
            try {
                getRemoteRooms(startPage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showLocalRooms(startPage);
        }
    }

    private void getRemoteRooms(int page) {
        PeldavikAccount account = Peldavik.getPeldavikAccount();
        List roomIds = PreferencesHelper.getInstance().getDeletedRoom();
        getChatroomsSubscription = PeldavikApi.getInstance().getAllChatRooms(true, false, true, page, 30)
                .flatMap(Observable::from)
                .map(peldavikChatRoom -> {
                    if (peldavikChatRoom.getUnreadCount() == 0) {
                        UnreadCountUtil.removeUnreadRoomId(String.valueOf(peldavikChatRoom.getId()));
                    }
                    return peldavikChatRoom;
                })
                .map(peldavikChatRoom -> {
                    if (UnreadCountUtil.contain(String.valueOf(peldavikChatRoom.getId()))) {
                        peldavikChatRoom.setUnreadCount(0);
                    }
                    return peldavikChatRoom;
                })
                .filter(peldavikChatRoom -> (peldavikChatRoom.isGroup() || (!peldavikChatRoom.isGroup() && peldavikChatRoom.getLastComment().getId() > 0)) && !roomIds.contains(peldavikChatRoom.getId()))
                .map(peldavikChatRoom -> {
                    for (PeldavikRoomMember member : peldavikChatRoom.getMember()) {
                        if (!member.getEmail().equalsIgnoreCase(account.getEmail())) {
                            User user = dataManager.getRealmHelper().getContactByPeldavikEmail(member.getEmail());
                            if (user != null) {
                                peldavikChatRoom.getLastComment().setSender(user.getFullname());
                            }
                        }
                    }

                    if (peldavikChatRoom.isChannel()) {
                        PeldavikChatRoom roomLastComment = Peldavik.getDataStore().getChatRoom(peldavikChatRoom.getId());
                        if (roomLastComment != null) {
                            peldavikChatRoom.setLastComment(roomLastComment.getLastComment());
                        }
                    }

                    Peldavik.getDataStore().addOrUpdate(peldavikChatRoom);
                    return peldavikChatRoom;
                })
                .toList()
                .doOnNext(peldavikChatRooms -> {
                    int unreadCount = 0;
                    for (PeldavikChatRoom chatRoom : peldavikChatRooms) {
                        unreadCount = unreadCount + chatRoom.getUnreadCount();
                    }
                    NotifBadgeUtil.saveUnreadCount(unreadCount);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PeldavikChatRoom>>() {
                    @Override
                    public void call(List<PeldavikChatRoom> peldavikChatRooms) {
                        for (int i = 0; i < peldavikChatRooms.size(); i++) {
                            if (!peldavikChatRooms.get(i).isGroup() && !peldavikChatRooms.get(i).isChannel()) {
                                for (PeldavikRoomMember member : peldavikChatRooms.get(i).getMember()) {
                                    if (!member.getEmail().equalsIgnoreCase(account.getEmail())) {
                                        User user = dataManager.getRealmHelper().getContactByPeldavikEmail(member.getEmail());
                                        if (user != null) {
                                            peldavikChatRooms.get(i).setName(user.getFullname());
                                        }
                                    }
                                }
                            }
                        }

                        if (isViewAttached()) {
                            Tracker.track("load-conversation-page");
                            getMvpView().showChatrooms(peldavikChatRooms);
                            getMvpView().dismissLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().dismissLoading();
                        }
                    }

                });
    }


    public void getChannel(PeldavikChatRoom peldavikChatRoom){
        checkViewAttached();
        dataManager.getChatroomByPeldavikRoomId(peldavikChatRoom.getId())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Chatroom>() {
            @Override
            public void call(Chatroom chatroom) {
                if (isViewAttached()) {
                    chatroom.setChatName(peldavikChatRoom.getName());
                    chatroom.setPeldavikRoomName(peldavikChatRoom.getName());
                    chatroom.setGroup_avatar_url(peldavikChatRoom.getAvatarUrl());
                    getMvpView().showChannelDetail(chatroom);

                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                if (isViewAttached()) {
                    getMvpView().showToast(throwable.getMessage());
                }

            }

        });

    }

    private void showLocalRooms(int page) {
        List roomIds = PreferencesHelper.getInstance().getDeletedRoom();
        localChatroomSubcription = Peldavik.getDataStore().getObservableChatRooms(30, (page - 1) * 30)
                .flatMap(peldavikChatRooms -> Observable.from(peldavikChatRooms))
                .map(peldavikChatRoom -> {
                    if (peldavikChatRoom.getUnreadCount() == 0) {
                        UnreadCountUtil.removeUnreadRoomId(String.valueOf(peldavikChatRoom.getId()));
                    }
                    return peldavikChatRoom;
                })
                .map(peldavikChatRoom -> {
                    if (UnreadCountUtil.contain(String.valueOf(peldavikChatRoom.getId()))) {
                        peldavikChatRoom.setUnreadCount(0);
                    }
                    return peldavikChatRoom;
                })
                .filter(peldavikChatRoom -> !roomIds.contains(peldavikChatRoom.getId()))
                .toList()
                .doOnNext(chatRooms -> {
                    int unreadCount = 0;
                    for (PeldavikChatRoom chatRoom : chatRooms) {
                        unreadCount = unreadCount + chatRoom.getUnreadCount();
                    }
                    NotifBadgeUtil.saveUnreadCount(unreadCount);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PeldavikChatRoom>>() {
                    @Override
                    public void call(List<PeldavikChatRoom> peldavikChatRooms) {
                        if (isViewAttached()) {
                            Tracker.track("load-conversation-page");
                            getMvpView().showChatrooms(peldavikChatRooms);
                            getMvpView().dismissLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().dismissLoading();
                        }
                    }

                });
    }

    @Subscribe
    public void onSentComment(PeldavikCommentSentEvent event) {
        handleNewComment(event.getPeldavikComment());
    }

    @Subscribe
    public void onReceivedComment(PeldavikCommentReceivedEvent event) {
        handleNewComment(event.getPeldavikComment());
    }

    private void handleNewComment(PeldavikComment comment) {
        if (comment.getType() == PeldavikComment.Type.SYSTEM_EVENT) {
            if (comment.getExtraPayload() != null) {
                JsonObject payloadObj = SystemEventUtil.getExtraPayload(comment);
                switch (SystemEventUtil.getExtraPayloadType(payloadObj)) {
                    case "add_member":
                        refreshRoom(comment.getRoomId());
                        break;
                    case "remove_member":
                        if (Peldavik.getPeldavikAccount().getEmail().equals(payloadObj.get("object_email").getAsString())) {
                            deleteRoom(comment.getRoomId());
                        } else {
                            refreshRoom(comment.getRoomId());
                        }
                        break;
                    case "left_room":
                        if (Peldavik.getPeldavikAccount().getEmail().equals(payloadObj.get("object_email").getAsString())) {
                            deleteRoom(comment.getRoomId());
                        } else {
                            refreshRoom(comment.getRoomId());
                        }
                        break;
                    case "change_room_name":
                        String roomName = payloadObj.get("room_name").getAsString();
                        updateRoomName(comment.getRoomId(), roomName);
                        break;
                    default:
                        refreshRoom(comment.getRoomId());
                        break;
                }
            } else {
                refreshRoom(comment.getRoomId());
            }
        } else {
            refreshRoom(comment.getRoomId());
        }
    }

    protected void updateRoomName(long roomId, String name) {
        Single.fromCallable(() -> Peldavik.getDataStore().getChatRoom(roomId))
                .doOnSuccess(peldavikChatRoom -> peldavikChatRoom.setName(name))
                .doOnSuccess(peldavikChatRoom -> Peldavik.getDataStore().addOrUpdate(peldavikChatRoom))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(peldavikChatRoom -> {
                    if (isViewAttached()) {
                        getMvpView().updateChatroom(peldavikChatRoom);
                    }
                }, Throwable::printStackTrace);
    }

    @Subscribe
    public void handleDeleteCommentEvent(PeldavikCommentDeletedEvent event) {
        Peldavik.getDataStore().addOrUpdate(event.getPeldavikComment());
        refreshRoom(event.getPeldavikComment().getRoomId());
    }

    public void refreshRoom(long roomId) {
        PeldavikApi.getInstance().getChatRoom(roomId)
                .doOnNext(peldavikChatRoom -> Peldavik.getDataStore().addOrUpdate(peldavikChatRoom))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(peldavikChatRoom -> {
                    if (isViewAttached()) {
                        getMvpView().updateChatroom(peldavikChatRoom);
                    }
                }, Throwable::printStackTrace);
    }

    public void deleteRoom(long roomId) {
        Single.fromCallable(() -> Peldavik.getDataStore().getChatRoom(roomId))
                .doOnSuccess(peldavikChatRoom -> Peldavik.getDataStore().deleteChatRoom(roomId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(peldavikChatRoom -> {
                    if (isViewAttached()) {
                        getMvpView().removeChatroom(peldavikChatRoom);
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.unsubscribe(getChatroomsSubscription);
        RxUtil.unsubscribe(localChatroomSubcription);

        EventBus.getDefault().unregister(this);
    }

    public void loadPinChats() {
        dataManager.getPinChats().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(pins -> {
            if (isViewAttached()) {
                Log.e("XPIN", "LOADED "+pins.size() + " "  + pins.toString());
                getMvpView().updatePinnedChatsIds(pins);
            }
        }, throwable -> {
            throwable.printStackTrace();
        });
    }
}
