// TEMPORARY (uia; needs owner core): stands in for the same class in src/main/java, which is left out of the build, with only the members uia's screens call. Remove when core's class is in the build.
package com.peldavik.kiwari.appmaster.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.peldavik.kiwari.appmaster.model.pojo.User;

public class AndroidUtil {
    public static String normalizePhoneNumber(String raw, String phonePrefixRaw) { return raw; }
    public static String normalizePhoneNumber(String raw) { return raw; }
    public static String generateRoomCall(User friend) { return String.valueOf(friend.getId()); }
    public static boolean isNetworkConnected() { return true; }
    public static boolean isRapidClicks() { return false; }
    public static AlertDialog setLoading(Context context) { return new AlertDialog.Builder(context).create(); }
}
