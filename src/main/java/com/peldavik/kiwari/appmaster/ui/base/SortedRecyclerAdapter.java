/*
 * Defines the click interfaces and a base view holder for list adapters. Each holder wires its
 * item view once, in its constructor, and reports clicks with the holder's current adapter
 * position. Subclasses fill in bind.
 */
package com.peldavik.kiwari.appmaster.ui.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base pieces of the lists: click callbacks and a view holder that binds one item and reports
 * clicks and long clicks with its position.
 */
public abstract class SortedRecyclerAdapter<Item, VH extends SortedRecyclerAdapter.ItemViewHolder<Item>> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    /**
     * The listeners are fixed at construction, so one holder keeps the same callbacks as it is
     * rebound to other items.
     */
    public abstract static class ItemViewHolder<Item> extends RecyclerView.ViewHolder {
        protected final OnItemClickListener itemClickListener;
        protected final OnLongItemClickListener longItemClickListener;

        public ItemViewHolder(View itemView, OnItemClickListener itemClickListener, OnLongItemClickListener longItemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            this.longItemClickListener = longItemClickListener;
            itemView.setOnClickListener(v -> {
                // With no listener the click is ignored; getAdapterPosition can be NO_POSITION
                // (-1) if the item was removed before the click is handled.
                if (this.itemClickListener != null) this.itemClickListener.onItemClick(v, getAdapterPosition());
            });
            itemView.setOnLongClickListener(v -> {
                // Returning false without a listener leaves the long press unconsumed, so other
                // handling can still run.
                if (this.longItemClickListener == null) return false;
                this.longItemClickListener.onLongItemClick(v, getAdapterPosition());
                return true;
            });
        }

        public abstract void bind(Item item, Context context);
    }
}
