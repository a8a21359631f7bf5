/*
 * Drives a contact-sync screen through a chain of three steps: read the contacts stored locally,
 * pass them to the sync use case, then fetch the remote contact list. Progress is reported through
 * LiveData as 10, then 60, then 100. getLocalContact starts the chain, and syncContact runs only
 * when the local list is non-empty. If the list is empty, sync is skipped by posting 100 and
 * setting skipSync. getChatRooms is independent and reports through its own loading and chatroom
 * fields. Every update uses postValue from viewModelScope coroutines.
 */
package id.jalvevio.android.ui.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.jalvevio.android.utils.asLiveData
import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.models.Contact
import id.jalvevio.domain.models.RemoteContact
import id.jalvevio.domain.usecases.chat.GetChatRoomsUseCase
import id.jalvevio.domain.usecases.contact.GetLocalContactUseCase
import id.jalvevio.domain.usecases.contact.GetRemoteContactUseCase
import id.jalvevio.domain.usecases.contact.SyncContactUseCase
import id.jalvevio.domain.utils.Action
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.network.NoConnectivityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

class SyncContactViewModel(
    private val getContactLocal: GetLocalContactUseCase,
    private val contactSync: SyncContactUseCase,
    private val remoteContact: GetRemoteContactUseCase,
    private val chatRooms: GetChatRoomsUseCase,
) : ViewModel() {

    /**
     * Covers the contact-sync chain; it stays true from getLocalContact until a remote fetch ends
     * or the sync or local read fails.
     */
    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: LiveData<Boolean> = _isLoading.asLiveData()

    private val _syncDone = MutableLiveData<List<RemoteContact>>()
    val syncDone: LiveData<List<RemoteContact>> = _syncDone.asLiveData()

    private val _skipSync = MutableLiveData<Boolean>()
    val skipSync: LiveData<Boolean> = _skipSync.asLiveData()

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progress.asLiveData()

    /**
     * Separate from isLoading: it tracks only getChatRooms.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading.asLiveData()

    private val _chatroom = MutableLiveData<JalveVioChatRoom>()
    val chatroom: LiveData<JalveVioChatRoom> = _chatroom.asLiveData()

    private val _throwableError = MutableLiveData<String>()
    val throwableError: LiveData<String> = _throwableError.asLiveData()

    private val _noNetwork = MutableLiveData<Boolean>()
    val noNetwork: LiveData<Boolean> = _noNetwork.asLiveData()

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage.asLiveData()


    fun getLocalContact() {
        _progress.postValue(10)
        _isLoading.postValue(true)
        viewModelScope.launch {
            // The local read runs on the IO dispatcher. A success with null data posts nothing
            // further, so progress stays at 10.
            when (val result = withContext(Dispatchers.IO) { getContactLocal() }) {
                is Result.Success -> {
                    result.data?.let { contactData ->
                        if (contactData.isEmpty()) {
                            _progress.postValue(100)
                            _skipSync.postValue(true)
                        } else {
                            _progress.postValue(60)
                            // Progress jumps to 60 before the sync starts; it reaches 100 only
                            // once getRemoteContact returns data.
                            syncContact(contactData)
                        }
                    }
                }
                is Result.Error -> {
                    _progress.postValue(0)
                    _isLoading.postValue(false)
                }
                else -> {}
            }
        }
    }

    private fun syncContact(contactList: List<Contact>) {
        viewModelScope.launch {
            // The catch handles failures from the sync flow. NoConnectivityException sets
            // noNetwork; any other error posts its message text. Both paths clear isLoading but
            // leave progress where it was.
            contactSync.invoke(contactList).onStart { }.catch { e ->
                if (e is NoConnectivityException) {
                    _noNetwork.postValue(true)
                } else {
                    _errorMessage.postValue(e.message.toString())
                }
                _isLoading.postValue(false)
            }.collect {
                // Runs once for each value the sync flow emits, so a flow that emits nothing never
                // fetches remote contacts.
                getRemoteContact()
            }
        }
    }

    /**
     * Public, so it can also be called without a preceding local sync.
     */
    fun getRemoteContact() {
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) { remoteContact(null, null) }) {
                is Result.Success -> {
                    // isLoading is cleared on any success, but progress and syncDone change only
                    // when data is non-null.
                    _isLoading.postValue(false)
                    result.data?.let {
                        _progress.postValue(100)
                        _syncDone.postValue(it)
                    }
                }
                is Result.Error -> {
                    // A failed fetch resets progress to 0.
                    _progress.postValue(0)
                    _isLoading.postValue(false)
                }
                else -> {}
            }
        }
    }

    fun getChatRooms() {
        _loading.postValue(true)
        viewModelScope.launch {
            chatRooms(
                Action {
                    _chatroom.postValue(it)
                    _loading.postValue(false)
                },
                Action {
                    if (it is NoConnectivityException) {
                        _throwableError.postValue(it.message)
                    }
                    _loading.postValue(false)
                },
            )
        }
    }
}
