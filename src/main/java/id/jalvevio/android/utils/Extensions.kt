/*
 * Toggles view visibility by a predicate, using GONE so hidden views take no space, and exposes
 * MutableLiveData as read-only LiveData.
 */
package id.jalvevio.android.utils

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T : View> T.showIf(condition: (T) -> Boolean) {
    visibility = if (condition(this)) View.VISIBLE else View.GONE
}

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> {
    return this
}
