/*
 * Turns a list of rooms into an RxJava Observable that emits each room in list order, so the rooms
 * can be processed one at a time.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import rx.Observable
import rx.functions.Func1

internal object RoomsToObservable : Func1<List<PeldavikChatRoom>, Observable<out PeldavikChatRoom>> {

    override fun call(iterable: List<PeldavikChatRoom>): Observable<out PeldavikChatRoom> {
        return Observable.from(iterable)
    }
}
