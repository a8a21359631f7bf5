/*
 * Stand-in for the app's file manager and storage servers (FileManagerApiService, the upload and
 * forward URLs in FileManagerRepositoryImpl and ChatRoomActivity), the story and call-history
 * endpoints, the Asterisk SIP peer server (isvalid, add, peer), the tracking endpoint
 * (TrackingNetwork), the sticker APIs (Zenrovio v2 used by the sticker pickers and the Mojitok
 * analytics client, and the Mojitok core SDK services) - all over State. Uploaded bytes stay in
 * memory and are served back from this server's own /files/ URLs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubserver.AppRoutes.Fail;
import static stubserver.AppRoutes.d;
import static stubserver.AppRoutes.error;
import static stubserver.AppRoutes.num;
import static stubserver.AppRoutes.o;
import static stubserver.AppRoutes.on;

/**
 * Serves file uploads, stories, call history, SIP peer records, tracking posts and sticker
 * catalogues from the shared State, and keeps each upload's bytes in memory behind URLs on this
 * server's own host. Handlers read and write the collections reached through d(s). The sticker
 * routes build every pack and sticker from the fixed PACKS table, and the trending order comes
 * from click events in the log.
 */
final class MediaRoutes {
    private MediaRoutes() {}

    static final long STORY_TTL_MS = 24 * 3600_000L;

    static final class FileRec {
        long id, time = System.currentTimeMillis();
        byte[] data;
        String name, contentType, url, sender, receiver, roomId, mediaType, caption, uniqueChatId, chatId;
        boolean deleted;
    }

    static final class Story {
        long id, userId, time = System.currentTimeMillis();
        FileRec file;
        final Map<Long, Long> seenBy = new LinkedHashMap<>(); // user id -> ms
    }

    /** Sticker catalogue (seed data): pack id, pack name, then per sticker "name:tag,tag:emoji" (the second pack's id is the
     *  collection the photo editor's sticker tab asks for). */
    private static final String[][] PACKS = {
            {"p1", "Daily Cat", "hi cat:hello,hi,wave:👋", "happy cat:happy,smile,joy:😄", "sad cat:sad,cry:😢", "love cat:love,heart:😍"},
            {"9pKwKlY3kd", "Office Dog", "ok dog:ok,yes,agree:👌", "angry dog:angry,mad:😠", "tired dog:tired,sleep:😴", "thanks dog:thanks,thank you:🙏"},
            {"p3", "Premium Bunny", "party bunny:party,happy,celebrate:🎉", "love bunny:love,kiss:😘", "shock bunny:surprised,wow:😮", "bye bunny:bye,goodbye,wave:👋"},
    };
    private static final Set<String> PREMIUM = Set.of("p3");
    private static final Set<String> EMOTIONS = Set.of("happy", "sad", "love", "angry", "surprised", "tired");

    static void register(StubServer server) {
        State s = server.state;
        server.route("GET", "/files/(\\d+)/[^/]+", r -> {
            synchronized (s) {
                FileRec f = d(s).files.get(num(r.group(1), 0L));
                if (f == null || f.data == null) return StubServer.Response.json(404, error(404, "File not found"));
                return new StubServer.Response(200, f.contentType, f.data);
            }
        });
        server.route("GET", "/sticker-img/([^/.]+)\\.png", r -> new StubServer.Response(200, "image/png", png(r.group(1))));
        server.route("GET", "/avatars/(\\d+)\\.png", r -> new StubServer.Response(200, "image/png", png("avatar" + r.group(1))));
        registerFiles(server);
        registerStories(server);
        registerCalls(server);
        registerStickers(server);
    }

    /** Keeps an upload in memory; its URL is built from the request's Host header, so it points at this server. */
    static FileRec store(State s, StubServer.Request r, StubServer.Upload up, String sender, String roomId, String mediaType, String caption) {
        FileRec f = new FileRec();
        f.id = s.ids.incrementAndGet();
        f.data = up.data();
        f.name = up.fileName() == null || up.fileName().isEmpty() ? "file" : up.fileName();
        f.contentType = up.contentType();
        f.url = base(r) + "/files/" + f.id + "/" + f.name.replaceAll("[^A-Za-z0-9._-]", "_");
        f.sender = sender;
        f.roomId = f.receiver = roomId;
        f.mediaType = mediaType;
        f.caption = caption;
        d(s).files.put(f.id, f);
        return f;
    }

