// Stands in for id.zelory:compressor's Compressor: the Java callers use the 2.x API (new Compressor(context)...compressToFile),
// the Kotlin callers the served 3.0.1 API (Compressor.compress), and both name this one class. The 3.x compress applies the
// served constraint classes as 3.0.1 does; the 2.x builder scales to fit the size and writes into the cache's images folder.
package id.zelory.compressor

import android.content.Context
import android.graphics.Bitmap
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.Constraint
import id.zelory.compressor.constraint.default
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext

class Compressor(context: Context) {
    private var maxWidth = 612
    private var maxHeight = 816
    private var compressFormat = Bitmap.CompressFormat.JPEG
    private var quality = 80
    private var destinationDirectoryPath: String = context.cacheDir.path + File.separator + "images"

    fun setMaxWidth(maxWidth: Int): Compressor = apply { this.maxWidth = maxWidth }

    fun setMaxHeight(maxHeight: Int): Compressor = apply { this.maxHeight = maxHeight }

    fun setQuality(quality: Int): Compressor = apply { this.quality = quality }

    fun setCompressFormat(compressFormat: Bitmap.CompressFormat): Compressor = apply { this.compressFormat = compressFormat }

    fun setDestinationDirectoryPath(destinationDirectoryPath: String): Compressor =
        apply { this.destinationDirectoryPath = destinationDirectoryPath }

    @Throws(IOException::class)
    fun compressToFile(imageFile: File): File {
        val destination = File(destinationDirectoryPath, imageFile.name)
        destination.parentFile?.mkdirs()
        var bitmap = decodeSampledBitmapFromFile(imageFile, maxWidth, maxHeight)
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        }
        saveBitmap(determineImageRotation(imageFile, bitmap), destination, compressFormat, quality)
        return destination
    }

    companion object {
        suspend fun compress(
            context: Context,
            imageFile: File,
            coroutineContext: CoroutineContext = Dispatchers.IO,
            compressionPatch: Compression.() -> Unit = { default() }
        ): File = withContext(coroutineContext) {
            val compression = Compression().apply(compressionPatch)
            // A copy in the cache's compressor folder is what the constraints work on, as in 3.0.1.
            var result = imageFile.copyTo(File(context.cacheDir.path + File.separator + "compressor" + File.separator + imageFile.name), true)
            constraintsOf(compression).forEach { constraint ->
                while (!constraint.isSatisfied(result)) {
                    result = constraint.satisfy(result)
                }
            }
            result
        }

        // Compression keeps its list module-internal; it is read the way 3.0.1's own compress reads it.
        @Suppress("UNCHECKED_CAST")
        private fun constraintsOf(compression: Compression): List<Constraint> =
            Compression::class.java.getMethod("getConstraints\$compressor_release").invoke(compression) as List<Constraint>
    }
}
