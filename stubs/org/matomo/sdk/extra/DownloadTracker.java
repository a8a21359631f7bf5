package org.matomo.sdk.extra;

import android.content.Context;

/**
 * Stand-in for Matomo's app-download tracking, called members only.
 */
public class DownloadTracker {
    public interface Extra {
        class ApkChecksum implements Extra {
            /**
             * This stub reads nothing, while Matomo's ApkChecksum computes a checksum of the app's
             * APK.
             */
            public ApkChecksum(Context context) {
            }
        }
    }
}
