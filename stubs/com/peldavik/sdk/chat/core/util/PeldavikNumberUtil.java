/* Stand-in for the chat SDK's number helper (com.peldavik.sdk.chat.core.util, missing): written from its callers. */
package com.peldavik.sdk.chat.core.util;

public final class PeldavikNumberUtil {
    private PeldavikNumberUtil() {
    }

    /** Narrows a room or comment id to an int (for notification ids and the old local tables). */
    public static int convertToInt(long value) {
        if (value > Integer.MAX_VALUE) return Integer.MAX_VALUE;
        if (value < Integer.MIN_VALUE) return Integer.MIN_VALUE;
        return (int) value;
    }
}
