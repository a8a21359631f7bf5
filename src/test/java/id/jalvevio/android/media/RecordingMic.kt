/*
 * Replaces MediaRecorder for tests that list it in their @Config shadows. Every call does nothing
 * except setOutputFile, which remembers the path, and stop, which writes 64 bytes there so the app
 * finds a finished file.
 */
package id.jalvevio.android.media

import android.media.MediaRecorder
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's microphone: a recording started and stopped leaves a small AAC file at the output path. */
@Implements(MediaRecorder::class)
class RecordingMic {
    private var path: String? = null

    /**
     * The real constructor body is replaced, so no native recorder is set up.
     */
    @Implementation protected fun __constructor__() {}
    @Implementation protected fun setAudioSource(source: Int) {}
    @Implementation protected fun setOutputFormat(format: Int) {}
    @Implementation protected fun setAudioEncoder(encoder: Int) {}
    @Implementation protected fun setAudioEncodingBitRate(rate: Int) {}
    @Implementation protected fun setAudioSamplingRate(rate: Int) {}
    @Implementation protected fun setOutputFile(path: String) { this.path = path }
    @Implementation protected fun prepare() {}
    @Implementation protected fun start() {}
    /**
     * Parent folders are created first; when no output path was set, stop writes nothing.
     */
    @Implementation protected fun stop() { path?.let { File(it).apply { parentFile?.mkdirs() }.writeBytes(ByteArray(64) { i -> (i * 7).toByte() }) } }
    @Implementation protected fun release() {}
}
