/* Stand-in for the older chat SDK's bubble holder with a quoted-message panel (com.peldavik.sdk.ui.adapter.viewholder.PeldavikBaseReplyMessageViewHolder): written from its callers. */
package com.peldavik.sdk.ui.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;
import com.peldavik.sdk.util.MessageUtils;

import java.io.File;

public abstract class PeldavikBaseReplyMessageViewHolder extends PeldavikBaseMessageViewHolder<PeldavikComment> {
    protected ReplyItemClickListener replyItemClickListener;
    protected ViewGroup originMessageView;
    protected TextView originSenderTextView;
    protected TextView originMessageTextView;
    protected View barView;
    protected ImageView originIconView;
    protected ImageView originImageView;
    protected PeldavikComment peldavikComment;
    /** Colour of mention spans in the quoted message (0 unless a subclass sets it). */
    protected int originMessageColor;

    public PeldavikBaseReplyMessageViewHolder(View itemView, OnItemClickListener itemClickListener,
                                              OnLongItemClickListener longItemClickListener,
                                              ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener);
        this.replyItemClickListener = replyItemClickListener;
        originMessageView = getOriginMessageView(itemView);
        originSenderTextView = getOriginSenderTextView(itemView);
        originMessageTextView = getOriginMessageTextView(itemView);
        barView = getBarView(itemView);
        originIconView = getOriginIconView(itemView);
        originImageView = getOriginImageView(itemView);
    }

    protected ViewGroup getOriginMessageView(View itemView) { return itemView.findViewById(R.id.origin_message); }
    protected TextView getOriginSenderTextView(View itemView) { return itemView.findViewById(R.id.origin_sender); }
    protected TextView getOriginMessageTextView(View itemView) { return itemView.findViewById(R.id.origin_content); }
    protected View getBarView(View itemView) { return itemView.findViewById(R.id.bar); }
    protected ImageView getOriginIconView(View itemView) { return itemView.findViewById(R.id.icon); }
    protected ImageView getOriginImageView(View itemView) { return itemView.findViewById(R.id.origin_image); }

    @Override
    public void bind(PeldavikComment comment) {
        peldavikComment = comment;
        super.bind(comment);
    }

    @Override
    protected void showMessage(PeldavikComment comment) {
        showRepliedMessage(comment);
        if (messageTextView != null) messageTextView.setText(renderMention(comment));
    }

    /** The quoted-message panel: shown with the replied comment's sender and text, hidden without one. */
    protected void showRepliedMessage(PeldavikComment comment) {
        if (originMessageView == null) return;
        PeldavikComment replied = comment.getReplyTo();
        if (replied == null) {
            originMessageView.setVisibility(View.GONE);
            return;
        }
        originMessageView.setVisibility(View.VISIBLE);
        if (originSenderTextView != null) {
            originSenderTextView.setText(Peldavik.getChatConfig().getRoomSenderNameInterceptor().getSenderName(replied));
        }
        if (originMessageTextView != null) {
            originMessageTextView.setText(replied.isAttachment() ? replied.getAttachmentName() : replied.getMessage());
        }
        originMessageView.setOnClickListener(v -> {
            if (replyItemClickListener != null) replyItemClickListener.onReplyItemClick(comment);
        });
    }

    protected void showImage(File file) {
        if (originImageView != null) MessageUtils.showImage(file.getAbsolutePath(), originImageView);
    }

    protected void showBlurryImage(PeldavikComment comment) {
        if (originImageView != null) MessageUtils.showBlurryImage(comment, originImageView);
    }
}
