/*
 * Adapts the Room DAO to the Recorder interface, mapping Records to and from RecordEntity; each
 * call returns the DAO's Rx type, so the database work runs only when subscribed.
 */
package id.jalvevio.data.services.downloader.recorder.client

import id.jalvevio.data.services.downloader.core.Record
import id.jalvevio.data.services.downloader.recorder.RecordMapper
import id.jalvevio.data.services.downloader.recorder.Recorder
import io.reactivex.Completable
import io.reactivex.Single

internal class RoomRecorder(
    private val mapper: RecordMapper<RecordEntity>,
    private val dao: RoomRecorderDao
) : Recorder {
    override fun create(record: Record): Completable = dao.create(mapper.mapTo(record))
    /**
     * An unknown url makes this Single fail rather than emit, which FileBoxImpl treats as no
     * record.
     */
    override fun read(url: String): Single<Record> = dao.read(url).map { mapper.mapFrom(it) }
    override fun readAll(): Single<List<Record>> = dao.readAll().map { list -> list.map { mapper.mapFrom(it) } }
    /**
     * Rows are deleted by url alone, so any other fields of the given record are ignored.
     */
    override fun delete(record: Record): Completable = dao.delete(record.url)
    override fun delete(records: List<Record>): Completable = dao.delete(records.map { it.url })
    override fun updateLastReadTime(url: String, lastReadTime: Long): Completable = dao.updateLastReadTime(url, lastReadTime)
}
