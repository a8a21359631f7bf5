/*
 * Single shared instance that forwards the online or offline status to the SDK's realtime client.
 */
package com.peldavik.kiwari.custom.sdk.peldavik;

import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi;

/**
 * The app's handle on the chat SDK's realtime connection, for the online status the chat room
 * screens publish while they are in front.
 */
public class JalveVioPeldavikPusherApi {
    private static final JalveVioPeldavikPusherApi INSTANCE = new JalveVioPeldavikPusherApi();

    public static JalveVioPeldavikPusherApi getInstance() {
        return INSTANCE;
    }

    public void setUserStatus(boolean online) {
        PeldavikPusherApi.getInstance().setUserStatus(online);
    }
}
