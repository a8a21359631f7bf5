/*
 * Single shared instance that writes broadcast delivery and read states to the debug log, either
 * for one comment by its unique id or for a whole room. Nothing is stored or sent.
 */
package com.peldavik.kiwari.appmaster.util;

import android.util.Log;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

/**
 * Records delivered/read states of broadcast messages for their statistics. The statistics
 * endpoint is not known here, so the states are logged.
 */
public class BroadcastStatisticUpdaterUtil {
    private static final BroadcastStatisticUpdaterUtil INSTANCE = new BroadcastStatisticUpdaterUtil();

    public static BroadcastStatisticUpdaterUtil getInstance() { return INSTANCE; }

    public void handleComment(PeldavikComment comment, String status) {
        // A null comment is ignored.
        if (comment != null) Log.d("BroadcastStatistic", comment.getUniqueId() + " " + status);
    }

    public void updateByRoom(long roomId, String status) {
        Log.d("BroadcastStatistic", "room " + roomId + " " + status);
    }
}
