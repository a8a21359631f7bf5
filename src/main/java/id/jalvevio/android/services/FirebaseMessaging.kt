package id.jalvevio.android.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.util.PeldavikFirebaseMessagingUtil

import id.jalvevio.android.utils.PushNotificationUtil

class FirebaseMessaging : FirebaseMessagingService() {

    /**
     * Called whenever the firebase token changes; registers the device token to the SDK.
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        PeldavikCore.registerDeviceToken(s)
    }

    /**
     * Called whenever this device receives a new message.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // A force-logout push stops here and never reaches the chat SDK's message handling.
        if (PushNotificationUtil.handleForcelogout(remoteMessage)) {
            return
        }

        // let the SDK handle the incoming message
        if (PeldavikFirebaseMessagingUtil.handleMessageReceived(remoteMessage))
            // Nothing follows either way, so a message the SDK does not handle is dropped.
            return
    }
}
