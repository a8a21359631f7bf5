/*
 * Builds the records database in a file named after the suffix, e.g. suffix "filebox" gives
 * filebox_records_filebox.db.
 */
package id.jalvevio.data.services.downloader.recorder.client

import android.content.Context
import androidx.room.Room

internal class RoomDatabaseProvider(private val context: Context, private val recorderNameSuffix: String) {
    fun provideRoomDatabase(): RecordDatabase =
        Room.databaseBuilder(context, RecordDatabase::class.java, "filebox_records_$recorderNameSuffix.db").build()
}
