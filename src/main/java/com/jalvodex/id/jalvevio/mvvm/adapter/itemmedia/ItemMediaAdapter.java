/*
 * Shows a list of media files in a RecyclerView, with MediaViewHolder for every row. Each bind
 * hands the holder the file at that position, plus the full list, context, selection callback and
 * room id given at construction. The row count follows fileManagerList only. Both lists are kept
 * by reference, so a caller that changes them must also notify the adapter.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter.itemmedia;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.mvvm.SelectCallback;
import com.jalvodex.id.jalvevio.mvvm.adapter.media.MediaViewHolder;

import java.util.List;

public class ItemMediaAdapter extends RecyclerView.Adapter<MediaViewHolder> {
    private List<FileManager> fileManagerList;
    private Context context;
    private List<FileManager> allManagerList;
    private SelectCallback callback;
    private long roomId;

    public ItemMediaAdapter(List<FileManager> fileManagerList, List<FileManager> allManagerList, Context context, SelectCallback callback, long roomId) {
        this.roomId = roomId;
        this.fileManagerList = fileManagerList;
        this.context = context;
        this.callback = callback;
        this.allManagerList = allManagerList;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row gets the same kind of holder.
        return MediaViewHolder.create(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder mediaViewHolder, int i) {
        mediaViewHolder.bindTo(fileManagerList.get(i), context, allManagerList, callback, roomId);
    }

    @Override
    public int getItemCount() {
        return fileManagerList.size();
    }
}
