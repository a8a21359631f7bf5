/*
 * Callback that TabViewHolder calls when its row is tapped, passing its tabIndex.
 */
package com.zenrovio.mojitokuikit.ui.tab

import android.view.View

interface TabItemClickListener {

  fun onTabItemClick(holder: TabViewHolder, view: View, position: Int)
}
