/* Stand-in for the chat SDK's deleted-comment event on EventBus (com.peldavik.sdk, missing): written from its subscribers. */
package com.peldavik.sdk.chat.core.event;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

public class PeldavikCommentDeletedEvent {
    private final PeldavikComment peldavikComment;

    public PeldavikCommentDeletedEvent(PeldavikComment comment) { this.peldavikComment = comment; }

    public PeldavikComment getPeldavikComment() { return peldavikComment; }
}
