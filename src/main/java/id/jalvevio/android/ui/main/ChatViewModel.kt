package id.jalvevio.android.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.data.local.dao.PinRoomDao
import id.jalvevio.domain.usecases.chat.DeletePinChatUseCase
import id.jalvevio.domain.usecases.filemanager.DeleteFileManagerUseCase
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.network.NoConnectivityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewModel(
    val deleteFileManager: DeleteFileManagerUseCase,
    val deletePinChatUseCase: DeletePinChatUseCase,
    val pinRoomDao: PinRoomDao
) : ViewModel() {
    val _noNetwork = MutableLiveData<Boolean>()

    fun deleteFileManager(fileId: String, peldavikComment: PeldavikComment) {
        viewModelScope.launch {
            // fileId must parse as a Long; toLong throws before the flow exists, so that error
            // bypasses the catch below.
            deleteFileManager.invoke(fileId.toLong(), "soft").onStart {
            }.catch {
                if (it is NoConnectivityException){

                    _noNetwork.postValue(true)
                }else{
                    errorMessage.postValue(it.message.toString())
                }
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                isLoading.value = false
            }.collect {

                isLoading.postValue(false)
                pendingDelete.remove(peldavikComment)
                deletedComment.add(peldavikComment)
                // Keep deleting queued comments one at a time; report once the queue is empty
                if (pendingDelete.isNotEmpty()) {
                    // Always takes the head of the queue, so queued comments are deleted in order.
                    val toRemove = pendingDelete[0]
                    deleteComment(toRemove, null)
                } else {
                    onCommentDeleted.postValue(deletedComment)
                }


            }
        }
    }


    fun deletePinChat(roomId : Long){
        viewModelScope.launch {
            // The use case runs on IO; the result is handled back on the main dispatcher.
            val adminDataResponse = withContext(Dispatchers.IO) {
                deletePinChatUseCase.invoke(roomId)
            }
            // Other result types leave isLoading and errorMessage untouched.
            when (adminDataResponse) {
                is Result.Success -> {
                    isLoading.value = false
                    pinChatSuccess.postValue(false)

                }
                is Result.ErrorData -> {
                    isLoading.value = false
                    errorMessage.postValue(adminDataResponse.data?.message)
                }
                else -> {}
            }
        }
    }
    fun deletePinRoom(peldavikIdList: MutableList<Long>, flow: Flow<Boolean>) {
        viewModelScope.launch {
            flow.onStart {
                isLoading.postValue(true)
            }.catch {
                if (it is NoConnectivityException) {

                    _noNetwork.postValue(true)
                } else {
                    errorMessage.postValue(it.message)
                }
                isLoading.postValue(false)
            }.collect {
                // Every emitted value, true or false, removes all given ids from local storage; a
                // failed flow removes none.
                peldavikIdList.forEach { peldavikDeleteId ->
                    pinRoomDao.deleteRoom(peldavikDeleteId)
                }

                isLoading.value = false
                deletePinRoomSuccess.postValue(true)

                isRoomPinned.postValue(false)
            }
        }
    }
}
