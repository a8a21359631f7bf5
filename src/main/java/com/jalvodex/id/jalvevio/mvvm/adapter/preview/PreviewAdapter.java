/*
 * Pages through FileManager items in a ViewPager, inflating a video page when the content type
 * contains "video" and an image page otherwise. Video playback is coordinated through two
 * structures. mVideoViewMap holds videos that have finished preparing, keyed by position, and
 * pendingStart holds positions that should play once ready. startAt plays a prepared video at once
 * or queues its position, and each video's onPrepared starts it only if its position is still
 * queued.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter.preview;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<FileManager> previewList;

    /**
     * Filled in onPrepared and emptied in destroyItem, so an entry means the page exists and its
     * video is prepared.
     */
    private  Map<Integer, VideoView> mVideoViewMap= new HashMap<>();
    /**
     * Holds at most one position after any startAt call, since startAt clears it first.
     */
    private  List<Integer> pendingStart= new ArrayList<>();

    public PreviewAdapter(Context context, List<FileManager> previewList) {
        this.context  = context;
        this.previewList = previewList;
        inflater = LayoutInflater.from(context);
        // Queues position 0 so the first page's video plays as soon as it is prepared, without a
        // startAt call.
        pendingStart.add(0);
    }

    public void startAt(int index){
        // Clearing first drops any earlier request. If page 2 is queued and the user moves to page
        // 3 before page 2 prepares, page 2 will not start on its own.
        pendingStart.clear();
        if(mVideoViewMap.containsKey(index)){
            VideoView view = mVideoViewMap.get(index);
            if(view != null) {
                try {
                    view.start();
                }catch (Exception e){
                    //ignored
                }
            }else
                pendingStart.add(index);

        } else
            pendingStart.add(index);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        FileManager fileManager = previewList.get(position);
        TextView txtDescription;
        RelativeLayout DescriptionPreview;
        // getContetType and getPublicUrl must be non-null, as contains and isEmpty are called on
        // them.
        if (fileManager.getContetType().contains("video")) {
            view = inflater.inflate(R.layout.item_preview_video, container, false);
            txtDescription = view.findViewById(R.id.txtDescriptionPreview);
            DescriptionPreview = view.findViewById(R.id.DescriptionPreview);
            View pb = view.findViewById(R.id.pb);
            pb.setVisibility(View.VISIBLE);
            VideoView videoPreview = view.findViewById(R.id.previewVideo);
            // For an empty URL no listener or path is set, so that page's progress view stays
            // visible.
            if (!fileManager.getPublicUrl().isEmpty()) {
                videoPreview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        pb.setVisibility(View.GONE);
                        mVideoViewMap.put(position,  videoPreview);

                        //Play Pending
                        if(pendingStart.remove(Integer.valueOf(position))) {
                            videoPreview.start();
                        }
                    }
                });
                // Setting the path starts preparation; onPrepared runs later.
                videoPreview.setVideoPath(fileManager.getPublicUrl());
            }
        } else {
            view = inflater.inflate(R.layout.item_preview_image, container, false);
            txtDescription = view.findViewById(R.id.txtDescriptionPreview);
            DescriptionPreview = view.findViewById(R.id.DescriptionPreview);
            ImageView imgPreview = view.findViewById(R.id.previewImage);
            if (!fileManager.getPublicUrl().isEmpty()) {
                Picasso.get().load(fileManager.getPublicUrl()).into(imgPreview);
            }
        }

        txtDescription.setText(fileManager.getCaption());
        // The caption bar is shown only for a non-null, non-empty caption.
        if(fileManager.getCaption() != null) {
            if (fileManager.getCaption().isEmpty())
                DescriptionPreview.setVisibility(View.GONE);
            else
                DescriptionPreview.setVisibility(View.VISIBLE);
        }else
            DescriptionPreview.setVisibility(View.GONE);

        container.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view and its mVideoViewMap entry for this position are removed.
        container.removeView((View) object);
        mVideoViewMap.remove(position);
    }

    @Override
    public int getCount() {
        return previewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so matching is a plain view
        // comparison.
        return view.equals(object);
    }
}
