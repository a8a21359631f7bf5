/*
 * Stand-in for the chat SDK's REST client com.peldavik.sdk.chat.core.data.remote.PeldavikApi
 * (missing): written from its callers. Each call is an RxJava 1 Observable doing one HTTP
 * request (OkHttp, on subscribe) to the chat server; see stubserver.ChatRoutes for the routes.
 */
package com.peldavik.sdk.chat.core.data.remote;

import android.net.Uri;

import androidx.core.util.Pair;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikNonce;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil;

import id.jalvevio.domain.utils.ServerUrl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import rx.Observable;

public class PeldavikApi {
    public interface ProgressListener { void onProgress(long percentage); }

    private static final PeldavikApi INSTANCE = new PeldavikApi();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    final OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();

    public static PeldavikApi getInstance() { return INSTANCE; }

    // ---- HTTP ------------------------------------------------------------------------------
    static String url(String path) { return ServerUrl.of(PeldavikCore.BASE_URL + path); }

    static String enc(Object v) { return URLEncoder.encode(String.valueOf(v), StandardCharsets.UTF_8); }

    static String join(List<?> values) {
        StringBuilder b = new StringBuilder();
        for (Object v : values) b.append(b.length() == 0 ? "" : ",").append(v);
        return enc(b);
    }

    /** One request to the chat server; answers the "results" object or throws with the server's message. */
    JSONObject http(String method, String path, JSONObject body, String token) throws IOException {
        Request.Builder rb = new Request.Builder().url(url(path)).header("X-Peldavik-App-Id", String.valueOf(PeldavikCore.getAppId()));
        if (token != null) rb.header("X-Peldavik-Token", token);
        rb.method(method, body == null ? (method.equals("GET") ? null : RequestBody.create("", JSON)) : RequestBody.create(body.toString(), JSON));
        return execute(rb.build());
    }

    JSONObject http(String method, String path, JSONObject body) throws IOException {
        PeldavikAccount me = PeldavikCore.getPeldavikAccount();
        if (me == null) throw new IOException("no chat user is set up");
        return http(method, path, body, me.getToken());
    }

