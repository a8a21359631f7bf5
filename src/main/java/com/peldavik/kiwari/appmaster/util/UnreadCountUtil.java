/*
 * Persists a set of room id strings in private preferences. Save adds one id, remove drops one,
 * and contain checks whether an id is in the set.
 */
package com.peldavik.kiwari.appmaster.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldavik.kiwari.appmaster.KiwariMasterApp;

import java.util.HashSet;
import java.util.Set;

/**
 * The set of room ids opened since the last sync, kept in preferences; such rooms count as read.
 */
public class UnreadCountUtil {
    private static final String KEY = "unread_room_ids";

    private static SharedPreferences prefs() {
        return KiwariMasterApp.getInstance().getSharedPreferences("unread_count", Context.MODE_PRIVATE);
    }

    public static void saveUnreadRoomId(String roomId) {
        // The set returned by getStringSet must not be modified in place, so it is copied, changed
        // and written back whole.
        Set<String> ids = new HashSet<>(prefs().getStringSet(KEY, new HashSet<>()));
        ids.add(roomId);
        prefs().edit().putStringSet(KEY, ids).apply();
    }

    public static void removeUnreadRoomId(String roomId) {
        Set<String> ids = new HashSet<>(prefs().getStringSet(KEY, new HashSet<>()));
        ids.remove(roomId);
        prefs().edit().putStringSet(KEY, ids).apply();
    }

    public static boolean contain(String roomId) {
        return prefs().getStringSet(KEY, new HashSet<>()).contains(roomId);
    }
}
