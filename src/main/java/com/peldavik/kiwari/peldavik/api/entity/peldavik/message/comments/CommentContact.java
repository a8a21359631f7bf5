/*
 * A comment subtype that carries a contact's display name and contact string, and travels between
 * Android components as a Parcel. writeToParcel writes the superclass fields first and then
 * contactName and contact. The Parcel constructor reads them back in that same order, so the two
 * must be kept in step.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentContact extends Comment {


    String contactName;
    String contact;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contactName);
        dest.writeString(this.contact);
    }

    public CommentContact() {
        super();
    }

    /**
     * CREATOR calls this constructor. super(in) runs before the two reads and consumes the
     * superclass fields, so the strings line up with what writeToParcel wrote.
     */
    protected CommentContact(Parcel in) {
        super(in);
        this.contactName = in.readString();
        this.contact = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentContact> CREATOR = new Parcelable.Creator<CommentContact>() {
        @Override
        public CommentContact createFromParcel(Parcel source) {
            return new CommentContact(source);
        }

        @Override
        public CommentContact[] newArray(int size) {
            return new CommentContact[size];
        }
    };
}
