/*
 * Callback a sticker list invokes with the tapped holder, view and position.
 */
package com.zenrovio.mojitokuikit.ui.tab

import android.view.View
import com.zenrovio.mojitokuikit.util.StickerViewHolder

interface OnStickerClickListener {
  fun onStickerClick(holder: StickerViewHolder, view: View, position: Int)
}
