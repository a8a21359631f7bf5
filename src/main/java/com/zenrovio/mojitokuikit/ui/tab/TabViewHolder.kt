/*
 * Holds a tab row's image and tab state. A tap anywhere on the row forwards imageView and tabIndex
 * to clickListener.
 */
package com.zenrovio.mojitokuikit.ui.tab

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokuikit.R

class TabViewHolder(v: View) : RecyclerView.ViewHolder(v) {
  val imageView: ImageView = v.findViewById(R.id.mjt_tab_image)
  var tabSelected = false
  var clickListener: TabItemClickListener? = null
  /**
   * This stays -1 until something assigns it, so a click before that reports -1.
   */
  var tabIndex: Int = -1

  init {
    v.setOnClickListener {
      DLog.d("TabViewHolder: Tab index=[$tabIndex] clicked")
      clickListener?.onTabItemClick(this, imageView, tabIndex)
    }
  }
}
