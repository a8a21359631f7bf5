/*
 * ORMLite row in table newlyaddedcontact that holds a number and a name, with no logic beyond
 * accessors.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A phone-book entry added since the last contact sync.
 * Missing from the tree; written from its callers in this package tree.
 */
@DatabaseTable(tableName = "newlyaddedcontact")
public class NewlyAddedContact {

    /**
     * Primary key, so there is one row per number, and a repeat of the same number refers to the
     * existing row.
     */
    @DatabaseField(id = true)
    private String phoneNumber;
    @DatabaseField
    private String name;

    public NewlyAddedContact() {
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
