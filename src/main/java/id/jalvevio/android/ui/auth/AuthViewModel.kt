/*
 * Drives a phone-number login screen: the number is normalized and checked against a block list,
 * then an OTP is requested, and verification runs after fetching a JWT nonce from the Peldavik
 * chat SDK, whose identity token then logs the user into that SDK. Each result, error and loading
 * flag is written to a MutableLiveData and read by the UI through a read-only or getter-exposed
 * LiveData. It also completes the profile from RegistrationFields, uploads an avatar, logs out
 * remotely or locally, registers a device token and loads a chat room. authFieldsInit or
 * registrationFieldsInit must run before their focus listeners fire, because those listeners
 * dereference the fields with !!.
 */
package id.jalvevio.android.ui.auth

import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.utils.asLiveData
import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.models.IsBlockedPhoneNumber
import id.jalvevio.domain.models.User
import id.jalvevio.domain.usecases.OtpLoginUseCase
import id.jalvevio.domain.usecases.OtpResendUseCase
import id.jalvevio.domain.usecases.OtpVerifyUseCase
import id.jalvevio.domain.usecases.auth.IsBlockedPhoneNumberUseCase
import id.jalvevio.domain.usecases.auth.LogoutLocalUseCase
import id.jalvevio.domain.usecases.auth.LogoutUseCase
import id.jalvevio.domain.usecases.auth.RegisterDeviceTokenUseCase
import id.jalvevio.domain.usecases.chat.GetChatRoomsUseCase
import id.jalvevio.domain.usecases.editprofile.EditProfilUseCase
import id.jalvevio.domain.usecases.user.LengkapiProfileUseCase
import id.jalvevio.domain.utils.Action
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.network.NoConnectivityException
import java.io.File
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Each use case is called like a function; most results come back as Result.Success,
 * Result.ErrorData (error body with data) or Result.Error, and each branch is mapped to LiveData.
 */
