/*
 * ORMLite table row that pairs one contact id with one room id, giving a many-to-many link.
 * ORMLite uses the no-argument constructor when it builds rows while reading, and the two-argument
 * constructor creates a new link.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ContactRoomManyToMany {

    @DatabaseField
    long contactId;

    @DatabaseField
    long RoomId;

    public ContactRoomManyToMany() {
    }

    public ContactRoomManyToMany(long contactId, long roomId) {
        this.contactId = contactId;
        RoomId = roomId;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public long getRoomId() {
        return RoomId;
    }

    public void setRoomId(long roomId) {
        RoomId = roomId;
    }
}
