/*
 * Loads the bots a user has added, removes one, and opens a chat room for a bot, reporting each
 * outcome through LiveData fields the UI observes. Use-case calls run in viewModelScope on the IO
 * dispatcher and publish with postValue. Opening a room checks the local SDK data store before
 * falling back to a network request through RxJava. Failures from any path land in showError as
 * the exception's localized message.
 */
package id.jalvevio.android.ui.discover.private_bots

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi

import id.jalvevio.android.BaseViewModel
import id.jalvevio.data.local.dao.ContactDao
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.usecases.discover.DeleteBotUseCase
import id.jalvevio.domain.usecases.discover.GetAddedBotUseCase
import id.jalvevio.domain.usecases.discover.RemoveBotUseCase
import id.jalvevio.domain.utils.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PrivateBotsViewModel(
    private val getAddedBots: GetAddedBotUseCase,
    private val removeBot: RemoveBotUseCase,
    private val deleteBot: DeleteBotUseCase,
    private val contactDao: ContactDao
) : BaseViewModel() {

    val listAddedBots = MutableLiveData<List<OtherUser>>()
    val openRoom = MutableLiveData<PeldavikChatRoom>()
    val isLoading = MutableLiveData<Boolean>()
    val isBotRemoved = MutableLiveData<Boolean>()
    val showError = MutableLiveData<String>()

    fun getAddedBot() {
        viewModelScope.launch(Dispatchers.IO) {
            // Requests with the fixed arguments 1 and 1000; a success whose data is null posts
            // nothing, and any Result variant other than Success or Error is ignored.
            when (val result = getAddedBots(1, 1000)) {
                is Result.Success -> {
                    result.data?.let { bot ->
                        listAddedBots.postValue(bot)
                    }
                }
                is Result.Error -> {
                    showError.postValue(result.exception.localizedMessage)
                }
                else -> {}
            }
        }
    }

    fun removeBot(otherUser: OtherUser){
        viewModelScope.launch(Dispatchers.IO) {
            // Requires otherUser.id and otherUser.peldavikEmail to be non-null.
            when (val result = removeBot(otherUser.id!!.toLong())) {
                is Result.Success -> {
                    // The local contact row is deleted only after the remote removal succeeds, so
                    // a failed removal leaves the cached contact in place and isBotRemoved is not
                    // set.
                    contactDao.deleteContactByPeldavikEmail(otherUser.peldavikEmail!!)
                    isBotRemoved.postValue(true)
                }
                is Result.Error -> {
                    showError.postValue(result.exception.localizedMessage)
                }
                else -> {}
            }
        }
    }

    fun openRoom(peldavikEmail: String) {
        // A room already held in the SDK data store is posted directly, without a network call.
        val chatRoom = PeldavikCore.getDataStore().getChatRoom(peldavikEmail)
        if (chatRoom != null) {
            openRoom.postValue(chatRoom)
        } else {
            // Otherwise asks the API for a chat with this email, passing an empty JSON object,
            // subscribing on the IO scheduler and observing on the main thread.
            PeldavikApi.getInstance().chatUser(peldavikEmail, JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ room ->
                    openRoom.postValue(room)
                }, { throwable ->
                    showError.postValue(throwable.localizedMessage)
                })
        }
    }
}
