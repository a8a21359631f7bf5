/*
 * Keeps resource names in a list that addStickerImages replaces each time, and resolves each name
 * to a drawable only when its row is bound.
 */
package id.jalvevio.android.ui.media.photo_editor.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The drawables of one sticker set, named path1 … pathN; a click adds one to the image through
 * the listener.
 */
class StickerAdapter(private val listener: (String) -> Unit) :
    RecyclerView.Adapter<StickerAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private val names = ArrayList<String>()

    fun addStickerImages(path: String, stickerCount: Int) {
        names.clear()
        /**
         * For path "cat_" and stickerCount 3 the names are cat_1, cat_2 and cat_3; a count of 0 or
         * less leaves the list empty.
         */
        for (i in 1..stickerCount) names.add(path + i)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.image.context
        val name = names[position]
        holder.image.setImageResource(context.resources.getIdentifier(name, "drawable", context.packageName))
        // The listener receives the resource name, not the resolved drawable id.
        holder.image.setOnClickListener { listener(name) }
    }

    override fun getItemCount(): Int = names.size
}
