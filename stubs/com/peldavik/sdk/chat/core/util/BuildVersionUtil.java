/* Stand-in for the chat SDK's Android version checks (com.peldavik.sdk.chat.core.util, missing): written from its callers. */
package com.peldavik.sdk.chat.core.util;

import android.os.Build;

public final class BuildVersionUtil {
    private BuildVersionUtil() {
    }

    public static boolean isOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
