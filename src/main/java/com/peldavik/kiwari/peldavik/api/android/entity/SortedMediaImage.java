/*
 * Pairs one RangeDate with the media images grouped under it.
 */
package com.peldavik.kiwari.peldavik.api.android.entity;

import java.util.ArrayList;
import java.util.List;

public class SortedMediaImage {

    RangeDate mRangeDate;

    List<MediaImage> mediaImages = new ArrayList<>();

    /**
     * Starts with an empty list that callers fill through the list getMediaImages returns.
     */
    public SortedMediaImage(RangeDate rangeDate){
        this.mRangeDate = rangeDate;
    }

    /**
     * Keeps the given list itself, so later changes to it show here.
     */
    public SortedMediaImage(RangeDate rangeDate, List<MediaImage> mediaImages){
        this.mRangeDate = rangeDate;
        this.mediaImages = mediaImages;
    }

    public RangeDate getmRangeDate() {
        return mRangeDate;
    }

    public List<MediaImage> getMediaImages() {
        return mediaImages;
    }
}
