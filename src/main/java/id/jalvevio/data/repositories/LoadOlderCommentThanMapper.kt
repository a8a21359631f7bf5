/*
 * Turns a comment list into an Observable that emits each comment in list order, so later
 * operators can handle them one by one.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import rx.Observable
import rx.functions.Func1

object LoadOlderCommentThanMapper: Func1<List<@JvmSuppressWildcards PeldavikComment>, Observable<@JvmSuppressWildcards PeldavikComment>> {

    override fun call(t: List<@JvmSuppressWildcards PeldavikComment>): Observable<@JvmSuppressWildcards PeldavikComment> {
        return Observable.from(t)
    }
}
