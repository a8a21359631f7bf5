/*
 * Stand-in for the chat SDK's entry point com.peldavik.sdk.chat.core.PeldavikCore (missing):
 * written from its callers. Keeps the signed-in account in SharedPreferences, the rooms and
 * comments in PeldavikDataStore, and talks to the chat server (stubserver.ChatRoutes) through
 * PeldavikApi and PeldavikPusherApi.
 */
package com.peldavik.sdk.chat.core;

import android.app.Application;
import android.content.SharedPreferences;

import com.peldavik.sdk.chat.core.data.local.PeldavikDataStore;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikCoreChatConfig;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi;
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil;

import org.json.JSONObject;

public final class PeldavikCore {
    /** The chat server's address as the SDK names it; ServerUrl.of points it at the stand-in server. */
    public static final String BASE_URL = "https://chat.messenger.example";

    public interface SetUserListener {
        void onSuccess(PeldavikAccount peldavikAccount);
        void onError(Throwable throwable);
    }

    private static Application app;
    private static String appId;
    private static SharedPreferences prefs;
    private static volatile PeldavikAccount account;
    private static PeldavikCoreChatConfig chatConfig = new PeldavikCoreChatConfig();
    private static final PeldavikDataStore dataStore = new PeldavikDataStore();

    private PeldavikCore() {}

    public static void setup(Application application, String peldavikAppId) {
        app = application;
        appId = peldavikAppId;
        chatConfig = new PeldavikCoreChatConfig();
        prefs = application.getSharedPreferences("peldavik_core", 0);
        String saved = prefs.getString("account", null);
        try {
            account = saved == null ? null : PeldavikAccount.fromJson(new JSONObject(saved));
        } catch (Exception e) {
            account = null;
        }
        if (account != null) PeldavikPusherApi.getInstance().connect();
    }

    public static Application getApps() { return app; }
    public static String getAppId() { return appId; }
    public static PeldavikCoreChatConfig getChatConfig() { return chatConfig; }
    public static PeldavikDataStore getDataStore() { return dataStore; }
    public static PeldavikAccount getPeldavikAccount() { return account; }
    public static boolean hasSetupUser() { return account != null; }

    /** Exchanges the identity token from the app's sign-in for a chat account; the listener hears back on the main thread. */
    public static void setUserWithIdentityToken(String token, SetUserListener listener) {
        PeldavikAndroidUtil.runOnBackgroundThread(() -> {
            try {
                PeldavikAccount a = PeldavikApi.getInstance().login(token);
                setAccount(a);
                PeldavikAndroidUtil.runOnUIThread(() -> listener.onSuccess(a));
            } catch (Throwable t) {
                PeldavikAndroidUtil.runOnUIThread(() -> listener.onError(t));
            }
        });
    }

    /** Test hook and internal use: stores the account and starts the realtime channel. */
    public static void setAccount(PeldavikAccount a) {
        account = a;
        if (prefs != null) prefs.edit().putString("account", a.toJson().toString()).apply();
        PeldavikPusherApi.getInstance().connect();
    }

    public static void registerDeviceToken(String token) {
        if (account == null || token == null) return;
        PeldavikAndroidUtil.runOnBackgroundThread(() -> {
            try {
                PeldavikApi.getInstance().registerDeviceToken(token);
            } catch (Exception e) {
                // retried on the next token refresh
            }
        });
    }

    public static void clearUser() {
        PeldavikPusherApi.getInstance().disconnect();
        account = null;
        if (prefs != null) prefs.edit().clear().apply();
        dataStore.clear();
        com.peldavik.sdk.chat.core.data.remote.PeldavikResendCommentHelper.clear();
    }
}