    static String base(StubServer.Request r) {
        String host = r.header("host");
        return "http://" + (host == null ? "127.0.0.1" : host);
    }

    // ---- file manager and storage ----

    private static void registerFiles(StubServer server) {
        State s = server.state;
        on(server, "GET", "/api/v1/file_managers", false, (r, me) -> {
            String room = r.param("room_id"), filter = r.param("filter_by");
            List<JsonObject> all = new ArrayList<>();
            List<FileRec> files = new ArrayList<>(d(s).files.values());
            for (int i = files.size() - 1; i >= 0; i--) {
                FileRec f = files.get(i);
                if (!f.deleted && room != null && room.equals(f.roomId) && !"avatar".equals(f.mediaType) && !"story".equals(f.mediaType)
                        && (filter == null || filter.isEmpty() || "all".equals(filter) || filter.equals(f.mediaType))) all.add(fm(f));
            }
            int page = num(r.param("page"), 1), limit = num(r.param("limit"), 20);
            JsonObject out = o("file_managers", AppRoutes.page(all, page, limit));
            out.add("meta", o("pagination", o("page", page, "per_page", String.valueOf(limit), "total_objects", all.size(),
                    "total_pages", (all.size() + limit - 1) / Math.max(limit, 1))));
            return out;
        });
        on(server, "POST", "(/api/v1)?/file_managers", false, (r, me) -> {
            String type = field(r, "media_type");
            StubServer.Upload up = r.files.isEmpty() ? null : r.files.values().iterator().next();
            FileRec f;
            if (up != null) {
                f = store(s, r, up, field(r, "sender_id"), field(r, "room_id"), type == null ? "doc" : type, field(r, "caption"));
            } else if ("link".equals(type) && field(r, "original_filename") != null) {
                f = new FileRec();
                f.id = s.ids.incrementAndGet();
                f.url = f.name = field(r, "original_filename");
                f.contentType = "text/uri-list";
                f.sender = field(r, "sender_id");
                f.roomId = f.receiver = field(r, "room_id");
                f.mediaType = "link";
                f.caption = "";
                d(s).files.put(f.id, f);
            } else {
                throw new Fail(422, error(422, "file_manager[media] is required"));
            }
            if (field(r, "original_filename") != null && up != null) f.name = field(r, "original_filename");
            f.receiver = field(r, "receiver_id") == null ? f.roomId : field(r, "receiver_id");
            f.uniqueChatId = field(r, "unique_chat_id");
            f.chatId = field(r, "chat_id");
            JsonObject fm = fm(f);
            JsonArray list = new JsonArray();
            list.add(fm);
            return o("message", "File stored", "file_manager", fm, "file_managers", list,
                    "meta", o("pagination", o("page", 1, "per_page", "1", "total_objects", 1, "total_pages", 1)));
        });
        on(server, "POST", "/forward", false, (r, me) -> {
            FileRec src = d(s).files.get(num(field(r, "filemanager_id"), 0L));
            if (src == null || src.deleted) throw new Fail(404, error(404, "File not found"));
            FileRec f = new FileRec();
            f.id = s.ids.incrementAndGet();
            f.data = src.data;
            f.name = src.name;
            f.contentType = src.contentType;
            f.url = src.data == null ? src.url : src.url.replaceFirst("/files/\\d+/", "/files/" + f.id + "/");
            f.mediaType = src.mediaType;
            f.caption = src.caption;
            f.sender = field(r, "sender_id");
            f.roomId = field(r, "room_id");
            f.receiver = field(r, "receiver_id");
            d(s).files.put(f.id, f);
            return o("message", "File forwarded", "file_manager", fm(f));
        });
        on(server, "DELETE", "/file_managers/(\\d+)", false, (r, me) -> {
            FileRec f = d(s).files.get(num(r.group(1), 0L));
            if (f == null || f.deleted) throw new Fail(404, error(404, "File not found"));
            f.deleted = true;
            if ("hard".equals(r.param("mode"))) f.data = null;
            return o("message", "File deleted");
        });
    }

