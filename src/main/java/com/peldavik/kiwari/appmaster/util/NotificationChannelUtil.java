/*
 * Creates a high-importance notification channel whose sound plays with notification usage. It is
 * called before posting so that the channel exists on Android 8 and later.
 */
package com.peldavik.kiwari.appmaster.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

/**
 * Creates the notification channels of chat rooms, each with its ringtone.
 */
public class NotificationChannelUtil {
    private final Context context;

    public NotificationChannelUtil(Context context) {
        this.context = context;
    }

    public void createChannel(String channelId, String channelName, Uri sound) {
        // Channels do not exist before Android O, where notifications carry their own settings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        // Android keeps the sound and importance of an existing channel id, so calling again can
        // only update its name.
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
