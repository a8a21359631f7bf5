/*
 * Finds or creates a chat room with a participant through PeldavikApi.chatUser and exposes the
 * result as read-only LiveData. isLoading becomes true before the request and false when it ends,
 * on success or error. Only success emits openRoom.
 */
package id.jalvevio.android.ui.group_info.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.BaseViewModel
import id.jalvevio.android.utils.asLiveData
import id.jalvevio.domain.models.group_info.GroupParticipantDomain
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SearchParticipantViewModel : BaseViewModel() {
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading.asLiveData()
    private val _openRoom = MutableLiveData<PeldavikChatRoom>()
    val openRoom: LiveData<PeldavikChatRoom> = _openRoom.asLiveData()

    fun getOrCreateChatRoom(contact: GroupParticipantDomain) {
        _isLoading.postValue(true)
        // Sends the participant's peldavik_email with an empty JSONObject. The work runs on the io
        // scheduler and results come back on the main thread.
        PeldavikApi.getInstance().chatUser(contact.peldavik_email, JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    _isLoading.postValue(false)
                    _openRoom.postValue(it)
                }, {
                    // On error, only the loading flag is cleared, so openRoom emits nothing.
                    _isLoading.postValue(false)
                } )
    }
}
