/*
 * Shows the contacts tagged for sending, with row clicks forwarded to the activity through each
 * holder. setPhonebookTag swaps in the caller's list without a notify call, so the caller must
 * refresh the adapter itself.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.model.pojo.PhoneBookV2;
import com.peldavik.qisme.appmaster.R;

import java.util.ArrayList;
import java.util.List;

public class TaggedPhonebookAdapter extends RecyclerView.Adapter<TaggedPhonebookViewHolder> {

    private SendPhoneBookActivity activity;
    /**
     * Starts empty so getItemCount returns 0 before any list is set.
     */
    private List<PhoneBookV2> phonebookTagged;


    public TaggedPhonebookAdapter(SendPhoneBookActivity activity) {
        this.activity = activity;
        this.phonebookTagged = new ArrayList<>();
    }

    @NonNull
    @Override
    public TaggedPhonebookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tagged_phonebook, parent, false);
        return new TaggedPhonebookViewHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaggedPhonebookViewHolder holder, int position) {
        holder.bind(phonebookTagged.get(position));
    }

    @Override
    public int getItemCount() {
        return phonebookTagged.size();
    }

    public void setPhonebookTag(List<PhoneBookV2> taggedPhonebook) {
        // Keeps the caller's list reference, so later changes to that list appear after the next
        // refresh.
        this.phonebookTagged = taggedPhonebook;
    }
}
