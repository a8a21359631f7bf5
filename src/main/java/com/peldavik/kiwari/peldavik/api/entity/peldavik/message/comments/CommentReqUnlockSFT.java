/*
 * A comment subtype carrying an sftId, a from-mail address and a file name. It parcels the
 * superclass fields and then sftId, fromMail and fileName, and the Parcel constructor reads them
 * in that order. CommentResponseUnlockSFTChain extends this class and uses this layout as the
 * prefix of its own.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentReqUnlockSFT extends Comment implements Parcelable {

    /**
     * A primitive long, so an unset id is 0; it is parcelled with writeLong and cannot hold null.
     */
    long sftId;
    String fromMail;
    String fileName;

    public long getSftId() {
        return sftId;
    }

    public void setSftId(long sftId) {
        this.sftId = sftId;
    }

    public String getFromMail() {
        return fromMail;
    }

    public void setFromMail(String fromMail) {
        this.fromMail = fromMail;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.sftId);
        dest.writeString(this.fromMail);
        dest.writeString(this.fileName);
    }

    public CommentReqUnlockSFT() {
        super();
    }

    /**
     * Protected so the subclass can call it through super(in) before reading its own trailing
     * field.
     */
    protected CommentReqUnlockSFT(Parcel in) {
        super(in);
        this.sftId = in.readLong();
        this.fromMail = in.readString();
        this.fileName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentReqUnlockSFT> CREATOR = new Parcelable.Creator<CommentReqUnlockSFT>() {
        @Override
        public CommentReqUnlockSFT createFromParcel(Parcel source) {
            return new CommentReqUnlockSFT(source);
        }

        @Override
        public CommentReqUnlockSFT[] newArray(int size) {
            return new CommentReqUnlockSFT[size];
        }
    };
}
