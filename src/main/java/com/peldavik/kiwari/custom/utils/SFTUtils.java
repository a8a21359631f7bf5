/*
 * Classifies chat comment payloads by their JSON "type" field and reads a secure file's id and
 * name from a comment's extra payload. All the is*Type checks share one lenient parse, so a null,
 * empty or malformed payload matches no type and never throws.
 */
package com.peldavik.kiwari.custom.utils;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import org.json.JSONObject;

/**
 * Reads the payload types of secure file (SFT) and sticker comments: {"type": ..., "content": {...}}.
 */
public final class SFTUtils {
    public static final String TYPE_SFT = "sft";
    public static final String TYPE_REQUEST_UNLOCK = "sft_request_unlock";
    public static final String TYPE_RESPONSE_UNLOCK = "sft_response_unlock";
    public static final String TYPE_STICKER = "sticker";

    private SFTUtils() {
    }

    /** A secure file named in a comment's payload. */
    public static class SFTFile {
        private final long id;
        private final String name;

        public SFTFile(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public long getId() { return id; }

        public String getName() { return name; }
    }

    /**
     * Returns the payload's "type" value. A null or empty payload is parsed as "{}" and yields an
     * empty string, and so does a missing key or text that is not a JSON object, since the
     * exception is caught.
     */
    private static String type(String payload) {
        try {
            return new JSONObject(payload == null || payload.isEmpty() ? "{}" : payload).optString("type");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isSFTPayloadType(String payload) {
        return TYPE_SFT.equals(type(payload));
    }

    public static boolean isSFTRequestUnlockType(String payload) {
        return TYPE_REQUEST_UNLOCK.equals(type(payload));
    }

    public static boolean isStickerType(String payload) {
        return TYPE_STICKER.equals(type(payload));
    }

    public static SFTFile getSftFile(PeldavikComment comment) {
        try {
            JSONObject content = new JSONObject(comment.getExtraPayload()).optJSONObject("content");
            // Without a content object the id is -1 and the name falls back to the comment's
            // attachment name. With one, a missing sft_id also gives -1 and a missing file_name
            // gives an empty name.
            return content == null ? new SFTFile(-1, comment.getAttachmentName())
                    : new SFTFile(content.optLong("sft_id", -1), content.optString("file_name"));
        } catch (Exception e) {
            // An unparsable extra payload takes the same fallback as a missing content object.
            return new SFTFile(-1, comment.getAttachmentName());
        }
    }
}
