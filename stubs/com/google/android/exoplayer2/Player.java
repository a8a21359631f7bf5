// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), whose 2.10-2.13 releases no registry
// serves (2.19 lacks the called API): the called members only. Player state kept by the player views.
package com.google.android.exoplayer2;

public interface Player {
    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    void stop();

    void seekTo(long positionMs);

    void seekTo(int windowIndex, long positionMs);

    long getCurrentPosition();

    int getCurrentWindowIndex();

    void release();
}
