/*
 * Exposes phone-contact lookups, call history and Asterisk peer checks and registration to a call
 * screen as LiveData streams. Each public method launches a coroutine in viewModelScope, calls one
 * use case, and posts the outcome to a private MutableLiveData whose read-only view the UI
 * observes. The two contact lookups share one progress flag, and the four Flow-based methods share
 * the noNetwork and errorMessage streams, so overlapping calls overwrite each other's latest
 * value. Numbers are rewritten to +62 form before contact lookups and to leading-zero form before
 * the peer check.
 */
package id.jalvevio.android.ui.call

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import id.jalvevio.android.utils.asLiveData
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.User
import id.jalvevio.domain.models.call.AddNumberResponse
import id.jalvevio.domain.models.call.CaHistoryCall
import id.jalvevio.domain.models.call.CheckNumberResponse
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.usecases.call.GetHistoryCallUseCase
import id.jalvevio.domain.usecases.call.SaveHistoryCallUseCase
import id.jalvevio.domain.usecases.call.v2.AddUserAsteriskV2UseCase
import id.jalvevio.domain.usecases.call.v2.CheckUserAsteriskV2UseCase
import id.jalvevio.domain.usecases.contact.GetContactByPhoneUseCase
import id.jalvevio.domain.usecases.contact.GetLocalContactByPhoneNumberUseCase
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.network.NoConnectivityException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

/**
 * The six use cases are injected, so this class holds no network or database logic itself; every
 * coroutine it starts is cancelled when the ViewModel is cleared.
 */
