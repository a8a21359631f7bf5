/*
 * Audio form of CommentFile that adds no fields, so its parcel layout is exactly CommentFile's; it
 * overrides the parcel methods only to forward to the parent.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file comment carrying an audio clip.
 * Missing from the tree; written from its callers in this package tree.
 */
public class CommentAudio extends CommentFile implements Parcelable {


    public CommentAudio() {
    }

    protected CommentAudio(Parcel in) {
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
     * A separate CREATOR makes a parcel written by a CommentAudio come back as CommentAudio rather
     * than as CommentFile.
     */
    public static final Parcelable.Creator<CommentAudio> CREATOR = new Parcelable.Creator<CommentAudio>() {
        @Override
        public CommentAudio createFromParcel(Parcel in) {
            return new CommentAudio(in);
        }

        @Override
        public CommentAudio[] newArray(int size) {
            return new CommentAudio[size];
        }
    };
}
