/*
 * Keeps the launcher badge count in private preferences and pushes every change to the launcher
 * through ShortcutBadger. Increase and decrease read the stored value and write the result through
 * saveUnreadCount.
 */
package com.peldavik.kiwari.appmaster.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldavik.kiwari.appmaster.KiwariMasterApp;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The unread count shown on the launcher icon, kept in preferences.
 */
public class NotifBadgeUtil {
    private static final String KEY = "unread_count";

    private static SharedPreferences prefs() {
        return KiwariMasterApp.getInstance().getSharedPreferences("notif_badge", Context.MODE_PRIVATE);
    }

    public static void saveUnreadCount(int count) {
        // The count is clamped at zero, so decreasing 3 by 5 shows 0, not -2.
        count = Math.max(0, count);
        prefs().edit().putInt(KEY, count).apply();
        ShortcutBadger.applyCount(KiwariMasterApp.getInstance(), count);
    }

    public static void increaseUnreadCount(int by) {
        saveUnreadCount(prefs().getInt(KEY, 0) + by);
    }

    public static void decreaseUnreadCount(int by) {
        saveUnreadCount(prefs().getInt(KEY, 0) - by);
    }
}
