/*
 * Extends the request comment with an accept flag. The flag is parcelled as one byte after all of
 * the superclass's fields: 1 for true, 0 for false. On reading, any non-zero byte counts as true.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentResponseUnlockSFTChain extends CommentReqUnlockSFT implements Parcelable {
    boolean accept;

    public CommentResponseUnlockSFTChain(boolean accept) {
        this.accept = accept;
    }

    /**
     * Reads only the superclass fields from the parcel and takes accept from the argument, so the
     * trailing flag byte is left unread.
     */
    public CommentResponseUnlockSFTChain(boolean accept, Parcel in) {
        super(in);
        this.accept = accept;
    }

    /**
     * Leaves accept at its default of false.
     */
    public CommentResponseUnlockSFTChain() {

    }

    public boolean isAccept() {
        return accept;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.accept ? (byte) 1 : (byte) 0);
    }

    /**
     * CREATOR calls this constructor. The flag byte is read last, after super(in) has consumed the
     * superclass fields.
     */
    protected CommentResponseUnlockSFTChain(Parcel in) {
        super(in);
        this.accept = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentResponseUnlockSFTChain> CREATOR = new Parcelable.Creator<CommentResponseUnlockSFTChain>() {
        @Override
        public CommentResponseUnlockSFTChain createFromParcel(Parcel source) {
            return new CommentResponseUnlockSFTChain(source);
        }

        @Override
        public CommentResponseUnlockSFTChain[] newArray(int size) {
            return new CommentResponseUnlockSFTChain[size];
        }
    };
}
