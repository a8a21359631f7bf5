/*
 * Event payload holding a list of Room values for removal, compared by value.
 */
package id.jalvevio.android.ui.main.event

import id.jalvevio.domain.models.Room

data class RemoveChatRoom (val roomList: List<Room>)
