/*
 * Chip choices for filtering discover results, with ALL covering every category.
 */
package id.jalvevio.android.ui.discover

enum class ChipSelected {
    IMPACT,
    GAME,
    OFFICIAL_ACCOUNT,
    CHANNEL_ACCOUNT,
    ALL
}
