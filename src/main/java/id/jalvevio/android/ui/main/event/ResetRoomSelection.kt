/*
 * Event payload with a single Boolean flag for resetting room selection.
 */
package id.jalvevio.android.ui.main.event

data class ResetRoomSelection (val reset: Boolean)
