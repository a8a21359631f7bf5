/*
 * Row holder whose entire item view is one ImageView, kept in mImageView for later binding; bind
 * takes no arguments and changes nothing.
 */
package com.peldavik.kiwari.appmaster.ui.groupdetail.media;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MediaViewHolder extends RecyclerView.ViewHolder{
    ImageView mImageView;

    public MediaViewHolder(@NonNull ImageView itemView) {
        super(itemView);

        mImageView = itemView;
    }

    public void bind(){

    }
}
