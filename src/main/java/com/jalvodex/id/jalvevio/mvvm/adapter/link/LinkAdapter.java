/*
 * Feeds a RecyclerView of link items for one room. submitList copies the items into pagedList,
 * marks the first item of each grouping run as a header, and appends a null entry. getItemViewType
 * then maps null to the network state row, header items to the header layout and all others to the
 * plain link layout. Plain rows are shown only when their room id matches roomId. Binding the
 * trailing null row calls load on the fragment, so scrolling to the end asks for more data.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter.link;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.mvvm.SelectCallback;
import com.jalvodex.id.jalvevio.mvvm.adapter.EmptyViewHolder;
import com.jalvodex.id.jalvevio.mvvm.adapter.NetworkStateViewHolder;
import com.jalvodex.id.jalvevio.mvvm.adapter.RetryCallback;
import com.jalvodex.id.jalvevio.mvvm.data.NetworkState;
import com.jalvodex.id.jalvevio.view.link.LinkFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LinkAdapter extends RecyclerView.Adapter {
    /**
     * Rows count as the same item when their ids match. Contents are compared through
     * FileManager's equals, with Objects.equals so that nulls do not throw.
     */
    private static DiffUtil.ItemCallback<FileManager> FileManagerDiffCallback = new DiffUtil.ItemCallback<FileManager>() {
        @Override
        public boolean areItemsTheSame(@NonNull FileManager file1, @NonNull FileManager file2) {
            return file1.getId() == file2.getId();
        }

        @SuppressLint("NewApi")
        @Override
        public boolean areContentsTheSame(@NonNull FileManager file, @NonNull FileManager t1) {
            return Objects.equals(file, t1);
        }
    };
    private ArrayList<FileManager> pagedList = new ArrayList<FileManager>();
    private NetworkState networkState;
    private RetryCallback retryCallback;
    private LinkFragment mlLinkFragment;
    private SelectCallback callback;
    /**
     * Set through setRoomId and 0 until then. It is compared as text, so a roomId of 42 matches
     * items whose getRoomId() returns "42".
     */
    long roomId;

    public LinkAdapter(RetryCallback retryCallback, SelectCallback callback, LinkFragment mlLinkFragment) {
        this.retryCallback = retryCallback;
        this.mlLinkFragment = mlLinkFragment;
        this.callback = callback;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are layout resource ids, so each branch creates the holder for the layout
        // that getItemViewType returned.
        if (viewType == R.layout.item_link_with_header) {
            return LinkViewHolderHeader.create(parent);
        } else if (viewType == R.layout.item_link) {
            return LinkViewHolder.create(parent);
        } else if (viewType == R.layout.item_network_state) {
            return NetworkStateViewHolder.create(parent, retryCallback);
        } else if (viewType == R.layout.item_broken) {
            return EmptyViewHolder.create(parent);
        } else {
            throw new IllegalArgumentException("unknown view type");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current item so that the casts below match the holder
        // created for that type.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case R.layout.item_link:
                Log.e("XLOG", "BINDING " + position + " " + getItemCount() + " #link " + getItem(position));
                if (position < getItemCount()) {
                    FileManager fileManager = getItem(position);
                    Log.e("XLOG", "BINDING AT ");
                    // A row from another room is collapsed with hide rather than removed, so it
                    // still counts in getItemCount and keeps its position.
                    if (fileManager.getRoomId().equals(String.valueOf(roomId))) {
                        ((LinkViewHolder) holder).bindTo(getItem(position), callback);
                    } else {
                        ((LinkViewHolder) holder).hide();
                    }
                } else {
                    ((LinkViewHolder) holder).hide();
                }

                break;
            // Header rows are bound without the room check that plain rows get, and roomId is
            // passed on to the holder.
            case R.layout.item_link_with_header:
                Log.e("XLOG", "BINDING " + position + " " + getItemCount() + " #header " + getItem(position));
                ((LinkViewHolderHeader) holder).bindTo(getItem(position), callback, roomId);
                break;
            case R.layout.item_network_state:
                Log.e("XLOG", "BINDING " + position + " " + getItemCount() + " #NS " + getItem(position));
                // This runs each time the trailing row is bound, so every time it scrolls into
                // view triggers another load.
                mlLinkFragment.load();
                break;
        }
    }


    /**
     * Rebuilds the whole list and redraws every row through notifyDataSetChanged, with no diffing.
     * For example, groupings a, a, b give headers at positions 0 and 2 and a count of 4, with the
     * network row at 3. An empty newList leaves only that one row. The header flag is written into
     * the passed FileManager objects themselves.
     */
    public synchronized void submitList(List<FileManager> newList) {
        pagedList.clear();

        // The first item of each run of equal groupings becomes a header
        String g = "";
        for (FileManager fileManager : newList) {
            if (!Objects.equals(g, fileManager.getGrouping())) {
                fileManager.setHeader(true);
                g = fileManager.getGrouping();
            }

            pagedList.add(fileManager);
        }
        // Trailing null item shows the network state row
        pagedList.add(null);

        notifyDataSetChanged();
        Log.e("XLOG", "SUBMITTING LIST " + newList.size());
    }

    @Nullable
    protected FileManager getItem(int position) {
        // Any position outside pagedList, negative ones included, returns null instead of
        // throwing, and getItemViewType treats that as the network state row.
        try {

            return pagedList.get(position);
        } catch (Exception e) {
            int posi = getItemCount();
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        FileManager item = getItem(position);
        if (item == null) {
            return R.layout.item_network_state;
        } else if (item.isHeader()) {
            return R.layout.item_link_with_header;
        } else {

            return R.layout.item_link;
        }
    }

    @Override
    public int getItemCount() {
        if (pagedList == null) {
            return 0;
        } else {
            return pagedList.size();
        }
    }

    public void setNetworkState(NetworkState newNetworkState) {

    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Returns the live backing list, trailing null included, so its size is one more than the last
     * submitted list.
     */
    public List getCurrentList() {
        return pagedList;
    }
}
