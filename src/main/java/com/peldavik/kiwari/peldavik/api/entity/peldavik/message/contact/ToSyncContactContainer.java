/*
 * Wraps a list of ToSyncContact entries. fromListContact builds the list by turning each
 * LocalContact into a phone number paired with a display name.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact.LocalContact;

import java.util.ArrayList;
import java.util.List;

public class ToSyncContactContainer {

    private List<ToSyncContact> contact;

    public ToSyncContactContainer(List<ToSyncContact> contact) {
        this.contact = contact;
    }

    public List<ToSyncContact> getContact() {
        return contact;
    }

    public void setContact(List<ToSyncContact> contact) {
        this.contact = contact;
    }

    /**
     * Keeps the input order. An empty list gives a container with an empty list, while a null list
     * throws NullPointerException in the loop.
     */
    public static ToSyncContactContainer fromListContact(List<LocalContact> toSyncContacts) {
        List<ToSyncContact> contacts = new ArrayList<>();
        for (LocalContact toSyncContact : toSyncContacts) {
            // The name is the first name, a space, then the last name, with a null last name
            // treated as empty. For name Ana and lastName null the result is "Ana " with a
            // trailing space, and a null first name becomes the text null.
            contacts.add(new ToSyncContact(toSyncContact.getPhoneNumber(), toSyncContact.getName() + " " + (toSyncContact.getLastName() == null ? "" : toSyncContact.getLastName())));
        }
        return new ToSyncContactContainer(contacts);
    }
}
