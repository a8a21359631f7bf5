/*
 * Builds and posts Android notifications for two kinds of push: handlePN takes a title and text
 * from a RemoteMessage, and handlePNCall takes the caller's name from a nested call payload. Both
 * pass their result to notify, which registers the channel first, wraps a launch of
 * KiwariMasterApp.mainActivityClass in a PendingIntent and posts the notification. The int id
 * passed to notify serves as both the notification id and the PendingIntent request code, so a
 * repeated id replaces the earlier notification. The only state shared between the methods is the
 * two channel-id constants.
 */
package com.peldavik.kiwari.appmaster.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.qisme.appmaster.R;

import java.util.Map;

/**
 * Shows the app's own pushes (those with a "pn_type") and incoming-call pushes as notifications
 * that open the main screen.
 */
public class PushNotificationUtil {

    /**
     * Id of the channel for general pushes; notify also passes it as the channel's visible name.
     */
    private static final String CHANNEL_ID = "kiwari_push";
    private static final String CHANNEL_CALL_ID = "kiwari_call";

    /**
     * Title and text come from the message's notification part, or else from its "title" and
     * "body" data.
     */
    public static void handlePN(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // If the message has a notification part, it decides the title and body even when its own
        // fields are null; data is read only when that part is absent. For example, a data-only
        // message with "title"="Hi" and no "body" gives title "Hi" and a null text.
        String title = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : data.get("title");
        String body = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : data.get("body");
        // Casting the current time in milliseconds to int keeps its low 32 bits, which may be
        // negative. Pushes that arrive in different milliseconds get separate ids and so stack
        // instead of replacing each other.
        notify(context, CHANNEL_ID, title, body, (int) System.currentTimeMillis());
    }

    /**
     * The call data sits at payload.payload; the caller's name is caller_user.fullname.
     */
    public static void handlePNCall(Context context, Map<String, Map<String, Map<String, Map<String, Object>>>> callPayload) {
        // Each level of payload → payload is checked, so a missing level gives null instead of
        // throwing; later lookups then fall back to "" or 0.
        Map<String, Map<String, Object>> inner = callPayload.get("payload") == null ? null : callPayload.get("payload").get("payload");
        Object caller = inner == null ? null : inner.get("caller_user");
        // If caller_user is not a Map, the name is "". If it is a Map without "fullname",
        // String.valueOf(Object) turns the null into the text "null".
        String name = caller instanceof Map ? String.valueOf(((Map<?, ?>) caller).get("fullname")) : "";
        Object roomId = inner == null ? null : inner.get("call_room_id");
        // The room id's hashCode becomes the notification id, so pushes for the same room replace
        // one notification; an Integer 5 gives id 5. When no room id is present, every such push
        // shares id 0.
        notify(context, CHANNEL_CALL_ID, name, context.getString(R.string.txt_incoming_call), roomId == null ? 0 : roomId.hashCode());
    }

    private static void notify(Context context, String channelId, String title, String text, int id) {
        // Runs before every post, because on Android 8 and later a notification posted to a
        // channel that does not exist is not shown. The channel is created with the default
        // notification sound.
        new NotificationChannelUtil(context).createChannel(channelId, channelId, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Intent open = new Intent(context, KiwariMasterApp.mainActivityClass);
        // NEW_TASK is needed because the context may be an application or service context rather
        // than an Activity.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification id is used as the request code so that different notifications keep
        // separate PendingIntents. UPDATE_CURRENT refreshes the extras when the same id comes
        // back, and IMMUTABLE is required for targets on Android 12 and later.
        PendingIntent pending = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_logo_chat_aja_28)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pending);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
    }
}
