/* Stand-in for the chat SDK's chat room model (com.peldavik.sdk, missing): written from its callers. */
package com.peldavik.sdk.chat.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PeldavikChatRoom implements Parcelable {
    public enum Status { SENT, DELIVERED, READ }

    private long id;
    private String uniqueId, distinctId, name, avatarUrl;
    private boolean group, channel, pinned, muted, hasJoined, hasLeft, myCustomConversation;
    private JSONObject options = new JSONObject();
    private List<PeldavikRoomMember> member = new ArrayList<>();
    private int unreadCount, memberCount;
    private PeldavikComment lastComment;
    private Status status;
    private Object chatRoomPayload; // app-side payload object (parsed from the last comment)

    public PeldavikChatRoom() {}

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getUniqueId() { return uniqueId; }
    public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }
    public String getDistinctId() { return distinctId; }
    public void setDistinctId(String distinctId) { this.distinctId = distinctId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public boolean isGroup() { return group; }
    public void setGroup(boolean group) { this.group = group; }
    public boolean isChannel() { return channel; }
    public void setChannel(boolean channel) { this.channel = channel; }
    public boolean isPinned() { return pinned; }
    public void setPinned(boolean pinned) { this.pinned = pinned; }
    public boolean isMuted() { return muted; }
    public void setMuted(boolean muted) { this.muted = muted; }
    public boolean getHasJoined() { return hasJoined; }
    public void setHasJoined(boolean hasJoined) { this.hasJoined = hasJoined; }
    public boolean getHasLeft() { return hasLeft; }
    public void setHasLeft(boolean hasLeft) { this.hasLeft = hasLeft; }
    public boolean getMyCustomConversation() { return myCustomConversation; }
    public void setMyCustomConversation(boolean v) { this.myCustomConversation = v; }
    public JSONObject getOptions() { return options; }
    public void setOptions(JSONObject options) { this.options = options == null ? new JSONObject() : options; }
    public List<PeldavikRoomMember> getMember() { return member; }
    public void setMember(List<PeldavikRoomMember> member) { this.member = member == null ? new ArrayList<>() : member; }
    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int unreadCount) { this.unreadCount = unreadCount; }
    public int getMemberCount() { return memberCount; }
    public void setMemberCount(int memberCount) { this.memberCount = memberCount; }
    public PeldavikComment getLastComment() { return lastComment; }
    public void setLastComment(PeldavikComment lastComment) { this.lastComment = lastComment; }
    public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }
    public Object getChatRoomPayload() { return chatRoomPayload; }
    public void setChatRoomPayload(Object payload) { this.chatRoomPayload = payload; }

    @Override public boolean equals(Object o) { return o instanceof PeldavikChatRoom && ((PeldavikChatRoom) o).id == id; }
    @Override public int hashCode() { return Long.hashCode(id); }
    @Override public String toString() { return "PeldavikChatRoom{id=" + id + ", name=" + name + "}"; }

    /** Reads a room in the chat server's JSON form (see stubserver.ChatRoutes). */
    public static PeldavikChatRoom fromJson(JSONObject o) {
        PeldavikChatRoom r = new PeldavikChatRoom();
        r.id = o.optLong("id");
        r.uniqueId = o.optString("unique_id");
        r.distinctId = o.optString("unique_id");
        r.name = o.optString("room_name");
        r.avatarUrl = o.optString("avatar_url");
        String type = o.optString("chat_type");
        r.group = !"single".equals(type);
        r.channel = "channel".equals(type);
        try { r.options = new JSONObject(o.optString("options", "{}")); } catch (JSONException e) { r.options = new JSONObject(); }
        r.unreadCount = o.optInt("unread_count");
        org.json.JSONArray ps = o.optJSONArray("participants");
        for (int i = 0; ps != null && i < ps.length(); i++) {
            JSONObject p = ps.optJSONObject(i);
            PeldavikRoomMember m = new PeldavikRoomMember();
            m.setEmail(p.optString("email"));
            m.setUsername(p.optString("username"));
            m.setAvatar(p.optString("avatar_url"));
            m.setLastReadCommentId(p.optLong("last_comment_read_id"));
            m.setLastDeliveredCommentId(p.optLong("last_comment_received_id"));
            JSONObject ex = p.optJSONObject("extras");
            m.setExtras(ex == null ? new JSONObject() : ex);
            r.member.add(m);
        }
        r.memberCount = o.has("participants_count") ? o.optInt("participants_count") : r.member.size();
        JSONObject last = o.optJSONObject("last_comment");
        if (last != null) r.lastComment = PeldavikComment.fromJson(last);
        return r;
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel p, int flags) {
        p.writeLong(id); p.writeString(uniqueId); p.writeString(distinctId); p.writeString(name); p.writeString(avatarUrl);
        p.writeBooleanArray(new boolean[]{group, channel, pinned, muted, hasJoined, hasLeft, myCustomConversation});
        p.writeString(options.toString()); p.writeTypedList(member); p.writeInt(unreadCount); p.writeInt(memberCount);
        p.writeParcelable(lastComment, flags); p.writeInt(status == null ? -1 : status.ordinal());
    }
    public static final Creator<PeldavikChatRoom> CREATOR = new Creator<PeldavikChatRoom>() {
        public PeldavikChatRoom createFromParcel(Parcel p) {
            PeldavikChatRoom r = new PeldavikChatRoom();
            r.id = p.readLong(); r.uniqueId = p.readString(); r.distinctId = p.readString(); r.name = p.readString(); r.avatarUrl = p.readString();
            boolean[] b = new boolean[7];
            p.readBooleanArray(b);
            r.group = b[0]; r.channel = b[1]; r.pinned = b[2]; r.muted = b[3]; r.hasJoined = b[4]; r.hasLeft = b[5]; r.myCustomConversation = b[6];
            try { r.options = new JSONObject(p.readString()); } catch (JSONException e) { r.options = new JSONObject(); }
            p.readTypedList(r.member, PeldavikRoomMember.CREATOR);
            r.unreadCount = p.readInt(); r.memberCount = p.readInt();
            r.lastComment = p.readParcelable(PeldavikComment.class.getClassLoader());
            int s = p.readInt();
            r.status = s < 0 ? null : Status.values()[s];
            return r;
        }
        public PeldavikChatRoom[] newArray(int n) { return new PeldavikChatRoom[n]; }
    };
}
