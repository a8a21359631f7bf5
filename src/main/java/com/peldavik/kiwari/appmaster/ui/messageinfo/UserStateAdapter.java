/*
 * Holds one flat list of rows plus the remaining and title counts that the screen sets. getData
 * exposes the list itself, so the screen fills it and then notifies. Every row is bound with both
 * title counts, and its neighbours decide whether it starts or ends the run of its state.
 */
package com.peldavik.kiwari.appmaster.ui.messageinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.qisme.appmaster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the message info screen: readers first, then members it was delivered to. The
 * first row of each state shows the section header; the last one shows how many more there are.
 */
public class UserStateAdapter extends RecyclerView.Adapter<UserStateViewHolder> {
    private final Context context;
    /**
     * Final: the screen fills it through getData rather than replacing it.
     */
    private final List<UserStateViewModel> data = new ArrayList<>();
    private int readRemaining, deliveredRemaining, readCountTitle, deliveredCountTitle;

    public UserStateAdapter(Context context) {
        this.context = context;
    }

    public List<UserStateViewModel> getData() {
        return data;
    }

    public void setReadRemaining(int readRemaining) { this.readRemaining = readRemaining; }

    public void setDeliveredRemaining(int deliveredRemaining) { this.deliveredRemaining = deliveredRemaining; }

    public void setReadCountTitle(int readCountTitle) { this.readCountTitle = readCountTitle; }

    public void setDeliveredCountTitle(int deliveredCountTitle) { this.deliveredCountTitle = deliveredCountTitle; }

    @Override
    public UserStateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserStateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_info_user_state, parent, false));
    }

    @Override
    public void onBindViewHolder(UserStateViewHolder holder, int position) {
        UserStateViewModel userState = data.get(position);
        holder.bind(userState, readCountTitle, deliveredCountTitle);
        // A row starts a section at position 0 or when the row above has a different state; in
        // [READ, READ, DELIVERED], positions 0 and 2 start sections.
        boolean first = position == 0 || data.get(position - 1).getState() != userState.getState();
        // A row ends a section at the last position or before a change of state; in [READ, READ,
        // DELIVERED], positions 1 and 2 end sections, so each remaining count shows once, chosen
        // by the row's state.
        boolean last = position == data.size() - 1 || data.get(position + 1).getState() != userState.getState();
        holder.showSection(first);
        holder.showRemaining(last, userState.getState() == UserStateViewModel.State.READ ? readRemaining : deliveredRemaining);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
