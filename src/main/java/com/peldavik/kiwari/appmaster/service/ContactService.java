/*
 * Registers a ContentObserver on the contacts provider while the service lives and turns each
 * change into a local broadcast. Observer callbacks arrive on the main looper, and each one counts
 * the device's contacts at that moment. The observer is registered in onCreate and removed in
 * onDestroy. Nothing binds to the service; it is only started.
 */
package com.peldavik.kiwari.appmaster.service;

import android.app.Service;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.peldavik.kiwari.appmaster.util.AndroidUtil;

/**
 * Watches the phone book while it runs and broadcasts ACTION_CONTACTS_CHANGED (with the device's
 * contact count) on each change; the sync itself stays with MainPresenter.syncNonContacts, which
 * compares that count with the stored one.
 */
public class ContactService extends Service {

  /**
   * Created in onCreate even when registration then fails, so onDestroy always has an object to
   * unregister.
   */
  private ContentObserver observer;

  @Override
  public void onCreate() {
    super.onCreate();
    // The Handler on the main looper makes onChange, and so the contact count and broadcast, run
    // on the main thread.
    observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
      @Override
      public void onChange(boolean selfChange) {
        onContactsChanged();
      }
    };
    // The true flag also reports changes to URIs under the contacts URI, such as single contacts.
    try {
      getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, observer);
    } catch (SecurityException e) {
      // Registering can throw SecurityException without contacts permission; the service then
      // stops itself instead of running with nothing to watch.
      stopSelf();
    }
  }

  public static final String ACTION_CONTACTS_CHANGED = "com.peldavik.kiwari.CONTACTS_CHANGED";
  public static final String EXTRA_CONTACT_COUNT = "contact_count";

  /**
   * Protected so a subclass can change what a change does; the count is read once per onChange, so
   * a burst of edits sends a burst of broadcasts.
   */
  protected void onContactsChanged() {
    Intent changed = new Intent(ACTION_CONTACTS_CHANGED);
    // Carries the live device count so the receiver can compare it with its stored count and skip
    // work when they match.
    changed.putExtra(EXTRA_CONTACT_COUNT, AndroidUtil.getContactCount(this));
    LocalBroadcastManager.getInstance(this).sendBroadcast(changed);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Any intent, including the null that a sticky restart delivers, is ignored; the observer from
    // onCreate does all the work.
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    getContentResolver().unregisterContentObserver(observer);
    super.onDestroy();
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Returning null refuses binding, so the service only runs by being started.
    return null;
  }
}
