/*
 * Carries sticker scrapping progress and completion events over LocalBroadcastManager inside the
 * app process. A sender calls sendProgress or sendDone, and each broadcasts an intent with action
 * STICKER_SCRAPPER plus an extra naming the event. A receiver registered through bind decodes that
 * intent in onReceive and forwards it to its Listener on the UI thread of the Activity it was
 * bound with. startScrapping launches StickerScrapperService.
 */
package id.jalvevio.library.sticker.db;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class StickerScrapperBroadcastReceiver extends BroadcastReceiver {
    private static final String ACTION_DONE = "ACTION_DONE";

    private static final String ACTION_PROGRESS = "ACTION_PROGRESS";
    private static final String ACTION = "STICKER_SCRAPPER";
    private static final String EXTRA_PROGRESS = "EXTRA_PROGRESS";
    private static final String EXTRA_MAX_PROGRESS = "EXTRA_MAX_PROGRESS";
    private static final String EXTRA_ACTION = "EXTRA_ACTION";

    Listener listener;

    Context context;

    public StickerScrapperBroadcastReceiver(Context context, Listener listener){
        this.listener = listener;
        this.context = context;
    }


    static void sendDone(Context context){
        Intent intent =  new Intent(ACTION);
        intent.putExtra(EXTRA_ACTION,ACTION_DONE);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Both counts travel as int extras; for example sendProgress(ctx, 3, 10) reaches a bound
     * listener as onGetProgress(3, 10).
     */
    static void sendProgress(Context context,int progress, int maxProgress){
        Intent intent =  new Intent(ACTION);
        intent.putExtra(EXTRA_ACTION,ACTION_PROGRESS);
        intent.putExtra(EXTRA_PROGRESS,progress);
        intent.putExtra(EXTRA_MAX_PROGRESS,maxProgress);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Intents without EXTRA_ACTION, or with a value other than the two event names, are
        // ignored.
        if(intent == null) return;
        if(intent.hasExtra(EXTRA_ACTION)){
            if(intent.getStringExtra(EXTRA_ACTION).equals(ACTION_PROGRESS)){
                // A missing count extra reads as 0.
                final int progress = intent.getIntExtra(EXTRA_PROGRESS,0);
                final int maxProgress = intent.getIntExtra(EXTRA_MAX_PROGRESS,0);

                if(listener != null){
                    // Callbacks are delivered only when the context given at bind time is an
                    // Activity, so they run on its UI thread; with any other context the event is
                    // dropped.
                    if(this.context instanceof Activity){
                        ((Activity)this.context).runOnUiThread(() -> listener.onGetProgress(progress,maxProgress));
                    }
                }
            }else if(intent.getStringExtra(EXTRA_ACTION).equals(ACTION_DONE)){
                if(listener != null){
                    if(this.context instanceof Activity){
                        ((Activity)this.context).runOnUiThread(() -> listener.onGetStickerDone());
                    }
                }
            }

        }

    }

    /**
     * Registers for a caller-chosen action, but sendDone and sendProgress only use
     * STICKER_SCRAPPER, so this receiver sees their events only when action equals that string.
     * Pass the returned receiver to LocalBroadcastManager.unregisterReceiver to stop delivery and
     * release the listener and context.
     */
    public static BroadcastReceiver bind(Context context, Listener listener, String action){
        StickerScrapperBroadcastReceiver bcast = new StickerScrapperBroadcastReceiver(context,listener);
        LocalBroadcastManager.getInstance(context).registerReceiver(
                bcast,
                new IntentFilter(action));
        return bcast;
    }
    /**
     * Registers for the action that sendDone and sendProgress use; unregister the returned
     * receiver the same way as the other overload.
     */
    public static BroadcastReceiver bind(Context context, Listener listener){
        StickerScrapperBroadcastReceiver bcast = new StickerScrapperBroadcastReceiver(context,listener);
        LocalBroadcastManager.getInstance(context).registerReceiver(
                bcast,
                new IntentFilter(ACTION));
        return bcast;
    }

    /**
     * Local broadcasts are not sticky, so only receivers already bound when the service sends an
     * event will get it.
     */
    public static void startScrapping(Context context){
        context.startService(new Intent(context,StickerScrapperService.class));
    }


    /**
     * Callbacks for sticker scrapping progress and completion.
     */
    public interface Listener {
        void onGetProgress(int progress, int maxProgress);
        void onGetStickerDone();
    }
}
