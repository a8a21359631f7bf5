/*
 * On Android O and later, runs the contact watcher as a foreground service. Each start command
 * first makes sure the notification channel exists, then posts the notification through
 * startForeground. Only after that does it hand over to ContactService, which sets the restart
 * policy.
 */
package com.peldavik.kiwari.appmaster.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.peldavik.qisme.appmaster.R;

/**
 * The contact watcher on Android O and later, where it is started with startForegroundService and
 * must show a notification while it runs.
 */
public class ContactJobService extends ContactService {

  /**
   * Creating a channel that already exists with this id does not make a second one, so calling
   * this on every start is harmless.
   */
  private static final String CHANNEL_ID = "contact_observer";
  private static final int NOTIFICATION_ID = 4101;

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Channels exist only from O on; below that, NotificationCompat ignores the channel id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager manager = getSystemService(NotificationManager.class);
      manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
          getString(R.string.tab_text_contact), NotificationManager.IMPORTANCE_MIN));
    }
    // IMPORTANCE_MIN keeps the required notification out of the way; it reuses the contact tab
    // label as its title.
    Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_logo_chat_aja_28)
        .setContentTitle(getString(R.string.tab_text_contact))
        .build();
    // A service started with startForegroundService must call startForeground soon, or the system
    // stops the app; the id must be non-zero.
    startForeground(NOTIFICATION_ID, notification);
    // Returns START_STICKY from the parent, so the system recreates the service after killing it.
    return super.onStartCommand(intent, flags, startId);
  }
}
