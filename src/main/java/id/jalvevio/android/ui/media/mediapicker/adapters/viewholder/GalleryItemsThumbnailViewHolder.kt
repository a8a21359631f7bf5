/*
 * Shows one picker item as a rounded thumbnail loaded straight from its file path. While Glide
 * decodes the file, an animated circular spinner is shown in its place. bind also sets a type
 * string that the layout can use to tell images from videos.
 */
package id.jalvevio.android.ui.media.mediapicker.adapters.viewholder

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import id.jalvevio.android.databinding.GalleryItemsThumbnailBinding
import id.jalvevio.domain.models.media.MediaBucketItem

import java.io.File

class GalleryItemsThumbnailViewHolder(
    private val binding: GalleryItemsThumbnailBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(ctx: Context, media: MediaBucketItem) {
        // Any item that is not an image is labelled "video", including items where both flags are
        // false.
        binding.type = if (media.isImage) "image" else "video"
        // A new spinner is made and started on each bind and serves as the placeholder until the
        // image is ready.
        val circularProgressDrawable = CircularProgressDrawable(ctx)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()
        // The transforms run in order: the image is cropped to the view first, then its corners
        // are rounded with an 8px radius.
        Glide.with(ctx).load(File(media.filePath))
            .placeholder(circularProgressDrawable)
            .transform(CenterCrop(), RoundedCorners(8))
            .into(binding.imgView)
    }

    private fun getUri(media: MediaBucketItem): Uri {
        return if (media.isVideo)
            Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media.id.toString())
        else
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.id.toString())

    }

    private fun getType(media: MediaBucketItem): String {
        return if (media.isVideo)
            "video"
        else
            "image"
    }
}
