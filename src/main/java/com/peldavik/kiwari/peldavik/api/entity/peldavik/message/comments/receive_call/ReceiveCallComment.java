/*
 * Binds one call-type comment record from JSON to typed fields, as a concrete form of Comment.
 * Most accessors are marked as overriding Comment's, so code working through the Comment type
 * reads and writes the private fields held here. Room id, topic id, both unix timestamps, user
 * avatar and user id have no accessors declared in this class. Unknown keys go to a map that is
 * written back at top level, so a read-then-write round trip keeps them. On output, null fields
 * are dropped and the rest follow the declared key order.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.receive_call;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

import java.util.HashMap;
import java.util.Map;

/**
 * this class is used to represent comment data from peldavik
 * with type call
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "chat_type",
        "comment_before_id",
        "comment_before_id_str",
        "created_at",
        "disable_link_preview",
        "email",
        "extras",
        "id",
        "id_str",
        "is_public_channel",
        "message",
        "payload",
        "raw_room_name",
        "room_avatar",
        "room_id",
        "room_id_str",
        "room_name",
        "room_options",
        "room_type",
        "status",
        "timestamp",
        "topic_id",
        "topic_id_str",
        "type",
        "unique_temp_id",
        "unix_nano_timestamp",
        "unix_timestamp",
        "user_avatar",
        "user_avatar_url",
        "user_id",
        "user_id_str",
        "username"
})
public class ReceiveCallComment extends Comment {

    // Declared and exposed only through the plain accessor pair below, with no override marker.
    @JsonProperty("chat_type")
    private String chatType;
    // The Long form is paired with the string-form field below. Each is bound from its own key and
    // nothing here keeps the two in step, so one can be null while the other is set.
    @JsonProperty("comment_before_id")
    private Long commentBeforeId;
    @JsonProperty("comment_before_id_str")
    private String commentBeforeIdStr;
    // Kept as raw text. No date parsing happens in this class, so any format check falls to
    // callers.
    @JsonProperty("created_at")
    private String createdAt;
    // Boxed Boolean: an absent key leaves null, and unboxing null throws a NullPointerException.
    @JsonProperty("disable_link_preview")
    private Boolean disableLinkPreview;
    @JsonProperty("email")
    private String email;
    // Same pairing as comment_before_id: this Long and the id_str string are independent fields
    // filled from separate keys.
    @JsonProperty("id")
    private Long id;
    @JsonProperty("id_str")
    private String idStr;
    // Boxed like disable_link_preview, so it is null when the key is absent.
    @JsonProperty("is_public_channel")
    private Boolean isPublicChannel;
    @JsonProperty("message")
    private String message;
    @JsonProperty("raw_room_name")
    private String rawRoomName;
    @JsonProperty("room_avatar")
    private String roomAvatar;
    // An Integer, unlike the Long id fields. A JSON number outside the int range makes Jackson
    // fail the binding instead of truncating the value. No accessor is declared for it in this
    // class.
    @JsonProperty("room_id")
    private Integer roomId;
    @JsonProperty("room_id_str")
    private String roomIdStr;
    @JsonProperty("room_name")
    private String roomName;
    @JsonProperty("room_options")
    private String roomOptions;
    @JsonProperty("room_type")
    private String roomType;
    @JsonProperty("status")
    private String status;
    // Stored as the raw string from the input, with no conversion to a time type.
    @JsonProperty("timestamp")
    private String timestamp;
    // Also an Integer, so the same int range limit applies. It is paired with the topic_id_str
    // string, which has its own accessors here.
    @JsonProperty("topic_id")
    private Integer topicId;
    @JsonProperty("topic_id_str")
    private String topicIdStr;
    @JsonProperty("type")
    private String type;
    @JsonProperty("unique_temp_id")
    private String uniqueTempId;
    // Both unix timestamp fields are Integer, so input values beyond the int range fail binding
    // the same way as room_id.
    @JsonProperty("unix_nano_timestamp")
    private Integer unixNanoTimestamp;
    @JsonProperty("unix_timestamp")
    private Integer unixTimestamp;
    // Neither this nor user_avatar_url is derived from the other; each is filled from its own key.
    @JsonProperty("user_avatar")
    private String userAvatar;
    @JsonProperty("user_avatar_url")
    private String userAvatarUrl;
    // Integer with a separate user_id_str string, matching the room and topic pairs; only the
    // string form has accessors here.
    @JsonProperty("user_id")
    private Integer userId;
    @JsonProperty("user_id_str")
    private String userIdStr;
    @JsonProperty("username")
    private String username;
    // Ignored as a normal property so it is reached only through the any-getter and any-setter at
    // the end of the class.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("chat_type")
    public String getChatType() {
        return chatType;
    }

    @JsonProperty("chat_type")
    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    @Override
    @JsonProperty("comment_before_id")
    public Long getCommentBeforeId() {
        // Returns this class's private field, so a value set through the Comment type is read back
        // from here.
        return commentBeforeId;
    }

    @Override
    @JsonProperty("comment_before_id")
    public void setCommentBeforeId(Long commentBeforeId) {
        this.commentBeforeId = commentBeforeId;
    }

    @Override
    @JsonProperty("comment_before_id_str")
    public String getCommentBeforeIdStr() {
        return commentBeforeIdStr;
    }

    @Override
    @JsonProperty("comment_before_id_str")
    public void setCommentBeforeIdStr(String commentBeforeIdStr) {
        this.commentBeforeIdStr = commentBeforeIdStr;
    }

    @JsonProperty("created_at")
    public String getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("created_at")
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    @JsonProperty("disable_link_preview")
    public Boolean getDisableLinkPreview() {
        return disableLinkPreview;
    }

    @Override
    @JsonProperty("disable_link_preview")
    public void setDisableLinkPreview(Boolean disableLinkPreview) {
        this.disableLinkPreview = disableLinkPreview;
    }

    @Override
    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    @Override
    @JsonProperty("email")
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    @Override
    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    @JsonProperty("id_str")
    public String getIdStr() {
        return idStr;
    }

    @Override
    @JsonProperty("id_str")
    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    @Override
    @JsonProperty("is_public_channel")
    public Boolean getIsPublicChannel() {
        return isPublicChannel;
    }

    @Override
    @JsonProperty("is_public_channel")
    public void setIsPublicChannel(Boolean isPublicChannel) {
        this.isPublicChannel = isPublicChannel;
    }

    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("raw_room_name")
    public String getRawRoomName() {
        return rawRoomName;
    }

    @JsonProperty("raw_room_name")
    public void setRawRoomName(String rawRoomName) {
        this.rawRoomName = rawRoomName;
    }

    @Override
    @JsonProperty("room_avatar")
    public String getRoomAvatar() {
        return roomAvatar;
    }

    @Override
    @JsonProperty("room_avatar")
    public void setRoomAvatar(String roomAvatar) {
        this.roomAvatar = roomAvatar;
    }

    @Override
    @JsonProperty("room_id_str")
    public String getRoomIdStr() {
        return roomIdStr;
    }

    @Override
    @JsonProperty("room_id_str")
    public void setRoomIdStr(String roomIdStr) {
        this.roomIdStr = roomIdStr;
    }

    @Override
    @JsonProperty("room_name")
    public String getRoomName() {
        return roomName;
    }

    @Override
    @JsonProperty("room_name")
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @JsonProperty("room_options")
    public String getRoomOptions() {
        return roomOptions;
    }

    @JsonProperty("room_options")
    public void setRoomOptions(String roomOptions) {
        this.roomOptions = roomOptions;
    }

    @Override
    @JsonProperty("room_type")
    public String getRoomType() {
        return roomType;
    }

    @Override
    @JsonProperty("room_type")
    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    @Override
    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @Override
    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    @JsonProperty("timestamp")
    public String getTimestamp() {
        return timestamp;
    }

    @Override
    @JsonProperty("timestamp")
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    @JsonProperty("topic_id_str")
    public String getTopicIdStr() {
        return topicIdStr;
    }

    @Override
    @JsonProperty("topic_id_str")
    public void setTopicIdStr(String topicIdStr) {
        this.topicIdStr = topicIdStr;
    }

    @Override
    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @Override
    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @Override
    @JsonProperty("unique_temp_id")
    public String getUniqueTempId() {
        return uniqueTempId;
    }

    @Override
    @JsonProperty("unique_temp_id")
    public void setUniqueTempId(String uniqueTempId) {
        this.uniqueTempId = uniqueTempId;
    }

    @Override
    @JsonProperty("user_avatar_url")
    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    @Override
    @JsonProperty("user_avatar_url")
    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    @Override
    @JsonProperty("user_id_str")
    public String getUserIdStr() {
        return userIdStr;
    }

    @Override
    @JsonProperty("user_id_str")
    public void setUserIdStr(String userIdStr) {
        this.userIdStr = userIdStr;
    }

    @Override
    @JsonProperty("username")
    public String getUsername() {
        return username;
    }

    @Override
    @JsonProperty("username")
    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so entries a caller adds or removes change what
        // is serialized next.
        return this.additionalProperties;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value, so the last occurrence in the input
        // wins.
        this.additionalProperties.put(name, value);
    }

}
