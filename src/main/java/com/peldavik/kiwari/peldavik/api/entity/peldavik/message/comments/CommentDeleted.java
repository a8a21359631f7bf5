/*
 * A comment subtype with no fields of its own, so its parcel layout is exactly the superclass's.
 * Its own CREATOR makes a parcelled instance come back as CommentDeleted rather than as the
 * superclass type.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentDeleted extends Comment implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only what the superclass wrote, because writeToParcel adds nothing after super.
     */
    public CommentDeleted (Parcel in){
        super(in);
    }

    public CommentDeleted(){
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentDeleted> CREATOR = new Parcelable.Creator<CommentDeleted>() {
        @Override
        public CommentDeleted createFromParcel(Parcel in) {
            return new CommentDeleted(in);
        }

        @Override
        public CommentDeleted[] newArray(int size) {
            return new CommentDeleted[size];
        }
    };
}
