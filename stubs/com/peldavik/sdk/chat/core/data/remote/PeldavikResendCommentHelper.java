/*
 * Stand-in for the chat SDK's resend queue (com.peldavik.sdk, missing): written from its callers.
 * Comments whose send failed because the server could not be reached wait here as pending and
 * are sent again when the realtime channel reaches the server; cancelPendingComment drops one.
 */
package com.peldavik.sdk.chat.core.data.remote;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PeldavikResendCommentHelper {
    private static final Map<String, PeldavikComment> PENDING = new LinkedHashMap<>();

    private PeldavikResendCommentHelper() {}

    static synchronized void add(PeldavikComment comment) {
        comment.setState(PeldavikComment.STATE_PENDING);
        PENDING.put(comment.getUniqueId(), comment);
        PeldavikCore.getDataStore().addOrUpdate(comment);
    }

    static synchronized void forget(PeldavikComment comment) { PENDING.remove(comment.getUniqueId()); }

    /** Signing out drops the signed-out user's pending comments with the rest of the store. */
    public static synchronized void clear() { PENDING.clear(); }

    public static synchronized void cancelPendingComment(PeldavikComment comment) {
        if (comment != null) PENDING.remove(comment.getUniqueId());
    }

    /** Sends every pending comment again (each re-queues itself if the server is still unreachable). */
    static void resendAll() {
        List<PeldavikComment> pending;
        synchronized (PeldavikResendCommentHelper.class) {
            pending = new ArrayList<>(PENDING.values());
        }
        for (PeldavikComment c : pending) {
            c.setState(PeldavikComment.STATE_SENDING);
            PeldavikApi.getInstance().sendMessage(c).subscribe(sent -> { }, error -> {
                if (!(error instanceof java.io.IOException) || error instanceof PeldavikApi.ServerError) {
                    c.setState(PeldavikComment.STATE_FAILED);
                    PeldavikCore.getDataStore().addOrUpdate(c);
                }
            });
        }
    }
}
