/*
 * Binds one FileManager item to a thumbnail row: it sets the item on the data binding, uses a
 * spinner as the Glide placeholder and picks the image by media_type and, for documents, by
 * extension. Media items load their thumbnail_url, cropped and with rounded corners, while
 * documents and links load a bundled drawable. A click on the row reports the item to the listener
 * callback that matches its media_type. An item whose media_type is not "media", "doc" or "link"
 * gets no image load, and clicking it does nothing.
 */
package id.jalvevio.android.ui.chat.contact_info.adapter

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemThumbnailFileManagerBinding
import id.jalvevio.domain.models.media.FileManagerResponse.FileManager

import org.jetbrains.anko.sdk27.coroutines.onClick

class FileManagerThumbnailViewHolder(private val binding: ItemThumbnailFileManagerBinding,
                                     private val listener: FileManagerThumbnailAdapter.Listener) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The adapter calls this for each position. Each call builds a new spinner and sets a new
     * click handler, which replaces the handler left from the row's previous item.
     */
    fun bind(media: FileManager) {
        binding.media = media

        // Spinner shown while the thumbnail loads
        val circularProgressDrawable = CircularProgressDrawable(binding.root.context)
        // Stroke width and radius are pixel values. Without start() the placeholder would not
        // spin.
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()

        // The match is case-sensitive, so "Media" or any other value makes the click do nothing.
        binding.root.onClick {
            when (media.media_type) {
                "media" -> listener.onMediaClick(media)
                "doc" -> listener.onDocClick(media)
                "link" -> listener.onLinkClick(media)
            }
        }

        when (media.media_type) {
            "media" -> {
                // CenterCrop fills the view first and RoundedCorners(8) then rounds the cropped
                // result by 8 pixels. The transforms run in the order given.
                Glide.with(binding.root.context)
                    .load(media.thumbnail_url)
                    .placeholder(circularProgressDrawable)
                    .transform(CenterCrop(), RoundedCorners(8))
                    .into(binding.imgView)
            }
            "doc" -> {
                // Extensions match exactly and in lower case only. For example, "PDF" or "doc"
                // fall through to the generic icon in the else branch, because only "docx" is
                // listed.
                when (media.extension) {
                    "pdf" -> {
                        Glide.with(binding.root.context)
                            .load(ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.base_ic_berkas_pdf, null))
                            .placeholder(circularProgressDrawable)
                            .into(binding.imgView)
                    }
                    "docx" -> {
                        Glide.with(binding.root.context)
                            .load(ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.base_ic_berkas_doc, null))
                            .placeholder(circularProgressDrawable)
                            .into(binding.imgView)
                    }
                    "xlsx" -> {
                        Glide.with(binding.root.context)
                            .load(ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.base_ic_berkas_excel, null))
                            .placeholder(circularProgressDrawable)
                            .into(binding.imgView)
                    }
                    "ppt", "pptx" -> {
                        // "ppt" and "pptx" share one icon, and "aac", "mp3" and "m4a" share the
                        // audio icon below.
                        Glide.with(binding.root.context)
                            .load(ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.base_ic_berkas_ppt, null))
                            .placeholder(circularProgressDrawable)
                            .into(binding.imgView)
                    }
                    "aac", "mp3", "m4a" -> {
                        Glide.with(binding.root.context)
                            .load(ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.base_ic_berkas_audio, null))
                            .placeholder(circularProgressDrawable)
                            .into(binding.imgView)
                    }
                    else -> {
                        Glide.with(binding.root.context)
                            .load(ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.ic_file_other_new, null))
                            .placeholder(circularProgressDrawable)
                            .into(binding.imgView)
                    }
                }
            }
            "link" -> {
                // Links get the same generic file icon as unknown document extensions, not a
                // thumbnail.
                Glide.with(binding.root.context)
                    .load(ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.ic_file_other_new, null))
                    .placeholder(circularProgressDrawable)
                    .into(binding.imgView)
            }
        }
    }
}
