/*
 * Shows the filtered contacts in a RecyclerView of item_contact rows, creating each holder with
 * the activity. When a row binds, the activity's current search text is passed with the user.
 */
package com.peldavik.kiwari.appmaster.ui.addgroupparticipants;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.qisme.appmaster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts that can be added, as the presenter filtered them.
 */
public class NormalContactAdapter extends RecyclerView.Adapter<NormalContactViewHolder> {
    private final AddGroupParticipantsActivity activity;
    /**
     * Keeps the list it is given rather than a copy; it starts empty so the count is 0 before the
     * first set.
     */
    private List<User> usersListFiltered = new ArrayList<>();

    public NormalContactAdapter(AddGroupParticipantsActivity activity) {
        this.activity = activity;
    }

    /**
     * Does not notify the RecyclerView; the caller must do that after replacing the list.
     */
    public void setUsersListFiltered(List<User> usersListFiltered) {
        this.usersListFiltered = usersListFiltered;
    }

    @Override
    public NormalContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalContactViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(NormalContactViewHolder holder, int position) {
        // Reads the search box at bind time, trimmed, so rows bound later use the newest text.
        holder.bind(usersListFiltered.get(position), activity.etSearch.getText().toString().trim());
    }

    @Override
    public int getItemCount() {
        return usersListFiltered.size();
    }
}
