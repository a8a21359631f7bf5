/*
 * Room DAO over the records table; every method returns an RxJava Completable or Single that runs
 * its SQL on subscription.
 */
package id.jalvevio.data.services.downloader.recorder.client

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Single

@Dao
internal interface RoomRecorderDao {
    /**
     * Because url is the primary key, inserting an existing url replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun create(recordEntity: RecordEntity): Completable

    /**
     * Room's Single fails when no row matches this url.
     */
    @Query("SELECT * FROM records WHERE url is :url")
    fun read(url: String): Single<RecordEntity>

    @Query("SELECT * FROM records")
    fun readAll(): Single<List<RecordEntity>>

    /**
     * Yields 0 or 1, since url is the primary key.
     */
    @Query("SELECT COUNT(*) FROM records WHERE url is :url")
    fun recordCount(url: String): Single<Int>

    @Query("DELETE FROM records WHERE url is :url")
    fun delete(url: String): Completable

    @Query("DELETE FROM records WHERE url IN (:urls)")
    fun delete(urls: List<String>): Completable

    @Query("UPDATE records SET lastReadAt = :lastReadAt WHERE url is :url")
    fun updateLastReadTime(url: String, lastReadAt: Long): Completable
}
