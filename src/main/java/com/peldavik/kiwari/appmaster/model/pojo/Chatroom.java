/*
 * Represents one chat room as a Realm object keyed by the numeric id. It holds the remote
 * identifiers, display data, a last-message summary, the unread count, flags, and linked users,
 * admins, creator and extra info. Getters and setters of stored fields delegate to
 * realmGet$/realmSet$ pairs, which a Realm proxy subclass can override. The @Ignore fields
 * (first-category, message and tagged flags, and the attached comment) live only in memory. The
 * Parcelable side copies the scalar and string fields in an order that writeToParcel and the
 * Parcel constructor must keep identical.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import io.realm.ChatroomRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

public class Chatroom extends RealmObject implements Parcelable, ChatroomRealmProxyInterface {
    /**
     * Indexed by Realm for lookups; it has a public getter but no public setter, so it is set only
     * through realmSet$ or the parcel.
     */
    @Index
    private int idx;

    /**
     * This is the Realm primary key, so only one stored room can hold a given value.
     */
    @PrimaryKey
    private long id;

    private String chatName;

    private String chatAvatarUrl;

    private String peldavik_room_name;

    private String peldavikRoomId;

    private String distinctId;

    private String peldavikTopicId;

    private String group_avatar_url;

    private String groupAvatarUrlSdk;

    /**
     * Stored by Realm but not parcelled, so a room rebuilt from a Parcel has a null timestamp.
     */
    private Date lastMessageTimestamps;

    private String lastMessage;

    private long lastMessageId;

    private int unreadCount;

    private boolean isGroupChat;

    /**
     * Stored and parcelled; both constructors set it to false before anything else.
     */
    private boolean isOfficialChat;

    private boolean isPinChat;

    @Ignore
    private boolean isFirstCategory;

    @Ignore
    private boolean isMessage;

    @Ignore
    private boolean isTagged;

    private boolean is_channel;

    /**
     * The users, admins, group admin ids, extra info and creator are stored by Realm but never
     * parcelled, so a room rebuilt from a Parcel has them all null.
     */
    private RealmList<User> users;

    private RealmList<Admins> admins;

    private RealmList<RealmInt> groupAdmins;

    private AdditionalInfos additionalInfos;

    // Fully qualified: inside this class "Creator" resolves to Parcelable.Creator
    private com.peldavik.kiwari.appmaster.model.pojo.Creator creator;

    /**
     * Boxed so it can be null; the parcel marks its presence with a byte before the value.
     */
    private Integer pinChatRoomId;

    /**
     * Neither stored by Realm nor parcelled, and marked transient for Java serialization, so it
     * exists only on the instance it was set on.
     */
    @Ignore
    private transient PeldavikComment peldavikComment;

    /**
     * The two stored flags are set through realmSet$ so that a proxy instance records them too.
     * The in-memory flags are set directly because Realm ignores them.
     */
    public Chatroom() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$isOfficialChat(false);
        realmSet$isPinChat(false);
        this.isFirstCategory = false;
        this.isMessage = false;
        peldavikComment = null;
    }

    /**
     * Starts from the same defaults as the no-arg constructor, then overwrites each parcelled
     * field in writeToParcel's order.
     */
    protected Chatroom(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$isOfficialChat(false);
        realmSet$isPinChat(false);
        this.isFirstCategory = false;
        this.isMessage = false;
        peldavikComment = null;
        realmSet$idx(in.readInt());
        realmSet$id(in.readLong());
        realmSet$chatName(in.readString());
        realmSet$chatAvatarUrl(in.readString());
        realmSet$peldavik_room_name(in.readString());
        realmSet$peldavikRoomId(in.readString());
        realmSet$distinctId(in.readString());
        realmSet$group_avatar_url(in.readString());
        realmSet$peldavikTopicId(in.readString());
        // Each boolean travels as one byte, and any nonzero byte reads as true.
        realmSet$isGroupChat(in.readByte() != 0);
        realmSet$is_channel(in.readByte() != 0);
        realmSet$unreadCount(in.readInt());
        realmSet$lastMessageId(in.readLong());
        realmSet$lastMessage(in.readString());
        realmSet$groupAvatarUrlSdk(in.readString());
        realmSet$isOfficialChat(in.readByte() != 0);
        realmSet$isPinChat(in.readByte() != 0);
        // A 0 presence byte means the pin room id was null; any other value means an int follows.
        // For example, null arrives as [0] and 12 arrives as [1, 12].
        if (in.readByte() == 0) {
            realmSet$pinChatRoomId(null);
        } else {
            realmSet$pinChatRoomId(in.readInt());
        }
        // The three display flags come last, matching the end of writeToParcel.
        isFirstCategory = in.readByte() != 0;
        isMessage = in.readByte() != 0;
        isTagged = in.readByte() != 0;
    }

    /**
     * Android uses this static field to rebuild rooms from a Parcel; each one passes through the
     * Parcel constructor and starts as a plain, unmanaged instance.
     */
    public static final Creator<Chatroom> CREATOR = new Creator<Chatroom>() {
        @Override
        public Chatroom createFromParcel(Parcel in) {
            return new Chatroom(in);
        }

        @Override
        public Chatroom[] newArray(int size) {
            return new Chatroom[size];
        }
    };

    public boolean isChannel() {
        return realmGet$is_channel();
    }

    public void setChannel(boolean channel) {
        realmSet$is_channel(channel);
    }

    public RealmList<Admins> getAdmins() {
        return realmGet$admins();
    }

    public void setAdmins(RealmList<Admins> admins) {
        realmSet$admins(admins);
    }

    public int getIdx() {
        return realmGet$idx();
    }

    public long getId() {
        return realmGet$id();
    }

    public String getChatName() {
        return realmGet$chatName();
    }

    public void setChatName(String chatName) {
        realmSet$chatName(chatName);
    }

    public String getChatAvatarUrl() {
        return realmGet$chatAvatarUrl();
    }

    public void setChatAvatarUrl(String chatAvatarUrl) {
        realmSet$chatAvatarUrl(chatAvatarUrl);
    }

    public String getPeldavikRoomName() {
        return realmGet$peldavik_room_name();
    }

    public void setPeldavikRoomName(String peldavikRoomName) {
        realmSet$peldavik_room_name(peldavikRoomName);
    }

    public String getPeldavikRoomId() {
        return realmGet$peldavikRoomId();
    }

    public void setPeldavikRoomId(String peldavikRoomId) {
        realmSet$peldavikRoomId(peldavikRoomId);
    }

    public String getDistinctId() {
        return realmGet$distinctId();
    }

    public void setDistinctId(String distinctId) {
        realmSet$distinctId(distinctId);
    }

    public String getPeldavikTopicId() {
        return realmGet$peldavikTopicId();
    }

    public void setPeldavikTopicId(String peldavikTopicId) {
        realmSet$peldavikTopicId(peldavikTopicId);
    }

    public boolean isGroupChat() {
        return realmGet$isGroupChat();
    }

    public void setGroupChat(boolean groupChat) {
        realmSet$isGroupChat(groupChat);
    }

    public int getUnreadCount() {
        return realmGet$unreadCount();
    }

    public void setUnreadCount(int unreadCount) {
        realmSet$unreadCount(unreadCount);
    }

    public long getLastMessageId() {
        return realmGet$lastMessageId();
    }

    public void setLastMessageId(long lastMessageId) {
        realmSet$lastMessageId(lastMessageId);
    }

    public String getLastMessage() {
        return realmGet$lastMessage();
    }

    public void setLastMessage(String lastMessage) {
        realmSet$lastMessage(lastMessage);
    }

    public Date getLastMessageTimestamps() {
        return realmGet$lastMessageTimestamps();
    }

    public void setLastMessageTimestamps(Date lastMessageTimestamps) {
        realmSet$lastMessageTimestamps(lastMessageTimestamps);
    }

    /**
     * Returns the stored list itself, not a copy, and on an unmanaged room it stays null until
     * setUsers is called.
     */
    public List<User> getUsers() {
        return realmGet$users();
    }

    /**
     * Copies the given elements into a new RealmList, replacing any earlier list instead of
     * merging. Later changes to the caller's list do not reach the room.
     */
    public void setUsers(List<User> users) {
        realmSet$users(new RealmList<User>());
        realmGet$users().addAll(users);
    }

    public String getGroupAvatarUrlSdk() {
        return realmGet$groupAvatarUrlSdk();
    }

    public String getGroup_avatar_url() {
        return realmGet$group_avatar_url();
    }

    public void setGroup_avatar_url(String group_avatar_url) {
        realmSet$group_avatar_url(group_avatar_url);
    }

    public boolean isOfficialChat() {
        return realmGet$isOfficialChat();
    }

    @Override
    public boolean equals(Object obj) {
        // Two rooms are equal exactly when their Peldavik room ids match, whatever their primary key
        // or other fields. TextUtils.equals treats two null room ids as equal.
        if (!(obj instanceof Chatroom)) {
            return false;
        }
        return TextUtils.equals(this.realmGet$peldavikRoomId(), ((Chatroom) obj).realmGet$peldavikRoomId());
    }

    public boolean isPinChat() {
        return realmGet$isPinChat();
    }

    public void setPinChat(boolean pinChat) {
        realmSet$isPinChat(pinChat);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that the Parcel constructor reads back. A new field must
        // be written here and read there at the same position, or every later field shifts.
        dest.writeInt(realmGet$idx());
        dest.writeLong(realmGet$id());
        dest.writeString(realmGet$chatName());
        dest.writeString(realmGet$chatAvatarUrl());
        dest.writeString(realmGet$peldavik_room_name());
        dest.writeString(realmGet$peldavikRoomId());
        dest.writeString(realmGet$distinctId());
        dest.writeString(realmGet$group_avatar_url());
        dest.writeString(realmGet$peldavikTopicId());
        dest.writeByte((byte) (realmGet$isGroupChat() ? 1 : 0));
        dest.writeByte((byte) (realmGet$is_channel() ? 1 : 0));
        dest.writeInt(realmGet$unreadCount());
        dest.writeLong(realmGet$lastMessageId());
        dest.writeString(realmGet$lastMessage());
        dest.writeString(realmGet$groupAvatarUrlSdk());
        dest.writeByte((byte) (realmGet$isOfficialChat() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isPinChat() ? 1 : 0));
        // A null pin id is sent as a single 0 byte; otherwise a 1 byte is followed by the int. The
        // constructor checks that byte before it reads.
        if (realmGet$pinChatRoomId() == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(realmGet$pinChatRoomId());
        }
        dest.writeByte((byte) (isFirstCategory ? 1 : 0));
        dest.writeByte((byte) (isMessage ? 1 : 0));
        dest.writeByte((byte) (isTagged ? 1 : 0));
    }

    /**
     * Does the same as setPinChat; both write the stored pin flag.
     */
    public void setIsPinChat(boolean pinChat) {
        realmSet$isPinChat(pinChat);
    }

    public Integer getPinChatRoomId() {
        return realmGet$pinChatRoomId();
    }

    public void setPinChatRoomId(Integer pinChatRoomId) {
        realmSet$pinChatRoomId(pinChatRoomId);
    }

    /**
     * Returns the stored list itself, so it may be null when none was set or when the room came
     * from a parcel.
     */
    public List<RealmInt> getGroupAdmins() {
        return realmGet$groupAdmins();
    }

    public com.peldavik.kiwari.appmaster.model.pojo.Creator getCreator() {
        return realmGet$creator();
    }

    public void setCreator(com.peldavik.kiwari.appmaster.model.pojo.Creator creator) {
        realmSet$creator(creator);
    }

    public boolean isFirstCategory() {
        return isFirstCategory;
    }

    public void setFirstCategory(boolean firstCategory) {
        isFirstCategory = firstCategory;
    }

    public boolean isMessage() {
        return isMessage;
    }

    public void setMessage(boolean message) {
        isMessage = message;
    }

    public PeldavikComment getPeldavikComment() {
        return peldavikComment;
    }

    public void setPeldavikComment(PeldavikComment peldavikComment) {
        this.peldavikComment = peldavikComment;
    }

    public boolean isTagged() {
        return isTagged;
    }

    public void setTagged(boolean tagged) {
        isTagged = tagged;
    }

    public AdditionalInfos getAdditionalInfos() {
        return realmGet$additionalInfos();
    }

    public void setAdditionalInfos(AdditionalInfos additionalInfos) {
        realmSet$additionalInfos(additionalInfos);
    }

    /**
     * On an unmanaged instance, the realmGet$/realmSet$ pairs below just read and write the
     * backing fields. The public accessors for stored fields route through them.
     */
    @Override
    public AdditionalInfos realmGet$additionalInfos() {
        return additionalInfos;
    }

    @Override
    public RealmList realmGet$admins() {
        return admins;
    }

    @Override
    public String realmGet$chatAvatarUrl() {
        return chatAvatarUrl;
    }

    @Override
    public String realmGet$chatName() {
        return chatName;
    }

    @Override
    public com.peldavik.kiwari.appmaster.model.pojo.Creator realmGet$creator() {
        return creator;
    }

    @Override
    public String realmGet$distinctId() {
        return distinctId;
    }

    @Override
    public RealmList realmGet$groupAdmins() {
        return groupAdmins;
    }

    @Override
    public String realmGet$groupAvatarUrlSdk() {
        return groupAvatarUrlSdk;
    }

    @Override
    public String realmGet$group_avatar_url() {
        return group_avatar_url;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$idx() {
        return idx;
    }

    @Override
    public boolean realmGet$isGroupChat() {
        return isGroupChat;
    }

    @Override
    public boolean realmGet$isOfficialChat() {
        return isOfficialChat;
    }

    @Override
    public boolean realmGet$isPinChat() {
        return isPinChat;
    }

    @Override
    public boolean realmGet$is_channel() {
        return is_channel;
    }

    @Override
    public String realmGet$lastMessage() {
        return lastMessage;
    }

    @Override
    public long realmGet$lastMessageId() {
        return lastMessageId;
    }

    @Override
    public Date realmGet$lastMessageTimestamps() {
        return lastMessageTimestamps;
    }

    @Override
    public Integer realmGet$pinChatRoomId() {
        return pinChatRoomId;
    }

    @Override
    public String realmGet$peldavikRoomId() {
        return peldavikRoomId;
    }

    @Override
    public String realmGet$peldavikTopicId() {
        return peldavikTopicId;
    }

    @Override
    public String realmGet$peldavik_room_name() {
        return peldavik_room_name;
    }

    @Override
    public int realmGet$unreadCount() {
        return unreadCount;
    }

    @Override
    public RealmList realmGet$users() {
        return users;
    }

    @Override
    public void realmSet$additionalInfos(AdditionalInfos additionalInfos) {
        this.additionalInfos = additionalInfos;
    }

    @Override
    public void realmSet$admins(RealmList admins) {
        this.admins = admins;
    }

    @Override
    public void realmSet$chatAvatarUrl(String chatAvatarUrl) {
        this.chatAvatarUrl = chatAvatarUrl;
    }

    @Override
    public void realmSet$chatName(String chatName) {
        this.chatName = chatName;
    }

    @Override
    public void realmSet$creator(com.peldavik.kiwari.appmaster.model.pojo.Creator creator) {
        this.creator = creator;
    }

    @Override
    public void realmSet$distinctId(String distinctId) {
        this.distinctId = distinctId;
    }

    @Override
    public void realmSet$groupAdmins(RealmList groupAdmins) {
        this.groupAdmins = groupAdmins;
    }

    @Override
    public void realmSet$groupAvatarUrlSdk(String groupAvatarUrlSdk) {
        this.groupAvatarUrlSdk = groupAvatarUrlSdk;
    }

    @Override
    public void realmSet$group_avatar_url(String group_avatar_url) {
        this.group_avatar_url = group_avatar_url;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$idx(int idx) {
        this.idx = idx;
    }

    @Override
    public void realmSet$isGroupChat(boolean isGroupChat) {
        this.isGroupChat = isGroupChat;
    }

    @Override
    public void realmSet$isOfficialChat(boolean isOfficialChat) {
        this.isOfficialChat = isOfficialChat;
    }

    @Override
    public void realmSet$isPinChat(boolean isPinChat) {
        this.isPinChat = isPinChat;
    }

    @Override
    public void realmSet$is_channel(boolean is_channel) {
        this.is_channel = is_channel;
    }

    @Override
    public void realmSet$lastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public void realmSet$lastMessageId(long lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    @Override
    public void realmSet$lastMessageTimestamps(Date lastMessageTimestamps) {
        this.lastMessageTimestamps = lastMessageTimestamps;
    }

    @Override
    public void realmSet$pinChatRoomId(Integer pinChatRoomId) {
        this.pinChatRoomId = pinChatRoomId;
    }

    @Override
    public void realmSet$peldavikRoomId(String peldavikRoomId) {
        this.peldavikRoomId = peldavikRoomId;
    }

    @Override
    public void realmSet$peldavikTopicId(String peldavikTopicId) {
        this.peldavikTopicId = peldavikTopicId;
    }

    @Override
    public void realmSet$peldavik_room_name(String peldavik_room_name) {
        this.peldavik_room_name = peldavik_room_name;
    }

    @Override
    public void realmSet$unreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public void realmSet$users(RealmList users) {
        this.users = users;
    }
}
