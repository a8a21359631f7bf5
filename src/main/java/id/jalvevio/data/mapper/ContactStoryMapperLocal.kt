/*
 * Converts story items to and from the stored contact-story entity field by field. In both
 * directions it recomputes a Date from lastStoryTimestamp, and that Date's millisecond value
 * travels alongside the raw string.
 */
package id.jalvevio.data.mapper

import id.jalvevio.data.local.entities.ContactStoryEntity
import id.jalvevio.domain.models.story.StoryItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ContactStoryMapperLocal : BaseMapperRepository<StoryItem, ContactStoryEntity> {
  override fun transform(type: StoryItem): ContactStoryEntity {
    return ContactStoryEntity(
      type.id,
      type.avatarUrl,
      type.fullname,
      type.isAllSeen,
      type.lastStoryTimestamp,
      getDateFromTimestamp(type.lastStoryTimestamp)!!.time,
      type.total.notSeen,
      type.total.seen
    )
  }

  fun transform(type: ContactStoryEntity): StoryItem {
    return StoryItem(
      type.isAllSeen,
      StoryItem.Total(type.totalNotSeen, type.totalSeen),
      type.userId,
      type.fullname,
      type.avatarUrl,
      type.lastStoryTimestamp,
      getDateFromTimestamp(type.lastStoryTimestamp)!!.time
    )
  }

  /**
   * Expects text shaped as date, T, then hh:mm:ss.fraction. The date part is kept, seven is added
   * to the hour and the fraction is dropped, so 10:15:30.250 becomes 17:15:30. SimpleDateFormat is
   * lenient by default, so an hour above 23 rolls into the next day.
   */
  private fun getDateFromTimestamp(timestamp: String): Date? {
    val timestampItem = timestamp.split("T")[1].split(":")

    val hour = timestampItem[0]
    val minute = timestampItem[1]
    val second = timestampItem[2].split(".")[0]

    val dateFormat = String.format(
      "%s %s:%s:%s",
      timestamp.split("T")[0],
      hour.toInt() + 7,
      minute,
      second
    )

    val pattern = "yyyy-MM-dd HH:mm:ss"
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)

    return simpleDateFormat.parse(dateFormat)
  }
}
