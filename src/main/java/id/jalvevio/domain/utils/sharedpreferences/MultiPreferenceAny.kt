/*
 * LiveData holding the name of the most recently changed preference among keys. It is fed by the
 * shared updates stream filtered by list membership. The subscription is made once in the
 * constructor and is not cleared on inactivity, unlike in LivePreference.
 */
package id.jalvevio.domain.utils.sharedpreferences

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class MultiPreferenceAny(
    updates: Observable<String>,
    private val keys: List<String>
) : MutableLiveData<String>() {
    private val disposable: CompositeDisposable

    init {
        disposable = CompositeDisposable()
        disposable.add(
            updates.filter { t ->
                t in keys
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<String>() {
                    override fun onNext(t: String) {
                        // Only the key name is emitted; observers must read the value themselves
                        // through AppPrefs.
                        postValue(t)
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
        // Every activation resets the value to the first key. An empty keys list makes get(0)
        // throw IndexOutOfBoundsException.
        value = keys.get(0)
    }
}
