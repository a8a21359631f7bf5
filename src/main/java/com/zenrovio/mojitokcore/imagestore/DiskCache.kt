/*
 * Stores each entry as a file. It is written first to "{key}.tmp" and renamed once complete, so a
 * half-copied stream never sits under the "{key}.0" name. After every write the folder is trimmed
 * back under maxSize by deleting files, oldest modification time first.
 */
package com.zenrovio.mojitokcore.imagestore

import android.content.Context
import java.io.File
import java.io.InputStream

/**
 * Files in a folder under the app cache, named "{key}.0", at most maxSize bytes in all: a write
 * that passes the limit removes the oldest files first. The index is the set of files present.
 */
internal class DiskCache(context: Context, name: String, private val maxSize: Long, private val inMemoryIndex: Boolean) {
    private val dir = File(context.cacheDir, name).apply { mkdirs() }

    fun directory(): File = dir
    fun maxSize(): Long = maxSize
    fun currentSize(): Long = dir.listFiles()?.sumOf { it.length() } ?: 0L

    private fun file(key: String) = File(dir, "$key.0")

    fun contains(key: String): Boolean = file(key).exists()

    @Synchronized
    fun write(key: String, input: InputStream): Boolean = try {
        val tmp = File(dir, "$key.tmp")
        input.use { src -> tmp.outputStream().use { src.copyTo(it) } }
        // An entry bigger than the whole cache is refused, and its temporary file is removed.
        if (tmp.length() > maxSize) { tmp.delete(); false } else {
            tmp.renameTo(file(key))
            trim()
            true
        }
    } catch (e: Exception) {
        false
    }

    private fun trim() {
        // Example with maxSize 100 and files of 40, 30 and 50 bytes, oldest first: the total is
        // 120, so the 40-byte file is deleted and 80 remains.
        val files = dir.listFiles()?.sortedBy { it.lastModified() } ?: return
        var size = files.sumOf { it.length() }
        for (f in files) {
            if (size <= maxSize) break
            size -= f.length()
            f.delete()
        }
    }

    @Synchronized
    fun clear() {
        dir.listFiles()?.forEach { it.delete() }
    }
}
