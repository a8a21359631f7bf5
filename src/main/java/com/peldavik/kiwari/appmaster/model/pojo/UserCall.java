/*
 * Mutable bean of four strings. With no Gson annotations, JSON keys match the field names roomid,
 * email, name and avatar.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

/**
 * The caller or callee of a call: room, email and name, kept as JSON in LocalStorage.
 */
public class UserCall {
    private String roomid;
    private String email;
    private String name;
    private String avatar;

    public String getRoomid() { return roomid; }
    public void setRoomid(String roomid) { this.roomid = roomid; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
}
