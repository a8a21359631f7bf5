/* Stand-in for the chat SDK's error logger (com.peldavik.sdk.chat.core.util, missing): written from its callers. */
package com.peldavik.sdk.chat.core.util;

import android.util.Log;

public final class PeldavikErrorLogger {
    private PeldavikErrorLogger() {
    }

    public static void print(Throwable throwable) {
        Log.e("Peldavik", "error", throwable);
    }
}
