/*
 * Backs the chat search list with sorted, filterable rows. setChatrooms takes the chats, their
 * Peldavik rooms and the pinned ids, sorts the rooms by pin state and latest comment, then orders
 * the chats to match. SeachFilter keeps chats whose name contains the query, ignoring case, and
 * rebuilds the room list to line up with them. addAsMessages appends message rows to the current
 * list. Each bound row receives its chat, its room, the click listener, the current query and the
 * pinned ids.
 */
package com.peldavik.kiwari.appmaster.ui.searchchat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps two parallel lists: chatroomsFilter and peldavikChatroomsFilter are read at the same
 * position, so they must stay index aligned.
 */
public class SearchChatAdapter extends RecyclerView.Adapter<SearchChatViewHolder> implements Filterable {
    private SearchChatActivity activity;
    /**
     * One filter instance is reused, so getQueryText reflects the last query it ran.
     */
    private SeachFilter filter;
    private List<Chatroom> chatroomsFilter;
    private List<Chatroom> chatroomsOriginal;
    private List<PeldavikChatRoom> peldavikChatroomsFilter;
    private List<PeldavikChatRoom> peldavikChatroomsOriginal;
    private List<Long> pinned = new ArrayList<>();
    private SearchChatsListener listener;

    public SearchChatAdapter(SearchChatActivity activity, SearchChatsListener listener) {
        this.activity = activity;
        this.filter = new SeachFilter();
        this.chatroomsOriginal = new ArrayList<>();
        this.chatroomsFilter = new ArrayList<>();
        this.peldavikChatroomsOriginal = new ArrayList<>();
        this.peldavikChatroomsFilter = new ArrayList<>();
        this.listener = listener;
        sort();
    }

