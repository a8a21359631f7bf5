/*
 * Pairs a participant's contact id with the name to show for it inside a GroupKontak.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.group;

/**
 * One participant shown for a group.
 * Missing from the tree; written from its callers in this package tree.
 */
public class SampleGroupParticipants {

    private long contactId;
    private String name;

    public SampleGroupParticipants() {
    }

    /**
     * Stores both fields as given; the no-arg form leaves contactId 0 and name null.
     */
    public SampleGroupParticipants(long contactId, String name) {
        this.contactId = contactId;
        this.name = name;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
