/*
 * For a sent comment, passes its ChCrypto.aesDecrypt result to onSuccess only when the comment's
 * roomId matches the room given at construction. Comments for other rooms are dropped without any
 * callback.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.utils.Action

import rx.functions.Action1

class SendTextMessageSuccess<T: PeldavikComment>(
    val roomId: Long,
    val onSuccess: Action<PeldavikComment>
) : Action1<PeldavikComment> {

    override fun call(t: PeldavikComment) {
        if (t.roomId == roomId)
            onSuccess.call(ChCrypto.aesDecrypt(t))
    }
}
