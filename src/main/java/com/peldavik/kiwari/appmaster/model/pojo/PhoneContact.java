/*
 * Phone book entry stored in Realm and passed between components as a Parcelable. Number and name
 * are both persisted and parcelled. tagged is marked Ignore, so Realm does not store it, and it is
 * not parcelled either, so it comes back false.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

/**
 * A name and number read from the phone book.
 */
public class PhoneContact extends RealmObject implements Parcelable {
    private String phone_number;
    private String contact_name;
    @Ignore
    private boolean tagged;

    public PhoneContact() {
    }

    public PhoneContact(String phone_number, String contact_name) {
        this.phone_number = phone_number;
        this.contact_name = contact_name;
    }

    public String getPhone_number() { return phone_number; }
    public void setPhone_number(String phone_number) { this.phone_number = phone_number; }
    /**
     * Returns the same field as getPhone_number.
     */
    public String getPhoneNumber() { return phone_number; }
    public String getContact_name() { return contact_name; }
    public void setContact_name(String contact_name) { this.contact_name = contact_name; }
    public boolean isTagged() { return tagged; }
    public void setTagged(boolean tagged) { this.tagged = tagged; }

    /**
     * Reads in the order writeToParcel writes, number then name; swapping either side would
     * exchange the two values.
     */
    protected PhoneContact(Parcel in) {
        phone_number = in.readString();
        contact_name = in.readString();
    }

    /**
     * Inside a Parcelable class, the inherited nested Creator type shadows this package's Creator
     * class, so this is Parcelable.Creator.
     */
    public static final Creator<PhoneContact> CREATOR = new Creator<PhoneContact>() {
        @Override
        public PhoneContact createFromParcel(Parcel in) { return new PhoneContact(in); }

        @Override
        public PhoneContact[] newArray(int size) { return new PhoneContact[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone_number);
        dest.writeString(contact_name);
    }
}
