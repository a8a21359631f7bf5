/*
 * Static helpers that map the current row of a rooms cursor to objects. parseCursor reads columns
 * by name into a PeldavikChatRoom, and parseQismeChatroom builds on it to fill a Chatroom. The
 * cursor must already sit on a row, and a missing column makes getColumnIndexOrThrow throw
 * IllegalArgumentException.
 */
package com.peldavik.kiwari.appmaster.model.local;

import android.database.Cursor;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads rows of the chat SDK's rooms table (PeldavikDataBaseHelper) into the SDK's room and into
 * the app's Chatroom.
 */
final class PeldavikDbTable {

  private PeldavikDbTable() {
  }

  static final class RoomTable {

    private RoomTable() {
    }

    static PeldavikChatRoom parseCursor(Cursor cursor) {
      PeldavikChatRoom room = new PeldavikChatRoom();
      room.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
      room.setUniqueId(cursor.getString(cursor.getColumnIndexOrThrow("unique_id")));
      room.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
      room.setAvatarUrl(cursor.getString(cursor.getColumnIndexOrThrow("avatar_url")));
      // Flags are stored as ints; only 1 counts as true, so 0 or any other value gives false.
      room.setGroup(cursor.getInt(cursor.getColumnIndexOrThrow("is_group")) == 1);
      room.setChannel(cursor.getInt(cursor.getColumnIndexOrThrow("is_channel")) == 1);
      room.setUnreadCount(cursor.getInt(cursor.getColumnIndexOrThrow("unread_count")));
      // A null or malformed options value leaves options null rather than failing the whole row.
      try {
        room.setOptions(new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("options"))));
      } catch (JSONException | NullPointerException e) {
        room.setOptions(null);
      }
      return room;
    }

    static Chatroom parseQismeChatroom(Cursor cursor) {
      PeldavikChatRoom room = parseCursor(cursor);
      Chatroom chatroom = new Chatroom();
      // The numeric id becomes its decimal string, e.g. 42 becomes "42".
      chatroom.setPeldavikRoomId(String.valueOf(room.getId()));
      chatroom.setPeldavikTopicId(room.getUniqueId());
      chatroom.setPeldavikRoomName(room.getName());
      // The room name fills both the room name and the chat name; options are not copied.
      chatroom.setChatName(room.getName());
      chatroom.setChatAvatarUrl(room.getAvatarUrl());
      chatroom.setGroupChat(room.isGroup());
      chatroom.setChannel(room.isChannel());
      chatroom.setUnreadCount(room.getUnreadCount());
      return chatroom;
    }
  }
}
