// Stands in for the chat SDK's PeldavikCommentSentEvent (com.peldavik.sdk.chat.core.event; needs owner chatui): posted when a comment of this user was sent.
package com.peldavik.sdk.chat.core.event;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

public class PeldavikCommentSentEvent {
    private final PeldavikComment peldavikComment;

    public PeldavikCommentSentEvent(PeldavikComment peldavikComment) {
        this.peldavikComment = peldavikComment;
    }

    public PeldavikComment getPeldavikComment() {
        return peldavikComment;
    }
}
