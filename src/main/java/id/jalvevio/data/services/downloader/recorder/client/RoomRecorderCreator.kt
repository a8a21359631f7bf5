/*
 * Builds a Room-backed Recorder by opening the database through RoomDatabaseProvider for the given
 * suffix and pairing its DAO with a RoomMapper.
 */
package id.jalvevio.data.services.downloader.recorder.client

import android.content.Context

import id.jalvevio.data.services.downloader.recorder.Recorder

object RoomRecorderCreator {
    fun create(context: Context, recorderNameSuffix: String): Recorder {
        val mapper = RoomMapper()
        val room = RoomDatabaseProvider(context, recorderNameSuffix).provideRoomDatabase()
        return RoomRecorder(mapper, room.recorderDao())
    }
}
