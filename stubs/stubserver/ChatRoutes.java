/*
 * Stand-in for the chat server that the chat SDK (com.peldavik.sdk.chat.core, replaced in
 * stubs/com/peldavik/sdk/chat/core) talks to: the /api/v2/sdk/ routes of PeldavikApi and
 * PeldavikPusherApi, on the shared State. Requests name the user by the X-Peldavik-Token header
 * (the token AppRoutes issues at sign-in). Realtime: every change is queued as a State.ChatEvent
 * for its recipients and handed out by the long poll GET /api/v2/sdk/events?since=N&wait=ms.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public final class ChatRoutes {
    private static final String P = "/api/v2/sdk/";
    private static final long ONLINE_MS = 30_000;

    private ChatRoutes() {}

    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    interface Authed { Object handle(StubServer.Request r, State.User me) throws Exception; }

    public static void register(StubServer server) {
        State s = server.state;
        server.route("GET", P + "auth/nonce", r -> {
            String nonce = UUID.randomUUID().toString();
            synchronized (s) { s.nonces.add(nonce); }
            return results(obj("nonce", nonce));
        });
        server.route("POST", P + "auth/verify_identity_token", r -> {
            State.User u = s.userByToken(r.param("identity_token"));
            if (u == null) return error(401, "invalid identity token");
            synchronized (s) {
                if (u.email == null) u.email = "user_" + u.id;
                return results(obj("user", account(u)));
            }
        });
        authed(server, s, "POST", "set_user_device_token", (r, me) -> obj("changed", r.param("device_token") != null));
        authed(server, s, "POST", "block_user", (r, me) -> {
            s.blocks.add(me.email + ":" + r.param("user_email"));
            return obj("blocked", r.param("user_email"));
        });
        authed(server, s, "POST", "get_or_create_room_with_target", (r, me) -> {
            JsonArray emails = r.json().getAsJsonArray("emails");
            String target = emails.get(0).getAsString();
            if (!s.usersByEmail.containsKey(target)) throw new Fail(404, "no user " + target);
            for (State.Room room : s.rooms.values()) {
                if ("single".equals(room.type) && room.participants.contains(me.email) && room.participants.contains(target)
                        && room.participants.size() == (target.equals(me.email) ? 1 : 2)) return obj("room", room(s, room, me, false));
            }
            State.Room room = newRoom(s, "single", null, null, r.param("options"));
            room.participants.add(me.email);
            room.participants.add(target);
            return obj("room", room(s, room, me, false));
        });
        authed(server, s, "POST", "create_room", (r, me) -> {
            State.Room room = newRoom(s, "group", r.param("name"), r.param("avatar_url"), r.param("options"));
            room.participants.add(me.email);
            room.admins.add(me.email);
            for (JsonElement e : r.json().getAsJsonArray("participants")) {
                if (s.usersByEmail.containsKey(e.getAsString())) room.participants.add(e.getAsString());
            }
            return obj("room", room(s, room, me, false));
        });
        authed(server, s, "POST", "get_or_create_channel", (r, me) -> {
            String unique = r.param("unique_id");
            State.Room room = s.rooms.values().stream().filter(x -> unique.equals(x.uniqueId)).findFirst().orElse(null);
            if (room == null) {
                room = newRoom(s, "channel", unique, null, null);
                room.uniqueId = unique;
            }
            room.participants.add(me.email);
            return obj("room", room(s, room, me, false));
        });
        authed(server, s, "GET", "rooms/(\\d+)", (r, me) -> {
            State.Room room = member(s, Long.parseLong(r.group(1)), me);
            JsonObject out = obj("room", room(s, room, me, false));
            out.add("comments", comments(s, room, me, Long.MAX_VALUE, 20));
            return out;
        });
        authed(server, s, "GET", "user_rooms", (r, me) -> {
            boolean showEmpty = Boolean.parseBoolean(r.param("show_empty"));
            int page = num(r.param("page"), 1), limit = num(r.param("limit"), 100);
            List<State.Room> mine = new ArrayList<>();
            for (State.Room room : s.rooms.values()) {
                if (room.participants.contains(me.email) && (showEmpty || last(s, room, me) != null)) mine.add(room);
            }
            mine.sort(Comparator.comparingLong((State.Room x) -> { State.Comment c = last(s, x, me); return c == null ? 0 : c.timestamp; }).reversed());
            JsonArray rooms = new JsonArray();
            for (int i = (page - 1) * limit; i >= 0 && i < Math.min(mine.size(), page * limit); i++) rooms.add(room(s, mine.get(i), me, true));
            return obj("rooms", rooms);
        });
        authed(server, s, "GET", "room_participants", (r, me) -> {
            String unique = r.param("room_unique_id");
            State.Room room = s.rooms.values().stream().filter(x -> unique != null && unique.equals(x.uniqueId)).findFirst()
                    .orElseThrow(() -> new Fail(404, "no room " + unique));
            JsonArray all = participants(s, room);
            List<JsonElement> list = new ArrayList<>();
            all.forEach(list::add);
            Comparator<JsonElement> byName = Comparator.comparing(e -> e.getAsJsonObject().get("username").getAsString().toLowerCase());
            list.sort("desc".equalsIgnoreCase(r.param("sorting")) ? byName.reversed() : byName);
            int page = num(r.param("page"), 1), limit = num(r.param("limit"), 100);
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * limit; i >= 0 && i < Math.min(list.size(), page * limit); i++) out.add(list.get(i));
            return obj("participants", out);
        });
        authed(server, s, "GET", "load_comments", (r, me) -> {
            State.Room room = member(s, Long.parseLong(r.param("room_id")), me);
            long before = num(r.param("last_comment_id"), 0L);
            return obj("comments", comments(s, room, me, before <= 0 ? Long.MAX_VALUE : before, num(r.param("limit"), 20)));
        });
        authed(server, s, "POST", "post_comment", (r, me) -> {
            JsonObject in = r.json();
            State.Room room = member(s, in.get("room_id").getAsLong(), me);
            String unique = str(in, "unique_temp_id");
            for (State.Comment c : s.comments) {
                if (c.roomId == room.id && unique != null && unique.equals(c.uniqueId)) return obj("comment", comment(s, c, me)); // a resend
            }
            State.Comment c = new State.Comment();
            c.id = s.ids.incrementAndGet();
            c.roomId = room.id;
            c.uniqueId = unique != null ? unique : String.valueOf(c.id);
            c.email = me.email;
            c.message = str(in, "message");
            c.type = in.has("type") ? in.get("type").getAsString() : "text";
            c.payload = in.has("payload") ? in.get("payload").toString() : "{}";
            c.extras = in.has("extras") ? in.get("extras").toString() : "{}";
            c.timestamp = Math.max(System.currentTimeMillis(), s.comments.isEmpty() ? 0 : s.comments.get(s.comments.size() - 1).timestamp + 1);
            s.comments.add(c);
            for (String p : room.participants) emit(s, p, "comment", room.id, me.email, "comment", comment(s, c, s.usersByEmail.get(p)));
            return obj("comment", comment(s, c, me));
        });
        authed(server, s, "DELETE", "delete_messages", (r, me) -> {
            List<String> ids = split(r.param("unique_ids"));
            JsonArray out = new JsonArray();
            for (State.Comment c : s.comments) {
                if (!c.deleted && ids.contains(c.uniqueId) && me.email.equals(c.email)) {
                    c.deleted = true;
                    JsonObject json = comment(s, c, me);
                    out.add(json);
                    for (String p : s.rooms.get(c.roomId).participants) emit(s, p, "deleted", c.roomId, me.email, "comment", json);
                }
            }
            return obj("comments", out);
        });
        authed(server, s, "DELETE", "clear_room_messages", (r, me) -> {
            List<String> ids = split(r.param("room_ids")), uniques = split(r.param("room_unique_ids"));
            for (State.Room room : s.rooms.values()) {
                if (!room.participants.contains(me.email) || !(ids.contains(String.valueOf(room.id)) || uniques.contains(room.uniqueId))) continue;
                s.clearedUpTo.put(room.id + ":" + me.email, s.ids.get());
                emit(s, me.email, "cleared", room.id, me.email);
            }
            return obj("cleared", true);
        });
        authed(server, s, "POST", "update_comment_status", (r, me) -> {
            State.Room room = member(s, num(r.param("room_id"), 0L), me);
            String key = room.id + ":" + me.email;
            if (r.param("last_comment_read_id") != null) {
                long id = num(r.param("last_comment_read_id"), 0L);
                s.lastRead.merge(key, id, Math::max);
                s.lastDelivered.merge(key, id, Math::max);
            }
            if (r.param("last_comment_received_id") != null) s.lastDelivered.merge(key, num(r.param("last_comment_received_id"), 0L), Math::max);
            for (String p : room.participants) {
                if (p.equals(me.email)) continue;
                long read = receipt(s, s.lastRead, room, p), delivered = receipt(s, s.lastDelivered, room, p);
                if (read > 0) emit(s, p, "read", room.id, me.email, "comment_id", read);
                else if (delivered > 0) emit(s, p, "delivered", room.id, me.email, "comment_id", delivered);
            }
            return obj("changed", true);
        });
        authed(server, s, "POST", "typing", (r, me) -> {
            State.Room room = member(s, num(r.param("room_id"), 0L), me);
            for (String p : room.participants) {
                if (!p.equals(me.email)) emit(s, p, "typing", room.id, me.email, "typing", Boolean.parseBoolean(r.param("typing")));
            }
            return obj("changed", true);
        });
        authed(server, s, "POST", "presence", (r, me) -> {
            setOnline(s, me, Boolean.parseBoolean(r.param("online")));
            return presence(me);
        });
        authed(server, s, "GET", "presence", (r, me) -> {
            State.User u = s.usersByEmail.get(r.param("email"));
            if (u == null) throw new Fail(404, "no user " + r.param("email"));
            return presence(u);
        });
        server.route("GET", P + "events", r -> {
            State.User me = s.userByToken(r.header("x-peldavik-token"));
            if (me == null) return error(401, "unknown token");
            long since = num(r.param("since"), -1), deadline = System.currentTimeMillis() + Math.min(num(r.param("wait"), 20000), 60000);
            synchronized (s) {
                if (!me.online || System.currentTimeMillis() - me.lastActive > ONLINE_MS) setOnline(s, me, true);
                me.lastActive = System.currentTimeMillis();
                JsonArray events = new JsonArray();
                long lastId = s.chatEvents.isEmpty() ? 0 : s.chatEvents.get(s.chatEvents.size() - 1).id;
                while (since >= 0) {
                    for (State.ChatEvent e : s.chatEvents) {
                        if (e.id > since && (e.to == null || e.to.equals(me.email))) events.add(JsonParser.parseString(e.json));
                    }
                    lastId = s.chatEvents.isEmpty() ? 0 : s.chatEvents.get(s.chatEvents.size() - 1).id;
                    long left = deadline - System.currentTimeMillis();
                    if (events.size() > 0 || left <= 0) break;
                    s.wait(left);
                }
                me.lastActive = System.currentTimeMillis();
                JsonObject out = obj("events", events);
                out.addProperty("last_id", lastId);
                return results(out);
            }
        });
        server.route("POST", P + "upload", r -> {
            if (s.userByToken(r.header("x-peldavik-token")) == null) return error(401, "unknown token");
            StubServer.Upload file = r.files.get("file");
            if (file == null) return error(400, "no file part");
            String key = s.ids.incrementAndGet() + "/" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            synchronized (s) { s.chatFiles.put(key, file.data); }
            String host = r.header("host") != null ? r.header("host") : "127.0.0.1";
            JsonObject f = obj("url", "http://" + host + "/" + P.substring(1) + "files/" + key);
            f.addProperty("name", file.fileName);
            f.addProperty("size", file.data.length);
            return results(obj("file", f));
        });
        server.route("GET", P + "files/(\\d+/[^/]+)", r -> {
            byte[] data;
            synchronized (s) { data = s.chatFiles.get(r.group(1)); }
            if (data == null) return error(404, "no file " + r.group(1));
            String type = URLConnection.guessContentTypeFromName(r.group(1));
            return new StubServer.Response(200, type == null ? "application/octet-stream" : type, data);
        });
    }

    // ---- helpers ---------------------------------------------------------------------------
    private static void authed(StubServer server, State s, String method, String path, Authed handler) {
        server.route(method, P + path, r -> {
            State.User me = s.userByToken(r.header("x-peldavik-token"));
            if (me == null) return error(401, "unknown token");
            try {
                synchronized (s) { return results(handler.handle(r, me)); }
            } catch (Fail f) {
                return error(f.status, f.getMessage());
            }
        });
    }

    private static StubServer.Response results(Object body) {
        JsonObject o = new JsonObject();
        o.add("results", body instanceof JsonElement ? (JsonElement) body : StubServer.GSON.toJsonTree(body));
        o.addProperty("status", 200);
        return StubServer.Response.ok(o);
    }

    private static StubServer.Response error(int status, String message) {
        JsonObject o = obj("message", message);
        o.addProperty("status", status);
        return StubServer.Response.json(status, o);
    }

    static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : StubServer.GSON.toJsonTree(value));
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int num(String v, int dflt) {
        try { return v == null ? dflt : Integer.parseInt(v); } catch (NumberFormatException e) { return dflt; }
    }

    private static long num(String v, long dflt) {
        try { return v == null ? dflt : Long.parseLong(v); } catch (NumberFormatException e) { return dflt; }
    }

    private static List<String> split(String v) {
        List<String> out = new ArrayList<>();
        if (v != null) for (String x : v.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** Queues an event for one recipient (null: everyone) and wakes the long polls. */
    static void emit(State s, String to, String kind, long roomId, String email, Object... kv) {
        synchronized (s) {
            JsonObject e = obj("kind", kind);
            e.addProperty("room_id", roomId);
            e.addProperty("email", email);
            for (int i = 0; i < kv.length; i += 2) e.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : StubServer.GSON.toJsonTree(kv[i + 1]));
            State.ChatEvent ev = new State.ChatEvent();
            ev.id = s.chatEvents.size() + 1;
            ev.to = to;
            e.addProperty("id", ev.id);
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

    private static JsonObject presence(State.User u) {
        JsonObject o = obj("email", u.email);
        o.addProperty("online", u.online && System.currentTimeMillis() - u.lastActive < ONLINE_MS);
        o.addProperty("last_active", u.lastActive);
        return o;
    }

    private static JsonObject account(State.User u) {
        JsonObject o = obj("email", u.email);
        o.addProperty("username", u.name);
        o.addProperty("avatar_url", u.avatarUrl);
        o.addProperty("token", u.token);
        return o;
    }

    private static State.Room newRoom(State s, String type, String name, String avatar, String options) {
        State.Room room = new State.Room();
        room.id = s.ids.incrementAndGet();
        room.uniqueId = UUID.randomUUID().toString();
        room.type = type;
        room.name = name;
        room.avatarUrl = avatar;
        room.options = options == null || options.isEmpty() ? "{}" : options;
        s.rooms.put(room.id, room);
        return room;
    }

    private static State.Room member(State s, long roomId, State.User me) {
        State.Room room = s.rooms.get(roomId);
        if (room == null) throw new Fail(404, "no room " + roomId);
        if (!room.participants.contains(me.email) && !"channel".equals(room.type)) throw new Fail(403, "not a participant of room " + roomId);
        return room;
    }

    private static boolean visible(State s, State.Comment c, State.Room room, State.User viewer) {
        return c.roomId == room.id && !c.deleted && c.id > s.clearedUpTo.getOrDefault(room.id + ":" + viewer.email, 0L);
    }

    private static State.Comment last(State s, State.Room room, State.User viewer) {
        for (int i = s.comments.size() - 1; i >= 0; i--) if (visible(s, s.comments.get(i), room, viewer)) return s.comments.get(i);
        return null;
    }

    /** Visible comments of a room with id below {@code before}, newest first, at most limit. */
    private static JsonArray comments(State s, State.Room room, State.User viewer, long before, int limit) {
        JsonArray out = new JsonArray();
        for (int i = s.comments.size() - 1; i >= 0 && out.size() < limit; i--) {
            State.Comment c = s.comments.get(i);
            if (c.id < before && visible(s, c, room, viewer)) out.add(comment(s, c, viewer));
        }
        return out;
    }

    /** The highest comment id every other participant has reached (for the sender's receipts). */
    private static long receipt(State s, java.util.Map<String, Long> marks, State.Room room, String sender) {
        long min = Long.MAX_VALUE;
        for (String p : room.participants) if (!p.equals(sender)) min = Math.min(min, marks.getOrDefault(room.id + ":" + p, 0L));
        return min == Long.MAX_VALUE ? 0 : min;
    }

    private static JsonObject comment(State s, State.Comment c, State.User viewer) {
        State.Room room = s.rooms.get(c.roomId);
        State.User sender = s.usersByEmail.get(c.email);
        long before = 0;
        for (State.Comment x : s.comments) if (x.roomId == c.roomId && x.id < c.id && !x.deleted) before = x.id;
        JsonObject o = obj("id", c.id);
        o.addProperty("room_id", c.roomId);
        o.addProperty("comment_before_id", before);
        o.addProperty("unique_temp_id", c.uniqueId);
        o.addProperty("message", c.message);
        o.addProperty("type", c.type);
        o.add("payload", JsonParser.parseString(c.payload == null ? "{}" : c.payload));
        o.add("extras", JsonParser.parseString(c.extras == null ? "{}" : c.extras));
        o.add("user_extras", new JsonObject());
        o.addProperty("email", c.email);
        o.addProperty("username", sender == null ? c.email : sender.name);
        o.addProperty("user_avatar_url", sender == null ? null : sender.avatarUrl);
        o.addProperty("unix_nano_timestamp", c.timestamp * 1_000_000L);
        o.addProperty("timestamp", java.time.Instant.ofEpochMilli(c.timestamp).toString());
        o.addProperty("is_deleted", c.deleted);
        o.addProperty("room_name", room == null ? null : roomName(s, room, viewer));
        o.addProperty("room_avatar", room == null ? null : room.avatarUrl);
        o.addProperty("room_type", room == null || "single".equals(room.type) ? "single" : "group");
        String status = "sent";
        if (room != null && viewer != null && c.email.equals(viewer.email)) {
            if (receipt(s, s.lastRead, room, c.email) >= c.id) status = "read";
            else if (receipt(s, s.lastDelivered, room, c.email) >= c.id) status = "delivered";
        }
        o.addProperty("status", status);
        return o;
    }

    private static String roomName(State s, State.Room room, State.User viewer) {
        if (!"single".equals(room.type) || room.name != null) return room.name;
        for (String p : room.participants) {
            if (viewer == null || !p.equals(viewer.email)) {
                State.User u = s.usersByEmail.get(p);
                return u == null || u.name == null ? p : u.name;
            }
        }
        return viewer.name;
    }

    private static JsonArray participants(State s, State.Room room) {
        JsonArray out = new JsonArray();
        for (String p : room.participants) {
            State.User u = s.usersByEmail.get(p);
            JsonObject m = obj("email", p);
            m.addProperty("username", u == null || u.name == null ? p : u.name);
            m.addProperty("avatar_url", u == null ? null : u.avatarUrl);
            m.addProperty("last_comment_read_id", s.lastRead.getOrDefault(room.id + ":" + p, 0L));
            m.addProperty("last_comment_received_id", s.lastDelivered.getOrDefault(room.id + ":" + p, 0L));
            JsonObject extras = new JsonObject();
            extras.addProperty("is_group_admin", room.admins.contains(p));
            m.add("extras", extras);
            out.add(m);
        }
        return out;
    }

    private static JsonObject room(State s, State.Room room, State.User viewer, boolean withLast) {
        JsonObject o = obj("id", room.id);
        o.addProperty("unique_id", room.uniqueId);
        o.addProperty("room_name", roomName(s, room, viewer));
        o.addProperty("avatar_url", room.avatarUrl);
        o.addProperty("chat_type", room.type);
        o.addProperty("options", room.options == null ? "{}" : room.options);
        o.add("participants", participants(s, room));
        o.addProperty("participants_count", room.participants.size());
        State.Comment last = last(s, room, viewer);
        if (last != null) o.add("last_comment", comment(s, last, viewer));
        long read = s.lastRead.getOrDefault(room.id + ":" + viewer.email, 0L);
        int unread = 0;
        for (State.Comment c : s.comments) if (visible(s, c, room, viewer) && c.id > read && !c.email.equals(viewer.email)) unread++;
        o.addProperty("unread_count", unread);
        return o;
    }
}
