/*
 * Shows a sticker by first resolving its URL to a local file path through ImageStore on the IO
 * dispatcher, then handing that path to Glide on the main thread. Any failure in that chain logs
 * the URL and shows the not-loading placeholder instead. This includes a null URL or a null path.
 */
package com.zenrovio.mojitokuikit.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.imagestore.ImageStore
import com.zenrovio.mojitokuikit.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/** Loads sticker images through the core ImageStore (disk cache) into image views with Glide. */
object StickerImageLoader {
    fun load(scope: CoroutineScope, imageView: ImageView, url: String?) {
        scope.launch(Dispatchers.Main) {
            try {
                // A null url skips the lookup, and a null path from ImageStore also reaches the
                // throw below, so both end at the placeholder.
                val path = url?.let { withContext(Dispatchers.IO) { ImageStore.getImageLocalPath(it) } }
                    ?: throw Exception("no local path")
                // Runs back on the main dispatcher, because withContext returns there once the IO
                // lookup completes.
                Glide.with(imageView).load(path).into(imageView)
            } catch (e: Exception) {
                DLog.e("StickerImageLoader: load failed url=[$url] ${e.message}")
                imageView.setImageResource(R.drawable.mjt_not_loading_image)
            }
        }
    }

    fun loadImage(scope: CoroutineScope, imageView: ImageView, url: String?) = load(scope, imageView, url)

    fun loadResource(imageView: ImageView, resourceId: Int) {
        imageView.setImageResource(resourceId)
    }

    /**
     * Same as clearCache: runBlocking makes the calling thread wait until
     * ImageStore.clearDiskCache finishes.
     */
    fun clear() = clearCache()

    /** Empties the core ImageStore's disk cache. */
    fun clearCache() = runBlocking { ImageStore.clearDiskCache() }
}