class AsteriskViewModel(
    private val checkUserAsteriskV2: CheckUserAsteriskV2UseCase,
    private val addUserToAsteriskV2: AddUserAsteriskV2UseCase,
    private val historyCall: GetHistoryCallUseCase,
    private val addHistoryCall: SaveHistoryCallUseCase,
    private val getContactByPhone: GetContactByPhoneUseCase,
    private val getLocalContact: GetLocalContactByPhoneNumberUseCase
) : ViewModel() {

    private val _checkPeerAsterisk = MutableLiveData<CheckNumberResponse>()
    val checkNumber: LiveData<CheckNumberResponse> = _checkPeerAsterisk.asLiveData()

    private val _addNumberAsterisk = MutableLiveData<AddNumberResponse>()
    val addNumber: LiveData<AddNumberResponse> = _addNumberAsterisk.asLiveData()

    /**
     * Set only by getHistoryCall, and only when its caller asks for visible loading.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading.asLiveData()

    /**
     * Only ever posted true here, so observers see a connectivity failure but never a reset.
     */
    private val _noNetwork = MutableLiveData<Boolean>()
    val noNetwork: LiveData<Boolean> = _noNetwork.asLiveData()

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage.asLiveData()

    private val _historyCallData = MutableLiveData<List<CaHistoryCall>>()
    val historyCallData: LiveData<List<CaHistoryCall>> = _historyCallData.asLiveData()

    val loading = MutableLiveData<Boolean>()
    val localUserData = MutableLiveData<User>()

    /**
     * Receives null when searchContact's lookup fails, so observers must handle a null value.
     */
    private val _eventGetDetailUser = MutableLiveData<OtherUser>()
    val eventGetDetailUser: LiveData<OtherUser> = _eventGetDetailUser.asLiveData()

    /**
     * Shared progress flag for both contact lookups: it goes true before the lookup and false in
     * the Success and Error branches.
     */
    private val _eventProgressGetDetailUser = MutableLiveData<Boolean>()
    val eventProgressGetDetailUser: LiveData<Boolean> = _eventProgressGetDetailUser.asLiveData()


    private val _dataLocalContact = MutableLiveData<LocalContact>()
    val dataLocalContact: LiveData<LocalContact> = _dataLocalContact.asLiveData()


    /**
     * Looks up a contact stored on the device after normalising the number, then posts the result
     * to dataLocalContact.
     */
    fun getLocalContactByPhoneNumber(phoneNumber: String) {
        _eventProgressGetDetailUser.postValue(true)
        // Normalize to the international +62 form
        var phone = phoneNumber
        // Example: "08123" becomes "+628123", because replaceFirst hits the leading zero that
        // startsWith has just confirmed.
        if (phone.startsWith("0")) {
            phone = phone.replaceFirst("0", "+62")
        }
        // Example: "628123" becomes "+628123", while "+628123" passes both checks unchanged.
        if (!phone.contains("+")) {
            phone = "+$phone"
        }
        // Runs on the IO dispatcher, which is why every update uses postValue and not setValue.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = getLocalContact.invoke(phone)) {
                is Result.Success -> {
                    val response = result.data
                    // A null payload is posted as null, as a failed lookup is.
                    _eventProgressGetDetailUser.postValue(false)
                    _dataLocalContact.postValue(response)
                }
                is Result.Error -> {
                    _eventProgressGetDetailUser.postValue(false)
                    _dataLocalContact.postValue(null)
                }
                else -> {}
            }
        }
    }

    /**
     * Same normalisation and progress handling as getLocalContactByPhoneNumber, but calls the
     * other contact use case and posts to eventGetDetailUser.
     */
    fun searchContact(phoneNumber: String) {
        _eventProgressGetDetailUser.postValue(true)
        // Normalize to the international +62 form
        var phone = phoneNumber
        if (phone.startsWith("0")) {
            phone = phone.replaceFirst("0", "+62")
        }
        if (!phone.contains("+")) {
            phone = "+$phone"
        }
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = getContactByPhone.invoke(phone)) {
                is Result.Success -> {
                    val response = result.data
                    _eventProgressGetDetailUser.postValue(false)
                    _eventGetDetailUser.postValue(response)
                }
                is Result.Error -> {
                    _eventProgressGetDetailUser.postValue(false)
                    _eventGetDetailUser.postValue(null)
                }
                else -> {}
            }
        }
    }


    /**
     * Loads call history into historyCallData; showLoading decides whether isLoading is toggled
     * around the request.
     */
    fun getHistoryCall(showLoading: Boolean) {
        if (showLoading) {
            _isLoading.postValue(true)
        }
        viewModelScope.launch {
            // The arguments 50 and 0 are passed to the use case unchanged.
            historyCall.invoke(50, 0).onStart {

            }.catch { e ->
                if (showLoading) {
                    // Clears the flag on failure as well, so a visible spinner does not stay on
                    // after an error.
                    _isLoading.postValue(false)
                }
                if (e is NoConnectivityException) {
                    _noNetwork.postValue(true)
                } else {
                    // A null exception message posts the literal text "null" because of toString
                    // on a nullable value.
                    _errorMessage.postValue(e.message.toString())
                }

            }.collect { result ->
                _historyCallData.postValue(result)
                // Clears the flag after each emission, so a multi-value flow turns the spinner off
                // after its first result.
                if (showLoading) {
                    _isLoading.postValue(false)
                }
            }
        }
    }

    /**
     * Records one call entry through the use case; emitted values are ignored and only failures
     * reach noNetwork or errorMessage.
     */
    fun saveHistoryCall(
        email: String,
        type: String,
        isVideo: Boolean,
        event: String,
        duration: String,
        connectAt: String,
    ) {
        viewModelScope.launch {
            addHistoryCall.invoke(
                email,
                type,
                isVideo,
                event,
                duration,
                connectAt
            ).onStart {

            }.catch { e ->
                if (e is NoConnectivityException) {
                    _noNetwork.postValue(true)
                } else {
                    _errorMessage.postValue(e.message.toString())
                }
            }.collect {

            }
        }
    }

    /**
     * Asks whether the number is a registered Asterisk peer and posts the response to checkNumber.
     */
    fun checkPeerAsteriskV2(phoneNumber: String) {
        // Convert the +62 prefix to the local leading-zero form
        var phone = phoneNumber
        // Example: "+628123" drops three characters to "8123" and becomes "08123"; numbers without
        // the +62 prefix, such as "628123", are sent unchanged.
        if (phoneNumber.startsWith("+62")) {
            phone = phoneNumber.substring(3)
            phone = "0$phone"
        }
        viewModelScope.launch {
            checkUserAsteriskV2.invoke(phone).onStart {

            }.catch { e ->
                if (e is NoConnectivityException) {
                    _noNetwork.postValue(true)
                } else {
                    _errorMessage.postValue(e.message.toString())
                }
            }.collect { result ->
                _checkPeerAsterisk.postValue(result)
            }
        }
    }

    /**
     * Registers a user with Asterisk and posts the service response to addNumber.
     */
    fun addUserAsteriskV2(
        user: String,
        secret: String,
        email: String,
        avatar: String?,
        name: String
    ) {
        // A null or empty avatar is sent as an empty string, so the use case always receives a
        // non-null value.
        var mAvatar = ""
        if (!avatar.isNullOrEmpty()) {
            mAvatar = avatar
        }
        viewModelScope.launch {
            addUserToAsteriskV2.invoke(user, secret, email, mAvatar, name).onStart {

            }.catch { e ->
                if (e is NoConnectivityException) {
                    _noNetwork.postValue(true)
                } else {
                    _errorMessage.postValue(e.message.toString())
                }
            }.collect { result ->
                _addNumberAsterisk.postValue(result)
            }
        }
    }

}
