/*
 * Stand-in for the app backend's conversation and group endpoints (ChatApiService, ChatRoomApiService,
 * GroupService, PeldavikApiService, the biz DiscoverClient channel calls): single rooms, groups
 * with admins, invite codes, channels, pinned rooms and messages, room lists and comment pages.
 * Rooms and comments are the shared State ones, so the chat SDK's routes (ChatRoutes) see them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static stubserver.AppRoutes.Fail;
import static stubserver.AppRoutes.d;
import static stubserver.AppRoutes.error;
import static stubserver.AppRoutes.num;
import static stubserver.AppRoutes.o;
import static stubserver.AppRoutes.on;
import static stubserver.AppRoutes.str;

final class GroupRoutes {
    private GroupRoutes() {}

    private static final String C = "/api/v1/chat/conversations/";

    static void register(StubServer server) {
        State s = server.state;
        // single rooms
        on(server, "POST", "/api/v3/chat/conversations", true, (r, me) -> {
            State.User target = AppRoutes.byId(s, num(r.param("target_user_id"), 0L));
            if (target == null) throw new Fail(404, error(404, "Target user not found"));
            return o("data", room(s, single(s, me, target), me));
        });
        on(server, "POST", "/api/v2/mobile/get_or_create_room_with_target", true, (r, me) -> {
            State.User target = null;
            for (String email : emails(r.json())) if ((target = s.usersByEmail.get(email)) != null) break;
            if (target == null) throw new Fail(404, error(404, "Target user not found"));
            return o("status", 200, "results", o("comments", new JsonArray(), "room", sdkRoom(s, single(s, me, target), me)));
        });
        on(server, "GET", "(/.*)?/api/v2/mobile/load_comments", true, (r, me) -> {
            State.Room room = member(s, num(r.param("topic_id"), 0L), me);
            long last = num(r.param("last_comment_id"), 0L);
            boolean after = Boolean.parseBoolean(r.param("after"));
            int limit = num(r.param("limit"), 20);
            JsonArray out = new JsonArray();
            if (after) {
                for (State.Comment c : s.comments) if (out.size() < limit && c.id > last && visible(s, c, room, me)) out.add(comment(s, c, me));
            } else {
                for (int i = s.comments.size() - 1; i >= 0 && out.size() < limit; i--) {
                    State.Comment c = s.comments.get(i);
                    if ((last <= 0 || c.id < last) && visible(s, c, room, me)) out.add(comment(s, c, me));
                }
            }
            return o("status", 200, "results", o("comments", out));
        });
        // room list
        on(server, "GET", "/api/v3/chat/conversations/rooms", true, (r, me) -> {
            String type = r.param("peldavik_room_type");
            boolean showEmpty = !"false".equals(r.param("show_empty"));
            List<State.Room> mine = new ArrayList<>();
            for (State.Room room : s.rooms.values()) {
                if (!room.participants.contains(me.email)) continue;
                if (type != null && !"all".equals(type) && !type.equals(room.type)) continue;
                if (showEmpty || last(s, room, me) != null) mine.add(room);
            }
            mine.sort(Comparator.comparingLong((State.Room x) -> lastTime(s, x, me)).reversed());
            List<JsonObject> all = new ArrayList<>();
            for (State.Room room : mine) all.add(room(s, room, me));
            int page = num(r.param("page"), 1), limit = num(r.param("limit"), 100);
            JsonObject out = o("data", AppRoutes.page(all, page, limit));
            out.add("meta", o("current_page", page, "per_page", limit, "total", all.size(), "total_page", (all.size() + limit - 1) / Math.max(limit, 1),
                    "debug", o("chat_room_load", "0", "sdk_call", "0", "total_time", "0")));
            return out;
        });
        // groups
        on(server, "POST", C + "group_chat", true, (r, me) -> {
            String name = r.param("chat_name");
            if (name == null || name.trim().isEmpty()) throw new Fail(422, error(422, "Group name is required"));
            State.Room room = newRoom(s, "group", name.trim(), r.param("group_avatar_url") == null ? "" : r.param("group_avatar_url"), me);
            if (r.param("group_description") != null) info(s, room).description = r.param("group_description");
            for (String id : r.params("target_user_id[]")) { State.User u = AppRoutes.byId(s, num(id, 0L)); if (u != null) room.participants.add(u.email); }
            // the chat server opens a new group with a "created" system event, its first comment
            addComment(s, room, me.email, me.name + " created group '" + room.name + "'", "system_event", null,
                    o("type", "create_room", "subject_username", me.name, "subject_email", me.email, "room_name", room.name).toString(), null);
            return roomAnswer(s, room, me, "Group created");
        });
        on(server, "GET", "/api/v[12]/chat/conversations/group_chat", true, (r, me) -> {
            State.Room room = s.rooms.get(num(r.param("peldavik_room_id"), 0L));
            if (room == null) throw new Fail(404, error(404, "Room not found"));
            return o("data", room(s, room, me));
        });
        on(server, "PATCH", C + "group_chat/(\\d+)", true, (r, me) -> {
            State.Room room = admin(s, num(r.group(1), 0L), me);
            String name = r.param("group_chat_name");
            if (name != null && !name.trim().isEmpty()) room.name = name.trim();
            if (r.param("group_description") != null) info(s, room).description = r.param("group_description");
            return roomAnswer(s, room, me, "Group info changed");
        });
        on(server, "POST", C + "change_group_avatar", true, (r, me) -> {
            State.Room room = admin(s, num(r.param("chat_room_id"), 0L), me);
            if (r.files.isEmpty()) throw new Fail(422, error(422, "No image was sent"));
            room.avatarUrl = MediaRoutes.store(s, r, r.files.values().iterator().next(), me.email, String.valueOf(room.id), "avatar", "").url;
            return roomAnswer(s, room, me, "Group avatar changed");
        });
        on(server, "*", C + "(\\d+)/admins", true, (r, me) -> { // POST adds, DELETE removes
            State.Room room = admin(s, num(r.group(1), 0L), me);
            for (State.User u : users(s, r.params("user_id[]"))) {
                if ("DELETE".equals(r.method)) room.admins.remove(u.email);
                else if (room.participants.contains(u.email)) room.admins.add(u.email);
            }
            if (room.admins.isEmpty()) throw new Fail(422, error(422, "A group needs at least one admin"));
            return admins(s, room, me);
        });
        on(server, "*", C + "(\\d+)/participants", true, (r, me) -> {
            State.Room room = admin(s, num(r.group(1), 0L), me);
            boolean remove = "DELETE".equals(r.method);
            for (State.User u : users(s, r.params("user_id[]"))) {
                if (!remove) room.participants.add(u.email);
                else { room.participants.remove(u.email); room.admins.remove(u.email); }
            }
            return roomAnswer(s, room, me, remove ? "Participants removed" : "Participants added");
        });
        on(server, "POST", C + "(\\d+)/leave_group", true, (r, me) -> {
            State.Room room = member(s, num(r.group(1), 0L), me);
            if (!room.participants.remove(me.email)) throw new Fail(422, error(422, "You are not in this room"));
            room.admins.remove(me.email);
            if (room.admins.isEmpty() && !room.participants.isEmpty() && "group".equals(room.type)) room.admins.add(room.participants.iterator().next());
            return roomAnswer(s, room, me, "You left the room");
        });
        // invite codes, channels
        on(server, "POST", C + "code", true, (r, me) -> {
            State.Room room = admin(s, num(r.param("peldavik_room_id"), 0L), me);
            info(s, room).code = newCode(s);
            info(s, room).inviteLink = true; // a new code is an active link (the invite screen shows it as on)
            return o("status", true, "code", 200, "group_code", info(s, room).code);
        });
        on(server, "PATCH", C + "invite_link", true, (r, me) -> {
            JsonObject in = r.json();
            State.Room room = admin(s, num(str(in, "peldavik_room_id"), 0L), me);
            AppRoutes.RoomInfo info = info(s, room);
            info.inviteLink = Boolean.parseBoolean(str(in, "enable"));
            if (info.inviteLink && info.code == null) info.code = newCode(s);
            return o("status", true, "code", 200, "message", info.inviteLink ? "Invite link enabled" : "Invite link disabled", "group_code", info.code);
        });
        on(server, "GET", C + "group_code_to_room_id", true, (r, me) -> {
            State.Room room = byCode(s, r.param("code"));
            JsonObject chat = room(s, room, me);
            return o("success", true, "room_id", room.id, "has_joined", room.participants.contains(me.email), "chat_room", chat);
        });
        on(server, "POST", C + "join_group_with_code", true, (r, me) -> {
            State.Room room = byCode(s, r.param("room_code"));
            room.participants.add(me.email);
            return o("code", 200, "message", "Joined " + room.name, "status", true);
        });
        on(server, "POST", C + "join_room_with_unique_id", true, (r, me) -> {
            String unique = r.param("unique_id");
            State.Room room = s.rooms.values().stream().filter(x -> x.uniqueId.equals(unique) && !"single".equals(x.type)).findFirst()
                    .orElseThrow(() -> new Fail(404, error(404, "Room not found")));
            room.participants.add(me.email);
            return o("code", 200, "message", "Joined " + room.name, "status", true);
        });
        on(server, "GET", "/api/v3/channel/username_to_room_id", true, (r, me) -> {
            State.User owner = AppRoutes.byUsername(s, r.param("username"), "channel");
            State.Room room = null;
            for (State.Room x : s.rooms.values()) if ("channel".equals(x.type) && owner != null && info(s, x).creator == owner.id) room = x;
            if (room == null) throw new Fail(404, error(404, "Channel not found"));
            JsonObject chat = room(s, room, me);
            chat.add("additional_infos", AppRoutes.user(s, owner, me).get("additional_infos"));
            return o("message", "OK", "success", true, "room_id", room.id, "unique_id", room.uniqueId, "chat_room", chat,
                    "has_joined", room.participants.contains(me.email));
        });
        // comments from the server side
        on(server, "POST", "(/.*)?/api/v1/chat/conversations/post_comment_anonymous", true, (r, me) -> {
            State.Room room = member(s, num(r.param("topic_id"), 0L), me);
            String text = r.param("comment");
            if (text == null || text.isEmpty()) throw new Fail(422, error(422, "Comment is empty"));
            addComment(s, room, me.email, text, r.param("type") == null ? "text" : r.param("type"), null, null, null);
            return o("code", 200, "message", "Comment posted", "status", true);
        });
        on(server, "POST", "/api/v2/chat/auto_responder/trigger", true, (r, me) -> {
            State.Room room = member(s, num(r.param("peldavik_room_id"), 0L), me);
            State.User oa = s.usersByEmail.get(r.param("official_peldavik_email"));
            String text = oa == null ? null : AppRoutes.profile(s, oa).autoResponder;
            if (text == null || !room.participants.contains(oa.email)) throw new Fail(404, error(404, "No auto responder for this room"));
            addComment(s, room, oa.email, text, "text", null, null, null);
            return o("code", 200, "message", "Auto responder sent", "status", true);
        });
        // pins
        on(server, "GET", C + "pin_chats", true, (r, me) -> o("data", ids(d(s).pinnedRooms.getOrDefault(me.id, Set.of()))));
        on(server, "POST", C + "pin_chats", true, (r, me) -> {
            Set<Long> pins = d(s).pinnedRooms.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
            for (long id : roomIds(r.json())) member(s, id, me);
            pins.addAll(roomIds(r.json()));
            return o("data", ids(pins), "status", true);
        });
        on(server, "DELETE", C + "pin_chats", true, (r, me) -> {
            Set<Long> pins = d(s).pinnedRooms.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
            pins.removeAll(roomIds(r.json()));
            return o("data", ids(pins), "status", true);
        });
        on(server, "GET", C + "pin_message", true, (r, me) -> {
            State.Room room = member(s, num(r.param("peldavik_room_id"), 0L), me);
            return o("code", 200, "status", true, "message", "OK", "data", o("message_object", d(s).pinnedMessages.get(room.id)));
        });
        on(server, "POST", C + "pin_message", true, (r, me) -> {
            JsonObject in = r.json();
            State.Room room = member(s, num(str(in, "peldavik_room_id"), 0L), me);
            if (in.get("message_object") == null || !in.get("message_object").isJsonObject()) throw new Fail(422, error(422, "message_object is required"));
            d(s).pinnedMessages.put(room.id, in.getAsJsonObject("message_object"));
            return o("code", 200, "status", true, "message", "Message pinned", "data", o("message_object", d(s).pinnedMessages.get(room.id)));
        });
        on(server, "DELETE", C + "pin_message", true, (r, me) -> {
            State.Room room = member(s, num(str(r.json(), "peldavik_room_id"), 0L), me);
            if (d(s).pinnedMessages.remove(room.id) == null) throw new Fail(404, error(404, "No pinned message"));
            return o("code", 200, "status", true, "message", "Message unpinned");
        });
    }

    // ---- rooms ----

    static State.Room newRoom(State s, String type, String name, String avatar, State.User creator) {
        State.Room room = new State.Room();
        room.id = s.ids.incrementAndGet();
        room.uniqueId = UUID.randomUUID().toString();
        room.type = type;
        room.name = name;
        room.avatarUrl = avatar;
        room.options = "{}";
        room.participants.add(creator.email);
        if (!"single".equals(type)) room.admins.add(creator.email);
        info(s, room).creator = creator.id;
        s.rooms.put(room.id, room);
        return room;
    }

    static AppRoutes.RoomInfo info(State s, State.Room room) {
        return d(s).roomInfo.computeIfAbsent(room.id, k -> new AppRoutes.RoomInfo());
    }

    static State.Room single(State s, State.User me, State.User target) {
        for (State.Room room : s.rooms.values()) {
            if ("single".equals(room.type) && room.participants.contains(me.email) && room.participants.contains(target.email)
                    && room.participants.size() == (target == me ? 1 : 2)) return room;
        }
        State.Room room = newRoom(s, "single", null, null, me);
        room.participants.add(target.email);
        return room;
    }

    static State.Room member(State s, long id, State.User me) {
        State.Room room = s.rooms.get(id);
        if (room == null) throw new Fail(404, error(404, "Room not found"));
        if (!room.participants.contains(me.email) && !"channel".equals(room.type)) throw new Fail(403, error(403, "You are not in this room"));
        return room;
    }

    private static State.Room admin(State s, long id, State.User me) {
        State.Room room = member(s, id, me);
        if (!room.admins.contains(me.email)) throw new Fail(403, error(403, "Only group admins can do this"));
        return room;
    }

    private static State.Room byCode(State s, String code) {
        for (State.Room room : s.rooms.values()) {
            AppRoutes.RoomInfo info = info(s, room);
            if (code != null && code.equals(info.code)) {
                if (!info.inviteLink) throw new Fail(403, error(403, "The invite link of this group is off"));
                return room;
            }
        }
        throw new Fail(404, error(404, "Invite code not found"));
    }

    private static String newCode(State s) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 8; i++) b.append(abc.charAt(d(s).random.nextInt(abc.length())));
            String code = b.toString();
            if (d(s).roomInfo.values().stream().noneMatch(i -> code.equals(i.code))) return code;
        }
    }

    private static List<State.User> users(State s, List<String> ids) {
        List<State.User> out = new ArrayList<>();
        for (String id : ids) { State.User u = AppRoutes.byId(s, num(id, 0L)); if (u != null) out.add(u); }
        return out;
    }

    private static List<String> emails(JsonObject body) {
        List<String> out = new ArrayList<>();
        if (body == null) return out;
        if (body.has("nameValuePairs")) body = body.getAsJsonObject("nameValuePairs"); // an org.json.JSONObject written by Gson
        JsonElement e = body.get("emails");
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has("values")) e = e.getAsJsonObject().get("values");
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    private static List<Long> roomIds(JsonObject body) {
        List<Long> out = new ArrayList<>();
        JsonElement e = body == null ? null : body.get("peldavik_room_id");
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsLong());
        else if (e != null && e.isJsonPrimitive()) out.add(e.getAsLong());
        return out;
    }

    private static JsonArray ids(Set<Long> ids) {
        JsonArray out = new JsonArray();
        for (long id : ids) out.add(id);
        return out;
    }

    private static JsonObject roomAnswer(State s, State.Room room, State.User me, String message) {
        return o("code", 200, "status", true, "message", message, "data", room(s, room, me));
    }

    private static JsonObject admins(State s, State.Room room, State.User me) {
        JsonArray out = new JsonArray();
        for (String email : room.admins) { State.User u = s.usersByEmail.get(email); if (u != null) out.add(AppRoutes.user(s, u, me)); }
        return o("data", out);
    }

    /** A room in the superset of the app's room shapes (CaChatRoom, GroupResponse, CreateGroupResponse, ...). */
    static JsonObject room(State s, State.Room room, State.User viewer) {
        AppRoutes.RoomInfo info = info(s, room);
        State.User other = null;
        if ("single".equals(room.type)) for (String p : room.participants) if (!p.equals(viewer.email)) other = s.usersByEmail.get(p);
        State.User creator = AppRoutes.byId(s, info.creator);
        String name = other != null ? other.name : room.name;
        String avatar = other != null ? other.avatarUrl : room.avatarUrl;
        JsonArray users = new JsonArray(), admins = new JsonArray(), adminIds = new JsonArray();
        for (String p : room.participants) {
            State.User u = s.usersByEmail.get(p);
            if (u == null) continue;
            JsonObject j = AppRoutes.user(s, u, viewer);
            j.addProperty("is_group_admin", room.admins.contains(p));
            users.add(j);
            if (room.admins.contains(p)) { admins.add(j); adminIds.add(u.id); }
        }
        State.Comment last = last(s, room, viewer);
        JsonObject target = other != null ? AppRoutes.user(s, other, viewer) : o("user_id", 0, "id", 0);
        JsonObject creatorJson = creator != null ? AppRoutes.user(s, creator, viewer) : o("user_id", 0, "id", 0);
        long lastTime = lastTime(s, room, viewer);
        return o("id", room.id, "peldavik_room_id", room.id, "unique_id", room.uniqueId, "application_id", 1,
                "chat_name", name == null ? "" : name, "peldavik_room_name", name == null ? "" : name,
                "chat_avatar_url", avatar == null ? "" : avatar, "group_avatar_url", room.avatarUrl == null ? "" : room.avatarUrl,
                "chat_users_count", room.participants.size(), "created_at", AppRoutes.iso(info.created), "updated_at", AppRoutes.iso(lastTime),
                "creator", creatorJson, "target", target, "group_admins", adminIds, "admins", admins, "users", users,
                "group_code", info.code, "group_description", info.description, "invite_link", info.inviteLink,
                "is_group_chat", "group".equals(room.type), "is_channel", "channel".equals(room.type),
                "is_official_chat", other != null && "official".equals(AppRoutes.profile(s, other).kind), "is_public_chat", "channel".equals(room.type),
                "is_pin_chat", d(s).pinnedRooms.getOrDefault(viewer.id, Set.of()).contains(room.id), "last_comment", last == null ? null : lastComment(s, last, room, viewer),
                "last_message", last == null ? "" : last.message, "last_message_timestamps", AppRoutes.iso(lastTime),
                "last_message_timestamps_int", lastTime, "unread_count", unread(s, room, viewer));
    }

    /** The chat SDK room shape (PeldavikChatRoom.fromJson, CreateRoomResponse). */
    static JsonObject sdkRoom(State s, State.Room room, State.User viewer) {
        JsonArray parts = new JsonArray();
        for (String p : room.participants) {
            State.User u = s.usersByEmail.get(p);
            if (u == null) continue;
            parts.add(o("id", u.id, "id_str", String.valueOf(u.id), "email", u.email, "username", u.name, "avatar_url", u.avatarUrl, "active", true,
                    "extras", o("is_group_admin", room.admins.contains(p)), "last_comment_read_id", s.lastRead.getOrDefault(room.id + ":" + p, 0L),
                    "last_comment_received_id", s.lastDelivered.getOrDefault(room.id + ":" + p, 0L)));
        }
        State.Comment last = last(s, room, viewer);
        long lastId = last == null ? 0 : last.id;
        return o("id", room.id, "id_str", String.valueOf(room.id), "unique_id", room.uniqueId, "chat_type", room.type,
                "room_name", roomName(s, room, viewer), "raw_room_name", room.name == null ? "" : room.name, "avatar_url", room.avatarUrl,
                "options", room.options == null ? "{}" : room.options, "participants", parts, "room_total_participants", parts.size(),
                "participants_count", parts.size(), "is_public_channel", "channel".equals(room.type), "last_comment_id", lastId,
                "last_comment_id_str", String.valueOf(lastId), "last_comment_message", last == null ? "" : last.message,
                "last_comment", last == null ? null : comment(s, last, viewer),
                "last_topic_id", room.id, "last_topic_id_str", String.valueOf(room.id), "unread_count", unread(s, room, viewer));
    }

    /** A single room is named after the other person, a group by its own name. */
    static String roomName(State s, State.Room room, State.User viewer) {
        if (!"single".equals(room.type) || room.name != null) return room.name == null ? "" : room.name;
        for (String p : room.participants) {
            if (viewer == null || !p.equals(viewer.email)) {
                State.User u = s.usersByEmail.get(p);
                return u == null || u.name == null ? p : u.name;
            }
        }
        return viewer.name;
    }

    /** The highest comment id every participant but one has reached (that one's receipts). */
    static long receipt(java.util.Map<String, Long> marks, State.Room room, String sender) {
        long min = Long.MAX_VALUE;
        for (String p : room.participants) if (!p.equals(sender)) min = Math.min(min, marks.getOrDefault(room.id + ":" + p, 0L));
        return min == Long.MAX_VALUE ? 0 : min;
    }

    // ---- comments ----

    static boolean visible(State s, State.Comment c, State.Room room, State.User viewer) {
        return c.roomId == room.id && c.id > s.clearedUpTo.getOrDefault(room.id + ":" + viewer.email, 0L);
    }

    private static State.Comment last(State s, State.Room room, State.User viewer) {
        for (int i = s.comments.size() - 1; i >= 0; i--) if (visible(s, s.comments.get(i), room, viewer) && !s.comments.get(i).deleted) return s.comments.get(i);
        return null;
    }

    private static long lastTime(State s, State.Room room, State.User viewer) {
        State.Comment c = last(s, room, viewer);
        return c != null ? c.timestamp : info(s, room).created;
    }

    private static int unread(State s, State.Room room, State.User viewer) {
        long read = s.lastRead.getOrDefault(room.id + ":" + viewer.email, 0L);
        int n = 0;
        for (State.Comment c : s.comments) if (visible(s, c, room, viewer) && !c.deleted && c.id > read && !c.email.equals(viewer.email)) n++;
        return n;
    }

    private static long before(State s, State.Comment c) {
        long before = 0;
        for (State.Comment x : s.comments) if (x.roomId == c.roomId && x.id < c.id) before = x.id;
        return before;
    }

    /** Stores a comment and queues it on the realtime feed of every participant (ChatRoutes). */
    static State.Comment addComment(State s, State.Room room, String email, String text, String type, String unique, String payload, String extras) {
        State.Comment c = new State.Comment();
        c.id = s.ids.incrementAndGet();
        c.roomId = room.id;
        c.uniqueId = unique != null ? unique : "srv-" + c.id;
        c.email = email;
        c.message = text;
        c.type = type;
        c.payload = payload != null ? payload : "{}";
        c.extras = extras != null ? extras : "{}";
        c.timestamp = Math.max(System.currentTimeMillis(), s.comments.isEmpty() ? 0 : s.comments.get(s.comments.size() - 1).timestamp + 1);
        s.comments.add(c);
        for (String p : room.participants) ChatRoutes.emit(s, p, "comment", room.id, email, "comment", comment(s, c, s.usersByEmail.get(p)));
        return c;
    }

    private static JsonObject lastComment(State s, State.Comment c, State.Room room, State.User viewer) {
        State.User sender = s.usersByEmail.get(c.email);
        return o("id", c.id, "comment_before_id", before(s, c), "room_id", room.id, "message", c.message, "type", c.type,
                "email_sender", c.email, "username_sender", sender == null ? c.email : sender.name, "is_deleted", c.deleted,
                "room_name", room.name == null ? "" : room.name, "room_avatar_url", room.avatarUrl == null ? "" : room.avatarUrl,
                "room_type", "single".equals(room.type) ? "single" : "group", "status", "sent", "timestamp", AppRoutes.iso(c.timestamp),
                "timestamp_int", c.timestamp, "extras", AppRoutes.parse(c.extras), "payload", AppRoutes.parse(c.payload));
    }

    /** A comment in the LoadCommentsResponse shape. */
    static JsonObject comment(State s, State.Comment c, State.User viewer) {
        State.Room room = s.rooms.get(c.roomId);
        State.User sender = s.usersByEmail.get(c.email);
        String avatar = sender == null || sender.avatarUrl == null ? "" : sender.avatarUrl;
        long before = before(s, c);
        return o("id", c.id, "id_str", String.valueOf(c.id), "comment_before_id", before, "comment_before_id_str", String.valueOf(before),
                "unique_temp_id", c.uniqueId, "message", c.message, "type", c.type, "payload", AppRoutes.parse(c.payload),
                "extras", AppRoutes.parse(c.extras), "user_extras", new JsonObject(), "email", c.email,
                "username", sender == null ? c.email : sender.name, "user_id", sender == null ? 0 : sender.id,
                "user_id_str", String.valueOf(sender == null ? 0 : sender.id), "user_avatar_url", avatar, "user_avatar", o("avatar", o("url", avatar)),
                "room_id", c.roomId, "room_id_str", String.valueOf(c.roomId), "topic_id", c.roomId, "topic_id_str", String.valueOf(c.roomId),
                "room_name", room == null ? "" : roomName(s, room, viewer), "room_avatar", room == null || room.avatarUrl == null ? "" : room.avatarUrl,
                "room_type", room == null || "single".equals(room.type) ? "single" : "group", "is_public_channel", room != null && "channel".equals(room.type),
                "timestamp", AppRoutes.iso(c.timestamp), "unix_timestamp", c.timestamp / 1000, "unix_nano_timestamp", c.timestamp * 1_000_000L,
                "is_deleted", c.deleted, "status", status(s, c, room, viewer));
    }

    /** A viewer's own comment is read (delivered) once every other participant has read (received) it. */
    private static String status(State s, State.Comment c, State.Room room, State.User viewer) {
        if (room == null || viewer == null || !c.email.equals(viewer.email)) return "sent";
        return receipt(s.lastRead, room, c.email) >= c.id ? "read" : receipt(s.lastDelivered, room, c.email) >= c.id ? "delivered" : "sent";
    }
}
