/*
 * Adapter for a list of files grouped under headings. submitList copies a paged list into its own
 * ArrayList, flags the first file of each grouping as a header and adds a trailing null.
 * getItemViewType maps each position to a layout id; onCreateViewHolder uses that id to pick a
 * holder and onBindViewHolder uses it to bind the row. Plain rows show only files of the room set
 * through setRoomId, and clicks and selection go to the shared SelectCallback.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter.berkas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.mvvm.SelectCallback;
import com.jalvodex.id.jalvevio.mvvm.adapter.EmptyViewHolder;
import com.jalvodex.id.jalvevio.mvvm.adapter.NetworkStateViewHolder;
import com.jalvodex.id.jalvevio.mvvm.adapter.RetryCallback;
import com.jalvodex.id.jalvevio.mvvm.data.NetworkState;
import com.jalvodex.id.jalvevio.view.berkas.BerkasFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BerkasAdapter extends RecyclerView.Adapter {

    private RetryCallback retryCallback;
    private NetworkState networkState;
    private Context context;
    private SelectCallback callback;
    private BerkasFragment mBerkasFragment;
    /**
     * Room that plain rows are filtered against; setRoomId changes it without rebinding, so it
     * takes effect on the next bind.
     */
    long roomId;
    /**
     * Owned copy of the last submitted list, including the trailing null; getCurrentList returns
     * this same object.
     */
    private ArrayList<FileManager> pagedList = new ArrayList<>();

    public BerkasAdapter(RetryCallback retryCallback, Context context, SelectCallback callback, BerkasFragment berkasFragment) {
        mBerkasFragment = berkasFragment;
        this.retryCallback = retryCallback;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Identity is the file id, and content equality is Objects.equals on the whole item.
     */
    private static DiffUtil.ItemCallback<FileManager> FileManagerDiffCallback = new DiffUtil.ItemCallback<FileManager>() {
        @Override
        public boolean areItemsTheSame(@NonNull FileManager oldItem, @NonNull FileManager newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @SuppressLint("NewApi")
        @Override
        public boolean areContentsTheSame(@NonNull FileManager oldItem, @NonNull FileManager newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View types are layout resource ids, so the id returned by getItemViewType selects the
        // matching holder directly.
        if(viewType == R.layout.item_berkas_with_header) {
            return BerkasViewHolderHeader.create(viewGroup);
        } else if (viewType == R.layout.item_berkas){
            return BerkasViewHolder.create(viewGroup);
        } else if (viewType == R.layout.item_network_state){
            return NetworkStateViewHolder.create(viewGroup, retryCallback);
        } else if (viewType == R.layout.item_broken){
            return EmptyViewHolder.create(viewGroup);
        } else {
            throw new IllegalArgumentException("unknown view type");
        }

    }

    @Nullable
    protected FileManager getItem(int position){
        // Positions outside the list and the trailing null both yield null rather than throwing.
        try {
            return pagedList.get(position);
        } catch(Exception e){
            getItemCount();
            return null;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int rowType = getItemViewType(i);
        FileManager fileManager = getItem(i);
        // A null item is never bound, so the row built for it keeps its inflated state.
        if(fileManager == null) return;
        // load viewholder
        if(rowType == R.layout.item_berkas_with_header) {
            ((BerkasViewHolderHeader) viewHolder).bindTo(fileManager, context, callback);
        } else if(rowType == R.layout.item_berkas){
            if (i < getItemCount()){
                Log.e("XLOG", "BINDING AT ");
                // A plain row is bound only when its room id string equals roomId. Otherwise its
                // card is hidden, so a recycled holder shows no other file's data.
                if(fileManager.getRoomId().equals(String.valueOf(roomId))){
                    ((BerkasViewHolder) viewHolder).cardBerkas.setVisibility(View.VISIBLE);
                    ((BerkasViewHolder) viewHolder).bindTo(fileManager, context, callback);
                } else {
                    ((BerkasViewHolder) viewHolder).cardBerkas.setVisibility(View.GONE);
                }
            }
        } else if(rowType == R.layout.item_network_state){
            ((NetworkStateViewHolder) viewHolder).bindTo(networkState);
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Example: after submitting a (img), b (img), c (doc) the list is a, b, c, null, giving
        // header, plain, header, network-state.
        FileManager fileManager = getItem(i);
        if (fileManager == null) {
            return R.layout.item_network_state;

        }
        if(fileManager.isHeader()){
            return R.layout.item_berkas_with_header;
        } else {
            return R.layout.item_berkas;
        }
    }

    public void setRoomId(long roomId){
        this.roomId = roomId;
    }

    @Override
    public int getItemCount() {
        // Counts the trailing null, so a submitted list of n files reports n + 1 rows.
        if(pagedList == null) return 0;
        return pagedList.size();
    }

    /**
     * Copies the list, marking the first item of each grouping as a header,
     * and appends a trailing null item.
     * @param list
     */
    public void submitList(PagedList<FileManager> list){

        pagedList.clear();
        // Starting from an empty string makes the first file a header unless its grouping is
        // itself empty.
        String header = "";
        for(FileManager fm: list){
            if(!header.equals(fm.getGrouping())){
                // The flag is set on the caller's FileManager objects and never reset here, so an
                // item stays a header in later submits.
                fm.setHeader(true);
                header = fm.getGrouping();
            }
            pagedList.add(fm);
        }

        pagedList.add(null);
        // Every row is rebound, whatever changed.
        notifyDataSetChanged();
        Log.e("XLOG", "SUBMITTING LIST "+list.size());
    }

    public void setNetworkState(NetworkState networkState){
    }

    /**
     * Callers get the live list, not a copy, so changing it changes what the adapter shows after
     * the next notify.
     */
    public List getCurrentList(){
        return pagedList;
    }

}
