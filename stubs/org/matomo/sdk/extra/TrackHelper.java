package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

/**
 * Stand-in for Matomo's fluent tracking helper, called members only: nothing is sent.
 */
public class TrackHelper {
    public static TrackHelper track() { return new TrackHelper(); }

    public Download download() { return new Download(); }

    public static class Download {
        public Download identifier(DownloadTracker.Extra extra) { return this; }

        /**
         * Matomo's with() tracks the download through this tracker, while this body is empty.
         */
        public void with(Tracker tracker) {
        }
    }
}
