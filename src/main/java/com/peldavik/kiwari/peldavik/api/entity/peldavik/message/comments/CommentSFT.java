/*
 * A comment subtype carrying a sender, a file name and an sftId. writeToParcel appends sender,
 * fileName and sftId after the superclass fields, and the Parcel constructor reads them in that
 * order. The two sequences must stay identical, because Parcel stores values by position, not by
 * name.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentSFT extends Comment implements Parcelable {

    String sender;
    String fileName;
    /**
     * When unset this long is 0. It is written with writeLong and read with readLong, so it cannot
     * hold null.
     */
    long sftId;

    public CommentSFT() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.sender);
        dest.writeString(this.fileName);
        dest.writeLong(this.sftId);
    }

    /**
     * Protected; CREATOR is the entry point for rebuilding an instance from a parcel.
     */
    protected CommentSFT(Parcel in) {
        super(in);
        this.sender = in.readString();
        this.fileName = in.readString();
        this.sftId = in.readLong();
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSftId() {
        return sftId;
    }

    public void setSftId(long sftId) {
        this.sftId = sftId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentSFT> CREATOR = new Parcelable.Creator<CommentSFT>() {
        @Override
        public CommentSFT createFromParcel(Parcel source) {
            return new CommentSFT(source);
        }

        @Override
        public CommentSFT[] newArray(int size) {
            return new CommentSFT[size];
        }
    };
}
