// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), whose 2.10-2.13 releases no registry
// serves (2.19 lacks the called API): the called members only.
// It keeps the prepared source, the position and the play flag; it decodes nothing.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Positions are stored as given, with no clamping to a duration and no listener events, and they
 * never advance because nothing plays.
 */
public class SimpleExoPlayer implements Player {
    private MediaSource source;
    private boolean playWhenReady;
    private long positionMs;
    private int windowIndex;
    private boolean released;

    public MediaSource getMediaSource() { return source; }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        source = mediaSource;
        if (resetPosition) {
            positionMs = 0;
            windowIndex = 0;
        }
    }

    @Override public boolean getPlayWhenReady() { return playWhenReady; }

    @Override public void setPlayWhenReady(boolean playWhenReady) { this.playWhenReady = playWhenReady && !released; }

    @Override public void stop() { playWhenReady = false; }

    @Override public void seekTo(long positionMs) { this.positionMs = positionMs; }

    @Override public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    @Override public long getCurrentPosition() { return positionMs; }

    @Override public int getCurrentWindowIndex() { return windowIndex; }

    @Override public void release() {
        released = true;
        playWhenReady = false;
        source = null;
    }
}
