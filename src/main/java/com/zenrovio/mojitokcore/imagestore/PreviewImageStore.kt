/*
 * Holds the preview image folder. init must run before directory is read, or the lateinit access
 * throws.
 */
package com.zenrovio.mojitokcore.imagestore

import android.content.Context
import java.io.File

/** Cache folder for sticker preview images, made at setup. */
internal object PreviewImageStore {
    lateinit var directory: File
        private set

    fun init(context: Context) {
        directory = File(context.cacheDir, "stickerhub-preview").apply { mkdirs() }
    }
}
