/*
 * Holds every contact offered for a new group and the subset whose full name contains the current
 * query, ignoring case, and binds that subset into item_contact rows. setUsersFilter replaces the
 * full list and reapplies the stored query. The Filter from getFilter does no matching off the
 * main thread: it only carries the constraint through to publishResults, which matches and
 * redraws. Both paths share the query field, so a list set after the user has typed still shows
 * only the matches.
 */
package com.peldavik.kiwari.appmaster.ui.creategroupparticipants;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.qisme.appmaster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * All contacts for a new group; its filter keeps the ones whose name holds the query.
 */
public class NormalContactAdapter extends RecyclerView.Adapter<NormalContactViewHolder> implements Filterable {
    /**
     * Passed to every view holder and used as the inflater's context.
     */
    private final CreateGroupAddParticipantsActivity activity;
    private List<User> users = new ArrayList<>();
    /**
     * The rows the RecyclerView shows; positions and the item count come from this list, never
     * from users.
     */
    private List<User> usersFiltered = new ArrayList<>();
    /**
     * The last query, kept so that a new list is filtered the same way; each row also gets it when
     * bound.
     */
    private String query = "";

    public NormalContactAdapter(CreateGroupAddParticipantsActivity activity) {
        this.activity = activity;
    }

    /** Sets the whole list and shows it under the current query. */
    public void setUsersFilter(List<User> users) {
        this.users = users;
        this.usersFiltered = matching(users, query);
    }

    /**
     * An empty query keeps everyone; otherwise both sides are lowercased, so query "an" matches
     * full name "xAny". A null name never matches a non-empty query. It builds a new list, so the
     * users list is left as it is.
     */
    private static List<User> matching(List<User> users, String query) {
        List<User> result = new ArrayList<>();
        for (User user : users) {
            if (query.isEmpty() || (user.getFullname() != null && user.getFullname().toLowerCase().contains(query.toLowerCase()))) {
                result.add(user);
            }
        }
        return result;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Only turns the constraint into a String, with null becoming "", so that
                // publishResults can cast values to String.
                results.values = constraint == null ? "" : constraint.toString();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Matching runs here on the main thread, so the fields are replaced before
                // notifyDataSetChanged redraws.
                query = (String) results.values;
                usersFiltered = matching(users, query);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public NormalContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalContactViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(NormalContactViewHolder holder, int position) {
        holder.bind(usersFiltered.get(position), query);
    }

    @Override
    public int getItemCount() {
        return usersFiltered.size();
    }
}
