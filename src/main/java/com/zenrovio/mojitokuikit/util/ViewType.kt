/*
 * Gives each sticker-list row kind a distinct RecyclerView view type number; STICKER's number is
 * the key whose cap RecycledPoolProvider sets.
 */
package com.zenrovio.mojitokuikit.util

/** Item view types of the sticker lists. */
enum class ViewType(val viewType: Int) {
    STICKER(0),
    PACK_INFO(1),
    FEATURED_HEADER(2),
    TRENDING_HEADER(3),
    RTS_MORE(4);

    fun code(): Int = viewType
    fun value(): Int = viewType
}
