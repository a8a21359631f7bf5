/* Stand-in for the older chat SDK's text bubble holder (com.peldavik.sdk.ui.adapter.viewholder.PeldavikTextViewHolder): written from its callers. */
package com.peldavik.sdk.ui.adapter.viewholder;

import android.view.View;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;

public class PeldavikTextViewHolder extends PeldavikBaseMessageViewHolder<PeldavikComment> {

    public PeldavikTextViewHolder(View itemView, OnItemClickListener itemClickListener,
                                  OnLongItemClickListener longItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener);
    }

    @Override
    protected void showMessage(PeldavikComment comment) {
        if (messageTextView != null) {
            messageTextView.setText(renderMessage(comment, renderMention(comment).toString()));
            setUpLinks();
        }
        showForwarded(forwardedView, comment);
    }

    /** Hook for rewriting the text before it is shown; unchanged by default. */
    protected String renderMessage(PeldavikComment comment, String message) {
        return message;
    }
}
