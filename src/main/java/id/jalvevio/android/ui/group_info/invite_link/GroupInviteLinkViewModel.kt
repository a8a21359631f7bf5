/*
 * Holds the invite-link screen's state for one group and runs two use cases: one creates a group
 * code, the other turns the invite link on or off. The caller first passes the group to
 * generateGroupCode(GroupData), which stores it in groupInfo. Both later calls read the room id
 * from that stored value, so it must be set first. Each use case runs on the IO dispatcher, and
 * results return through postValue on the public LiveData fields while the stored GroupData is
 * changed in place.
 */
package id.jalvevio.android.ui.group_info.invite_link

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.jalvevio.domain.models.group_info.GroupCodeDomain
import id.jalvevio.domain.models.group_info.GroupData
import id.jalvevio.domain.models.group_info.GroupInviteDomain
import id.jalvevio.domain.usecases.group_info.DoGenerateRoomCodeUseCase
import id.jalvevio.domain.usecases.group_info.DoSwitchGroupInviteLinkUseCase
import id.jalvevio.domain.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupInviteLinkViewModel(
    private val doGenerateRoomCode : DoGenerateRoomCodeUseCase,
    private val doSwitchGroupLink : DoSwitchGroupInviteLinkUseCase
) : ViewModel() {

    private val _groupInfo : MutableLiveData<GroupData> = MutableLiveData()
    val groupInfo : LiveData<GroupData>
        get() = _groupInfo

    private val _eventCopy : MutableLiveData<Boolean> = MutableLiveData()
    val eventCopy : LiveData<Boolean>
        get() = _eventCopy

    private val _eventShare : MutableLiveData<Boolean> = MutableLiveData()
    val eventShare : LiveData<Boolean>
        get() = _eventShare

    private val _eventReset : MutableLiveData<Boolean> = MutableLiveData()
    val eventReset : LiveData<Boolean>
        get() = _eventReset

    /**
     * Copy, share and reset are one-shot events: the view acts when one turns true, then calls the
     * matching Complete method so the flag is false again and a new observer does not repeat the
     * action.
     */
    fun onCopyLink(){
        _eventCopy.value = true
    }

    fun onCopyLinkComplete(){
        _eventCopy.value = false
    }

    fun onShareLink(){
        _eventShare.value = true
    }

    fun onShareLinkComplete(){
        _eventShare.value = false
    }

    fun onResetLink(){
        _eventReset.value = true
    }

    fun onResetLinkComplete(){
        _eventReset.value = false
    }

    val groupCode : MutableLiveData<String> = MutableLiveData()
    val isReseted : MutableLiveData<Boolean> = MutableLiveData()
    val isLoading : MutableLiveData<Boolean> = MutableLiveData()
    val loadingMessage : MutableLiveData<String> = MutableLiveData()
    val inviteLinkState : MutableLiveData<Boolean> = MutableLiveData()
    val inviteLinkSnackbarActive : MutableLiveData<Boolean> = MutableLiveData()
    val inviteLinkSnackbarNonActive : MutableLiveData<Boolean> = MutableLiveData()
    val progressbar : MutableLiveData<Boolean> = MutableLiveData()

    /**
     * When the group has no code yet, one is requested at once with resetting false. Until then
     * groupCode holds the text "null", since toString on a null value gives that.
     */
    fun generateGroupCode(groupRoomInfo : GroupData){
        _groupInfo.value = groupRoomInfo
        groupCode.value = groupRoomInfo.group_code.toString()
        isReseted.value = false

        if (_groupInfo.value?.group_code == null){
            generateGroupCode(false)
        }

    }

    /**
     * resetting reaches isReseted only on success, so the view can tell a user-requested reset
     * from the first automatic code. On Error only the loading flag is cleared, and any other
     * Result kind leaves isLoading true.
     */
    fun generateGroupCode(resetting : Boolean){
        loadingMessage.value = "Mohon Tungggu"
        this.isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val roomId = groupInfo.value!!.peldavik_room_id
            val result = doGenerateRoomCode.invoke(roomId)
            when(result){
                is Result.Success<*> -> {
                    (result.data as GroupCodeDomain?)?.let {
                        // The code is written into the shared GroupData object itself, so
                        // groupInfo emits nothing new and observers see it only on their next
                        // read.
                        _groupInfo.value!!.group_code = it.group_code
                        inviteLinkState.postValue(true)
                        groupCode.postValue(it.group_code)
                        isReseted.postValue(resetting)
                        isLoading.postValue(false)
                    }
                }
                is Result.Error ->  isLoading.postValue(false)
                else -> {}
            }
        }
    }

    fun switchStateGroupInviteLink(){
        progressbar.value = true
        // The requested state is the opposite of the current one, so a link that is enabled (true)
        // is sent as false.
        val state = !groupInfo.value!!.invite_link
        viewModelScope.launch(Dispatchers.IO) {
            val roomId = groupInfo.value!!.peldavik_room_id
            val result = doSwitchGroupLink.invoke(roomId,state)
            when(result){
                is Result.Success<*> -> {
                    (result.data as GroupInviteDomain?)?.let {
                        progressbar.postValue(false)
                        // The new state comes from the reply's message text, not from the state
                        // that was sent, and any message other than this one counts as disabled.
                        if (it.message == "Invite link enabled"){
                            _groupInfo.value!!.invite_link = true
                            inviteLinkState.postValue(true)
                            inviteLinkSnackbarActive.postValue(true)
                        }else{
                            _groupInfo.value!!.invite_link = false
                            inviteLinkState.postValue(false)
                            inviteLinkSnackbarNonActive.postValue(true)
                        }
                    }
                }
                is Result.Error ->  progressbar.postValue(false)
                else -> {}
            }
        }
    }
}
