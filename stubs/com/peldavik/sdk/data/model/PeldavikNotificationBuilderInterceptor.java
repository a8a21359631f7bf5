package com.peldavik.sdk.data.model;

import androidx.core.app.NotificationCompat;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

/**
 * Stand-in for the older chat SDK's hook that edits (or, returning false, drops) a comment's notification.
 */
public interface PeldavikNotificationBuilderInterceptor {
    boolean intercept(NotificationCompat.Builder builder, PeldavikComment peldavikComment);
}
