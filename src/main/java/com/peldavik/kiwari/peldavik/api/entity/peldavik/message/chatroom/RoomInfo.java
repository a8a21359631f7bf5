/*
 * One chat room, mapped both from server JSON by Jackson and to the roominfo table by ORMLite, so
 * the same object can be parsed from a reply and stored directly. Fields with @JsonProperty take
 * snake_case JSON keys. room_type, peldavikEmail, isBot, isOfficial and ownerContactId have no
 * such annotation and are database columns set through their setters. ignoreUnknown lets the
 * server add keys without breaking parsing.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A chat room as the chat server lists it and the chat database stores it.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = "roominfo")
public class RoomInfo {

    /**
     * Primary key taken from JSON "id". It is a boxed Long, so it stays null when the reply lacks
     * the key.
     */
    @DatabaseField(id = true)
    @JsonProperty("id")
    private Long id;
    /**
     * The same id as text, from "id_str", kept next to the numeric one.
     */
    @DatabaseField
    @JsonProperty("id_str")
    private String idStr;
    @DatabaseField
    @JsonProperty("room_name")
    private String roomName;
    /**
     * A separate column from room_name; both are stored as the server sends them.
     */
    @DatabaseField
    @JsonProperty("raw_room_name")
    private String rawRoomName;
    @DatabaseField
    @JsonProperty("chat_type")
    private String chatType;
    /**
     * Defaults to false when the reply has no "is_public_channel" key, but an explicit JSON null
     * would store null.
     */
    @DatabaseField
    @JsonProperty("is_public_channel")
    private Boolean isPublicChannel = false;
    @DatabaseField
    private String room_type;
    @DatabaseField
    @JsonProperty("avatar_url")
    private String avatarUrl;
    @DatabaseField
    @JsonProperty("unique_id")
    private String uniqueId;
    /**
     * Boxed, so a missing "last_comment_id" leaves null rather than 0, and unboxing it without a
     * check throws.
     */
    @DatabaseField
    @JsonProperty("last_comment_id")
    private Long lastCommentId;
    @DatabaseField
    @JsonProperty("last_comment_message")
    private String lastCommentMessage;
    @DatabaseField
    private String peldavikEmail;
    /**
     * isBot and isOfficial default to false and carry no JSON annotation.
     */
    @DatabaseField
    private Boolean isBot = false;
    @DatabaseField
    private Boolean isOfficial = false;
    /**
     * Boxed; null when no owner contact id has been set.
     */
    @DatabaseField
    private Long ownerContactId;

    public RoomInfo() {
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

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRawRoomName() {
        return rawRoomName;
    }

    public void setRawRoomName(String rawRoomName) {
        this.rawRoomName = rawRoomName;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public Boolean getIsPublicChannel() {
        return isPublicChannel;
    }

    public void setIsPublicChannel(Boolean isPublicChannel) {
        this.isPublicChannel = isPublicChannel;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public Long getLastCommentId() {
        return lastCommentId;
    }

    public void setLastCommentId(Long lastCommentId) {
        this.lastCommentId = lastCommentId;
    }

    public String getLastCommentMessage() {
        return lastCommentMessage;
    }

    public void setLastCommentMessage(String lastCommentMessage) {
        this.lastCommentMessage = lastCommentMessage;
    }

    public String getPeldavikEmail() {
        return peldavikEmail;
    }

    public void setPeldavikEmail(String peldavikEmail) {
        this.peldavikEmail = peldavikEmail;
    }

    public Boolean getIsBot() {
        return isBot;
    }

    public void setIsBot(Boolean isBot) {
        this.isBot = isBot;
    }

    public Boolean getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(Boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    public Long getOwnerContactId() {
        return ownerContactId;
    }

    public void setOwnerContactId(Long ownerContactId) {
        this.ownerContactId = ownerContactId;
    }

}
