/*
 * Broadcast receiver whose onReceive is empty, so every intent delivered to it is accepted and
 * dropped.
 */
package id.jalvevio.android.analytic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AnalyticBroadcastReceiver extends BroadcastReceiver {

    public AnalyticBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {


    }


}
