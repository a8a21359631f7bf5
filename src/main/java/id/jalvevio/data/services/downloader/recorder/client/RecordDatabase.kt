/*
 * Room database holding the single records table at schema version 1, handing out the
 * RoomRecorderDao that RoomRecorderCreator uses.
 */
package id.jalvevio.data.services.downloader.recorder.client

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [(RecordEntity::class)],
    version = 1, exportSchema = false
)
internal abstract class RecordDatabase : RoomDatabase() {
    abstract fun recorderDao(): RoomRecorderDao
}
