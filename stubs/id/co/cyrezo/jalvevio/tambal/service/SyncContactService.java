// TEMPORARY copy for uib's compile (needs src/main/java/id/co/cyrezo/jalvevio/tambal/service/SyncContactService.java, owner api): members uib calls only; drop at merge for the owner's file.
package id.co.cyrezo.jalvevio.tambal.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync.SynchronizedContact;

import java.util.List;

public class SyncContactService {

    public static class SyncContactBroadcastReceiver extends BroadcastReceiver {
        SyncContactCallback mSyncContactCallback;

        public SyncContactBroadcastReceiver(SyncContactCallback syncContactCallback) {
            mSyncContactCallback = syncContactCallback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    public static SyncContactBroadcastReceiver startSync(Context context, String atoken, String itoken, SyncContactCallback syncContactCallback, boolean staging) {
        return new SyncContactBroadcastReceiver(syncContactCallback);
    }

    public interface SyncContactCallback {

        void onContactSynchorinzed(List<SynchronizedContact> synchronizedContacts, boolean last);

        void onSyncContactProgress(int progress);

        void onContactSyncFailure(Exception e);
    }

    public interface GetSyncedContactCallback {

        void onGetSynchronizedContacts(List<SynchronizedContact> synchronizedContacts);

        void onSyncContactDone();
    }
}
