/*
 * Stores the raw features JSON under one key in a private preferences file. It replaces any
 * earlier value and is written asynchronously with apply.
 */
package com.peldavik.kiwari.appmaster.util;

import android.content.Context;

import com.peldavik.kiwari.appmaster.KiwariMasterApp;

/**
 * The account's feature list from the server, kept as JSON in preferences.
 */
public class FeatureFlagUtil {
    public static void saveFeatures(String featuresJson) {
        KiwariMasterApp.getInstance().getSharedPreferences("feature_flags", Context.MODE_PRIVATE)
                .edit().putString("features", featuresJson).apply();
    }
}
