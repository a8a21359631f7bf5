/*
 * Relays results sent to this ResultReceiver on to a listener that is attached later through
 * setReceiver.
 */
package id.jalvevio.library.sticker.stickers;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class CustomReceiver extends ResultReceiver {
    public static String TAG_cRECEIVER = "customReceiver";

    private Receiver mReceiver;

    /**
     * When a handler is given, Android runs onReceiveResult on that handler's thread.
     */
    public CustomReceiver(Handler handler) {
        super(handler);
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    public void setReceiver(Receiver receiver) {
        mReceiver = receiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Results that arrive while no listener is set are dropped, not queued.
        if (mReceiver != null) {
            mReceiver.onReceiveResult(resultCode, resultData);
        }
    }
}
