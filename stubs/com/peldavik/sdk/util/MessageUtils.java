/* Stand-in for the older chat SDK's MessageUtils (com.peldavik.sdk.util, missing): called members only. */
package com.peldavik.sdk.util;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import java.util.Locale;

public final class MessageUtils {
    private MessageUtils() {}

    public static String getAttachmentName(PeldavikComment comment) { return comment.getAttachmentName(); }

    /** The extension of a file name, lower case ("" when it has none). */
    public static String getFileType(String fileName) {
        if (fileName == null) return "";
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.US);
    }
}
