/* Stand-in for the chat SDK's payload reader (com.peldavik.sdk.chat.core.util, missing): written from its callers. */
package com.peldavik.sdk.chat.core.util;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import org.json.JSONException;
import org.json.JSONObject;

public final class PeldavikRawDataExtractor {
    private PeldavikRawDataExtractor() {
    }

    /** The comment's payload JSON (its extra payload as written by the sender). */
    public static JSONObject getPayload(PeldavikComment comment) throws JSONException {
        String payload = comment.getExtraPayload();
        return new JSONObject(payload == null || payload.isEmpty() ? "{}" : payload);
    }
}
