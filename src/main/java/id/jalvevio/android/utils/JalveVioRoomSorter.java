/*
 * Reorders chat rooms in place so that rooms whose options set is_pinned come first. The list is
 * split with PojoCollector.reduce, and the other rooms are found with removeAll. Both groups are
 * sorted by the same comparator and joined back into the caller's list.
 */
package id.jalvevio.android.utils;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JalveVioRoomSorter {

    public static void sort(List<PeldavikChatRoom> roomList) {
        List<PeldavikChatRoom> pinnedRooms = PojoCollector.reduce(roomList, room -> room.getOptions().optBoolean("is_pinned", false));
        sortUnpinned(pinnedRooms);

        List<PeldavikChatRoom> unpinnedRooms = new ArrayList<>();
        unpinnedRooms.addAll(roomList);
        // removeAll matches by equals, so a duplicate of a pinned room is also dropped from the
        // unpinned group.
        unpinnedRooms.removeAll(pinnedRooms);
        sortUnpinned(unpinnedRooms);

        List<PeldavikChatRoom> sortedList = new ArrayList<>();
        sortedList.addAll(pinnedRooms);
        sortedList.addAll(unpinnedRooms);

        // Clearing and refilling keeps the caller's list object rather than returning a new one.
        roomList.clear();
        roomList.addAll(sortedList);
    }

    private static void sortUnpinned(List<PeldavikChatRoom> unpinnedRooms) {
        Collections.sort(unpinnedRooms, (o1, o2) -> {
            if (o1 == null || o2 == null) {
                return 0;
            }

            // A room with id 0 sorts ahead of every other room, and two such rooms compare equal.
            if (o1.getId() == 0) {
                return o2.getId() == 0 ? 0 : -1;
            }

            if (o2.getId() == 0) {
                return 1;
            }

            // Rooms without a last comment are placed after rooms that have one; the stable sort
            // keeps their order relative to each other.
            if (o1.getLastComment() == null || o2.getLastComment() == null) {
                if (o1.getLastComment() == null && o2.getLastComment() == null) {
                    return 0;
                }
                return o1.getLastComment() == null ? 1 : -1;
            }

            // Newer last comments come first: times 2000 and 1000 give -1, so the 2000 room leads.
            if (o1.getLastComment().getTime().getTime() > o2.getLastComment().getTime().getTime()) {
                return -1;
            }
            return o1.getLastComment().getTime().getTime() == o2.getLastComment().getTime().getTime() ? 0 : 1;
        });
    }
}
