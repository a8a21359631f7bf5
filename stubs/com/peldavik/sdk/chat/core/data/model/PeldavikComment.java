/* Stand-in for the chat SDK's message model (com.peldavik.sdk, missing): written from its callers. */
package com.peldavik.sdk.chat.core.data.model;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PeldavikComment implements Parcelable {
    public static final int STATE_FAILED = -1, STATE_PENDING = 0, STATE_SENDING = 1, STATE_ON_PELDAVIK = 2,
            STATE_DELIVERED = 3, STATE_READ = 4;

    public enum Type { TEXT, LINK, IMAGE, VIDEO, AUDIO, FILE, REPLY, CUSTOM, LOCATION, CONTACT, SYSTEM_EVENT, CARD, BUTTONS, CAROUSEL, ACCOUNT_LINKING }

    public interface PlayingAudioListener {
        void onPlayingAudio(PeldavikComment peldavikComment, int currentPosition);
        void onPauseAudio(PeldavikComment peldavikComment);
        void onStopAudio(PeldavikComment peldavikComment);
    }

    private static final Pattern FILE_TAG = Pattern.compile("^\\s*\\[file\\](.*)\\[/file\\]\\s*$", Pattern.DOTALL);
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic");
    private static final List<String> VIDEO = Arrays.asList("mp4", "mkv", "3gp", "mov", "webm", "avi");
    private static final List<String> AUDIO = Arrays.asList("m4a", "mp3", "aac", "wav", "ogg", "amr", "opus");

    private long id = -1, roomId, commentBeforeId;
    private String uniqueId, message, sender, senderEmail, senderAvatar, roomName, roomAvatar;
    private String rawType = "text", extraPayload = "{}";
    private Date time = new Date();
    private int state = STATE_SENDING, progress;
    private boolean deleted, groupMessage, highlighted;
    /** Picked in a chat list's selection mode (list state, not sent). */
    /** Marks a running upload or download (read as a field by some callers). */
    public boolean downloading;
    private JSONObject extras = new JSONObject(), userExtras = new JSONObject();
    private PeldavikComment replyTo;
    private PeldavikContact contact;
    private PeldavikLocation location;
    private long audioDuration = -1;
    private transient PlayingAudioListener playingAudioListener;
    private transient boolean selected;
    private transient MediaPlayer player;

    public PeldavikComment() {}

    // ---- factories -------------------------------------------------------------------------
    public static PeldavikComment generateMessage(long roomId, String text) {
        PeldavikComment c = new PeldavikComment();
        c.roomId = roomId;
        c.message = text == null ? "" : text;
        c.uniqueId = "android_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8);
        PeldavikAccount me = PeldavikCore.getPeldavikAccount();
        if (me != null) { c.sender = me.getUsername(); c.senderEmail = me.getEmail(); c.senderAvatar = me.getAvatar(); }
        return c;
    }

    private static PeldavikComment generate(long roomId, String text, String rawType, JSONObject payload) {
        PeldavikComment c = generateMessage(roomId, text);
        c.rawType = rawType;
        c.extraPayload = payload.toString();
        return c;
    }

    public static PeldavikComment generateFileAttachmentMessage(long roomId, String fileUrl, String caption, String fileName) {
        return generate(roomId, "[file] " + fileUrl + " [/file]", "file_attachment",
                json("url", fileUrl, "caption", caption == null ? "" : caption, "file_name", fileName));
    }

    public static PeldavikComment generateCustomMessage(long roomId, String text, String type, JSONObject content) {
        return generate(roomId, text, "custom", json("type", type, "content", content));
    }

    public static PeldavikComment generateContactMessage(long roomId, PeldavikContact contact) {
        PeldavikComment c = generate(roomId, contact.getName() + " - " + contact.getValue(), "contact_person",
                json("name", contact.getName(), "value", contact.getValue(), "type", contact.getType()));
        c.contact = contact;
        return c;
    }

    public static PeldavikComment generateLocationMessage(long roomId, PeldavikLocation l) {
        PeldavikComment c = generate(roomId, l.getName() + " - " + l.getAddress() + "\n" + l.getMapUrl(), "location",
                json("name", l.getName(), "address", l.getAddress(), "latitude", l.getLatitude(),
                        "longitude", l.getLongitude(), "map_url", l.getMapUrl()));
        c.location = l;
        return c;
    }

    public static PeldavikComment generateReplyMessage(long roomId, String text, PeldavikComment replied) {
        PeldavikComment c = generate(roomId, text, "reply", json("text", text,
                "replied_comment_id", replied.id, "replied_comment_message", replied.message,
                "replied_comment_sender_username", replied.sender, "replied_comment_sender_email", replied.senderEmail,
                "replied_comment_type", replied.rawType, "replied_comment_payload", replied.extraPayload));
        c.replyTo = replied;
        return c;
    }

    public static PeldavikComment generatePostBackMessage(long roomId, String text, String payload) {
        JSONObject p;
        try { p = new JSONObject(payload); } catch (Exception e) { p = json("postback_text", payload); }
        return generate(roomId, text, "button_postback_response", p);
    }

    private static JSONObject json(Object... kv) {
        JSONObject o = new JSONObject();
        try { for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]); } catch (JSONException e) { throw new IllegalArgumentException(e); }
        return o;
    }

    private JSONObject payload() {
        try { return new JSONObject(extraPayload == null || extraPayload.isEmpty() ? "{}" : extraPayload); } catch (JSONException e) { return new JSONObject(); }
    }

    // ---- derived values --------------------------------------------------------------------
    public Type getType() {
        switch (rawType == null ? "text" : rawType) {
            case "file_attachment": return attachmentType();
            case "reply": return Type.REPLY;
            case "custom": return "system_event".equals(payload().optString("type")) ? Type.SYSTEM_EVENT : Type.CUSTOM;
            case "location": return Type.LOCATION;
            case "contact_person": return Type.CONTACT;
            case "system_event": return Type.SYSTEM_EVENT;
            case "card": return Type.CARD;
            case "buttons": return Type.BUTTONS;
            case "carousel": return Type.CAROUSEL;
            case "account_linking": return Type.ACCOUNT_LINKING;
            default:
                if (message != null && FILE_TAG.matcher(message).matches()) return attachmentType();
                return getUrls().isEmpty() ? Type.TEXT : Type.LINK;
        }
    }

    private Type attachmentType() {
        String ext = extension();
        return IMAGE.contains(ext) ? Type.IMAGE : VIDEO.contains(ext) ? Type.VIDEO : AUDIO.contains(ext) ? Type.AUDIO : Type.FILE;
    }

    private String extension() {
        String name = getAttachmentName();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    public boolean isAttachment() {
        Type t = getType();
        return t == Type.IMAGE || t == Type.VIDEO || t == Type.AUDIO || t == Type.FILE;
    }
    public boolean isImage() { return getType() == Type.IMAGE; }
    public boolean isVideo() { return getType() == Type.VIDEO; }
    public boolean isAudio() { return getType() == Type.AUDIO; }

    public Uri getAttachmentUri() {
        String url = payload().optString("url", "");
        if (url.isEmpty() && message != null) {
            Matcher m = FILE_TAG.matcher(message);
            if (m.matches()) url = m.group(1).trim();
        }
        return url.isEmpty() ? null : Uri.parse(url);
    }

    public String getAttachmentName() {
        String name = payload().optString("file_name", "");
        if (!name.isEmpty()) return name;
        Uri uri = getAttachmentUri();
        String path = uri == null ? null : uri.getPath();
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** The attachment's file extension, without the dot ("" when its name has none). */
    public String getExtension() {
        String name = getAttachmentName();
        return name == null || name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1);
    }

    /** Sets the uploaded URL of an attachment, in the payload and in the [file] message. */
    public void updateAttachmentUrl(String url) {
        JSONObject p = payload();
        try { p.put("url", url); } catch (JSONException e) { throw new IllegalArgumentException(e); }
        extraPayload = p.toString();
        message = "[file] " + url + " [/file]";
    }

    public String getCaption() {
        JSONObject p = payload();
        if (p.has("caption")) return p.optString("caption");
        return isAttachment() ? "" : message;
    }

    public List<String> getUrls() { return PeldavikTextUtil.extractUrl(message); }

    public boolean isMyComment() {
        PeldavikAccount me = PeldavikCore.getPeldavikAccount();
        return me != null && senderEmail != null && senderEmail.equalsIgnoreCase(me.getEmail());
    }
    public boolean isMine() { return isMyComment(); }

    public PeldavikComment getReplyTo() {
        if (replyTo == null && "reply".equals(rawType)) {
            JSONObject p = payload();
            if (p.has("replied_comment_id")) {
                PeldavikComment r = new PeldavikComment();
                r.id = p.optLong("replied_comment_id");
                r.roomId = roomId;
                r.message = p.optString("replied_comment_message");
                r.sender = p.optString("replied_comment_sender_username");
                r.senderEmail = p.optString("replied_comment_sender_email");
                r.rawType = p.optString("replied_comment_type", "text");
                Object rp = p.opt("replied_comment_payload");
                r.extraPayload = rp == null ? "{}" : rp.toString();
                r.uniqueId = String.valueOf(r.id);
                replyTo = r;
            }
        }
        return replyTo;
    }
    public void setReplyTo(PeldavikComment replyTo) { this.replyTo = replyTo; }

    public PeldavikContact getContact() {
        if (contact == null && "contact_person".equals(rawType)) {
            JSONObject p = payload();
            contact = new PeldavikContact(p.optString("name"), p.optString("value"), p.optString("type"));
        }
        return contact;
    }
    public void setContact(PeldavikContact contact) { this.contact = contact; }

    public PeldavikLocation getLocation() {
        if (location == null && "location".equals(rawType)) {
            JSONObject p = payload();
            location = new PeldavikLocation();
            location.setName(p.optString("name")); location.setAddress(p.optString("address"));
            location.setMapUrl(p.optString("map_url"));
            location.setLatitude(p.optDouble("latitude", 0)); location.setLongitude(p.optDouble("longitude", 0));
        }
        return location;
    }
    public void setLocation(PeldavikLocation location) { this.location = location; }

    // ---- audio -----------------------------------------------------------------------------
    /** Duration in ms: the payload's "duration", else read from the local or remote file (0 if unknown). */
    public long getAudioDuration() {
        if (audioDuration >= 0) return audioDuration;
        long d = payload().optLong("duration", -1);
        if (d < 0) {
            d = 0;
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(audioSource());
                String v = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (v != null) d = Long.parseLong(v);
            } catch (RuntimeException e) {
                // unknown duration
            } finally {
                try { r.release(); } catch (Exception ignored) { }
            }
        }
        return audioDuration = d;
    }

    private String audioSource() {
        File local = PeldavikCore.getDataStore().getLocalPath(id);
        Uri uri = getAttachmentUri();
        return local != null ? local.getAbsolutePath() : uri == null ? "" : uri.toString();
    }

    public void setPlayingAudioListener(PlayingAudioListener l) { this.playingAudioListener = l; }
    public PlayingAudioListener getPlayingAudioListener() { return playingAudioListener; }

    /** Starts, pauses or resumes playback of this comment's audio, reporting to the listener. */
    public void playAudio() {
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(audioSource());
                player.setOnCompletionListener(mp -> {
                    mp.release();
                    player = null;
                    if (playingAudioListener != null) playingAudioListener.onStopAudio(this);
                });
                player.prepare();
            }
            if (player.isPlaying()) {
                player.pause();
                if (playingAudioListener != null) playingAudioListener.onPauseAudio(this);
            } else {
                player.start();
                tick(new Handler(Looper.getMainLooper()));
            }
        } catch (Exception e) {
            if (player != null) player.release();
            player = null;
            if (playingAudioListener != null) playingAudioListener.onStopAudio(this);
        }
    }

    private void tick(Handler h) {
        MediaPlayer p = player;
        if (p == null || !p.isPlaying()) return;
        if (playingAudioListener != null) playingAudioListener.onPlayingAudio(this, p.getCurrentPosition());
        h.postDelayed(() -> tick(h), 200);
    }

    /** Whether this comment's audio is playing now. */
    public boolean isPlayingAudio() { return player != null && player.isPlaying(); }

    /** The playback position of this comment's audio, in ms (0 when none plays). */
    public int getCurrentAudioPosition() { return player == null ? 0 : player.getCurrentPosition(); }


    // ---- plain properties ------------------------------------------------------------------
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getRoomId() { return roomId; }
    public void setRoomId(long roomId) { this.roomId = roomId; }
    public long getCommentBeforeId() { return commentBeforeId; }
    public void setCommentBeforeId(long id) { this.commentBeforeId = id; }
    public String getUniqueId() { return uniqueId; }
    public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getSender() { return sender; }
    public void setSender(String sender) { this.sender = sender; }
    public String getSenderEmail() { return senderEmail; }
    public void setSenderEmail(String senderEmail) { this.senderEmail = senderEmail; }
    public String getSenderAvatar() { return senderAvatar; }
    public void setSenderAvatar(String senderAvatar) { this.senderAvatar = senderAvatar; }
    public String getRoomName() { return roomName; }
    public void setRoomName(String roomName) { this.roomName = roomName; }
    public String getRoomAvatar() { return roomAvatar; }
    public void setRoomAvatar(String roomAvatar) { this.roomAvatar = roomAvatar; }
    public String getRawType() { return rawType; }
    public void setRawType(String rawType) { this.rawType = rawType; }
    public String getExtraPayload() { return extraPayload; }
    public void setExtraPayload(String extraPayload) { this.extraPayload = extraPayload; }
    public Date getTime() { return time; }
    public void setTime(Date time) { this.time = time; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    /** Removed for everyone; the stand-in server deletes for everyone, so this is the deleted flag. */
    public boolean isHardDeleted() { return deleted; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isGroupMessage() { return groupMessage; }
    public void setGroupMessage(boolean groupMessage) { this.groupMessage = groupMessage; }
    public boolean isHighlighted() { return highlighted; }
    public void setHighlighted(boolean highlighted) { this.highlighted = highlighted; }
    public boolean isDownloading() { return downloading; }
    public void setDownloading(boolean downloading) { this.downloading = downloading; }
    public JSONObject getExtras() { return extras; }
    public void setExtras(JSONObject extras) { this.extras = extras; }
    public JSONObject getUserExtras() { return userExtras; }
    public void setUserExtras(JSONObject userExtras) { this.userExtras = userExtras == null ? new JSONObject() : userExtras; }

    @Override public boolean equals(Object o) {
        if (!(o instanceof PeldavikComment)) return false;
        PeldavikComment c = (PeldavikComment) o;
        return uniqueId != null ? uniqueId.equals(c.uniqueId) : id == c.id;
    }
    @Override public int hashCode() { return uniqueId != null ? uniqueId.hashCode() : Long.hashCode(id); }
    @Override public String toString() {
        return "PeldavikComment{id=" + id + ", roomId=" + roomId + ", uniqueId=" + uniqueId + ", type=" + rawType + ", state=" + state + ", message=" + message + "}";
    }

    // ---- wire format (see stubserver.ChatRoutes) -------------------------------------------
    private static final String[] STATUS = {"pending", "sending", "sent", "delivered", "read"};

    public JSONObject toJson() {
        try {
            JSONObject o = new JSONObject().put("id", id).put("room_id", roomId).put("unique_temp_id", uniqueId)
                    .put("comment_before_id", commentBeforeId).put("message", message).put("type", rawType)
                    .put("payload", payload()).put("extras", extras == null ? new JSONObject() : extras)
                    .put("email", senderEmail).put("username", sender).put("user_avatar_url", senderAvatar)
                    .put("unix_nano_timestamp", time.getTime() * 1_000_000L).put("is_deleted", deleted);
            if (state >= 0) o.put("status", STATUS[Math.min(state, 4)]);
            return o;
        } catch (JSONException e) { throw new IllegalStateException(e); }
    }

    public static PeldavikComment fromJson(JSONObject o) {
        PeldavikComment c = new PeldavikComment();
        c.id = o.optLong("id", -1);
        c.roomId = o.optLong("room_id");
        c.commentBeforeId = o.optLong("comment_before_id");
        c.uniqueId = o.optString("unique_temp_id", String.valueOf(c.id));
        c.message = o.optString("message");
        c.rawType = o.optString("type", "text");
        Object p = o.opt("payload");
        c.extraPayload = p == null || p == JSONObject.NULL ? "{}" : p.toString();
        JSONObject ex = o.optJSONObject("extras");
        c.extras = ex == null ? new JSONObject() : ex;
        JSONObject ux = o.optJSONObject("user_extras");
        c.userExtras = ux == null ? new JSONObject() : ux;
        c.senderEmail = o.optString("email");
        c.sender = o.optString("username");
        c.senderAvatar = o.optString("user_avatar_url");
        c.time = new Date(o.optLong("unix_nano_timestamp") / 1_000_000L);
        c.deleted = o.optBoolean("is_deleted");
        c.roomName = o.optString("room_name");
        c.roomAvatar = o.optString("room_avatar");
        c.groupMessage = !"single".equals(o.optString("room_type", "single"));
        int s = Arrays.asList(STATUS).indexOf(o.optString("status", "sent"));
        c.state = s < 0 ? STATE_ON_PELDAVIK : s;
        return c;
    }

    // ---- Parcelable ------------------------------------------------------------------------
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel p, int flags) {
        p.writeString(toJson().toString());
        p.writeInt(state); p.writeInt(progress); p.writeString(roomName); p.writeString(roomAvatar);
        p.writeBooleanArray(new boolean[]{groupMessage, highlighted, downloading});
        p.writeString(userExtras.toString());
        p.writeParcelable(replyTo, flags); p.writeParcelable(contact, flags); p.writeParcelable(location, flags);
    }
    public static final Creator<PeldavikComment> CREATOR = new Creator<PeldavikComment>() {
        public PeldavikComment createFromParcel(Parcel p) {
            try {
                PeldavikComment c = fromJson(new JSONObject(p.readString()));
                c.state = p.readInt(); c.progress = p.readInt(); c.roomName = p.readString(); c.roomAvatar = p.readString();
                boolean[] b = new boolean[3];
                p.readBooleanArray(b);
                c.groupMessage = b[0]; c.highlighted = b[1]; c.downloading = b[2];
                c.userExtras = new JSONObject(p.readString());
                ClassLoader cl = PeldavikComment.class.getClassLoader();
                c.replyTo = p.readParcelable(cl); c.contact = p.readParcelable(cl); c.location = p.readParcelable(cl);
                return c;
            } catch (JSONException e) { throw new IllegalStateException(e); }
        }
        public PeldavikComment[] newArray(int n) { return new PeldavikComment[n]; }
    };
}
