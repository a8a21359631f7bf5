/*
 * View holder that looks up the image view with id img once, when the holder is created.
 */
package id.jalvevio.android.ui.media.photo_editor.adapter.viewholders

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.R

class StickerViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    var image : ImageView = itemView.findViewById(R.id.img)
}
