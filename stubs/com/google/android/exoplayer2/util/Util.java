// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), whose 2.10-2.13 releases no registry
// serves (2.19 lacks the called API): the called members only.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

/**
 * Leaves out the app version that ExoPlayer puts after the name.
 */
public final class Util {
    private Util() {}

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.11.8";
    }
}
