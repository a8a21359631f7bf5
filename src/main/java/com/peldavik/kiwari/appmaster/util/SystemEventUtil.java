/*
 * Recognizes and reads system-event comments by parsing the comment's extra payload string with
 * Gson on every call. isSystemEvent needs both the system-event type and a payload that is a JSON
 * object. The other readers return "" or an empty object instead of null, so chained lookups need
 * no null checks.
 */
package com.peldavik.kiwari.appmaster.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

/**
 * Reads the app's system events: comments whose extra payload is {"type": ..., "payload": {...}}.
 */
public class SystemEventUtil {

    public static boolean isSystemEvent(PeldavikComment comment) {
        // The raw type string is accepted as well as the parsed type.
        return comment != null && (comment.getType() == PeldavikComment.Type.SYSTEM_EVENT
                || "system_event".equals(comment.getRawType())) && getExtraPayload(comment) != null;
    }

    public static boolean isSystemEventType(PeldavikComment comment, String type) {
        // A comment without a type compares against "", so it never matches a non-empty type.
        return type.equals(getExtraPayloadType(comment));
    }

    /** The extra payload as JSON, or null when absent or not an object. */
    public static JsonObject getExtraPayload(PeldavikComment comment) {
        try {
            // A null payload string or malformed JSON throws here, and the throw is caught below
            // to give null.
            JsonElement e = JsonParser.parseString(comment.getExtraPayload());
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getExtraPayloadType(PeldavikComment comment) {
        return getExtraPayloadType(getExtraPayload(comment));
    }

    /** The "type" of an extra payload, "" when missing. */
    public static String getExtraPayloadType(JsonObject extraPayload) {
        // For example, {"type":"x"} gives "x".
        return extraPayload != null && extraPayload.has("type") ? extraPayload.get("type").getAsString() : "";
    }

    public static JsonObject getPayloadInsideExtraPayload(PeldavikComment comment) {
        JsonObject extra = getExtraPayload(comment);
        // A missing payload or one that is not an object gives a new empty object, so callers can
        // read fields without null checks.
        return extra != null && extra.has("payload") && extra.get("payload").isJsonObject() ? extra.getAsJsonObject("payload") : new JsonObject();
    }
}
