/*
 * Picks the icon for one preview thumbnail row. bind chooses between an audio icon and a generic
 * file icon from a media type string, and bindberkas chooses a per-format icon from a file
 * extension. Both only set binding.imgView, so a recycled holder's icon is replaced each time
 * either one is called.
 */
package id.jalvevio.android.ui.attachment.document.adapter.viewHolder

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.android.databinding.DocummentPreviewThumbnailItemBinding

class DocumentPreviewThumbnailViewHolder(private val binding: DocummentPreviewThumbnailItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the exact lowercase string "audio" gets the audio icon, so values such as "Audio" or
     * "audio/mpeg" fall to the generic file icon.
     */
    fun bind(mediaType: String){

       if(mediaType.equals("audio")){
           binding.imgView.setImageResource(R.drawable.ic_media_audio_new)

       }else{
           Log.d("TESTMEDIATYPE", "media type adalah = " + mediaType)
           binding.imgView.setImageResource(R.drawable.ic_file_other_new)

       }

    }
    fun bindberkas(extension: String){

        // Matching is exact and case-sensitive and has no leading dot: "pdf" gets the pdf icon,
        // but "PDF" or ".pdf" falls to the else branch. Paired formats such as doc/docx, xls/xlsx
        // and ppt/pptx share one icon.
        when(extension){
            "pdf" -> binding.imgView.setImageResource(R.drawable.base_ic_berkas_pdf)
            "doc" -> binding.imgView.setImageResource(R.drawable.base_ic_berkas_doc)
            "docx" -> binding.imgView.setImageResource(R.drawable.base_ic_berkas_doc)
            "xlsx" -> binding.imgView.setImageResource(R.drawable.base_ic_berkas_excel)
            "xls" -> binding.imgView.setImageResource(R.drawable.base_ic_berkas_excel)
            "rtf" -> binding.imgView.setImageResource(R.drawable.base_ic_berkas_rtf)
            "apk" -> binding.imgView.setImageResource(R.drawable.base_ic_berkas_apk)
            "csv" -> binding.imgView.setImageResource(R.drawable.base_ic_berkas_csv)
            "txt" -> binding.imgView.setImageResource(R.drawable.base_ic_berkas_txt)
            "ppt" -> binding.imgView.setImageResource(R.drawable.base_ic_berkas_ppt)
            "pptx" -> binding.imgView.setImageResource(R.drawable.base_ic_berkas_ppt)
            "json" -> binding.imgView.setImageResource(R.drawable.ic_base_ic_berkas_json)
            else -> binding.imgView.setImageResource(R.drawable.ic_file_other_new)
        }


    }
}
