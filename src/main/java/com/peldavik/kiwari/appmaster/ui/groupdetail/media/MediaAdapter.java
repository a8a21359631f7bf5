/*
 * RecyclerView adapter for group-detail media that reports zero items. RecyclerView only creates
 * and binds holders for positions below the item count, so neither of the other two callbacks is
 * ever reached.
 */
package com.peldavik.kiwari.appmaster.ui.groupdetail.media;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MediaAdapter extends RecyclerView.Adapter {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
