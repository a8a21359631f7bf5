/*
 * Supplies the account screen with story data: contact stories, the signed-in user's stories, an
 * official account to open, and arguments for a story viewer. Each public method starts a
 * coroutine on the IO dispatcher and reports back through LiveData with postValue, so callers
 * observe results instead of getting return values. The signed-in user comes from the "user"
 * preference, stored as JSON and parsed with Gson. Both story-opening methods send the viewer a
 * map with "listStoryDetail", "avatar" and "myStory" keys.
 */
package id.jalvevio.android.ui.main.fragment.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import id.jalvevio.data.local.dao.ContactStoryDao
import id.jalvevio.data.local.dao.OtherUserDao
import id.jalvevio.data.local.entities.ContactStoryEntity
import id.jalvevio.data.mapper.ContactStoryMapperLocal
import id.jalvevio.data.mapper.OtherUserMapperLocal
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.User
import id.jalvevio.domain.models.story.StoryDetail
import id.jalvevio.domain.models.story.StoryItem
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.usecases.contact.SearchOAByUsernameUseCase
import id.jalvevio.domain.usecases.story.GetOtherUserStoriesUseCase
import id.jalvevio.domain.usecases.story.GetUserStoriesUseCase
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountViewModel(
    private val prefs: AppPrefs,
    private val getUserStories: GetUserStoriesUseCase,
    private val getOtherUserStories: GetOtherUserStoriesUseCase,
    private val contactStoryDao: ContactStoryDao,
    private val otherUserDao: OtherUserDao,
    private val getOAByUsername: SearchOAByUsernameUseCase
) : ViewModel() {
    private val contactStoryMapper = ContactStoryMapperLocal()

    /**
     * loading tracks single-user story requests, while loadingStory tracks only getContactStories,
     * so the two spinners change independently.
     */
    val loading = MutableLiveData<Boolean>()
    val loadingStory = MutableLiveData<Boolean>()
    val listContactStory = MutableLiveData<MutableList<StoryItem>>()
    val listMyStory = MutableLiveData<List<StoryDetail>>()
    /**
     * Carries the story viewer's arguments as mixed-type values, so observers must cast each entry
     * by its key.
     */
    val openReadStory = MutableLiveData<Map<String, Any>>()
    val showError = MutableLiveData<String>()
    val openSimply = MutableLiveData<OtherUser>()

    /**
     * Parsed once at construction, whereas getMyStory re-reads the preference on every call and so
     * sees later changes.
     */
    val mUser = Gson().fromJson(prefs.getStringValue("user", ""), CaUser::class.java)

    fun openSimply() {
        viewModelScope.launch(Dispatchers.IO) {
            // Use the locally stored account if present, otherwise look it up by username
            val mUser = otherUserDao.getOtherUserByEmail("official-account@chat.example")

            if (mUser != null) {
                val mappedUser = OtherUserMapperLocal().transform(mUser)
                openSimply.postValue(mappedUser)
            } else {
                val username = "simply"
                // Only a successful lookup posts, and on an error openSimply keeps whatever value
                // it last held.
                when (val result = getOAByUsername.invoke(username)) {
                    is Result.Success -> {
                        openSimply.postValue(result.data)
                    }
                    is Result.Error -> {
                    }
                    else -> {}
                }
            }
        }
    }

    fun getContactStories() {
        // Posted before the coroutine launches, so the spinner is requested at once from the
        // calling thread.
        loadingStory.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val contactStory = contactStoryDao.getContactStory(true) as Collection<ContactStoryEntity>
            val contactStorySeen = contactStoryDao.getContactStory(false) as Collection<ContactStoryEntity>

            val contactList: MutableList<StoryItem> = mutableListOf()

            // Entries queried with true are added before those queried with false, so they lead
            // the list.
            contactStory.forEach {
                contactList.add(contactStoryMapper.transform(it))
            }
            contactStorySeen.forEach {
                contactList.add(contactStoryMapper.transform(it))
            }

            // Cached stories are shown first when any exist. With an empty cache the spinner stays
            // up until the remote calls return.
            if (contactList.isNotEmpty()) {
                listContactStory.postValue(contactList)
                loadingStory.postValue(false)
            }

            // Remote results for false and then true are joined, and the combined list replaces
            // the cached one. If the second call fails, the first call's results are dropped and
            // only the spinner is cleared.
            when (val unreadResult = getUserStories.invoke(false)) {
                is Result.Success -> {
                    val list = mutableListOf<StoryItem>()
                    list.addAll(unreadResult.data as MutableList<StoryItem>)

                    when (val viewedResult = getUserStories.invoke(true)) {
                        is Result.Success -> {
                            list.addAll(viewedResult.data as MutableList<StoryItem>)
                            listContactStory.postValue(list)
                            loadingStory.postValue(false)
                        }
                        is Result.Error -> {
                            loadingStory.postValue(false)
                        }
                        else -> {}
                    }
                }
                is Result.Error -> {
                    loadingStory.postValue(false)
                }
                else -> {}
            }
        }
    }

    fun getMyStory() {
        // Reads the id from the current preference value and narrows it to Int before fetching.
        getMyStory(Gson().fromJson(prefs.getStringValue("user", ""), CaUser::class.java).id.toInt())
    }

    private fun getMyStory(userId: Int) {
        loading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = getOtherUserStories.invoke(userId)) {
                is Result.Success -> {
                    // A null payload leaves listMyStory unchanged but still clears loading.
                    result.data?.let {
                        listMyStory.postValue(it)
                    }
                    loading.postValue(false)
                }

                is Result.Error -> {
                    loading.postValue(false)
                }
                else -> {}
            }
        }
    }

    /**
     * Builds the viewer map for a given user, with the name under "fullname" and "myStory" set to
     * true. Loading is cleared before the map is posted.
     */
    private fun openMyReadStory(user: User) {
        loading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = getOtherUserStories.invoke(user.id)) {
                is Result.Success -> {
                    loading.postValue(false)
                    result.data?.let { listStoryDetail ->
                        val map = mapOf(
                            "listStoryDetail" to listStoryDetail,
                            "fullname" to user.fullname,
                            "avatar" to "${user.avatar_url}",
                            "myStory" to true
                        )
                        openReadStory.postValue(map)
                    }
                }

                is Result.Error -> {
                    loading.postValue(false)
                }
                else -> {}
            }
        }
    }

    fun openReadStory(storyItem: StoryItem) {
        loading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = getOtherUserStories.invoke(storyItem.id)) {
                is Result.Success -> {
                    // Each detail gets the item's fullname, changed in place, because this map has
                    // no "fullname" key, unlike the one built by openMyReadStory.
                    result.data?.let { data ->
                        data.forEach { it.fullname = storyItem.fullname }
                        val map = mapOf(
                            "listStoryDetail" to data,
                            "avatar" to storyItem.avatarUrl,
                            "myStory" to false
                        )
                        openReadStory.postValue(map)
                    }
                    loading.postValue(false)
                }

                is Result.Error -> {
                    loading.postValue(false)
                    // Only this method posts an error message; the others just clear the spinner.
                    showError.postValue(result.exception.localizedMessage)
                }
                else -> {}
            }
        }
    }
}
