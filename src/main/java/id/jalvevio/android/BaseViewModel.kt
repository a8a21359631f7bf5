package id.jalvevio.android

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Subclasses register Rx subscriptions here so they end with the ViewModel.
 */
open class BaseViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    fun addToDisposable(disposable: Disposable) = disposables.add(disposable)

    override fun onCleared() {
        // Disposes every registered subscription when the ViewModel is cleared.
        disposables.clear()
    }
}
