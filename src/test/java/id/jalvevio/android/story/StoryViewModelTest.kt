package id.jalvevio.android.story

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import id.jalvevio.android.ui.story.StoryViewModel
import id.jalvevio.data.local.dao.ContactStoryDao
import id.jalvevio.data.local.entities.ContactStoryEntity
import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.models.story.StoryDetail
import id.jalvevio.domain.models.story.StoryItem
import id.jalvevio.domain.usecases.story.DeleteStoryUseCase
import id.jalvevio.domain.usecases.story.GetOtherUserStoriesUseCase
import id.jalvevio.domain.usecases.story.GetUserStoriesUseCase
import id.jalvevio.domain.usecases.story.PostStoryUseCase
import id.jalvevio.domain.usecases.story.UpdateSeenStoryUseCase
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Reading another user's story: the stories open under the tapped contact's name as someone else's,
 * and seeing one moves it from the contact's unseen count to the seen count.
 * The story repository is not in the build yet, so the use cases answer here as the server would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoryViewModelTest {

    private val story = StoryDetail(7, "5", 5.0, "jpg", 42, "http://h/s.jpg", "s.jpg", "", "2024-01-01T00:00:00Z",
        false, 0, emptyList(), "ani@jalvevio")

    private class MemoryStoryDao : ContactStoryDao {
        val rows = HashMap<Int, ContactStoryEntity>()
        override suspend fun saveContactStories(entity: Array<ContactStoryEntity>) { entity.forEach { rows[it.userId] = it } }
        override suspend fun getContactStory() = rows.values.toList()
        override suspend fun clearContactStory() = rows.clear()
        override suspend fun saveContactStory(user: ContactStoryEntity) { rows[user.userId] = user }
        override suspend fun getContactStoryByUserId(userId: Int) = rows[userId]
        override suspend fun getContactStory(isAllSeen: Boolean) = rows.values.filter { it.isAllSeen == isAllSeen }
        override suspend fun clearContactStory(isAllSeen: Boolean) { rows.values.removeAll { it.isAllSeen == isAllSeen } }
    }

    private fun <T> MutableLiveData<T>.await(): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value posted")
    }

    private fun viewModel(dao: ContactStoryDao, seenIds: MutableList<Int>) = StoryViewModel(
        object : UpdateSeenStoryUseCase {
            override suspend fun invoke(storyId: Int): Result<ErrorResponse?> { seenIds.add(storyId); return Result.Success(null) }
        },
        object : DeleteStoryUseCase {
            override suspend fun invoke(storyId: Int): Result<ErrorResponse?> = Result.Success(null)
        },
        object : PostStoryUseCase {
            override suspend fun invoke(fileUri: Uri): Result<StoryDetail?> = Result.Success(story)
        },
        object : GetUserStoriesUseCase {
            override suspend fun invoke(isAllSeen: Boolean): Result<List<StoryItem>> = Result.Success(emptyList())
        },
        AppPrefs(RuntimeEnvironment.getApplication()),
        object : GetOtherUserStoriesUseCase {
            override suspend fun invoke(userId: Int): Result<List<StoryDetail>> = Result.Success(listOf(story))
        },
        dao
    )

    @Test
    fun readsAnotherUsersStoryAndMarksItSeen() {
        val dao = MemoryStoryDao()
        dao.rows[42] = ContactStoryEntity(42, "http://h/a.jpg", "Ani", false, "2024-01-01T00:00:00Z", 0L, 1, 2)
        val seenIds = mutableListOf<Int>()
        val vm = viewModel(dao, seenIds)

        vm.openReadStory(StoryItem(false, StoryItem.Total(1, 2), 42, "Ani", "http://h/a.jpg", "2024-01-01T00:00:00Z", 0L))
        val open = vm.openReadStory.await()
        @Suppress("UNCHECKED_CAST")
        val stories = open["listStoryDetail"] as List<StoryDetail>
        assertEquals("Ani", stories.single().fullname)
        assertEquals(false, open["myStory"])

        vm.updateSeen(stories.single())
        assertEquals(7, vm.isSeen.await())
        assertEquals(listOf(7), seenIds)
        val row = dao.rows[42]!!
        assertEquals(0, row.totalNotSeen)
        assertEquals(3, row.totalSeen)
        assertTrue(row.isAllSeen)
    }

    @Test
    fun deletingOnesOwnStoryReportsItsId() {
        val vm = viewModel(MemoryStoryDao(), mutableListOf())
        vm.deleteStory(7)
        assertEquals(7, vm.isDeleted.await())
        assertEquals(false, vm.isDeleteLoading.await())
    }
}
