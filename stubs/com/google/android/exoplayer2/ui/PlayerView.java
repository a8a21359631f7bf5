// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), whose 2.10-2.13 releases no registry
// serves (2.19 lacks the called API): the called members only.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.Player;

/**
 * Only stores the player and shows no video or controls.
 */
public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context) { super(context); }

    public PlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public Player getPlayer() { return player; }

    public void setPlayer(Player player) { this.player = player; }
}
