/* Stand-in for the older chat SDK's PeldavikChatPresenter (com.peldavik.sdk.presenter, missing): called members only. */
package com.peldavik.sdk.presenter;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import org.json.JSONObject;

import java.io.File;

public class PeldavikChatPresenter {

    /** Event posted on the EventBus to invite a room's members to a conference by name. */
    public static class ConferenceInvites {
        private final String name;
        private final PeldavikChatRoom chatRoom;

        public ConferenceInvites(String name, PeldavikChatRoom chatRoom) {
            this.name = name;
            this.chatRoom = chatRoom;
        }

        public String getName() { return name; }
        public PeldavikChatRoom getChatRoom() { return chatRoom; }
    }

    /**
     * A file comment not yet uploaded: its local path stands in for the URL until the upload
     * answers, and size, pages and the encryption key go into its payload.
     */
    public static PeldavikComment generateFileAttachmentMessage(long roomId, String fileName, long size, String path,
                                                              String caption, int pages, String encryptionKey) {
        PeldavikComment comment = PeldavikComment.generateFileAttachmentMessage(roomId, fileUrl(path), caption, fileName);
        try {
            JSONObject payload = comment.getExtras() == null ? new JSONObject() : comment.getExtras();
            payload.put("size", size).put("pages", pages).put("encryption_key", encryptionKey);
            comment.setExtras(payload);
        } catch (Exception ignored) {
        }
        return comment;
    }

    private static String fileUrl(String path) { return new File(path).toURI().toString(); }
}
