/*
 * Extends the SDK database helper with read queries that list group rooms and search rooms by
 * name. Each query orders rooms by comment time and pages with a limit and an offset. getGroups
 * returns SDK rooms with their members and latest comment attached. The other list methods map
 * each row to a Chatroom and turn the room's SDK members into User objects. getForwardUser builds
 * on the channel-free group query to gather users across groups.
 */
package com.peldavik.kiwari.appmaster.model.local;

import android.database.Cursor;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.sdk.chat.core.data.local.PeldavikDataBaseHelper;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;

import java.util.ArrayList;
import java.util.List;

public class PeldavikLocalDb extends PeldavikDataBaseHelper {

    private static PeldavikLocalDb INSTANCE;

    /**
     * The first call creates the single shared instance, and every later call returns that same
     * object.
     */
    public static PeldavikLocalDb getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PeldavikLocalDb();
        }
        return INSTANCE;
    }

    // Rooms are intentionally not stored through this helper
    @Override
    public void add(PeldavikChatRoom chatRoom) {
    }

    /**
     * Joins only comments that are neither deleted nor hard-deleted, so the ordering reflects
     * visible messages. GROUP BY collapses the join back to one row per room. A room with no
     * visible comment gets a NULL time, which SQLite sorts last under DESC. For example, limit 20
     * and offset 40 return the rooms ranked 41 to 60.
     */
    public List<PeldavikChatRoom> getGroups(int limit, int offset) {
        String query = "SELECT rooms.* FROM rooms LEFT JOIN comments ON rooms.id = comments"
                + ".room_id AND comments.deleted != 1 AND comments.hard_deleted != 1"
                + " WHERE is_group = 1 GROUP BY rooms.id ORDER BY comments.time DESC "
                + " LIMIT "
                + limit
                + " OFFSET "
                + offset;
        Cursor cursor = sqLiteReadDatabase.rawQuery(query, null);
        List<PeldavikChatRoom> chatRooms = new ArrayList<>();
        while (cursor.moveToNext()) {
            PeldavikChatRoom peldavikChatRoom = PeldavikDbTable.RoomTable.parseCursor(cursor);
            // Each room costs two further queries, one for its members and one for its latest
            // comment.
            peldavikChatRoom.setMember(getRoomMembers(peldavikChatRoom.getId()));
            PeldavikComment peldavikComment = getLatestComment(peldavikChatRoom.getId());
            // When no latest comment is found, the room keeps whatever last comment parseCursor
            // set.
            if (peldavikComment != null) {
                peldavikChatRoom.setLastComment(peldavikComment);
            }
            chatRooms.add(peldavikChatRoom);
        }

        cursor.close();

        return chatRooms;
    }

    /**
     * Uses the same ordering and paging as getGroups but also excludes channels. A row whose
     * is_channel is NULL fails the != 1 test too, so it is left out.
     */
    public List<Chatroom> getQismeGroups(int limit, int offset) {
        String query = "SELECT rooms.* FROM rooms LEFT JOIN comments ON rooms.id = comments"
                + ".room_id AND comments.deleted != 1 AND comments.hard_deleted != 1"
                + " WHERE is_group = 1 AND is_channel != 1 GROUP BY rooms.id ORDER BY comments.time DESC "
                + " LIMIT "
                + limit
                + " OFFSET "
                + offset;
        Cursor cursor = sqLiteReadDatabase.rawQuery(query, null);
        List<Chatroom> chatRooms = new ArrayList<>();
        while (cursor.moveToNext()) {
            Chatroom peldavikChatRoom = PeldavikDbTable.RoomTable.parseQismeChatroom(cursor);
            // The room id comes back as a string and is parsed to a long. A non-numeric id throws
            // NumberFormatException and stops the whole listing.
            List<PeldavikRoomMember> members = getRoomMembers(Long.parseLong(peldavikChatRoom.getPeldavikRoomId()));
            List<User> users = new ArrayList<>();
            // Only three values carry over to each User: email, username (as full name) and
            // avatar. All other User fields keep their defaults.
            for (PeldavikRoomMember member : members) {
                User u = new User();
                u.setPeldavikEmail(member.getEmail());
                u.setFullname(member.getUsername());
                u.setAvatarUrl(member.getAvatar());
                users.add(u);
            }
            peldavikChatRoom.setUsers(users);
            chatRooms.add(peldavikChatRoom);
        }

        cursor.close();

        return chatRooms;
    }

    /**
     * Keeps only groups whose is_channel is exactly 0. Unlike getQismeGroups, every value here is
     * bound as an argument rather than concatenated into the SQL.
     */
    public List<Chatroom> getJalvevioGroupsWithoutChannel(int limit, int offset) {
        String query = "SELECT "
                + "rooms"
                + ".* FROM "
                + "rooms"
                + " LEFT JOIN "
                + "comments"
                + " ON "
                + "rooms"
                + "."
                + "id"
                + " = "
                + "comments"
                + "."
                + "room_id"
                + " AND "
                + "comments"
                + "."
                + "deleted"
                + " != ? AND "
                + "comments"
                + "."
                + "hard_deleted"
                + " != ?"
                + " WHERE "
                + "is_group"
                + " = ? AND "
                + "is_channel"
                + " = ? GROUP BY "
                + "rooms"
                + "."
                + "id"
                + " ORDER BY comments.time DESC "
                + " LIMIT ? OFFSET ?";
        // The six strings bind in order to deleted, hard_deleted, is_group, is_channel, LIMIT and
        // OFFSET.
        Cursor cursor = sqLiteReadDatabase.rawQuery(query, new String[] {
                "1", "1", "1", "0", Integer.toString(limit), Integer.toString(offset)
        });
        List<Chatroom> chatRooms = new ArrayList<>();
        while (cursor.moveToNext()) {
            Chatroom peldavikChatRoom = PeldavikDbTable.RoomTable.parseQismeChatroom(cursor);
            List<PeldavikRoomMember> members = getRoomMembers(Long.parseLong(peldavikChatRoom.getPeldavikRoomId()));
            List<User> users = new ArrayList<>();
            for (PeldavikRoomMember member : members) {
                User u = new User();
                u.setPeldavikEmail(member.getEmail());
                u.setFullname(member.getUsername());
                u.setAvatarUrl(member.getAvatar());
                users.add(u);
            }
            peldavikChatRoom.setUsers(users);
            chatRooms.add(peldavikChatRoom);
        }

        cursor.close();

        return chatRooms;
    }

    /**
     * Concatenates the member lists of every channel-free group in room order. A user who belongs
     * to three groups therefore appears three times in the result.
     */
    public List<User> getForwardUser(int limit, int offset) {
        List<User> peldavikChatRooms = new ArrayList<>();
        List<Chatroom> rooms = new ArrayList<>();
        // Passes -1 for both limit and offset. SQLite treats a negative LIMIT as having no upper
        // bound, so the query asks for every matching group.
        rooms.addAll(getJalvevioGroupsWithoutChannel(-1, -1));
        for (int i = 0; i < rooms.size(); i++) {
            List<User> members = rooms.get(i).getUsers();
            peldavikChatRooms.addAll(members);
        }

        return peldavikChatRooms;
    }

    /**
     * Matches any room whose name contains the text, for example "team" matches "Design team".
     * Groups and one-to-one rooms are both included. SQLite LIKE ignores ASCII case by default,
     * and a % or _ inside the search text acts as a wildcard.
     */
    public List<Chatroom> searchChatroom(String search, int limit, int offset) {
        String query = "SELECT rooms.* FROM rooms LEFT JOIN comments ON rooms.id = comments"
                + ".room_id AND comments.deleted != 1 AND comments.hard_deleted != 1"
                + " WHERE rooms.name LIKE ?"
                + " GROUP BY rooms.id ORDER BY comments.time DESC "
                + " LIMIT "
                + limit
                + " OFFSET "
                + offset;
        // Only the search text is bound; limit and offset were concatenated into the query above.
        Cursor cursor = sqLiteReadDatabase.rawQuery(query, new String[] {"%" + search + "%"});
        List<Chatroom> chatRooms = new ArrayList<>();
        while (cursor.moveToNext()) {
            Chatroom peldavikChatRoom = PeldavikDbTable.RoomTable.parseQismeChatroom(cursor);
            List<PeldavikRoomMember> members = getRoomMembers(Long.parseLong(peldavikChatRoom.getPeldavikRoomId()));
            List<User> users = new ArrayList<>();
            for (PeldavikRoomMember member : members) {
                User u = new User();
                u.setPeldavikEmail(member.getEmail());
                u.setFullname(member.getUsername());
                u.setAvatarUrl(member.getAvatar());
                users.add(u);
            }
            peldavikChatRoom.setUsers(users);
            chatRooms.add(peldavikChatRoom);
        }

        cursor.close();

        return chatRooms;
    }
}
