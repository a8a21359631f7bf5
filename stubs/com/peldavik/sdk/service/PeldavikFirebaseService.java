/* Stand-in for the older chat SDK's FCM service (com.peldavik.sdk.service.PeldavikFirebaseService): written from its callers. */
package com.peldavik.sdk.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import org.json.JSONObject;

import java.util.Map;

public class PeldavikFirebaseService extends FirebaseMessagingService {

    /**
     * Hands a chat push (data key "payload" holding a comment, with "event" "post_comment") to the
     * SDK data store; returns whether it was one.
     */
    public static boolean handleMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (data == null || !"post_comment".equals(data.get("event")) || data.get("payload") == null) return false;
        try {
            PeldavikComment comment = PeldavikComment.fromJson(new JSONObject(data.get("payload")));
            if (PeldavikCore.getDataStore() != null) PeldavikCore.getDataStore().addOrUpdate(comment);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
