/*
 * A comment subtype that holds a preformatted date string alongside the superclass timestamp given
 * at construction. It parcels the superclass fields and then date, and the Parcel constructor
 * reads them in the same order.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentDateDivider extends Comment {

    String date;

    /**
     * The implicit no-arg superclass constructor runs first. The timestamp is then stored through
     * the superclass setter, not in a field of this class.
     */
    public CommentDateDivider(String date, Long unixTimestamp) {
        this.date = date;
        super.setUnixTimestamp(unixTimestamp);
    }

    public CommentDateDivider() {
        super();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.date);
    }

    protected CommentDateDivider(Parcel in) {
        super(in);
        this.date = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentDateDivider> CREATOR = new Parcelable.Creator<CommentDateDivider>() {
        @Override
        public CommentDateDivider createFromParcel(Parcel source) {
            return new CommentDateDivider(source);
        }

        @Override
        public CommentDateDivider[] newArray(int size) {
            return new CommentDateDivider[size];
        }
    };
}