    private JSONObject execute(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            JSONObject json;
            try { json = new JSONObject(text.isEmpty() ? "{}" : text); } catch (Exception e) { throw new IOException("bad answer from " + request.url()); }
            if (!response.isSuccessful()) throw new ServerError(response.code() + ": " + json.optString("message", text));
            JSONObject results = json.optJSONObject("results");
            return results == null ? json : results;
        }
    }

    /** The server answered with an error status. */
    static final class ServerError extends IOException {
        ServerError(String message) { super(message); }
    }

    static JSONObject sub(JSONObject o, String key) throws IOException {
        JSONObject v = o.optJSONObject(key);
        if (v == null) throw new IOException("answer lacks " + key);
        return v;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        try { for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]); } catch (Exception e) { throw new IllegalArgumentException(e); }
        return o;
    }

    private PeldavikChatRoom storedRoom(JSONObject results) {
        PeldavikChatRoom room = PeldavikChatRoom.fromJson(results.optJSONObject("room"));
        PeldavikCore.getDataStore().addOrUpdate(room);
        return room;
    }

    static List<PeldavikComment> comments(JSONArray array) {
        List<PeldavikComment> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) list.add(PeldavikComment.fromJson(array.optJSONObject(i)));
        return list;
    }

    // ---- account ---------------------------------------------------------------------------
    /** Resolves the identity token from the app's sign-in into the chat account (blocking). */
    public PeldavikAccount login(String identityToken) throws IOException {
        JSONObject user = sub(http("POST", "/api/v2/sdk/auth/verify_identity_token", obj("identity_token", identityToken), null), "user");
        return PeldavikAccount.fromJson(user);
    }

    public void registerDeviceToken(String token) throws IOException {
        http("POST", "/api/v2/sdk/set_user_device_token", obj("device_token", token));
    }

    public Observable<PeldavikNonce> getJWTNonce() {
        return Observable.fromCallable(() -> new PeldavikNonce(http("GET", "/api/v2/sdk/auth/nonce", null, null).optString("nonce")));
    }

    public Observable<Void> blockUser(String email) {
        return Observable.fromCallable(() -> { http("POST", "/api/v2/sdk/block_user", obj("user_email", email)); return null; });
    }

    public Observable<Void> unblockUser(String email) {
        return Observable.fromCallable(() -> { http("POST", "/api/v2/sdk/unblock_user", obj("user_email", email)); return null; });
    }

    // ---- rooms -----------------------------------------------------------------------------
    public Observable<PeldavikChatRoom> chatUser(String email, JSONObject options) {
        return Observable.fromCallable(() -> storedRoom(http("POST", "/api/v2/sdk/get_or_create_room_with_target",
                obj("emails", new JSONArray().put(email), "options", options == null ? "{}" : options.toString()))));
    }

    public Observable<PeldavikChatRoom> createGroupChat(String name, List<String> emails, String avatarUrl, JSONObject options) {
        return Observable.fromCallable(() -> storedRoom(http("POST", "/api/v2/sdk/create_room", obj("name", name,
                "participants", new JSONArray(emails), "avatar_url", avatarUrl == null ? "" : avatarUrl,
                "options", options == null ? "{}" : options.toString()))));
    }

    public Observable<PeldavikChatRoom> getChannel(String uniqueId) {
        return Observable.fromCallable(() -> storedRoom(http("POST", "/api/v2/sdk/get_or_create_channel", obj("unique_id", uniqueId))));
    }

    /** Channels by unique id (joined or created on the server), as MainViewModel's channel invitation reads them. */
    public Observable<List<PeldavikChatRoom>> getChatRoomsWithUniqueIds(List<String> uniqueIds, boolean showRemoved, boolean showParticipants) {
        return Observable.from(uniqueIds).concatMap(this::getChannel).toList();
    }

    /** Older SDK: renames a room and/or sets its avatar or options (null leaves a value as it is). */
    public Observable<PeldavikChatRoom> updateChatRoom(long roomId, String name, String avatarUrl, JSONObject options) {
        return Observable.fromCallable(() -> {
            JSONObject body = obj("id", roomId);
            if (name != null) body.put("name", name);
            if (avatarUrl != null) body.put("avatar_url", avatarUrl);
            if (options != null) body.put("options", options.toString());
            return storedRoom(http("POST", "/api/v2/sdk/update_room", body));
        });
    }

    /** Older SDK: the rooms with these ids (read one by one). */
    public Observable<List<PeldavikChatRoom>> getChatRooms(List<Long> roomIds, List<String> uniqueIds, boolean showMembers) {
        return Observable.from(roomIds).concatMap(this::getChatRoomInfo).toList();
    }

    public Observable<PeldavikChatRoom> getChatRoomInfo(long roomId) {
        return Observable.fromCallable(() -> storedRoom(http("GET", "/api/v2/sdk/rooms/" + roomId, null)));
    }

    public Observable<PeldavikChatRoom> getChatRoom(long roomId) {
        return getChatRoomInfo(roomId);
    }

    public Observable<Pair<PeldavikChatRoom, List<PeldavikComment>>> getChatRoomWithMessages(long roomId) {
        return Observable.fromCallable(() -> {
            JSONObject results = http("GET", "/api/v2/sdk/rooms/" + roomId, null);
            List<PeldavikComment> list = comments(results.optJSONArray("comments"));
            for (PeldavikComment c : list) PeldavikCore.getDataStore().addOrUpdate(c);
            return new Pair<>(storedRoom(results), list);
        });
    }

    public Observable<List<PeldavikChatRoom>> getAllChatRooms(boolean showParticipants, boolean showRemoved, boolean showEmpty, int page, int limit) {
        return Observable.fromCallable(() -> {
            JSONArray array = http("GET", "/api/v2/sdk/user_rooms?show_participants=" + showParticipants + "&show_removed=" + showRemoved
                    + "&show_empty=" + showEmpty + "&page=" + page + "&limit=" + limit, null).optJSONArray("rooms");
            List<PeldavikChatRoom> rooms = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) rooms.add(PeldavikChatRoom.fromJson(array.optJSONObject(i)));
            return rooms;
        });
    }

    public Observable<List<PeldavikRoomMember>> getParticipants(String roomUniqueId, int page, int limit, String sorting) {
        return Observable.fromCallable(() -> {
            JSONObject room = new JSONObject().put("participants", http("GET", "/api/v2/sdk/room_participants?room_unique_id=" + enc(roomUniqueId)
                    + "&page=" + page + "&limit=" + limit + "&sorting=" + enc(sorting), null).optJSONArray("participants"));
            return PeldavikChatRoom.fromJson(room).getMember();
        });
    }

    public Observable<Void> clearMessagesByChatRoomIds(List<Long> roomIds) {
        return Observable.fromCallable(() -> { http("DELETE", "/api/v2/sdk/clear_room_messages?room_ids=" + join(roomIds), null); return null; });
    }

    public Observable<Void> clearMessagesByChatRoomUniqueIds(List<String> uniqueIds) {
        return Observable.fromCallable(() -> { http("DELETE", "/api/v2/sdk/clear_room_messages?room_unique_ids=" + join(uniqueIds), null); return null; });
    }

    // ---- comments --------------------------------------------------------------------------
    /** Comments of a room older than lastCommentId, newest first, one by one. */
    public Observable<PeldavikComment> getPreviousMessagesById(long roomId, int limit, long lastCommentId) {
        return Observable.fromCallable(() -> comments(http("GET", "/api/v2/sdk/load_comments?room_id=" + roomId
                + "&last_comment_id=" + lastCommentId + "&limit=" + limit, null).optJSONArray("comments")))
                .flatMap(Observable::from);
    }

    /** Posts a comment; the answer is the server's copy (same unique id), stored locally. */
    /** Older SDK names of sendMessage, getChatRoomInfo and clearMessagesByChatRoomIds. */
    public Observable<PeldavikComment> postComment(PeldavikComment comment) { return sendMessage(comment); }


    public Observable<Void> clearCommentsByRoomIds(List<Long> roomIds) { return clearMessagesByChatRoomIds(roomIds); }

    public Observable<PeldavikComment> sendMessage(PeldavikComment comment) {
        return Observable.fromCallable(() -> {
            PeldavikResendCommentHelper.forget(comment);
            PeldavikComment sent;
            try {
                sent = PeldavikComment.fromJson(sub(http("POST", "/api/v2/sdk/post_comment", comment.toJson()), "comment"));
            } catch (ServerError e) {
                throw e;
            } catch (IOException e) {
                PeldavikResendCommentHelper.add(comment); // server unreachable: sent again when it answers
                throw e;
            }
            sent.setReplyTo(comment.getReplyTo());
            sent.setGroupMessage(comment.isGroupMessage());
            PeldavikCore.getDataStore().addOrUpdate(sent);
            return sent;
        });
    }

    public Observable<PeldavikComment> sendFileMessage(PeldavikComment comment, File file, ProgressListener listener) {
        return upload(file, listener).flatMap(uri -> {
            comment.updateAttachmentUrl(uri.toString());
            return sendMessage(comment);
        });
    }

    public Observable<List<PeldavikComment>> deleteMessages(List<String> uniqueIds) {
        return Observable.fromCallable(() -> {
            List<PeldavikComment> deleted = comments(http("DELETE", "/api/v2/sdk/delete_messages?unique_ids=" + join(uniqueIds), null).optJSONArray("comments"));
            for (PeldavikComment c : deleted) PeldavikCore.getDataStore().delete(c);
            return deleted;
        });
    }

    // ---- files -----------------------------------------------------------------------------
    public Observable<Uri> upload(File file, ProgressListener listener) {
        return Observable.fromCallable(() -> {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), new ProgressBody(file, listener)).build();
            PeldavikAccount me = PeldavikCore.getPeldavikAccount();
            Request request = new Request.Builder().url(url("/api/v2/sdk/upload")).post(body)
                    .header("X-Peldavik-Token", me == null ? "" : me.getToken()).build();
            return Uri.parse(sub(execute(request), "file").optString("url"));
        });
    }

    public Observable<Uri> uploadFile(File file, ProgressListener listener) { return upload(file, listener); }

    /** Downloads a file into the SDK folder under fileName, reporting percent done. */
    public Observable<File> downloadFile(String url, String fileName, ProgressListener listener) {
        return Observable.fromCallable(() -> {
            File target = new File(PeldavikFileUtil.generateFilePath(fileName));
            try (Response response = client.newCall(new Request.Builder().url(ServerUrl.of(url)).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) throw new IOException(response.code() + ": download failed " + url);
                long total = response.body().contentLength(), done = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        if (listener != null && total > 0) listener.onProgress(done * 100 / total);
                    }
                }
            }
            if (listener != null) listener.onProgress(100);
            return target;
        });
    }

    /** A file body that reports percent written. */
    private static final class ProgressBody extends RequestBody {
        private final File file;
        private final ProgressListener listener;

        ProgressBody(File file, ProgressListener listener) { this.file = file; this.listener = listener; }

        @Override public MediaType contentType() { return MediaType.get("application/octet-stream"); }
        @Override public long contentLength() { return file.length(); }
        @Override public void writeTo(BufferedSink sink) throws IOException {
            long total = Math.max(1, file.length()), done = 0;
            try (InputStream in = new FileInputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    sink.write(buf, 0, n);
                    done += n;
                    if (listener != null) listener.onProgress(done * 100 / total);
                }
            }
        }
    }
}
