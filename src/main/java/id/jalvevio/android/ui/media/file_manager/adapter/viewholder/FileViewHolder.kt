/*
 * Binds one document-style row in the file manager list. The row shows a size-and-extension line,
 * the original file name and a type icon chosen from the extension. Each icon is a local drawable
 * loaded through Glide into the thumbnail view. A spinning progress drawable stands in as the
 * placeholder until the icon loads.
 */
package id.jalvevio.android.ui.media.file_manager.adapter.viewholder

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemFileManagerFileBinding
import id.jalvevio.android.utils.TextUtils
import id.jalvevio.domain.models.media.FileManagerResponse

class FileViewHolder(private val context: Context, private val binding: ItemFileManagerFileBinding) : RecyclerView.ViewHolder(binding.root){

    /**
     * byte_size may arrive as a Double or a Long. Either is turned into a Long byte count before
     * formatting, so 2048.0 becomes 2048L. The text then reads as the formatted size, then " . ",
     * then the extension.
     */
    fun bind(data: FileManagerResponse.FileManager){
        /* handle file size */
        when(val byteSize = data.byte_size){
            is Double-> binding.fileSizeExt.text = TextUtils.getFileSize(byteSize.toLong()) + " . " + data.extension
            is Long-> binding.fileSizeExt.text =  TextUtils.getFileSize(byteSize) +  " . " + data.extension
        }

        /* handle file name */
        binding.fileTitle.text = data.original_filename

        /* handle file thumbnail */
        val cpd = CircularProgressDrawable(context)
        // The stroke width and radius are pixel values. start() must be called, or the placeholder
        // would show as a still ring instead of spinning.
        cpd.strokeWidth = 5f
        cpd.centerRadius = 30f
        cpd.start()

        // The match is exact and case-sensitive, so "PDF" or "doc" go to the generic icon. Some
        // types share an icon: "ppt" and "pptx" use one, and "mp3", "m4a" and "aac" all use the
        // audio icon.
        when(data.extension){
            "pdf" -> Glide.with(context)
                .load(ResourcesCompat.getDrawable(context.resources, R.drawable.base_ic_berkas_pdf,null))
                .placeholder(cpd)
                .into(binding.imgFileThumbnail)
            "docx" -> Glide.with(context)
                .load(ResourcesCompat.getDrawable(context.resources, R.drawable.base_ic_berkas_doc,null))
                .placeholder(cpd)
                .into(binding.imgFileThumbnail)
            "ppt", "pptx" -> Glide.with(context)
                .load(ResourcesCompat.getDrawable(context.resources, R.drawable.base_ic_berkas_ppt,null))
                .placeholder(cpd)
                .into(binding.imgFileThumbnail)
            "xlsx" -> Glide.with(context)
                .load(ResourcesCompat.getDrawable(context.resources, R.drawable.base_ic_berkas_excel,null))
                .placeholder(cpd)
                .into(binding.imgFileThumbnail)
            "txt" -> Glide.with(context)
                .load(ResourcesCompat.getDrawable(context.resources, R.drawable.base_ic_berkas_txt,null))
                .placeholder(cpd)
                .into(binding.imgFileThumbnail)
            "mp3", "m4a", "aac" -> Glide.with(context)
                .load(ResourcesCompat.getDrawable(context.resources, R.drawable.base_ic_berkas_audio,null))
                .placeholder(cpd)
                .into(binding.imgFileThumbnail)
            "apk" -> Glide.with(context)
                .load(ResourcesCompat.getDrawable(context.resources, R.drawable.base_ic_berkas_apk,null))
                .placeholder(cpd)
                .into(binding.imgFileThumbnail)
            else -> {
                // Every extension not listed above, including an empty one, gets the generic
                // "other" file icon.
                Glide.with(context)
                    .load(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_file_other_new,null))
                    .placeholder(cpd)
                    .into(binding.imgFileThumbnail)
            }
        }

    }

}
