/*
 * Treats a record as usable until its creation time plus a fixed time-to-live has passed.
 */
package id.jalvevio.data.services.downloader.recorder.client

import id.jalvevio.data.services.downloader.core.Record
import id.jalvevio.data.services.downloader.recorder.RecordReliabilityChecker

import java.util.Calendar

internal class ReliabilityCheckerImpl(
    private val timeToLiveInMillis: Long
) : RecordReliabilityChecker<Record> {
    override fun isReliable(record: Record): Boolean {
        // Empty records fail before any date check.
        if (record.isEmpty()) {
            return false
        }
        val createDateFromRecord = Calendar.getInstance()
        createDateFromRecord.timeInMillis = record.createdDate
        // Sub-second time-to-live is dropped, so 90500 ms adds 90 seconds to the creation time.
        val expiredSeconds = timeToLiveInMillis / 1000
        createDateFromRecord.add(Calendar.SECOND, expiredSeconds.toInt())
        val expirationDate = createDateFromRecord.time
        val nowDate = Calendar.getInstance().time
        // Reaching the exact expiration instant still counts as reliable.
        return !nowDate.after(expirationDate)
    }
}
