/*
 * Serves a URL from its stored file while the record passes the reliability check; otherwise it
 * downloads the URL over HttpURLConnection into root under its encoded name and records it. Each
 * get does all its work blocking inside Flowable.create, so the subscriber's scheduler decides the
 * thread. A shared generation counter lets destroy stop every download in flight: each download
 * remembers the value it started with and aborts once that value changes. The multi-request form
 * runs single downloads one after another and folds their outcomes into counts.
 */
package id.jalvevio.data.services.downloader.core

import id.jalvevio.data.services.downloader.recorder.RecordReliabilityChecker
import id.jalvevio.data.services.downloader.recorder.Recorder
import id.jalvevio.data.services.downloader.urlresolver.UrlResolver
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

internal class FileBoxImpl(
    private val root: File,
    private val recorder: Recorder,
    private val checker: RecordReliabilityChecker<Record>,
    private val resolver: UrlResolver,
    private val cryptoType: CryptoType
) : FileBox {
    private val generation = AtomicInteger()

    override fun get(fileBoxRequest: FileBoxRequest): Flowable<FileBoxResponse> = Flowable.create({ emitter ->
        val url = fileBoxRequest.url
        // Any failure of the read, including the empty-result error for an unknown url, counts as
        // no stored record.
        val stored = try { recorder.read(url).blockingGet() } catch (e: Exception) { null }
        if (stored != null && checker.isReliable(stored)) {
            // A failed last-read update is swallowed so that a cached hit still completes.
            recorder.updateLastReadTime(url, System.currentTimeMillis()).onErrorComplete().blockingAwait()
            emitter.onNext(FileBoxResponse.Complete(stored))
            emitter.onComplete()
            return@create
        }
        val resolved = resolver.resolve(url)
        // The dot is added only when there is an extension, e.g. encoded "abc" with "pdf" gives
        // abc.pdf, while an empty extension gives plain abc.
        val file = File(root, resolved.encodedFileName + if (resolved.extension.isEmpty()) "" else ".${resolved.extension}")
        // Snapshot taken before connecting; destroy bumps the counter, and the copy loop compares
        // against this value before every read.
        val started = generation.get()
        // Errors raised before the server answers carry this empty record for the URL.
        var record = Record.empty(url)
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                // Only 2xx answers are downloaded; any other code becomes an Error response
                // through the catch below.
                if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode} for $url")
                // When the server sends no length this is -1, and then no progress events are
                // emitted, only the final one.
                val total = connection.contentLengthLong
                val now = System.currentTimeMillis()
                record = Record(url, file.absolutePath, resolved.fileName, resolved.encodedFileName, resolved.extension, now, now,
                    connection.getHeaderField("ETag") ?: "", total, cryptoType)
                connection.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var read = 0L
                        while (true) {
                            if (generation.get() != started || emitter.isCancelled) throw IOException("Download of $url stopped")
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            // Progress is bytes read over the total, e.g. 4096 of 16384 gives
                            // 0.25; the LATEST strategy keeps only the newest progress if the
                            // subscriber lags.
                            if (total > 0) emitter.onNext(FileBoxResponse.Downloading(record, read.toFloat() / total))
                        }
                    }
                }
            } finally {
                connection.disconnect()
            }
            // The stored length is the number of bytes actually written, not the header value.
            record = record.copy(fileTotalLength = file.length())
            // The record is saved only after the whole file is written, so an aborted download
            // never leaves a record.
            recorder.create(record).blockingAwait()
            emitter.onNext(FileBoxResponse.Complete(record))
        } catch (e: Exception) {
            // Removes any partial file; a failure is emitted as an Error item followed by
            // completion, never as onError.
            file.delete()
            emitter.onNext(FileBoxResponse.Error(record, e))
        }
        emitter.onComplete()
    }, BackpressureStrategy.LATEST)

    override fun get(fileBoxMultiRequest: FileBoxMultiRequest): Flowable<FileBoxMultiResponse> {
        val requests = fileBoxMultiRequest.fileBoxRequestList
        // Each request contributes only its first non-progress response, Complete or Error, and
        // concatMap starts the next request only after it; scan accumulates the responses and
        // skip(1) drops the empty seed.
        return Flowable.fromIterable(requests)
            .concatMap { request -> get(request).filter { it !is FileBoxResponse.Downloading }.take(1) }
            .scan(emptyList<FileBoxResponse>()) { done, response -> done + response }
            .skip(1)
            .flatMap { done ->
                val error = done.lastOrNull() as? FileBoxResponse.Error
                // With three requests: Downloading(1,3) after the first, Downloading(2,3) after
                // the second, then Downloading(3,3) and Complete with all three. An Error ends the
                // stream through takeUntil, which cancels upstream, so later requests never start.
                when {
                    error != null -> Flowable.just<FileBoxMultiResponse>(FileBoxMultiResponse.Error(error.throwable))
                    done.size == requests.size -> Flowable.just<FileBoxMultiResponse>(FileBoxMultiResponse.Downloading(done.size, requests.size), FileBoxMultiResponse.Complete(done))
                    else -> Flowable.just<FileBoxMultiResponse>(FileBoxMultiResponse.Downloading(done.size, requests.size))
                }
            }
            .takeUntil { it !is FileBoxMultiResponse.Downloading }
    }

    override fun destroy() {
        // Only downloads already running notice the change; a later get reads the new value as its
        // own start.
        generation.incrementAndGet()
    }
}
