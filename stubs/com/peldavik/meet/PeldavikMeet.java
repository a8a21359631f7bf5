package com.peldavik.meet;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the maker's conference SDK (com.peldavik.meet.PeldavikMeet), written from its
 * callers. There is no conference server here: build() posts a MeetTerminatedConfEvent at once,
 * as if the call ended.
 */
public final class PeldavikMeet {
    public enum Type { VOICE, VIDEO }

    private static String baseUrl;

    public static void setup(Application application, String url) {
        baseUrl = url;
    }

    public static CallBuilder call() { return new CallBuilder(); }

    public static class CallBuilder {
        private Type type = Type.VOICE;
        private String roomId, displayName, avatar;

        public CallBuilder setTypeCall(Type type) { this.type = type; return this; }
        public CallBuilder setRoomId(String roomId) { this.roomId = roomId; return this; }
        public CallBuilder setDisplayName(String displayName) { this.displayName = displayName; return this; }
        public CallBuilder setAvatar(String avatar) { this.avatar = avatar; return this; }

        public void build(Context context) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new MeetTerminatedConfEvent(roomId));
        }
    }
}