    /**
     * Stores the caller's lists as given, so sort() reorders the caller's Peldavik list and the
     * caller's chatroom list is reordered to match it. Both filter
     * lists refer to the originals until a filter pass publishes. pinned must not be null once
     * there are rooms to sort, since the comparator calls contains on it.
     */
    public void setChatrooms(List<Chatroom> chatrooms, List<PeldavikChatRoom> peldavikChatroomList, List<Long> pinned) {
        this.chatroomsOriginal = chatrooms;
        this.chatroomsFilter = this.chatroomsOriginal;
        this.peldavikChatroomsOriginal = peldavikChatroomList;
        this.peldavikChatroomsFilter = this.peldavikChatroomsOriginal;
        this.pinned = pinned;
        sort();
        // roomOrder lists room ids as strings in sorted room order, the same string form
        // getPeldavikRoomId is compared against elsewhere.
        final List<String> roomOrder = new ArrayList<>();
        for (PeldavikChatRoom room : peldavikChatroomsOriginal) {
            roomOrder.add(Long.toString(room.getId()));
        }
        // Sorts chats by their room's position: with roomOrder ["7", "3"], a chat for room 7 gets
        // index 0 and one for room 3 gets 1. A chat whose room id is absent gets -1 and sorts
        // ahead of all matched chats, so each chat needs a room for the lists to line up.
        Collections.sort(chatroomsOriginal, new Comparator<Chatroom>() {
            @Override
            public int compare(Chatroom c1, Chatroom c2) {
                return Integer.compare(roomOrder.indexOf(c1.getPeldavikRoomId()), roomOrder.indexOf(c2.getPeldavikRoomId()));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        Chatroom chatroom = chatroomsFilter.get(position);
        // The row type depends only on isMessage; the default branch is never reached, since the
        // conditional yields one of the two constants.
        switch (chatroom.isMessage() ? VIEW_TYPE.MESSAGE : VIEW_TYPE.CHATROOM) {
            case VIEW_TYPE.MESSAGE:
                return VIEW_TYPE.MESSAGE;
            case VIEW_TYPE.CHATROOM:
                return VIEW_TYPE.CHATROOM;
                default:
                    return VIEW_TYPE.CHATROOM;
        }
    }

    @Override
    public SearchChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchChatViewHolder(activity, inflateItemLayout(parent, viewType));
    }

    private View inflateItemLayout(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(getItemLayoutByType(viewType), parent, false);
    }

    private int getItemLayoutByType(int type) {
        // Any type other than the two constants falls back to the message layout.
        switch (type) {
            case VIEW_TYPE.MESSAGE:
                return R.layout.item_message;
            case VIEW_TYPE.CHATROOM:
                return R.layout.item_chatroom;
                default:
                    return R.layout.item_message;
        }
    }

    @Override
    public void onBindViewHolder(SearchChatViewHolder holder, int position) {
        PeldavikChatRoom peldavikChatRoom = peldavikChatroomsFilter.get(position);
        // The query passed is the lowercased text of the latest filter run, or empty before any.
        holder.bind(chatroomsFilter.get(position), peldavikChatroomsFilter.get(position), listener, filter.getQueryText(), pinned);
    }

    // Orders rooms by latest comment, then puts pinned rooms first.
    private void sort() {
        // Both passes sort peldavikChatroomsOriginal in place. Newer last comment first: a room at
        // time 20 precedes one at 10. Rooms with a comment precede rooms without, and two rooms
        // without one are ordered by lowercased name.
        Collections.sort(peldavikChatroomsOriginal, new Comparator<PeldavikChatRoom>() {
            @Override
            public int compare(PeldavikChatRoom o1, PeldavikChatRoom o2) {
                if (o1.getLastComment()!= null && o2.getLastComment() != null) {
                    return o2.getLastComment().getTime().compareTo(o1.getLastComment().getTime());
                } else if (o1.getLastComment()!= null && o2.getLastComment() == null) {
                    return -1;
                } else if (o1.getLastComment() == null && o2.getLastComment() != null) {
                    return 1;
                } else {
                    return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
                }
            }
        });

        // Collections.sort is stable, so two pinned rooms compare as 0 and keep their order from
        // the first pass; unpinned pairs are compared again by the same rules.
        Collections.sort(peldavikChatroomsOriginal, new Comparator<PeldavikChatRoom>() {
            @Override
            public int compare(PeldavikChatRoom o1, PeldavikChatRoom o2) {
                Boolean contains1 = pinned.contains(o1.getId());
                Boolean contains2 = pinned.contains(o2.getId());
                if (contains1 && contains2) {
                    return 0;
                } else if (!contains1 && contains2) {
                    return 1;
                } else if (contains1 && !contains2) {
                    return -1;
                } else if (!contains1 && !contains2) {
                    if (o1.getLastComment()!= null && o2.getLastComment() != null) {
                        return o2.getLastComment().getTime().compareTo(o1.getLastComment().getTime());
                    } else if (o1.getLastComment()!= null && o2.getLastComment() == null) {
                        return -1;
                    } else if (o1.getLastComment() == null && o2.getLastComment() != null) {
                        return 1;
                    } else {
                        return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
                    }
                } else {
                    return 0;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts only the chat list; the room list is expected to match its length.
        return chatroomsFilter == null ? 0 : chatroomsFilter.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * The values only need to differ from each other, since getItemViewType and
     * getItemLayoutByType both switch on them.
     */
    public static final class VIEW_TYPE {
        public static final int CHATROOM = 797;
        public static final int MESSAGE = 123;
    }

    private class SeachFilter extends Filter {

        /**
         * Written during filtering and read by onBindViewHolder; starts empty so rows bound before
         * any filter get an empty query.
         */
        private String query = "";

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Android's Filter runs this on a worker thread, so it only reads chatroomsOriginal
            // and returns a new list; adapter fields change in publishResults on the UI thread.
            query = charSequence.toString().toLowerCase();

            FilterResults filterResults = new FilterResults();
            List<Chatroom> originalChats = chatroomsOriginal;
            List<Chatroom> queryChats = new ArrayList<>();
            for (int i = 0; i < originalChats.size(); i++) {
                Chatroom chatroom = originalChats.get(i);
                // Chats with a null name never match; an empty query matches every named chat,
                // since contains with an empty string is true.
                String creatorName = chatroom.getChatName();
                if (creatorName != null) {
                    if (creatorName.toLowerCase().contains(query)) {
                        // Only the first match of this pass gets setFirstCategory(true), and the
                        // flag is set on the shared Chatroom object itself.
                        if (queryChats.isEmpty()) {
                            chatroom.setFirstCategory(true);
                        }
                        queryChats.add(chatroom);
                    }
                }
            }

            filterResults.values = queryChats;
            filterResults.count = queryChats.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Rebuilds the Peldavik list in filtered order by comparing getPeldavikRoomId with the
            // room id as a string. A chat with no match adds nothing and duplicate ids add twice,
            // so alignment needs exactly one match each.
            chatroomsFilter = (List<Chatroom>) filterResults.values;

            List<PeldavikChatRoom> peldavikChatRoomList = new ArrayList<>();
            for (Chatroom chatroom : chatroomsFilter) {
                for (PeldavikChatRoom peldavikChatRoom : peldavikChatroomsOriginal) {
                    if (chatroom.getPeldavikRoomId().equals(Long.toString(peldavikChatRoom.getId()))) {
                        peldavikChatRoomList.add(peldavikChatRoom);
                    }
                }
            }
            peldavikChatroomsFilter = peldavikChatRoomList;

            // Notifies once after both lists are swapped, so no bind pairs the new chat list with
            // the old room list.
            notifyDataSetChanged();
        }

        public String getQueryText() {
            // Lowercased, as stored by performFiltering.
            return query;
        }
    }

    public void addAsMessages(List<Chatroom> list) {
        // Appends in place; until a filter pass publishes, this is the same list object as
        // chatroomsOriginal. The rooms go to a copy then, so the original room list holds each
        // room once. The caller must notify the adapter.
        List<PeldavikChatRoom> rooms = new ArrayList<>();
        // Matches by comparing getPeldavikRoomId with the room id as a string; a chat with no
        // matching room adds no room.
        for (Chatroom chatroom : list) {
            for (PeldavikChatRoom peldavikChatRoom : peldavikChatroomsOriginal) {
                if (chatroom.getPeldavikRoomId().equals(Long.toString(peldavikChatRoom.getId()))) {
                    rooms.add(peldavikChatRoom);
                }
            }
        }
        chatroomsFilter.addAll(list);
        // The reference check detects that no filter pass has published yet; after one, the filter
        // list is already its own copy and is appended to directly.
        if (peldavikChatroomsFilter == peldavikChatroomsOriginal) {
            peldavikChatroomsFilter = new ArrayList<>(peldavikChatroomsOriginal);
        }
        peldavikChatroomsFilter.addAll(rooms);
    }

    /**
     * SearchChatActivity implements this by opening the chosen room and finishing.
     */
    public interface SearchChatsListener {
        void onClickLChatroom(Chatroom chatroom, PeldavikChatRoom peldavikChatRoom);
    }
}
