/*
 * Decides whether a record can still be used; the "in" variance lets a checker for a supertype
 * serve subtypes.
 */
package id.jalvevio.data.services.downloader.recorder

interface RecordReliabilityChecker<in I> {
    fun isReliable(record: I): Boolean
}
