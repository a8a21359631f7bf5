/*
 * Holds the views of each kind of sticker-list row: sticker cells, the RTS "more" cell, the
 * featured and trending headers, and the pack info header. While binding, the adapter sets a
 * sticker cell's position and click listener. The click handler is registered once at construction
 * and reads both values at click time, so rebinding needs no new handler. The other holders only
 * expose their views for the adapter to fill.
 */
package com.zenrovio.mojitokuikit.util

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenrovio.mojitokuikit.databinding.ViewHolderHeaderFeaturedBinding
import com.zenrovio.mojitokuikit.databinding.ViewHolderHeaderTrendingBinding
import com.zenrovio.mojitokuikit.databinding.ViewHolderItemPackInfoBinding
import com.zenrovio.mojitokuikit.databinding.ViewHolderItemRtsMoreBinding
import com.zenrovio.mojitokuikit.databinding.ViewHolderItemStickerBinding
import com.zenrovio.mojitokuikit.ui.tab.StickerItemClickListener

/** One sticker cell; a click reports the bound position to the click listener. */
class StickerViewHolder(private val binding: ViewHolderItemStickerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Stays -1 until bindPosition or setPosition sets it, so a click before binding reports -1.
     */
    var stickerPosition: Int = -1
    /**
     * Renames the property setter on the JVM because setClickListener below would otherwise get
     * the same JVM signature and the class would not compile.
     */
    @set:JvmName("assignClickListener")
    var clickListener: StickerItemClickListener? = null

    init {
        // With a null listener a click does nothing; the view passed on is the clicked root view.
        binding.root.setOnClickListener { clickListener?.onItemClick(this, it, stickerPosition) }
    }

    fun imageView(): ImageView = binding.stickerImage
    fun getImageView(): ImageView = binding.stickerImage
    /**
     * bindPosition and setPosition do the same thing, just as imageView and getImageView return
     * the same view.
     */
    fun bindPosition(position: Int) { stickerPosition = position }
    fun setPosition(position: Int) { stickerPosition = position }
    fun setClickListener(listener: StickerItemClickListener) { clickListener = listener }
}

/** The trailing "more" cell of the RTS row. */
class RtsMoreViewHolder(private val binding: ViewHolderItemRtsMoreBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun moreView(): View = binding.getRoot()
}

class FeaturedHeaderViewHolder(binding: ViewHolderHeaderFeaturedBinding) : RecyclerView.ViewHolder(binding.root)

class TrendingHeaderViewHolder(binding: ViewHolderHeaderTrendingBinding) : RecyclerView.ViewHolder(binding.root)

/** Header row of a pack: thumbnail, name, creator, discover, purchase button and divider. */
class PackInfoViewHolder(private val binding: ViewHolderItemPackInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun thumbnail() = binding.stickerPackThumbnail
    fun name() = binding.stickerPackName
    fun creatorName() = binding.stickerPackCreatorName
    fun discover() = binding.stickerPackDiscover
    fun purchaseButton() = binding.stickerPackPurchaseButton
    fun infoDivider() = binding.stickerPackInfoDivider
}
