/* Stand-in for the chat SDK's room participant (com.peldavik.sdk, missing): written from its callers. */
package com.peldavik.sdk.chat.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class PeldavikRoomMember implements Parcelable {
    private String email, username, avatar;
    private long lastDeliveredCommentId, lastReadCommentId;
    private JSONObject extras = new JSONObject();

    public PeldavikRoomMember() {}

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public long getLastDeliveredCommentId() { return lastDeliveredCommentId; }
    public void setLastDeliveredCommentId(long id) { this.lastDeliveredCommentId = id; }
    public long getLastReadCommentId() { return lastReadCommentId; }
    public void setLastReadCommentId(long id) { this.lastReadCommentId = id; }
    public JSONObject getExtras() { return extras; }
    public void setExtras(JSONObject extras) { this.extras = extras == null ? new JSONObject() : extras; }

    @Override public boolean equals(Object o) {
        return o instanceof PeldavikRoomMember && email != null && email.equals(((PeldavikRoomMember) o).email);
    }
    @Override public int hashCode() { return email == null ? 0 : email.hashCode(); }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel p, int flags) {
        p.writeString(email); p.writeString(username); p.writeString(avatar);
        p.writeLong(lastDeliveredCommentId); p.writeLong(lastReadCommentId); p.writeString(extras.toString());
    }
    public static final Creator<PeldavikRoomMember> CREATOR = new Creator<PeldavikRoomMember>() {
        public PeldavikRoomMember createFromParcel(Parcel p) {
            PeldavikRoomMember m = new PeldavikRoomMember();
            m.email = p.readString(); m.username = p.readString(); m.avatar = p.readString();
            m.lastDeliveredCommentId = p.readLong(); m.lastReadCommentId = p.readLong();
            try { m.extras = new JSONObject(p.readString()); } catch (JSONException e) { m.extras = new JSONObject(); }
            return m;
        }
        public PeldavikRoomMember[] newArray(int n) { return new PeldavikRoomMember[n]; }
    };
}
