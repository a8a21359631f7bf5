/*
 * Drives logout and account deletion for the delete-account screen and exposes the resulting
 * states as LiveData. logout runs its use case on the IO dispatcher and maps the returned Result
 * onto these states. deleteAccount collects a flow from the delete use case instead. Every update
 * uses postValue, so values may be set from any thread and are delivered on the main thread.
 */
package id.jalvevio.android.ui.pengaturan.deleteaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.jalvevio.android.utils.asLiveData
import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.usecases.auth.DeleteAcoountUseCase
import id.jalvevio.domain.usecases.auth.LogoutUseCase
import id.jalvevio.domain.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

class DeleteAccountViewModel(
    private val logoutUseCase: LogoutUseCase,
    private val deleteAccountUseCase: DeleteAcoountUseCase
) : ViewModel() {
    private val _isLoading = MutableLiveData<Boolean>()
    /**
     * Typed as MutableLiveData, unlike the read-only LiveData views exposed below.
     */
    val isLoading = _isLoading
    private val _loggedout = MutableLiveData<Boolean>()
    val loggedout: LiveData<Boolean> = _loggedout.asLiveData()
    private val _accountDeleted = MutableLiveData<Boolean>()
    val accountDeleted: LiveData<Boolean> = _accountDeleted.asLiveData()
    private val _errorData = MutableLiveData<Auth>()
    val errorData: LiveData<Auth> = _errorData.asLiveData()


    fun logout() {
        // Loading is posted before the coroutine launches, so observers see it before the use case
        // starts running.
        _isLoading.postValue(true)
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                logoutUseCase()
            }
            // Each handled branch clears loading. ErrorData posts its payload only when it casts
            // to a non-null Auth. Error stops loading without posting any error value.
            when (data) {
                is Result.Success -> {
                    _isLoading.postValue(false)
                    _loggedout.postValue(true)
                }
                is Result.ErrorData<*> -> {
                    _isLoading.postValue(false)
                    (data.data as Auth?)?.let {
                        _errorData.postValue(it)
                    }
                }
                is Result.Error -> {
                    _isLoading.postValue(false)
                }
                else -> {}
            }
        }
    }

    fun deleteAccount(reason: String, opinion: String) {
        viewModelScope.launch {
            // onStart posts loading when collection begins. catch absorbs an upstream failure and
            // only clears loading, so accountDeleted is not posted when the deletion fails.
            deleteAccountUseCase(reason, opinion).onStart {
                _isLoading.postValue(true)
            }.catch {
                _isLoading.postValue(false)
            }.collect {
                _accountDeleted.postValue(true)
                _isLoading.postValue(false)
            }
        }
    }
}
