/*
 * Stores a chat room as its id plus a Gson JSON string. copyToChatroom parses a new
 * PeldavikChatRoom on each call, so changes to the returned room are not written back.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import com.google.gson.Gson;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import io.realm.RealmObject;

/**
 * A chat room chosen for forwarding, kept in Realm as its JSON until the forward finishes.
 */
public class SavedPeldavikChatRoom extends RealmObject {
    private long id;
    private String json;

    public SavedPeldavikChatRoom() {
    }

    public SavedPeldavikChatRoom(PeldavikChatRoom chatRoom) {
        this.id = chatRoom.getId();
        this.json = new Gson().toJson(chatRoom);
    }

    public PeldavikChatRoom copyToChatroom() {
        return new Gson().fromJson(json, PeldavikChatRoom.class);
    }
}
