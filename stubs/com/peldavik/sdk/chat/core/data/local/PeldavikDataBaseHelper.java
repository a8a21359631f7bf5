/*
 * Stand-in for the chat SDK's SQLite helper (com.peldavik.sdk.chat.core.data.local, missing): written
 * from its callers. Holds "rooms" and "comments" tables in an in-memory SQLite database; members
 * and latest comments come from the SDK data store.
 */
package com.peldavik.sdk.chat.core.data.local;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;

import java.util.ArrayList;
import java.util.List;

public class PeldavikDataBaseHelper {
    protected final SQLiteDatabase sqLiteReadDatabase;
    protected final SQLiteDatabase sqLiteWriteDatabase;

    public PeldavikDataBaseHelper() {
        sqLiteWriteDatabase = SQLiteDatabase.create(null);
        sqLiteWriteDatabase.execSQL("CREATE TABLE rooms (id INTEGER PRIMARY KEY, unique_id TEXT, distinct_id TEXT,"
                + " name TEXT, avatar_url TEXT, is_group INTEGER, is_channel INTEGER, options TEXT, unread_count INTEGER)");
        sqLiteWriteDatabase.execSQL("CREATE TABLE comments (id INTEGER, room_id INTEGER, unique_id TEXT PRIMARY KEY,"
                + " message TEXT, sender_email TEXT, time INTEGER, deleted INTEGER, hard_deleted INTEGER)");
        sqLiteReadDatabase = sqLiteWriteDatabase;
    }

    public void add(PeldavikChatRoom chatRoom) {
        ContentValues values = new ContentValues();
        values.put("id", chatRoom.getId());
        values.put("unique_id", chatRoom.getUniqueId());
        values.put("distinct_id", chatRoom.getDistinctId());
        values.put("name", chatRoom.getName());
        values.put("avatar_url", chatRoom.getAvatarUrl());
        values.put("is_group", chatRoom.isGroup() ? 1 : 0);
        values.put("is_channel", chatRoom.isChannel() ? 1 : 0);
        values.put("options", chatRoom.getOptions() == null ? null : chatRoom.getOptions().toString());
        values.put("unread_count", chatRoom.getUnreadCount());
        sqLiteWriteDatabase.insertWithOnConflict("rooms", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void add(PeldavikComment comment) {
        ContentValues values = new ContentValues();
        values.put("id", comment.getId());
        values.put("room_id", comment.getRoomId());
        values.put("unique_id", comment.getUniqueId());
        values.put("message", comment.getMessage());
        values.put("sender_email", comment.getSenderEmail());
        values.put("time", comment.getTime() == null ? 0 : comment.getTime().getTime());
        values.put("deleted", comment.isDeleted() ? 1 : 0);
        values.put("hard_deleted", 0);
        sqLiteWriteDatabase.insertWithOnConflict("comments", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<PeldavikRoomMember> getRoomMembers(long roomId) {
        PeldavikChatRoom room = PeldavikCore.getDataStore().getChatRoom(roomId);
        return room == null ? new ArrayList<>() : new ArrayList<>(room.getMember());
    }

    public PeldavikComment getLatestComment(long roomId) {
        return PeldavikCore.getDataStore().getLatestComment(roomId);
    }
}
