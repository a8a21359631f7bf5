/* Stand-in for the chat SDK's push notification line (com.peldavik.sdk.chat.core.data.model, missing): written from its callers. */
package com.peldavik.sdk.chat.core.data.model;

public class PeldavikPushNotificationMessage {
    private long id;
    private String message;
    private String roomName;
    private String roomAvatar;

    public PeldavikPushNotificationMessage(long id, String message) {
        this.id = id;
        this.message = message;
    }

    public long getId() { return id; }
    public String getMessage() { return message; }
    public String getRoomName() { return roomName; }
    public void setRoomName(String roomName) { this.roomName = roomName; }
    public String getRoomAvatar() { return roomAvatar; }
    public void setRoomAvatar(String roomAvatar) { this.roomAvatar = roomAvatar; }
}
