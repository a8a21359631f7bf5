/*
 * Keeps the locally stored chatroom list in step with incoming comments and tells one optional
 * listener what changed. updateChatrooms first handles system events from the comment's extra
 * payload (member added, removed, left, room renamed) and keeps a list of deleted room ids in
 * preferences. It then updates the room's last message, timestamp and unread count in Realm and
 * notifies the listener. Rooms that are not stored locally are fetched through the data manager
 * and reported when they arrive. Listener calls are skipped while no listener is set.
 */
package com.peldavik.kiwari.appmaster.util;

import androidx.core.util.Pair;

import com.google.gson.JsonObject;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.local.PeldavikCacheManager;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.util.PeldavikNumberUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RealTimeChatroomHandler {
    /**
     * Single receiver. It is null after removeListener, and every trigger method checks for null.
     */
    private Listener listener;
    private DataManager dataManager;
    private RealmHelper realmHelper;
    private PreferencesHelper prefHelper;

    /**
     * Takes the Realm and preference helpers from the data manager once and uses them for this
     * handler's whole life.
     */
    public RealTimeChatroomHandler(DataManager dataManager) {
        this.dataManager = dataManager;
        this.realmHelper = this.dataManager.getRealmHelper();
        this.prefHelper = this.dataManager.getPreferencesHelper();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        this.listener = null;
    }

    /**
     * A logged-in user must be in preferences, because its email is read before any check. The
     * room is looked up by the room id as a string, and chatroom may be null.
     */
    public void updateChatrooms(PeldavikComment comment) {
        Chatroom chatroom = realmHelper.getChatroomByPeldavikId("" + comment.getRoomId());
        String logedEmail = prefHelper.getLoggedInUser().getPeldavikEmail();

        if (SystemEventUtil.isSystemEvent(comment)) {
            // System comments without an extra payload, and payload types not handled below, fall
            // through to the normal last-message update.
            if (comment.getExtraPayload() != null) {
                JsonObject extraPayload = SystemEventUtil.getExtraPayload(comment);
                Timber.d(extraPayload.toString());
                switch (SystemEventUtil.getExtraPayloadType(extraPayload)){
                    // Refetches the room, reports it as updated, and clears it from the deleted
                    // list so it can show again. The normal update below still runs.
                    case SystemEvent.ADD_MEMBER:
                        getChatroomByPeldavikRoomId(comment,SystemEvent.ADD_MEMBER);
                        removeFromDeletedRoom(comment.getRoomId());
                        break;
                    case SystemEvent.CHANGE_ROOM_NAME:
                        removeFromDeletedRoom(comment.getRoomId());
                        if (chatroom != null) {
                            // Rereads the payload for "room_name". The renamed object is saved
                            // only by the save further down, which is skipped when this comment's
                            // id is not newer than the room's last message id.
                            chatroom.setChatName(SystemEventUtil.getExtraPayload(comment).get("room_name").getAsString());
                        }
                        break;
                    case SystemEvent.REMOVE_MEMBER:
                        if (chatroom != null) {
                            // Only the removal of the logged-in user deletes the room. Removals of
                            // other users continue to the normal update.
                            if (logedEmail.equals(extraPayload.get("object_email").getAsString())) {
                                realmHelper.deleteChatroom(chatroom);
                                addToDeletedRoom(comment.getRoomId());
                                // Reports the removal with false as the flag and stops, so a
                                // deleted room gets no unread or last-message update.
                                triggerRemoveListener(chatroom,false);
                                return;
                            }

                        }
                        break;
                    case SystemEvent.LEFT_ROOM:
                        if (chatroom != null) {
                            if (logedEmail.equals(extraPayload.get("object_email").getAsString())) {
                                realmHelper.deleteChatroom(chatroom);
                                addToDeletedRoom(comment.getRoomId());
                                // Same as a removal, but reports true as the flag.
                                triggerRemoveListener(chatroom,true);
                                return;
                            }

                        }
                        // When another user left, or the room is not stored locally, the room is
                        // refetched and reported. The method then returns without touching the
                        // unread count or last message.
                        getChatroomByPeldavikRoomId(comment,SystemEvent.LEFT_ROOM);
                        return;
                }
            }
        } else {
            // Any ordinary message revives a room the user had deleted.
            removeFromDeletedRoom(comment.getRoomId());
        }
        UnreadCountUtil.removeUnreadRoomId(String.valueOf(comment.getRoomId()));

        if (chatroom != null) {
            // Delivery statistics are updated here only for rooms that are not group chats. For
            // rooms not stored locally they are updated in the else branch.
            if (!chatroom.isGroupChat()) {
                updateBroadcast(comment);
            }
            // Drops comments no newer than the stored last message, which also stops a repeated
            // comment from raising the unread count twice.
            if (comment.getId() <= chatroom.getLastMessageId()) return;
            boolean me = comment.getSenderEmail().equals(Peldavik.getPeldavikAccount().getEmail());
            // Attachments show a fixed "File attached." text instead of their message body.
            String lastMessage = comment.isAttachment() ? "File attached." : comment.getMessage();
            chatroom.setLastMessageId(PeldavikNumberUtil.convertToInt(comment.getId()));

            Pair<Boolean, Long> lastChatActivity = PeldavikCacheManager.getInstance().getLastChatActivity();
            // Resets to zero for the user's own messages, or when the cached last chat activity
            // has first true and second equal to this room id. Otherwise the count grows by one.
            // Example: count 2 plus a message from someone else in another active room gives 3.
            if (me || (lastChatActivity.first && lastChatActivity.second == comment.getRoomId())) {
                chatroom.setUnreadCount(0);
            } else {
                chatroom.setUnreadCount(chatroom.getUnreadCount() + 1);
            }
            chatroom.setLastMessage(lastMessage);
            chatroom.setLastMessageTimestamps(comment.getTime());
            // Saves first, then notifies the listener with the same object.
            realmHelper.saveChatroom(chatroom,true);
            triggerListener(chatroom);
        } else {
            updateBroadcast(comment);
            // Rooms not stored locally are loaded on an io thread and delivered on the main
            // thread. Errors are ignored, so a failed load sends no update.
            dataManager.getChatroomByPeldavikRoomId(PeldavikNumberUtil.convertToInt(comment.getRoomId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            c -> this.triggerListener(c),
                            throwable -> {});
        }
    }

    /**
     * Reads the whole preference list, edits it and writes it back. roomId is boxed to Long, so
     * remove deletes that value rather than an index.
     */
    private void removeFromDeletedRoom(long roomId){
        List<Long> deletedRoom = prefHelper.getDeletedRoom();
        if(deletedRoom.contains(roomId)){
            deletedRoom.remove(roomId);
        }
        prefHelper.saveDeletedRoom(deletedRoom);
    }

    /**
     * Adds the id only once, so repeated removals do not duplicate it.
     */
    private void addToDeletedRoom(long roomId){
        List<Long> deletedRoom = prefHelper.getDeletedRoom();
        if(!deletedRoom.contains(roomId)){
            deletedRoom.add(roomId);
        }
        prefHelper.saveDeletedRoom(deletedRoom);
    }


    private void updateBroadcast(PeldavikComment comment){
        // Marks the comment as delivered in the broadcast statistics.
        BroadcastStatisticUpdaterUtil.getInstance().handleComment(comment,"delivered");
    }

    /**
     * Only observeOn is applied here, so callbacks run on the main thread while the load's thread
     * depends on the data manager. Errors are dropped, and an event other than the three listed
     * subscribes to nothing.
     */
    private void getChatroomByPeldavikRoomId(PeldavikComment comment, String event) {
        Observable<Chatroom> chatroomObservable = dataManager.getChatroomByPeldavikRoomId(PeldavikNumberUtil.convertToInt(comment.getRoomId()))
                .observeOn(AndroidSchedulers.mainThread());
        if (event.equals(SystemEvent.ADD_MEMBER)) {
            chatroomObservable.subscribe(
                    c -> triggerAddListener(c),
                    throwable -> {});
        }else if(event.equals(SystemEvent.REMOVE_MEMBER)){
            chatroomObservable.subscribe(
                    c -> triggerListener(c),
                    throwable -> {});
        }else if(event.equals(SystemEvent.LEFT_ROOM)){
            chatroomObservable.subscribe(
                    c -> triggerListener(c),
                    throwable -> {});
        }
    }

    private void triggerAddListener(Chatroom chatroom) {
        if (listener != null) {
            listener.onChatroomUpdated(chatroom);
        }
    }

    /**
     * isGroup is whatever the caller passes: false from a member removal, true from leaving.
     */
    private void triggerRemoveListener(Chatroom chatroom,boolean isGroup) {
        if (listener != null) {
            listener.onChatroomRemoved(chatroom,isGroup);
        }
    }

    public interface Listener {
        void onChatroomUpdated(Chatroom chatroom);
        void onChatroomRemoved(Chatroom chatroom,boolean isGroup);
    }

    /**
     * Zeroes the unread count, saves it, and notifies the listener.
     */
    public void clearUnreadNotif(Chatroom chatroom) {
        chatroom.setUnreadCount(0);
        realmHelper.saveChatroom(chatroom, true);
        triggerListener(chatroom);
    }

    /**
     * Looks the room up by its numeric id as a string and does nothing if it is not stored.
     */
    public void clearUnreadNotif(int chatroom) {
        Chatroom lastestChatroom  = realmHelper.getChatroomByPeldavikId(""+chatroom);
        if (lastestChatroom != null) {
            clearUnreadNotif(lastestChatroom);
        }
    }

    private void triggerListener(Chatroom chatroom) {
        if (listener != null) {
            listener.onChatroomUpdated(chatroom);
        }
    }

    /**
     * Values that updateChatrooms compares with the type in a system comment's extra payload.
     */
    public static final class SystemEvent {
        /**
         * Triggered when user invite / add member to group chat room
         */
        public static final String ADD_MEMBER = "add_member";

        /**
         * Triggered when user remove / kick member from group chat room
         */
        public static final String REMOVE_MEMBER = "remove_member";

        /**
         * Triggered when user change group chat name
         */
        public static final String CHANGE_ROOM_NAME = "change_room_name";

        /**
         * Triggered when user leave the group chat room
         */
        public static final String LEFT_ROOM = "left_room";

        public static final String NEW_USER_IN_CONTACT = "new_user_in_contact";
    }
}
