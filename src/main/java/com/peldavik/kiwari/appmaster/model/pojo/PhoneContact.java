package com.peldavik.kiwari.appmaster.model.pojo;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

/**
 * A name and number read from the phone book.
 */
public class PhoneContact extends RealmObject {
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
    public String getPhoneNumber() { return phone_number; }
    public String getContact_name() { return contact_name; }
    public void setContact_name(String contact_name) { this.contact_name = contact_name; }
    public boolean isTagged() { return tagged; }
    public void setTagged(boolean tagged) { this.tagged = tagged; }
}
