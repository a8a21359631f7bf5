/* Stand-in for the chat SDK's PeldavikNumberUtil (minimal: the member uib calls; owner chatui). */
package com.peldavik.sdk.chat.core.util;

public final class PeldavikNumberUtil {
    private PeldavikNumberUtil() {}

    public static int convertToInt(Long value) {
        return value == null ? 0 : value.intValue();
    }
}
