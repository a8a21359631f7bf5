// Stands in for the chat SDK's PeldavikCacheManager (com.peldavik.sdk.chat.core.data.local; needs owner chatui): small values kept in the SDK's shared preferences.
package com.peldavik.sdk.chat.core.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldavik.sdk.chat.core.PeldavikCore;

public final class PeldavikCacheManager {
    private static PeldavikCacheManager INSTANCE;

    public static synchronized PeldavikCacheManager getInstance() {
        if (INSTANCE == null) INSTANCE = new PeldavikCacheManager();
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return PeldavikCore.getApps().getSharedPreferences("peldavik_cache_manager", Context.MODE_PRIVATE);
    }

    public void cacheLastImagePath(String path) {
        prefs().edit().putString("last_image_path", path).apply();
    }

    public String getLastImagePath() {
        return prefs().getString("last_image_path", "");
    }
}
