/* Stand-in for the older chat SDK's voice message bubble holder (com.peldavik.sdk.ui.adapter.viewholder.PeldavikAudioViewHolder): written from its callers. */
package com.peldavik.sdk.ui.adapter.viewholder;

import android.view.View;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;

public class PeldavikAudioViewHolder extends PeldavikBaseAttachmentViewHolder implements PeldavikComment.PlayingAudioListener {

    public PeldavikAudioViewHolder(View itemView, OnItemClickListener itemClickListener,
                                   OnLongItemClickListener longItemClickListener,
                                   ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, replyItemClickListener);
    }

    @Override
    public void bind(PeldavikComment comment) {
        super.bind(comment);
        comment.setPlayingAudioListener(this);
        setUpPlayButton(comment);
    }

    @Override
    protected void showMessage(PeldavikComment comment) {
        showRepliedMessage(comment);
    }

    protected void setUpPlayButton(PeldavikComment comment) {
    }

    /** Starts or pauses the comment's audio; progress comes back through the listener methods. */
    protected void playAudio(PeldavikComment comment) {
        comment.setPlayingAudioListener(this);
        comment.playAudio();
    }

    @Override
    public void onPlayingAudio(PeldavikComment comment, int currentPosition) {
    }

    @Override
    public void onPauseAudio(PeldavikComment comment) {
    }

    @Override
    public void onStopAudio(PeldavikComment comment) {
    }
}
