/*
 * Runs the logout use case on the IO dispatcher and reports its progress and outcome through three
 * LiveData streams: a loading state, a logged-out signal and any Auth error payload. Views observe
 * the read-only LiveData, while only this class posts values.
 */
package id.jalvevio.android

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import id.jalvevio.android.utils.asLiveData
import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.usecases.auth.LogoutUseCase
import id.jalvevio.domain.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JalveVioViewModel(private val logoutUseCase: LogoutUseCase) : BaseViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading.asLiveData()

    private val _loggedout = MutableLiveData<Boolean>()
    val loggedout: LiveData<Boolean> = _loggedout.asLiveData()

    private val _errorData = MutableLiveData<Auth>()
    val errorData: LiveData<Auth> = _errorData.asLiveData()

    /**
     * Loading is set before the coroutine starts and cleared in every branch. Success, ErrorData
     * and Error all post loggedout true, so the screen moves to the signed-out state even when the
     * call fails; any other result only clears loading.
     */
    fun logout() {
        _isLoading.postValue(true)
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) { logoutUseCase() }) {
                is Result.Success -> {
                    _isLoading.postValue(false)
                    _loggedout.postValue(true)
                }
                is Result.ErrorData -> {
                    _isLoading.postValue(false)
                    result.data?.let {
                        _errorData.postValue(it)
                    }
                    _loggedout.postValue(true)
                }
                is Result.Error -> {
                    _isLoading.postValue(false)
                    _loggedout.postValue(true)
                }
                else -> _isLoading.postValue(false)
            }
        }
    }
}
