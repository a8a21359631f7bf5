/* Stand-in for the older chat SDK's Firebase messaging service (com.peldavik.sdk.service, missing): called members only. */
package com.peldavik.sdk.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.peldavik.sdk.chat.core.util.PeldavikFirebaseMessagingUtil;

public class PeldavikFirebaseService extends FirebaseMessagingService {

    /** Hands a chat push to the SDK (stored, and shown through its notification listener); true when it was one. */
    public static boolean handleMessageReceived(RemoteMessage remoteMessage) {
        return PeldavikFirebaseMessagingUtil.handleMessageReceived(remoteMessage);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        handleMessageReceived(remoteMessage);
    }
}
