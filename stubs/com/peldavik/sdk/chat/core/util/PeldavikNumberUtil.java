/* Stand-in for the older chat SDK's PeldavikNumberUtil (com.peldavik.sdk, missing): called members only. */
package com.peldavik.sdk.chat.core.util;

public final class PeldavikNumberUtil {
    private PeldavikNumberUtil() {}

    /** A room or comment id as the int the app's REST API takes (ids beyond int range wrap). */
    public static int convertToInt(long value) { return (int) value; }
}
