/*
 * ORMLite row in table localcontact for one phone-book entry, keyed by phone number.
 * ContactServiceAndroidImpl builds these from each phone data row using the number and display
 * name. name and fullname start equal and can then be changed separately.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An entry of the phone book, kept by the chat database for contact sync.
 * Missing from the tree; written from its callers in this package tree.
 */
@DatabaseTable(tableName = "localcontact")
public class LocalContact {

    /**
     * A plain column, not the key. No constructor sets it, so it is 0 unless setId is used.
     */
    @DatabaseField
    private long id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String lastName;
    @DatabaseField
    private String fullname;
    @DatabaseField
    private String peldavikEmail;
    /**
     * Primary key, so the table holds at most one entry per number string; "0812..." and
     * "62812..." count as different numbers.
     */
    @DatabaseField(id = true)
    private String phoneNumber;

    public LocalContact() {
    }

    /**
     * Takes the number first and the name second. The three-argument form below puts the number
     * last, so mixing them up silently swaps name and number.
     */
    public LocalContact(String phoneNumber, String name) {
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.fullname = name;
    }

    public LocalContact(String name, String peldavikEmail, String phoneNumber) {
        this.name = name;
        this.fullname = name;
        this.peldavikEmail = peldavikEmail;
        this.phoneNumber = phoneNumber;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getPeldavikEmail() {
        return peldavikEmail;
    }

    public void setPeldavikEmail(String peldavikEmail) {
        this.peldavikEmail = peldavikEmail;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * True only for null or ""; a number made of spaces counts as not empty.
     */
    public boolean isEmpty() {
        return phoneNumber == null || phoneNumber.isEmpty();
    }

}
