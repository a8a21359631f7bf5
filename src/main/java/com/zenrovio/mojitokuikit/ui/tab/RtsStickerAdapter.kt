/*
 * Lists stickers followed by one trailing "more" cell that opens the store sheet. The count is the
 * list size plus one, and the last position always has the RTS_MORE type. Every other position
 * binds a sticker holder. That holder loads a webp image chosen by API level, in the fragment's
 * view lifecycle scope. Sticker taps come back through onItemClick and go on to clickListener.
 * Positions below the list size map one-to-one to stickerList indices.
 */
package com.zenrovio.mojitokuikit.ui.tab

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokuikit.databinding.ViewHolderItemRtsMoreBinding
import com.zenrovio.mojitokuikit.databinding.ViewHolderItemStickerBinding
import com.zenrovio.mojitokuikit.ui.store.StoreWebViewBottomSheetFragment
import com.zenrovio.mojitokuikit.util.RtsMoreViewHolder
import com.zenrovio.mojitokuikit.util.StickerImageLoader
import com.zenrovio.mojitokuikit.util.StickerViewHolder
import com.zenrovio.mojitokuikit.util.ViewType

class RtsStickerAdapter(
    private val fragment: Fragment,
    private val stickerList: List<MJTSticker>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickerItemClickListener {

    /**
     * While null, sticker taps are dropped.
     */
    var clickListener: OnStickerClickListener? = null

    // One extra trailing item for the "more" entry
    override fun getItemCount(): Int {
        return stickerList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 stickers itemCount is 4: positions 0 to 2 are stickers and 3 is "more". An empty
        // list gives only the "more" cell at 0.
        return if (position == itemCount - 1) {
            ViewType.RTS_MORE.value()
        } else {
            ViewType.STICKER.value()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == itemCount - 1) {
            // Kotlin assert runs only when JVM assertions are enabled; otherwise a type mismatch
            // fails at the cast below.
            assert(holder is RtsMoreViewHolder) { "Should never be here" }
            holder as RtsMoreViewHolder
            // The listener is reset on every bind so a recycled holder never keeps a stale one,
            // and each tap shows a new sheet.
            holder.moreView().setOnClickListener {
                val storeSheet = StoreWebViewBottomSheetFragment()
                storeSheet.show(fragment.requireActivity().supportFragmentManager, storeSheet.tag)
            }
        } else {
            assert(holder is StickerViewHolder) { "Should never be here" }
            val target = (holder as StickerViewHolder).apply {
                bindPosition(position)
                // The holder sends its clicks back to this adapter's onItemClick.
                setClickListener(this@RtsStickerAdapter)
            }

            // Devices up to API 24 use the "lte" image variant
            val spec = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) "w180_lte" else "w180"
            // url stays null when no image matches both the spec and the webp format.
            val url = stickerList[position].images.firstOrNull {
                it.spec == spec && it.fmt == "webp"
            }?.url

            DLog.d(
                """
                $TAG: Element $position set of ${stickerList.size}
                url=[$url]
            """.trimIndent()
            )
            // Needs the fragment's view to exist, since viewLifecycleOwner is unavailable
            // otherwise; loads end with that view's lifecycle.
            StickerImageLoader.loadImage(
                fragment.viewLifecycleOwner.lifecycleScope, target.imageView(), url)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return when (viewType) {
            ViewType.STICKER.value() -> {
                val binding = ViewHolderItemStickerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                StickerViewHolder(binding)
            }

            ViewType.RTS_MORE.value() -> {
                val binding = ViewHolderItemRtsMoreBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                RtsMoreViewHolder(binding)
            }

            else -> {
                // The fallback still returns a sticker holder, so a view holder is always
                // produced.
                assert(false) { "Should never be here" }
                val binding = ViewHolderItemStickerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                StickerViewHolder(binding)
            }
        }
    }

    override fun onItemClick(holder: StickerViewHolder, view: View, position: Int) {
        DLog.v("$TAG: sticker view holder click")
        // The position is passed on unchanged, and it indexes stickerList directly.
        clickListener?.onStickerClick(holder, view, position)
    }

    companion object {
        const val TAG = "MJTRTSStickerAdapter"
    }

    /**
     * Valid only for positions 0 until stickerList.size; the "more" position is out of range and
     * throws.
     */
    fun getSticker(position: Int): MJTSticker {
        return stickerList[position]
    }

}
