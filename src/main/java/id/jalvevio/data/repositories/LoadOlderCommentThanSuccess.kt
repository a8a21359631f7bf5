/*
 * Hands a list of older comments, as received, to the onSuccess callback given at construction,
 * without filtering or reordering.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.domain.utils.Action

import rx.functions.Action1

class LoadOlderCommentThanSuccess<T: PeldavikComment>(
    val onSuccess: Action<List<PeldavikComment>>
): Action1<List<@JvmSuppressWildcards PeldavikComment>> {

    override fun call(comments: List<@JvmSuppressWildcards PeldavikComment>) {
        onSuccess.call(comments)
    }
}
