/*
 * Storage contract for download records looked up by URL, returning RxJava Completable or Single
 * results for create, lookup, listing, deletion and last-read updates.
 */
package id.jalvevio.data.services.downloader.recorder

import id.jalvevio.data.services.downloader.core.Record

import io.reactivex.Completable
import io.reactivex.Single

interface Recorder {
    fun create(record: Record): Completable
    fun read(url: String): Single<Record>
    fun readAll(): Single<List<Record>>
    fun delete(record: Record): Completable
    fun delete(records: List<Record>): Completable
    fun updateLastReadTime(url: String, lastReadTime: Long): Completable
}