    private static String field(StubServer.Request r, String name) {
        String v = r.param("file_manager[" + name + "]");
        return v != null ? v : r.param(name);
    }

    private static JsonObject fm(FileRec f) {
        int dot = f.name == null ? -1 : f.name.lastIndexOf('.');
        String ext = dot < 0 ? "" : f.name.substring(dot + 1).toLowerCase();
        boolean image = f.contentType != null && f.contentType.startsWith("image/");
        return o("id", f.id, "byte_size", f.data == null ? 0 : f.data.length, "caption", f.caption == null ? "" : f.caption, "chat_id", f.chatId,
                "content_type", f.contentType == null ? "" : f.contentType, "extension", ext,
                "grouping", new SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(new Date(f.time)),
                "link_thumbnailer", o("favicon", "", "images", new JsonArray(), "title", f.name, "url", f.url, "videos", new JsonArray()),
                "media_type", f.mediaType, "original_filename", f.name, "public_url", f.url, "receiver_id", f.receiver == null ? "" : f.receiver, "room_id", f.roomId == null ? "" : f.roomId,
                "sender_id", f.sender == null ? "" : f.sender, "stored_filename", f.id + (ext.isEmpty() ? "" : "." + ext),
                "thumbnail_url", image ? f.url : "", "timestamp", AppRoutes.iso(f.time), "timestamp_long", f.time, "unique_chat_id", f.uniqueChatId);
    }

    // ---- stories ----

    private static void registerStories(StubServer server) {
        State s = server.state;
        on(server, "POST", "/api/v1/stories", true, (r, me) -> {
            if (r.files.isEmpty()) throw new Fail(422, error(422, "No story file was sent"));
            Story st = new Story();
            st.file = store(s, r, r.files.values().iterator().next(), me.email, "", "story", "");
            st.id = st.file.id;
            st.userId = me.id;
            d(s).stories.add(st);
            return o("message", "Story posted", "data", story(s, st, me));
        });
        on(server, "GET", "/api/v1/stories", true, (r, me) -> {
            boolean allSeen = Boolean.parseBoolean(r.param("is_all_seen"));
            Map<Long, int[]> counts = new LinkedHashMap<>(); // user id -> {seen, not seen}
            Map<Long, Long> latest = new HashMap<>();
            for (Story st : live(s)) {
                if (st.userId == me.id || !sees(s, me, st.userId)) continue;
                counts.computeIfAbsent(st.userId, k -> new int[2])[st.seenBy.containsKey(me.id) ? 0 : 1]++;
                latest.merge(st.userId, st.time, Math::max);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<Long, int[]> e : counts.entrySet()) {
                boolean all = e.getValue()[1] == 0;
                State.User u = AppRoutes.byId(s, e.getKey());
                if (all != allSeen || u == null) continue;
                out.add(o("is_all_seen", all, "total", o("seen", e.getValue()[0], "not_seen", e.getValue()[1]), "id", u.id,
                        "fullname", u.name, "avatar_url", u.avatarUrl, "last_story_timestamp", AppRoutes.iso(latest.get(u.id))));
            }
            return o("data", out);
        });
        on(server, "GET", "/api/v1/stories/(\\d+)", true, (r, me) -> {
            long owner = num(r.group(1), 0L);
            if (owner != me.id && !sees(s, me, owner)) throw new Fail(403, error(403, "You can't see these stories"));
            JsonArray out = new JsonArray();
            for (Story st : live(s)) if (st.userId == owner) out.add(story(s, st, me));
            return o("data", out);
        });
        on(server, "PATCH", "/api/v1/stories/(\\d+)", true, (r, me) -> {
            Story st = story(s, num(r.group(1), 0L));
            if (st.userId != me.id) st.seenBy.putIfAbsent(me.id, System.currentTimeMillis());
            return o("code", 200, "message", "Story seen", "status", true);
        });
        on(server, "DELETE", "/api/v1/stories/(\\d+)", true, (r, me) -> {
            Story st = story(s, num(r.group(1), 0L));
            if (st.userId != me.id) throw new Fail(403, error(403, "Only the owner can delete a story"));
            d(s).stories.remove(st);
            st.file.deleted = true;
            return o("code", 200, "message", "Story deleted", "status", true);
        });
    }

