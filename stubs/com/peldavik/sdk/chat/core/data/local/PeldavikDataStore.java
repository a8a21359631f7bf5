/*
 * Stand-in for the chat SDK's local data store (com.peldavik.sdk, missing): written from its
 * callers. Keeps rooms, comments, members and downloaded-file paths in memory for the process.
 */
package com.peldavik.sdk.chat.core.data.local;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PeldavikDataStore {
    /** Newest first: by time, then by id. */
    private static final Comparator<PeldavikComment> NEWEST_FIRST = (a, b) -> {
        int t = b.getTime().compareTo(a.getTime());
        return t != 0 ? t : Long.compare(b.getId(), a.getId());
    };

    private final Map<Long, PeldavikChatRoom> rooms = new LinkedHashMap<>();
    private final Map<String, PeldavikComment> comments = new LinkedHashMap<>(); // by uniqueId
    private final Map<String, PeldavikRoomMember> members = new HashMap<>();     // by email
    private final Map<Long, String> localPaths = new HashMap<>();                // by comment id

    public synchronized void clear() {
        rooms.clear(); comments.clear(); members.clear(); localPaths.clear();
    }

    // ---- rooms -----------------------------------------------------------------------------
    public synchronized void addOrUpdate(PeldavikChatRoom room) {
        if (room == null) return;
        rooms.put(room.getId(), room);
        for (PeldavikRoomMember m : room.getMember()) addOrUpdate(m);
        PeldavikComment last = room.getLastComment();
        if (last != null && last.getUniqueId() != null && last.getId() > 0) {
            PeldavikComment old = comments.get(last.getUniqueId());
            if (old == null || old.getState() <= last.getState()) comments.put(last.getUniqueId(), last);
        }
    }

    public synchronized void addOrUpdate(List<PeldavikChatRoom> list) {
        if (list != null) for (PeldavikChatRoom r : list) addOrUpdate(r);
    }

    public synchronized PeldavikChatRoom getChatRoom(long roomId) { return rooms.get(roomId); }

    /** The one-to-one room with the user of this email. */
    public synchronized PeldavikChatRoom getChatRoom(String email) {
        for (PeldavikChatRoom r : rooms.values()) {
            if (r.isGroup() || r.isChannel()) continue;
            for (PeldavikRoomMember m : r.getMember()) if (m.getEmail() != null && m.getEmail().equalsIgnoreCase(email)) return r;
        }
        return null;
    }

    /** Rooms with the latest activity first. */
    public synchronized List<PeldavikChatRoom> getChatRooms(int limit) {
        List<PeldavikChatRoom> list = new ArrayList<>(rooms.values());
        list.sort((a, b) -> Long.compare(activity(b), activity(a)));
        return new ArrayList<>(list.subList(0, Math.min(limit, list.size())));
    }

    private static long activity(PeldavikChatRoom r) { return r.getLastComment() == null ? 0 : r.getLastComment().getTime().getTime(); }

    public synchronized boolean contains(PeldavikChatRoom room) { return room != null && rooms.containsKey(room.getId()); }

    public synchronized void deleteChatRoom(long roomId) {
        rooms.remove(roomId);
        deleteCommentsByRoomId(roomId);
    }

    // ---- comments --------------------------------------------------------------------------
    /** Stores a comment by its unique id (a sent copy replaces the pending one) and moves the room's last comment forward. */
    public synchronized void addOrUpdate(PeldavikComment comment) {
        if (comment == null) return;
        if (comment.getUniqueId() == null) comment.setUniqueId(String.valueOf(comment.getId()));
        if (comment.getId() > 0) {
            comments.values().removeIf(c -> c.getId() == comment.getId() && !c.getUniqueId().equals(comment.getUniqueId()));
        }
        comments.put(comment.getUniqueId(), comment);
        PeldavikChatRoom room = rooms.get(comment.getRoomId());
        if (room != null) {
            PeldavikComment last = room.getLastComment();
            if (last == null || last.equals(comment) || NEWEST_FIRST.compare(comment, last) <= 0) room.setLastComment(comment);
        }
    }

    public synchronized void update(PeldavikComment comment) { addOrUpdate(comment); }

    public synchronized boolean isContains(PeldavikComment comment) {
        return comment != null && comments.containsKey(comment.getUniqueId());
    }

    public synchronized PeldavikComment getComment(String uniqueId) { return comments.get(uniqueId); }

    public synchronized void delete(PeldavikComment comment) {
        if (comment == null) return;
        comments.remove(comment.getUniqueId());
        if (comment.getId() > 0) comments.values().removeIf(c -> c.getId() == comment.getId());
        PeldavikChatRoom room = rooms.get(comment.getRoomId());
        if (room != null && comment.equals(room.getLastComment())) {
            List<PeldavikComment> rest = getComments(comment.getRoomId(), 1);
            room.setLastComment(rest.isEmpty() ? null : rest.get(0));
        }
    }

    public synchronized void deleteCommentsByRoomId(long roomId) {
        comments.values().removeIf(c -> c.getRoomId() == roomId);
        PeldavikChatRoom room = rooms.get(roomId);
        if (room != null) room.setLastComment(null);
    }

    /** Comments of a room, newest first. */
    public synchronized List<PeldavikComment> getComments(long roomId, int limit) {
        List<PeldavikComment> list = new ArrayList<>();
        for (PeldavikComment c : comments.values()) if (c.getRoomId() == roomId) list.add(c);
        list.sort(NEWEST_FIRST);
        return new ArrayList<>(list.subList(0, Math.min(limit, list.size())));
    }

    public List<PeldavikComment> getComments(long roomId) { return getComments(roomId, Integer.MAX_VALUE); }

    /** Comments whose text contains the query (any case), newest first; limit -1 for all, skipping offset. */
    public synchronized List<PeldavikComment> searchComments(String query, int limit, int offset) {
        List<PeldavikComment> found = new ArrayList<>();
        String q = query == null ? "" : query.toLowerCase();
        for (PeldavikComment c : comments.values()) {
            if (c.getMessage() != null && c.getMessage().toLowerCase().contains(q)) found.add(c);
        }
        found.sort(NEWEST_FIRST);
        int from = Math.min(Math.max(offset, 0), found.size());
        int to = limit < 0 ? found.size() : Math.min(found.size(), from + limit);
        return new ArrayList<>(found.subList(from, to));
    }

    /** The newest comment of a room, or null. */
    public PeldavikComment getLatestComment(long roomId) {
        List<PeldavikComment> list = getComments(roomId, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    public Observable<List<PeldavikChatRoom>> getObservableChatRooms(int limit) {
        return Observable.fromCallable(() -> getChatRooms(limit));
    }

    public Observable<List<PeldavikComment>> getObservableComments(long roomId, int limit) {
        return Observable.fromCallable(() -> getComments(roomId, limit));
    }

    /** Up to limit comments of the room older than the given one, newest first. */
    public Observable<List<PeldavikComment>> getObservableOlderCommentsThan(PeldavikComment comment, long roomId, int limit) {
        return Observable.fromCallable(() -> {
            List<PeldavikComment> older = new ArrayList<>();
            for (PeldavikComment c : getComments(roomId)) {
                if (older.size() >= limit) break;
                if (NEWEST_FIRST.compare(c, comment) > 0) older.add(c);
            }
            return older;
        });
    }

    // ---- members ---------------------------------------------------------------------------
    public synchronized void addOrUpdate(PeldavikRoomMember member) {
        if (member != null && member.getEmail() != null) members.put(member.getEmail().toLowerCase(), member);
    }

    /** The stored member of this email; the signed-in user is known even before any room lists them. */
    public synchronized PeldavikRoomMember getMember(String email) {
        if (email == null) return null;
        PeldavikRoomMember m = members.get(email.toLowerCase());
        PeldavikAccount me = PeldavikCore.getPeldavikAccount();
        if (m == null && me != null && email.equalsIgnoreCase(me.getEmail())) {
            m = new PeldavikRoomMember();
            m.setEmail(me.getEmail()); m.setUsername(me.getUsername()); m.setAvatar(me.getAvatar());
        }
        return m;
    }

    // ---- downloaded files ------------------------------------------------------------------
    public synchronized void addOrUpdateLocalPath(long roomId, long commentId, String localPath) {
        localPaths.put(commentId, localPath);
    }

    /** The downloaded or sent file of a comment, or null when none is kept or it was removed. */
    public synchronized File getLocalPath(long commentId) {
        String path = localPaths.get(commentId);
        return path != null && new File(path).exists() ? new File(path) : null;
    }
}
