package id.jalvevio.domain.models.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A reply to a story: the message typed and the story it answers. */
@Parcelize
data class ReplyStoryDetail(val message: String, val story: StoryDetail) : Parcelable
