/*
 * Publishes the result of a chat-room fetch to the splash screen as LiveData. getChatRooms raises
 * a loading flag and runs the chat-room use case in viewModelScope, so the work is cancelled with
 * the ViewModel. It passes the use case two callbacks: one posts the room and one posts the error
 * message. Either callback clears the loading flag, so observers see true and then false however
 * the call ends. Values are set with postValue, so callbacks may run on any thread.
 */
package id.jalvevio.android.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.jalvevio.android.utils.asLiveData
import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.models.User
import id.jalvevio.domain.usecases.chat.GetChatRoomsUseCase
import id.jalvevio.domain.utils.Action
import id.jalvevio.domain.utils.network.NoConnectivityException
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import kotlinx.coroutines.launch

class SplashViewModel(
    private val prefs: AppPrefs,
    private val chatRooms: GetChatRoomsUseCase
) : ViewModel() {

    private val _user = MutableLiveData<User>()
    val user: LiveData<User> = _user.asLiveData()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading.asLiveData()

    private val _dataFetchState = MutableLiveData<Boolean>()
    val dataFetchState: LiveData<Boolean> = _dataFetchState.asLiveData()

    /**
     * Set to true before each fetch and back to false by both callbacks; internal, so other code
     * in the module can also write it.
     */
    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading.asLiveData()

    internal val _chatroom = MutableLiveData<JalveVioChatRoom>()
    val chatroom: LiveData<JalveVioChatRoom> = _chatroom.asLiveData()

    internal val _throwableError = MutableLiveData<String>()
    val throwableError: LiveData<String> = _throwableError.asLiveData()

    /**
     * Each call launches a fresh coroutine; posting true before launch lets observers show loading
     * before the use case starts.
     */
    fun getChatRooms() {
        _loading.postValue(true)
        viewModelScope.launch {
            chatRooms.invoke(
                Action<JalveVioChatRoom> {
                    // The room is posted first and only then is the loading flag cleared.
                    _chatroom.postValue(it)
                    _loading.postValue(false)
                },
                Action<Throwable> {
                    if (it is NoConnectivityException) {
                        _throwableError.postValue(it.message)
                    }
                    // Posted for every exception type; the message can be null, because
                    // Throwable.message is nullable.
                    _throwableError.postValue(it.message)
                    _loading.postValue(false)
                }
            )
        }
    }
}
