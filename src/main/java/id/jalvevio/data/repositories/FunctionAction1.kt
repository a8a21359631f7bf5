/*
 * Adapts a Kotlin function to an RxJava Action1, discarding its return value.
 */
package id.jalvevio.data.repositories

import rx.functions.Action1

class FunctionAction1(
    private val function: Function1<Any?, Any>
): Action1<Any?> {
    override fun call(t: Any?) {
        function.invoke(t)
    }
}
