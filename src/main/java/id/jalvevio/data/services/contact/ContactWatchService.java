package id.jalvevio.data.services.contact;

import android.app.Service;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.ContactsContract;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches the phone's contacts while the user is signed in and, on each change, tells open screens
 * (the contact list) through EventBus that a new contact sync is due. Screens start it after the
 * contacts permission is granted and stop it (setting shouldStop first) on logout.
 */
public class ContactWatchService extends Service {
    public static boolean shouldStop = false;
    private static boolean running = false;

    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            if (shouldStop) stopSelf();
            else EventBus.getDefault().post(new ContactContentObserver.NeedSyncContactEvent());
        }
    };

    public static void setShouldStop(boolean stop) {
        shouldStop = stop;
    }

    public static boolean isRunning() {
        return running;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!running) {
            getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, observer);
            running = true;
        }
        return shouldStop ? START_NOT_STICKY : START_STICKY;
    }

    @Override
    public void onDestroy() {
        getContentResolver().unregisterContentObserver(observer);
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
