/*
 * Wraps a list of PhoneContact entries in one field; the constructor keeps the reference it is
 * given and nothing checks it for null.
 */
package com.peldavik.kiwari.peldavik.api.entity;

import java.util.List;

public class SyncContactRequest {
    private List<PhoneContact> contact;

    public SyncContactRequest(List<PhoneContact> contact) {
        this.contact = contact;
    }

    public List<PhoneContact> getContact() {
        return contact;
    }

    public void setContact(List<PhoneContact> contact) {
        this.contact = contact;
    }

}
