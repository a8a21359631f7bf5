/*
 * Carries one phone-book entry, a phone number and a display name, which Jackson writes under
 * phone_number and name for a contact sync request.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One phone-book entry sent to the server for contact sync.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ToSyncContact {

    @JsonProperty("phone_number")
    private String phoneNumber;
    @JsonProperty("name")
    private String name;

    public ToSyncContact() {
    }

    /**
     * Builds an entry in code, while the no-argument constructor stays for Jackson, which needs it
     * to create instances when reading.
     */
    public ToSyncContact(String phoneNumber, String name) {
        this.phoneNumber = phoneNumber;
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
