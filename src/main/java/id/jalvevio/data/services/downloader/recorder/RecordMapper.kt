/*
 * Converts between the core Record and a storage-specific form in both directions.
 */
package id.jalvevio.data.services.downloader.recorder

import id.jalvevio.data.services.downloader.core.Record

interface RecordMapper<MappedRecord : Any> {
    fun mapTo(record: Record): MappedRecord
    fun mapFrom(mappedRecord: MappedRecord): Record
}
