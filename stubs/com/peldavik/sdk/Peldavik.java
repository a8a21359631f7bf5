package com.peldavik.sdk;

import android.app.Application;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.local.PeldavikDataStore;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;
import com.peldavik.sdk.data.model.PeldavikChatConfig;

import java.util.List;

import rx.Observable;

/**
 * Stand-in for the older chat SDK's entry point (com.peldavik.sdk.Peldavik), written from its
 * callers. It runs on the main SDK replacement: PeldavikCore's account, data store and API.
 */
public final class Peldavik {
    private static final PeldavikChatConfig chatConfig = new PeldavikChatConfig();

    private Peldavik() {
    }

    public static void initWithCustomServer(Application application, String appId, String baseUrl, String mqttBrokerUrl) {
        PeldavikCore.setup(application, appId);
    }

    public static Application getApps() { return PeldavikCore.getApps(); }

    public static String getAppsName() {
        Application app = getApps();
        return app == null ? "" : app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }

    public static String getProviderAuthorities() { return getApps().getPackageName() + ".peldavik.provider"; }

    public static PeldavikChatConfig getChatConfig() { return chatConfig; }

    public static PeldavikDataStore getDataStore() { return PeldavikCore.getDataStore(); }

    public static PeldavikAccount getPeldavikAccount() { return PeldavikCore.getPeldavikAccount(); }

    public static boolean hasSetupUser() { return PeldavikCore.hasSetupUser(); }

    public static void clearUser() { PeldavikCore.clearUser(); }

    /** Signs in with an identity token and emits the account. */
    public static Observable<PeldavikAccount> setUserAsObservable(String identityToken) {
        return Observable.create(subscriber -> PeldavikCore.setUserWithIdentityToken(identityToken, new PeldavikCore.SetUserListener() {
            @Override
            public void onSuccess(PeldavikAccount account) {
                subscriber.onNext(account);
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable throwable) {
                subscriber.onError(throwable);
            }
        }));
    }

    public static RoomBuilder buildChatRoomWith(String email) { return new RoomBuilder(null, java.util.Collections.singletonList(email), false); }

    public static RoomBuilder buildGroupChatRoom(String name, List<String> emails) { return new RoomBuilder(name, emails, true); }

    /** Gets or creates a room with one user, or creates a group room, on the chat server. */
    public static class RoomBuilder {
        private final String name;
        private final List<String> emails;
        private final boolean group;
        private String avatarUrl;

        RoomBuilder(String name, List<String> emails, boolean group) {
            this.name = name;
            this.emails = emails;
            this.group = group;
        }

        public RoomBuilder withAvatar(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Observable<PeldavikChatRoom> build() {
            return group ? PeldavikApi.getInstance().createGroupChat(name, emails, avatarUrl, null)
                    : PeldavikApi.getInstance().chatUser(emails.get(0), null);
        }
    }
}
