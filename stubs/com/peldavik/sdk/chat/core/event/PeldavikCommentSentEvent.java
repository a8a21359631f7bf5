/* Stand-in for the chat SDK's "comment sent" bus event (com.peldavik.sdk.chat.core.event, missing): written from its callers. */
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
