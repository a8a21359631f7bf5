/*
 * Backs a discover screen that lists accounts, runs searches, keeps search history and opens chat
 * rooms or channels for the view to observe. Work runs on IO coroutines or Rx schedulers, so
 * results reach the view through postValue on the LiveData fields, and errors go to showError as
 * localized messages. Mute state lives in two places: the room's options in the chat SDK data
 * store and a MutedRoomDao record, and the mute methods keep them in step. The account list comes
 * from the local cache first, and the remote list then replaces it.
 */
package id.jalvevio.android.ui.discover

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi

import id.jalvevio.android.BaseViewModel
import id.jalvevio.data.local.dao.DiscoverHistoryDao
import id.jalvevio.data.local.dao.MutedRoomDao
import id.jalvevio.data.local.dao.OtherUserDao
import id.jalvevio.data.local.entities.DiscoverHistoryEntity
import id.jalvevio.data.local.entities.MutedRoomEntity
import id.jalvevio.data.local.entities.OtherUserEntity
import id.jalvevio.data.mapper.OtherUserMapperLocal
import id.jalvevio.domain.models.Channel
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.usecases.chat.GetChannelChatroomUseCase
import id.jalvevio.domain.usecases.chat.JoinChannelUseCase
import id.jalvevio.domain.usecases.chat.LeaveChannelUseCase
import id.jalvevio.domain.usecases.discover.AddBotUseCase
import id.jalvevio.domain.usecases.discover.GetDiscoverListUseCase
import id.jalvevio.domain.usecases.discover.SearchDiscoverUseCase
import id.jalvevio.domain.usecases.discover.TrackVisitRoomUseCase
import id.jalvevio.domain.utils.Result

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DiscoverViewModel(
    private val otherUserDao: OtherUserDao,
    private val mutedRoomDao: MutedRoomDao,
    private val discoverHistoryDao: DiscoverHistoryDao,
    private val getDiscoverListUseCase: GetDiscoverListUseCase,
    private val searchDiscoverUseCase: SearchDiscoverUseCase,
    private val addBotUseCase: AddBotUseCase,
    private val trackVisitRoomUseCase: TrackVisitRoomUseCase,
    private val getChannelChatroomUseCase: GetChannelChatroomUseCase,
    private val joinChannelUseCase: JoinChannelUseCase,
    private val leaveChannelUseCase: LeaveChannelUseCase
) : BaseViewModel() {
  /**
   * Starts on OFFICIAL_ACCOUNT; no method here writes it.
   */
  val chipSelected = MutableLiveData<ChipSelected>(ChipSelected.OFFICIAL_ACCOUNT)

  /**
   * Written by getDiscover (cached list, then remote list), searchDiscover and postDiscoverList,
   * so one load can replace it more than once.
   */
  val listAllAccount = MutableLiveData<List<OtherUser>>()
  /**
   * The category lists are filled only by postDiscoverList.
   */
  val listInfluencerAccount = MutableLiveData<List<OtherUser>>()
  val listImpactAccount = MutableLiveData<List<OtherUser>>()
  val listGameAccount = MutableLiveData<List<OtherUser>>()
  val listHealthAccount = MutableLiveData<List<OtherUser>>()
  val listChannelAccount = MutableLiveData<List<OtherUser>>()
  val listOfficialAccount = MutableLiveData<List<OtherUser>>()
  val listSearchHistory = MutableLiveData<List<String>>()
  /**
   * Posted by openRoomByEmail, from either the local data store or the API.
   */
  val openRoom = MutableLiveData<PeldavikChatRoom>()
  /**
   * Carries a map with keys "room" (the fetched room) and "channel" (the Channel), so observers
   * must cast the values.
   */
  val openChannel = MutableLiveData<Map<String, Any>>()
  val channel = MutableLiveData<Channel>()
  /**
   * Only ever posted true, after addBot succeeds.
   */
  val isBotAdded = MutableLiveData<Boolean>()
  /**
   * True after a successful join and false after a successful leave.
   */
  val isChannelSubscribe = MutableLiveData<Boolean>()
  val showError = MutableLiveData<String>()
  val isLoading = MutableLiveData<Boolean>()
  val isRoomCleared = MutableLiveData<Boolean>()
  /**
   * Posted after mute, unmute and getMutedRoom, carrying the room with whatever mute options it
   * holds at that point.
   */
  val mutedRoom = MutableLiveData<PeldavikChatRoom>()

  private val otherUserMapper = OtherUserMapperLocal()

  /**
   * These addresses are passed straight to openRoomByEmail by openBotBuilder and openHelpDesk.
   */
  private val botBuilderQEmail = "userid_10001_builder_bot@chat.example"
  private val botHelpDeskQEmail = "userid_10002_helpdesk@chat.example"

  fun openBotBuilder() {
    openRoomByEmail(botBuilderQEmail)
  }

  fun openHelpDesk() {
    openRoomByEmail(botHelpDeskQEmail)
  }

  /**
   * The result is only logged; the views count comes from result.data, and a null data is logged
   * as "null".
   */
  fun trackVisitRoom(userId: Long) {
    viewModelScope.launch(Dispatchers.IO) {
      val result = trackVisitRoomUseCase(userId)

      if (result is Result.Success)
        Log.e("VisitTrack", "tracked id: $userId | views: ${result.data?.views}")
      else if (result is Result.Error)
        Log.e("VisitTrack", "failed tracking")
    }
  }

  /**
   * The options are updated and saved to the SDK data store on the caller's thread. The DAO record
   * is written on IO, and mutedRoom is posted only after that write.
   */
  fun muteChatroom(peldavikChatRoom: PeldavikChatRoom, duration: Long, muteType: String) {
    val options = peldavikChatRoom.options
    options.put("mute_time", duration)
    options.put("mute_type", muteType)
    peldavikChatRoom.options = options
    PeldavikCore.getDataStore().addOrUpdate(peldavikChatRoom)

    viewModelScope.launch(Dispatchers.IO) {
      val entity = MutedRoomEntity(peldavikChatRoom.id, duration, muteType)
      mutedRoomDao.insertRoom(entity)
      mutedRoom.postValue(peldavikChatRoom)
    }
  }

  /**
   * Options are reset to mute_time 0 and mute_type "no" only when the DAO has a record for this
   * room id. The room is posted either way, so observers refresh even if it was not muted.
   */
  fun unMuteChatroom(peldavikChatRoom: PeldavikChatRoom) {
    viewModelScope.launch(Dispatchers.IO) {
      mutedRoomDao.getRoom(peldavikChatRoom.id).apply {
        if (this != null) {
          val options = peldavikChatRoom.options
          options.put("mute_time", 0L)
          options.put("mute_type", "no")
          peldavikChatRoom.options = options
          PeldavikCore.getDataStore().addOrUpdate(peldavikChatRoom)
          viewModelScope.launch(Dispatchers.IO) {
            mutedRoomDao.unmute(peldavikChatRoom.id)
          }
        }
        mutedRoom.postValue(peldavikChatRoom)
      }
    }
  }

  /**
   * Copies the stored mute fields into the room's options in memory but does not call addOrUpdate.
   * With no DAO record, the room is posted unchanged.
   */
  fun getMutedRoom(peldavikChatRoom: PeldavikChatRoom) {
    viewModelScope.launch(Dispatchers.IO) {
      mutedRoomDao.getRoom(peldavikChatRoom.id).apply {
        if (this != null) {
          peldavikChatRoom.options.put("mute_time", mute_time)
            .put("mute_type", mute_type)
        }
        mutedRoom.postValue(peldavikChatRoom)
      }
    }
  }

  fun openRoom(otherUser: OtherUser) {
    // Channels open by username, other accounts by peldavikEmail. If that field is null, nothing is
    // posted.
    if (otherUser.isChannel)
      // Passes true so getOrOpenChannel fetches the room and posts to openChannel instead of the
      // channel LiveData.
      otherUser.additionalInfos
        ?.username
        ?.let { getOrOpenChannel(it, true) }
    else
      otherUser.peldavikEmail?.let { openRoomByEmail(it) }
  }

  /**
   * The local data store is checked first, and the network is used only on a miss. An error whose
   * localizedMessage is null posts null to showError.
   */
  private fun openRoomByEmail(peldavikEmail: String) {
    val peldavikRoom = PeldavikCore.getDataStore().getChatRoom(peldavikEmail)
    if (peldavikRoom != null)
      openRoom.postValue(peldavikRoom)
    else PeldavikApi.getInstance().chatUser(peldavikEmail, JSONObject())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ room ->
        openRoom.postValue(room)
      }, { throwable ->
        showError.postValue(throwable.localizedMessage)
      })
  }

  private fun openChannel(channel: Channel) {
    // Looks up the room by the channel's uniqueId and pairs it with the channel, so the view gets
    // both in one value.
    PeldavikApi.getInstance().getChannel(channel.uniqueId)
      .observeOn(Schedulers.io())
      .subscribe({ roomResult ->
        openChannel.postValue(mapOf("room" to roomResult, "channel" to channel))
      }, { throwable ->
        showError.postValue(throwable.localizedMessage)
      })
  }

  /**
   * The openRoom flag picks the path: true makes a second request through openChannel, false posts
   * the Channel itself to channel. A success with null data posts nothing.
   */
  fun getOrOpenChannel(username: String, openRoom : Boolean){
    viewModelScope.launch(Dispatchers.IO) {
      val channelResult = getChannelChatroomUseCase(username)
      if (channelResult is Result.Success){
        channelResult.data?.let {
          if (openRoom) openChannel(it) else channel.postValue(it)
        }
      } else if (channelResult is Result.Error) {
        showError.postValue(channelResult.exception.localizedMessage)
      }
    }
  }

  fun joinChannel(creatorUserId: Long, peldavikChatroomUniqueId: String) {
    // Set on the caller's thread before the coroutine starts, and cleared on both success and
    // error.
    isLoading.postValue(true)
    viewModelScope.launch(Dispatchers.IO) {
      val joinResult = joinChannelUseCase(creatorUserId, peldavikChatroomUniqueId)
      if (joinResult is Result.Success){
        isLoading.postValue(false)
        isChannelSubscribe.postValue(true)
      } else if (joinResult is Result.Error){
        isLoading.postValue(false)
        showError.postValue(joinResult.exception.localizedMessage)
      }
    }

  }

  /**
   * On error only the loading flag is cleared; no message is posted to showError.
   */
  fun leaveChannel(roomId: Long){
    isLoading.postValue(true)
    viewModelScope.launch(Dispatchers.IO) {
      val leaveResult = leaveChannelUseCase(roomId)
      if (leaveResult is Result.Success){
        isLoading.postValue(false)
        isChannelSubscribe.postValue(false)
      } else if (leaveResult is Result.Error){
        isLoading.postValue(false)
      }
    }
  }

  fun searchDiscover(query: String) {
    isLoading.postValue(true)
    viewModelScope.launch(Dispatchers.IO) {
      // Asks for page 1 with 30 results. Success replaces listAllAccount, and a null data posts an
      // empty list.
      val searchResult = searchDiscoverUseCase(query, 1, 30)
      if (searchResult is Result.Success){
        isLoading.postValue(false)
        searchResult.data?.let { listAllAccount.postValue(it) }
        if (searchResult.data != null)
          listAllAccount.postValue(searchResult.data!!)
        else
          listAllAccount.postValue(emptyList())
      } else if (searchResult is Result.Error){
        isLoading.postValue(false)
        showError.postValue(searchResult.exception.localizedMessage)
      }
    }
  }

  /**
   * Loads in two phases. Up to 1000 cached rows are posted first, skipping null entries, and then
   * the remote page 1 of 1000 is posted. If the remote call fails, the cached list stays on screen
   * and the error is shown.
   */
  fun getDiscover() {
    viewModelScope.launch(Dispatchers.IO) {
      // Show the locally cached accounts first
      val data = ArrayList<OtherUser>()
      otherUserDao.getOtherUsers(1000)?.apply {
        this.forEach { it?.let { entity -> data.add(otherUserMapper.transform(entity)) } }

        listAllAccount.postValue(data)
      }

      val discoverResult = getDiscoverListUseCase(1, 1000)
      if (discoverResult is Result.Success) {
        val dataResult = discoverResult.data
        dataResult?.let {

          listAllAccount.postValue(it)

          // Replace the local cache with the fetched accounts
          val otherUserEntities = ArrayList<OtherUserEntity>()
          dataResult.forEach { item -> otherUserEntities.add(otherUserMapper.transform(item)) }
          // The cache is cleared before saving, so accounts missing from the new remote list are
          // dropped and the saved set matches it exactly.
          otherUserDao.clearOtherUser()
          otherUserDao.saveOtherUsers(otherUserEntities.toTypedArray())
        }
      } else if (discoverResult is Result.Error)
        showError.postValue(discoverResult.exception.localizedMessage)
    }
  }

  /**
   * Sorts accounts into buckets by exact, case-sensitive businessCategory name. An account in one
   * of the four named categories goes only to that bucket. An uncategorized channel goes to the
   * channel list, and an uncategorized non-channel official account goes to the official list. For
   * example, a channel in "Game" lands only in listGame, while a channel with a null category
   * lands in listChannel. The contains checks use equals and scan each list in full.
   */
  private fun postDiscoverList(listOtherUser: List<OtherUser>) {
    val listInfluencer = ArrayList<OtherUser>()
    val listImpact = ArrayList<OtherUser>()
    val listGame = ArrayList<OtherUser>()
    val listKesehatan = ArrayList<OtherUser>()
    val listOfficial = ArrayList<OtherUser>()
    val listChannel = ArrayList<OtherUser>()

    // An empty input returns before any post, so observers keep their previous lists.
    if (listOtherUser.isEmpty()) return
    for (item in listOtherUser) {
      val category = item.additionalInfos?.businessCategory?.name
      when (category) {
        "Impact" -> listImpact.add(item)
        "Influencer" -> listInfluencer.add(item)
        "Kesehatan" -> listKesehatan.add(item)
        "Game" -> listGame.add(item)
      }
      if (item.isChannel && !listInfluencer.contains(item) && !listGame.contains(item)
        && !listImpact.contains(item) && !listKesehatan.contains(item)
      ) {
        listChannel.add(item)
      }
      if (!item.isChannel && item.isOfficial && !listInfluencer.contains(item)
        && !listGame.contains(item) && !listImpact.contains(item) && !listKesehatan.contains(item)
      )
        listOfficial.add(item)
    }
    listGameAccount.postValue(listGame)
    listAllAccount.postValue(listOtherUser)
    listInfluencerAccount.postValue(listInfluencer)
    listImpactAccount.postValue(listImpact)
    listHealthAccount.postValue(listKesehatan)
    listOfficialAccount.postValue(listOfficial)
    listChannelAccount.postValue(listChannel)
  }

  fun addBot(contactId: Long?, password: String) {
    // A null contactId returns without posting anything, not even to showError.
    if (contactId == null) return

    viewModelScope.launch(Dispatchers.IO) {
      val addResult = addBotUseCase(contactId, password)
      if (addResult is Result.Success)
        isBotAdded.postValue(true)
      else if (addResult is Result.Error)
        showError.postValue(addResult.exception.localizedMessage)
    }
  }

  fun getSearchHistory() {
    viewModelScope.launch(Dispatchers.IO) {
      // Reads at most 5 entries in the order the DAO returns them and keeps only their query text.
      // A null result posts nothing.
      discoverHistoryDao.getHistory(5)?.let { list ->
        val discoverHistoryEntity = ArrayList<String>()
          .run {
            list.forEach { add(it.query) }
            this
          }
        listSearchHistory.postValue(discoverHistoryEntity)
      }
    }
  }

  fun saveSearchHistory(query: String) {
    viewModelScope.launch(Dispatchers.IO) {
      // Lowercased with the default locale, so "Game" and "game" are stored as the same text, each
      // save with the current time.
      val discoverHistoryEntity = DiscoverHistoryEntity(
        query.lowercase(Locale.getDefault()),
        System.currentTimeMillis()
      )
      discoverHistoryDao.saveHistory(discoverHistoryEntity)
    }
  }

  fun deleteSearchHistory(query: String) {
    viewModelScope.launch(Dispatchers.IO) {
      discoverHistoryDao.deleteHistory(query)
    }
  }

  fun clearSearchHistory() {
    viewModelScope.launch(Dispatchers.IO) {
      discoverHistoryDao.clearHistory()
    }
  }

  fun clearChatRoom(room: PeldavikChatRoom) {
    isLoading.postValue(true)
    // The server clears messages by uniqueId, and local comments are deleted by room id only after
    // that succeeds. On failure the loading flag is cleared without an error message.
    PeldavikApi.getInstance().clearMessagesByChatRoomUniqueIds(listOf(room.uniqueId))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ _ ->
        PeldavikCore.getDataStore().deleteCommentsByRoomId(room.id)
        isLoading.postValue(false)
        isRoomCleared.postValue(true)
      }, { _ ->
        isLoading.postValue(false)
      })
  }

}
