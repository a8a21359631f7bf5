/*
 * Turns a list of comments into an Observable that emits each comment in list order.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import rx.Observable
import rx.functions.Func1

object LocalCommentsFlattener : Func1<List<PeldavikComment>, Observable<out PeldavikComment>> {
    override fun call(t: List<PeldavikComment>?) = Observable.from(t)
}
