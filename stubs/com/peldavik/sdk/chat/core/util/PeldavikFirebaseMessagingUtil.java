/*
 * Stand-in for the chat SDK's push handler (com.peldavik.sdk, missing): written from
 * FirebaseMessaging.kt. A chat push carries the comment as JSON under "payload" (the chat
 * server's comment form); it is stored and handed to the app's NotificationListener.
 */
package com.peldavik.sdk.chat.core.util;

import com.google.firebase.messaging.RemoteMessage;
import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.NotificationListener;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import org.json.JSONObject;

import java.util.Map;

public final class PeldavikFirebaseMessagingUtil {
    private PeldavikFirebaseMessagingUtil() {}

    /** True when the message was a chat comment for the signed-in user and was handled. */
    public static boolean handleMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        if (!PeldavikCore.hasSetupUser() || data == null || !data.containsKey("payload")) return false;
        PeldavikComment comment;
        try {
            comment = PeldavikComment.fromJson(new JSONObject(data.get("payload")));
        } catch (Exception e) {
            return false;
        }
        if (comment.getRoomId() == 0) return false;
        NotificationListener listener = PeldavikCore.getChatConfig().getNotificationListener();
        if (listener != null && PeldavikCore.getChatConfig().isEnableFcmPushNotification() && !comment.isMyComment()) {
            if (PeldavikCore.getDataStore().getChatRoom(comment.getRoomId()) != null) {
                listener.onHandlePushNotification(PeldavikCore.getApps(), comment);
            } else {
                PeldavikCore.getDataStore().addOrUpdate(comment);
            }
        } else {
            PeldavikCore.getDataStore().addOrUpdate(comment);
        }
        return true;
    }
}
