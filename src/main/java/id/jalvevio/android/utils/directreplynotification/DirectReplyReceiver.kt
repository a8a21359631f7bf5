/*
 * Turns a reply typed into a chat notification into a sent message. onReceive checks the action,
 * reads the typed text and the notified comment, builds a new comment for the same room and sends
 * an encrypted copy on an RxJava io thread. The plain comment is stored locally as soon as the
 * send is subscribed. On success the server's answer is marked as on the server, decrypted and
 * stored in its place. goAsync lets that work go on after onReceive returns, until one of the
 * callbacks calls finish.
 */
package id.jalvevio.android.utils.directreplynotification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.RemoteInput
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.data.utils.ChCrypto
import rx.schedulers.Schedulers

/**
 * Receives the "REPLY_ACTION" of a chat notification (PushNotificationUtil.showNotification): the
 * text typed in the notification goes to the room of the notified comment, sent encrypted like
 * the chat room sends it, and the room's notification is cleared.
 */
class DirectReplyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "REPLY_ACTION") return
        // The key is PushNotificationUtil.KEY_TEXT_REPLY.
        val text = RemoteInput.getResultsFromIntent(intent)?.getCharSequence("key_text_reply")?.toString()
        val notified: PeldavikComment? = intent.getParcelableExtra("QISCUSCOMMENT")
        // Blank or missing text, or no comment extra, ends the broadcast without sending anything.
        if (text.isNullOrBlank() || notified == null) return

        val reply = PeldavikComment.generateMessage(notified.roomId, text)
        // Null when onReceive is called outside a broadcast delivery.
        val pending: PendingResult? = goAsync()
        // With no observeOn, both callbacks run on the io thread, and each of the two paths calls
        // finish once.
        PeldavikApi.getInstance()
            .sendMessage(ChCrypto.aesEncrypt(reply))
            .doOnSubscribe { PeldavikCore.getDataStore().addOrUpdate(reply) }
            .subscribeOn(Schedulers.io())
            .subscribe({ sent: PeldavikComment ->
                sent.state = PeldavikComment.STATE_ON_PELDAVIK
                PeldavikCore.getDataStore().addOrUpdate(ChCrypto.aesDecrypt(sent))
                // The notification's id is the room id (see PushNotificationUtil).
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .cancel(notified.roomId.toInt())
                pending?.finish()
            }) { throwable: Throwable ->
                Log.e("DirectReply", "reply not sent", throwable)
                pending?.finish()
            }
    }
}
