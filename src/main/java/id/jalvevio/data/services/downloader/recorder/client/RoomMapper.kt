/*
 * Copies the ten stored fields between Record and RecordEntity. It renames the date and path
 * fields and turns the crypto type into a string so Room can keep it in a text column.
 */
package id.jalvevio.data.services.downloader.recorder.client

import id.jalvevio.data.services.downloader.core.CryptoType
import id.jalvevio.data.services.downloader.core.Record
import id.jalvevio.data.services.downloader.recorder.RecordMapper

internal class RoomMapper : RecordMapper<RecordEntity> {
    /**
     * The entity's filePath column is filled from Record.originalFilePath, and createdDate and
     * lastReadDate land in createdAt and lastReadAt; cryptoType is reduced to its typeName string.
     */
    override fun mapTo(record: Record): RecordEntity {
        return RecordEntity(
            url = record.url,
            fileName = record.fileName,
            encodedFileName = record.encodedFileName,
            fileExtension = record.fileExtension,
            filePath = record.originalFilePath,
            createdAt = record.createdDate,
            lastReadAt = record.lastReadDate,
            etag = record.etag,
            fileTotalLength = record.fileTotalLength,
            cryptoType = record.cryptoType.typeName
        )
    }

    /**
     * Rebuilds a Record, passing the stored path as its filePath argument, and resolves the crypto
     * type with CryptoType.fromTypeName, so the round trip relies on fromTypeName recognizing the
     * name that typeName produced.
     */
    override fun mapFrom(mappedRecord: RecordEntity): Record {
        return Record(
            url = mappedRecord.url,
            filePath = mappedRecord.filePath,
            fileName = mappedRecord.fileName,
            encodedFileName = mappedRecord.encodedFileName,
            fileExtension = mappedRecord.fileExtension,
            createdDate = mappedRecord.createdAt,
            lastReadDate = mappedRecord.lastReadAt,
            etag = mappedRecord.etag,
            fileTotalLength = mappedRecord.fileTotalLength,
            cryptoType = CryptoType.fromTypeName(mappedRecord.cryptoType)
        )
    }
}
