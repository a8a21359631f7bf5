/*
 * Shows a flat list of FileManager items in a RecyclerView, using a header row where an item's
 * grouping differs from the item before it and a placeholder row otherwise. submitList copies a
 * PagedList into the adapter's own ArrayList and flags the first item of each grouping run as a
 * header. getItemViewType and onBindViewHolder then read that list by position. Header rows
 * receive the whole list, the context, the selection callback and the room id, so setRoomId should
 * be called before rows are bound.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.mvvm.SelectCallback;
import com.jalvodex.id.jalvevio.mvvm.adapter.HeaderViewHolder;
import com.jalvodex.id.jalvevio.mvvm.adapter.NetworkStateViewHolder;
import com.jalvodex.id.jalvevio.mvvm.adapter.NullViewHolder;
import com.jalvodex.id.jalvevio.mvvm.adapter.RetryCallback;
import com.jalvodex.id.jalvevio.mvvm.data.NetworkState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MediaAdapter extends RecyclerView.Adapter {

    List<String> listGroup = new ArrayList<>();
    long roomId;

    private NetworkState networkState;
    private RetryCallback retryCallback;
    private Context context;
    /**
     * Copy of the last submitted list; every position lookup and the item count read from here
     * rather than from the PagedList.
     */
    private ArrayList<FileManager> pagedList = new ArrayList<>();
    private SelectCallback callback;

    public MediaAdapter(RetryCallback retryCallback, Context context, SelectCallback callback) {
        this.retryCallback = retryCallback;
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type values are layout resource ids, so getItemViewType and this method must agree
        // on the same three ids; any other value throws.
        if (viewType == R.layout.item_header) {
            return HeaderViewHolder.create(parent);
        }else if (viewType == R.layout.item_null){
            return NullViewHolder.create(parent);
        }else if (viewType == R.layout.item_network_state){
            return NetworkStateViewHolder.create(parent,retryCallback);
        }
        throw new IllegalArgumentException("unknown view type");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Header holders get the full current list, not only their own group, plus roomId as last
        // set by setRoomId.
        if (viewType == R.layout.item_header) {
            ((HeaderViewHolder) holder).bindTo(getItem(position),getCurrentList(),context,callback,roomId);
        } else if (viewType == R.layout.item_null) {
            ((NullViewHolder) holder).bindTo();
        } else if (viewType == R.layout.item_network_state) {
            ((NetworkStateViewHolder) holder).bindTo(networkState);
        }
    }

    private static DiffUtil.ItemCallback<FileManager> FileManagerDiffCallback = new DiffUtil.ItemCallback<FileManager>() {
        @Override
        public boolean areItemsTheSame(@NonNull FileManager oldItem, @NonNull FileManager newItem) {
            // Items count as the same entry when their ids match; their contents are then compared
            // with FileManager's equals.
            return oldItem.getId() == newItem.getId();
        }

        @SuppressLint("NewApi")
        @Override
        public boolean areContentsTheSame(@NonNull FileManager oldItem, @NonNull FileManager newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    @Override
    public int getItemViewType(int position) {
        // Because hasExtraRow returns false, the first branch is never taken. Position 0 is then a
        // header, and a later position is a header only when its grouping differs from the
        // previous item's, compared null-safely. Example: groupings A, A, B give header,
        // placeholder, header.
        if (hasExtraRow() && position == getItemCount() - 1){
            return R.layout.item_network_state;
        } else if (position == 0){
            return R.layout.item_header;
        } else if (!Objects.equals(getItem(position).getGrouping(),
                getItem(position - 1).getGrouping())) {
            return R.layout.item_header;
        } else
            return R.layout.item_null;
    }
    private boolean hasExtraRow() {
        return false;
    }

    @Override
    public int getItemCount() {
        if (pagedList == null)
            return 0;
        return pagedList.size();
    }


    /**
     * Rebuilds the list in place. date starts empty, so the first item is flagged as a header
     * whenever its grouping is non-empty, and each later item is flagged when its grouping changes
     * from the one before. Example: A, A, B, B flags positions 0 and 2.
     */
    public synchronized void submitList(PagedList<FileManager> list) {



        pagedList.clear();
        String date = "";
        for (FileManager dataHome : list) {

            if (!Objects.equals(date, dataHome.getGrouping())) {
                date = dataHome.getGrouping();

                dataHome.setHeader(true);
            }
            pagedList.add(dataHome);
        }
        // No diff is computed, so every row is rebound after a submit.
        notifyDataSetChanged();
        Log.e("XLOG","SUBMITTING LIST "+list.size());
    }
    /**
     * Returns null for a position outside the list instead of throwing.
     */
    protected FileManager getItem(int position) {
        try {
            return pagedList.get(position);
        } catch (Exception e){
            int size = getItemCount();
            return null;
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so header rows see the same objects the
     * adapter holds.
     */
    public List getCurrentList() {
        return pagedList;
    }

    public void setNetworkState(NetworkState newNetworkState) {
    }

    /**
     * Passed to each header row on its next bind; rows already bound keep the old value until
     * rebound.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
