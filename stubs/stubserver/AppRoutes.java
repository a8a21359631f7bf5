/*
 * Stand-in for the app's own REST backend (the Retrofit services in id.jalvevio.data.remote.api,
 * the library/biz discover client): sign-in by phone and one-time code, profile, contacts sync,
 * discover/bots, account deletion. Groups and conversations are in GroupRoutes; files, stories,
 * calls, Asterisk, tracking and stickers in MediaRoutes. Everything is computed from the request
 * and the in-memory State; app-only data lives in State.app (AppRoutes.Data).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

public final class AppRoutes {
    private AppRoutes() {}

    static final long OTP_TTL_MS = 5 * 60_000, BLOCK_MS = 5 * 60_000;
    static final int MAX_WRONG = 3;

    /** App-side data kept beside the shared users, rooms and comments. */
    public static final class Data {
        final Map<String, String[]> otps = new HashMap<>();       // canonical phone -> {code, expiry ms}
        final Map<String, Integer> wrong = new HashMap<>();       // canonical phone -> wrong codes in a row
        final Map<String, Long> blockedUntil = new HashMap<>();   // canonical phone -> ms
        final Map<Long, Profile> profiles = new HashMap<>();
        final Map<Long, RoomInfo> roomInfo = new HashMap<>();
        final Map<Long, Set<Long>> contacts = new HashMap<>();    // owner id -> user ids
        final Map<Long, Set<Long>> bots = new HashMap<>();        // owner id -> bot ids
        final Map<Long, Set<Long>> pinnedRooms = new HashMap<>(); // owner id -> room ids
        final Map<Long, JsonObject> pinnedMessages = new HashMap<>(); // room id -> message_object
        final Map<Long, MediaRoutes.FileRec> files = new LinkedHashMap<>();
        final List<MediaRoutes.Story> stories = new ArrayList<>();
        final List<JsonObject> calls = new ArrayList<>();
        final Map<String, JsonObject> sipPeers = new LinkedHashMap<>();
        final List<JsonObject> log = new ArrayList<>();           // tracking, analytics, deletions
        final Map<String, String> stickerTokens = new HashMap<>(); // Mojitok tokens and owned packs
        final Random random = new Random();
    }

    static final class Profile {
        String email = "", description = "", username = "", kind = "user", password, autoResponder;
        boolean acceptNews;
        int views;
        long created = System.currentTimeMillis();
    }

    static final class RoomInfo {
        String description = "", code;
        boolean inviteLink;
        long creator;
        long created = System.currentTimeMillis();
    }

    /** An answer with a non-2xx status. */
    static final class Fail extends RuntimeException {
        final int status;
        final Object body;
        Fail(int status, Object body) { super(String.valueOf(body)); this.status = status; this.body = body; }
    }

    interface H { Object handle(StubServer.Request r, State.User me) throws Exception; }

    public static void register(StubServer server) {
        State s = server.state;
        seed(s);
        registerAuth(server);
        registerProfileContacts(server);
        registerDiscover(server);
        GroupRoutes.register(server);
        MediaRoutes.register(server);
    }

    // ---- test-facing helpers ----

    /** Creates a signed-in person (as OTP sign-in would) and returns it; its token is user.token. */
    public static State.User addUser(State s, String phone, String name) {
        synchronized (s) {
            State.User u = newUser(s, phone, name, "user");
            u.token = UUID.randomUUID().toString();
            return u;
        }
    }

    /** Adds a non-person account: kind "official", "bot" (private when password is set) or "channel". */
    public static State.User addAccount(State s, String kind, String name, String username, String password) {
        synchronized (s) {
            State.User u = newUser(s, "", name, kind);
            Profile p = profile(s, u);
            p.username = username;
            p.password = password;
            p.autoResponder = "official".equals(kind) ? "Hi, thanks for contacting " + name + "." : null;
            if ("channel".equals(kind)) {
                State.Room room = GroupRoutes.newRoom(s, "channel", name, "", u);
                room.uniqueId = "channel_" + username;
            }
            return u;
        }
    }

    private static void seed(State s) {
        addAccount(s, "official", "Jalvevio Official", "jalvevio", null);
        addAccount(s, "bot", "Echo Bot", "echobot", null);
        addAccount(s, "bot", "Private Bot", "privatebot", "1234");
        addAccount(s, "channel", "Jalvevio News", "jalvevionews", null);
    }

    // ---- sign-in ----

    private static void registerAuth(StubServer server) {
        State s = server.state;
        on(server, "POST", "/api/v2/auth/nonce", false, (r, me) -> {
            String nonce = UUID.randomUUID().toString();
            s.nonces.add(nonce);
            JsonObject out = auth("", null, 200);
            out.add("results", o("nonce", nonce, "expired_at", (System.currentTimeMillis() + OTP_TTL_MS) / 1000));
            return out;
        });
        on(server, "GET", "/api/v1/is_blocked", false, (r, me) -> {
            String phone = canonical(r.header("phone-number"));
            long left = blockLeft(s, phone);
            return o("status", left > 0,
                    "message", left > 0 ? "This number is blocked for " + (left / 1000 + 1) + " seconds after too many wrong codes." : "Not blocked",
                    "data", o("duration", left > 0 ? left / 1000 + 1 : null, "counter", d(s).wrong.getOrDefault(phone, 0)));
        });
        H issue = (r, me) -> {
            String raw = r.param("user[phone_number]");
            String phone = canonical(raw);
            if (phone.isEmpty()) throw authFail(422, "Phone number is required", "InvalidPhone", 33, null);
            long left = blockLeft(s, phone);
            if (left > 0) throw authFail(429, "Too many wrong codes, try again later", "Blocked", 37, (int) (left / 1000 + 1));
            String code = String.format("%04d", d(s).random.nextInt(10000));
            d(s).otps.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + OTP_TTL_MS)});
            System.out.println("stub-server: OTP for " + raw + " is " + code);
            State.User u = byPhone(s, phone);
            JsonObject out = auth("", null, 200);
            out.add("data", o("message", "Passcode sent to " + raw, "is_registered", u != null && u.name != null && !u.name.isEmpty()));
            return out;
        };
        on(server, "POST", "/api/v3/auth_nonce", false, issue);
        on(server, "POST", "/api/v2/auth_nonce/resend_passcode", false, issue);
        on(server, "POST", "/api/v2/auth_nonce/verify", false, (r, me) -> {
            JsonObject body = r.json();
            JsonObject user = body != null && body.has("user") ? body.getAsJsonObject("user") : new JsonObject();
            String phone = canonical(str(user, "phone_number"));
            String code = str(user, "passcode");
            Data d = d(s);
            long left = blockLeft(s, phone);
            if (left > 0) throw authFail(429, "Too many wrong codes, try again later", "Blocked", 37, (int) (left / 1000 + 1));
            String[] otp = d.otps.get(phone);
            if (otp == null) throw authFail(404, "No passcode was sent to this number, request a new one", "PasscodeNotFound", 35, null);
            if (System.currentTimeMillis() > Long.parseLong(otp[1])) {
                d.otps.remove(phone);
                throw authFail(410, "The passcode has expired, request a new one", "PasscodeExpired", 35, null);
            }
            if (!otp[0].equals(code)) {
                int wrong = d.wrong.merge(phone, 1, Integer::sum);
                if (wrong >= MAX_WRONG) {
                    d.otps.remove(phone);
                    d.blockedUntil.put(phone, System.currentTimeMillis() + BLOCK_MS);
                    throw authFail(429, "Too many wrong codes, try again later", "Blocked", 37, (int) (BLOCK_MS / 1000));
                }
                throw authFail(422, "Wrong passcode", "WrongPasscode", 38, null);
            }
            d.otps.remove(phone);
            d.wrong.remove(phone);
            State.User u = byPhone(s, phone);
            if (u == null) u = newUser(s, phone, "", "user");
            u.token = UUID.randomUUID().toString();
            JsonObject out = auth(u.token, null, 200);
            JsonObject dj = user(s, u, u);
            dj.addProperty("is_registered", u.name != null && !u.name.isEmpty());
            dj.addProperty("message", "Verified");
            out.add("data", dj);
            return out;
        });
        on(server, "POST", "/api/v1/me/logout", true, (r, me) -> {
            me.token = null;
            me.online = false;
            JsonObject out = auth("", null, 200);
            out.add("data", o("message", "Logged out"));
            return out;
        });
        on(server, "POST", "/api/v1/me/register_device_token", true, (r, me) -> {
            d(s).log.add(o("event", "device_token", "user_id", me.id, "devicetoken", r.param("devicetoken"), "user_type", r.param("user_type")));
            return o("status", true, "code", 200, "message", "Device token registered");
        });
        on(server, "DELETE", "/api/v1/me/delete_account", true, (r, me) -> {
            d(s).log.add(o("event", "delete_account", "user_id", me.id, "reason", r.param("reason"), "opinion", r.param("opinion")));
            s.usersByEmail.remove(me.email);
            for (State.Room room : s.rooms.values()) { room.participants.remove(me.email); room.admins.remove(me.email); }
            for (Set<Long> c : d(s).contacts.values()) c.remove(me.id);
            d(s).contacts.remove(me.id);
            d(s).stories.removeIf(st -> st.userId == me.id);
            me.token = null;
            return o("status", true, "code", 200, "data", "Account deleted");
        });
    }

    // ---- profile and contacts ----

    private static void registerProfileContacts(StubServer server) {
        State s = server.state;
        on(server, "POST", "/api/v1/me/update_profile", true, (r, me) -> {
            JsonObject body = r.json();
            JsonObject in = body != null && body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : null;
            Profile p = profile(s, me);
            String name = in != null ? str(in, "fullname") : r.param("user[fullname]");
            String desc = in != null ? str(in, "description") : r.param("user[description]");
            if (name != null) {
                if (name.trim().isEmpty()) throw new Fail(422, userError(422, "Full name can't be blank"));
                me.name = name.trim();
            }
            if (desc != null) p.description = desc;
            if (in != null && str(in, "email") != null) p.email = str(in, "email");
            if (in != null && in.has("accept_newsletter") && !in.get("accept_newsletter").isJsonNull()) p.acceptNews = in.get("accept_newsletter").getAsBoolean();
            return o("access_token", me.token, "identity_token", me.token, "data", user(s, me, me));
        });
        on(server, "POST", "/api/v1/me/update_avatar", true, (r, me) -> {
            if (r.files.isEmpty()) throw new Fail(422, userError(422, "No image was sent"));
            me.avatarUrl = MediaRoutes.store(s, r, r.files.values().iterator().next(), me.email, "", "avatar", "").url;
            return o("access_token", me.token, "identity_token", me.token, "data", user(s, me, me));
        });
        on(server, "POST", "/api/v3/contacts/sync", true, (r, me) -> {
            JsonObject body = r.json();
            JsonArray list = body != null && body.has("contact") ? body.getAsJsonArray("contact") : new JsonArray();
            Set<Long> mine = d(s).contacts.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
            int found = 0;
            for (JsonElement e : list) {
                State.User u = e.isJsonObject() ? byPhone(s, str(e.getAsJsonObject(), "phone_number")) : null;
                if (u != null && u != me && mine.add(u.id)) found++;
            }
            return o("message", list.size() + " contacts synced, " + found + " new on the app", "status", 200);
        });
        on(server, "GET", "/api/v3/contacts", true, (r, me) -> {
            List<JsonObject> all = new ArrayList<>();
            Set<Long> ids = new LinkedHashSet<>(d(s).contacts.getOrDefault(me.id, Set.of()));
            ids.addAll(d(s).bots.getOrDefault(me.id, Set.of())); // the bots the user added, is_bot in user()
            for (long id : ids) { State.User u = byId(s, id); if (u != null) all.add(user(s, u, me)); }
            int page = num(r.param("page"), 1), limit = num(r.param("limit"), 1000);
            JsonObject out = o("data", page(all, page, limit));
            out.add("meta", o("limit", limit, "page", page, "total", all.size(), "total_page", (all.size() + limit - 1) / Math.max(limit, 1)));
            return out;
        });
        on(server, "GET", "/api/v1/users/search", true, (r, me) -> {
            String key = r.param("key") == null ? "" : r.param("key").toLowerCase();
            String digits = canonical(key);
            List<JsonObject> all = new ArrayList<>();
            for (State.User u : s.usersByEmail.values()) {
                if (u == me || !"user".equals(profile(s, u).kind)) continue;
                boolean hit = (!digits.isEmpty() && canonical(u.phone).contains(digits)) || (u.name != null && !key.isEmpty() && u.name.toLowerCase().contains(key));
                if (hit) all.add(user(s, u, me));
            }
            return o("data", page(all, num(r.param("page"), 1), num(r.param("limit"), 20)));
        });
        on(server, "GET", "/api/v1/users/get_user", true, (r, me) -> one(s, byPhone(s, r.param("phone_number")), me, "No user with this phone number"));
        on(server, "POST", "/api/v1/contacts/search_by_peldavik_email", true, (r, me) -> one(s, s.usersByEmail.get(r.param("peldavik_email")), me, "No user with this email"));
        on(server, "POST", "/api/v1/contacts/search_bot", true, (r, me) -> one(s, byUsername(s, r.param("username"), "bot"), me, "No bot with this username"));
        on(server, "GET", "/api/v1/users/search_oa_by_username/([^/]+)", true, (r, me) ->
                one(s, byUsername(s, java.net.URLDecoder.decode(r.group(1), "UTF-8"), "official"), me, "No official account with this username"));
    }

    // ---- discover, bots ----

    private static void registerDiscover(StubServer server) {
        State s = server.state;
        H discover = (r, me) -> {
            List<JsonObject> all = new ArrayList<>();
            for (State.User u : s.usersByEmail.values()) {
                Profile p = profile(s, u);
                if ("official".equals(p.kind) || "channel".equals(p.kind) || ("bot".equals(p.kind) && p.password == null)) all.add(user(s, u, me));
            }
            return listMeta(all, r);
        };
        on(server, "GET", "/api/v3/contacts/discover", true, discover);
        on(server, "GET", "/api/v1/accounts/search", true, (r, me) -> {
            String key = r.param("key") == null ? "" : r.param("key").toLowerCase();
            List<JsonObject> all = new ArrayList<>();
            for (State.User u : s.usersByEmail.values()) {
                Profile p = profile(s, u);
                if ("user".equals(p.kind) || ("bot".equals(p.kind) && p.password != null)) continue;
                if ((u.name != null && u.name.toLowerCase().contains(key)) || p.username.toLowerCase().contains(key)) all.add(user(s, u, me));
            }
            return listMeta(all, r);
        });
        on(server, "POST", "/api/v1/contacts/bot", true, (r, me) -> {
            State.User bot = byId(s, num(r.param("contact_id"), 0L));
            if (bot == null || !"bot".equals(profile(s, bot).kind)) throw new Fail(404, error(404, "Bot not found"));
            String pw = profile(s, bot).password;
            if (pw != null && !pw.equals(r.param("password"))) throw new Fail(422, error(422, "Wrong bot password"));
            d(s).bots.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(bot.id);
            return o("status", true, "code", 200, "message", "Bot added");
        });
        on(server, "GET", "/api/v1/bot", true, (r, me) -> {
            List<JsonObject> all = new ArrayList<>();
            for (long id : d(s).bots.getOrDefault(me.id, Set.of())) { State.User u = byId(s, id); if (u != null) all.add(user(s, u, me)); }
            return listMeta(all, r);
        });
        on(server, "DELETE", "/api/v1/bot", true, (r, me) -> {
            State.User bot = byUsername(s, r.param("username"), "bot");
            boolean removed = bot != null && d(s).bots.getOrDefault(me.id, new LinkedHashSet<>()).remove(bot.id);
            if (!removed) throw new Fail(404, error(404, "Bot not in your list"));
            return o("status", true, "code", 200, "message", "Bot removed");
        });
        on(server, "DELETE", "/api/v1/contacts/delete_contact", true, (r, me) -> {
            long id = num(r.param("contact_id"), 0L);
            boolean a = d(s).bots.getOrDefault(me.id, new LinkedHashSet<>()).remove(id);
            boolean b = d(s).contacts.getOrDefault(me.id, new LinkedHashSet<>()).remove(id);
            if (!a && !b) throw new Fail(404, error(404, "Contact not found"));
            return o("status", true, "code", 200, "message", "Contact removed");
        });
        on(server, "POST", "/api/v1/partner/views", true, (r, me) -> {
            State.User u = byId(s, num(r.param("user_id"), 0L));
            if (u == null) throw new Fail(404, error(404, "Account not found"));
            int views = ++profile(s, u).views;
            return o("status", true, "code", "200", "message", "Visit recorded", "user_id", u.id, "views", views);
        });
        on(server, "POST", "/api/v1/partner/track_oa_channel", true, (r, me) -> {
            d(s).log.add(o("event", "oa_click", "user_id", me.id, "chat_room_id", r.param("chat_room_id"), "button_id", r.param("button_id"),
                    "button_title", r.param("button_title"), "card_title", r.param("card_title"), "peldavik_email", r.param("peldavik_email")));
            return o("status", true, "code", 200, "message", "Click recorded");
        });
    }

    // ---- plumbing ----

    /** Registers a route whose handler runs under the State lock with the calling user. */
    static void on(StubServer server, String method, String path, boolean auth, H h) {
        State s = server.state;
        server.route(method, path, r -> {
            synchronized (s) {
                State.User me = caller(s, r);
                if (auth && me == null) return StubServer.Response.json(401, error(401, "Unauthorized: session ended, please logout and sign in again"));
                try {
                    Object out = h.handle(r, me);
                    return out instanceof StubServer.Response ? (StubServer.Response) out : StubServer.Response.ok(out);
                } catch (Fail f) {
                    return StubServer.Response.json(f.status, f.body);
                }
            }
        });
    }

    /** The user named by the Authorization header, an access_token parameter, or any header carrying a token. */
    static State.User caller(State s, StubServer.Request r) {
        State.User u = s.userByToken(r.header("authorization"));
        if (u == null) u = s.userByToken(r.param("access_token"));
        if (u == null) for (String v : r.headers.values()) if ((u = s.userByToken(v)) != null) break;
        return u;
    }

    static Data d(State s) { return s.app; }

    static Profile profile(State s, State.User u) { return d(s).profiles.computeIfAbsent(u.id, k -> new Profile()); }

    static State.User newUser(State s, String phone, String name, String kind) {
        State.User u = new State.User();
        u.id = s.ids.incrementAndGet();
        u.phone = phone;
        u.email = "userid_" + u.id + "_" + canonical(phone) + "@jalvevio.example.com"; // the form the app reads (mentions, numbers)
        u.name = name;
        u.avatarUrl = s.baseUrl + "/avatars/" + u.id + ".png"; // every account has a picture until it uploads one
        u.lastActive = System.currentTimeMillis(); // last seen when it signed up, until it is online
        s.usersByEmail.put(u.email, u);
        profile(s, u).kind = kind;
        return u;
    }

    /** The person whose number is the same once both are made canonical. */
    static State.User byPhone(State s, String phone) {
        String c = canonical(phone);
        if (c.isEmpty()) return null;
        for (State.User u : s.usersByEmail.values()) if (c.equals(canonical(u.phone))) return u;
        return null;
    }

    static State.User byId(State s, long id) {
        for (State.User u : s.usersByEmail.values()) if (u.id == id) return u;
        return null;
    }

    static State.User byUsername(State s, String username, String kind) {
        for (State.User u : s.usersByEmail.values()) {
            Profile p = profile(s, u);
            if (username != null && username.equalsIgnoreCase(p.username) && (kind == null || kind.equals(p.kind))) return u;
        }
        return null;
    }

    /** Digits only, a leading 0 read as the Indonesian 62 prefix: "+62 812-1", "0812-1", "628121" give "628121". */
    static String canonical(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return digits.startsWith("0") ? "62" + digits.substring(1) : digits;
    }

    private static long blockLeft(State s, String phone) {
        Long until = d(s).blockedUntil.get(phone);
        if (until == null) return 0;
        long left = until - System.currentTimeMillis();
        if (left <= 0) { d(s).blockedUntil.remove(phone); d(s).wrong.remove(phone); }
        return Math.max(left, 0);
    }

    private static JsonObject auth(String token, Object error, int status) {
        return o("access_token", token, "identity_token", token, "status", status, "error", error);
    }

    private static Fail authFail(int status, String message, String cls, int code, Integer duration) {
        JsonObject out = auth("", o("message", message, "class", cls, "code", code, "duration", duration), status);
        return new Fail(status, out);
    }

    private static JsonObject userError(int code, String message) {
        return o("error", o("message", message, "class", "Invalid", "code", code));
    }

    /** The error body every service can read: top-level code/message/status and the same under "error". */
    static JsonObject error(int code, String message) {
        return o("status", false, "code", code, "message", message, "success", false,
                "error", o("code", code, "message", message, "status", false, "class", "Error"));
    }

    private static Object one(State s, State.User u, State.User me, String missing) {
        if (u == null) throw new Fail(404, error(404, missing));
        return o("data", user(s, u, me));
    }

    private static JsonObject listMeta(List<JsonObject> all, StubServer.Request r) {
        int page = num(r.param("page"), 1), limit = num(r.param("limit"), 20);
        JsonObject out = o("data", page(all, page, limit));
        out.add("meta", o("page", page, "current_page", page, "limit", limit, "per_page", limit, "total", all.size(),
                "total_page", (all.size() + limit - 1) / Math.max(limit, 1)));
        return out;
    }

    /** One page of a list; page 0 and 1 both mean the first page. */
    static JsonArray page(List<? extends JsonElement> all, int page, int limit) {
        JsonArray out = new JsonArray();
        int from = Math.max(page - 1, 0) * Math.max(limit, 0);
        for (int i = from; i < all.size() && i < from + limit; i++) out.add(all.get(i));
        return out;
    }

    /** A user in the superset of the shapes the app's response classes read. */
    static JsonObject user(State s, State.User u, State.User viewer) {
        Profile p = profile(s, u);
        String created = iso(p.created);
        boolean contact = viewer != null && d(s).contacts.getOrDefault(viewer.id, Set.of()).contains(u.id);
        JsonObject infos = o("accept_newsletter", String.valueOf(p.acceptNews), "is_email_verified", "false", "microsite", "",
                "invite_url", "", "username", p.username, "auto_responder", p.autoResponder,
                "category_as", "user".equals(p.kind) ? null : p.kind, "views", String.valueOf(p.views),
                "subscriber", "channel".equals(p.kind) ? String.valueOf(subscribers(s, u)) : null);
        return o("id", u.id, "user_id", u.id, "fullname", u.name == null ? "" : u.name, "phone_number", u.phone == null ? "" : u.phone,
                "email", p.email, "peldavik_email", u.email, "avatar_url", u.avatarUrl == null ? "" : u.avatarUrl,
                "description", p.description, "additional_infos", infos, "is_bot", "bot".equals(p.kind),
                "is_public_bot", "bot".equals(p.kind) && p.password == null, "is_official", "official".equals(p.kind),
                "is_channel", "channel".equals(p.kind), "is_public", true, "is_contact", contact,
                "is_registered", true, "country_code", "62", "country_name", "Indonesia",
                "gender", "", "date_of_birth", "", "secondary_phone_number", "", "index_phone_number", u.phone == null ? "" : u.phone,
                "callback_url", "", "created_at", created,
                "updated_at", created);
    }

    private static int subscribers(State s, State.User channelOwner) {
        for (State.Room room : s.rooms.values()) if ("channel".equals(room.type) && GroupRoutes.info(s, room).creator == channelOwner.id) return room.participants.size();
        return 0;
    }

    static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    /** A JSON object from alternating keys and values (JsonElement, String, Number, Boolean, null or any Gson-able object). */
    static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            out.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v));
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? (o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString()) : null;
    }

    static JsonElement parse(String text) {
        try {
            return text == null || text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static int num(String v, int dflt) {
        try { return v == null ? dflt : Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    static long num(String v, long dflt) {
        try { return v == null ? dflt : Long.parseLong(v.trim()); } catch (NumberFormatException e) { return dflt; }
    }
}