    private static List<Story> live(State s) {
        List<Story> out = new ArrayList<>();
        for (Story st : d(s).stories) if (System.currentTimeMillis() - st.time < STORY_TTL_MS) out.add(st);
        return out;
    }

    private static Story story(State s, long id) {
        for (Story st : live(s)) if (st.id == id) return st;
        throw new Fail(404, error(404, "Story not found"));
    }

    /** A viewer sees the stories of their contacts and of the people they share a room with. */
    private static boolean sees(State s, State.User viewer, long owner) {
        if (d(s).contacts.getOrDefault(viewer.id, Set.of()).contains(owner)) return true;
        State.User o = AppRoutes.byId(s, owner);
        if (o == null) return false;
        for (State.Room room : s.rooms.values()) if (room.participants.contains(viewer.email) && room.participants.contains(o.email)) return true;
        return false;
    }

    private static JsonObject story(State s, Story st, State.User viewer) {
        JsonArray seen = new JsonArray();
        if (st.userId == viewer.id) {
            for (Map.Entry<Long, Long> e : st.seenBy.entrySet()) {
                State.User u = AppRoutes.byId(s, e.getKey());
                if (u != null) seen.add(o("id", u.id, "avatar_url", u.avatarUrl, "fullname", u.name, "seen_at", AppRoutes.iso(e.getValue())));
            }
        }
        State.User owner = AppRoutes.byId(s, st.userId);
        JsonObject f = fm(st.file);
        return o("id", st.id, "user_id", st.userId, "byte_size", f.get("byte_size"), "extension", f.get("extension"), "public_url", st.file.url, "stored_filename", f.get("stored_filename"), "thumbnail_url", st.file.url,
                "timestamp", AppRoutes.iso(st.time), "is_seen", st.seenBy.containsKey(viewer.id), "count_of_seen", st.seenBy.size(),
                "list_of_user_seen", seen, "peldavik_email", owner == null ? null : owner.email);
    }

    // ---- calls: history and the Asterisk peer server ----

