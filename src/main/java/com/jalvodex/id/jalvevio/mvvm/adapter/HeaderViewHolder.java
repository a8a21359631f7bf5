/*
 * Shows one group heading over a four-column grid of that group's media. bindTo sets the heading
 * from the item's grouping. It then filters the full list down to items of the same grouping whose
 * receiver and room ids both match the room. That subset and the full list go to a fresh
 * ItemMediaAdapter. create inflates item_media_grid for a new holder.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.helper.Grouping;
import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.mvvm.SelectCallback;
import com.jalvodex.id.jalvevio.mvvm.adapter.itemmedia.ItemMediaAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txtHeader) TextView txtHeader;
    @BindView(R.id.rvGridlayout) RecyclerView rvGridlayout;
    private ItemMediaAdapter adapter;


    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public void bindTo(FileManager mData, List<FileManager> data, Context context, SelectCallback callback, long roomId){
        txtHeader.setText(new Grouping().group(mData.getGrouping()));

        List<FileManager> data2 = new ArrayList<>();
        for(FileManager fm : data){
            // A null entry stops the bind at once, after the heading is set but before the grid
            // gets an adapter.
            if(fm == null) return;
            if(fm.getGrouping().equals(mData.getGrouping())){
                // Ids are compared as decimal strings: with roomId 42 an item is kept only if both
                // ids are exactly "42".
                if(fm.getReceiverId().equals(String.valueOf(roomId)) && fm.getRoomId().equals(String.valueOf(roomId))){
                    data2.add(fm);
                }
            }
        }

        rvGridlayout.setHasFixedSize(true);
        rvGridlayout.setLayoutManager(new GridLayoutManager(context, 4));
        // A new adapter is built on every bind, so a recycled holder drops its previous grid
        // contents.
        adapter = new ItemMediaAdapter(data2, data, context, callback, roomId);
        rvGridlayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    void notifyDataSet(){
        Log.d("Forward Clicked","Forward Button is clicked");
    }

    public static HeaderViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_media_grid, parent, false);
        return new HeaderViewHolder(view);
    }
}
