/*
 * Backs a RecyclerView of forward targets, where each row is a Chatroom or a User drawn by
 * ForwardMultiplyNormalContactViewHolder. The list handed in is sorted in place and then shown.
 * The inner filter searches the full list by lowercased name and swaps in the matches. The current
 * query also goes to each row at bind time so the row can highlight it.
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

public class ForwardMultiplyNormalContactAdapter extends RecyclerView.Adapter<ForwardMultiplyNormalContactViewHolder> implements Filterable {

    private ForwardMultiplyActivity activity;
    /**
     * Rows now displayed, replaced by each filter result, so onBindViewHolder positions index this
     * list rather than the original.
     */
    private List<RealmObject> forwardableObjectsFilter;
    /**
     * Full list the filter searches; after the setter it is the same instance as the displayed
     * list until a filter runs.
     */
    private List<RealmObject> forwardableObjectsOriginal;
    private ForwardFilter filter;

    public ForwardMultiplyNormalContactAdapter(ForwardMultiplyActivity activity) {
        this.activity = activity;
        forwardableObjectsFilter = new ArrayList<>();
        forwardableObjectsOriginal = new ArrayList<>();
        filter = new ForwardFilter();
        sort();
    }

    public void setForwardableObjectsFilter(List<RealmObject> forwardableObjectsFilter) {
        this.forwardableObjectsFilter = forwardableObjectsFilter;
        // Both fields share one list, so sort() also reorders what is displayed, and
        // Collections.sort reorders the caller's list in place.
        this.forwardableObjectsOriginal = forwardableObjectsFilter;
        sort();
    }

    /**
     * Order: chatrooms with a last message, newest first; then chatrooms without one, by
     * case-insensitive name with null names last; then users, whose given order is kept because
     * Collections.sort is stable and they compare equal.
     */
    private void sort() {
        Collections.sort(forwardableObjectsOriginal, new Comparator<RealmObject>() {
            @Override
            public int compare(RealmObject o1, RealmObject o2) {
                if (o1 instanceof Chatroom && o2 instanceof Chatroom) {
                    Chatroom chatroom1 = (Chatroom) o1;
                    Chatroom chatroom2 = (Chatroom) o2;

                    if (chatroom1.getLastMessage() != null && chatroom2.getLastMessage() != null) {
                        //sort chatroom by last conversation
                        return chatroom2.getLastMessageTimestamps().compareTo(chatroom1.getLastMessageTimestamps());
                    } else if (chatroom1.getLastMessage() != null && chatroom2.getLastMessage() == null) {
                        // A room with a last message precedes one without, whatever their names.
                        return -1;
                    } else if (chatroom1.getLastMessage() == null && chatroom2.getLastMessage() != null) {
                        return 1;
                    } else {
                        //sort chatroom alphabetical
                        String name1 = chatroom1.getChatName();
                        String name2 = chatroom2.getChatName();
                        if (name1 == null || name2 == null) {
                            // Example: name1 null and name2 "Ana" gives 1, so the unnamed room
                            // goes after; two nulls compare equal.
                            return name1 == null ? (name2 == null ? 0 : 1) : -1;
                        }
                        return name1.toLowerCase().compareTo(name2.toLowerCase());
                    }
                } else if (o1 instanceof Chatroom && o2 instanceof User) {
                    return -1;
                } else if (o1 instanceof User && o2 instanceof Chatroom) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    @Override
    public ForwardMultiplyNormalContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new ForwardMultiplyNormalContactViewHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(ForwardMultiplyNormalContactViewHolder holder, int position) {
        holder.bind(forwardableObjectsFilter.get(position), filter.getQueryText());
    }

    @Override
    public int getItemCount() {
        return forwardableObjectsFilter == null ? 0 : forwardableObjectsFilter.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class ForwardFilter extends Filter {

        /**
         * Starts empty, so rows bound before any search get an empty highlight query.
         */
        private String query = "";

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Android's Filter calls this on a worker thread; the lowercased query is kept for
            // getQueryText.
            query = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<RealmObject> list = forwardableObjectsOriginal;
            int count = list.size();
            final List<RealmObject> nlist = new ArrayList<>(count);

            String chatName;
            for (int i = 0; i < list.size(); i++) {
                chatName = "";
                if (list.get(i) instanceof Chatroom) {
                    chatName = ((Chatroom) list.get(i)).getChatName();
                } else if (list.get(i) instanceof User) {
                    chatName = ((User) list.get(i)).getFullname();
                }

                // Items with a null name never appear in a result. Otherwise matching is a
                // substring test, so query "an" keeps both "Ana" and "Dan".
                if (chatName != null) {
                    chatName = chatName.toLowerCase();
                    if (chatName.contains(query)) {
                        nlist.add(list.get(i));
                    }
                }
            }

            results.values = nlist;
            results.count = nlist.size();
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; only the displayed list is replaced, so the next search still
            // sees every item.
            forwardableObjectsFilter = (List<RealmObject>) results.values;
            notifyDataSetChanged();
        }

        public String getQueryText() {
            return query;
        }
    }
}
