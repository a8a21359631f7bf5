/*
 * Feeds a RecyclerView with one sticker pack. It shows an optional featured header at position 0
 * when isSpotlight is set, then one cell per sticker, then a pack-info row in the last position.
 * getItemCount, getItemViewType, onBindViewHolder and getSticker all use the same position
 * arithmetic, so in a spotlight pack each sticker index is one less than its adapter position.
 * Images load asynchronously in the fragment's view lifecycle scope, so binding needs the
 * fragment's view to exist. Sticker clicks come back through onItemClick and are passed on to the
 * public listener.
 */
package com.zenrovio.mojitokuikit.ui.tab

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.imagestore.ImageStore
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokcore.schema.response.data.MJTStickerPack
import com.zenrovio.mojitokuikit.R
import com.zenrovio.mojitokuikit.databinding.ViewHolderHeaderFeaturedBinding
import com.zenrovio.mojitokuikit.databinding.ViewHolderItemPackInfoBinding
import com.zenrovio.mojitokuikit.databinding.ViewHolderItemStickerBinding
import com.zenrovio.mojitokuikit.util.FeaturedHeaderViewHolder
import com.zenrovio.mojitokuikit.util.PackInfoViewHolder
import com.zenrovio.mojitokuikit.util.StickerImageLoader
import com.zenrovio.mojitokuikit.util.StickerViewHolder
import com.zenrovio.mojitokuikit.util.ViewType
import com.zenrovio.mojitokuikit.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StickerPackAdapter(
  private val fragment: Fragment,
  private val stickerPack: MJTStickerPack,
  private val isSpotlight: Boolean = false
) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickerItemClickListener {

  var listener: OnStickerClickListener? = null

  /**
   * Always returns "en", so the creator nickname lookup below only matches entries in that
   * language.
   */
  private val language: String
    get() = run {
      "en"
    }

  /**
   * Throws if stickers is null, whereas getItemCount treats a null list as empty.
   */
  fun getStickerIds(): List<String> {
    return stickerPack.stickers!!.map {
      it.id
    }
  }

  override fun getItemCount(): Int {
    // Itemcount is 1 bigger than stickercount to account for one ViewType.PACK_INFO item
    // Itemcount is 2 bigger if this is a spotlight pack, to account for the featured header item
    return (stickerPack.stickers?.size ?: 0) + 1 + (if (isSpotlight) 1 else 0)
  }

  /**
   * The pack-info check runs first, so it takes priority over the header. For example, a spotlight
   * pack with 3 stickers has 5 items: 0 is the header, 1 to 3 are stickers and 4 is pack info.
   * With no stickers and no spotlight, the single item is pack info.
   */
  override fun getItemViewType(position: Int): Int {
    return when {
      position == itemCount - 1 -> { // Last item is always pack info
        ViewType.PACK_INFO.code()
      }

      isSpotlight && position == 0 -> {
        ViewType.FEATURED_HEADER.code()
      }

      else -> {
        ViewType.STICKER.code()
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (position == itemCount - 1) { // Last item is always pack info
      assert(holder is PackInfoViewHolder) { "Should never be here" }
      val packInfoHeld = holder as PackInfoViewHolder
      // Takes the first thumbnail that is w250 webp. If none matches, the URL is null and the
      // catch branch shows the placeholder.
      val thumbnailUrl =
        stickerPack.thumbnails.firstOrNull { it.spec == "w250" && it.fmt == "webp" }?.url
      // Runs on the main thread and is tied to the fragment's view lifecycle, so it is cancelled
      // when the view is destroyed.
      fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        val thumbnailView = packInfoHeld.thumbnail()
        try {
          // A null URL or a null local path both jump to the catch block, which sets the
          // not-loading image and the loading state.
          thumbnailUrl ?: throw Exception("thumbnail url is null")
          val localPath =
            withContext(Dispatchers.IO) {
              // The local path lookup runs on the IO dispatcher so the main thread is not blocked.
              ImageStore.getImageLocalPath(thumbnailUrl)
            }
          localPath ?: throw Exception("thumbnail local path is null")

          // Clearing first cancels any earlier Glide request on this recycled view, so a stale
          // load cannot replace the new image.
          Glide.with(thumbnailView.context).clear(thumbnailView)
          Glide.with(thumbnailView.context).load(localPath).override(120).into(thumbnailView)
          // Removes any color filter left on the view from an earlier bind.
          thumbnailView.colorFilter = null
        } catch (e: Exception) {
          DLog.e("MJTStickerPackAdapter: Thumbnail loading failed, url=[$thumbnailUrl]\n${e.message}")
          thumbnailView.setImageResource(R.drawable.mjt_not_loading_image)
          ViewUtils.setLoadingVisible(thumbnailView)
        }
      }

      val nameTextView = packInfoHeld.name()

      nameTextView.text =
        stickerPack.name

      val creatorText = packInfoHeld.creatorName()
      // Stays null, and shows as empty text, when there is no creator or no nickname in the chosen
      // language.
      creatorText.text = stickerPack.creator?.nickname?.firstOrNull { it.language == language }?.content
      packInfoHeld.discover().visibility = View.GONE
      packInfoHeld.purchaseButton().visibility = View.GONE

      // The divider is only kept visible for spotlight packs.
      if (!isSpotlight) {
        packInfoHeld.infoDivider().visibility = View.GONE
      }
    } else if (!isSpotlight || position != 0) { // We know it's not the title or pack info
      assert(holder is StickerViewHolder) { "Should never be here" }
      val stickerHeld = holder as StickerViewHolder
      // Stores the adapter position, not the sticker index, so clicks report a header-shifted
      // position that getSticker converts back.
      stickerHeld.stickerPosition = position
      stickerHeld.clickListener = this@StickerPackAdapter
      // In a spotlight pack, position 2 maps to stickers[1]. API 24 and below uses the w180_lte
      // webp image, while newer APIs use w180 webp. If no image matches, a null URL is passed to
      // the loader.
      val imageUrl =
        (
          if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N)
            stickerPack.stickers?.get(if (isSpotlight) position - 1 else position)?.images?.firstOrNull { image ->
              image.spec == "w180_lte" && image.fmt == "webp"
            }?.url
          else
            stickerPack.stickers?.get(if (isSpotlight) position - 1 else position)?.images?.firstOrNull { image ->
              image.spec == "w180" && image.fmt == "webp"
            }?.url
          )
      StickerImageLoader.load(fragment.viewLifecycleOwner.lifecycleScope, stickerHeld.imageView(), imageUrl)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (viewType == ViewType.FEATURED_HEADER.code()) {
      val binding = ViewHolderHeaderFeaturedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return FeaturedHeaderViewHolder(binding)
    } else if (viewType == ViewType.STICKER.code()) {
      val binding = ViewHolderItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return StickerViewHolder(binding)
    } else if (viewType == ViewType.PACK_INFO.code()) {
      val binding = ViewHolderItemPackInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      val packInfoHeld = PackInfoViewHolder(binding)
      // The accent color is applied once, when the holder is created, rather than on each bind.
      packInfoHeld.purchaseButton().setTextColor(ViewUtils.accentColor())
      packInfoHeld.infoDivider().setBackgroundColor(ViewUtils.accentColor())
      return packInfoHeld
    } else {
      // If assertions are disabled, an unknown view type falls back to a sticker cell.
      assert(false) { "Should never be here" }
      val binding = ViewHolderItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return StickerViewHolder(binding)
    }
  }

  companion object {
    const val TAG = "MJTStickerPackAdapter"
  }

  override fun onItemClick(holder: StickerViewHolder, view: View, position: Int) {
    listener?.onStickerClick(holder, view, position)
  }

  /**
   * Expects an adapter position. For example, in a spotlight pack position 1 returns stickers[0].
   * It throws if stickers is null or the index is out of range.
   */
  fun getSticker(position: Int): MJTSticker {
    return stickerPack.stickers!![if (isSpotlight) position - 1 else position]
  }
}
