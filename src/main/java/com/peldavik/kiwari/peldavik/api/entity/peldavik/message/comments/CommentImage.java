/*
 * Image form of CommentFile that adds no fields; parcel reading and writing go straight to
 * CommentFile, so the layout is identical.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file comment carrying an image.
 * Missing from the tree; written from its callers in this package tree.
 */
public class CommentImage extends CommentFile implements Parcelable {


    public CommentImage() {
    }

    protected CommentImage(Parcel in) {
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
     * Its own CREATOR makes a parcel written by a CommentImage come back as a CommentImage rather
     * than its parent type.
     */
    public static final Parcelable.Creator<CommentImage> CREATOR = new Parcelable.Creator<CommentImage>() {
        @Override
        public CommentImage createFromParcel(Parcel in) {
            return new CommentImage(in);
        }

        @Override
        public CommentImage[] newArray(int size) {
            return new CommentImage[size];
        }
    };
}
