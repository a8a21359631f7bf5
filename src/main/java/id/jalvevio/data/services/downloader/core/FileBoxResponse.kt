/*
 * Event types that FileBox emits; every single response carries the record known so far, which is
 * an empty record when the failure comes before the server answers.
 */
package id.jalvevio.data.services.downloader.core

/** One download's events: progress as a fraction of 1, then Complete or Error. */
sealed class FileBoxResponse(open val record: Record) {
    data class Downloading(override val record: Record, val progress: Float) : FileBoxResponse(record)
    data class Complete(override val record: Record) : FileBoxResponse(record)
    data class Error(override val record: Record, val throwable: Throwable) : FileBoxResponse(record)
}

/** Several downloads' events: how many are done, then Complete with every response or Error. */
sealed class FileBoxMultiResponse {
    /**
     * completed counts the requests finished so far out of total, e.g. 2 of 3.
     */
    data class Downloading(val completed: Int, val total: Int) : FileBoxMultiResponse()
    data class Complete(val fileBoxResponseList: List<FileBoxResponse>) : FileBoxMultiResponse()
    data class Error(val throwable: Throwable) : FileBoxMultiResponse()
}
