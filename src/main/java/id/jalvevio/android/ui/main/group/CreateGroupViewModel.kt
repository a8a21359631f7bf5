/*
 * Drives a group-creation screen by loading local contacts, uploading an avatar file and creating
 * a group room, with each outcome exposed as read-only LiveData. Contact loading and createGroupV2
 * run use cases on the IO dispatcher inside viewModelScope. uploadFile and createGroup subscribe
 * to RxJava observables on the io scheduler and observe on the main thread. createGroup chains a
 * second request: after the room is created, a system message is stored and sent, and groupCreated
 * is posted only when that send succeeds. isLoading is shared by contact loading and both create
 * paths, so whichever request finishes last sets its value.
 */
package id.jalvevio.android.ui.main.group

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.utils.asLiveData
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.usecases.chat.CreateGroupUseCase
import id.jalvevio.domain.usecases.contact.GetContactListUseCase
import id.jalvevio.domain.utils.Result
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CreateGroupViewModel(
  private val contactLocal: GetContactListUseCase,
  private val groupCreate: CreateGroupUseCase
) : ViewModel() {

  private val _isLoading = MutableLiveData<Boolean>()
  val isLoading: LiveData<Boolean> = _isLoading.asLiveData()

  private val _localContact = MutableLiveData<List<LocalContact>>()
  val localContact: LiveData<List<LocalContact>> = _localContact.asLiveData()

  private val _uploadingAvatar = MutableLiveData<Boolean>()
  val uploadingAvatar: LiveData<Boolean> = _uploadingAvatar.asLiveData()

  /**
   * Receives each percentage reported by the upload progress listener and is not reset between
   * uploads.
   */
  private val _uploadAAvatarProgress = MutableLiveData<Long>()
  val uploadAAvatarProgress: LiveData<Long> = _uploadAAvatarProgress.asLiveData()

  private val _uploadedAvatar = MutableLiveData<Uri>()
  val uploadedAvatar: LiveData<Uri> = _uploadedAvatar.asLiveData()

  private val _groupCreated = MutableLiveData<PeldavikChatRoom>()
  val groupCreated: LiveData<PeldavikChatRoom> = _groupCreated.asLiveData()

  /**
   * Sets loading and queries contacts off the main thread. On success it posts the list, but null
   * data leaves the previous list in place. An error only clears loading.
   */
  fun getLocalContact(query: String) {
    _isLoading.postValue(true)
    viewModelScope.launch {
      val job = withContext(Dispatchers.IO) {
        contactLocal.invoke(query)
      }
      if (job is Result.Success) {
        _isLoading.postValue(false)
        job.data?.let {
          _localContact.postValue(it)
        }
      } else if (job is Result.Error) {
        _isLoading.postValue(false)
      }
    }
  }

  /**
   * On failure only uploadingAvatar is cleared, so uploadedAvatar keeps whatever Uri it held
   * before.
   */
  fun uploadFile(file: File) {
    _uploadingAvatar.postValue(true)
    PeldavikApi.getInstance()
        .uploadFile(file, object : PeldavikApi.ProgressListener {
          override fun onProgress(percentage: Long) {
            _uploadAAvatarProgress.postValue(percentage)
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ uri ->
          _uploadingAvatar.postValue(false)
          _uploadedAvatar.postValue(uri)
        }, {
          _uploadingAvatar.postValue(false)
        })
  }

  /**
   * Loading stays true across both requests. It clears when either request fails or when the
   * message send succeeds.
   */
  fun createGroup(
      name: String,
      userIds: List<String>,
      avatarUrl: String?
  ) {
    _isLoading.postValue(true)
    PeldavikApi.getInstance()
        .createGroupChat(name, userIds, avatarUrl, JSONObject())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ room ->
          // Post a system event into the new room before reporting it as created
          val system_message =
            PeldavikComment.generateCustomMessage(room.id, "Membuat grup baru", "system_event", JSONObject())
          // The room and the message go into the local data store before sending, so both stay
          // stored even if the send fails.
          PeldavikCore.getDataStore().addOrUpdate(room)
          PeldavikCore.getDataStore().addOrUpdate(system_message)
          PeldavikApi.getInstance()
              .sendMessage(system_message)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe({ comment ->
                _isLoading.postValue(false)
                _groupCreated.postValue(room)
              }, {
                _isLoading.postValue(false)
              })
        }, {
          _isLoading.postValue(false)
        })
  }

  /**
   * Takes numeric user ids and passes an empty string when no avatar url is given. The room is
   * cached locally before groupCreated is posted.
   */
  fun createGroupV2(
      name: String,
      userIds: List<Long>,
      avatarUrl: String?
  ) {
    _isLoading.postValue(true)
    viewModelScope.launch {
      val job = withContext(Dispatchers.IO) {
        groupCreate.invoke(userIds, name, avatarUrl ?: "")
      }
      if (job is Result.Success) {
        PeldavikCore.getDataStore().addOrUpdate(job.data as PeldavikChatRoom)
        _groupCreated.postValue(job.data)
        _isLoading.postValue(false)
      } else if (job is Result.Error) {
        _isLoading.postValue(false)
      }
    }
  }
}
