/*
 * Drives a screen for forwarding chat messages to up to five chosen targets, mixing local contacts
 * (Users) and recent rooms (Chatrooms). getContacts and getChatrooms fill normalContacts from the
 * local store and lastChat from the SDK data store, and showContacts pushes those lists plus
 * taggedObjects to the view. tagContact and removeTaggedContact toggle a target's tagged flag,
 * keep taggedObjects in step and refresh the view each time, and submitTaggedContacts hands the
 * tagged list onward. checkChatroomUser finds or creates a room by distinct id and calls forward,
 * which rebuilds each comment for that room and sends it through resendComment, whose attachment
 * path first copies the file on the file-manager service.
 */
package com.peldavik.kiwari.appmaster.ui.forwardmultiply;

import android.util.Log;
import android.widget.Toast;

import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.model.media.ModelMedia;
import com.jalvodex.id.jalvevio.mvvm.api.FileManagerApi;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil;
import com.peldavik.sdk.chat.core.util.PeldavikNumberUtil;
import com.peldavik.sdk.util.MessageUtils;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForwardMultiplyPresenter extends BasePresenter<ForwardMultiplyMvpView> {
    private final DataManager dataManager;
    /**
     * Holds the subscription to the local contacts query started in getChatrooms.
     */
    private Subscription forwwardMultiplySubscription;

    /**
     * Users from the local contacts query; doTagging(User) and removeTaggedContact(User) write
     * entries back into it by index.
     */
    private List<RealmObject> normalContacts = new ArrayList<>();

    /**
     * Targets currently picked, Users and Chatrooms together, so the five-item cap in both
     * doTagging overloads counts both kinds; submitTaggedContacts hands this list to the view.
     */
    private List<RealmObject> taggedObjects = new ArrayList<>();

    /**
     * Built from the Peldavik data store by getLastChat(); a tagged Chatroom is toggled in place
     * here.
     */
    private List<RealmObject> lastChat = new ArrayList<>();

    /**
     * Messages to forward, fixed at construction; checkChatroomUser passes them to forward once
     * the target room is known.
     */
    private List<PeldavikComment> forwardComments;
    public ForwardMultiplyPresenter(DataManager dataManager, List<PeldavikComment> forwardComments) {
        this.dataManager = dataManager;
        this.forwardComments = forwardComments;
    }

    public void getContacts() {
        // Only delegates to getChatrooms, which does its own attach check and loads both lists.
        checkViewAttached();
        getChatrooms();
    }

    public void getChatrooms() {
        checkViewAttached();
        // Results are added only while a view is attached; the lists are appended to and never
        // cleared here, so a second call adds the same entries again.
        forwwardMultiplySubscription = dataManager.getContactsLocal()
                .subscribe(chatrooms -> {
                    if (isViewAttached()) {
                        normalContacts.addAll(chatrooms);
                    }
                }, err -> {
                    err.printStackTrace();
                    if (isViewAttached())
                        getMvpView().showToast(err.getMessage());
                });

        // lastChat is complete before showContacts runs because getLastChat blocks; normalContacts
        // holds whatever the subscription above has added by that point.
        lastChat.addAll(getLastChat());
        showContacts();



    }

    private List<Chatroom> getLastChat() {
        // Room ids stored as deleted in preferences; rooms with these ids are left out of the
        // result.
        List<Long> deletedRoomIds = PreferencesHelper.getInstance().getDeletedRoom();
        // Keeps a room if it is a group or has a last comment, its id is not in deletedRoomIds and
        // it is not a channel, so a one-to-one room with no messages and every channel are
        // dropped; toBlocking().first() makes the caller's thread wait for the whole list.
        return Peldavik.getDataStore()
                .getObservableChatRooms(-1)
                .flatMap(Observable::from)
                .filter(peldavikChatRoom -> (peldavikChatRoom.isGroup() || peldavikChatRoom.getLastComment() != null) &&
                        !deletedRoomIds.contains(peldavikChatRoom.getId()) && !peldavikChatRoom.isChannel())
                .map(data -> getPeldavikChatRoomToChatroom(data))
                .toList()
                .toBlocking().first();

    }

    /**
     * The Peldavik room id fills both the room id and the topic id, as a string. The last-message
     * fields are set only when the room has a last comment. Each member's username becomes the
     * User's full name.
     */
    private  Chatroom getPeldavikChatRoomToChatroom(PeldavikChatRoom peldavikChatRoom) {
        Chatroom chatroom = new Chatroom();
        chatroom.setMessage(false);
        chatroom.setPeldavikRoomId(String.valueOf(peldavikChatRoom.getId()));
        chatroom.setDistinctId(peldavikChatRoom.getDistinctId());
        chatroom.setPeldavikTopicId(String.valueOf(peldavikChatRoom.getId()));
        chatroom.setChatName(peldavikChatRoom.getName());
        chatroom.setChatAvatarUrl(peldavikChatRoom.getAvatarUrl());
        chatroom.setGroupChat(peldavikChatRoom.isGroup());
        chatroom.setChannel(peldavikChatRoom.isChannel());
        chatroom.setPeldavikRoomName(peldavikChatRoom.getName());
        PeldavikComment peldavikComment = peldavikChatRoom.getLastComment();
        if (peldavikComment != null) {
            chatroom.setLastMessage(peldavikComment.getMessage());
            chatroom.setLastMessageTimestamps(peldavikComment.getTime());
            chatroom.setPeldavikComment(peldavikChatRoom.getLastComment());
            chatroom.setLastMessageId(peldavikComment.getId());
        }
        List<User> users = new ArrayList<>();

        for (PeldavikRoomMember member : peldavikChatRoom.getMember()) {
            User user = new User();
            user.setPeldavikEmail(member.getEmail());
            user.setFullname(member.getUsername());
            user.setAvatarUrl(member.getAvatar());
            users.add(user);
        }
        chatroom.setUsers(users);
        return chatroom;
    }


    public void tagContact(RealmObject realmObject) {
        checkViewAttached();

        // Anything that is not a Chatroom is cast to User, so only those two types may be passed.
        if (realmObject instanceof Chatroom) {
            doTagging((Chatroom) realmObject);
        } else {
            doTagging((User) realmObject);
        }
        // Every call refreshes all three lists in the view, also when the cap refused the tag.
        showContacts();
    }

    private void doTagging(User user) {
        // Looked up before toggling; the same object is written back at this index after its
        // tagged flag changes.
        int position = normalContacts.indexOf(user);

        if (!taggedObjects.contains(user)) {
            // The cap applies only when adding: with four tagged, 4 > 4 is false and the fifth is
            // added; with five tagged, 5 > 4 refuses the sixth and shows a toast without changing
            // anything. Removing is never limited.
            if (taggedObjects.size() > 4) {
                getMvpView().showToast("Tidak bisa lebih dari 5");
                return;
            }
            user.setTagged(true);
            taggedObjects.add(user);
        } else {
            user.setTagged(false);
            taggedObjects.remove(user);
        }
        normalContacts.set(position, user);
    }

    public void removeTaggedContact(User user) {
        checkViewAttached();
        int position = normalContacts.indexOf(user);

        // When the user is not tagged nothing changes but the view refresh, so a repeated remove
        // has no further effect.
        if (taggedObjects.contains(user)) {
            user.setTagged(false);
            normalContacts.set(position, user);

            taggedObjects.remove(user);
        }

        showContacts();
    }

    /**
     * Mirrors doTagging(User) against lastChat instead of normalContacts; the same shared
     * taggedObjects list and five-item cap apply.
     */
    private void doTagging(Chatroom chatroom) {
        int position = lastChat.indexOf(chatroom);

        if (!taggedObjects.contains(chatroom)) {
            if (taggedObjects.size() > 4) {
                getMvpView().showToast("Tidak bisa lebih dari 5");
                return;
            }
            chatroom.setTagged(true);
            taggedObjects.add(chatroom);
        } else {
            chatroom.setTagged(false);
            taggedObjects.remove(chatroom);
        }

        lastChat.set(position, chatroom);
    }

    public void removeTaggedContact(Chatroom chatroom) {
        checkViewAttached();
        int position = lastChat.indexOf(chatroom);

        // Same as the User overload, but the untagged room is written back into lastChat.
        if (taggedObjects.contains(chatroom)) {
            chatroom.setTagged(false);
            lastChat.set(position, chatroom);

            taggedObjects.remove(chatroom);
        }

        showContacts();
    }

    public void submitTaggedContacts() {
        checkViewAttached();
        // The view receives the presenter's own taggedObjects list, not a copy made here; an empty
        // selection only shows a prompt toast.
        if (!taggedObjects.isEmpty()) {
            getMvpView().goToSendForward(taggedObjects);
        } else {
            getMvpView().showToast("Pilih room untuk meneruskan pesan...");
        }

    }

    /**
     * Calls getMvpView with no check of its own; every caller here runs checkViewAttached first.
     */
    private void showContacts() {
        getMvpView().showForwardableObjects(normalContacts);
        getMvpView().showLastChatObject(lastChat);
        getMvpView().showTaggedObjects(taggedObjects);


    }

    public void checkChatroomUser(String distinct, long userId){
        // Looks up the room by distinct id in the SDK data store; a hit forwards at once, a miss
        // creates the room first.
        PeldavikChatRoom savedRoom = Peldavik.getDataStore().getChatRoom(distinct);
        if (savedRoom == null) {
            Log.d("DDLOG", "savedRoom kosong");
            // The app-side chatroom is created with a DataManager built here from the singleton
            // services rather than with the injected dataManager.
            DataManager dm =  new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
            // Builds the SDK room on the io thread and stores it, then registers it through
            // createChatrooms with the user id and the room id as int; if that call fails the
            // stored room is deleted again and the error reaches the toast handler, so forward
            // runs only after both steps succeed.
            Peldavik.buildChatRoomWith(distinct)
                    .build()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(peldavikChatRoom -> Peldavik.getDataStore().addOrUpdate(peldavikChatRoom))
                    .flatMap(peldavikChatRoom -> dm.createChatrooms(userId, PeldavikNumberUtil.convertToInt(peldavikChatRoom.getId()))
                            .doOnError(chatroom -> Peldavik.getDataStore().deleteChatRoom(peldavikChatRoom.getId()))
                            .map(chatroom -> peldavikChatRoom)
                    )
                .subscribe(peldavikChatRoom -> forward(peldavikChatRoom.getId(), forwardComments), throwable -> {
                    throwable.printStackTrace();
                    if (isViewAttached())
                        getMvpView().showToast(throwable.getMessage());
                });

            Log.d("DDLOG", "build chat");
        }else {
            forward(savedRoom.getId(), forwardComments);
            Log.d("DDLOG", "roomid" + savedRoom.getId());
        }
    }
    public void resendComment( PeldavikComment peldavikComment, Boolean gotoChatRoom) {
        // Each outcome below ends by dismissing the loading indicator, most callback paths only
        // while a view is still attached.
        checkViewAttached();
        getMvpView().showLoading();

        // Attachments are not sent as is: the file is first forwarded on the file-manager service
        // so the new message can carry the id of its own file record.
        if (peldavikComment.isAttachment()) {

            String fileId = "";
            try {
                // A missing file_id key throws and ends the call here with loading dismissed,
                // before any network request.
                fileId = peldavikComment.getExtras().getString("file_id");
            } catch (JSONException e) {
                e.printStackTrace();
                getMvpView().dismissLoading();
                return;
            }

            // Sends sender email, target room id and old file id as multipart text parts;
            // String.valueOf turns a null email into the text "null" rather than failing.
            FileManagerApi.getApi().forwardFile(
                    RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(peldavikComment.getSenderEmail())),
                    RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(peldavikComment.getRoomId())),
                    RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(fileId))
            ).enqueue(new Callback<ModelMedia>() {
                @Override
                public void onResponse(Call<ModelMedia> call, Response<ModelMedia> response) {
                    // A response without a body or without a file manager, as with an error
                    // status, only dismisses loading.
                    if (response.body() != null && response.body().getFileManager() != null) {
                        Log.d("forwardRes", "Forward filemanger created");


                        FileManager fileManager = response.body().getFileManager();

                        if (fileManager != null) {

                            JSONObject jsonExtra = peldavikComment.getExtras();
                            try {
                                // The new file record's id replaces the old file_id in the
                                // comment's extras before sending; if put fails the old id stays.
                                jsonExtra.put("file_id", fileManager.getId());
                                peldavikComment.setExtras(jsonExtra);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            PeldavikApi.getInstance().sendMessage(peldavikComment)
                                    .subscribeOn(Schedulers.io())
                                    .doOnSubscribe(() -> Peldavik.getDataStore().addOrUpdate(peldavikComment))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(sentComment -> {
                                                Log.d("forwardRes", "Forward peldavik sent");
                                                // After the send succeeds, the file record is linked
                                                // to the sent message's id and unique id, and only
                                                // when that update answers is the chat room opened.
                                                Map<String, String> mapFileManager = new HashMap<>();
                                                mapFileManager.put("file_manager[chat_id]", String.valueOf(sentComment.getId()));
                                                mapFileManager.put("file_manager[unique_chat_id]", String.valueOf(sentComment.getUniqueId()));
                                                FileManagerApi.getApi().updateFile(String.valueOf(fileManager.getId()), mapFileManager).enqueue(new Callback<ModelMedia>() {
                                                    @Override
                                                    public void onResponse(Call<ModelMedia> call, Response<ModelMedia> response) {
                                                        Log.d("forwardRes", "Forward filemanger updated");
                                                        if (isViewAttached()) {
                                                            // gotoChatRoom is true only for the last forwarded
                                                            // comment, so only that message's completion
                                                            // navigates.
                                                            if (gotoChatRoom)
                                                                getMvpView().gotoLastPickForward();
                                                            getMvpView().dismissLoading();
                                                        }

                                                    }

                                                    @Override
                                                    public void onFailure(Call<ModelMedia> call, Throwable t) {
                                                        Log.d("forwardRes", "Forward filemanger updated error " +t.getLocalizedMessage());
                                                        if (isViewAttached()) {
                                                            getMvpView().dismissLoading();
                                                        }

                                                    }
                                                });
                                            }, throwable -> {
                                                Log.d("forwardRes", "Forward peldavik eror " + throwable.getLocalizedMessage());
                                                if (isViewAttached()) {
                                                    getMvpView().dismissLoading();
                                                }
                                            }
                                    );


                        }
                    } else if (isViewAttached()) {
                        getMvpView().dismissLoading();
                    }
                }

                @Override
                public void onFailure(Call<ModelMedia> call, Throwable t) {
                    // The network failure is shown as a long toast before loading is dismissed.
                    Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                    getMvpView().dismissLoading();
                }
            });


        } else {

            // Non-attachment messages skip the file-manager step: stored locally on subscribe,
            // sent, then navigation for the last comment and loading dismissed.
            PeldavikApi.getInstance().sendMessage(peldavikComment)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> Peldavik.getDataStore().addOrUpdate(peldavikComment))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sentComment -> {
                                if (gotoChatRoom)
                                    getMvpView().gotoLastPickForward();
                                getMvpView().dismissLoading();
                            }, throwable -> {
                                Toast.makeText(getContext(), "Error : " + throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                getMvpView().dismissLoading();
                            }
                    );
        }
    }

    public void forward(long roomId, List<PeldavikComment> forwardComments) {
        // Messages are sent 500 ms apart; only the last one opens the chat room
        for (int i = 0; i < forwardComments.size(); i++) {
            // Copied to a final local so each delayed task reads its own index; with three
            // comments the tasks run at 0, 500 and 1000 ms and only index 2 gets gotoChatRoom.
            final int position = i;
            PeldavikAndroidUtil.runOnUIThread(() -> {
                PeldavikComment peldavikComment = forwardComments.get(position);
                PeldavikComment sendingMessage = new PeldavikComment();

                // Rebuilds each comment for the target room by type. Image, audio, file and video
                // keep the original extras and payload. Among custom messages, only stickers are
                // rebuilt; others go out as plain text.
                if (peldavikComment.getType() == PeldavikComment.Type.CONTACT) {
                    sendingMessage = PeldavikComment.generateContactMessage(roomId, peldavikComment.getContact());
                } else if (peldavikComment.getType() == PeldavikComment.Type.LOCATION) {
                    sendingMessage = PeldavikComment.generateLocationMessage(roomId, peldavikComment.getLocation());
                } else if (peldavikComment.getType() == PeldavikComment.Type.IMAGE) {
                    sendingMessage = generateForwardFileAttachmentMessage(roomId, peldavikComment);
                } else if (peldavikComment.getType() == PeldavikComment.Type.AUDIO) {
                    sendingMessage = generateForwardFileAttachmentMessage(roomId, peldavikComment);
                } else if (peldavikComment.getType() == PeldavikComment.Type.FILE) {
                    sendingMessage = generateForwardFileAttachmentMessage(roomId, peldavikComment);
                } else if (peldavikComment.getType() == PeldavikComment.Type.VIDEO) {
                    sendingMessage = generateForwardFileAttachmentMessage(roomId, peldavikComment);
                } else if (peldavikComment.getType() == PeldavikComment.Type.CUSTOM) {
                    // The original's plain text is the default; it is kept when the payload is not
                    // JSON, has no type key, or names a type other than sticker.
                    sendingMessage = PeldavikComment.generateMessage(roomId, peldavikComment.getMessage());
                    try {
                        JSONObject object = new JSONObject(peldavikComment.getExtraPayload());
                        String type = object.getString("type");
                        if (type.equals("sticker")) {
                            sendingMessage = PeldavikComment.generateMessage(roomId, "sticker");
                            sendingMessage.setRawType("custom");
                            sendingMessage.setExtraPayload(peldavikComment.getExtraPayload());
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (MessageUtils.isReplyLocation(peldavikComment)) {
                    // Reached only when the type matched none of the checks above; the replied
                    // location is read from the extras.
                    sendingMessage = PeldavikComment.generateLocationMessage(roomId, MessageUtils.getLocation(peldavikComment.getExtras()));
                } else if (MessageUtils.isReplyAttachment(peldavikComment)) {
                    // The file URL and name come from the original reply; the optional fields are
                    // read below.
                    String fileURL = MessageUtils.getAttachmentUri(peldavikComment).toString();
                    String fileName = MessageUtils.getAttachmentName(peldavikComment);
                    long size = 0;
                    String caption = "";
                    int pages = 1;
                    String encryption = "";

                    // Each of caption, file_size, pages and encryption_key is read on its own; a
                    // missing key keeps its default (empty caption, size 0, pages 1, empty key).
                    caption = peldavikComment.getExtras().optString("caption", caption);
                    size = peldavikComment.getExtras().optLong("file_size", size);
                    pages = peldavikComment.getExtras().optInt("pages", pages);
                    encryption = peldavikComment.getExtras().optString("encryption_key", encryption);


                    sendingMessage = generateFileAttachmentMessage(roomId, fileName, size, fileURL, caption, pages, encryption);
                } else if (MessageUtils.isReplyContact(peldavikComment)) {
                    sendingMessage = PeldavikComment.generateContactMessage(roomId, MessageUtils.getContact(peldavikComment.getExtras()));
                } else {
                    sendingMessage = PeldavikComment.generateMessage(roomId, peldavikComment.getMessage());
                }

                // Every forwarded message gets is_forwarded set to true in its extras; a message
                // without extras gets a new object holding only that flag.
                JSONObject extraJson = new JSONObject();
                JSONObject extras = sendingMessage.getExtras() != null ? sendingMessage.getExtras() : extraJson;
                try {
                    extras.put("is_forwarded", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendingMessage.setExtras(extras);
                boolean gotoChatRoom = position == forwardComments.size() - 1;

                // Each delayed task calls resendComment on its own, so the loading indicator is
                // shown again for every message.
                resendComment(sendingMessage, gotoChatRoom);

            }, i * 500);
        }
    }





    /**
     * Wraps the attachment URI in [file] ... [/file] text with raw type file_attachment and hands
     * over the original's extras and payload, so file_id still names the original file until the
     * attachment path in resendComment swaps in the new record's id.
     */
    public static PeldavikComment generateForwardFileAttachmentMessage(long roomId, PeldavikComment peldavikComment) {
        PeldavikComment comment = PeldavikComment.generateMessage(roomId, String.format("[file] %s [/file]", peldavikComment.getAttachmentUri()));
        comment.setRawType("file_attachment");
        comment.setExtras(peldavikComment.getExtras());
        comment.setExtraPayload(peldavikComment.getExtraPayload());
        return comment;
    }


    /**
     * Builds the payload from the given values instead of copying the original; with the defaults
     * from forward, a reply lacking every optional key gets caption "", size 0, pages 1 and an
     * empty encryption_key.
     */
    public static PeldavikComment generateFileAttachmentMessage(long roomId, String fileName, long size, String url, String caption, int pages, String encryption) {
        PeldavikComment comment = PeldavikComment.generateMessage(roomId, String.format("[file] %s [/file]", url));
        comment.setRawType("file_attachment");

        JSONObject payload = new JSONObject();
        try {
            payload.put("url", url)
                    .put("caption", caption)
                    .put("file_name", fileName)
                    .put("size", size)
                    .put("pages", pages)
                    .put("encryption_key", encryption);
        } catch (JSONException e) {
            // A failed put leaves only the keys added before it in the payload.
            e.printStackTrace();
        }
        comment.setExtraPayload(payload.toString());
        return comment;
    }

}
