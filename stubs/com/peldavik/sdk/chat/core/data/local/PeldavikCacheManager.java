/* Stand-in for the chat SDK's in-memory cache (com.peldavik.sdk.chat.core.data.local, missing): written from its callers. */
package com.peldavik.sdk.chat.core.data.local;

import androidx.core.util.Pair;

public class PeldavikCacheManager {
    private static final PeldavikCacheManager INSTANCE = new PeldavikCacheManager();

    private String lastImagePath;
    private Pair<Boolean, Long> lastChatActivity = Pair.create(false, 0L);

    public static PeldavikCacheManager getInstance() {
        return INSTANCE;
    }

    /** The path of the last picture file made for the camera (PeldavikImageUtil.createImageFile). */
    public synchronized void cacheLastImagePath(String path) {
        lastImagePath = path;
    }

    public synchronized String getLastImagePath() {
        return lastImagePath;
    }

    /** Whether a chat room screen is in front, and which room. */
    public synchronized void setLastChatActivity(boolean active, long roomId) {
        lastChatActivity = Pair.create(active, roomId);
    }

    public synchronized Pair<Boolean, Long> getLastChatActivity() {
        return lastChatActivity;
    }
}
