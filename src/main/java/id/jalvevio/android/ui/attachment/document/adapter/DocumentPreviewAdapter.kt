/*
 * Drives a ViewPager of preview pages, one per item, read from the audio list when mediaType is
 * "audio" and from the document list otherwise. Each page is inflated through data binding and
 * shows an icon and a file name; for documents the icon is picked from the file extension. The
 * update methods swap in the caller's list and notify, and getItemPosition makes the pager rebuild
 * every page after each change.
 */
package id.jalvevio.android.ui.attachment.document.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import id.jalvevio.android.R
import id.jalvevio.android.databinding.DocummentPreviewItemBinding
import id.jalvevio.domain.models.attachment.ExternalDocument
import id.jalvevio.domain.models.media.MediaBucketItem
import java.util.ArrayList

class DocumentPreviewAdapter(
            private val context: Context,
            private val mediaType: String
                                ) : PagerAdapter() {

    /**
     * Holds the list passed to updateData by reference, so changes the caller makes to that list
     * show up here after the next notify.
     */
    private var mediaList = ArrayList<ExternalDocument>()
    private var audioList = ArrayList<MediaBucketItem>()

    fun updateData(newMedia: ArrayList<ExternalDocument>) {
        mediaList = newMedia
        notifyDataSetChanged()
    }

    fun updateDataAudio(mediaAudio: ArrayList<MediaBucketItem>) {
        audioList = mediaAudio
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater : LayoutInflater = LayoutInflater.from(context)
        val binding: DocummentPreviewItemBinding = DataBindingUtil.inflate(inflater,
                R.layout.documment_preview_item,
                container,
                false
                )

        binding.mediaType = mediaType

        // Audio pages always get the same icon. Other types use an exact, case-sensitive extension
        // match: "docx" gets the doc icon, while "PDF" or "zip" fall through to the generic
        // preview icon.
        if (mediaType == "audio"){
            binding.mBigImage.setImageResource(R.drawable.ic_media_audio_new)
        } else {
            when (mediaList[position].extension){
                "apk" -> binding.mBigImage.setImageResource(R.drawable.base_ic_berkas_apk)
                "csv" -> binding.mBigImage.setImageResource(R.drawable.base_ic_berkas_csv)
                "doc" -> binding.mBigImage.setImageResource(R.drawable.base_ic_berkas_doc)
                "docx" -> binding.mBigImage.setImageResource(R.drawable.base_ic_berkas_doc)
                "json" -> binding.mBigImage.setImageResource(R.drawable.ic_base_ic_berkas_json)
                "pdf" -> binding.mBigImage.setImageResource(R.drawable.base_ic_berkas_pdf)
                "ppt" -> binding.mBigImage.setImageResource(R.drawable.base_ic_berkas_ppt)
                "pptx" -> binding.mBigImage.setImageResource(R.drawable.base_ic_berkas_ppt)
                "xls" -> binding.mBigImage.setImageResource(R.drawable.base_ic_berkas_excel)
                "xlsx" -> binding.mBigImage.setImageResource(R.drawable.base_ic_berkas_excel)
                "rtf" -> binding.mBigImage.setImageResource(R.drawable.base_ic_berkas_rtf)
                "txt" -> binding.mBigImage.setImageResource(R.drawable.base_ic_berkas_txt)
                else -> binding.mBigImage.setImageResource(R.drawable.ic_file_preview)
            }
        }

        // Position indexes the same list that getCount sizes, so the list chosen here must match
        // the one chosen there for the given mediaType.
        binding.tvFilename.text = if (mediaType == "audio") audioList[position].fileName else mediaList[position].file_name

        // The page's root view is both added to the container and returned as its key, which is
        // why isViewFromObject compares by identity and destroyItem casts the key back to a View.
        container.addView(binding.root)
        return binding.root
    }

    override fun getCount(): Int {
        return if (mediaType == "audio") audioList.size else mediaList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
    override fun getItemPosition(obj: Any): Int {
        // Reporting every page as gone forces the pager to destroy and re-instantiate all pages on
        // notifyDataSetChanged; otherwise pages from a replaced list would stay on screen.
        return POSITION_NONE
    }
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }
}
