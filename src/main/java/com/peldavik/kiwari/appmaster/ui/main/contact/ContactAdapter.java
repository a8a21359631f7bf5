/*
 * Adapts a list of User objects to contact rows in a RecyclerView, creating one ContactViewHolder
 * per row from the item_contact layout. Every holder receives the same listener, so clicks on
 * rows, photos and favorite stars reach a single ContactAdapterListener.
 */
package com.peldavik.kiwari.appmaster.ui.main.contact;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.qisme.appmaster.R;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> {
    /**
     * Starts as an empty list, so getItemCount is 0 until setUsers or addUsers runs. After
     * setUsers it is the caller's own list, so addUsers writes into that same list.
     */
    private List<User> users;
    private ContactAdapterListener mListener;

    public ContactAdapter(ContactAdapterListener listener) {
        mListener = listener;
        users = new ArrayList<>();
    }

    /**
     * Swaps in the caller's list without any change notification. The caller must refresh the view
     * itself, and a null list fails at the size log.
     */
    public void setUsers(List<User> users) {
        Log.d("NLOG","setUsers => "+users.size());
        this.users = users;
    }

    public void addUsers(List<User> users) {
        // The old size is the first new position. For example, 5 existing users plus 3 added gives
        // an insertion of 3 items starting at position 5.
        int i = this.users.size();
        this.users.addAll(users);
        notifyItemRangeInserted(i, users.size());
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new ContactViewHolder(mListener, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public interface ContactAdapterListener{
        void onItemClicked(User user);
        void onPhotoClicked(User user, View view);
        void onFavoriteButtonClicked(User user);
    }
}
