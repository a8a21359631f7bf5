/*
 * Shows recent chats and contacts in one RecyclerView, filtered by a search query.
 * setForwardableObjectsFilter takes one list as both the full list and the shown list, and sorts
 * it in place. ForwardFilter builds a new shown list from the full one by name match, and
 * publishResults swaps it in and refreshes. Each row reuses the contact view holder and receives
 * the current query when bound.
 */
package com.peldavik.kiwari.appmaster.ui.forwardmultiply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.qisme.appmaster.R;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ForwardMultiplyLastChatAdapter extends RecyclerView.Adapter<ForwardMultiplyNormalContactViewHolder> implements Filterable {

    /**
     * Rows currently shown; each published filter result replaces it.
     */
    private List<RealmObject> forwardableObjectsFilter;
    /**
     * The full list the filter searches. It is the caller's own list, sorted in place.
     */
    private List<RealmObject> forwardableObjectsOriginal;
    private ForwardMultiplyActivity activity;
    private ForwardFilter filter;

    public ForwardMultiplyLastChatAdapter(ForwardMultiplyActivity activity) {
        this.activity = activity;

        forwardableObjectsFilter = new ArrayList<>();
        forwardableObjectsOriginal = new ArrayList<>();
        filter = new ForwardFilter();
        // Sorting the empty initial list here changes nothing.
        sort();
    }

    public void setForwardableObjectsFilter(List<RealmObject> forwardableObjectsFilter) {
        // Both fields point at the caller's list, so any earlier filter result is dropped until
        // the next filter run.
        this.forwardableObjectsFilter = forwardableObjectsFilter;
        this.forwardableObjectsOriginal = forwardableObjectsFilter;
        sort();
    }

    private void sort() {
        // For two Chatrooms, rooms with a last message come first, newest timestamp first. Rooms
        // without one follow, ordered by lower-cased name with null names last. Any pair involving
        // a non-Chatroom compares as 0. For example, a room last active at 10 precedes one at 9,
        // which precedes an empty room named "alpha", then "Beta".
        Collections.sort(forwardableObjectsOriginal, new Comparator<RealmObject>() {
            @Override
            public int compare(RealmObject o1, RealmObject o2) {
                if (o1 instanceof Chatroom && o2 instanceof Chatroom) {
                    Chatroom chatroom1 = (Chatroom) o1;
                    Chatroom chatroom2 = (Chatroom) o2;
                    if (chatroom1.getLastMessage() != null && chatroom2.getLastMessage() != null) {
                        // Operands are swapped to get descending (newest-first) order.
                        return chatroom2.getLastMessageTimestamps().compareTo(chatroom1.getLastMessageTimestamps());
                    } else if (chatroom1.getLastMessage() != null && chatroom2.getLastMessage() == null) {
                        return -1;
                    } else if (chatroom1.getLastMessage() == null && chatroom2.getLastMessage() != null) {
                        return 1;
                    } else {
                        String name1 = chatroom1.getChatName();
                        String name2 = chatroom2.getChatName();
                        if (name1 == null || name2 == null) {
                            // A null name sorts after a non-null one: (null, "a") gives 1 and
                            // ("a", null) gives -1.
                            return name1 == null ? (name2 == null ? 0 : 1) : -1;
                        }
                        return name1.toLowerCase().compareTo(name2.toLowerCase());
                    }
                } else {
                    return 0;
                }
            }
        });
    }

    @Override
    public ForwardMultiplyNormalContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_contact, parent, false);

        return new ForwardMultiplyNormalContactViewHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(ForwardMultiplyNormalContactViewHolder holder, int position) {
        RealmObject realmObject = forwardableObjectsFilter.get(position);
        // Passes the current search text so the holder can use it while binding.
        holder.bind(realmObject, filter.getQueryText());
    }

    @Override
    public int getItemCount() {
        // Returns 0 if a null list was set.
        return forwardableObjectsFilter == null ? 0 : forwardableObjectsFilter.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class ForwardFilter extends Filter {
        /**
         * Empty until the first filter run; read by onBindViewHolder.
         */
        private String query = "";
        @Override
        protected FilterResults performFiltering(CharSequence searchKeyword) {
            // performFiltering runs on a filter worker thread, so query is written there and read
            // later by binds on the UI thread.
            query = searchKeyword.toString().toLowerCase();

            FilterResults filterResults = new FilterResults();

            List<RealmObject> originalList = forwardableObjectsOriginal;
            List<RealmObject> filteredList = new ArrayList<>();

            for (int i = 0; i < originalList.size(); i++) {
                // Chatrooms match on chat name and Users on full name; other types and null names
                // never match. An empty query matches every non-null name, and query "an" keeps
                // "Andi" and "Hana".
                String search = "";
                if (originalList.get(i) instanceof Chatroom) {
                    search = ((Chatroom) originalList.get(i)).getChatName();
                } else if (originalList.get(i) instanceof User) {
                    search = ((User) originalList.get(i)).getFullname();
                }

                if (search != null && search.toLowerCase().contains(query)) {
                    filteredList.add(originalList.get(i));
                }
            }

            filterResults.values = filteredList;
            filterResults.count = filteredList.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread and replaces only the shown list, leaving the full list for
            // later queries.
            forwardableObjectsFilter = (List<RealmObject>) filterResults.values;
            notifyDataSetChanged();
        }

        public String getQueryText() {
            return query;
        }
    }
}
