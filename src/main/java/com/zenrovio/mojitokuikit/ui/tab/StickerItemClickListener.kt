package com.zenrovio.mojitokuikit.ui.tab

import android.view.View
import com.zenrovio.mojitokuikit.util.StickerViewHolder

/**
 * Separate from OnStickerClickListener, which TrendingStickerFragment uses for sticker taps.
 */
interface StickerItemClickListener {
  /**
   * Called when a view has been clicked.
   *
   * @param holder which view has been clicked
   * @param view The view that was clicked.
   * @param position The adapter position of the item that was clicked.
   */
  fun onItemClick(holder: StickerViewHolder, view: View, position: Int)
}
