// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), whose 2.10-2.13 releases no registry
// serves (2.19 lacks the called API): the called members only.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * The bandwidth meter is ignored.
 */
public class AdaptiveTrackSelection implements TrackSelection {
    public static final class Factory implements TrackSelection.Factory {
        public Factory(BandwidthMeter bandwidthMeter) {}
    }
}
