package com.zenrovio.mojitokuikit.ui.tab

import android.view.View

/**
 * Callbacks from the tab bar: selecting a tab or opening settings, both identified by adapter
 * position.
 */
interface TabActionListener {
  /**
   * Called when a view has been clicked.
   *
   * @param holder which view has been clicked
   * @param view The view that was clicked.
   * @param position The adapter position of the item that was clicked.
   */
  fun onTabClick(holder: TabViewHolder, view: View, position: Int)

  fun onSettingsClick(holder: TabViewHolder, view: View, position: Int)
}
