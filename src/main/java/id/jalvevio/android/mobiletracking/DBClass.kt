/*
 * Room database whose only table is DBHelper, at schema version 1, with schema export off.
 */
package id.jalvevio.android.mobiletracking

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = arrayOf(DBHelper::class), version = 1, exportSchema = false)
abstract class DBClass : RoomDatabase() {
    abstract fun dbHelperDAO(): DBHelper.DBHelperDAO?
}
