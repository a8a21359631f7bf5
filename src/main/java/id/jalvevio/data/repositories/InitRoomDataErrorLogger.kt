/*
 * Prints the stack trace of an error it receives; a null throwable is ignored.
 */
package id.jalvevio.data.repositories

import rx.functions.Action1

object InitRoomDataErrorLogger : Action1<Throwable> {
    override fun call(t: Throwable?) {
        t?.printStackTrace()
    }
}
