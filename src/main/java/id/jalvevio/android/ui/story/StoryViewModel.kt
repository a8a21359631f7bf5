/*
 * Backs the story screens by loading contact stories from remote use cases and a local
 * contact-story cache, opening another user's stories, posting, deleting and marking stories seen,
 * and starting a chat reply. Each action sets a loading flag, does its work in a viewModelScope
 * coroutine on Dispatchers.IO, and publishes results through MutableLiveData fields that the UI
 * observes. Because postValue is used, values reach observers on the main thread. isLoadingStory
 * is shared by the three list loaders, so any of them finishing clears it for all.
 */
package id.jalvevio.android.ui.story

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import com.peldavik.sdk.chat.core.data.remote.PeldavikApi

import id.jalvevio.android.BaseViewModel
import id.jalvevio.data.local.dao.ContactStoryDao
import id.jalvevio.data.mapper.ContactStoryMapperLocal
import id.jalvevio.domain.models.story.ReplyStoryDetail
import id.jalvevio.domain.models.story.StoryDetail
import id.jalvevio.domain.models.story.StoryItem
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.usecases.story.DeleteStoryUseCase
import id.jalvevio.domain.usecases.story.GetOtherUserStoriesUseCase
import id.jalvevio.domain.usecases.story.GetUserStoriesUseCase
import id.jalvevio.domain.usecases.story.PostStoryUseCase
import id.jalvevio.domain.usecases.story.UpdateSeenStoryUseCase
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class StoryViewModel(
    private val updateSeenStory: UpdateSeenStoryUseCase,
    private val deleteStoryUseCase: DeleteStoryUseCase,
    private val postStoryUseCase: PostStoryUseCase,
    private val getUserStories: GetUserStoriesUseCase,
    private val prefs: AppPrefs,
    private val getOtherUserStories: GetOtherUserStoriesUseCase,
    private val contactStoryDao: ContactStoryDao
): BaseViewModel() {

    /**
     * Each flag is set true before its coroutine starts and false on both success and error.
     */
    val isDeleteLoading = MutableLiveData<Boolean>()
    val isUploadLoading = MutableLiveData<Boolean>()
    val isReplyLoading = MutableLiveData<Boolean>()
    val isLoadingStory = MutableLiveData<Boolean>()
    val isLoadingReadStory = MutableLiveData<Boolean>()
    /**
     * isSeen and isDeleted carry the id of the affected story rather than a boolean, so observers
     * can find the matching entry.
     */
    val isSeen = MutableLiveData<Int>()
    val isDeleted = MutableLiveData<Int>()
    val storyPosted = MutableLiveData<StoryDetail>()
    val showError = MutableLiveData<String>()
    /**
     * openChatroom and openReadStory carry payloads under fixed string keys, and observers must
     * read the same keys.
     */
    val openChatroom = MutableLiveData<Map<String, Any>>()
    val listContactStory = MutableLiveData<List<StoryItem>>()
    val listSeenContactStory = MutableLiveData<List<StoryItem>>()
    val user = MutableLiveData<CaUser>()
    val openReadStory = MutableLiveData<Map<String, Any>>()

    private val contactStoryMapper = ContactStoryMapperLocal()

    /**
     * Parses the JSON saved under the "user" pref key with Gson on the calling thread, then posts
     * the result to user.
     */
    fun getLocalUser() {
        val strUser = prefs.getStringValue("user", "")
        val userObj = Gson().fromJson(
            strUser,
            CaUser::class.java
        )
        user.postValue(userObj)
    }

    fun getContactStories() {
        isLoadingStory.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            // Unseen stories (false) are fetched first and seen ones (true) second, and the merged
            // list keeps that order. For example, 3 unseen plus 2 seen gives 5 items with the
            // unseen ones at indexes 0 to 2. The list is posted only when both calls succeed;
            // otherwise only the loading flag is cleared.
            when (val result = getUserStories.invoke(false)) {
                is Result.Success -> {
                    // Populate Unseen Stories
                    val listStory = ArrayList<StoryItem>()
                    // orEmpty treats null data as no stories, so the merge still works.
                    listStory.addAll(result.data.orEmpty())

                    // Populate Seen Stories
                    when (val resultSeen = getUserStories.invoke(true)) {
                        is Result.Success -> {
                            listStory.addAll(resultSeen.data.orEmpty())
                            listContactStory.postValue(listStory)
                            isLoadingStory.postValue(false)
                        }
                        is Result.Error -> {
                            isLoadingStory.postValue(false)
                        }
                        else -> {}
                    }
                }

                is Result.Error -> {
                    isLoadingStory.postValue(false)
                }
                else -> {}
            }
        }
    }

    /**
     * Shows cached unseen stories at once, then replaces them with the remote result. Both go
     * through postValue, so if the remote answer is posted before the main thread handles the
     * first post, observers may see only the remote list.
     */
    fun getNewestContactStories() {
        isLoadingStory.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {

            // GET Unseen Stories
            val listOldStory = contactStoryDao.getContactStory(false)
            val listTransformedOldStory = ArrayList<StoryItem>()
            listOldStory.forEach { listTransformedOldStory.add(contactStoryMapper.transform(it)) }

            listContactStory.postValue(listTransformedOldStory)

            when (val result = getUserStories.invoke(false)) {
                is Result.Success -> {

                    listContactStory.postValue(result.data)
                    isLoadingStory.postValue(false)

                }

                is Result.Error -> {
                    isLoadingStory.postValue(false)
                }
                else -> {}
            }

        }
    }

    /**
     * Follows the same cache-then-network steps as getNewestContactStories, but for seen stories
     * and into listSeenContactStory, while still toggling the shared isLoadingStory.
     */
    fun getSeenContactStories() {
        isLoadingStory.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {

            // GET Seen Stories
            val listOldStory = contactStoryDao.getContactStory(true)
            val listTransformedOldStory = ArrayList<StoryItem>()
            listOldStory.forEach { listTransformedOldStory.add(contactStoryMapper.transform(it)) }

            listSeenContactStory.postValue(listTransformedOldStory)

            when (val result = getUserStories.invoke(true)) {
                is Result.Success -> {

                    listSeenContactStory.postValue(result.data)
                    isLoadingStory.postValue(false)

                }

                is Result.Error -> {
                    isLoadingStory.postValue(false)
                }
                else -> {}
            }
        }
    }

    fun openReadStory(storyItem: StoryItem) {
        isLoadingReadStory.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = getOtherUserStories.invoke(storyItem.id)) {
                is Result.Success -> {
                    val listStoryDetail: List<StoryDetail>? = result.data
                    // When data is null nothing is posted to openReadStory, but the loading flag
                    // is still cleared below.
                    listStoryDetail?.let { stories ->

                        stories.forEach {
                            // Copies the owner's name from the list item onto each detail before
                            // they are handed on.
                            it.fullname = storyItem.fullname
                        }

                        openReadStory.postValue(
                            mutableMapOf<String, Any>().apply {
                                this["listStoryDetail"] = stories
                                this["avatar"] = storyItem.avatarUrl
                                // false marks these as another user's stories.
                                this["myStory"] = false
                            }
                        )
                    }
                    isLoadingReadStory.postValue(false)
                }

                is Result.Error -> {
                    isLoadingReadStory.postValue(false)
                    showError.postValue(result.exception.localizedMessage)
                }
                else -> {}
            }
        }
    }

    fun sendReply(story: StoryDetail, message: String) {
        isReplyLoading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            // Gets the chat room for the story owner's email through the Rx API. The coroutine
            // only starts the subscription; the request runs on the Rx io scheduler and both
            // callbacks run on the main thread.
            PeldavikApi.getInstance().chatUser(story.peldavikEmail, JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        openChatroom.postValue(
                            mutableMapOf<String, Any>().apply {
                                this["chatroom"] = it
                                // The typed text travels with the story as a ReplyStoryDetail,
                                // next to the chatroom result.
                                this["story"] = ReplyStoryDetail(message, story)
                            }
                        )
                        isReplyLoading.postValue(false)
                    },
                    {
                        it.localizedMessage
                        // On failure a fixed message is shown instead of the exception text.
                        showError.postValue("Terjadi kesalahan")
                        isReplyLoading.postValue(false)
                    }
                )
        }
    }

    fun postStory(fileUri: Uri) {
        isUploadLoading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = postStoryUseCase.invoke(fileUri)) {
                is Result.Success -> {
                    isUploadLoading.postValue(false)

                    storyPosted.postValue(result.data)
                }

                is Result.Error -> {
                    isUploadLoading.postValue(false)

                    showError.postValue(result.exception.localizedMessage)
                }
                else -> {}
            }
        }
    }

    /**
     * Marks a story seen remotely, and only after that succeeds adjusts the cached counters of its
     * owner. A failure posts nothing and uses no loading flag.
     */
    fun updateSeen(story: StoryDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            when (updateSeenStory.invoke(story.id)) {
                is Result.Success -> {

                    /** Update Story Local Storage **/
                    val localStory = contactStoryDao.getContactStoryByUserId(story.userId)
                    // If no cached row exists for story.userId, only isSeen is posted.
                    localStory?.let {
                        // Moves one story from not-seen to seen. For example, totalNotSeen 1 and
                        // totalSeen 2 become 0 and 3, which sets isAllSeen to true; it stays false
                        // while any not-seen stories remain.
                        it.totalNotSeen-- // Decrease The Total Every User Seen Story
                        it.totalSeen++ // Increase The Total Every User Seen Story

                        it.isAllSeen = it.totalNotSeen == 0

                        // Writes the changed row back so the cache-first loaders read the new
                        // counts.
                        contactStoryDao.saveContactStory(localStory)
                    }

                    isSeen.postValue(story.id)
                }
                else -> {}
            }
        }
    }

    /**
     * On success isDeleted receives the same storyId; on error showError receives the exception
     * message.
     */
    fun deleteStory(storyId: Int) {
        isDeleteLoading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = deleteStoryUseCase.invoke(storyId)) {
                is Result.Success -> {

                    isDeleteLoading.postValue(false)
                    isDeleted.postValue(storyId)
                }
                is Result.Error -> {
                    isDeleteLoading.postValue(false)
                    showError.postValue(result.exception.localizedMessage)
                }
                else -> {}
            }
        }
    }
}