    /** The app sends connected_at as "yyyy-MM-dd HH:mm:ss"; the server answers it as an ISO timestamp. */
    private static String iso(String at) {
        return at != null && at.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}") ? at.replace(' ', 'T') + ".000Z" : at;
    }

    private static void registerCalls(StubServer server) {
        State s = server.state;
        on(server, "POST", "/api/v2/calls", true, (r, me) -> {
            State.User other = s.usersByEmail.get(r.param("user_email"));
            if (other == null) throw new Fail(404, error(404, "No user with this email"));
            // user_type is the role of the user named by user_email: the caller posts the callee's email as "callee".
            boolean callee = "callee".equalsIgnoreCase(r.param("user_type"));
            State.User caller = callee ? me : other, calleeU = callee ? other : me;
            long now = System.currentTimeMillis();
            String event = r.param("call_event") == null ? "" : r.param("call_event");
            boolean video = Boolean.parseBoolean(r.param("is_video"));
            String message = (video ? "Video" : "Voice") + " call " + event;
            JsonObject call = o("id", s.ids.incrementAndGet(), "call_event", event, "message", message, "application_id", 1,
                    "call_room_id", "call-" + Math.min(caller.id, calleeU.id) + "-" + Math.max(caller.id, calleeU.id),
                    "duration", r.param("call_duration"), "connected_at", iso(r.param("connected_at")), "status", event,
                    "caller_user", AppRoutes.user(s, caller, me), "callee_user", AppRoutes.user(s, calleeU, me), "is_video", video,
                    "created_at", AppRoutes.iso(now), "updated_at", AppRoutes.iso(now));
            d(s).calls.add(call);
            return o("data", o("system_event_type", "call", "caller_user", call.get("caller_user"), "callee_user", call.get("callee_user"),
                    "message", message, "message_email", me.email, "call_room_id", call.get("call_room_id"), "is_video", video, "call_event", event,
                    "subject_email", caller.email, "subject_username", caller.name, "object_email", calleeU.email, "object_username", calleeU.name));
        });
        on(server, "GET", "/api/v2/calls", true, (r, me) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (int i = d(s).calls.size() - 1; i >= 0; i--) {
                JsonObject c = d(s).calls.get(i);
                if (c.getAsJsonObject("caller_user").get("id").getAsLong() == me.id || c.getAsJsonObject("callee_user").get("id").getAsLong() == me.id) mine.add(c);
            }
            int page = num(r.param("page"), 1), limit = num(r.param("limit"), 20);
            return o("data", AppRoutes.page(mine, page, limit), "meta", o("page", page, "limit", limit, "total", mine.size(),
                    "total_page", (mine.size() + limit - 1) / Math.max(limit, 1)));
        });
        on(server, "GET", "/isvalid/([^/]+)", false, (r, me) -> {
            boolean valid = d(s).sipPeers.containsKey(AppRoutes.canonical(r.group(1)));
            return o("status", "success", "isValid", valid, "message", valid ? "Peer exists" : "Peer not found");
        });
        on(server, "POST", "/add", false, (r, me) -> {
            String user = AppRoutes.canonical(r.param("user"));
            if (user.isEmpty() || r.param("secret") == null || r.param("secret").isEmpty())
                throw new Fail(422, o("status", "failed", "message", "user and secret are required"));
            d(s).sipPeers.put(user, o("user", r.param("user"), "email", r.param("email"), "avatar", r.param("avatar"), "name", r.param("name")));
            return o("status", "success", "message", "Peer " + r.param("user") + " saved");
        });
        on(server, "GET", "/peer/([^/]+)", false, (r, me) -> {
            JsonObject peer = d(s).sipPeers.get(AppRoutes.canonical(r.group(1)));
            if (peer == null) throw new Fail(404, o("status", "failed", "message", "Peer not found"));
            JsonObject out = o("status", "success", "message", "OK", "data", peer);
            for (Map.Entry<String, JsonElement> e : peer.entrySet()) out.add(e.getKey(), e.getValue());
            return out;
        });
        AppRoutes.H tracking = (r, me) -> {
            JsonObject ev = o("event", "tracking");
            r.form.forEach(ev::addProperty);
            d(s).log.add(ev);
            return new StubServer.Response(200, "text/plain", "1".getBytes(StandardCharsets.UTF_8));
        };
        on(server, "POST", "/addTrackingCA(Test|Live)\\.php", false, tracking);
    }

    // ---- stickers ----

    private static void registerStickers(StubServer server) {
        State s = server.state;
        // Zenrovio v2 (base https://capi.zenrovio-api.com/2.0) and the Mojitok analytics client
        on(server, "GET", "/2.0/aid", false, (r, me) -> o("aid", "aid-" + UUID.nameUUIDFromBytes(String.valueOf(r.header("zenrovio-token")).getBytes(StandardCharsets.UTF_8))));
        on(server, "POST", "/2.0/analytics/clk", false, (r, me) -> {
            d(s).log.add(o("event", "sticker_click", "rid", r.param("rid"), "sid", r.param("sid"), "aid", r.param("aid")));
            return o("message", "Click recorded");
        });
        on(server, "GET", "/2.0/stickers/recommend", false, (r, me) -> {
            List<JsonObject> hits = new ArrayList<>();
            for (String[] st : stickers()) if (matches(st, r.param("q"))) hits.add(zSticker(r, st));
            return o("result", slice(hits, num(r.param("skip"), 0), num(r.param("limit"), 20)), "meta", o("requestId", UUID.randomUUID().toString()));
        });
        on(server, "GET", "/2.0/trending", false, (r, me) -> {
            JsonArray groups = new JsonArray();
            for (String[] pack : PACKS) {
                List<JsonObject> list = new ArrayList<>();
                for (String[] st : byClicks(s)) if (st[0].equals(pack[0])) list.add(zSticker(r, st));
                groups.add(o("id", pack[0], "title", pack[1], "stickers", slice(list, 0, list.size())));
            }
            return o("result", groups);
        });
        on(server, "GET", "/2.0/tags", false, (r, me) -> {
            JsonArray out = new JsonArray();
            for (String tag : tags()) out.add(o("title", tag));
            return o("result", out);
        });
        on(server, "GET", "/2.0/tags/([^/]+)", false, (r, me) -> {
            String tag = java.net.URLDecoder.decode(r.group(1), "UTF-8");
            List<JsonObject> hits = new ArrayList<>();
            for (String[] st : stickers()) if (hasTag(st, tag)) hits.add(zSticker(r, st));
            return o("result", o("title", tag, "stickers", slice(hits, num(r.param("skip"), 0), num(r.param("limit"), 20))));
        });
        on(server, "GET", "/2.0/collections", false, (r, me) -> {
            List<JsonObject> hits = new ArrayList<>();
            for (String[] pack : PACKS) {
                String q = r.param("q") == null ? "" : r.param("q").toLowerCase();
                boolean hit = pack[1].toLowerCase().contains(q);
                for (String[] st : stickers()) if (st[0].equals(pack[0]) && matches(st, q)) hit = true;
                if (hit) hits.add(zCollection(r, pack));
            }
            return o("result", slice(hits, num(r.param("skip"), 0), num(r.param("limit"), 20)));
        });
        on(server, "GET", "/2.0/collections/([^/]+)", false, (r, me) -> {
            for (String[] pack : PACKS) if (pack[0].equals(r.group(1))) return o("result", zCollection(r, pack));
            throw new Fail(404, o("info", o("message", "Collection not found")));
        });
        // Mojitok core SDK (base https://<subdomain>.cloud.sdk-api.example)
        on(server, "POST", "/auth-tokens/issue", false, (r, me) -> {
            if (r.header("zenrovio-application-id") == null) throw new Fail(401, o("meta", o("code", "4010", "message", "application id missing")));
            String user = r.json() == null ? "anonymous" : r.json().toString();
            return token(s, user);
        });
        on(server, "GET", "/auth-tokens/refresh", false, (r, me) -> {
            String user = d(s).stickerTokens.get("refresh:" + r.header("zenrovio-user-refresh-token"));
            if (user == null) throw new Fail(401, o("meta", o("code", "4011", "message", "unknown refresh token")));
            return token(s, user);
        });
        on(server, "GET", "/me/inventory", false, (r, me) -> {
            String user = mjtUser(s, r);
            JsonArray preload = new JsonArray(), owned = new JsonArray();
            for (String[] pack : PACKS) {
                if (!PREMIUM.contains(pack[0])) preload.add(mPack(r, pack));
                else if (d(s).stickerTokens.containsKey("owns:" + user + ":" + pack[0]))
                    owned.add(o("stickerPackId", pack[0], "type", "PERM", "createdAt", "now", "stickerPack", mPack(r, pack)));
            }
            return body(o("plStickerPacks", preload, "ownerships", owned));
        });
        on(server, "GET", "/packs/([^/]+)", false, (r, me) -> {
            mjtUser(s, r);
            for (String[] pack : PACKS) if (pack[0].equals(r.group(1))) return body(mPack(r, pack));
            throw new Fail(404, o("meta", o("code", "4040", "message", "pack not found")));
        });
        on(server, "GET", "/curation/packages", false, (r, me) -> {
            mjtUser(s, r);
            JsonArray packs = new JsonArray();
            for (String[] pack : PACKS) packs.add(mPack(r, pack));
            JsonArray out = new JsonArray();
            out.add(o("type", r.param("types"), "stickerPacks", packs));
            return body(out);
        });
        on(server, "GET", "/tags/keyword", false, (r, me) -> {
            mjtUser(s, r);
            JsonArray out = new JsonArray();
            List<String> tags = tags();
            for (int i = 0; i < tags.size() && i < 20; i++) out.add(tags.get(i));
            return body(out);
        });
        on(server, "GET", "/tag2stickers/(emotion|emoji)", false, (r, me) -> {
            mjtUser(s, r);
            boolean emoji = "emoji".equals(r.group(1));
            Map<String, JsonArray> byTag = new LinkedHashMap<>();
            for (String[] st : stickers()) {
                if (emoji) byTag.computeIfAbsent(st[4], k -> new JsonArray()).add(mSticker(r, st));
                else for (String t : st[3].split(",")) if (EMOTIONS.contains(t)) byTag.computeIfAbsent(t, k -> new JsonArray()).add(mSticker(r, st));
            }
            JsonArray out = new JsonArray();
            byTag.forEach((t, list) -> out.add(o("tag", t, "tagEmoji", list.get(0).getAsJsonObject().get("emoji").getAsString(), "stickers", list)));
            return body(out);
        });
        on(server, "GET", "/stickers/trending", false, (r, me) -> {
            mjtUser(s, r);
            JsonArray out = new JsonArray();
            for (String[] st : byClicks(s)) out.add(mSticker(r, st));
            return body(out);
        });
        on(server, "POST", "/c/a", false, (r, me) -> {
            mjtUser(s, r);
            d(s).log.add(o("event", "mojitok_analytics", "data", new String(r.body, StandardCharsets.UTF_8)));
            JsonArray out = new JsonArray();
            out.add("ok");
            return out;
        });
        on(server, "POST", "/payment/google-play-store/validate", false, (r, me) -> {
            String user = mjtUser(s, r);
            String pack = AppRoutes.str(r.json(), "productId"), token = AppRoutes.str(r.json(), "purchaseToken");
            // A purchase counts as paid only when State.paidPurchases maps its token to this same
            // premium pack id. No store server is asked, so a pack can be unlocked only by
            // purchases already put into that map.
            if (pack == null || !PREMIUM.contains(pack) || token == null || !pack.equals(s.paidPurchases.get(token))) {
                throw new Fail(400, o("meta", o("code", "4000", "message", "no paid purchase of this sticker pack")));
            }
            d(s).stickerTokens.put("owns:" + user + ":" + pack, "1");
            return body(o("stickerPackId", pack, "valid", true));
        });
    }

    private static JsonObject token(State s, String user) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        d(s).stickerTokens.put("access:" + access, user);
        d(s).stickerTokens.put("refresh:" + refresh, user);
        // The answer reports a one-hour expiresIn, but no issue time is stored. mjtUser accepts an
        // access token for as long as stickerTokens holds it, so the expiry is never enforced.
        return o("zenrovioUserAccessToken", access, "zenrovioUserRefreshToken", refresh, "expiresIn", 3600, "issuedAt", System.currentTimeMillis());
    }

    private static String mjtUser(State s, StubServer.Request r) {
        String user = d(s).stickerTokens.get("access:" + r.header("zenrovio-user-access-token"));
        if (user == null) throw new Fail(401, o("meta", o("code", "4012", "message", "invalid user access token")));
        return user;
    }

    private static JsonObject body(JsonElement data) { return o("data", data, "meta", o("code", "0000")); }

    /** Every sticker as {pack id, id, name, tags, emoji}. */
    private static List<String[]> stickers() {
        List<String[]> out = new ArrayList<>();
        for (String[] pack : PACKS) {
            for (int i = 2; i < pack.length; i++) {
                String[] p = pack[i].split(":");
                out.add(new String[]{pack[0], pack[0] + "s" + (i - 1), p[0], p[1], p[2]});
            }
        }
        return out;
    }

    private static List<String> tags() {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (String[] st : stickers()) for (String t : st[3].split(",")) count.merge(t, 1, Integer::sum);
        List<String> out = new ArrayList<>(count.keySet());
        out.sort((a, b) -> count.get(b) - count.get(a));
        return out;
    }

    private static boolean hasTag(String[] st, String tag) {
        for (String t : st[3].split(",")) if (t.equalsIgnoreCase(tag)) return true;
        return st[4].equals(tag);
    }

    private static boolean matches(String[] st, String q) {
        if (q == null || q.isEmpty()) return true;
        String k = q.toLowerCase();
        if (st[2].contains(k) || st[4].equals(q)) return true;
        for (String t : st[3].split(",")) if (t.contains(k) || k.contains(t)) return true;
        return false;
    }

    /** Stickers ordered by recorded clicks (analytics rid/sid naming the sticker id), most first. */
    private static List<String[]> byClicks(State s) {
        Map<String, Integer> clicks = new HashMap<>();
        for (JsonObject e : d(s).log) {
            if (!"sticker_click".equals(AppRoutes.str(e, "event"))) continue;
            clicks.merge(String.valueOf(AppRoutes.str(e, "rid")), 1, Integer::sum);
            clicks.merge(String.valueOf(AppRoutes.str(e, "sid")), 1, Integer::sum);
        }
        List<String[]> out = stickers();
        out.sort((a, b) -> clicks.getOrDefault(b[1], 0) - clicks.getOrDefault(a[1], 0));
        return out;
    }

    private static JsonArray slice(List<JsonObject> all, int skip, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(skip, 0); i < all.size() && out.size() < limit; i++) out.add(all.get(i));
        return out;
    }

    private static String img(StubServer.Request r, String id) { return base(r) + "/sticker-img/" + id + ".png"; }

    private static JsonObject zSticker(StubServer.Request r, String[] st) {
        String url = img(r, st[1]);
        return o("id", st[1], "name", st[2], "description", st[3], "creator", packName(st[0]), "thumbnail", url, "url", url,
                "images", o("w300", o("url", url), "w408", o("url", url), "w618", o("url", url)));
    }

    private static JsonObject zCollection(StubServer.Request r, String[] pack) {
        List<JsonObject> list = new ArrayList<>();
        for (String[] st : stickers()) if (st[0].equals(pack[0])) list.add(zSticker(r, st));
        JsonObject out = zSticker(r, new String[]{pack[0], pack[0] + "s1", pack[1], "", ""});
        out.addProperty("id", pack[0]);
        out.addProperty("title", pack[1]);
        out.add("stickers", slice(list, 0, list.size()));
        return out;
    }

    private static String packName(String id) {
        for (String[] pack : PACKS) if (pack[0].equals(id)) return pack[1];
        return "";
    }

    private static JsonObject mSticker(StubServer.Request r, String[] st) {
        String url = img(r, st[1]);
        JsonArray images = new JsonArray();
        for (String spec : new String[]{"w180", "w180_lte", "w300", "w408"}) images.add(o("spec", spec, "fmt", "webp", "url", url));
        return o("id", st[1], "stickerPackId", st[0], "images", images, "tags", st[3], "emoji", st[4]);
    }

    private static JsonObject mPack(StubServer.Request r, String[] pack) {
        JsonArray list = new JsonArray(), thumbs = new JsonArray(), nick = new JsonArray();
        for (String[] st : stickers()) if (st[0].equals(pack[0])) list.add(mSticker(r, st));
        thumbs.add(o("spec", "w250", "fmt", "webp", "url", img(r, pack[0] + "s1")));
        nick.add(o("language", "en", "content", "Jalvevio Studio"));
        return o("id", pack[0], "name", pack[1], "thumbnails", thumbs, "creator", o("nickname", nick), "stickers", list,
                "isPremium", PREMIUM.contains(pack[0]));
    }

    /** A 96x96 PNG in a colour taken from the sticker id. */
    private static byte[] png(String id) throws Exception {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((id.hashCode() & 0xff) / 255f, 0.6f, 0.9f)));
        g.fillOval(4, 4, 88, 88);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
