/*
 * Binds a saved-link row: the whole model goes to the layout through data binding, and Glide loads
 * a preview image into the link thumbnail.
 */
package id.jalvevio.android.ui.media.file_manager.adapter.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import id.jalvevio.android.databinding.ItemFileManagerLinkBinding
import id.jalvevio.domain.models.media.FileManagerResponse

class LinkViewHolder(private val context: Context, private val binding: ItemFileManagerLinkBinding) : RecyclerView.ViewHolder(binding.root){

    fun bind(data: FileManagerResponse.FileManager){
        binding.media = data

        // The first scraped preview image is used when there is one. Otherwise the favicon path is
        // appended straight onto thumbnail_url, which serves as its base prefix.
        if (data.link_thumbnailer.images.isNotEmpty()){
            Glide.with(context).load(data.link_thumbnailer.images[0].src).into(binding.linkThumbnail)
        }else{
            Glide.with(context).load(data.thumbnail_url+data.link_thumbnailer.favicon).into(binding.linkThumbnail)
        }
    }

}
