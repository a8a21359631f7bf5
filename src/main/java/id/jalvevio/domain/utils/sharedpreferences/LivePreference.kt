/*
 * MutableLiveData holding one preference value. It seeds itself from the preferences on
 * activation, then reposts whenever the shared updates stream names its key. The subscription
 * starts in the constructor, is cleared when the last observer leaves, and restarts on the next
 * activation. A missing key yields defaultValue, and stored values are cast to T without a type
 * check.
 */
package id.jalvevio.domain.utils.sharedpreferences

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class LivePreference<T>(
    private val updates: Observable<String>,
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : MutableLiveData<T>() {
    private val disposable: CompositeDisposable

    init {
        disposable = CompositeDisposable()
        subscribeUpdates()
    }

    private fun subscribeUpdates() {
        disposable.add(
            updates.filter { t ->
                t == key
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<String>() {
                    override fun onNext(t: String) {
                        // Reads from the whole map instead of a typed getter, so one class serves
                        // every stored type. postValue delivers the result on the main thread.
                        postValue((preferences.all[t] ?: defaultValue) as T)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    override fun onActive() {
        super.onActive()
        // onInactive empties the set with clear(), so a size of 0 means the subscription has to be
        // rebuilt.
        if (disposable.size() == 0) {
            subscribeUpdates()
        }
        // Set directly because onActive runs on the main thread. This picks up changes made while
        // no observer was active.
        value = (preferences.all[key] ?: defaultValue) as T?
    }

    override fun onInactive() {
        super.onInactive()
        disposable.clear()
    }
}
