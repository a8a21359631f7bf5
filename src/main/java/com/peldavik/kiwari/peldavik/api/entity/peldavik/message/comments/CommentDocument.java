/*
 * A file comment subtype that adds no fields to CommentFile, so writeToParcel and the Parcel
 * constructor both defer entirely to the superclass. Its own CREATOR keeps the concrete
 * CommentDocument type across a parcel round trip.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentDocument extends CommentFile {
    public CommentDocument(Parcel in) {
        super(in);
    }

    public CommentDocument() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentDocument> CREATOR = new Parcelable.Creator<CommentDocument>() {
        @Override
        public CommentDocument createFromParcel(Parcel source) {
            return new CommentDocument(source);
        }

        @Override
        public CommentDocument[] newArray(int size) {
            return new CommentDocument[size];
        }
    };
}
