/*
 * Stand-in backend state (see StubServer): the accounts, rooms, members and comments that the
 * app's REST routes (AppRoutes) and the chat SDK stand-in's routes (ChatRoutes) share, in memory.
 * Shared by both: add fields and methods, do not restructure.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps all shared data in memory: users keyed by email, rooms by id, comments in one list, plus
 * feed events, read and delivery marks and cleared points keyed "roomId:email", nonces, uploaded
 * bytes, blocks and paid purchase tokens. Ids come from one counter, so the first one issued is
 * 1001. The helper methods lock on this State instance, but the collections themselves are plain
 * maps and lists that the server's threads share, so code that reads or changes them directly has
 * to hold the same lock. addChatUser keeps an existing user's id and overwrites its name and
 * token. userByToken drops a leading "Bearer " and then checks each user in turn.
 */
public final class State {
    public static final class User {
        public long id;
        public String phone;
        public String email;      // chat identity (user id in rooms and comments)
        public String name;
        public String avatarUrl;
        public String token;      // identity / access token issued at sign-in
        public boolean online;
        public long lastActive;
    }

    public static final class Room {
        public long id;
        public String uniqueId;
        public String name;
        public String type;       // "single", "group" or "channel"
        public String avatarUrl;
        public String options;    // JSON text
        public final Set<String> participants = new LinkedHashSet<>(); // emails
        public final Set<String> admins = new LinkedHashSet<>();
    }

    public static final class Comment {
        public long id;
        public long roomId;
        public String uniqueId;
        public String email;      // sender
        public String message;
        public String type;
        public String payload;    // JSON text
        public String extras;     // JSON text
        public long timestamp;
        public boolean deleted;
    }

    public final AtomicLong ids = new AtomicLong(1000);
    public volatile String baseUrl = "http://127.0.0.1"; // where the server listens (StubServer.listen), for URLs made without a request
    public final Map<String, User> usersByEmail = new LinkedHashMap<>();
    public final Map<Long, Room> rooms = new LinkedHashMap<>();
    public final List<Comment> comments = new ArrayList<>();

    // Chat SDK side (ChatRoutes): realtime feed, receipts, nonces, uploads, blocks.
    public static final class ChatEvent {
        public long id;
        public String to;         // recipient email, or null for everyone
        public String json;       // event JSON text
    }
    public final List<ChatEvent> chatEvents = new ArrayList<>();
    public final Map<String, Long> lastRead = new LinkedHashMap<>();      // "roomId:email" -> comment id
    public final Map<String, Long> lastDelivered = new LinkedHashMap<>(); // "roomId:email" -> comment id
    public final Set<String> nonces = new LinkedHashSet<>();
    public final Map<String, byte[]> chatFiles = new LinkedHashMap<>();  // "id/name" -> bytes
    public final Set<String> blocks = new LinkedHashSet<>();              // "blocker:blocked"
    public final Map<String, Long> feedCursor = new LinkedHashMap<>();    // email -> last event id the user acknowledged
    public final Map<String, Long> clearedUpTo = new LinkedHashMap<>();   // "roomId:email" -> comment id
    final Map<String, String> paidPurchases = new LinkedHashMap<>();      // Play purchase token -> product id (only paid())

    /** Billing: a test's own call that registers a Play purchase as paid; the store is unpaid otherwise (MediaRoutes' validate). */
    public synchronized void paid(String purchaseToken, String productId) { paidPurchases.put(purchaseToken, productId); }

    /** Registers a chat user directly (tests): email, name and the token it signs in with. */
    public synchronized User addChatUser(String email, String name, String token) {
        User u = usersByEmail.computeIfAbsent(email, e -> new User());
        if (u.id == 0) u.id = ids.incrementAndGet();
        u.email = email;
        u.name = name;
        u.token = token;
        return u;
    }

    // App REST side (AppRoutes, GroupRoutes, MediaRoutes): sign-in codes, profiles, room extras, files, stories, calls.
    public final AppRoutes.Data app = new AppRoutes.Data();

    /** The sign-in code last issued to a phone number (any spelling: "+62812…", "0812…", "62812…"), or null. */
    public synchronized String otpFor(String phone) {
        String[] otp = app.otps.get(AppRoutes.canonical(phone));
        return otp == null ? null : otp[0];
    }

    public synchronized User userByToken(String token) {
        if (token == null) return null;
        String bare = token.startsWith("Bearer ") ? token.substring(7) : token;
        for (User u : usersByEmail.values()) if (bare.equals(u.token)) return u;
        return null;
    }

    /** The user with this phone number in any spelling ("+62812…", "0812…", "62812…"), or null. */
    public synchronized User userByPhone(String phone) { return AppRoutes.byPhone(this, phone); }
}
