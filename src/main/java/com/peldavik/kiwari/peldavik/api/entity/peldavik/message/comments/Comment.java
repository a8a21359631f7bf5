/*
 * Models one chat comment that travels three ways: Jackson binds JSON keys to fields through
 * @JsonProperty, ORMLite stores the @DatabaseField fields in the "comment" table keyed by
 * uniqueTempId, and Android's Parcelable flattens it for passing between components. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order with the same
 * read/write pairs, because a Parcel carries no field names. Subclasses such as CommentFile append
 * their own fields after this class's, so the base order fixes the layout for every comment type.
 * JSON keys with no matching property are kept in additionalProperties and written back on
 * serialization.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.HashMap;
import java.util.Map;

/**
 * A chat comment as the chat server sends it (JSON) and as the chat database stores it (ORMLite).
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = "comment")
public class Comment implements Parcelable {

    /**
     * Boxed so an absent server id stays null; writeValue/readValue in the parcel methods carry
     * that null through a round trip, which a primitive long could not.
     */
    @DatabaseField
    @JsonProperty("id")
    private Long id;
    /**
     * String form of the numeric id, bound from its own JSON key and set independently of id.
     */
    @DatabaseField
    @JsonProperty("id_str")
    private String idStr;
    @DatabaseField
    @JsonProperty("room_id")
    private Long roomId;
    @DatabaseField
    @JsonProperty("room_id_str")
    private String roomIdStr;
    @DatabaseField
    @JsonProperty("topic_id")
    private Long topicId;
    @DatabaseField
    @JsonProperty("topic_id_str")
    private String topicIdStr;
    /**
     * The ORMLite primary key (id = true), so ORMLite's id-based operations such as update and
     * deleteById find the row by this string, not by the numeric id; two comments with the same
     * uniqueTempId address the same row.
     */
    @DatabaseField(id = true)
    @JsonProperty("unique_temp_id")
    private String uniqueTempId;
    @DatabaseField
    @JsonProperty("type")
    private String type;
    @DatabaseField
    @JsonProperty("message")
    private String message;
    /**
     * The JSON "payload" value passes through CommentPayloadDeserializer before it lands here, so
     * the field always holds a String whatever JSON shape the server sent.
     */
    @DatabaseField
    @JsonProperty("payload")
    @JsonDeserialize(using = CommentPayloadDeserializer.class)
    private String payload;
    @DatabaseField
    @JsonProperty("email")
    private String email;
    @DatabaseField
    @JsonProperty("username")
    private String username;
    @DatabaseField
    @JsonProperty("user_id")
    private Long userId;
    @DatabaseField
    @JsonProperty("user_id_str")
    private String userIdStr;
    @DatabaseField
    @JsonProperty("user_avatar_url")
    private String userAvatarUrl;
    @DatabaseField
    @JsonProperty("timestamp")
    private String timestamp;
    @DatabaseField
    @JsonProperty("unix_timestamp")
    private Long unixTimestamp;
    @DatabaseField
    @JsonProperty("unix_nano_timestamp")
    private Long unixNanoTimestamp;
    @DatabaseField
    @JsonProperty("comment_before_id")
    private Long commentBeforeId;
    @DatabaseField
    @JsonProperty("comment_before_id_str")
    private String commentBeforeIdStr;
    @DatabaseField
    @JsonProperty("status")
    private String status;
    /**
     * Defaults to false, so a comment built in code or read from JSON without this key reports
     * false rather than null; an explicit JSON null still replaces it with null.
     */
    @DatabaseField
    @JsonProperty("is_deleted")
    private Boolean isDeleted = false;
    @DatabaseField
    @JsonProperty("disable_link_preview")
    private Boolean disableLinkPreview = false;
    @DatabaseField
    @JsonProperty("is_public_channel")
    private Boolean isPublicChannel = false;
    @DatabaseField
    @JsonProperty("room_name")
    private String roomName;
    @DatabaseField
    @JsonProperty("room_type")
    private String roomType;
    @DatabaseField
    @JsonProperty("room_avatar")
    private String roomAvatar;
    /**
     * From here on the fields carry no explicit JSON key; they are stored in the table and
     * parceled like the rest.
     */
    @DatabaseField
    private String state;
    @DatabaseField
    private Boolean isOwned = false;
    @DatabaseField
    private Boolean inContact = false;
    @DatabaseField
    private Boolean forwarded = false;
    @DatabaseField
    private String localPath;
    @DatabaseField
    private String thumbUri;
    @DatabaseField
    private String serverOwnerName;
    private int adapterPosition;

    public Comment() {
    }

    /**
     * Rebuilds a comment by reading values in exactly the order writeToParcel wrote them; boxed
     * fields use readValue because writeValue records a type tag and nulls, and readString handles
     * null strings. Adding a field means inserting the read and the write at the same position, or
     * every later field shifts. extras and additionalProperties are not read here, so they come
     * back null and empty after a round trip.
     */
    protected Comment(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.idStr = in.readString();
        this.roomId = (Long) in.readValue(Long.class.getClassLoader());
        this.roomIdStr = in.readString();
        this.topicId = (Long) in.readValue(Long.class.getClassLoader());
        this.topicIdStr = in.readString();
        this.uniqueTempId = in.readString();
        this.type = in.readString();
        this.message = in.readString();
        this.payload = in.readString();
        this.email = in.readString();
        this.username = in.readString();
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.userIdStr = in.readString();
        this.userAvatarUrl = in.readString();
        this.timestamp = in.readString();
        this.unixTimestamp = (Long) in.readValue(Long.class.getClassLoader());
        this.unixNanoTimestamp = (Long) in.readValue(Long.class.getClassLoader());
        this.commentBeforeId = (Long) in.readValue(Long.class.getClassLoader());
        this.commentBeforeIdStr = in.readString();
        this.status = in.readString();
        this.isDeleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.disableLinkPreview = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isPublicChannel = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.roomName = in.readString();
        this.roomType = in.readString();
        this.roomAvatar = in.readString();
        this.state = in.readString();
        this.isOwned = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.inContact = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.forwarded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.localPath = in.readString();
        this.thumbUri = in.readString();
        this.serverOwnerName = in.readString();
        // Read last; a subclass constructor calls this one first and then reads its own fields
        // from this point on.
        this.adapterPosition = in.readInt();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getRoomIdStr() {
        return roomIdStr;
    }

    public void setRoomIdStr(String roomIdStr) {
        this.roomIdStr = roomIdStr;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getTopicIdStr() {
        return topicIdStr;
    }

    public void setTopicIdStr(String topicIdStr) {
        this.topicIdStr = topicIdStr;
    }

    public String getUniqueTempId() {
        return uniqueTempId;
    }

    public void setUniqueTempId(String uniqueTempId) {
        this.uniqueTempId = uniqueTempId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserIdStr() {
        return userIdStr;
    }

    public void setUserIdStr(String userIdStr) {
        this.userIdStr = userIdStr;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public Long getUnixTimestamp() {
        return unixTimestamp;
    }

    public void setUnixTimestamp(Long unixTimestamp) {
        this.unixTimestamp = unixTimestamp;
    }

    public Long getUnixNanoTimestamp() {
        return unixNanoTimestamp;
    }

    public void setUnixNanoTimestamp(Long unixNanoTimestamp) {
        this.unixNanoTimestamp = unixNanoTimestamp;
    }

    public Long getCommentBeforeId() {
        return commentBeforeId;
    }

    public void setCommentBeforeId(Long commentBeforeId) {
        this.commentBeforeId = commentBeforeId;
    }

    public String getCommentBeforeIdStr() {
        return commentBeforeIdStr;
    }

    public void setCommentBeforeIdStr(String commentBeforeIdStr) {
        this.commentBeforeIdStr = commentBeforeIdStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Boolean getDisableLinkPreview() {
        return disableLinkPreview;
    }

    public void setDisableLinkPreview(Boolean disableLinkPreview) {
        this.disableLinkPreview = disableLinkPreview;
    }

    public Boolean getIsPublicChannel() {
        return isPublicChannel;
    }

    public void setIsPublicChannel(Boolean isPublicChannel) {
        this.isPublicChannel = isPublicChannel;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomAvatar() {
        return roomAvatar;
    }

    public void setRoomAvatar(String roomAvatar) {
        this.roomAvatar = roomAvatar;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Boolean getIsOwned() {
        return isOwned;
    }

    public void setIsOwned(Boolean isOwned) {
        this.isOwned = isOwned;
    }

    public Boolean getInContact() {
        return inContact;
    }

    public void setInContact(Boolean inContact) {
        this.inContact = inContact;
    }

    public Boolean getForwarded() {
        return forwarded;
    }

    public void setForwarded(Boolean forwarded) {
        this.forwarded = forwarded;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(String thumbUri) {
        this.thumbUri = thumbUri;
    }

    public String getServerOwnerName() {
        return serverOwnerName;
    }

    public void setServerOwnerName(String serverOwnerName) {
        this.serverOwnerName = serverOwnerName;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    /**
     * Bound only from JSON: it is neither a database column nor parceled, so rows loaded from the
     * table and comments rebuilt from a parcel have it null.
     */
    @JsonProperty("extras")
    private Extras extras;

    public Extras getExtras() {
        return extras;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    // Keys of the comment JSON with no matching property.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Writes each map entry as a top-level key of the comment's JSON, next to the declared
     * properties.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the map itself, so changes a caller makes to it show up in this comment's next
        // serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for every key it cannot bind to a property; a key seen twice keeps
        // its last value.
        this.additionalProperties.put(name, value);
    }

    /**
     * The comment's free-form "extras" object; every key lands in the additional properties.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Extras {

        /**
         * Receives every key of the "extras" object, since Extras declares no properties of its
         * own; nested objects stay as whatever Jackson builds for an untyped value.
         */
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them; flags is not consulted.
     * Subclasses call this first and then write their own fields after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(idStr);
        dest.writeValue(roomId);
        dest.writeString(roomIdStr);
        dest.writeValue(topicId);
        dest.writeString(topicIdStr);
        dest.writeString(uniqueTempId);
        dest.writeString(type);
        dest.writeString(message);
        dest.writeString(payload);
        dest.writeString(email);
        dest.writeString(username);
        dest.writeValue(userId);
        dest.writeString(userIdStr);
        dest.writeString(userAvatarUrl);
        dest.writeString(timestamp);
        dest.writeValue(unixTimestamp);
        dest.writeValue(unixNanoTimestamp);
        dest.writeValue(commentBeforeId);
        dest.writeString(commentBeforeIdStr);
        dest.writeString(status);
        dest.writeValue(isDeleted);
        dest.writeValue(disableLinkPreview);
        dest.writeValue(isPublicChannel);
        dest.writeString(roomName);
        dest.writeString(roomType);
        dest.writeString(roomAvatar);
        dest.writeString(state);
        dest.writeValue(isOwned);
        dest.writeValue(inContact);
        dest.writeValue(forwarded);
        dest.writeString(localPath);
        dest.writeString(thumbUri);
        dest.writeString(serverOwnerName);
        dest.writeInt(adapterPosition);
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a plain Comment; each subclass declares its own CREATOR so that readParcelable,
     * which looks up CREATOR by the class name written to the parcel, restores the subclass type.
     */
    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
