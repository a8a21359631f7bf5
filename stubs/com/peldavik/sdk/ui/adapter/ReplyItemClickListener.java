package com.peldavik.sdk.ui.adapter;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

/**
 * Stand-in for the older chat SDK's callback for a click on a replied message, written from its callers.
 */
public interface ReplyItemClickListener {
    void onReplyItemClick(PeldavikComment comment);
}
