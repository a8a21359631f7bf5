/* Stand-in for the chat SDK's new-comment event on EventBus (com.peldavik.sdk, missing): written from its subscribers. */
package com.peldavik.sdk.chat.core.event;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

public class PeldavikCommentReceivedEvent {
    private final PeldavikComment peldavikComment;

    public PeldavikCommentReceivedEvent(PeldavikComment comment) { this.peldavikComment = comment; }

    public PeldavikComment getPeldavikComment() { return peldavikComment; }
}
