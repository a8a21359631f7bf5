package org.matomo.sdk;

/**
 * Stand-in for the Matomo tracker (org.matomo.sdk, served by no registry here), called members
 * only: it sends nothing; callbacks are kept.
 */
public class Tracker {
    public interface Callback {
        TrackMe onTrack(TrackMe trackMe);
    }

    /**
     * The callback is dropped and never run, unlike Matomo, whose tracker passes each tracked
     * request through it.
     */
    public Tracker addTrackingCallback(Callback callback) { return this; }
}
