/* Stand-in for the older chat SDK's PeldavikCacheManager (com.peldavik.sdk, missing): called members only. */
package com.peldavik.sdk.chat.core.data.local;

import androidx.core.util.Pair;

/** Remembers whether a chat room is open and which one (the SDK sets it when a room opens or closes). */
public final class PeldavikCacheManager {
    private static final PeldavikCacheManager INSTANCE = new PeldavikCacheManager();
    private Pair<Boolean, Long> lastChatActivity = Pair.create(false, 0L);

    public static PeldavikCacheManager getInstance() { return INSTANCE; }

    public synchronized void setLastChatActivity(boolean open, long roomId) { lastChatActivity = Pair.create(open, roomId); }

    /** first: a room is open; second: its id. */
    public synchronized Pair<Boolean, Long> getLastChatActivity() { return lastChatActivity; }
}
