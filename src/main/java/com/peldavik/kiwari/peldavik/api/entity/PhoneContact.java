/*
 * Holds one contact as a phone number and a display name, both plain strings read and written
 * through getters and setters.
 */
package com.peldavik.kiwari.peldavik.api.entity;

public class PhoneContact {
    private String phone_number;
    private String contact_name;

    public PhoneContact(String phone_number, String contact_name) {
        this.phone_number = phone_number;
        this.contact_name = contact_name;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    /**
     * Leaves both fields null.
     */
    public PhoneContact() {
    }

    /**
     * Sets only the number; the name stays null until setContact_name is called.
     */
    public PhoneContact(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }
}
