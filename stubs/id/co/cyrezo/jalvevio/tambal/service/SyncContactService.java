// TEMPORARY (uia; needs owner api): stands in for the same class in src/main/java, which is left out of the build, with only the members uia's screens call. Remove when api's class is in the build.
package id.co.cyrezo.jalvevio.tambal.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync.SynchronizedContact;

import java.util.List;

public class SyncContactService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static SyncContactBroadcastReceiver listen(Context context, SyncContactCallback syncContactCallback) {
        return new SyncContactBroadcastReceiver(syncContactCallback);
    }

    public static SyncContactBroadcastReceiver startSync(Context context, String atoken, String itoken, SyncContactCallback syncContactCallback, boolean staging) {
        return new SyncContactBroadcastReceiver(syncContactCallback);
    }

    public static class SyncContactBroadcastReceiver extends BroadcastReceiver {
        private final SyncContactCallback syncContactCallback;

        public SyncContactBroadcastReceiver(SyncContactCallback syncContactCallback) {
            this.syncContactCallback = syncContactCallback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    public interface SyncContactCallback {

        void onContactSynchorinzed(List<SynchronizedContact> synchronizedContacts, boolean last);

        void onSyncContactProgress(int progress);

        void onContactSyncFailure(Exception e);
    }
}
