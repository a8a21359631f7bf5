/*
 * Video form of CommentFile that adds no fields; parcel reading and writing go straight to
 * CommentFile, so the layout is identical.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file comment carrying a video.
 * Missing from the tree; written from its callers in this package tree.
 */
public class CommentVideo extends CommentFile implements Parcelable {


    public CommentVideo() {
    }

    protected CommentVideo(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Its own CREATOR makes a parcel written by a CommentVideo come back as a CommentVideo rather
     * than its parent type.
     */
    public static final Parcelable.Creator<CommentVideo> CREATOR = new Parcelable.Creator<CommentVideo>() {
        @Override
        public CommentVideo createFromParcel(Parcel in) {
            return new CommentVideo(in);
        }

        @Override
        public CommentVideo[] newArray(int size) {
            return new CommentVideo[size];
        }
    };
}
