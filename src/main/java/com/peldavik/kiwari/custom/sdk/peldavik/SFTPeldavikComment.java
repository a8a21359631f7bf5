/*
 * Static builders for the custom comments of secure file transfer. Each builds its JSON content
 * from key-value pairs and hands it to the SDK's custom-message builder, together with the room
 * id, the file name as the message text and a type from SFTUtils. Only the file comment starts out
 * pending.
 */
package com.peldavik.kiwari.custom.sdk.peldavik;

import com.peldavik.kiwari.custom.utils.SFTUtils;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Comments of the secure file transfer: the file itself (a custom comment of type "sft", its
 * payload filled in once the file is stored), a request to unlock it, and the sender's answer.
 */
public class SFTPeldavikComment extends PeldavikComment {

    /** A pending secure file comment; the message is the file's local path until it is stored. */
    public static PeldavikComment generateFileAttachmentMessage(long roomId, String localPath, String caption, String fileName) {
        // A null caption becomes "" because org.json drops a key whose value is null; this keeps
        // the caption key always present.
        PeldavikComment comment = PeldavikComment.generateCustomMessage(roomId, fileName, SFTUtils.TYPE_SFT,
                content("file_name", fileName, "local_path", localPath, "caption", caption == null ? "" : caption));
        comment.setState(PeldavikComment.STATE_PENDING);
        return comment;
    }

    public static PeldavikComment generateRequestUnlockSFT(long sftId, long roomId, String fileName) {
        // The request repeats the room id inside its content, next to the secure file's id.
        return PeldavikComment.generateCustomMessage(roomId, fileName, SFTUtils.TYPE_REQUEST_UNLOCK,
                content("sft_id", sftId, "file_name", fileName, "room_id", roomId));
    }

    public static PeldavikComment generateResponseUnlockSFT(String fileName, String myNumber, long sftId, String from,
                                                            boolean accept, long roomId) {
        // accept goes in as a JSON boolean.
        return PeldavikComment.generateCustomMessage(roomId, fileName, SFTUtils.TYPE_RESPONSE_UNLOCK,
                content("sft_id", sftId, "file_name", fileName, "my_number", myNumber, "from", from, "accept", accept));
    }

    /**
     * Takes alternating keys and values, so ("sft_id", 7, "accept", true) gives
     * {"sft_id":7,"accept":true}. The keys must be strings.
     */
    private static JSONObject content(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        } catch (JSONException e) {
            // A JSON error becomes an unchecked exception, so the builders need no throws clause.
            throw new IllegalArgumentException(e);
        }
        return o;
    }
}
