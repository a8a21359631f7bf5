/*
 * Keeps the full contact list and the subset whose full name contains a keyword, ignoring case,
 * shown as item_contact rows. setUsersFilter stores a new list and reruns filterWithKeyword with
 * the last keyword. filterWithKeyword rebuilds the shown subset and redraws at once.
 */
package com.peldavik.kiwari.appmaster.ui.selectcontact;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.qisme.appmaster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts to start a chat with; filterWithKeyword keeps those whose name holds the keyword.
 */
public class SelectContactAdapter extends RecyclerView.Adapter<SelectContactViewHolder> {
    private final SelectContactActivity activity;
    private List<User> users = new ArrayList<>();
    private List<User> usersFiltered = new ArrayList<>();
    /**
     * Starts empty, so the first list is shown whole; each row also gets it when bound.
     */
    private String keyword = "";

    public SelectContactAdapter(SelectContactActivity activity) {
        this.activity = activity;
    }

    public void setUsersFilter(List<User> users) {
        this.users = users;
        filterWithKeyword(keyword);
    }

    public void filterWithKeyword(String keyword) {
        this.keyword = keyword;
        List<User> result = new ArrayList<>();
        for (User user : users) {
            // An empty keyword keeps everyone; "ab" matches "xAby" because both sides are
            // lowercased. A null name never matches a non-empty keyword. The keyword itself must
            // not be null.
            if (keyword.isEmpty() || (user.getFullname() != null && user.getFullname().toLowerCase().contains(keyword.toLowerCase()))) {
                result.add(user);
            }
        }
        // A new list is swapped in and then notified, so the RecyclerView reads the new size.
        usersFiltered = result;
        notifyDataSetChanged();
    }

    @Override
    public SelectContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectContactViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectContactViewHolder holder, int position) {
        holder.bind(usersFiltered.get(position), keyword);
    }

    @Override
    public int getItemCount() {
        return usersFiltered.size();
    }
}
