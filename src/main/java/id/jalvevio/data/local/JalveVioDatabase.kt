/*
 * Declares the Room database that owns the app's local tables and exposes one DAO accessor per
 * table group. Room generates the subclass that implements every abstract property. The registered
 * converters let entity fields that hold domain objects or dates be stored as JSON text or epoch
 * numbers. Every DAO in the package reads and writes through this one schema.
 */
package id.jalvevio.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import id.jalvevio.data.local.converters.ExtrasConverter
import id.jalvevio.data.local.converters.LastCommentConverter
import id.jalvevio.data.local.converters.PayloadConverter
import id.jalvevio.data.local.converters.TimestampConverter
import id.jalvevio.data.local.dao.CommentDao
import id.jalvevio.data.local.dao.ContactDao
import id.jalvevio.data.local.dao.ContactStoryDao
import id.jalvevio.data.local.dao.DiscoverHistoryDao
import id.jalvevio.data.local.dao.MutedRoomDao
import id.jalvevio.data.local.dao.OtherUserDao
import id.jalvevio.data.local.dao.PinRoomDao
import id.jalvevio.data.local.dao.RoomDao
import id.jalvevio.data.local.dao.WallpaperDao
import id.jalvevio.data.local.entities.CommentEntity
import id.jalvevio.data.local.entities.ContactEntity
import id.jalvevio.data.local.entities.ContactStoryEntity
import id.jalvevio.data.local.entities.DiscoverHistoryEntity
import id.jalvevio.data.local.entities.MutedRoomEntity
import id.jalvevio.data.local.entities.OtherUserEntity
import id.jalvevio.data.local.entities.PinRoomEntity
import id.jalvevio.data.local.entities.RoomEntity
import id.jalvevio.data.local.entities.TimeStampEntity
import id.jalvevio.data.local.entities.WallpaperEntity

/**
 * Room stores a hash of this schema and compares it when it opens the database. Any change to a
 * listed entity needs a version higher than 21, or opening an existing install fails. The nested
 * ContactStoryEntity.User and Profile classes are separate tables. Because exportSchema is false,
 * no schema JSON is written for migration checks.
 */
@Database(
    entities = [RoomEntity::class,
        TimeStampEntity::class,
        CommentEntity::class,
        WallpaperEntity::class,
        ContactEntity::class,
        ContactStoryEntity::class,
        ContactStoryEntity.User::class,
        ContactStoryEntity.Profile::class,
        DiscoverHistoryEntity::class,
        PinRoomEntity::class,
        MutedRoomEntity::class,
        OtherUserEntity::class], version = 21, exportSchema = false
)
/**
 * These converters apply to every entity and DAO in this database. The three Gson converters turn
 * Payload, Extras and LastComment into JSON strings, and TimestampConverter maps Date to epoch
 * milliseconds.
 */
@TypeConverters(PayloadConverter::class,
    ExtrasConverter::class,
    LastCommentConverter::class,
    TimestampConverter::class)
/**
 * Build the instance with a Room builder and not by subclassing, because Room supplies the
 * implementation for each DAO getter below.
 */
abstract class JalveVioDatabase : RoomDatabase() {
    abstract val commentDao: CommentDao
    abstract val roomDao: RoomDao
    abstract val wallpaperDao: WallpaperDao
    abstract val contactDao: ContactDao
    abstract val contactStoryDao: ContactStoryDao
    abstract val pinRoomDao: PinRoomDao
    abstract val otherUserDao: OtherUserDao
    abstract val discoverHistoryDao: DiscoverHistoryDao
    abstract val mutedRoomDao: MutedRoomDao
}
