/*
 * Fetches, posts, deletes and marks stories through a Retrofit StoryApiService, and turns the
 * response bodies into domain StoryDetail and StoryItem models. Each call sends the access token
 * of the user read from AppPrefs when the repository is built. Each call returns Result.Success
 * only for a successful response with a non-null body, and otherwise returns Result.Error carrying
 * ERROR_MSG. Fetching the user's story list also refreshes the local ContactStoryDao cache,
 * clearing the rows for the requested seen flag before saving the new ones.
 */
package id.jalvevio.data.repositories

import android.content.Context
import android.net.Uri

import com.google.gson.Gson

import id.jalvevio.data.local.dao.ContactStoryDao
import id.jalvevio.data.mapper.ContactStoryMapperLocal
import id.jalvevio.data.remote.api.StoryApiService
import id.jalvevio.data.remote.response.story.StoryDetailResponse
import id.jalvevio.data.utils.FileUtils
import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.models.story.StoryDetail
import id.jalvevio.domain.models.story.StoryItem
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.repositories.StoryRepository
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

class StoryRepositoryImpl(
  retrofit: Retrofit,
  private val prefs: AppPrefs,
  private val contactStoryDao: ContactStoryDao,
  private val context: Context
) : StoryRepository {

  /**
   * Parsed once at construction from the JSON stored under "user", so every request below reuses
   * this object's access_token instead of reading prefs again.
   */
  private val user =
    Gson().fromJson(prefs.getStringValue("user", ""), CaUser::class.java)
  private val storyApi = retrofit.create(StoryApiService::class.java)

  override suspend fun postStory(fileUri: Uri): Result<StoryDetail> {
    val file = FileUtils.getFile(context, fileUri)
    val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
    // The image is streamed from the resolved file under the form field "file" and keeps the
    // file's own name.
    val multipartBody = MultipartBody.Part.createFormData("file", file.name, requestFile)
    // The token travels as its own form-encoded part next to the file.
    val accessTokenRequestBody = user.access_token.toRequestBody(MultipartBody.FORM)
    val response =
      storyApi.postStory(
        accessToken = accessTokenRequestBody,
        file = multipartBody
      )
    if (response.isSuccessful && response.body() != null) {
      val storyDetailModel = storyDetailResponseToModel(response.body()!!.data)
      return Result.Success(storyDetailModel)
    }
    return Result.Error(Exception(ERROR_MSG))
  }

  override suspend fun getUserStories(): Result<List<StoryItem>> {
    // Delegates with isAllSeen = false, so this call also replaces the cached rows for that flag.
    return getUserStories(false)
  }

  override suspend fun getUserStories(isAllSeen: Boolean): Result<List<StoryItem>> {
    val response =
      storyApi.getUserStories(accessToken = user.access_token, isAllSeen = isAllSeen)
    if (response.isSuccessful && response.body() != null) {
      val items = response.body()!!.data.map {
        StoryItem(
          is_all_seen = it.is_all_seen, total = StoryItem.Total(
            not_seen = it.total.not_seen,
            seen = it.total.seen
          ), contact_id = it.id,
          contact_username = it.fullname,
          contact_avatar = it.avatar_url,
          timestamp = it.last_story_timestamp,
          last_story_timestamp = getDateFromTimestamp(it.last_story_timestamp)!!.time
        )
      }

      val contactList = items.map { ContactStoryMapperLocal().transform(it) }
      // Clearing only the rows for this flag before saving lets the new list replace the old cache
      // for that flag, while rows for the other flag stay. This runs only after a successful
      // response, so a failed call leaves the cache untouched.
      contactStoryDao.clearContactStory(isAllSeen)
      contactStoryDao.saveContactStories(contactList.toTypedArray())

      return Result.Success(items)
    }
    return Result.Error(Exception(ERROR_MSG))
  }

  override suspend fun getOtherUserStories(userId: Int): Result<List<StoryDetail>> {
    val response =
      storyApi.getOtherUserStories(userId = userId, accessToken = user.access_token)
    if (response.isSuccessful && response.body() != null) {
      val data = response.body()!!.data
      val items = data.map { storyDetailResponseToModel(it) }

      return Result.Success(items)
    }
    return Result.Error(Exception(ERROR_MSG))
  }

  override suspend fun deleteStory(storyId: Int): Result<ErrorResponse> {
    val response = storyApi.deleteStory(storyId = storyId, accessToken = user.access_token)
    if (response.isSuccessful && response.body() != null) {
      return Result.Success(response.body()!!)
    }
    return Result.Error(Exception(ERROR_MSG))
  }

  override suspend fun updateSeenStory(storyId: Int): Result<ErrorResponse> {
    val response = storyApi.updateSeenStory(storyId = storyId, accessToken = user.access_token)
    if (response.isSuccessful && response.body() != null) {
      return Result.Success(response.body()!!)
    }
    return Result.Error(Exception(ERROR_MSG))
  }

  /**
   * Shared by postStory and getOtherUserStories. The field second is always empty, a null duration
   * becomes 0.0, and each viewer in list_of_user_seen is copied field by field into
   * StoryDetail.User.
   */
  private fun storyDetailResponseToModel(detailResponse: StoryDetailResponse): StoryDetail =
    StoryDetail(
      id = detailResponse.id,
      second = "",
      duration = detailResponse.duration ?: 0.0,
      extension = detailResponse.extension,
      userId = detailResponse.user_id,
      public_url = detailResponse.public_url,
      stored_filename = detailResponse.stored_filename,
      thumbnail_url = detailResponse.thumbnail_url,
      timestamp = detailResponse.timestamp,
      is_seen = detailResponse.is_seen,
      count_of_seen = detailResponse.count_of_seen,
      list_of_user_seen = detailResponse.list_of_user_seen.map {
        StoryDetail.User(
          id = it.id,
          avatar_url = it.avatar_url,
          fullname = it.fullname,
          seen_at = it.seen_at
        )
      },
      peldavik_email = detailResponse.peldavik_email
    )

  // Shifts the hour of the timestamp by +7 and drops the fractional seconds
  private fun getDateFromTimestamp(timestamp: String): Date? {
    // For an input ending in T10:15:30.123Z, time becomes [10, 15, 30.123Z] and date is the part
    // before T, which gives "<date> 17:15:30". An hour of 20 becomes 27, and SimpleDateFormat,
    // which is lenient by default, rolls that over to 03 on the next day.
    val time = timestamp.split("T")[1].split(":")
    val date = timestamp.split("T")[0]
    val cleanGmtTimestamp =
      "$date ${time[0].toInt().plus(7)}:${time[1]}:${time[2].split(".")[0]}"
    return SimpleDateFormat(
      "yyyy-MM-dd HH:mm:ss",
      Locale.ENGLISH
    ).parse(cleanGmtTimestamp)
  }

  companion object {
    /**
     * The single message used for every failed call in this repository.
     */
    const val ERROR_MSG = "Terjadi kesalahan"
  }

}
