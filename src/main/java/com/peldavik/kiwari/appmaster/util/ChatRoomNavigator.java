/*
 * Opens the right chat screen for a user, channel, stored chatroom, SDK room, comment or bare room
 * id, and creates new group rooms. Each static factory returns a ChatRoomActivityBuilder that
 * holds one room source plus optional share, forward and scroll extras. Its start() runs the
 * static start dispatcher on a background thread, which resolves the source to a PeldavikChatRoom
 * from the local data store, Realm, the SDK API or the backend DataManager. openChatRoomActivity
 * then sends channel, group and one-on-one rooms to their activities. Each activity is launched
 * either directly or on a fresh task with the builder's parentClass beneath it.
 */
package com.peldavik.kiwari.appmaster.util;

import android.app.ProgressDialog;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Admins;
import com.peldavik.kiwari.appmaster.model.pojo.Channel;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.channelchatroom.ChannelChatRoomActivty;
import com.peldavik.kiwari.appmaster.ui.chatroom.ChatRoomActivity;
import com.peldavik.kiwari.appmaster.ui.groupchatroom.GroupChatRoomActivity;
import com.peldavik.kiwari.appmaster.ui.main.MainTabbedActivity;
import com.peldavik.kiwari.appmaster.ui.splash.SplashActivity;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikContact;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil;
import com.peldavik.sdk.chat.core.util.PeldavikNumberUtil;

