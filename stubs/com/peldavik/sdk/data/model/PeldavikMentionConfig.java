package com.peldavik.sdk.data.model;

import android.graphics.Color;

/**
 * Stand-in for the older chat SDK's mention settings (colours of @mentions and the click
 * handler), written from its callers.
 */
public class PeldavikMentionConfig {
    public interface MentionClickHandler {
        void onMentionClick(com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember member);
    }

    private boolean enableMention;
    private MentionClickHandler mentionClickHandler;
    private int rightMentionAllColor = Color.WHITE, leftMentionAllColor = Color.BLUE;
    private int rightMentionOtherColor = Color.WHITE, leftMentionOtherColor = Color.BLUE;
    private int rightMentionMeColor = Color.WHITE, leftMentionMeColor = Color.BLUE;

    public PeldavikMentionConfig setEnableMention(boolean enableMention) {
        this.enableMention = enableMention;
        return this;
    }

    public boolean isEnableMention() { return enableMention; }

    public PeldavikMentionConfig setMentionClickHandler(MentionClickHandler handler) {
        this.mentionClickHandler = handler;
        return this;
    }

    public MentionClickHandler getMentionClickHandler() { return mentionClickHandler; }
    public int getRightMentionAllColor() { return rightMentionAllColor; }
    public int getLeftMentionAllColor() { return leftMentionAllColor; }
    public int getRightMentionOtherColor() { return rightMentionOtherColor; }
    public int getLeftMentionOtherColor() { return leftMentionOtherColor; }
    public int getRightMentionMeColor() { return rightMentionMeColor; }
    public int getLeftMentionMeColor() { return leftMentionMeColor; }
}
