/*
 * Binds one media thumbnail in a grid cell and handles selecting and previewing it. A long press
 * turns selection mode on through the SelectCallback and selects the item. While selection mode is
 * on, a tap toggles the item's selected flag, its id in the callback and the overlay; otherwise a
 * tap opens a PreviewFragment over the passed list, starting at this item. On every bind the
 * overlay is restored from the item's selected flag, since holders are reused.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.model.media.ModelMedia;
import com.jalvodex.id.jalvevio.mvvm.SelectCallback;
import com.jalvodex.id.jalvevio.view.preview.PreviewFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MediaViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.mediaImages)
    ImageView imgMedia;
    @BindView(R.id.viewSelected)
    RelativeLayout viewSelected;
    private long roomId;





    public MediaViewHolder(@NonNull View itemView) {
        super(itemView);
        // ButterKnife fills imgMedia and viewSelected from itemView; both are null before this
        // call.
        ButterKnife.bind(this, itemView);
    }

    public void bindTo(final FileManager fileManager, Context context, List<FileManager> list, SelectCallback callback, long roomId) {
        this.roomId = roomId;
        // Items without a grouping are given "media", which changes the shared FileManager object,
        // not only this view.
        if (fileManager.getGrouping()==null)
            fileManager.setGrouping("media");

        // Picasso is only asked to load a non-empty thumbnail URL, showing no_img while it loads.
        if(fileManager.getThumbnailUrl()!=null && !fileManager.getThumbnailUrl().isEmpty())
        Picasso.get().load(fileManager.getThumbnailUrl())
                .placeholder(R.drawable.no_img).into(imgMedia);
        imgMedia.setOnClickListener(v ->{
            if (callback.selectActive()){
                // The overlay's visibility, not fileManager.getSelected(), decides whether this
                // tap selects or deselects.
                if (viewSelected.getVisibility() == View.INVISIBLE) {
                    fileManager.setSelected(true);
                    callback.addItemSelected(fileManager.getId());
                    viewSelected.setVisibility(View.VISIBLE);
                } else {
                    fileManager.setSelected(false);
                    callback.removeItemSelected(fileManager.getId());
                    viewSelected.setVisibility(View.INVISIBLE);
                }
            } else {
                // Opens the preview only while the holder still has an adapter position; the
                // context must be a FragmentActivity for the cast to succeed.
                if (getAdapterPosition()!=RecyclerView.NO_POSITION){
                    FragmentManager appCompatActivity = ((FragmentActivity)context).getSupportFragmentManager();
                    PreviewFragment imageFragment = previewImageFragment(list, fileManager.getId(),roomId);
                    imageFragment.show(appCompatActivity, "PreviewDialogImage");
                }
            }
        });
        // Returning true consumes the long press, so the tap listener does not also run.
        imgMedia.setOnLongClickListener(v ->{
            fileManager.setSelected(true);
            callback.addItemSelected(fileManager.getId());
            viewSelected.setVisibility(View.VISIBLE);
            callback.setActiveSelect(true);
            return true;
        });
        if (callback.selectActive()){
            if (fileManager.getSelected()){
                viewSelected.setVisibility(View.VISIBLE);
            }else {
                viewSelected.setVisibility(View.INVISIBLE);
            }
        } else {
            viewSelected.setVisibility(View.INVISIBLE);
        }
    }

    public static MediaViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_media, parent, false);
        return new MediaViewHolder(view);
    }
    /**
     * Drops duplicate ids, keeping each first occurrence in order, then bundles that list, the
     * room id and the start index. Example: ids 5, 7, 5, 9 with id 9 give the list 5, 7, 9 and pos
     * 2; an id not in the list gives pos -1.
     */
    private static PreviewFragment previewImageFragment(List<FileManager> list, Long id, long roomId) {

        PreviewFragment previewFragment = new PreviewFragment();
        Bundle bundle = new Bundle();

        ArrayList<Long> arrayList = new ArrayList<>();
        ArrayList<FileManager> listCode = new ArrayList<>();

        for (FileManager g : list){
            if (!arrayList.contains(g.getId())){
                arrayList.add(g.getId());
                listCode.add(g);
            }
        }


        ModelMedia modelMedia = new ModelMedia();
        modelMedia.setFileManagers(listCode);

        bundle.putParcelable("EXTRA_PHOTO", modelMedia);
        bundle.putLong("EXTRA_ROOM_ID", roomId);
        bundle.putInt("pos", arrayList.indexOf(id));
        previewFragment.setArguments(bundle);
        return previewFragment;
    }
}