import java.io.File;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatRoomNavigator {
    /**
     * Intent extra key under which the User travels as a Gson JSON string; both the reflective
     * one-on-one path and generateIntent write it, so a receiver reads one key.
     */
    private static final String USER_DATA = "extra_user_data";

    /**
     * Only static members are used; the constructor exists just so no caller needs an instance.
     */
    protected ChatRoomNavigator() {

    }

    /**
     * The room is found by the user's Peldavik email, and created in both the SDK and the backend
     * when none is cached.
     */
    public static ChatRoomActivityBuilder startChatWith(Context context, User user) {
        return new ChatRoomActivityBuilder(context, user);
    }

    /**
     * Builds the same builder as openChatRoom(Context, Channel); the two names lead to the same
     * openChannelChatRoom path.
     */
    public static ChatRoomActivityBuilder startChatWith(Context context, Channel channel) {
        return new ChatRoomActivityBuilder(context, channel);
    }

    public static ChatRoomActivityBuilder openChatRoom(Context context, PeldavikChatRoom peldavikChatRoom) {
        return new ChatRoomActivityBuilder(context, peldavikChatRoom);
    }

    public static ChatRoomActivityBuilder openChatRoom(Context context, Channel channel) {
        return new ChatRoomActivityBuilder(context, channel);
    }

    public static ChatRoomActivityBuilder openChatRoom(Context context, Chatroom chatroom) {
        return new ChatRoomActivityBuilder(context, chatroom);
    }

    public static ChatRoomActivityBuilder openChatRoom(Context context, PeldavikComment peldavikComment) {
        return new ChatRoomActivityBuilder(context, peldavikComment);
    }

    /**
     * -1 is the builder's "no id" value, so passing -1 here makes start() skip the id branch and
     * throw.
     */
    public static ChatRoomActivityBuilder openChatRoom(Context context, long peldavikRoomId) {
        return new ChatRoomActivityBuilder(context, peldavikRoomId);
    }

    /**
     * Checked in a fixed order: user, chatroom, PeldavikChatRoom, comment, room id, channel. Each
     * builder constructor sets one source, so in practice only one branch matches. A builder made
     * with a null source and no room id reaches the exception.
     */
    protected static void start(ChatRoomActivityBuilder builder) {
        if (builder.user != null) {
            openUserChatRoom(builder);
        } else if (builder.chatroom != null) {
            openChatRoom(builder);
        } else if (builder.peldavikChatRoom != null) {
            openPeldavikChatRoom(builder);
        } else if (builder.peldavikComment != null) {
            openPeldavikCommentRoom(builder);
        } else if (builder.peldavikRoomId != -1) {
            openPeldavikChatRoomId(builder);
        } else if (builder.channel != null) {
            openChannelChatRoom(builder);
        } else {
            throw new RuntimeException("chatroom tidak ada!");
        }
    }

    /**
     * A cached room is renamed to the user's full name and saved before it opens, so a one-on-one
     * room always shows the contact's current name.
     */
    private static void openUserChatRoom(ChatRoomActivityBuilder builder) {
        Context context = builder.context;
        User user = builder.user;

        PeldavikChatRoom peldavikChatRoom = Peldavik.getDataStore().getChatRoom(user.getPeldavikEmail());
        if (peldavikChatRoom != null) {
            peldavikChatRoom.setName(user.getFullname());
            Peldavik.getDataStore().update(peldavikChatRoom);
            openChatRoomActivity(peldavikChatRoom, builder);
        } else {
            // A new DataManager is built per call from the shared singletons. The backend gets the
            // SDK room id narrowed to int by PeldavikNumberUtil.convertToInt. The map step emits
            // the SDK room again so openChatRoomActivity receives a PeldavikChatRoom. Because
            // observeOn comes before doOnNext, the data store write runs on the main thread.
            DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
            // Creates the room in Peldavik and caches it locally, then registers it with the
            // backend. If registration fails, the cached room is deleted. Otherwise the lookup
            // above would find it on the next attempt and skip backend registration for good.
            Peldavik.buildChatRoomWith(user.getPeldavikEmail())
                    .build()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(room -> Peldavik.getDataStore().addOrUpdate(room))
                    .flatMap(newPeldavikChatRoom -> dataManager.createChatrooms(user.getId(), PeldavikNumberUtil.convertToInt(newPeldavikChatRoom.getId()))
                            .doOnError(throwable -> Peldavik.getDataStore().deleteChatRoom(newPeldavikChatRoom.getId()))
                            .map(chatroom -> newPeldavikChatRoom))
                    .subscribe(room -> openChatRoomActivity(room, builder), throwable -> {
                       // On any failure no screen opens; the user only sees the toast chosen by
                       // parseError.
                       parseError(context, throwable);
                    });
        }
    }

    /**
     * Builds the room entirely from the Channel object, with no lookup or network call, and
     * carries hasJoined through to decide whether the room is stored locally.
     */
    private static void openChannelChatRoom(ChatRoomActivityBuilder builder) {
        Context context = builder.context;
        Channel channel = builder.channel;
        // getChatRoomChannel() supplies name, avatar, group flag and admins, so a channel without
        // it cannot be opened here.
        Chatroom chatRoomChannel = channel.getChatRoomChannel();
        boolean hasJoined = channel.isHasJoined();
        PeldavikChatRoom peldavikChatRoom = new PeldavikChatRoom();
        peldavikChatRoom.setId(channel.getRoomId());
        peldavikChatRoom.setName(chatRoomChannel.getPeldavikRoomName());
        peldavikChatRoom.setAvatarUrl(chatRoomChannel.getGroup_avatar_url());
        peldavikChatRoom.setGroup(chatRoomChannel.isGroupChat());
        peldavikChatRoom.setUniqueId(channel.getUniqueId());
        List<PeldavikRoomMember> peldavikRoomMembers = new ArrayList<>();
        // Only admins become room members; ordinary subscribers appear only as the member count
        // set below.
        for (Admins admins : chatRoomChannel.getAdmins()) {
            PeldavikRoomMember peldavikRoomMember = new PeldavikRoomMember();
            peldavikRoomMember.setEmail(admins.getPeldavikEmail());
            peldavikRoomMember.setUsername(admins.getFullname());
            peldavikRoomMember.setAvatar(admins.getAvatarUrl());
            peldavikRoomMembers.add(peldavikRoomMember);
        }
        peldavikChatRoom.setMember(peldavikRoomMembers);
        peldavikChatRoom.setChannel(chatRoomChannel.isChannel());
        // Subscriber count comes from the creator's infos, falling back to the channel's own
        peldavikChatRoom.setMemberCount(Integer.parseInt((chatRoomChannel.getCreator().getAdditionalInfos() != null
                ? chatRoomChannel.getCreator().getAdditionalInfos() : chatRoomChannel.getAdditionalInfos())
                .getSubscriber()));
        // Reached only if the subscriber string parsed; a non-numeric value throws
        // NumberFormatException on the background thread before any screen opens.
        openChannelChatRoomActivity(peldavikChatRoom, builder, hasJoined);
    }

    /**
     * Channel chatrooms go straight to ChannelChatRoomActivty as joined. Other chatrooms are
     * converted and passed through openChatRoomActivity, which picks the group or one-on-one
     * screen.
     */
    private static void openChatRoom(ChatRoomActivityBuilder builder) {
        if (builder.chatroom.isChannel()) {
            Chatroom chatroom = builder.chatroom;
            PeldavikChatRoom peldavikChatRoom = new PeldavikChatRoom();
            // Parsed as long, so any id that fits a long is accepted on this branch.
            peldavikChatRoom.setId(Long.parseLong(chatroom.getPeldavikRoomId()));
            peldavikChatRoom.setDistinctId(chatroom.getDistinctId());
            peldavikChatRoom.setName(chatroom.getPeldavikRoomName());
            peldavikChatRoom.setAvatarUrl(chatroom.getGroup_avatar_url());
            peldavikChatRoom.setGroup(chatroom.isGroupChat());
            peldavikChatRoom.setUniqueId(peldavikChatRoom.getUniqueId());
            List<PeldavikRoomMember> peldavikRoomMembers = new ArrayList<>();
            // As for channels opened from a Channel, only the admins are listed as members.
            for (Admins admins : chatroom.getAdmins()) {
                PeldavikRoomMember peldavikRoomMember = new PeldavikRoomMember();
                peldavikRoomMember.setEmail(admins.getPeldavikEmail());
                peldavikRoomMember.setUsername(admins.getFullname());
                peldavikRoomMember.setAvatar(admins.getAvatarUrl());
                peldavikRoomMembers.add(peldavikRoomMember);
            }
            peldavikChatRoom.setMember(peldavikRoomMembers);
            peldavikChatRoom.setChannel(true);
            // Here the count is read from the creator's infos alone, with no fallback to the
            // chatroom's own infos.
            peldavikChatRoom.setMemberCount(Integer.parseInt(chatroom.getCreator().getAdditionalInfos().getSubscriber()));
            // The channel intent takes no shared contacts; the stored Chatroom and a joined flag
            // of true go with it.
            Intent intent = ChannelChatRoomActivty.generateIntent(builder.context, peldavikChatRoom,
                    builder.shareText, builder.shareFiles, builder.comments, builder.autoSendExtra, builder.scrollToComment, chatroom, true);
            // Without a parent class the activity starts in the current task; with one, the task
            // is rebuilt with that class beneath the chat.
            if (builder.parentClass == null) {
                startChatActivity(builder.context, intent);
            } else {
                startChatActivity(builder.context, intent, builder.parentClass);
            }
        } else {
            Chatroom chatroom = builder.chatroom;
            checkUnread(chatroom);
            PeldavikChatRoom peldavikChatRoom = new PeldavikChatRoom();
            // Parsed as int, so an id above 2147483647 throws NumberFormatException on this branch
            // while the channel branch would accept it.
            peldavikChatRoom.setId(Integer.parseInt(chatroom.getPeldavikRoomId()));
            peldavikChatRoom.setDistinctId(chatroom.getDistinctId());
            // Non-channel rooms take the chat name and chat avatar, not the Peldavik room name and
            // group avatar used for channels.
            peldavikChatRoom.setName(chatroom.getChatName());
            peldavikChatRoom.setChannel(chatroom.isChannel());
            peldavikChatRoom.setAvatarUrl(chatroom.getChatAvatarUrl());
            peldavikChatRoom.setGroup(chatroom.isGroupChat());
            List<PeldavikRoomMember> peldavikRoomMembers = new ArrayList<>();

            // Every user of the chatroom becomes a member, in the chatroom's order.
            for (User user : chatroom.getUsers()) {
                PeldavikRoomMember peldavikRoomMember = new PeldavikRoomMember();
                peldavikRoomMember.setEmail(user.getPeldavikEmail());
                peldavikRoomMember.setUsername(user.getFullname());
                peldavikRoomMember.setAvatar(user.getAvatarUrl());
                peldavikRoomMembers.add(peldavikRoomMember);
            }
            peldavikChatRoom.setMember(peldavikRoomMembers);
            // isChannel is false on this branch, so openChatRoomActivity routes only to the group
            // or one-on-one screen.
            openChatRoomActivity(peldavikChatRoom, builder);
        }
    }

    /**
     * Finds the comment's room locally, or fetches it from the SDK API and caches it, then opens
     * it.
     */
    private static void openPeldavikCommentRoom(ChatRoomActivityBuilder builder) {
        Context context = builder.context;
        PeldavikComment peldavikComment = builder.peldavikComment;
        PeldavikChatRoom peldavikChatRoom = Peldavik.getDataStore().getChatRoom(peldavikComment.getRoomId());

        if (peldavikChatRoom != null) {
            // The reset is stored only when the rename below triggers update; otherwise it lives
            // just on this in-memory object.
            peldavikChatRoom.setUnreadCount(0);
            // In one-on-one rooms the name follows the comment's sender. Example: a room named "A"
            // receiving a comment from "B" is renamed "B" and saved; a group room keeps its name.
            if (!peldavikChatRoom.isGroup() && !peldavikChatRoom.getName().equals(peldavikComment.getSender())) {
                peldavikChatRoom.setName(peldavikComment.getSender());
                Peldavik.getDataStore().update(peldavikChatRoom);
            }
            openChatRoomActivity(peldavikChatRoom, builder);
        } else {
            PeldavikApi.getInstance()
                    .getChatRoom(peldavikComment.getRoomId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(room -> {
                        // The fetched group room keeps its server name; only one-on-one rooms take
                        // the sender's name before caching.
                        if (!room.isGroup()) {
                            room.setName(peldavikComment.getSender());
                        }
                        Peldavik.getDataStore().addOrUpdate(room);
                    })
                    .subscribe(room -> openChatRoomActivity(room, builder), throwable -> {
                        // The room is not opened; only the error toast appears.
                        parseError(context, throwable);
                    });
        }
    }

    /**
     * No lookup is done: the given room is opened as is, after its id is recorded as a string
     * through UnreadCountUtil.
     */
    private static void openPeldavikChatRoom(ChatRoomActivityBuilder builder) {
        UnreadCountUtil.saveUnreadRoomId(String.valueOf(builder.peldavikChatRoom.getId()));
        openChatRoomActivity(builder.peldavikChatRoom, builder);
    }

    /**
     * Looks the id up in the local data store first and falls back to the SDK API, caching what it
     * fetches.
     */
    private static void openPeldavikChatRoomId(ChatRoomActivityBuilder builder) {
        Context context = builder.context;
        long roomId = builder.peldavikRoomId;
        PeldavikChatRoom peldavikChatRoom = Peldavik.getDataStore().getChatRoom(roomId);

        if (peldavikChatRoom != null) {
            openChatRoomActivity(peldavikChatRoom, builder);
        } else {
            // Here doOnNext sits before subscribeOn and observeOn, so the data store write runs on
            // the io thread rather than the main thread.
            PeldavikApi.getInstance()
                    .getChatRoom(roomId)
                    .doOnNext(room -> Peldavik.getDataStore().addOrUpdate(room))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(room -> {
                        openChatRoomActivity(room, builder);
                    }, error -> {
                        // Failure here restarts at SplashActivity instead of showing a toast.
                        context.startActivity(new Intent(context, SplashActivity.class));
                    });
        }
    }

    /**
     * Central router. Channel rooms are re-dispatched as a Realm Chatroom through
     * openChatRoom(builder). Group rooms go to GroupChatRoomActivity. Every other room goes to a
     * one-on-one activity loaded by class name.
     */
    private static void openChatRoomActivity(PeldavikChatRoom peldavikChatRoom, ChatRoomActivityBuilder builder) {
        if (peldavikChatRoom.isChannel()) {
            // Realm stores the Peldavik id as a string, hence Long.toString.
            Chatroom chatroom = RealmHelper.getInstance().getChatroomByPeldavikId(Long.toString(peldavikChatRoom.getId()));

            if (chatroom != null) {
                // SDK name and avatar are copied onto the Realm object before reopening. Only
                // parentClass carries over to the new builder; share text, files, contacts,
                // forwarded comments and scroll target are not passed on, and autoSendExtra is
                // back to its default true.
                chatroom.setPeldavikRoomName(peldavikChatRoom.getName());
                chatroom.setChatName(peldavikChatRoom.getName());
                chatroom.setGroup_avatar_url(peldavikChatRoom.getAvatarUrl());
                openChatRoom(builder.context, chatroom)
                        .withParentClass(builder.parentClass)
                        .start();
            } else {
                DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
                // The fetched value is not read; the rerun reaches the Chatroom branch only if the
                // Realm lookup now returns one.
                dataManager.getChatroomByPeldavikRoomId(peldavikChatRoom.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(fetchedChatroom -> {
                            // Reruns the whole dispatch with the same PeldavikChatRoom, which
                            // repeats the Realm lookup above.
                            openChatRoom(builder.context, peldavikChatRoom)
                                    .withParentClass(builder.parentClass)
                                    .start();
                        }, throwable -> {
                            throwable.printStackTrace();
                            // Without a parent class the user just gets the error toast. With one,
                            // that parent activity starts plainly, with no task flags.
                            if (builder.parentClass == null) {
                                parseError(builder.context, throwable);
                                return;
                            }
                            Intent mainIntent = new Intent(builder.context, builder.parentClass);
                            startChatActivity(builder.context, mainIntent);
                        });
            }
            // Returns so that channel rooms never fall through to the group or one-on-one routing
            // below.
            return;
        }

        // Group rooms leave here; everything past this point is a one-on-one, non-channel room.
        if (peldavikChatRoom.isGroup()) {
            openGroupChatRoomActivity(peldavikChatRoom, builder);
            return;
        }
        try {
            // The one-on-one activity is resolved by name at runtime rather than referenced
            // directly.
            Class clasz = Class.forName("com.peldavik.kiwari.custom.ui.chatroom.JalveVioChatRoomActivity");

            Intent intent = new Intent(builder.context, clasz);
            // The extra keys match generateIntent, so the same receiving activity can be started
            // by either route.
            intent.putExtra("chat_room_data", peldavikChatRoom);
            if (builder.user != null) {
                Gson gson = new Gson();
                String user = gson.toJson(builder.user);
                intent.putExtra(USER_DATA, user);
            }
            intent.putExtra("extra_starting_message", builder.shareText);
            // The lists must be Serializable, as ArrayList is; a null list simply becomes a null
            // extra.
            intent.putExtra("extra_share_files", (Serializable) builder.shareFiles);
            intent.putExtra("extra_share_contacts", (Serializable) builder.shareContacts);
            // The raw ArrayList cast needs forwardComments to be an ArrayList; any other List type
            // throws ClassCastException.
            intent.putParcelableArrayListExtra("extra_forward_comments", (ArrayList) builder.comments);
            intent.putExtra("auto_send", builder.autoSendExtra);
            intent.putExtra("extra_scroll_to_comment", builder.scrollToComment);

            if (builder.parentClass == null) {
                startChatActivity(builder.context, intent);
            } else {
                startChatActivity(builder.context, intent, builder.parentClass);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Public variant of the one-on-one intent that targets ChatRoomActivity directly, using the
     * same extra keys as the reflective path. The warning suppression covers the raw ArrayList
     * cast.
     */
    @SuppressWarnings("unchecked")
    public static Intent generateIntent(@NonNull Context context, @NonNull PeldavikChatRoom peldavikChatRoom,
                                        @Nullable User user, @Nullable String startingMessage, @Nullable List<File> shareFiles, @Nullable List<PeldavikContact> shareContacts,
                                        @Nullable List<PeldavikComment> forwardComments, boolean autoSendExtra, PeldavikComment scrollToComment) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("chat_room_data", peldavikChatRoom);
        if (user != null) {
            Gson gson = new Gson();
            String userJson = gson.toJson(user);
            intent.putExtra(USER_DATA, userJson);
        }
        intent.putExtra("extra_starting_message", startingMessage);
        intent.putExtra("extra_share_files", (Serializable) shareFiles);
        intent.putExtra("extra_share_contacts", (Serializable) shareContacts);
        intent.putParcelableArrayListExtra("extra_forward_comments", (ArrayList) forwardComments);
        intent.putExtra("auto_send", autoSendExtra);
        intent.putExtra("extra_scroll_to_comment", scrollToComment);
        return intent;
    }

    /**
     * A non-group room is sent back to openChatRoomActivity. Since isGroup is still false there,
     * it takes the channel or one-on-one path, so the two methods do not call each other in a
     * loop.
     */
    private static void openGroupChatRoomActivity(PeldavikChatRoom peldavikChatRoom, ChatRoomActivityBuilder builder) {
        if (!peldavikChatRoom.isGroup()) {
            openChatRoomActivity(peldavikChatRoom, builder);
            return;
        }
        // Unlike the channel intent, the group intent also carries shared contacts.
        Intent intent = GroupChatRoomActivity.generateIntent(builder.context, peldavikChatRoom,
                builder.shareText, builder.shareFiles, builder.shareContacts, builder.comments, builder.autoSendExtra, builder.scrollToComment);

        if (builder.parentClass == null) {
            startChatActivity(builder.context, intent);
        } else {
            startChatActivity(builder.context, intent, builder.parentClass);
        }
    }

    /**
     * Only called from openChannelChatRoom, so builder.channel is set. A joined channel is cached
     * in the data store and its id removed from the deleted-room list in preferences; a channel
     * not yet joined is opened without being stored.
     */
    private static void openChannelChatRoomActivity(PeldavikChatRoom peldavikChatRoom, ChatRoomActivityBuilder builder, boolean hasJoined){
        Intent intent = ChannelChatRoomActivty.generateIntent(builder.context, peldavikChatRoom,builder.shareText, builder.shareFiles, builder.comments, builder.autoSendExtra, builder.scrollToComment, builder.channel.getChatRoomChannel(), hasJoined);
        if (hasJoined) {
            Peldavik.getDataStore().addOrUpdate(peldavikChatRoom);
            PreferencesHelper.getInstance().removeDeletedRoom(peldavikChatRoom.getId());
        }
        if (builder.parentClass == null) {
            startChatActivity(builder.context, intent);
        } else {
            startChatActivity(builder.context, intent, builder.parentClass);
        }
    }

    /**
     * When launched from MainTabbedActivity, the chat uses startActivityForResult with request
     * code 30 so that activity gets a result back. Launch exceptions are printed, not thrown.
     */
    private static void startChatActivity(Context context, Intent intent) {
        try {
            if (context instanceof MainTabbedActivity) {
                ((MainTabbedActivity) context).startActivityForResult(intent, 30);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void checkUnread(Chatroom chatroom) {
    }

    // Starts the chat on a fresh task with the given parent activity underneath it
    private static void startChatActivity(Context context, Intent intent, Class aClass) {
        Intent mainIntent = new Intent(context, aClass);
        // NEW_TASK with CLEAR_TASK wipes the existing task, so pressing back from the chat lands
        // on the parent activity rather than earlier screens.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(mainIntent);
        // Order matters: the parent goes first and the chat second, so the chat is on top when
        // startActivities runs.
        stackBuilder.addNextIntent(intent);
        stackBuilder.startActivities();

    }

    /**
     * Creates the group in the SDK from member emails, then on the backend from user ids with the
     * official flag false. On success it opens the group screen over the main activity; on failure
     * it deletes the room from the data store and shows a toast.
     */
    public static void createGroupChatRoom(Context context, String groupName, List<User> users, String groupAvatarUrl) {
        // The dialog is shown by doOnRequest when the subscription requests data, and dismissed in
        // both outcomes below.
        ProgressDialog progressDialog = createProgressDialog(context);
        // An empty avatar string is swapped for a fixed default image address; only the exact
        // empty string triggers this.
        groupAvatarUrl = groupAvatarUrl.equals("") ? "https://cdn.example/image/upload/default_group_avatar.png" : groupAvatarUrl;

        // Both lists follow the order of users: emails feed the SDK call, ids feed the backend
        // call.
        List<String> memberEmail = new ArrayList<>(users.size());
        List<Long> memberIds = new ArrayList<>(users.size());
        for (User user : users) {
            memberEmail.add(user.getPeldavikEmail());
            memberIds.add((long) user.getId());
        }
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        // groupAvatarUrl is reassigned above, so the lambda needs this effectively final copy.
        String finalGroupAvatarUrl = groupAvatarUrl;
        Peldavik.buildGroupChatRoom(groupName, memberEmail)
                .withAvatar(groupAvatarUrl)
                .build()
                .flatMap(newPeldavikChatRoom -> dataManager.createGroupChatrooms(groupName, memberIds, PeldavikNumberUtil.convertToInt(newPeldavikChatRoom.getId()), false, finalGroupAvatarUrl)
                        .doOnError(throwable -> Peldavik.getDataStore().deleteChatRoom(newPeldavikChatRoom.getId()))
                        .map(chatroom -> newPeldavikChatRoom))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> progressDialog.show())
                .subscribe(peldavikChatRoom -> {
                    progressDialog.dismiss();
                    // No share text or attachments are given, and autoSend is true.
                    Intent intent = GroupChatRoomActivity.generateIntent(context, peldavikChatRoom, null, null, null, null, true, null);
                    // The chat opens on a cleared task with KiwariMasterApp.mainActivityClass
                    // beneath it, whatever screen started the flow.
                    startChatActivity(context, intent, KiwariMasterApp.mainActivityClass);
                }, throwable -> {
                    progressDialog.dismiss();
                    parseError(context, throwable);
                });

    }

    private static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Mohon tunggu...");
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * Makes a one-member group named after the user, with the user's avatar and the backend
     * official flag set to true. The starting message is handed to the group screen. No progress
     * dialog is shown.
     */
    public static void createOfficialGroupChatRoom(Context context, User user, String startingMessage) {
        List<String> emails = new ArrayList<>();
        List<Long> memberIds = new ArrayList<>();
        emails.add(user.getPeldavikEmail());
        memberIds.add((long) user.getId());

        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        Peldavik.buildGroupChatRoom(user.getFullname(), emails)
                .withAvatar(user.getAvatarUrl())
                .build()
                .flatMap(newPeldavikChatRoom -> dataManager.createGroupChatrooms(user.getFullname(), memberIds, PeldavikNumberUtil.convertToInt(newPeldavikChatRoom.getId()), true, user.getAvatarUrl())
                        .doOnError(throwable -> Peldavik.getDataStore().deleteChatRoom(newPeldavikChatRoom.getId()))
                        .map(chatroom -> newPeldavikChatRoom))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(peldavikChatRoom -> {
                    Intent intent = GroupChatRoomActivity.generateIntent(context, peldavikChatRoom, startingMessage, null, null, null, true, null);
                    startChatActivity(context, intent, KiwariMasterApp.mainActivityClass);
                }, throwable -> {
                    parseError(context, throwable);
                });
    }

    /**
     * Only the throwable's own class is tested, not its causes. For example, a wrapped exception
     * whose cause is an UnknownHostException gets the generic message.
     */
    private static void parseError(Context context, Throwable throwable){
        String errorMessage = "Oops, Terjadi kesalahan";
        // Refused connections and unresolved hosts share the connectivity message; timeouts get
        // their own; anything else falls to the generic text.
        if(throwable instanceof ConnectException || throwable instanceof UnknownHostException){
            errorMessage = "Periksa koneksi internet Anda";
        } else if(throwable instanceof SocketTimeoutException){
            errorMessage = "Connection Timeout";
        }
        AndroidUtil.toast(context, errorMessage);
    }

    /**
     * Each private constructor sets exactly one room source besides the context. The outer class
     * reads the fields directly, and the with* methods add optional extras in any order before
     * start().
     */
    public static class ChatRoomActivityBuilder {
        private Context context;
        private User user;
        private Channel channel;
        private Chatroom chatroom;
        private PeldavikChatRoom peldavikChatRoom;
        private PeldavikComment peldavikComment;
        private String shareText;
        private List<File> shareFiles;
        private List<PeldavikContact> shareContacts;
        private List<PeldavikComment> comments;
        private Class parentClass;
        /**
         * Defaults to true, so a builder that never calls setAutoSendExtra asks the screen to
         * auto-send.
         */
        private boolean autoSendExtra = true;
        /**
         * -1 means "no room id", which start() tests before falling back to the channel.
         */
        private long peldavikRoomId = -1;
        private PeldavikComment scrollToComment;

        boolean clear;

        private ChatRoomActivityBuilder(Context context, long peldavikRoomId) {
            this.context = context;
            this.peldavikRoomId = peldavikRoomId;
        }

        private ChatRoomActivityBuilder(Context context, Channel channel) {
            this.context = context;
            this.channel = channel;
        }

        private ChatRoomActivityBuilder(Context context, Chatroom chatroom) {
            this.chatroom = chatroom;
            this.context = context;
        }

        private ChatRoomActivityBuilder(Context context, User user) {
            this.user = user;
            this.context = context;
        }

        private ChatRoomActivityBuilder(Context context, PeldavikChatRoom peldavikChatRoom) {
            this.peldavikChatRoom = peldavikChatRoom;
            this.context = context;
        }

        private ChatRoomActivityBuilder(Context context, PeldavikComment peldavikComment) {
            this.context = context;
            this.peldavikComment = peldavikComment;
        }

        public ChatRoomActivityBuilder withShareText(String shareText) {
            this.shareText = shareText;
            return this;
        }

        public ChatRoomActivityBuilder withShareFiles(List<File> shareFiles) {
            this.shareFiles = shareFiles;
            return this;
        }

        public ChatRoomActivityBuilder withShareContacts(List<PeldavikContact> shareContacts) {
            this.shareContacts = shareContacts;
            return this;
        }

        public ChatRoomActivityBuilder setAutoSendExtra(boolean autoSendExtra) {
            this.autoSendExtra = autoSendExtra;
            return this;
        }

        public ChatRoomActivityBuilder withParentClass(boolean autoSendExtra) {
            this.clear = autoSendExtra;
            return this;
        }

        /**
         * When set, the chat is launched on a cleared task with this activity class beneath it
         * instead of in the current task.
         */
        public ChatRoomActivityBuilder withParentClass(Class parentClass) {
            this.parentClass = parentClass;
            return this;
        }

        public ChatRoomActivityBuilder withForwardComments(List<PeldavikComment> comments) {
            this.comments = comments;
            return this;
        }

        public ChatRoomActivityBuilder withScrollToComment(PeldavikComment peldavikComment) {
            this.scrollToComment = peldavikComment;
            return this;
        }

        /**
         * Dispatch runs on a background thread, so cached paths do their data store and Realm
         * lookups off the main thread and also launch activities from there. Network paths switch
         * back to the main thread before subscribing.
         */
        public void start() {
            PeldavikAndroidUtil.runOnBackgroundThread(() -> ChatRoomNavigator.start(ChatRoomActivityBuilder.this));
        }
    }
}
