/*
 * Contract for resource storage: failed resource lookups keyed by type and resource name, recorded
 * audio tied to a comment, and drawable paths. It also declares two save-mode constants.
 */
package com.peldavik.kiwari.peldavik.api.db;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

public interface PeldavikResourceDatabase extends PeldavikDatabase {
    int SAVE_REPLACE_IF_EXISTS = 0;
    int IGNORE_IF_EXISTS = 1;

    boolean isFailureResource(String type, String resource);

    void saveToFailureResource(String type, String resource);

    void saveRecording(Comment comment, String recPath);

    String getResourceDrawablePath(String resourceName, String stringIdName);
}
