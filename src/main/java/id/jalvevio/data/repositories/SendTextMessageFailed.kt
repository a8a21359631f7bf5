/*
 * When sending fails, prints the stack trace and reports the pending comment through onFailed, but
 * only if the comment belongs to the room given at construction.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.domain.utils.Action

import rx.functions.Action1

class SendTextMessageFailed<T: PeldavikComment>(
    val peldavikComment: PeldavikComment,
    val roomId: Long,
    val onFailed: Action<PeldavikComment>
): Action1<Throwable> {

    override fun call(t: Throwable) {
        t.printStackTrace()
        if (peldavikComment.roomId ==roomId) {
            onFailed.call(peldavikComment)
        }
    }
}
