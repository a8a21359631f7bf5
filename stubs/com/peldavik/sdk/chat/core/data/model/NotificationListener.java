/* Stand-in for the chat SDK's push-notification hook (com.peldavik.sdk, missing): written from App.kt. */
package com.peldavik.sdk.chat.core.data.model;

import android.content.Context;

public interface NotificationListener {
    void onHandlePushNotification(Context context, PeldavikComment peldavikComment);
}
