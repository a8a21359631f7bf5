/*
 * Backs the contact list screen by exposing loading, empty, contact, sync, room, network and error
 * state as read-only LiveData. syncLocalContacts reads device contacts on the IO dispatcher and
 * hands them to syncContact, which collects the sync flow and calls getRemoteContact for each
 * emission; that call publishes the server's contacts to syncDone. getLocalContact filters stored
 * contacts by a query, and getOrCreateChatRoom uses an RxJava chat call to publish a room to
 * openRoom. Every operation writes the shared isLoading flag, so overlapping calls can overwrite
 * each other's value.
 */
package id.jalvevio.android.ui.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.BaseViewModel
import id.jalvevio.android.utils.asLiveData
import id.jalvevio.domain.models.Contact
import id.jalvevio.domain.models.RemoteContact
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.usecases.chat.GetOrCreateRoomUseCase
import id.jalvevio.domain.usecases.contact.GetContactListUseCase
import id.jalvevio.domain.usecases.contact.GetLocalContactUseCase
import id.jalvevio.domain.usecases.contact.GetRemoteContactUseCase
import id.jalvevio.domain.usecases.contact.SyncContactUseCase
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.network.NoConnectivityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Each use case is called directly as a function, and each call returns a Result or, for the sync,
 * a Flow.
 */
class ContactListViewModel(
    private val contactLocal: GetContactListUseCase,
    private val getContactLocal: GetLocalContactUseCase,
    private val contactSync: SyncContactUseCase,
    private val remoteContact: GetRemoteContactUseCase,
    private val createRoom: GetOrCreateRoomUseCase
) : BaseViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading.asLiveData()

    private val _isEmpty = MutableLiveData<Boolean>()
    val isEmpty: LiveData<Boolean> = _isEmpty.asLiveData()

    private val _localContact = MutableLiveData<List<LocalContact>>()
    val localContact: LiveData<List<LocalContact>> = _localContact.asLiveData()

    private val _syncDone = MutableLiveData<List<RemoteContact>>()
    val syncDone: LiveData<List<RemoteContact>> = _syncDone.asLiveData()

    private val _openRoom = MutableLiveData<PeldavikChatRoom>()
    val openRoom: LiveData<PeldavikChatRoom> = _openRoom.asLiveData()

    private val _noNetwork = MutableLiveData<Boolean>()
    val noNetwork: LiveData<Boolean> = _noNetwork.asLiveData()

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage.asLiveData()

    fun getLocalContact(query: String) {
        // postValue is used throughout, so the value can be set from any thread and is delivered
        // on the main thread.
        _isLoading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                contactLocal(query)
            }
            if (result is Result.Success) {
                _isLoading.postValue(false)
                // A Success with null data clears loading but leaves isEmpty and localContact
                // unchanged.
                result.data?.let {
                    _isEmpty.postValue(false)
                    _localContact.postValue(it)
                }
            } else if (result is Result.Error) {
                // Any Error is shown as an empty list rather than as an error message.
                _isEmpty.postValue(true)
                _isLoading.postValue(false)
            }
        }
    }

    // Reads the device contacts and passes them on to the sync
    fun syncLocalContacts() {
        _isLoading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                getContactLocal()
            }
            if (result is Result.Success) {
                // Loading is not cleared on this path; it stays true until getRemoteContact,
                // reached through syncContact's collect, finishes.
                result.data?.let { syncContact(it) }
            } else if (result is Result.Error) {
                _isLoading.postValue(false)
            }
        }
    }

    fun syncContact(contactList: List<Contact>) {
        viewModelScope.launch {
            // catch only handles failures from the flow itself, and ends collection after posting
            // the network or error state.
            contactSync(contactList)
                .onStart { }
                .catch {
                    if (it is NoConnectivityException) {
                        _noNetwork.postValue(true)
                    } else {
                        // A Throwable with no message posts the text "null", because the nullable
                        // message is turned into a string.
                        _errorMessage.postValue(it.message.toString())
                    }
                    _isLoading.postValue(false)
                }
                .collect {
                    // Every emitted value starts a separate remote fetch, so a flow that emits
                    // twice loads the remote list twice.
                    getRemoteContact()
                }
        }
    }

    fun getRemoteContact() {
        _isLoading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The two arguments are passed as null here.
                remoteContact(null, null)
            }
            if (result is Result.Success) {
                _isLoading.postValue(false)
                result.data?.let {
                    _syncDone.postValue(it)
                }
            } else if (result is Result.Error) {
                _isLoading.postValue(false)
            }
        }
    }

    fun getOrCreateChatRoom(contact: LocalContact) {
        _isLoading.postValue(true)
        // Uses the RxJava 1 API: the request runs on the io scheduler and both callbacks run on
        // the Android main thread.
        PeldavikApi.getInstance()
            .chatUser(contact.peldavik_email, JSONObject()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Action1<PeldavikChatRoom> {
                _isLoading.postValue(false)
                _openRoom.postValue(it)
            }, Action1<Throwable> {
                _isLoading.postValue(false)
            })
    }

}
