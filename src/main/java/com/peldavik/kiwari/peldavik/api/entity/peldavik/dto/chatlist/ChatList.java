/*
 * Models one chat-list row that ORMLite stores as a table and that Android passes between
 * components as a Parcelable. Its fields hold the room's identity, its owner and a snapshot of the
 * last comment with an unread count. The constructors fill overlapping subsets of those fields.
 * hashCode and equals pick their key from roomType and the argument's type. writeToParcel and the
 * Parcel constructor must stay in step, field for field and in the same order.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.chatlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class ChatList implements Parcelable {
    /**
     * Primary key column: ORMLite addresses rows by this value, so two objects with the same id
     * refer to the same row. equals also matches rooms on it.
     */
    @DatabaseField(id = true)
    long id;
    @DatabaseField
    String roomType;
    @DatabaseField
    long ownerContactId;
    @DatabaseField
    String ownerPeldavikMail;
    /**
     * Persisted as a column and carried in the parcel as a single byte, 1 for true and 0 for
     * false. It is read and written through isIsRemoved and setIsRemoved.
     */
    @DatabaseField
    boolean isRemoved;
    /**
     * Defaults to false unless the 19-argument constructor or setLastCommentDeleted sets it. It is
     * the last value written to the parcel.
     */
    @DatabaseField
    boolean lastCommentDeleted;


    @DatabaseField
    String roomServerName;
    @DatabaseField
    String groupAvatarUrl;
    @DatabaseField
    String phoneNumber;
    @DatabaseField
    String serverAvatarUrl;

    @DatabaseField
    long lastCommentId;
    @DatabaseField
    long lastCommentRoomId;
    @DatabaseField
    String lastCommentMessage;
    @DatabaseField
    String lastCommentType;
    @DatabaseField
    String lastCommentEmail;
    @DatabaseField
    String lastCommentRemoteUsername;
    @DatabaseField
    String localContactName;
    /**
     * Derived by most constructors from lastCommentUnixTimestamp. The setters of the two fields
     * are independent, so calling one does not update the other.
     */
    @DatabaseField
    Date lastCommentDate;
    /**
     * Handed directly to new Date(long), which reads it as milliseconds since the epoch: 1000
     * gives a Date one second after the epoch.
     */
    @DatabaseField
    long lastCommentUnixTimestamp;
    /**
     * Stays 0 when built through the 15-argument constructor, because only the longer constructors
     * and the setter assign it.
     */
    @DatabaseField
    long unreadCount;

    public boolean isLastCommentDeleted() {
        return lastCommentDeleted;
    }

    public void setLastCommentDeleted(boolean lastCommentDeleted) {
        this.lastCommentDeleted = lastCommentDeleted;
    }

    public String getOwnerPeldavikMail() {
        return ownerPeldavikMail;
    }

    public void setOwnerPeldavikMail(String ownerPeldavikMail) {
        this.ownerPeldavikMail = ownerPeldavikMail;
    }

    public long getOwnerContactId() {
        return ownerContactId;
    }

    public void setOwnerContactId(long ownerContactId) {
        this.ownerContactId = ownerContactId;
    }

    /**
     * ORMLite needs a no-argument constructor to create an instance for each row it reads before
     * filling the annotated fields.
     */
    public ChatList() {
    }

    /**
     * Leaves unreadCount, ownerContactId, ownerPeldavikMail and lastCommentDeleted at their
     * defaults of 0, 0, null and false. Each following constructor keeps this argument order and
     * adds one more trailing value.
     */
    public ChatList(String roomType, long id, boolean isRemoved, String roomServerName, String groupAvatarUrl, String phoneNumber, String serverAvatarUrlFromContact, long lastCommentId, long lastCommentRoomId, String lastCommentMessage, String lastCommentType, String lastCommentEmail, String lastCommentRemoteUsername, String localContactName, long lastCommentUnixTimestamp) {
        this.roomType = roomType;
        this.id = id;
        this.isRemoved = isRemoved;
        this.roomServerName = roomServerName;
        this.groupAvatarUrl = groupAvatarUrl;
        this.phoneNumber = phoneNumber;
        this.serverAvatarUrl = serverAvatarUrlFromContact;
        this.lastCommentId = lastCommentId;
        this.lastCommentRoomId = lastCommentRoomId;
        this.lastCommentMessage = lastCommentMessage;
        this.lastCommentType = lastCommentType;
        this.lastCommentEmail = lastCommentEmail;
        this.lastCommentRemoteUsername = lastCommentRemoteUsername;
        this.localContactName = localContactName;
        // The Date is built from the same millisecond value as the stored timestamp, so both
        // fields agree right after construction. A timestamp of 0 yields the epoch, not null.
        this.lastCommentDate = new Date(lastCommentUnixTimestamp);
        this.lastCommentUnixTimestamp = lastCommentUnixTimestamp;
    }

    /**
     * Same as the 15-argument form plus unreadCount; the owner fields and lastCommentDeleted keep
     * their defaults.
     */
    public ChatList(String roomType, long id, boolean isRemoved, String roomServerName, String groupAvatarUrl, String phoneNumber, String serverAvatarUrlFromContact, long lastCommentId, long lastCommentRoomId, String lastCommentMessage, String lastCommentType, String lastCommentEmail, String lastCommentRemoteUsername, String localContactName, long lastCommentUnixTimestamp, long unreadCount) {
        this.roomType = roomType;
        this.id = id;
        this.isRemoved = isRemoved;
        this.roomServerName = roomServerName;
        this.groupAvatarUrl = groupAvatarUrl;
        this.phoneNumber = phoneNumber;
        this.serverAvatarUrl = serverAvatarUrlFromContact;
        this.lastCommentId = lastCommentId;
        this.lastCommentRoomId = lastCommentRoomId;
        this.lastCommentMessage = lastCommentMessage;
        this.lastCommentType = lastCommentType;
        this.lastCommentEmail = lastCommentEmail;
        this.lastCommentRemoteUsername = lastCommentRemoteUsername;
        this.localContactName = localContactName;
        this.lastCommentDate = new Date(lastCommentUnixTimestamp);
        this.lastCommentUnixTimestamp = lastCommentUnixTimestamp;
        this.unreadCount = unreadCount;
    }

    /**
     * Adds ownerContactId on top of the unread count; ownerPeldavikMail stays null and
     * lastCommentDeleted stays false.
     */
    public ChatList(String roomType, long id, boolean isRemoved, String roomServerName, String groupAvatarUrl, String phoneNumber, String serverAvatarUrlFromContact, long lastCommentId, long lastCommentRoomId, String lastCommentMessage, String lastCommentType, String lastCommentEmail, String lastCommentRemoteUsername, String localContactName, long lastCommentUnixTimestamp, long unreadCount, long ownerContactId) {
        this.roomType = roomType;
        this.id = id;
        this.isRemoved = isRemoved;
        this.roomServerName = roomServerName;
        this.groupAvatarUrl = groupAvatarUrl;
        this.phoneNumber = phoneNumber;
        this.serverAvatarUrl = serverAvatarUrlFromContact;
        this.lastCommentId = lastCommentId;
        this.lastCommentRoomId = lastCommentRoomId;
        this.lastCommentMessage = lastCommentMessage;
        this.lastCommentType = lastCommentType;
        this.lastCommentEmail = lastCommentEmail;
        this.lastCommentRemoteUsername = lastCommentRemoteUsername;
        this.localContactName = localContactName;
        this.lastCommentDate = new Date(lastCommentUnixTimestamp);
        this.lastCommentUnixTimestamp = lastCommentUnixTimestamp;
        this.unreadCount = unreadCount;
        this.ownerContactId = ownerContactId;
    }

    /**
     * Adds the owner mail; lastCommentDeleted is still left false.
     */
    public ChatList(String roomType, long id, boolean isRemoved, String roomServerName, String groupAvatarUrl, String phoneNumber, String serverAvatarUrlFromContact, long lastCommentId, long lastCommentRoomId, String lastCommentMessage, String lastCommentType, String lastCommentEmail, String lastCommentRemoteUsername, String localContactName, long lastCommentUnixTimestamp, long unreadCount, long ownerContactId, String ownerPeldavikMail) {
        this.roomType = roomType;
        this.id = id;
        this.isRemoved = isRemoved;
        this.roomServerName = roomServerName;
        this.groupAvatarUrl = groupAvatarUrl;
        this.phoneNumber = phoneNumber;
        this.serverAvatarUrl = serverAvatarUrlFromContact;
        this.lastCommentId = lastCommentId;
        this.lastCommentRoomId = lastCommentRoomId;
        this.lastCommentMessage = lastCommentMessage;
        this.lastCommentType = lastCommentType;
        this.lastCommentEmail = lastCommentEmail;
        this.lastCommentRemoteUsername = lastCommentRemoteUsername;
        this.localContactName = localContactName;
        this.lastCommentDate = new Date(lastCommentUnixTimestamp);
        this.lastCommentUnixTimestamp = lastCommentUnixTimestamp;
        this.unreadCount = unreadCount;
        this.ownerContactId = ownerContactId;
        this.ownerPeldavikMail = ownerPeldavikMail;
    }

    /**
     * The only constructor that sets every persisted field, lastCommentDeleted included.
     */
    public ChatList(String roomType, long id, boolean isRemoved, String roomServerName, String groupAvatarUrl, String phoneNumber, String serverAvatarUrlFromContact, long lastCommentId, long lastCommentRoomId, String lastCommentMessage, String lastCommentType, String lastCommentEmail, String lastCommentRemoteUsername, String localContactName, long lastCommentUnixTimestamp, long unreadCount, long ownerContactId, String ownerPeldavikMail,boolean lastCommentDeleted) {
        this.roomType = roomType;
        this.id = id;
        this.isRemoved = isRemoved;
        this.roomServerName = roomServerName;
        this.groupAvatarUrl = groupAvatarUrl;
        this.phoneNumber = phoneNumber;
        this.serverAvatarUrl = serverAvatarUrlFromContact;
        this.lastCommentId = lastCommentId;
        this.lastCommentRoomId = lastCommentRoomId;
        this.lastCommentMessage = lastCommentMessage;
        this.lastCommentType = lastCommentType;
        this.lastCommentEmail = lastCommentEmail;
        this.lastCommentRemoteUsername = lastCommentRemoteUsername;
        this.localContactName = localContactName;
        this.lastCommentDate = new Date(lastCommentUnixTimestamp);
        this.lastCommentUnixTimestamp = lastCommentUnixTimestamp;
        this.unreadCount = unreadCount;
        this.ownerContactId = ownerContactId;
        this.ownerPeldavikMail = ownerPeldavikMail;
        this.lastCommentDeleted = lastCommentDeleted;
    }

    /**
     * Argument order differs here, with lastCommentId third. The message, type, email, username,
     * room id and timestamp of the last comment are not assigned. lastCommentDate therefore stays
     * null and the timestamp stays 0.
     */
    public ChatList(String roomType, long id, long lastCommentId, boolean isRemoved, String roomServerName, String groupAvatarUrl, String phoneNumber, String serverAvatarUrlFromContact, String localContactName, long unreadCount, long ownerContactId, String ownerPeldavikMail) {
        this.roomType = roomType;
        this.id = id;
        this.lastCommentId = lastCommentId;
        this.isRemoved = isRemoved;
        this.roomServerName = roomServerName;
        this.groupAvatarUrl = groupAvatarUrl;
        this.phoneNumber = phoneNumber;
        this.serverAvatarUrl = serverAvatarUrlFromContact;
        this.localContactName = localContactName;
        this.unreadCount = unreadCount;
        this.ownerContactId = ownerContactId;
        this.ownerPeldavikMail = ownerPeldavikMail;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isIsRemoved() {
        return isRemoved;
    }

    public void setIsRemoved(boolean removed) {
        isRemoved = removed;
    }

    public String getRoomServerName() {
        return roomServerName;
    }

    public void setRoomServerName(String roomServerName) {
        this.roomServerName = roomServerName;
    }

    public String getGroupAvatarUrl() {
        return groupAvatarUrl;
    }

    public void setGroupAvatarUrl(String groupAvatarUrl) {
        this.groupAvatarUrl = groupAvatarUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getServerAvatarUrl() {
        return serverAvatarUrl;
    }

    /**
     * Stores into serverAvatarUrl, the same field the constructors fill from their
     * serverAvatarUrlFromContact argument.
     */
    public void setServerAvatarUrl(String serverAvatarUrlFromContact) {
        this.serverAvatarUrl = serverAvatarUrlFromContact;
    }

    public long getLastCommentId() {
        return lastCommentId;
    }

    public void setLastCommentId(long lastCommentId) {
        this.lastCommentId = lastCommentId;
    }

    public long getLastCommentRoomId() {
        return lastCommentRoomId;
    }

    public void setLastCommentRoomId(long lastCommentRoomId) {
        this.lastCommentRoomId = lastCommentRoomId;
    }

    public String getLastCommentMessage() {
        return lastCommentMessage;
    }

    public void setLastCommentMessage(String lastCommentMessage) {
        this.lastCommentMessage = lastCommentMessage;
    }

    public String getLastCommentType() {
        return lastCommentType;
    }

    public void setLastCommentType(String lastCommentType) {
        this.lastCommentType = lastCommentType;
    }

    public String getLastCommentEmail() {
        return lastCommentEmail;
    }

    public void setLastCommentEmail(String lastCommentEmail) {
        this.lastCommentEmail = lastCommentEmail;
    }

    public String getLastCommentRemoteUsername() {
        return lastCommentRemoteUsername;
    }

    public void setLastCommentRemoteUsername(String lastCommentRemoteUsername) {
        this.lastCommentRemoteUsername = lastCommentRemoteUsername;
    }

    public String getLocalContactName() {
        return localContactName;
    }

    public void setLocalContactName(String localContactName) {
        this.localContactName = localContactName;
    }

    public Date getLastCommentDate() {
        return lastCommentDate;
    }

    /**
     * Only the Date changes. lastCommentUnixTimestamp keeps its old value until it is set
     * separately.
     */
    public void setLastCommentDate(Date lastCommentDate) {
        this.lastCommentDate = lastCommentDate;
    }

    public long getLastCommentUnixTimestamp() {
        return lastCommentUnixTimestamp;
    }

    /**
     * Only the raw value changes. lastCommentDate is not recomputed from it.
     */
    public void setLastCommentUnixTimestamp(long lastCommentUnixTimestamp) {
        this.lastCommentUnixTimestamp = lastCommentUnixTimestamp;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public int hashCode() {
        // With no roomType there is no key to hash, so the identity hash from Object is used.
        if (getRoomType() == null) {
            return super.hashCode();
        } else if (getRoomType().equals("chatroom_group")) {
            return roomServerName == null ? "unknown".hashCode() : roomServerName.hashCode();
        } else {
            // Any non-group roomType hashes by phone number, with the same "unknown" fallback when
            // the number is null.
            return phoneNumber == null ? "unknown".hashCode() : phoneNumber.hashCode();
        }
    }

    // Matches another ChatList or a Long by room id, or a String by phone number.
    @Override
    public boolean equals(Object obj) {
        // Any exception thrown while comparing is printed, and the result falls back to identity
        // equality.
        try {
            ChatList chatListRoom;
            if (obj instanceof ChatList) {
                chatListRoom = (ChatList) obj;
                // The other object's roomType is checked here, not this one's. A null type there
                // means only the same instance is equal.
                if (chatListRoom.getRoomType() != null) {
                    // Both this branch and the next return true on matching ids, so for a typed
                    // room the group check does not change the outcome. Rooms with ids 7 and 7 are
                    // equal, whatever their types.
                    if (chatListRoom.getRoomType().equals("chatroom_group") && chatListRoom.getId() == getId()) {
                        return true;
                    } else if (chatListRoom.getId() == getId()) {
                        return true;
                    } else {
                        // Different ids fall through to Object.equals, which is true only for the
                        // very same instance.
                        return super.equals(obj);
                    }
                } else {
                    return super.equals(obj);
                }
            } else if (obj instanceof Long) {
                // The comparison with getId() unboxes the Long. new Long(5) therefore matches a
                // room whose id is 5, but only when this room's roomType is non-null.
                Long id = (Long) obj;
                if (getRoomType() != null) {
                    if (getRoomType().equals("chatroom_group") && id == getId()) {
                        return true;
                    } else if (id == getId()) {
                        return true;
                    } else {
                        return super.equals(obj);
                    }
                } else {
                    return super.equals(obj);
                }
            } else if (obj instanceof String) {
                // A String argument is treated as a phone number, and only this room's stored
                // number is examined.
                String phoneNumber = (String) obj;
                if (getPhoneNumber() != null) {
                    // Only the stored number is trimmed. A stored " 0812 " matches "0812", but a
                    // stored "0812" does not match " 0812".
                    if (getPhoneNumber().trim().equals(phoneNumber)) {
                        return true;
                    } else {
                        return super.equals(obj);
                    }
                } else {
                    return super.equals(obj);
                }
            } else {
                return super.equals(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return super.equals(obj);
        }
    }

    /**
     * Picks the label to show for the row. Groups show their server name, which may be null. Other
     * rooms prefer the local contact name and fall back to the phone number. A room with no
     * roomType shows an empty string.
     */
    public String getDisplayName() {
        if (roomType != null) {
            if (roomType.equals("chatroom_group")) {
                return getRoomServerName();
            } else if (getLocalContactName() == null)
                return getPhoneNumber();
            else
                return getLocalContactName();
        } else {
            return "";
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and numbers, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must match the read order in ChatList(Parcel) exactly. Parcel values
        // carry no field names, so adding, removing or reordering a line on one side shifts every
        // later field on the other.
        dest.writeString(this.roomType);
        dest.writeLong(this.id);
        // Booleans go out as one byte, 1 or 0. The reader turns any non-zero byte back into true.
        dest.writeByte(this.isRemoved ? (byte) 1 : (byte) 0);
        dest.writeString(this.roomServerName);
        dest.writeString(this.groupAvatarUrl);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.serverAvatarUrl);
        dest.writeLong(this.lastCommentId);
        dest.writeLong(this.lastCommentRoomId);
        dest.writeString(this.lastCommentMessage);
        dest.writeString(this.lastCommentType);
        dest.writeString(this.lastCommentEmail);
        dest.writeString(this.lastCommentRemoteUsername);
        dest.writeString(this.localContactName);
        // A null Date is written as -1 so the reader can tell it apart. A Date set exactly one
        // millisecond before the epoch would also come back as null.
        dest.writeLong(this.lastCommentDate != null ? this.lastCommentDate.getTime() : -1);
        dest.writeLong(this.lastCommentUnixTimestamp);
        dest.writeLong(this.unreadCount);
        dest.writeLong(this.ownerContactId);
        dest.writeString(this.ownerPeldavikMail);
        // The deleted flag is the final value written, matching the final read in the Parcel
        // constructor.
        dest.writeByte(this.isLastCommentDeleted() ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance in the same order writeToParcel used. It is reached through CREATOR and
     * is protected so the framework, not general callers, drives it.
     */
    protected ChatList(Parcel in) {
        this.roomType = in.readString();
        this.id = in.readLong();
        this.isRemoved = in.readByte() != 0;
        this.roomServerName = in.readString();
        this.groupAvatarUrl = in.readString();
        this.phoneNumber = in.readString();
        this.serverAvatarUrl = in.readString();
        this.lastCommentId = in.readLong();
        this.lastCommentRoomId = in.readLong();
        this.lastCommentMessage = in.readString();
        this.lastCommentType = in.readString();
        this.lastCommentEmail = in.readString();
        this.lastCommentRemoteUsername = in.readString();
        this.localContactName = in.readString();
        // The raw long is read first so the -1 sentinel can be checked before a Date is created.
        long tmpLastCommentDate = in.readLong();
        // -1 restores a null Date. Any other value, 0 included, becomes a Date with that
        // millisecond value.
        this.lastCommentDate = tmpLastCommentDate == -1 ? null : new Date(tmpLastCommentDate);
        // The timestamp travels separately from the Date, so a pair that diverged through the
        // setters arrives still diverged.
        this.lastCommentUnixTimestamp = in.readLong();
        this.unreadCount = in.readLong();
        this.ownerContactId = in.readLong();
        this.ownerPeldavikMail = in.readString();
        this.lastCommentDeleted = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild ChatList objects from a Parcel, for
     * example when one is passed in an Intent or Bundle.
     */
    public static final Parcelable.Creator<ChatList> CREATOR = new Parcelable.Creator<ChatList>() {
        @Override
        public ChatList createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields in writeToParcel's
            // order.
            return new ChatList(source);
        }

        @Override
        public ChatList[] newArray(int size) {
            // Supplies a typed array of the requested size, with every slot null, for unparcelling
            // ChatList arrays.
            return new ChatList[size];
        }
    };
}
