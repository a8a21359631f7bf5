/*
 * Builds and posts a chat notification for an incoming comment, and spots a push payload that
 * forces logout. showNotification reads the room and its cached comments from PeldavikCore's data
 * store so that ChatRoomActivity can open with them. It also loads the avatar synchronously with
 * Glide and creates the notification channel on Android O and later. On Android N and later it
 * adds an inline reply action that goes to DirectReplyReceiver, with the typed text stored under
 * KEY_TEXT_REPLY. handleForcelogout only reports a match and posts a ForbiddenAuthEvent, leaving
 * the logout itself to EventBus subscribers.
 */
package id.jalvevio.android.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.bumptech.glide.Glide
import com.google.firebase.messaging.RemoteMessage
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.directreplynotification.DirectReplyReceiver
import id.jalvevio.domain.event.ForbiddenAuthEvent
import java.util.ArrayList
import java.util.Locale
import org.greenrobot.eventbus.EventBus

object PushNotificationUtil {
    /**
     * The Glide call blocks, so the caller's thread waits for the avatar download before the
     * notification is posted.
     */
    fun showNotification(context: Context, comment: PeldavikComment, message: String) {
        val locale = Locale.getDefault()
        val language = locale.language
        setDefaultLocale(context, language)

        // call events from the system sender are not shown as notifications
        if (comment.sender == "System" && comment.extraPayload.contains("call_event")) {
            return
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val comments = ArrayList<PeldavikComment>()
        // The list is copied into an ArrayList because putParcelableArrayListExtra only accepts
        // that type.
        comments.addAll(PeldavikCore.getDataStore().getComments(comment.roomId))
        val intent = Intent(context, ChatRoomActivity::class.java)
        intent.putExtra("room", PeldavikCore.getDataStore().getChatRoom(comment.roomId))
        intent.putParcelableArrayListExtra("comments", comments)
        // Every PendingIntent here uses request code 0, so intents that differed only in extras
        // would match, and FLAG_UPDATE_CURRENT would overwrite older notifications' room extras. A
        // timestamp action makes each intent distinct, so room 5 and then room 9 each keep their
        // own target.
        intent.action = (System.currentTimeMillis().toString())
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        var avatar = comment.senderAvatar
        // Group chats show the room's picture, while one-to-one chats show the sender's.
        if (comment.isGroupMessage) {
            avatar = comment.roomAvatar
        }
        // get() blocks until the avatar is loaded, and Glide rejects it on the main thread. A
        // failed load leaves the notification without a large icon.
        val avatarBitmap: Bitmap? = try {
            // skipMemoryCache(true) forces a fresh decode on each call so that a changed avatar is
            // picked up. circleCrop with submit(150, 150) yields a round 150×150 pixel bitmap.
            Glide.with(context)
                .asBitmap()
                .skipMemoryCache(true)
                .load(avatar)
                .circleCrop()
                .submit(150, 150)
                .get()
        } catch (e: Exception) {
            null
        }
        val vibrationCustom = NotificationUtil.getNotificationVibration(context)
        val uri = NotificationUtil.getNotificationSound(context)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val channelId = NotificationUtil.getNotificationChannel(context)
        val builder: NotificationCompat.Builder

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            val name = "Chat"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Android only applies sound, vibration and light settings when a channel is first
            // created. Calling this again with an existing channel id does not change those
            // settings.
            val channel = NotificationChannel(channelId, name, importance)
            channel.enableVibration(true)
            channel.vibrationPattern = (vibrationCustom)
            channel.setSound(uri, notificationAttributes)
            val description = "JalveVio Notification"
            channel.description = (description)
            channel.enableLights(true)
            channel.lightColor = Color.RED
            manager.createNotificationChannel(channel)
        }

        // Inline replies from the notification shade need Android N, so older versions get the
        // same notification without the reply action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val replyLabel = context.getString(R.string.direct_reply_hint_message)
            val remoteInput = RemoteInput.Builder(KEY_TEXT_REPLY).run {
                setLabel(replyLabel)
                build()
            }

            val intentDirectReply = Intent(context, DirectReplyReceiver::class.java)
            intentDirectReply.action = "REPLY_ACTION"
            // The comment is attached so that the receiver knows which room the reply belongs to.
            intentDirectReply.putExtra("QISCUSCOMMENT", comment)
            intentDirectReply.putExtra("KEY_CHANNEL_ID", channelId)
            intentDirectReply.putExtra("KEY_MESSAGE_ID", 2)
            val replyPendingIntent: PendingIntent =
                PendingIntent.getBroadcast(context,
                        comment.roomId.toInt(),
                        intentDirectReply,
                        PendingIntent.FLAG_UPDATE_CURRENT)

            val action = NotificationCompat.Action.Builder(
                    R.drawable.base_reply_icon,
                    context.getString(R.string.direct_reply_reply),
                    replyPendingIntent)
                    .addRemoteInput(remoteInput)
                    .setAllowGeneratedReplies(true)
                    .build()

            builder = NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_jalvevio_transparent)
                    .setLargeIcon(avatarBitmap)
                    .setAutoCancel(true)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setContentTitle(comment.roomName)
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setVibrate(vibrationCustom)
                    .setSound(uri)
                    .addAction(action)
                    .setTicker(comment.roomName)
                    .setWhen(System.currentTimeMillis())
        } else {
            builder = NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_jalvevio_transparent)
                    .setLargeIcon(avatarBitmap)
                    .setAutoCancel(true)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setContentTitle(comment.roomName)
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setVibrate(vibrationCustom)
                    .setSound(uri)
                    .setTicker(comment.roomName)
                    .setWhen(System.currentTimeMillis())
        }

        // The room id is also the notification id, so a second message in room 42 replaces the
        // first notification instead of adding another.
        manager.notify(comment.roomId.toInt(), builder.build())
    }

    /**
     * Returns true only when pn_type equals mobile_session_logout and a user is set up, so the
     * caller can stop processing that message. Any other payload returns false and posts nothing.
     */
    fun handleForcelogout(remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        if (data.containsKey("pn_type") && PeldavikCore.hasSetupUser()) {
            val pnCode = data["pn_type"]!!
            if (pnCode == "mobile_session_logout") {
                EventBus.getDefault().post(ForbiddenAuthEvent(true))
                return true
            }
        }
        return false
    }

    /**
     * This is the RemoteInput result key, and the reply text is read back from the results bundle
     * under this same key.
     */
    const val KEY_TEXT_REPLY = "key_text_reply"
}
