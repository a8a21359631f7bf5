/*
 * Drives the tab strip: a recent tab first, one thumbnail tab per sticker pack, then trending,
 * emotion, search and settings icon tabs. Binding works out each row's kind from its position
 * relative to the list end. It loads pack thumbnails through the local image store on a background
 * thread, hands them to Glide, and dims or highlights each row against selectedPosition. Clicks
 * come back through TabItemClickListener: onTabItemClick moves the selection, refreshes the old
 * and new rows and forwards to TabActionListener, while selectItem moves the selection without
 * notifying the listener. onAttachedToRecyclerView must run before clicks are honoured, because
 * the enabled check reads the stored RecyclerView.
 */
package com.zenrovio.mojitokuikit.ui.tab

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.imagestore.ImageStore
import com.zenrovio.mojitokcore.schema.response.data.MJTStickerPack
import com.zenrovio.mojitokuikit.R
import com.zenrovio.mojitokuikit.util.StickerImageLoader
import com.zenrovio.mojitokuikit.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * fragment supplies the coroutine scope and the Glide lifecycle for thumbnail loads; stickerPacks
 * is read by index, so pack tabs follow list order.
 */
class TabAdapter(private val fragment: Fragment, private var stickerPacks: List<MJTStickerPack>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        TabItemClickListener {
    companion object {
        const val TAG = "MJTBaseFragmentTabAdapter"
    }

    /**
     * Row kinds returned by getItemViewType; every kind uses the same layout and TabViewHolder, so
     * the value only steers binding and the icon choice.
     */
    enum class TabType(val value: Int) {
        RECENT(0),
        PACK(1),
        TRENDING(2),
        EMOTION(3),
        SEARCH(4),
        SETTINGS(5)
    }

    /**
     * Recent, trending, emotion, search and settings tabs, counted on top of the pack tabs.
     */
    private val fixedItemCount = 5
    private var recyclerView: RecyclerView? = null
    /**
     * Highlighted tab; changed only through selectItem or a click, and each of those refreshes
     * both the old and the new row.
     */
    var selectedPosition: Int = 0
        private set

    var listener: TabActionListener? = null

    override fun getItemCount(): Int {
        return fixedItemCount + (stickerPacks?.count() ?: 0)
    }

    /**
     * Fixed tabs are anchored to the two ends and packs fill the middle. With 3 packs the count is
     * 8: position 0 is RECENT, 1 to 3 are PACK, 4 TRENDING, 5 EMOTION, 6 SEARCH and 7 SETTINGS.
     * With no packs, positions 0 to 4 are exactly the five fixed tabs.
     */
    override fun getItemViewType(position: Int): Int {
        val count = itemCount
        val viewType: Int = if (position == 0) {
            TabType.RECENT.value
        } else if (position == count - 4) {
            TabType.TRENDING.value
        } else if (position == count - 3) {
            TabType.EMOTION.value
        } else if (position == count - 2) {
            TabType.SEARCH.value
        } else if (position == count - 1) {
            TabType.SETTINGS.value
        } else {
            TabType.PACK.value
        }

        return viewType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        /* Load Thumbnail Sticker */
        if (viewType == TabType.PACK.value) {
            // Pack tabs start after the recent tab, so tab 1 shows pack 0.
            val packIndex = position - 1
            val tabViewHolder = holder as TabViewHolder
            // Recording the bound position lets the async load below notice when this holder has
            // been rebound to another row before it finishes.
            tabViewHolder.tabIndex = position
            tabViewHolder.clickListener = this

            var thumbnailUrl: String? = null
            stickerPacks?.let {
                val pack = it[packIndex]
                pack.thumbnails?.let {
                    // Only the first thumbnail whose spec is w250 and whose format is webp is
                    // used; if none matches, the URL stays null and the load below ends in the
                    // placeholder.
                    it.firstOrNull { it.spec == "w250" && it.fmt == "webp" }?.let {
                        thumbnailUrl = it.url
                    }
                }

            }
            // Dimming is applied before the thumbnail arrives, so the selection state shows even
            // while loading.
            ViewUtils.setDimmed(tabViewHolder.imageView, selectedPosition != position)

            // Scoped to the fragment's view lifecycle, so the load is cancelled when the view is
            // destroyed; viewLifecycleOwner throws if the fragment has no view at bind time.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                try {
                    val localUrl = thumbnailUrl
                    if (localUrl == null) {
                        throw Exception("thumbnail url is null")
                    }
                    // The path lookup runs on the IO dispatcher; a null result is treated as a
                    // failure and ends up in the catch block.
                    val thumbnailPath =
                            withContext(Dispatchers.IO) { ImageStore.getImageLocalPath(localUrl) }
                                    ?: throw Exception("thumbnail local path is null")
                    // If the holder was recycled for another position while the lookup ran, the
                    // stale result is dropped.
                    if (tabViewHolder.tabIndex != position) return@launch

                    // Requests a 70 pixel target and center-crops animated WebP drawables frame by
                    // frame.
                    Glide.with(fragment)
                            .load(thumbnailPath)
                            .override(70)
                            .optionalTransform(
                                    WebpDrawable::class.java,
                                    WebpDrawableTransformation(CenterCrop())
                            )
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide handle the failure on the target
                                    // as usual.
                                    return false
                                }

                                override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                ): Boolean {
                                    // Dimming is reapplied to the new drawable and reads
                                    // selectedPosition at completion, so a selection change made
                                    // during loading is reflected.
                                    ViewUtils.setDimmed(
                                            tabViewHolder.imageView,
                                            (selectedPosition != position)
                                    )
                                    // False lets Glide put the drawable into the view.
                                    return false
                                }
                            })
                            .into(tabViewHolder.imageView)

                } catch (e: Exception) {
                    DLog.e("$TAG: Thumbnail loading failed, url=[$thumbnailUrl]\n${e.message}")
                    // Same stale-holder guard as above, so a late failure never puts the
                    // placeholder on a rebound row.
                    if (tabViewHolder.tabIndex != position) return@launch
                    tabViewHolder.imageView.setImageResource(R.drawable.mjt_not_loading_image)
                    ViewUtils.setHighlighted(tabViewHolder.imageView, (selectedPosition == position))
                    tabViewHolder.tabSelected = (false)
                }
            }

            /* Load Icon */
        } else {
            // getIconResource returns -1 only for pack rows, and those take the branch above.
            val resourceId = getIconResource(position)
            val tabViewHolder = holder as TabViewHolder
            tabViewHolder.tabIndex = position
            tabViewHolder.clickListener = this
            if (resourceId > 0) {
                StickerImageLoader.loadResource(tabViewHolder.imageView, resourceId)
            }
            tabViewHolder.tabSelected = (true)
            ViewUtils.setHighlighted(tabViewHolder.imageView, (selectedPosition == position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.view_holder_item_tab, parent, false)
        return TabViewHolder(view)
    }

    /**
     * Moves the highlight without calling the listener. The old position is notified first so that
     * it loses its highlight on rebind; passing the current position just rebinds that one row.
     */
    fun selectItem(position: Int) {
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(selectedPosition)
    }

    /**
     * Returns -1 for pack positions, which show thumbnails instead of icons.
     */
    fun getIconResource(position: Int): Int {
        val type = getItemViewType(position)
        return if (type == TabType.RECENT.value) {
            R.drawable.ic_mjt_recent
        } else if (type == TabType.TRENDING.value) {
            R.drawable.ic_mjt_trending
        } else if (type == TabType.EMOTION.value) {
            R.drawable.ic_mjt_emotion
        } else if (type == TabType.SEARCH.value) {
            R.drawable.ic_mjt_search
        } else if (type == TabType.SETTINGS.value) {
            R.drawable.ic_mjt_settings
        } else {
            -1
        }
    }

    /**
     * Clicks are ignored unless a RecyclerView has been attached and is enabled. Settings never
     * becomes selected and only reports onSettingsClick. Clicking the tab that is already selected
     * does nothing and sends no onTabClick.
     */
    override fun onTabItemClick(holder: TabViewHolder, view: View, position: Int) {
        if (recyclerView?.isEnabled ?: false) {
            val type = getItemViewType(position)
            if (type == TabType.SETTINGS.value) {
                listener?.onSettingsClick(holder, view, position)
            } else {
                if (selectedPosition != position) {
                    notifyItemChanged(selectedPosition)
                    selectedPosition = position
                    notifyItemChanged(selectedPosition)
                    listener?.onTabClick(holder, view, position)
                }
            }
        }
    }
}
