/*
 * Mutable holder pairing a selection flag with a list of rooms.
 */
package id.jalvevio.domain.models.chat

import id.jalvevio.domain.models.Room

data class SelectedRoom(var isSelected: Boolean, var roomList: ArrayList<Room>)
