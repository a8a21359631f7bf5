/*
 * Converts wallpapers between the stored entity and the domain model in both directions, copying
 * the same three fields, so a round trip keeps time, URI and selection unchanged.
 */
package id.jalvevio.data.mapper

import id.jalvevio.data.local.entities.WallpaperEntity
import id.jalvevio.domain.Wallpaper

class WallpaperMapper : BaseMapperRepository<WallpaperEntity, Wallpaper> {
  override fun transform(type: WallpaperEntity): Wallpaper {
    return Wallpaper(
      type.time_millis,
      type.string_uri,
      type.is_selected
    )
  }

  fun transform(type: Wallpaper): WallpaperEntity {
    return WallpaperEntity(
      type.timeMillis,
      type.stringUri,
      type.isSelected
    )
  }
}