class AuthViewModel(
    internal val otpLogin : OtpLoginUseCase,
    internal val verify : OtpVerifyUseCase,
    internal val resend : OtpResendUseCase,
    internal val updateUser : LengkapiProfileUseCase,
    internal val logoutUseCase : LogoutUseCase,
    private val logoutLocalUseCase: LogoutLocalUseCase,
    internal val isBlocked: IsBlockedPhoneNumberUseCase,
    private val registerToken: RegisterDeviceTokenUseCase,
    private val changeProfilUseCase: EditProfilUseCase,
    internal val chatRooms: GetChatRoomsUseCase
): ViewModel() {

    /**
     * Stays null until authFieldsInit runs, and every later call replaces it with a fresh
     * instance, dropping earlier input.
     */
    var authFields: AuthFields? = null
        private set
    /**
     * These listeners are null until their init method assigns them, so bindings that read them
     * earlier get null.
     */
    var phoneOnFocusChangeListener: View.OnFocusChangeListener? = null
        private set
    var codeOnFocusChangeListener: View.OnFocusChangeListener? = null
        private set

    var emailOnFocusChangeListener: View.OnFocusChangeListener? = null
        private set
    var nameOnFocusChangeListener: View.OnFocusChangeListener? = null
        private set
    var bioOnFocusChangeListener: View.OnFocusChangeListener? = null
        private set
    var registrationFields: RegistrationFields? = null
        private set


    /**
     * Each listener validates only when focus leaves a field that has text, so an empty field is
     * never flagged on blur.
     */
    fun authFieldsInit(){
        authFields = AuthFields()
        phoneOnFocusChangeListener =  object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // The cast is unchecked, so these listeners must be attached to EditText views or
                // onFocusChange throws ClassCastException.
                val input = view as EditText
                if (!hasFocus && input.text.isNotEmpty() ) {
                    authFields!!.isPhoneValid()
                }
            }
        }
        codeOnFocusChangeListener =  object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                val input = view as EditText
                if (!hasFocus && input.text.isNotEmpty()) {
                    authFields!!.isCodeValid()
                }
            }
        }
    }
    /**
     * Mirrors authFieldsInit for the profile form, replacing registrationFields and the three
     * listeners on every call.
     */
    fun registrationFieldsInit(){
        registrationFields = RegistrationFields()
        nameOnFocusChangeListener =  object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                val input = view as EditText
                if (!hasFocus && input.text.isNotEmpty()) {
                    registrationFields!!.isNameValid(true)
                }
            }
        }
        emailOnFocusChangeListener =  object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                val input = view as EditText
                if (!hasFocus && input.text.isNotEmpty()) {
                    registrationFields!!.isEmailValid(true)
                }
            }
        }
        bioOnFocusChangeListener =  object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                val input = view as EditText
                if (!hasFocus && input.text.isNotEmpty()) {
                    registrationFields!!.isBioValid(true)
                }
            }
        }
    }

    // otp request
    internal val _auth = MutableLiveData<Auth>()
    /**
     * Gets a value from two stages: after startOtpLogin succeeds and again after otpVerify plus
     * the chat SDK login succeed.
     */
    val auth = _auth.asLiveData()

    // logout
    internal val _loggedout = MutableLiveData<Boolean>()
    val loggedout = _loggedout.asLiveData()



    internal val _user = MutableLiveData<User>()
    val user = _user.asLiveData()
    /**
     * Holds the User carried in a Result.ErrorData body from updateProfile, separate from the
     * success value in _user.
     */
    internal val _userError = MutableLiveData<User>()
    val userError = _userError.asLiveData()

    // error body json
    internal val _errorData = MutableLiveData<Auth>()
    val errorData = _errorData.asLiveData()


    private val _isLoadingImage = MutableLiveData<Boolean>()
    val isLoadingImage = _isLoadingImage.asLiveData()
    private val _isUploadSuccess = MutableLiveData<File>()
    val isUploadSuccess = _isUploadSuccess.asLiveData()
    internal val _isLoading = MutableLiveData<Boolean>()
    /**
     * Unlike most fields here, this getter returns the MutableLiveData itself, so callers can also
     * write to it.
     */
    val isLoading get() = _isLoading

    private val _otpResend = MutableLiveData<Boolean>()
    val otpResend = _otpResend.asLiveData()

    internal val _phoneNumber = MutableLiveData<String>()
    val phoneNumber = _phoneNumber.asLiveData()

    private val _avatarLoading = MutableLiveData<Boolean>()
    val avatarLoading = _avatarLoading.asLiveData()
    // nomor hasil editattex
    internal val _phone = MutableLiveData<String>()
    val phone = _phone.asLiveData()

    // kode negara hasil editfield
    internal val _countryCode = MutableLiveData<String>()
    val countryCode = _countryCode.asLiveData()

    // no internet error
    internal val _noNetwork = MutableLiveData<Boolean>()
    val noNetwork = _noNetwork.asLiveData()

    // kalau eror
    internal val _errorMessage = MutableLiveData<String>()
    val errorMessage = _errorMessage.asLiveData()

    // chat room
    internal val _chatroom = MutableLiveData<JalveVioChatRoom>()
    val chatroom = _chatroom.asLiveData()

    internal val _throwableError = MutableLiveData<String>()
    val throwableError = _throwableError.asLiveData()


    // nomer diblok
    internal val _isNumberBlocked = MutableLiveData<Boolean>()
    val isNumberBlocked = _isNumberBlocked.asLiveData()

    // response blokir
    internal val _blockedNumberData = MutableLiveData<IsBlockedPhoneNumber>()
    val blockedNumberData = _blockedNumberData.asLiveData()
    private val _blockError = MutableLiveData<IsBlockedPhoneNumber>()
    val blockError = _blockError.asLiveData()

    //cek koneksi
    private val _checkingNetworkConnection = MutableLiveData<Boolean>()
    /**
     * Like isLoading, this and the next three getters expose the mutable objects directly.
     */
    val checkingNetworkConnection get() = _checkingNetworkConnection

    //cek koneksi
    private val _isNetworkAvailable = MutableLiveData<Boolean>()
    val isNetworkAvailable get() = _isNetworkAvailable

    private val _userPhoneNumber = MutableLiveData<String>()
    val userPhoneNumber  get() = _userPhoneNumber

    private val _userOtpCode = MutableLiveData<String>()
    val userOtpCode get() = _userOtpCode






    /**
     * Example with countryCode "62": "0812" becomes "62812", "62812" stays as is, and "812"
     * becomes "62812".
     */
    fun checkBlockNumber(countryCode : String, phone : String){
        // prefix the country code, dropping a leading zero
        val normalPhone = if(phone.startsWith("0")){
            countryCode + phone.substring(1)
        } else if (phone.startsWith(countryCode)){
            phone
        } else countryCode + phone

        // onStart posts the normalized number, raw phone, country code and loading before the
        // first value arrives; catch sends NoConnectivityException to noNetwork and any other
        // error's message to errorMessage, then clears loading.
        viewModelScope.launch {
            isBlocked(normalPhone)
                .onStart {
                    _phoneNumber.postValue(normalPhone)
                    _phone.postValue(phone)
                    _countryCode.postValue(countryCode)
                    _isLoading.postValue(true)
                }
                .catch {e ->
                    if (e is NoConnectivityException) {
                        _noNetwork.postValue(true)
                    } else {
                        _errorMessage.postValue(e.message.toString())
                    }
                    _isLoading.postValue(false)
                }.collect {
                    // When the number is not blocked, loading stays true here because
                    // startOtpLogin clears it once its request ends.
                    if(!it.status) startOtpLogin(normalPhone)
                   else {
                        _isNumberBlocked.postValue(it.status)
                        _isLoading.postValue(false)
                    }
                    // Posted whether or not the number is blocked, so observers always get the
                    // full response.
                    _blockedNumberData.postValue(it)

                }
    }
}

    /**
     * Runs the request on IO and maps the result on the launching context; a null success or error
     * body only clears loading, and any other Result subtype leaves loading true.
     */
    internal fun startOtpLogin(phone : String){
        viewModelScope.launch{
            val result = withContext(IO){
                otpLogin(phone)
            }
            when(result){
                is Result.Success -> {
                    _isLoading.postValue(false)
                    result.data?.let { _auth.postValue(it) }
                }

                is Result.ErrorData -> {
                    _isLoading.postValue(false)
                    result.data?.let {
                        _errorData.postValue(it)
                    }
                }
                is Result.Error ->{
                    _isLoading.postValue(false)
                }
                else -> {}
            }
        }

    }



    /**
     * Uses RxJava 1 schedulers: the nonce is fetched on the io scheduler and handled on the main
     * thread, and a non-null response chains straight into otpVerify.
     */
    fun getNonce(phoneNumber: String,otpCode :String, delete: Boolean){
        _isLoading.postValue(true)
        var nonce = ""
        val peldavikApi = PeldavikApi.getInstance()
        peldavikApi.getJWTNonce()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    nonce = it.nonce
                    otpVerify(phoneNumber,otpCode,nonce, delete)

                }
            } , {
                // Only the error path clears loading here; on success otpVerify takes over the
                // flag.
                _isLoading.postValue(false)
            })
    }

 /**
  * The nonce comes from getNonce and is passed to the verify use case together with the phone,
  * code and delete flag.
  */
 fun otpVerify(phoneNumber: String,otpCode :String,nonce :String, delete: Boolean){
     viewModelScope.launch {
         val result = withContext(IO) {
             verify(phoneNumber, otpCode, nonce,delete)
         }
         when (result) {
             is Result.Success -> {
                 val user : Auth?
                 result.data.let {
                     if (it != null) {
                         user = it
                         // Auth is posted only from the SDK's onSuccess callback, so observers see
                         // it only after both the backend and the chat login succeed; onError just
                         // clears loading.
                         PeldavikCore.setUserWithIdentityToken(user.identityToken, object : PeldavikCore.SetUserListener {
                             override fun onSuccess(peldavikAccount: PeldavikAccount?) {
                                 _isLoading.postValue(false)
                                 _auth.postValue(user)
                             }

                             override fun onError(t: Throwable?) {
                                 _isLoading.postValue(false)
                             }

                         })
                     }
                 }
             }

             is Result.ErrorData -> {
                _isLoading.postValue(false)
                 result.data?.let { _errorData.postValue(it) }
             }
             is Result.Error ->{
                 _isLoading.postValue(false)
             }
             else -> {}
         }
     }
    }
    /**
     * otpResend is set to true before the request and is never reset here; a successful resend
     * only clears loading.
     */
    fun otpResend(phoneNumber: String){
        _otpResend.postValue(true)
        _isLoading.postValue(true)
        viewModelScope.launch{
            val result = withContext(IO){
                resend(phoneNumber)
            }
            when(result){
                is Result.Success -> {
                    _isLoading.postValue(false)
                }

                is Result.ErrorData -> {
                    _isLoading.postValue(false)
                    result.data?.let { _errorData.postValue(it) }
                }
                is Result.Error ->{
                    _isLoading.postValue(false)
                }
                else -> {}
            }
        }
    }

    /**
     * The whole coroutine runs on IO, which is why every update uses postValue instead of
     * setValue.
     */
    fun editProfpic(file: File){
        _isLoadingImage.postValue(true)
        viewModelScope.launch(IO) {
            val result = changeProfilUseCase(file)

            when (result) {
                is Result.Success -> {
                    _isLoadingImage.postValue(false)
                    // Emits the same File that was uploaded so the UI can show it without fetching
                    // it again.
                    _isUploadSuccess.postValue(file)
                }

                is Result.Error -> {
                    _isLoadingImage.postValue(false)
                    _errorMessage.postValue(result.exception.message.toString())
                }
                else -> {}
            }
        }
    }

    /**
     * Copying registrationFields into rFields gives a stable local reference for the null check
     * and smart cast; when the fields are absent or invalid, loading is cleared and nothing else
     * is posted.
     */
    fun updateProfile(acceptNews : Boolean){
        _isLoading.postValue(true)
        val rFields = registrationFields
        if (rFields != null && rFields.isValid) {
            viewModelScope.launch {
            val result = withContext(IO) {
                // name is force-unwrapped and throws if null, while a null bio or email is sent as
                // an empty string.
                updateUser(rFields.name!!, rFields.bio ?: "", rFields.email ?: "",acceptNews)
            }
            when (result) {
                is Result.Success -> {
                    _isLoading.postValue(false)
                    result.data?.let { _user.postValue(it) }
                }
                is Result.ErrorData -> {
                    _isLoading.postValue(false)
                    result.data?.let { _userError.postValue(it) }
                }
                is Result.Error ->{
                   _isLoading.postValue(false)
                }
                else -> {}
            }
        }
        } else {
            _isLoading.postValue(false)
        }
    }

    /**
     * A successful remote logout posts loggedout true; an error body goes to errorData as in the
     * OTP calls.
     */
    fun logout(){
        _isLoading.postValue(true)
        viewModelScope.launch{
            val result = withContext(IO){
                logoutUseCase()
            }
            when(result){
                is Result.Success -> {
                    _isLoading.postValue(false)
                    _loggedout.postValue(true)
                }

                is Result.ErrorData -> {
                    _isLoading.postValue(false)
                    result.data?.let { _errorData.postValue(it) }
                }
                is Result.Error ->{
                    _isLoading.postValue(false)
                }
                else -> {}
            }
        }
        }

    /**
     * Runs entirely on IO; only Result.Success posts anything, so any other result leaves loading
     * true.
     */
    fun logoutLocal(){
        _isLoading.postValue(true)
        viewModelScope.launch(IO){
            val result  = logoutLocalUseCase()
            when(result){
                is Result.Success -> {
                    _loggedout.postValue(true)
                    _isLoading.postValue(false)
                }
                else -> {}
            }
        }
    }

    /**
     * The flow's catch logs the error and ends the flow without rethrowing; each emitted value is
     * only logged, and no LiveData is updated.
     */
    fun registerDeviceToken(token : String){
        viewModelScope.launch {
                    val result = registerToken(token).catch {
                        Log.d("NLOG","err : "+it)
                    }
            result.collect {
                Log.d("NLOG","msg : "+it)
            }
        }
    }

    /**
     * The first callback posts the room, which may be null, and clears loading; the second posts a
     * message only for NoConnectivityException, and any other error only clears loading.
     */
    fun getChatRooms(){
        _isLoading.postValue(true)

         viewModelScope.launch{
            chatRooms(object : Action<JalveVioChatRoom> {
                override fun call(t: JalveVioChatRoom?) {
                    _chatroom.postValue(t)
                    _isLoading.postValue(false)
                }

            }, object : Action<Throwable> {
                override fun call(t: Throwable?) {
                    if (t is NoConnectivityException) {
                        _throwableError.postValue(t.message)
                    }
                    _isLoading.postValue(false)
                }

            })
        }
    }
}
