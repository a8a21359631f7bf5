/*
 * Carries one phone-book contact (id, name, phone numbers and a tagged flag) as a plain Parcelable
 * with no Realm or Gson annotations. writeToParcel and the Parcel constructor share a fixed order:
 * id, name, number list, tagged byte.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PhoneBookV2 implements Parcelable {

    long contact_id;
    String name;
    /**
     * Starts as an empty list, so a contact from the no-arg constructor returns a list here rather
     * than null.
     */
    List<String> phone_numbers = new ArrayList<>();
    private boolean isTagged;

    public boolean isTagged() {
        return isTagged;
    }

    public void setTagged(boolean tagged) {
        isTagged = tagged;
    }

    public long getContact_id() {
        return contact_id;
    }

    public void setContact_id(long contact_id) {
        this.contact_id = contact_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPhone_numbers() {
        return phone_numbers;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through this contact.
     */
    public void setPhone_numbers(List<String> phone_numbers) {
        this.phone_numbers = phone_numbers;
    }

    protected PhoneBookV2(Parcel in) {
        contact_id = in.readLong();
        name = in.readString();
        // createStringArrayList builds a new ArrayList, or returns null when a null list was
        // written, so null round-trips as null rather than as an empty list.
        phone_numbers = in.createStringArrayList();
        isTagged = in.readByte() != 0;
    }

    public static final Creator<PhoneBookV2> CREATOR = new Creator<PhoneBookV2>() {
        @Override
        public PhoneBookV2 createFromParcel(Parcel in) {
            return new PhoneBookV2(in);
        }

        @Override
        public PhoneBookV2[] newArray(int size) {
            return new PhoneBookV2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public PhoneBookV2() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(contact_id);
        dest.writeString(name);
        dest.writeStringList(phone_numbers);
        // The tagged flag is written as 1 or 0, and the constructor treats any nonzero byte as
        // true.
        dest.writeByte((byte) (isTagged ? 1 : 0));
    }
}
