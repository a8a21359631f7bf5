/*
 * Placeholder row holder with no bound data, built from the item_null layout through create.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvodex.id.jalvevio.R;

public class NullViewHolder extends RecyclerView.ViewHolder {
    public NullViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    public void bindTo(){

    }

    /**
     * Inflated without attaching to parent; RecyclerView adds the view when it lays out the row.
     */
    public static NullViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_null, parent, false);
        return new NullViewHolder(view);
    }
}
