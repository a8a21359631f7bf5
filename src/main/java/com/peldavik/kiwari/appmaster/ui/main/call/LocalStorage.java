/*
 * Reads, writes and removes call state in one private SharedPreferences file named by
 * Constant.PREF_KEY, with one key from Constant per value. Each value has a save, a get and a
 * clear method. UserCall records are stored as Gson JSON strings and the rest as plain strings or
 * a boolean. Every write ends with commit(), which saves synchronously on the calling thread
 * before returning, and getters fall back to null, "none" or false when their key is absent.
 */
package com.peldavik.kiwari.appmaster.ui.main.call;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.model.pojo.UserCall;

public class LocalStorage {

    /**
     * Call Save
     **/
    public static void saveUserCall(Context context, UserCall userCall) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lastSession.edit();
        Gson gson = new Gson();
        editor.putString(Constant.SESSION_USER_CALL, gson.toJson(userCall, UserCall.class));
        editor.commit();
    }

    /**
     * Returns null when the key is absent or cleared. Otherwise it parses the stored JSON, so the
     * UserCall created first is never returned.
     */
    public static UserCall getUserCall(Context context) {
        UserCall response = new UserCall();
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        if (lastSession.getString(Constant.SESSION_USER_CALL, null) == null) {
            return null;
        } else {
            response = new Gson().fromJson(lastSession.getString(Constant.SESSION_USER_CALL, null), UserCall.class);
        }
        return response;
    }

    public static void clearUserCall(Context context) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lastSession.edit();
        editor.remove(Constant.SESSION_USER_CALL);
        editor.commit();
    }

    /**
     * Caller Save
     **/
    public static void saveUserCaller(Context context, UserCall userCall) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lastSession.edit();
        Gson gson = new Gson();
        editor.putString(Constant.SESSION_USER_CALLER, gson.toJson(userCall, UserCall.class));
        editor.commit();
    }

    /**
     * Same rule as getUserCall: null when the key is absent, otherwise a UserCall parsed from the
     * stored JSON.
     */
    public static UserCall getUserCaller(Context context) {
        UserCall response = new UserCall();
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        if (lastSession.getString(Constant.SESSION_USER_CALLER, null) == null) {
            return null;
        } else {
            response = new Gson().fromJson(lastSession.getString(Constant.SESSION_USER_CALLER, null), UserCall.class);
        }
        return response;
    }

    public static void clearUserCaller(Context context) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lastSession.edit();
        editor.remove(Constant.SESSION_USER_CALLER);
        editor.commit();
    }

    /**
     * Calling Save
     **/
    public static void saveCalling(Context context, String calling) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lastSession.edit();
        Gson gson = new Gson();
        editor.putString(Constant.SESSION_CALLING, calling);
        editor.commit();
    }

    /**
     * Returns "none" when nothing was saved or after clearCalling.
     */
    public static String getCalling(Context context) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        return lastSession.getString(Constant.SESSION_CALLING, "none");
    }

    public static void clearCalling(Context context) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lastSession.edit();
        editor.remove(Constant.SESSION_CALLING);
        editor.commit();
    }

    /**
     * Group Calling Save
     **/
    public static void saveGroupCalling(Context context, String calling) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lastSession.edit();
        editor.putString(Constant.SESSION_GROUP_CALLING, calling);
        editor.commit();
    }

    /**
     * Like getCalling, this yields "none" when the group key is absent.
     */
    public static String getGroupCalling(Context context) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        return lastSession.getString(Constant.SESSION_GROUP_CALLING, "none");
    }

    public static void clearGroupCalling(Context context) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lastSession.edit();
        editor.remove(Constant.SESSION_GROUP_CALLING);
        editor.commit();
    }

    /**
     * Group Call flag
     **/
    public static void isSaveGroupCall(Context context, boolean isGroupCall) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lastSession.edit();
        Gson gson = new Gson();
        editor.putBoolean(Constant.SESSION_GROUP_CALL, isGroupCall);
        editor.commit();
    }

    public static boolean getGroupCall(Context context) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        return lastSession.getBoolean(Constant.SESSION_GROUP_CALL, false);
    }

    public static void clearGroupCall(Context context) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lastSession.edit();
        editor.remove(Constant.SESSION_GROUP_CALL);
        editor.commit();
    }

    /**
     * Call Stage
     **/
    public static void saveCallStage(Context context, String calling) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lastSession.edit();
        editor.putString(Constant.SESSION_CALL_STAGE, calling);
        editor.commit();
    }

    /**
     * Returns "none" when the key is absent. IncomingCallActivity.onDestroy tests only for
     * "connected", so "busy" and "none" both make it unregister from EventBus.
     */
    public static String getCallStage(Context context) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        return lastSession.getString(Constant.SESSION_CALL_STAGE, "none");
    }

    /**
     * Called on reject, timeout and meeting end, after which getCallStage returns "none".
     */
    public static void clearCallStage(Context context) {
        SharedPreferences lastSession = context.getSharedPreferences(Constant.PREF_KEY, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lastSession.edit();
        editor.remove(Constant.SESSION_CALL_STAGE);
        editor.commit();
    }


}
