/*
 * Fills a grid with sticker images, optionally headed by a trending header row. Positions shift by
 * one in trending mode, and onBindViewHolder and getSticker apply the same shift. Each sticker
 * holder reports clicks to the adapter, which forwards them to the listener set on it, and images
 * are loaded into the holder's ImageView through StickerImageLoader.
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
import com.zenrovio.mojitokuikit.databinding.ViewHolderHeaderTrendingBinding
import com.zenrovio.mojitokuikit.databinding.ViewHolderItemStickerBinding
import com.zenrovio.mojitokuikit.util.StickerImageLoader
import com.zenrovio.mojitokuikit.util.StickerViewHolder
import com.zenrovio.mojitokuikit.util.TrendingHeaderViewHolder
import com.zenrovio.mojitokuikit.util.ViewType

/**
 * isTrending fixes, for the adapter's life, whether position 0 is the header.
 */
class MJTStickersAdapter(
	private val fragment: Fragment,
	private val stickerList: List<MJTSticker>,
	private val isTrending: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickerItemClickListener {
	
	companion object {
		const val TAG = "MJTStickerAdapter"
	}
	
	/**
	 * Ids follow stickerList order and leave out the header, so index i matches adapter position
	 * i+1 when trending.
	 */
	fun getStickerIds(): List<String> {
		return stickerList.map { it.id }
	}

	fun deliverAdapterViewStickersIds(): List<String> = getStickerIds()
	
	override fun getItemCount(): Int {
		// Trending adds one header row at position 0. With 10 stickers, that gives 11 items and
		// sticker i at position i+1.
		return stickerList.size + if (isTrending) 1 else 0
	}
	
	/**
	 * Every position other than a trending position 0 is a sticker.
	 */
	override fun getItemViewType(position: Int): Int {
		return if (isTrending && position == 0) {
			ViewType.TRENDING_HEADER.viewType
		} else {
			ViewType.STICKER.viewType
		}
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The header has no data to bind.
		if (isTrending && position == 0) return // header
		
		// JVM asserts are usually off on Android; the cast below throws ClassCastException anyway.
		assert(holder is StickerViewHolder) { "Should never be here" }
		
		val stickerHolder = holder as StickerViewHolder
		// The position given here is the adapter position, so it counts the header row.
		stickerHolder.setPosition(position)
		// The adapter itself is the click target, so a click reaches whichever
		// stickerClickListener is set when it happens.
		stickerHolder.setClickListener(this)
		
		// SDK 24 and below take the "w180_lte" webp image, newer ones "w180". When neither
		// matches, url is null.
		val url =
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
				// Example: trending with position 3 reads stickerList[2].
				stickerList[if (isTrending) (position - 1) else position].images.firstOrNull { it.spec == "w180_lte" && it.fmt == "webp" }?.url
			} else {
				stickerList[if (isTrending) (position - 1) else position].images.firstOrNull { it.spec == "w180" && it.fmt == "webp" }?.url
			}
		// Tied to the fragment's view lifecycle; viewLifecycleOwner throws when the fragment has
		// no view.
		StickerImageLoader.load(
			fragment.viewLifecycleOwner.lifecycleScope,
			stickerHolder.getImageView(),
			url
		)
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Header and sticker rows each use their own binding; the parent is passed for layout
		// params only, without attaching.
		return if (viewType == ViewType.TRENDING_HEADER.viewType) {
			val binding =
				ViewHolderHeaderTrendingBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
			TrendingHeaderViewHolder(binding)
		} else if (viewType == ViewType.STICKER.viewType) {
			val binding =
				ViewHolderItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			StickerViewHolder(binding)
		} else {
			// Unknown view types still get a sticker holder when asserts are off.
			assert(false) { "Should never be here" }
			val binding =
				ViewHolderItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			StickerViewHolder(binding)
		}
	}
	
	/**
	 * Read at click time, so setting it after binding still applies to holders already on screen.
	 */
	private var stickerClickListener: OnStickerClickListener? = null
	
	fun getStickerClickListener(): OnStickerClickListener? {
		return stickerClickListener
	}
	
	fun setStickerClickListener(listener: OnStickerClickListener?) {
		stickerClickListener = listener
	}
	
	/**
	 * Without a listener, the click is only logged.
	 */
	override fun onItemClick(holder: StickerViewHolder, view: View, position: Int) {
		// Logs true when no listener is set, which is the case where the click goes nowhere.
		DLog.d("$TAG: ${stickerClickListener == null}")
		stickerClickListener?.onStickerClick(holder, view, position)
	}
	
	/**
	 * Takes an adapter position; in trending mode position 0 is the header and maps to index -1.
	 */
	fun getSticker(position: Int): MJTSticker {
		// Same shift as onBindViewHolder; for example, trending position 5 returns stickerList[4].
		return stickerList[if (isTrending) (position - 1) else position]
	}
}
