/*
 * Stand-in for the chat server that the chat SDK (com.peldavik.sdk.chat.core, replaced in
 * stubs/com/peldavik/sdk/chat/core) talks to: the /api/v2/sdk/ routes of PeldavikApi and
 * PeldavikPusherApi, on the shared State (rooms, comments and their JSON shapes are GroupRoutes').
 * Requests name the user by the X-Peldavik-Token header (the token AppRoutes issues at sign-in).
 * Realtime: every change is queued as a State.ChatEvent for its recipients and handed out by the
 * long poll GET /api/v2/sdk/events?since=N&wait=ms; since=-1 resumes where the user last
 * acknowledged (a later poll's since), so events queued while a user was away still arrive.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static stubserver.AppRoutes.Fail;
import static stubserver.AppRoutes.error;
import static stubserver.AppRoutes.num;
import static stubserver.AppRoutes.o;
import static stubserver.AppRoutes.str;

public final class ChatRoutes {
    private static final String P = "/api/v2/sdk/";
    private static final long ONLINE_MS = 30_000;

    private ChatRoutes() {}

    /** A route answering {"results": ..., "status": 200}; auth routes need the caller's token. */
    private static void sdk(StubServer server, String method, String path, boolean auth, AppRoutes.H h) {
        AppRoutes.on(server, method, P + path, auth, (r, me) -> {
            Object out = h.handle(r, me);
            return out instanceof StubServer.Response ? out : o("results", out, "status", 200);
        });
    }

    public static void register(StubServer server) {
        State s = server.state;
        sdk(server, "GET", "auth/nonce", false, (r, me) -> {
            String nonce = UUID.randomUUID().toString();
            s.nonces.add(nonce);
            return o("nonce", nonce);
        });
        sdk(server, "POST", "auth/verify_identity_token", false, (r, me) -> {
            State.User u = s.userByToken(r.param("identity_token"));
            if (u == null) throw new Fail(401, error(401, "invalid identity token"));
            return o("user", o("email", u.email, "username", u.name, "avatar_url", u.avatarUrl, "token", u.token));
        });
        sdk(server, "POST", "set_user_device_token", true, (r, me) -> o("changed", r.param("device_token") != null));
        sdk(server, "POST", "block_user", true, (r, me) -> {
            s.blocks.add(me.email + ":" + r.param("user_email"));
            return o("blocked", r.param("user_email"));
        });
        sdk(server, "POST", "unblock_user", true, (r, me) -> {
            s.blocks.remove(me.email + ":" + r.param("user_email"));
            return o("unblocked", r.param("user_email"));
        });
        sdk(server, "POST", "update_room", true, (r, me) -> {
            State.Room room = GroupRoutes.member(s, num(r.param("id"), 0L), me);
            if (r.param("name") != null) room.name = r.param("name");
            if (r.param("avatar_url") != null) room.avatarUrl = r.param("avatar_url");
            if (r.param("options") != null) room.options = r.param("options");
            return o("room", GroupRoutes.sdkRoom(s, room, me));
        });
        sdk(server, "POST", "get_or_create_room_with_target", true, (r, me) -> {
            String target = r.json().getAsJsonArray("emails").get(0).getAsString();
            State.User u = s.usersByEmail.get(target);
            if (u == null) throw new Fail(404, error(404, "no user " + target));
            State.Room room = GroupRoutes.single(s, me, u);
            if ("{}".equals(room.options) && r.param("options") != null) room.options = r.param("options");
            return o("room", GroupRoutes.sdkRoom(s, room, me));
        });
        sdk(server, "POST", "create_room", true, (r, me) -> {
            State.Room room = GroupRoutes.newRoom(s, "group", r.param("name"), r.param("avatar_url"), me);
            if (r.param("options") != null) room.options = r.param("options");
            for (JsonElement e : r.json().getAsJsonArray("participants")) if (s.usersByEmail.containsKey(e.getAsString())) room.participants.add(e.getAsString());
            return o("room", GroupRoutes.sdkRoom(s, room, me));
        });
        sdk(server, "POST", "get_or_create_channel", true, (r, me) -> {
            String unique = r.param("unique_id");
            State.Room room = s.rooms.values().stream().filter(x -> x.uniqueId.equals(unique)).findFirst().orElse(null);
            if (room == null) {
                room = GroupRoutes.newRoom(s, "channel", unique, null, me);
                room.uniqueId = unique;
            }
            room.participants.add(me.email);
            return o("room", GroupRoutes.sdkRoom(s, room, me));
        });
        sdk(server, "GET", "rooms/(\\d+)", true, (r, me) -> {
            State.Room room = GroupRoutes.member(s, num(r.group(1), 0L), me);
            return o("room", GroupRoutes.sdkRoom(s, room, me), "comments", comments(s, room, me, Long.MAX_VALUE, 20));
        });
        sdk(server, "GET", "user_rooms", true, (r, me) -> {
            boolean showEmpty = Boolean.parseBoolean(r.param("show_empty"));
            List<State.Room> mine = new ArrayList<>();
            for (State.Room room : s.rooms.values()) {
                if (room.participants.contains(me.email) && (showEmpty || comments(s, room, me, Long.MAX_VALUE, 1).size() > 0)) mine.add(room);
            }
            mine.sort(Comparator.comparingLong((State.Room x) -> last(s, x, me)).reversed());
            List<JsonElement> rooms = new ArrayList<>();
            for (State.Room room : mine) rooms.add(GroupRoutes.sdkRoom(s, room, me));
            return o("rooms", AppRoutes.page(rooms, num(r.param("page"), 1), num(r.param("limit"), 100)));
        });
        sdk(server, "GET", "room_participants", true, (r, me) -> {
            String unique = r.param("room_unique_id");
            State.Room room = s.rooms.values().stream().filter(x -> x.uniqueId.equals(unique)).findFirst()
                    .orElseThrow(() -> new Fail(404, error(404, "no room " + unique)));
            List<JsonElement> list = new ArrayList<>();
            GroupRoutes.sdkRoom(s, room, me).getAsJsonArray("participants").forEach(list::add);
            Comparator<JsonElement> byName = Comparator.comparing(e -> String.valueOf(str(e.getAsJsonObject(), "username")).toLowerCase());
            list.sort("desc".equalsIgnoreCase(r.param("sorting")) ? byName.reversed() : byName);
            return o("participants", AppRoutes.page(list, num(r.param("page"), 1), num(r.param("limit"), 100)));
        });
        sdk(server, "GET", "load_comments", true, (r, me) -> {
            State.Room room = GroupRoutes.member(s, num(r.param("room_id"), 0L), me);
            long before = num(r.param("last_comment_id"), 0L);
            return o("comments", comments(s, room, me, before <= 0 ? Long.MAX_VALUE : before, num(r.param("limit"), 20)));
        });
        sdk(server, "POST", "post_comment", true, (r, me) -> {
            State.Room room = GroupRoutes.member(s, num(r.param("room_id"), 0L), me);
            String unique = r.param("unique_temp_id");
            for (State.Comment c : s.comments) {
                if (c.roomId == room.id && c.uniqueId.equals(unique)) return o("comment", GroupRoutes.comment(s, c, me)); // a resend
            }
            State.Comment c = GroupRoutes.addComment(s, room, me.email, str(r.json(), "message"), r.param("type") == null ? "text" : r.param("type"),
                    unique, r.json().has("payload") ? r.json().get("payload").toString() : null, r.json().has("extras") ? r.json().get("extras").toString() : null);
            return o("comment", GroupRoutes.comment(s, c, me));
        });
        sdk(server, "DELETE", "delete_messages", true, (r, me) -> {
            List<String> ids = split(r.param("unique_ids"));
            JsonArray out = new JsonArray();
            for (State.Comment c : s.comments) {
                if (c.deleted || !ids.contains(c.uniqueId) || !me.email.equals(c.email)) continue;
                c.deleted = true;
                out.add(GroupRoutes.comment(s, c, me));
                for (String p : s.rooms.get(c.roomId).participants) emit(s, p, "deleted", c.roomId, me.email, "comment", GroupRoutes.comment(s, c, me));
            }
            return o("comments", out);
        });
        sdk(server, "DELETE", "clear_room_messages", true, (r, me) -> {
            List<String> ids = split(r.param("room_ids")), uniques = split(r.param("room_unique_ids"));
            for (State.Room room : s.rooms.values()) {
                if (!room.participants.contains(me.email) || !(ids.contains(String.valueOf(room.id)) || uniques.contains(room.uniqueId))) continue;
                s.clearedUpTo.put(room.id + ":" + me.email, s.ids.get());
                emit(s, me.email, "cleared", room.id, me.email);
            }
            return o("cleared", true);
        });
        sdk(server, "POST", "update_comment_status", true, (r, me) -> {
            State.Room room = GroupRoutes.member(s, num(r.param("room_id"), 0L), me);
            String key = room.id + ":" + me.email;
            long read = num(r.param("last_comment_read_id"), 0L), received = Math.max(read, num(r.param("last_comment_received_id"), 0L));
            s.lastRead.merge(key, read, Math::max);
            s.lastDelivered.merge(key, received, Math::max);
            for (String p : room.participants) {
                if (p.equals(me.email)) continue;
                long seen = GroupRoutes.receipt(s.lastRead, room, p), got = GroupRoutes.receipt(s.lastDelivered, room, p);
                if (seen > 0) emit(s, p, "read", room.id, me.email, "comment_id", seen);
                else if (got > 0) emit(s, p, "delivered", room.id, me.email, "comment_id", got);
            }
            return o("changed", true);
        });
        sdk(server, "POST", "typing", true, (r, me) -> {
            State.Room room = GroupRoutes.member(s, num(r.param("room_id"), 0L), me);
            for (String p : room.participants) if (!p.equals(me.email)) emit(s, p, "typing", room.id, me.email, "typing", Boolean.parseBoolean(r.param("typing")));
            return o("changed", true);
        });
        sdk(server, "POST", "presence", true, (r, me) -> {
            setOnline(s, me, Boolean.parseBoolean(r.param("online")));
            return presence(me);
        });
        sdk(server, "GET", "presence", true, (r, me) -> {
            State.User u = s.usersByEmail.get(r.param("email"));
            if (u == null) throw new Fail(404, error(404, "no user " + r.param("email")));
            return presence(u);
        });
        sdk(server, "GET", "events", true, (r, me) -> {
            long since = num(r.param("since"), -1L), deadline = System.currentTimeMillis() + Math.min(num(r.param("wait"), 20000), 60000);
            boolean resumed = since < 0;
            if (resumed) since = s.feedCursor.getOrDefault(me.email, 0L);
            else s.feedCursor.put(me.email, since); // the client has handled everything up to since
            if (!me.online || System.currentTimeMillis() - me.lastActive > ONLINE_MS) setOnline(s, me, true);
            JsonArray events = new JsonArray();
            while (true) {
                for (State.ChatEvent e : s.chatEvents) {
                    if (e.id > since && (e.to == null ? !resumed : e.to.equals(me.email))) events.add(JsonParser.parseString(e.json));
                }
                long left = deadline - System.currentTimeMillis();
                if (events.size() > 0 || left <= 0) break;
                s.wait(left);
            }
            me.lastActive = System.currentTimeMillis();
            return o("events", events, "last_id", s.chatEvents.size());
        });
        sdk(server, "POST", "upload", true, (r, me) -> {
            StubServer.Upload file = r.files.get("file");
            if (file == null) throw new Fail(400, error(400, "no file part"));
            String key = s.ids.incrementAndGet() + "/" + file.fileName().replaceAll("[^A-Za-z0-9._-]", "_");
            s.chatFiles.put(key, file.data());
            return o("file", o("url", MediaRoutes.base(r) + P + "files/" + key, "name", file.fileName(), "size", file.data().length));
        });
        AppRoutes.on(server, "GET", P + "files/(\\d+/[^/]+)", false, (r, me) -> {
            byte[] data = s.chatFiles.get(r.group(1));
            if (data == null) throw new Fail(404, error(404, "no file " + r.group(1)));
            String type = URLConnection.guessContentTypeFromName(r.group(1));
            return new StubServer.Response(200, type == null ? "application/octet-stream" : type, data);
        });
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static List<String> split(String v) {
        List<String> out = new ArrayList<>();
        if (v != null) for (String x : v.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** Queues an event for one recipient (null: everyone) and wakes the long polls. */
    static void emit(State s, String to, String kind, long roomId, String email, Object... kv) {
        synchronized (s) {
            State.ChatEvent ev = new State.ChatEvent();
            ev.id = s.chatEvents.size() + 1;
            ev.to = to;
            com.google.gson.JsonObject e = o("kind", kind, "room_id", roomId, "email", email, "id", ev.id);
            o(kv).entrySet().forEach(x -> e.add(x.getKey(), x.getValue()));
            ev.json = e.toString();
            s.chatEvents.add(ev);
            s.notifyAll();
        }
    }

    private static void setOnline(State s, State.User u, boolean online) {
        u.online = online;
        u.lastActive = System.currentTimeMillis();
        emit(s, null, "presence", 0, u.email, "online", online, "last_active", u.lastActive);
    }

    private static Object presence(State.User u) {
        return o("email", u.email, "online", u.online && System.currentTimeMillis() - u.lastActive < ONLINE_MS, "last_active", u.lastActive);
    }

    /** Time of a room's newest comment the viewer sees, 0 if none. */
    private static long last(State s, State.Room room, State.User viewer) {
        for (int i = s.comments.size() - 1; i >= 0; i--) {
            State.Comment c = s.comments.get(i);
            if (!c.deleted && GroupRoutes.visible(s, c, room, viewer)) return c.timestamp;
        }
        return 0;
    }

    /** Visible, undeleted comments of a room with id below {@code before}, newest first, at most limit. */
    private static JsonArray comments(State s, State.Room room, State.User viewer, long before, int limit) {
        JsonArray out = new JsonArray();
        for (int i = s.comments.size() - 1; i >= 0 && out.size() < limit; i--) {
            State.Comment c = s.comments.get(i);
            if (c.id < before && !c.deleted && GroupRoutes.visible(s, c, room, viewer)) out.add(GroupRoutes.comment(s, c, viewer));
        }
        return out;
    }
}
