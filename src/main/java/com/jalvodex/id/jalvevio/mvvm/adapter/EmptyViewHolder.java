/*
 * Placeholder row holder that inflates item_broken and binds no data; BerkasAdapter's
 * onCreateViewHolder creates it for that view type.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvodex.id.jalvevio.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    public void bindTo(){

    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    public static EmptyViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_broken, parent, false);
        return new EmptyViewHolder(view);
    }
}
