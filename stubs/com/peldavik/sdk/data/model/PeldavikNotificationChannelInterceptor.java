package com.peldavik.sdk.data.model;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

/**
 * Stand-in for the older chat SDK's hook that names the notification channel of a comment.
 */
public interface PeldavikNotificationChannelInterceptor {
    String intercept(PeldavikComment peldavikComment);
}
