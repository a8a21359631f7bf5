/*
 * Wraps the contact list under the JSON key "contacts"; the no-argument constructor leaves the
 * list null.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of the contact upload: the phone book entries.
 */
public class Contact {
    @SerializedName("contacts")
    private List<PhoneContact> contacts;

    public Contact() {
    }

    public Contact(List<PhoneContact> contacts) {
        this.contacts = contacts;
    }

    public List<PhoneContact> getContacts() { return contacts; }
}
