/*
 * Feeds the strip of tagged targets: it shows whatever list setObjects last gave it, and every
 * entry, User or Chatroom, is bound by the same holder and layout. getItemViewType reports 0 for a
 * User and 1 otherwise, casting the rest to Chatroom, and appends each entry it checks to users or
 * chatrooms, so those lists grow on every call and may hold repeats.
 */
package com.peldavik.kiwari.appmaster.ui.forwardmultiply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.qisme.appmaster.R;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class ForwardMultiplyTaggedContactAdapter extends RecyclerView.Adapter<ForwardMultiplyTaggedContactViewHolder>{
    private ForwardMultiplyActivity activity;

    private List<User> users;
    private List<Chatroom> chatrooms;

    private List<RealmObject> objects;

    public ForwardMultiplyTaggedContactAdapter(ForwardMultiplyActivity activity){
        this.activity = activity;
        users = new ArrayList<>();
        chatrooms = new ArrayList<>();
        objects = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself and calls no notify method, so the RecyclerView redraws only
     * when notified elsewhere.
     */
    public void setObjects(List<RealmObject> objects) {
        this.objects = objects;
    }

    @Override
    public ForwardMultiplyTaggedContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tagged_contact, parent, false);
        // Both view types get the same layout and holder; the holder keeps the activity to route
        // clicks.
        return new ForwardMultiplyTaggedContactViewHolder(activity, v);
    }

    @Override
    public void onBindViewHolder(ForwardMultiplyTaggedContactViewHolder holder, int position) {
        holder.bind(objects.get(position));
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only Users and Chatrooms may be in the list, since every other entry is cast to Chatroom
        // below.
        if (objects.get(position) instanceof User) {
            users.add((User) objects.get(position));
            return 0;
        } else {
            chatrooms.add((Chatroom) objects.get(position));
            return 1;
        }
    }
}
