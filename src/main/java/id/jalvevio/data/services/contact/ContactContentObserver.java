/*
 * Turns every change under the observed URI, whether this app caused it or not, into a fresh
 * NeedSyncContactEvent on the default EventBus; the Handler passed in decides which thread
 * onChange runs on.
 */
package id.jalvevio.data.services.contact;

import android.database.ContentObserver;
import android.os.Handler;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches the phone's contacts and tells open screens (the contact list) through EventBus that a
 * new contact sync is due.
 */
public class ContactContentObserver extends ContentObserver {

    /** Posted once per change of the phone's contacts. */
    public static class NeedSyncContactEvent {
    }

    public ContactContentObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        EventBus.getDefault().post(new NeedSyncContactEvent());
    }
}
