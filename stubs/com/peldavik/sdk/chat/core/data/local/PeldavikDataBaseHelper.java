/*
 * Stand-in for the older chat SDK's SQLite helper (com.peldavik.sdk.chat.core.data.local, missing):
 * the members subclasses call. Its tables hold what the SDK's data store (PeldavikDataStore) holds
 * when the helper is made, and every room added later.
 */
package com.peldavik.sdk.chat.core.data.local;

import android.content.ContentValues;
import android.database.Cursor;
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
        sqLiteReadDatabase = sqLiteWriteDatabase;
        sqLiteWriteDatabase.execSQL("CREATE TABLE rooms (id INTEGER PRIMARY KEY, unique_id TEXT, name TEXT, avatar_url TEXT,"
                + " is_group INTEGER, is_channel INTEGER, options TEXT, unread_count INTEGER)");
        sqLiteWriteDatabase.execSQL("CREATE TABLE comments (id INTEGER, room_id INTEGER, unique_id TEXT PRIMARY KEY, message TEXT,"
                + " sender_email TEXT, sender TEXT, time INTEGER, deleted INTEGER, hard_deleted INTEGER)");
        sqLiteWriteDatabase.execSQL("CREATE TABLE room_members (room_id INTEGER, email TEXT, username TEXT, avatar TEXT,"
                + " PRIMARY KEY (room_id, email))");
        PeldavikDataStore store = PeldavikCore.getDataStore();
        for (PeldavikChatRoom room : store.getChatRooms(Integer.MAX_VALUE)) {
            insertRoom(room);
            for (PeldavikComment comment : store.getComments(room.getId())) insertComment(comment);
        }
    }

    public void add(PeldavikChatRoom chatRoom) {
        insertRoom(chatRoom);
    }

    private void insertRoom(PeldavikChatRoom room) {
        ContentValues v = new ContentValues();
        v.put("id", room.getId());
        v.put("unique_id", room.getUniqueId());
        v.put("name", room.getName());
        v.put("avatar_url", room.getAvatarUrl());
        v.put("is_group", room.isGroup() ? 1 : 0);
        v.put("is_channel", room.isChannel() ? 1 : 0);
        v.put("options", room.getOptions() == null ? "{}" : room.getOptions().toString());
        v.put("unread_count", room.getUnreadCount());
        sqLiteWriteDatabase.insertWithOnConflict("rooms", null, v, SQLiteDatabase.CONFLICT_REPLACE);
        for (PeldavikRoomMember member : room.getMember()) {
            ContentValues m = new ContentValues();
            m.put("room_id", room.getId());
            m.put("email", member.getEmail());
            m.put("username", member.getUsername());
            m.put("avatar", member.getAvatar());
            sqLiteWriteDatabase.insertWithOnConflict("room_members", null, m, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    private void insertComment(PeldavikComment comment) {
        ContentValues v = new ContentValues();
        v.put("id", comment.getId());
        v.put("room_id", comment.getRoomId());
        v.put("unique_id", comment.getUniqueId());
        v.put("message", comment.getMessage());
        v.put("sender_email", comment.getSenderEmail());
        v.put("sender", comment.getSender());
        v.put("time", comment.getTime() == null ? 0 : comment.getTime().getTime());
        v.put("deleted", comment.isDeleted() ? 1 : 0);
        v.put("hard_deleted", 0);
        sqLiteWriteDatabase.insertWithOnConflict("comments", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<PeldavikRoomMember> getRoomMembers(long roomId) {
        List<PeldavikRoomMember> members = new ArrayList<>();
        Cursor cursor = sqLiteReadDatabase.rawQuery("SELECT email, username, avatar FROM room_members WHERE room_id = ?",
                new String[]{String.valueOf(roomId)});
        while (cursor.moveToNext()) {
            PeldavikRoomMember member = new PeldavikRoomMember();
            member.setEmail(cursor.getString(0));
            member.setUsername(cursor.getString(1));
            member.setAvatar(cursor.getString(2));
            members.add(member);
        }
        cursor.close();
        return members;
    }

    /** The newest comment of the room that is not deleted, from the data store. */
    public PeldavikComment getLatestComment(long roomId) {
        Cursor cursor = sqLiteReadDatabase.rawQuery("SELECT unique_id FROM comments WHERE room_id = ? AND deleted != 1"
                + " AND hard_deleted != 1 ORDER BY time DESC LIMIT 1", new String[]{String.valueOf(roomId)});
        String uniqueId = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return uniqueId == null ? null : PeldavikCore.getDataStore().getComment(uniqueId);
    }
}
