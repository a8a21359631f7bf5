/*
 * Feeds a RecyclerView with Wallpaper rows: setData replaces the adapter's list and redraws
 * everything, and each bind hands the row its item plus the shared Listener, so a tap reports the
 * chosen wallpaper back to whoever created the adapter.
 */
package id.jalvevio.android.ui.pengaturan.wallpaper.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.databinding.ItemWallpaperBinding
import id.jalvevio.domain.Wallpaper

class WallpaperAdapter(
        val listener: Listener
) : RecyclerView.Adapter<WallpaperViewHolder> () {

    interface Listener {
        fun onItemClick(wallpaper: Wallpaper)
    }

    /**
     * Kept as a private copy, so later changes to the caller's list only show up after setData is
     * called again.
     */
    private val listWallpaper: MutableList<Wallpaper> = ArrayList()

    fun setData(listWallpaper: List<Wallpaper>){
        this.listWallpaper.clear()
        this.listWallpaper.addAll(listWallpaper)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemWallpaperBinding.inflate(inflater)
        return WallpaperViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listWallpaper.size
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        holder.bind(listWallpaper[position], listener)
    }
}
