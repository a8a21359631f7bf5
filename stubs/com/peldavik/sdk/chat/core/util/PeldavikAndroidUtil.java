/* Stand-in for the chat SDK's thread helpers (com.peldavik.sdk, missing): written from its callers. */
package com.peldavik.sdk.chat.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PeldavikAndroidUtil {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "peldavik-bg");
        t.setDaemon(true);
        return t;
    });

    private PeldavikAndroidUtil() {}

    public static void runOnBackgroundThread(Runnable runnable) { BACKGROUND.execute(runnable); }

    public static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static int compare(long a, long b) { return Long.compare(a, b); }

    public static void runOnUIThread(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable() {
        android.app.Application app = com.peldavik.sdk.chat.core.PeldavikCore.getApps();
        if (app == null) return false;
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
