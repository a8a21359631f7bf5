/*
 * Feeds the flattened contact rows to the preview list and tracks which rows the user ticks. On
 * every bind, each row gets a listener that adds the row's contact to checkedPhonebook when its
 * checkbox becomes checked and removes it when it is unchecked. PreviewSendPhonebookActivity reads
 * that list when sending.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.qisme.appmaster.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreviewSendPhonebookAdapter extends RecyclerView.Adapter<PreviewSendPhonebookViewHolder> {

    private PreviewSendPhonebookActivity activity;
    private HashMap<Integer, Boolean> isChecked = new HashMap<>();
    /**
     * The activity reads this list directly; it holds contacts in the order they were checked, not
     * in list order.
     */
    public List<PhoneContact> checkedPhonebook = new ArrayList<>();

    private List<PhoneContact> previewPhonebook;

    public PreviewSendPhonebookAdapter(PreviewSendPhonebookActivity activity) {
        this.activity = activity;
        // Starts empty so that getItemCount returns 0 before setPreviewPhonebook is called.
        this.previewPhonebook = new ArrayList<>();
    }

    @NonNull
    @Override
    public PreviewSendPhonebookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_phonebook, parent, false);
        PreviewSendPhonebookViewHolder viewHolder = new PreviewSendPhonebookViewHolder(activity, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewSendPhonebookViewHolder holder, int position) {
        holder.bind(previewPhonebook.get(position));
        // A new listener replaces the holder's previous one on every bind, so a recycled holder
        // reports against this adapter's current list.
        holder.setOnItemClickListenerPreview(new onItemClickListenerPreview() {
            @Override
            public void onItemClickPreview(View v, int position) {
                // The position comes from the holder's layout position at click time, not from the
                // position used at bind.
                CheckBox cbPreview = (CheckBox) v;
                if (cbPreview.isChecked()) {
                    checkedPhonebook.add(previewPhonebook.get(position));
                } else if (!cbPreview.isChecked()) {
                    // remove deletes the first element equal to the row's contact, so unchecking
                    // drops one entry.
                    checkedPhonebook.remove(previewPhonebook.get(position));

                }
            }
        });
    }

    public void setPreviewPhonebook(List<PhoneContact> previewPhonebook) {
        // Keeps the caller's list object rather than a copy; callers must call
        // notifyDataSetChanged after changing it.
        this.previewPhonebook = previewPhonebook;
    }

    @Override
    public int getItemCount() {
        return previewPhonebook.size();
    }


}
