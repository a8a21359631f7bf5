/*
 * Shows the tagged users in a RecyclerView of item_tagged_contact rows; each holder is built with
 * the activity and binds one user.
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
 * The horizontal strip of tagged contacts.
 */
public class TaggedContactAdapter extends RecyclerView.Adapter<TaggedContactViewHolder> {
    private final AddGroupParticipantsActivity activity;
    /**
     * Holds the caller's list itself, so changes to it appear after the next notify; it starts
     * empty.
     */
    private List<User> users = new ArrayList<>();

    public TaggedContactAdapter(AddGroupParticipantsActivity activity) {
        this.activity = activity;
    }

    /**
     * Does not notify the RecyclerView; the caller must do that after setting the list.
     */
    public void setUsers(List<User> users) {
        this.users = users;
    }

    @Override
    public TaggedContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaggedContactViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_tagged_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(TaggedContactViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
