/*
 * Fills one wallpaper row by setting the selected flag through data binding, showing either a
 * bundled chat background or the image at the item's URI, and sending taps to the adapter's
 * Listener. The dark-mode preference is read on every bind, so the default tile follows the
 * current setting.
 */
package id.jalvevio.android.ui.pengaturan.wallpaper.adapter

import android.net.Uri

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemWallpaperBinding
import id.jalvevio.domain.Wallpaper
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs

import org.jetbrains.anko.sdk27.coroutines.onClick

class WallpaperViewHolder(
        val binding: ItemWallpaperBinding
) : RecyclerView.ViewHolder (binding.root) {

    fun bind(wallpaper: Wallpaper, listener: WallpaperAdapter.Listener) {
        val prefs = AppPrefs(binding.root.context)

        binding.selected = wallpaper.isSelected
        val imgWallpaper = binding.imgWallpaper

        // The literal "default" selects the built-in background; any other value is parsed as a
        // URI and loaded by Glide.
        if (wallpaper.stringUri.equals("default")){
            imgWallpaper.setImageResource(R.drawable.bg_chatroom_main)
            if (prefs.getBooleanValue("darkmode", false)){
                imgWallpaper.setImageResource(R.drawable.bg_chatroom_main_dark)
            } else {
                imgWallpaper.setImageResource(R.drawable.bg_chatroom_main)
            }
        } else {
            Glide.with(imgWallpaper.context)
                    .load(Uri.parse(wallpaper.stringUri))
                    .into(imgWallpaper)
        }

        binding.root.onClick {
            listener.onItemClick(
                    wallpaper
            )
        }

        // Applies the selected flag now rather than on the next frame, so a recycled row doesn't
        // briefly show its previous item's state.
        binding.executePendingBindings()
    }
}
