/*
 * Stand-in for the chat SDK's realtime client (com.peldavik.sdk, missing): written from its
 * callers. One background thread long-polls the chat server's event feed
 * (GET /api/v2/sdk/events, see stubserver.ChatRoutes) and turns new comments, deletions,
 * typing, delivered/read receipts and presence into EventBus events on the main thread; the
 * publish/mark calls are plain HTTP requests.
 */
package com.peldavik.sdk.chat.core.data.remote;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.NotificationListener;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.event.PeldavikChatRoomEvent;
import com.peldavik.sdk.chat.core.event.PeldavikCommentDeletedEvent;
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent;
import com.peldavik.sdk.chat.core.event.PeldavikUserStatusEvent;
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil;
import com.peldavik.sdk.chat.core.util.PeldavikErrorLogger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class PeldavikPusherApi {
    private static final PeldavikPusherApi INSTANCE = new PeldavikPusherApi();

    private final AtomicInteger generation = new AtomicInteger();
    private final Set<Long> rooms = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> presence = Collections.synchronizedSet(new HashSet<>());
    private volatile boolean running;

    public static PeldavikPusherApi getInstance() { return INSTANCE; }

    private static void post(Object event) { PeldavikAndroidUtil.runOnUIThread(() -> EventBus.getDefault().post(event)); }

    private static void send(String path, JSONObject body) {
        PeldavikAndroidUtil.runOnBackgroundThread(() -> {
            try {
                PeldavikApi.getInstance().http("POST", path, body);
            } catch (Exception e) {
                // realtime signals are best effort
            }
        });
    }

    // ---- connection ------------------------------------------------------------------------
    /** Starts polling the event feed for the signed-in user (once). */
    public synchronized void connect() {
        if (running) return;
        running = true;
        int gen = generation.incrementAndGet();
        Thread t = new Thread(() -> poll(gen), "peldavik-realtime");
        t.setDaemon(true);
        t.start();
    }

    /** Stops polling and tells the server this user went offline. */
    public synchronized void disconnect() {
        generation.incrementAndGet();
        running = false;
        PeldavikAccount me = PeldavikCore.getPeldavikAccount();
        if (me != null) {
            String token = me.getToken();
            PeldavikAndroidUtil.runOnBackgroundThread(() -> {
                try {
                    PeldavikApi.getInstance().http("POST", "/api/v2/sdk/presence", PeldavikApi.obj("online", false), token);
                } catch (Exception ignored) { }
            });
        }
    }

    /**
     * Long-polls the feed. since=-1 makes the server resume where this user last acknowledged;
     * after a failed request the next one asks without waiting, so comments waiting in
     * PeldavikResendCommentHelper go out as soon as the server answers again.
     */
    private void poll(int gen) {
        long since = -1;
        boolean failed = false;
        String who = null;
        while (generation.get() == gen) {
            PeldavikAccount me = PeldavikCore.getPeldavikAccount();
            if (me == null) break;
            if (!me.getEmail().equals(who)) { who = me.getEmail(); since = -1; } // another account signed in
            try {
                JSONObject r = PeldavikApi.getInstance().http("GET", "/api/v2/sdk/events?since=" + since + "&wait=" + (failed ? 0 : 20000), null, me.getToken());
                if (generation.get() != gen || me != PeldavikCore.getPeldavikAccount()) continue;
                JSONArray events = r.optJSONArray("events");
                for (int i = 0; events != null && i < events.length(); i++) {
                    try {
                        handle(events.getJSONObject(i), me);
                    } catch (Exception err) { // an event is handed on once: one that fails is logged, not asked for again
                        PeldavikErrorLogger.print(err);
                    }
                }
                since = r.optLong("last_id", since);
                failed = false;
                PeldavikResendCommentHelper.resendAll();
            } catch (Exception e) {
                failed = true;
                try { Thread.sleep(500); } catch (InterruptedException ie) { return; }
            }
        }
        synchronized (this) {
            if (generation.get() == gen) running = false;
        }
    }

    private void handle(JSONObject e, PeldavikAccount me) throws Exception {
        String kind = e.optString("kind");
        long roomId = e.optLong("room_id");
        String user = e.optString("email");
        boolean mine = user.equalsIgnoreCase(me.getEmail());
        switch (kind) {
            case "comment": {
                PeldavikComment c = PeldavikComment.fromJson(e.getJSONObject("comment"));
                if (PeldavikCore.getDataStore().getChatRoom(c.getRoomId()) == null) {
                    PeldavikCore.getDataStore().addOrUpdate(PeldavikChatRoom.fromJson(
                            PeldavikApi.getInstance().http("GET", "/api/v2/sdk/rooms/" + c.getRoomId(), null).getJSONObject("room")));
                }
                PeldavikCore.getDataStore().addOrUpdate(c);
                if (!c.isMyComment()) markAsDelivered(c.getRoomId(), c.getId());
                post(new PeldavikCommentReceivedEvent(c));
                NotificationListener listener = PeldavikCore.getChatConfig().getNotificationListener();
                if (!c.isMyComment() && listener != null && PeldavikCore.getApps() != null) listener.onHandlePushNotification(PeldavikCore.getApps(), c);
                break;
            }
            case "deleted": {
                PeldavikComment c = PeldavikComment.fromJson(e.getJSONObject("comment"));
                PeldavikCore.getDataStore().delete(c);
                post(new PeldavikCommentDeletedEvent(c));
                break;
            }
            case "cleared":
                PeldavikCore.getDataStore().deleteCommentsByRoomId(roomId);
                break;
            case "typing":
                if (!mine) post(new PeldavikChatRoomEvent(roomId, user, PeldavikChatRoomEvent.Event.TYPING, 0, e.optBoolean("typing")));
                break;
            case "read":
            case "delivered": // only the status event, as the server sends it: the screens set their comments' states
                post(new PeldavikChatRoomEvent(roomId, user, kind.equals("read") ? PeldavikChatRoomEvent.Event.READ : PeldavikChatRoomEvent.Event.DELIVERED, e.optLong("comment_id"), false));
                break;
            case "presence":
                if (presence.contains(user.toLowerCase())) post(new PeldavikUserStatusEvent(user, e.optBoolean("online"), new Date(e.optLong("last_active"))));
                break;
            default:
                break;
        }
    }

    // ---- calls used by the screens ---------------------------------------------------------
    public void subscribeChatRoom(PeldavikChatRoom room) {
        rooms.add(room.getId());
        connect();
    }

    public void unsubsribeChatRoom(PeldavikChatRoom room) { rooms.remove(room.getId()); }

    /** Follows a user's presence: the current state is fetched at once, changes come from the feed. */
    public void subscribeUserOnlinePresence(String email) {
        if (email == null) return;
        presence.add(email.toLowerCase());
        PeldavikAndroidUtil.runOnBackgroundThread(() -> {
            try {
                JSONObject r = PeldavikApi.getInstance().http("GET", "/api/v2/sdk/presence?email=" + PeldavikApi.enc(email), null);
                if (presence.contains(email.toLowerCase())) {
                    post(new PeldavikUserStatusEvent(email, r.optBoolean("online"), new Date(r.optLong("last_active"))));
                }
            } catch (Exception ignored) { }
        });
    }

    public void unsubscribeUserOnlinePresence(String email) {
        if (email != null) presence.remove(email.toLowerCase());
    }

    /** Tells the server whether this user is online (its presence feed tells the others). */
    public void setUserStatus(boolean online) {
        send("/api/v2/sdk/presence", PeldavikApi.obj("online", online));
    }

    public void publishTyping(long roomId, boolean typing) {
        send("/api/v2/sdk/typing", PeldavikApi.obj("room_id", roomId, "typing", typing));
    }

    public void markAsRead(long roomId, long commentId) {
        PeldavikChatRoom room = PeldavikCore.getDataStore().getChatRoom(roomId);
        if (room != null) room.setUnreadCount(0);
        send("/api/v2/sdk/update_comment_status", PeldavikApi.obj("room_id", roomId, "last_comment_read_id", commentId));
    }

    public void markAsDelivered(long roomId, long commentId) {
        send("/api/v2/sdk/update_comment_status", PeldavikApi.obj("room_id", roomId, "last_comment_received_id", commentId));
    }
}
