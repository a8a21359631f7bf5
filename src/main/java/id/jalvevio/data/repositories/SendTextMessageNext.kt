/*
 * Decrypts each emitted comment with ChCrypto.aesDecrypt before handing it to onNext, so listeners
 * receive the decrypted comment.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.utils.Action

import rx.functions.Action1

class SendTextMessageNext<T: PeldavikComment>(
    val onNext: Action<PeldavikComment>
): Action1<PeldavikComment> {

    override fun call(t: PeldavikComment) {
        onNext.call(
            ChCrypto.aesDecrypt(t)
        )
    }
}
